/*
 * Lists audio files for import in one of three tabs chosen by the index argument. Index 0 shows
 * every audio file, and indexes 1 and 2 show only files whose paths fall under wxPaths or qqPaths.
 * The type argument decides what a confirm tap does once ZFileUtils has inserted the file: open
 * AudioFile2TxtActivity, or post the file on the event_import_cut bus and finish the host
 * activity. onCreateView inflates the binding, sets up the list and loads the data. loadList then
 * switches between the list and the empty placeholder.
 */
package cn.talvilio.recorder.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talvilio.recorder.R
import cn.talvilio.recorder.adapter.FileChildItemAdapter
import cn.talvilio.recorder.base.BaseFragment
import cn.talvilio.recorder.databinding.FragmentFileChildBinding
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity
import cn.talvilio.recorder.utils.DataRepository
import cn.talvilio.recorder.utils.ZFileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zp.z_file.content.ZFileBean

class FileChildFragment : BaseFragment() {

    /**
     * If the arguments or the key are missing, the value falls back to 0, which loads the full
     * audio list.
     */
    private val mIndex by lazy { if (arguments != null) requireArguments().getInt("index", 0) else 0 }

    /**
     * 0 opens the conversion screen after import. Any other value sends the file over the event
     * bus instead.
     */
    private val mType by lazy { if (arguments != null) requireArguments().getInt("type", 0) else 0 }

    private val mAdapter by lazy {
        FileChildItemAdapter().apply {
            setType(mType)
            addChildClickViewIds(R.id.btn_confirm)
            // Only the confirm button is registered. data[position] is the adapter's current list,
            // which differs by tab.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_confirm) {
                    importFile(data[position])
                }
            }
        }
    }

    val wxPaths = arrayListOf<String>(
        "/storage/emulated/0/tencent/MicroMsg/Download/",
        "/storage/emulated/0/Download/WeiXin/",
        "/storage/emulated/0/Pictures/WeiXin/"
    )
    val qqPaths = arrayListOf<String>(
        "/storage/emulated/0/Pictures/QQ/",
        "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
        "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"
    )


    var isViewCreated = false
    private lateinit var mBind: FragmentFileChildBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBind = FragmentFileChildBinding.inflate(inflater, container, false)
        // Set before loadList runs so that its guard lets the first load through.
        isViewCreated = true

        initView()
        initData()
        return mBind.root
    }


    private fun importFile(fileData: ZFileBean) {
        // When insertZFile returns null, nothing further happens and no message is shown.
        val file = ZFileUtils.insertZFile(fileData)
        if (file != null) {
            if (mType == 0) {
                ToastUtils.showLong("导入成功")
                // Launches from the current top activity, with jump type 0 and the inserted file
                // as extras.
                ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(),AudioFile2TxtActivity::class.java).apply {
                    putExtra("type_audio2txt_jump_type",0)
                    putExtra("type_audio2txt",file)
                })
            } else {

                LiveEventBus.get("event_import_cut").post(file)
                activity?.finish()
            }
        }
    }

    fun initView() {
        mBind.rlvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    fun initData() {
        loadList()
    }

    fun loadList() {
        // Stops calls made before onCreateView, when mBind is not yet initialized.
        if (!isViewCreated) return
        // An index other than 0, 1 or 2 leaves the adapter unchanged, and the visibility below
        // follows whatever it holds.
        when (mIndex) {
            0 -> {
                mAdapter.setNewInstance(DataRepository.getZFileAudioData_2())
            }

            1 -> {
                val wxList = getPathList(wxPaths)
                mAdapter.setNewInstance(wxList)
            }

            2 -> {
                val qqList = getPathList(qqPaths)
                mAdapter.setNewInstance(qqList)
            }
        }

        mBind.layoutEmpty.root.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        // Both views are driven by the same emptiness check, so exactly one of them is visible.
        mBind.rlvList.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun getPathList(targetPaths: ArrayList<String>): MutableList<ZFileBean> {
        // Entries are removed in place from the list this call returns.
        val listAll = DataRepository.getZFileAudioData_2()
        if (listAll.size > 0) {
            // Walks backward so that removeAt(i) does not shift entries not yet checked. For
            // example, removing index 4 of 6 leaves indexes 0 to 3 where they were.
            for (i in listAll.size - 1 downTo 0) {
                val zFileBean = listAll[i]
                var isAdd = false
                targetPaths.forEach {
                    // Matches substrings without regard to case. Once one path matches, the
                    // remaining paths are not tested.
                    if (!isAdd) isAdd = zFileBean.filePath.contains(it, true)
                }
                if (!isAdd) listAll.removeAt(i)
            }
        }
        return listAll
    }

}

/*
 * Lets the user pick an audio file to import, from a scanned list split into tabs, a name search,
 * or the library's file browser. On creation the screen builds the tab strip and a ViewPager2 that
 * cannot be swiped, then scans storage in the background for six audio extensions. The scan fills
 * mFileData, which the search box filters, and hands the same list to DataRepository for the
 * pages. Every way of choosing a file ends in nextImport, which copies it through ZFileUtils and,
 * depending on the "type" extra, opens the transcription screen or posts the file on an event bus.
 */
package cn.talvilio.recorder.ui.file_import

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.talvilio.recorder.R
import cn.talvilio.recorder.adapter.FileChildItemAdapter
import cn.talvilio.recorder.adapter.FileListPageAdapter
import cn.talvilio.recorder.base.BaseActivity
import cn.talvilio.recorder.databinding.ActivityImportFileListBinding
import cn.talvilio.recorder.entity.TabLayoutEntity
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity
import cn.talvilio.recorder.utils.ActivityOpenUtil
import cn.talvilio.recorder.utils.DataRepository
import cn.talvilio.recorder.utils.PermissionsUtils
import cn.talvilio.recorder.utils.SharePathUtils
import cn.talvilio.recorder.utils.ZFileUtils
import cn.talvilio.recorder.utils.clickNoRepeat
import cn.talvilio.recorder.utils.setOnclickNoRepeat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.OnPermissionCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.getZFileConfig
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import com.zp.z_file.dsl.zfile

class ImportFileListActivity : BaseActivity() {

    /**
     * The "type" extra decides what nextImport does with a chosen file and falls back to
     * TYPE_IMPORT when absent; both adapters also receive it.
     */
    private val mType by lazy {
        intent.getIntExtra("type", TYPE_IMPORT)
    }

    private val mBind by lazy {
        ActivityImportFileListBinding.bind(getRootView(this@ImportFileListActivity))
    }

    /**
     * Holds the full scan result after share-path files are removed; the search reads only this
     * list, so it stays empty until the scan callback runs.
     */
    val mFileData = mutableListOf<ZFileBean>()

    private val mPageAdapter by lazy {
        FileListPageAdapter(this@ImportFileListActivity)
    }

    /**
     * Backs the search result list; the confirm button imports the row at that position in the
     * adapter's current data, which is the filtered list once a search has run.
     */
    private val mSearchAdapter by lazy {
        FileChildItemAdapter().apply {
            setType(mType)
            addChildClickViewIds(R.id.btn_confirm)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_confirm) {
                    nextImport(this.data[position])
                }
            }
        }
    }

    /**
     * Views and adapters are set up before initData starts the scan, so the scan callback finds
     * them already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_file_list)
        initView()
        initEvent()
        initData()
    }

    fun initView() {
        val titleLayout = mBind.titleLayout
        titleLayout.ivBack.clickNoRepeat { finish() }
        // This hint doubles as the tappable link to the guide screen handled in initEvent; only
        // the second span is coloured and underlined.
        SpanUtils.with(mBind.tvImportHint).append("  如何从其他APP中导入音频文件？   ")
            .append("立即查看")
            .setForegroundColor(Color.parseColor("#4866FB"))
            .setUnderline()
            .create()
        val mTabList = arrayListOf<CustomTabEntity>().apply {
            add(TabLayoutEntity("全部", R.mipmap.icon_table_all))
            add(TabLayoutEntity("微信", R.mipmap.icon_table_wx))
            add(TabLayoutEntity("QQ", R.mipmap.icon_table_qq))
        }
        mBind.tabLayout.setTabData(mTabList)
        // A tab tap jumps the pager to the same index, so the three tab entries and the adapter's
        // pages must line up by position; reselecting does nothing.
        mBind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBind.viewpager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBind.viewpager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is off, so the tab strip is the only way to change pages and the two cannot
            // drift apart.
            isUserInputEnabled = false
            adapter = mPageAdapter
        }
        mPageAdapter.setDataPage(mType)
        initSearchList()
    }

    fun initData() {
        ZFileStipulateAsync(this) {
            // On a null result mFileData stays empty, but the null is still passed on to the
            // repository and the search adapter below.
            if (it != null) {
                // drop files that lie under the share path
                it.removeAll {
                    it.filePath.contains(SharePathUtils.SHARE_URI_PATH)
                }
                mFileData.addAll(it)
            }
            // This is the same list that was filtered in place above, so the pages never see
            // share-path files either.
            DataRepository.setZFileAudioData(it)
            mSearchAdapter.setNewInstance(it)
            // Pages refresh only after the repository holds the new list.
            mPageAdapter.notifyData()
        }.start(arrayOf("mp3", "aac", "wav", "m4a", "awb", "amr"))
    }

    fun initEvent() {
        setOnclickNoRepeat(mBind.tvImportHint, mBind.btnOpenSystemFile) {
            when (it) {
                mBind.tvImportHint -> {
                    ActivityOpenUtil.getInstance()
                        .gotoPage(this@ImportFileListActivity, ImportByOtherGuideActivity::class.java)
                }
                mBind.btnOpenSystemFile -> {
                    openAppAllFile()
                }
            }
        }
    }

    fun openAppAllFile() {
        zfile {
            config {
                getZFileConfig().apply {
                    boxStyle = 2
                    // With at most one selectable file, the result handler below takes only the
                    // first entry; a null or empty result does nothing.
                    maxLength = 1
                    maxSize = 1024
                    needTwiceClick = false
                    clickAndAutoSelected = true
                    fileFilterArray = arrayOf("mp3", "aac", "wav", "m4a", "awb", "amr")
                    titleGravity = 1
                    maxLengthStr = "最多选择1个文件"
                    authority = "cn.talvilio.recorder.fileProvider"
                }
            }
            result {
                if (it != null && it.size > 0) {
                    nextImport(it[0])
                }
            }
        }
    }

    private fun initSearchList() {
        mBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Search runs only for non-blank text once files exist; otherwise the list is
                // hidden. Matching ignores case but uses the untrimmed text, so " rec" shows the
                // list yet matches only names containing " rec" with its leading space.
                if (!TextUtils.isEmpty(mBind.etInput.text.toString().trim())
                    && mFileData.size > 0
                ) {
                    mBind.rlvSearchList.visibility = View.VISIBLE
                    val bufferList = mutableListOf<ZFileBean>()
                    mFileData.forEach {
                        if (it.fileName.contains(mBind.etInput.text.toString(), true)) {
                            bufferList.add(it)
                        }
                    }
                    // Every keystroke replaces the adapter data with a newly filtered list.
                    mSearchAdapter.setNewInstance(bufferList)
                } else {
                    mBind.rlvSearchList.visibility = View.GONE
                }
            }
        })
        mBind.rlvSearchList.apply {
            layoutManager = LinearLayoutManager(this@ImportFileListActivity)
            adapter = mSearchAdapter
        }
    }

    fun nextImport(zFileBean: ZFileBean) {
        // A null result from insertZFile counts as failure and keeps the screen open with a
        // permissions hint.
        val insertZFile = ZFileUtils.insertZFile(zFileBean)
        if (insertZFile != null) {
            if (mType == TYPE_IMPORT) {
                //导入
                ToastUtils.showLong("导入成功")
                var toJump = Intent(
                    ActivityUtils.getTopActivity(),
                    AudioFile2TxtActivity::class.java
                )
                toJump.putExtra("type_audio2txt_jump_type", 0)
                // The next screen and the event both receive the inserted record, not the
                // ZFileBean that was picked.
                toJump.putExtra("type_audio2txt", insertZFile)
                ActivityUtils.startActivity(toJump)
            } else {
                // In cut mode no screen is opened; the file goes to whatever listens on
                // "event_import_cut".
                LiveEventBus.get("event_import_cut").post(insertZFile)
            }
            // The screen closes after either success branch, but stays open on failure.
            finish()
        } else {
            ToastUtils.showLong("导入文件失败，请检测相关权限！")
        }
    }

    companion object {
        const val TYPE_IMPORT = 0
        const val TYPE_CUT = 1

        fun actionStart() {
            // Calling with no argument opens the list in import mode.
            actionStart(TYPE_IMPORT)
        }

        fun actionStart(type: Int) {
            // The screen opens only once storage permission is granted; no denial handler is
            // overridden here, so a refusal opens nothing.
            PermissionsUtils.permissionsSD(
                ActivityUtils.getTopActivity(),
                object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        var toJump = Intent(
                            ActivityUtils.getTopActivity(),
                            ImportFileListActivity::class.java
                        )
                        toJump.putExtra("type", type)
                        ActivityUtils.startActivity(toJump)
                    }
                })
        }
    }

}

/*
 * Lists every recording stored in the local database and converts a chosen one to another audio
 * format. A row tap needs a login: when logged in, the format dialog opens at once; otherwise a
 * token login runs, and its success with flag 24 opens the dialog. The conversion runs in
 * FFmpegUtils, whose progress events come back here through EventBus. mOutPath marks a conversion
 * started by this page, so events from runs begun elsewhere are ignored. On success the new file
 * is inserted into the database and its transfer page opens.
 */
package cn.talvilio.recorder.fragment.convert;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.talvilio.recorder.adapter.ImportByFileListAdapter;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.databinding.FragmentConvertRightBinding;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.convert.TypeConvertDig;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 转换页面,右边：档案库里的录音转格式。Same flow as LeftFragment over the app's own recordings:
 * pick a row, pick a format, FFmpeg converts, the copy is saved and opened.
 */
public class RightFragment extends BaseFragment implements UserContract.VisitorLoginView {
    private FragmentConvertRightBinding binding;
    private ImportByFileListAdapter adapter;
    private UserContract.Presenter mPresenter;
    private Activity mContext;
    private Audio mAudio;//当前选中的录音
    private String mOutPath;//转换中的目标路径，仅在本页发起转换时非空
    /**
     * Saved name and target format of the running conversion, read again in dealFinish when the
     * file is stored.
     */
    private String mSaveName, mFormat;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConvertRightBinding.inflate(inflater, container, false);
        mContext = getActivity();
        // mPresenter is only set through setPresenter, so the tap handler checks it for null
        // before starting a login.
        new UserPresenter(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ImportByFileListAdapter(mContext);
        adapter.setImportType(2);
        adapter.setRecyclerItemClickListener((position, list) -> {
            mAudio = list.get(position);
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                gotoConvert();
            } else if (mPresenter != null) {
                // Flag 24 comes back in visitorLoginSuccess and visitorLoginFailure, so only a
                // login started here goes on to the format dialog.
                mPresenter.loginByUserToken(mContext, 24);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt from the database on each resume, so a copy saved by dealFinish shows up when
        // the page is visible again.
        List<Audio> list = new ArrayList<>();
        for (RecodeFile f : RecodeFileUtil.getInstance().queryAll()) {
            // Inner recordings store directory and name apart, e.g. path dir and name a.wav give
            // dir/a.wav; other recordings store the full path.
            String path = f.getIsInner() ? f.getPath() + File.separator + f.getName() : f.getPath();
            list.add(new Audio(0, f.getName(), null, null, path, f.getDisplayName(), null,
                    f.getNumbDuration(), f.getDuration(), f.getFormat(), f.getNumbSize()));
        }
        adapter.setData(list);
        binding.loadingFl.setVisibility(View.GONE);
    }

    private void gotoConvert() {
        TypeConvertDig typeDig = new TypeConvertDig(mContext, name -> {
            // The dialog's "取消" choice does nothing; any other name is taken as the target format.
            if (!"取消".equals(name)) convert(name);
        });
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) typeDig.show();
    }

    private void convert(String type) {
        // E.g. format wav with choice wav only shows a toast: FFmpeg does not run and mOutPath
        // stays null.
        if (mAudio.getFormat().endsWith(type)) {
            TipsUtil.getInstance().showToast("当前音频就是此格式，无需转换~");
            return;
        }
        String name = TextUtils.isEmpty(mAudio.getDisplayName()) ? mAudio.getTitle() : mAudio.getDisplayName();
        mFormat = type;
        // Drops only the last extension: meeting.v1.wav with mp3 becomes meeting.v1.mp3, and a
        // name without a dot, memo, becomes memo.mp3.
        mSaveName = (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + "." + type;
        mOutPath = AudioRecoderTools.getInstance(mContext).filePathRoot("convert_audio") + File.separator + mSaveName;
        // mOutPath is assigned before the run starts, because this page acts on the run's events
        // only while it is set.
        FFmpegUtils.getInstance().transformAudio(mAudio.getPath(), mOutPath);
    }

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        // FFmpegUtils posts plain events to every subscriber; without this guard, a conversion
        // started on another page would show dialogs and save files here.
        if (mOutPath == null) return;
        switch (event.getCode()) {
            case 101:
                showCommonSubmitDialog("");
                break;
            case 104:
                // 104 carries the percent as an Integer, e.g. 37 is shown as 已处理：37%.
                showCommonSubmitDialog("正在转换中，请稍后...\n已处理：" + event.getData() + "%");
                break;
            case 102:
                dealFinish();
                break;
            case 103:
                dismissCommonSubmiDialog();
                // Cleared on failure so that a later run started on another page is not taken for
                // this one.
                mOutPath = null;
                TipsUtil.getInstance().showToast("转换失败!");
                break;
        }
    }

    private void dealFinish() {
        dismissCommonSubmiDialog();
        // Taken and cleared before the checks, so later events are ignored even when the file is
        // missing and the method returns with no message.
        String outPath = mOutPath;
        mOutPath = null;
        if (!FileUtil.checkFileExist(outPath)) return;
        long numSize = FileTools.getInstance().getFileSize(outPath);
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(null, mSaveName, mSaveName, outPath,
                mAudio.getDuration(), mAudio.getDurationStr(), numSize, FileTools.getInstance().formatFileSize(numSize),
                mFormat, false, "", false);
        if (recodeFile != null) {
            // Sent sticky so that screens subscribing later still receive 10106; it is sent, and
            // the page opened, only when the insert returned a row.
            EveBusUtil.sendStickyEvent(new Eve<>(10106));
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, 0, recodeFile);
        }
    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int type) {
        // Only the login this page started with flag 24 opens the dialog; mAudio still holds the
        // tapped row.
        if (type == 24) gotoConvert();
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int loginFlag) {
        int code = errorMessage.getCode();
        // For these codes the server message is shown and the login screen opens with the same
        // flag; every other code goes to the base handler.
        if (code == 2007 || code == 2008 || code == 2001 || code == 1019 || code == 1017) {
            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            LoginActivity.actionStart(mContext, 24);
        } else {
            handleErrorAction(errorMessage);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }
}

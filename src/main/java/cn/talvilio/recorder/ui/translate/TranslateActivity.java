/*
 * Runs a text translation screen. The user types text or receives it from the launching intent,
 * picks source and target languages on a separate picker page, and sends the text to
 * TranslateEngine; the result appears in a second edit box that can be copied, exported as a .txt
 * file through the system share sheet, or passed to a speech page. A translation started by button
 * first checks login; if the user is not logged in, it runs a visitor login through the presenter
 * and resumes in visitorLoginSuccess, or in the LoginActivity callback. Input whose byte length
 * exceeds TxtUtil.MAX_LENGTH is split into chunks that are sent one after another. The fields i,
 * size, list and sb carry that run between requestTranslate and callback.
 */
package cn.talvilio.recorder.ui.translate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.Language;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.engine.TranslateEngine;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.LanguageSelectCallback;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;
import cn.talvilio.recorder.engine.callback.TranslateResultCallback;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.TranslateResult;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.CopyText;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.Share2;
import cn.talvilio.recorder.utils.ShareFileUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 翻译页面
 */

public class TranslateActivity extends BaseActivity implements View.OnClickListener, ShareTypeCallback, UserContract.VisitorLoginView {

    /**
     * Overlay shown while a translation request is in flight; showProgress and hindProgress toggle
     * it and tolerate it being null.
     */
    FrameLayout progressLayout;
    private TextView pageNameTxt;
    private TextView copy;
    private TextView translate;
    private TextView export;
    private TextView txt2voice;
    private TextView inputTips;
    private EditText inputEdit;
    private EditText resultEdit;
    private TextView fomTxt;
    private TextView toTxt;
    private LinearLayout translateFrom;
    private LinearLayout translateTo;
    private LinearLayout empty;
    private Activity mContext;
    private String input;
    private String result;
    /**
     * from and to hold language values, not display names; they go straight to TranslateEngine,
     * and the picker callback replaces them while fomTxt/toTxt receive the display name.
     */
    private String from = Language.getLanguageValue("自动");
    private String to = Language.getLanguageValue("英语");
    //光标位置
    int cursor = 0;
    private int before_length;
    /**
     * Byte length of the input in the platform default charset; requestTranslate compares it with
     * TxtUtil.MAX_LENGTH to choose chunked or single translation.
     */
    private int totalLength = 0;
    /**
     * Directory and name of the last exported .txt, kept so deleteExportTempFile can remove it
     * after the share activity returns.
     */
    private String exportFilePath = null;
    private String exportFileName = null;
    /**
     * Read from the intent extra "translate_tag"; 1 means the intent also carries
     * "translate_content" to translate as soon as the page opens.
     */
    private int translateTag = 0;

    private UserContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        this.mContext = this;
        // mPresenter is assigned only through setPresenter, and visitorLogin returns without doing
        // anything while it is null.
        new UserPresenter(this);
        init();
    }

    private void init() {
        progressLayout = findViewById(R.id.progress_layout);

        inputTips = findViewById(R.id.input_tips);
        inputEdit = findViewById(R.id.input_edit);
        // The watcher is attached before initParams can set preloaded text, so the character
        // counter also reflects text passed in by the intent.
        inputEdit.addTextChangedListener(textWatcher);
        resultEdit = findViewById(R.id.translate_result_edit);
        fomTxt = findViewById(R.id.translate_from);
        toTxt = findViewById(R.id.translate_to);
        translateFrom = findViewById(R.id.translate_from_ll);
        translateTo = findViewById(R.id.translate_to_ll);
        translateFrom.setOnClickListener(this);
        translateTo.setOnClickListener(this);
        empty = findViewById(R.id.translate_result_empty);

        copy = findViewById(R.id.copy);
        translate = findViewById(R.id.translate);
        export = findViewById(R.id.export);
        txt2voice = findViewById(R.id.txt2voice);
        copy.setOnClickListener(this);
        translate.setOnClickListener(this);
        export.setOnClickListener(this);
        txt2voice.setOnClickListener(this);
        initHeadLayout();
        // initParams runs last because it may fill inputEdit and start a request, which needs the
        // watcher, progress overlay and result views already bound.
        initParams();
    }

    private void initParams() {
        try {
            Intent intent = getIntent();
            translateTag = intent.getIntExtra("translate_tag", 0);
            // A pre-filled launch skips preTranslate's login check and calls requestTranslate
            // directly, showing an ad first for non-VIP users.
            if (1 == translateTag) {
                ctrlAd();
                input = intent.getStringExtra("translate_content");
                if (inputEdit != null) {
                    inputEdit.setText(input);
                    // Reading the text back from the EditText turns a null extra into an empty
                    // string, so requestTranslate never calls getBytes on null.
                    input = inputEdit.getText().toString();
                    requestTranslate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeadLayout() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText("翻译");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.copy:
                if (resultEdit != null) {
                    result = resultEdit.getText().toString();
                    if (TextUtils.isEmpty(result)) {
                        showTips("请先生成翻译内容！");
                        return;
                    }
                    // The empty check reads resultEdit's current text, so nothing is copied before
                    // a translation exists.
                    CopyText.getInstance().copyTxt(mContext, resultEdit);
                }
                break;
            case R.id.translate:
                preTranslate();
                break;
            case R.id.export:
                preExport();
                break;
            case R.id.translate_from_ll:
                // The picker is started first and its static callback set right after; the 1 or 2
                // passed here comes back as the where argument and selects the source or target
                // side.
                ActivityOpenUtil.getInstance().gotoPage(mContext, LanguageSelectActivity.class);
                LanguageSelectActivity.setCallback(new LanguageSelectCallbackImp(), 1);
                break;
            case R.id.translate_to_ll:
                ActivityOpenUtil.getInstance().gotoPage(mContext, LanguageSelectActivity.class);
                LanguageSelectActivity.setCallback(new LanguageSelectCallbackImp(), 2);
                break;
            case R.id.txt2voice:
                selectTxtType();
                break;
        }
    }

    private void preTranslate() {
        if (null == inputEdit) {
            return;
        }
        // The trimmed text is what gets translated and measured for chunking; dealVoiceChange
        // sends the untrimmed text instead.
        input = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showTips("请先输入内容！");
        } else {
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                doTranslate();
            } else {
                // 21 is the request code that visitorLoginSuccess and the LoginActivity path match
                // to continue with doTranslate.
                visitorLogin(21);
            }
        }
    }

    private void doTranslate() {
        // The ad request and the translation request are both started here without waiting for
        // each other.
        translateAd();
        requestTranslate();
    }

    /**
     * Called by TypeTxtCategorySelectActivity with the tapped label, or with its cancel label,
     * which matches neither branch in dealVoiceChange and so does nothing.
     */
    @Override
    public void typeName(String resultTxt) {
        dealVoiceChange(resultTxt);
    }

    private void dealVoiceChange(String resultTxt) {
        if (TextUtils.isEmpty(resultTxt)) {
            return;
        }
        // These labels must match the strings in TypeTxtCategorySelectActivity.initData exactly,
        // including the inner space.
        if ("译 文".equals(resultTxt)) {
            if (null == resultEdit) {
                return;
            }
            result = resultEdit.getText().toString();
            // Unlike copy and export, this path makes no empty check, so the speech page can
            // receive an empty string.
            gotoTxt2voicePage(result);
        } else if ("原 文".equals(resultTxt)) {
            if (null == inputEdit) {
                return;
            }
            input = inputEdit.getText().toString();
            gotoTxt2voicePage(input);
        }
    }

    /**
     * 跳转到语音合成页面
     */
    private void gotoTxt2voicePage(String content) {
        ActivityOpenUtil.getInstance().gotoTxt2voicePage(mContext, content);
    }

    private void selectTxtType() {
        Intent intent = new Intent(mContext, TypeTxtCategorySelectActivity.class);
        startActivity(intent);
        // The callback goes into a static field of the picker, which reads it only when an item or
        // cancel is tapped, so setting it after startActivity is enough.
        TypeTxtCategorySelectActivity.setVoiceTypeCallback(this);
    }

    /**
     * Forwards the picker's (where, display name, value) triple; a where other than 1 or 2 is
     * ignored by setSelectLanguageValues.
     */
    private class LanguageSelectCallbackImp implements LanguageSelectCallback {

        @Override
        public void languageCategory(int where, String language, String value) {
            setSelectLanguageValues(where, language, value);
        }

    }

    /**
     * For example, where = 2 with a display name and its value makes toTxt show the name, while to
     * holds the value used by the next request.
     */
    private void setSelectLanguageValues(int where, String language, String value) {
        switch (where) {
            case 1:
                if (null != fomTxt) {
                    fomTxt.setText(language);
                }
                from = value;
                break;
            case 2:
                if (null != toTxt) {
                    toTxt.setText(language);
                }
                to = value;
                break;
        }
    }

    private void requestTranslate() {
        showProgress();
        // getBytes counts bytes, not characters, so multi-byte text reaches the limit sooner; in
        // UTF-8, 1000 three-byte characters count as 3000.
        totalLength = input.getBytes().length;
        if (totalLength > TxtUtil.MAX_LENGTH) {
            showTips("文本较长，请耐心等待...");
            list = TxtUtil.subString(input);
            // An empty chunk list hides the spinner and stops; i and sb stay untouched because no
            // chunk was sent.
            if (BeanUtils.isEmpty(list)) {
                hindProgress();
                return;
            }
            size = list.size();
            // Only the chunk at index i is sent here; i is 0 at this point because it starts at 0
            // and endChunkedRun resets it on every way a chunked run ends. callback then requests
            // the remaining chunks.
            TranslateEngine.getInstance(mContext).translate(list.get(i), from, to, callback);
            return;
        }
        TranslateEngine.getInstance(mContext).translate(input, from, to, translateResultCallback);
    }


    private void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hindProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }


    /**
     * State of one chunked run: list holds the chunks, size their count, i the index of the chunk
     * in flight, and sb the translations joined so far.
     */
    int i = 0;
    StringBuffer sb = new StringBuffer();
    int size = 0;
    List<String> list = new ArrayList<>();

    /**
     * Hides the spinner and resets the index and buffer, so the next long translation (or a
     * retry) starts at chunk 0 with an empty buffer.
     */
    private void endChunkedRun() {
        hindProgress();
        i = 0;
        sb.delete(0, sb.length());
    }

    //长文本分段翻译回调
    private TranslateResultCallback callback = new TranslateResultCallback() {

        @Override
        public void success(TranslateResult mEntity) {
            // A null response ends the run and leaves whatever partial text resultEdit already
            // shows.
            if (null == mEntity) {
                endChunkedRun();
                return;
            }
            List<TranslateResult.TransResultBean> trans_result = mEntity.getTrans_result();
            // An empty result for any chunk stops the run there and shows the empty view; later
            // chunks are not requested.
            if (trans_result.isEmpty()) {
                endChunkedRun();
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            } else {
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                }
                // Only the first TransResultBean of each response is used, and chunks are joined
                // with no separator. With size = 3, after the second response i becomes 2, and 2 <
                // 3 schedules chunk 2; after the third response i becomes 3 and the run ends.
                String dst = trans_result.get(0).getDst();
                sb = sb.append(dst);
                if (resultEdit != null) {
                    // resultEdit is rewritten with the whole buffer after each chunk, so partial
                    // output appears as it arrives.
                    resultEdit.setText(sb);
                }
                i++;
                if (i < size) {
                    //休眠
                    // One second between chunk requests, posted so that the thread delivering
                    // the callback is not blocked.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // i is read when the Runnable runs; it was already incremented above,
                            // so this sends the next chunk.
                            TranslateEngine.getInstance(mContext).translate(list.get(i), from, to, callback);
                        }
                    }, 1000);
                } else {
                    endChunkedRun();
                    if (null != translate) {
                        // The button switches to the re-translate label only after the last chunk
                        // succeeds, not after an empty or failed run.
                        translate.setText(getString(R.string.translate_re_transfer));
                    }
                }
            }
        }

        @Override
        public void failure(String msg) {
            // A chunk failure shows msg in a toast, whereas the single-request path hands msg to
            // LoginInvalidDealUtil.
            endChunkedRun();
            showTips("翻译失败，请稍后再试！" + msg);
        }

    };

    //单次翻译回调
    private TranslateResultCallback translateResultCallback = new TranslateResultCallback() {

        @Override
        public void success(TranslateResult mEntity) {
            // The spinner is hidden before any checks, so it goes away on every response,
            // including a null one.
            hindProgress();
            if (null == mEntity) {
                return;
            }
            List<TranslateResult.TransResultBean> trans_result = mEntity.getTrans_result();
            if (trans_result.isEmpty()) {
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            } else {
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                }
                // As in the chunked path, only the first result entry's dst is shown.
                String dst = trans_result.get(0).getDst();
                if (resultEdit != null) {
                    resultEdit.setText(dst);
                }
                if (null != translate) {
                    translate.setText(getString(R.string.translate_re_transfer));
                }
            }
        }

        @Override
        public void failure(String msg) {
            hindProgress();
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, msg);
        }

    };

    private void preExport() {
        if (resultEdit != null) {
            result = resultEdit.getText().toString();
            if (TextUtils.isEmpty(result)) {
                showTips("请先生成翻译内容！");
            } else {
                // result now holds the text that export's background thread will write to the
                // file.
                requestPermission();
            }
        }

    }

    private void requestPermission() {
        // Only a full grant exports. On a permanent denial the settings page opens, and
        // onActivityResult checks the storage group again when the user returns.
        XXPermissions.with(mContext).permission(PERMISSION.permissions_storage).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    export();
                } else {
                    TipsUtil.getInstance().showToast("获取部分权限成功，部分权限未正常授予");
                }

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予【存储】权限");
                    //如果是被永久拒绝，就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mContext, permissions);
                } else {
                    TipsUtil.getInstance().showToast("获取权限失败");
                }
            }
        });
    }

    private void export() {
        // The file goes to the app-specific external Music directory; if that directory is null,
        // nothing is exported and no message is shown.
        File musicExternalFilesDir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicExternalFilesDir != null) {
            // The name is fileNameTimes with a prefix plus ".txt"; the path and name are stored so
            // the file can be deleted after sharing.
            exportFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("翻译") + ".txt";
            exportFilePath = musicExternalFilesDir.toString();
            String filePath = exportFilePath + File.separator + exportFileName;
            showCommonSubmitDialog("文件生成中，请稍等```");
            // The file write runs on a new thread, and the outcome is posted back with
            // runOnUiThread because the dialog and share sheet are handled on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isComplete = FileUtil.getInstance().fileLogFlush(filePath, result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissCommonSubmiDialog();
                            if (!isComplete) {
                                showTips("文件生成失败，请稍后再试！");
                            }
                            if (isComplete) {
                                Uri fileUri = ShareFileUtil.getFileUri(mContext, null, new File(filePath));
                                if (fileUri != null) {
                                    // 1001 is the same code that onActivityResult checks before
                                    // deleting the exported file.
                                    new Share2.Builder(mContext)
                                            .setContentType("*/*")
                                            .setShareFileUri(fileUri)
                                            .setTitle("导出文件")
                                            .setOnActivityResult(1001)
                                            .build()
                                            .shareBySystem();
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 游客登录（获取登录态）
     *
     * @param requestCode
     */
    private void visitorLogin(int requestCode) {
        if (null == mPresenter) {
            return;
        }
        mPresenter.loginByUserToken(mContext, requestCode);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void visitorLoginSuccess(UserEntity entity, int requestCode) {
        // Only request code 21, the one preTranslate uses, resumes the translation.
        if (requestCode == 21) {
            doTranslate();
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int requestCode) {
        // These five error codes open the full login page with request code 21, whose success
        // callback runs doTranslate; any other code goes to handleErrorAction.
        if (2007 == errorMessage.getCode() || 2008 == errorMessage.getCode() || 2001 == errorMessage.getCode()
                || 1019 == errorMessage.getCode() || 1017 == errorMessage.getCode()) {
            showTips(errorMessage.getMessage());
            LoginActivity.actionStart(mContext, 21);
            // The static login callback is set after LoginActivity is started, the same pattern
            // used for the pickers.
            LoginActivity.setLoginInfoCallback(loginResultCallback);
        } else {
            handleErrorAction(errorMessage);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    private LoginResultCallback loginResultCallback = new LoginResultCallback() {

        @Override
        public void success() {
            doTranslate();
        }

        @Override
        public void failure() {

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent: 1001 removes the exported file, and
        // XXPermissions.REQUEST_CODE retries export if storage was granted in settings.
        if (requestCode == 1001) {
            deleteExportTempFile();
        }
        //权限设置返回
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(TranslateActivity.this, Permission.Group.STORAGE)) {
                TipsUtil.getInstance().showToast("授权成功!");
                export();
            } else {
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
            }
        }
    }

    /**
     * 删除导出的临时文件
     */
    private void deleteExportTempFile() {
        try {
            if (null != exportFilePath) {
                FileUtil.getInstance().DeleteFile(exportFilePath, exportFileName);
                // Clearing the path means a later 1001 result without a new export deletes
                // nothing; exceptions from deletion are printed and ignored.
                exportFilePath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**************广告控制************************/
    private void ctrlAd() {
        //VIP是否有效
        if (!VipIsValidUtil.getInstance(mContext).vipIsValid()) {
            // Ad parameters are requested under the "translate" key only when the VIP check fails;
            // adParamsCallBack then loads and shows them.
            AdControlerUtils.getInstance(mContext).ctrlAd("translate", adParamsCallBack);
        }
    }

    private void translateAd() {
        //VIP是否有效
        if (!VipIsValidUtil.getInstance(mContext).vipIsValid()) {
            AdControlerUtils.getInstance(mContext).ctrlAd("translate", adParamsCallBack);
        }
    }

    private AdParamsCallBack adParamsCallBack = new AdParamsCallBack() {
        @Override
        public void adParams(List<ADInfo.DataBean> obj) {
            new AdManagerHolder().loadAdAndShow(obj, new AdCallbacks() {

                @Override
                public void onAdShow(int adType) {
                    super.onAdShow(adType);
                    // Each ad that is shown also triggers a tips toast.
                    showAdTips();
                }

                @Override
                public void onClick(int adType) {
                    super.onClick(adType);
                }
            });
        }
    };

    private void showAdTips() {
        TipsUtil.getInstance().showTipsToast(mContext);
    }
    /**************广告控制************************/

    private void showTips(String msg) {
        TipsUtil.getInstance().showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before_length = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cursor = start;
            // The counter uses String.length, which counts UTF-16 units rather than the bytes used
            // for chunking; it is refreshed in both onTextChanged and afterTextChanged.
            int length_after = inputEdit.getText().toString().length();
            inputTips.setText(length_after + "个字");
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length_after = inputEdit.getText().toString().length();
            inputTips.setText(length_after + "个字");
        }
    };

}

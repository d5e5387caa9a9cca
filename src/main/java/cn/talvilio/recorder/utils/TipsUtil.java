/*
 * Shows the app's short messages and dialogs: plain and custom-layout toasts, purchase and unlock
 * result dialogs, permission and consent prompts, a file-name dialog that renames a recording and
 * stores it through RecodeFileUtil, an exit prompt, and a conversion progress dialog. Callers use
 * the single instance from getInstance() for the instance methods; setTaskSuccessColor and
 * openProgressDialog are static. Several toast objects and the exit dialog are kept in fields
 * between calls, while the other dialogs are built fresh on each call. Most dialogs are shown only
 * when ActivityOpenUtil.getActivity returns true for the dialog's context, and report the user's
 * choice back through the callback interface the caller passes in.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogBuyResult;
import cn.talvilio.recorder.dialog.DialogBuySuccess;
import cn.talvilio.recorder.dialog.DialogImport;
import cn.talvilio.recorder.dialog.DialogPermissionExpress;
import cn.talvilio.recorder.dialog.DialogReQuery;
import cn.talvilio.recorder.dialog.DialogUserAllowReTips;
import cn.talvilio.recorder.engine.callback.AllowCallback;
import cn.talvilio.recorder.engine.callback.CloseCallback;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.engine.callback.PaymentResultCallback;
import cn.talvilio.recorder.engine.callback.UserAllowReTipsCallback;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.listener.UserInteractionCallback;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.hjq.toast.ToastUtils;

import java.io.File;

public class TipsUtil {


    /**
     * Created on the first call to getInstance() and then kept for the life of the process, so the
     * cached toasts below outlive the call that first created them.
     */
    private static TipsUtil instance;
    /**
     * Used only by showToast0; it is created with the context of the first call and then reused,
     * with only its text and duration changed after that.
     */
    private Toast toast;
    /**
     * Each of these four toasts belongs to one showXxxToast method below and is created on that
     * method's first call, then reused with a freshly inflated layout each time.
     */
    private Toast tip_toast = null;
    private Toast vip_unlock_by_ad = null;
    private Toast video_toast = null;
    private Toast ad_no_toast = null;

    /**
     * 构造函数私有化
     */
    private TipsUtil() {
    }

    /**
     * 单例实例化
     */
    public static TipsUtil getInstance() {
        // Lazy creation has no locking, so getInstance() is expected to be called from the main
        // thread, as the UI work here requires.
        if (instance == null) {
            instance = new TipsUtil();
        }
        return instance;
    }

    /**
     * Builds a new dialog each call with title t and message m; its one button has an empty
     * listener, so pressing it only closes the dialog.
     */
    public void showInfo(Activity activity, String t, String m) {
        // 弹出对话框
        new AlertDialog.Builder(activity).setTitle(t).setMessage(m).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // 点击按钮仅关闭对话框
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show(); // 显示这个弹出的对话框
    }

    /**
     * 显示提示
     *
     * @param message
     */
    public void showToast(String message) {
        // Forwards the text to the ToastUtils library toast, which needs no context here.
        ToastUtils.show(message);
    }

    /**
     * 显示提示，context 参数未使用
     *
     * @param context
     * @param message
     */
    @Deprecated // 建议废弃，直接使用 ToastUtils.show() 方法
    public void showToast(Context context, String message) {
        ToastUtils.show(message);
    }

    /**
     * Reuses one Toast across calls, so a new message replaces the text of the toast already shown
     * instead of stacking a second one.
     */
    public void showToast0(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            //复用toast
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity and offsets are applied again on every call, so a reused toast always shows
        // centred.
        toast.setGravity(Gravity.CENTER, -2, -2);
        toast.show();
    }

    /**
     * Builds a new ToastUtil each call and shows it once; a time of 0 falls back to
     * Toast.LENGTH_SHORT inside ToastUtil.
     */
    public void showTips(Context context, String msg, int time) {
        ToastUtil toastUtil = new ToastUtil(context, msg, time);
        toastUtil.show();
    }

    /**
     * The layout is inflated again on every call and set on the cached toast, so any change to
     * toast_vip_no_ad shows on the next call.
     */
    public void showTipsToast(Context context) {
        if (tip_toast == null) {
            tip_toast = new Toast(context);
        }
        // Inflated with no parent, so the layout's root size attributes are not applied; the toast
        // wraps the view itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_vip_no_ad, null);
        tip_toast.setView(layout);
        tip_toast.setGravity(Gravity.CENTER, -2, -2);
        tip_toast.show();
    }

    /**
     * Same pattern as showTipsToast, using the toast_vip_unlock_by_ad layout and its own cached
     * toast.
     */
    public void showVipUnlockByAdToast(Context context) {
        if (vip_unlock_by_ad == null) {
            vip_unlock_by_ad = new Toast(context);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_vip_unlock_by_ad, null);
        vip_unlock_by_ad.setView(layout);
        vip_unlock_by_ad.setGravity(Gravity.CENTER, -2, -2);
        vip_unlock_by_ad.show();
    }

    /**
     * Same pattern as showTipsToast, using the toast_video_finish layout.
     */
    public void showVideoToast(Context context) {
        if (video_toast == null) {
            video_toast = new Toast(context);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_video_finish, null);
        video_toast.setView(layout);
        video_toast.setGravity(Gravity.CENTER, -2, -2);
        video_toast.show();
    }

    /**
     * Same pattern as showTipsToast, using the toast_no_ad layout.
     */
    public void showNoAdToast(Context context) {
        if (ad_no_toast == null) {
            ad_no_toast = new Toast(context);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_no_ad, null);
        ad_no_toast.setView(layout);
        ad_no_toast.setGravity(Gravity.CENTER, -2, -2);
        ad_no_toast.show();
    }

    /**
     * 多种颜色字体
     *
     * @param content1
     * @param content2
     * @param content3
     * @return
     */
    public static SpannableString setTaskSuccessColor(String content1, String content2, String content3) {
        // Joins the three parts and colours only the middle part red; for example "Done ", "3", "
        // tasks" gives "Done 3 tasks" with the span over indices 5 to 6, so only "3" is red. A
        // null part would throw on length().
        String content = content1 + content2 + content3;
        SpannableString span = new SpannableString(content);//使需要高亮的关键字高亮
        //字体高亮
        span.setSpan(new ForegroundColorSpan
                (Color.parseColor("#FF0000")), content1.length(), content1.length() + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Shows the purchase-success dialog; its button calls callback.closePage() when a callback is
     * given, then dismisses the dialog.
     */
    public void showSuccessWindow(Context context, String message, PaymentResultCallback callback) {
        DialogBuySuccess dialogWin = new DialogBuySuccess(context);
        dialogWin.setTitle("恭喜您~");
        // The message is styled by TxtUtil.setForegroundColor before it is shown.
        dialogWin.setMessage(TxtUtil.setForegroundColor(message));
        dialogWin.setYesOnclickListener("开始使用", new DialogBuySuccess.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (callback != null) {
                    callback.closePage();
                }
                dialogWin.dismiss();
            }
        });

        // The dialog is shown only when this check returns true for its context; otherwise it is
        // built but never shown, and the callback never fires.
        if (ActivityOpenUtil.getInstance().getActivity(dialogWin.getContext())) {
            dialogWin.show();
        }
    }

    /**
     * Unlike showSuccessWindow, it shows without the ActivityOpenUtil check and calls
     * closeCallback after dismissing, so closeCallback must be non-null.
     */
    public void vipUnlockByAdSuccessWindow(Context context, String message, CloseCallback closeCallback) {
        DialogBuyResult dialogWin = new DialogBuyResult(context);
        dialogWin.setTitle("恭喜您");
        dialogWin.setMessage(TxtUtil.vipUnlock(message));
        dialogWin.setYesOnclickListener("明天再来", new DialogBuyResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogWin.dismiss();
                //关闭弹窗后通知关闭当前页面
                closeCallback.closeActivity();
            }
        });
        dialogWin.show();
    }

    /**
     * Same flow as vipUnlockByAdSuccessWindow, with a fixed message instead of one built from a
     * caller's text; closeCallback must be non-null.
     */
    public void toolsUnlockByAdSuccessWindow(Context context, CloseCallback closeCallback) {
        DialogBuyResult dialogWin = new DialogBuyResult(context);
        dialogWin.setTitle("恭喜您");
        dialogWin.setMessage(new SpannableString("解锁成功，快去转换吧！"));
        dialogWin.setYesOnclickListener("开始使用", new DialogBuyResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogWin.dismiss();
                //关闭弹窗后通知关闭当前页面
                closeCallback.closeActivity();
            }
        });
        dialogWin.show();
    }

    /**
     * Shows the query result built by TxtUtil.chat; the only button just dismisses it, so nothing
     * is reported back.
     */
    public void reQueryWindow(Activity activity) {
        DialogReQuery dialogWin = new DialogReQuery(activity);
        dialogWin.setTitle("查询结果");
        dialogWin.setMessage(TxtUtil.chat(activity));
        dialogWin.setYesOnclickListener("知道了", new DialogReQuery.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogWin.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialogWin.getContext())) {
            dialogWin.show();
        }
    }

    /**
     * Second consent prompt: yes stores 1 via setIsFirstInstall and then calls reAllow, no calls
     * only reRefuse; both close the dialog, and a null callback is skipped.
     */
    public void showUserAllowReTips(Activity activity, UserAllowReTipsCallback callback) {
        DialogUserAllowReTips userAllowReTips = new DialogUserAllowReTips(activity);
        userAllowReTips.setYesOnclickListener(new DialogUserAllowReTips.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Written before the callback runs and only on the yes path, so refusing leaves
                // the stored value unchanged.
                SharedPreferencesUtil.getInstance().setIsFirstInstall(activity, 1);
                if (callback != null) {
                    callback.reAllow();
                }
                userAllowReTips.dismiss();
            }
        });
        userAllowReTips.setNoOnclickListener(new DialogUserAllowReTips.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                if (callback != null) {
                    callback.reRefuse();
                }
                userAllowReTips.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(userAllowReTips.getContext())) {
            userAllowReTips.show();
        }
    }

    /**
     * 权限提示弹窗
     *
     * @param activity
     * @param tag      同意时原样传回给回调
     * @param callback
     */
    public void showPermissionTipWin(Activity activity, String tag, AllowCallback callback) {
        // The callback is called without a null check on both buttons, so it must be non-null;
        // refuse() receives nothing, and allow() gets tag back unchanged so one callback can tell
        // which request was answered.
        DialogPermissionExpress dialogStatement = new DialogPermissionExpress(activity);

        dialogStatement.setNoOnclickListener(new DialogPermissionExpress.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                callback.refuse();
                dialogStatement.dismiss();
            }
        });
        dialogStatement.setYesOnclickListener(new DialogPermissionExpress.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                callback.allow(tag);
                dialogStatement.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialogStatement.getContext())) {
            dialogStatement.show();
        }
    }

    /**
     * 输入文件名弹窗
     */
    public void saveDig(Activity activity, String name, FileSaveCallback callback) {
        //打开"保存到本地对话框"
        View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        //对话框
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view2)
                .create();
        //dialog不可被取消
        dialog.setCancelable(false);
        // Asks for a file name and hands it to the callback; nothing is renamed or stored here.
        // The dialog cannot be dismissed with back or an outside tap, so only the two buttons
        // close it.
        Button cancelBtn = view2.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view2.findViewById(R.id.dig_saveBtn);
        EditText editTextName = view2.findViewById(R.id.dig_edit_filename);
        // A null name leaves the field with the text the layout gives it.
        if (null != name) {
            editTextName.setText(name);
        }
        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.cancel();
                }
                dialog.dismiss();
            }
        });
        //保存
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text goes to saveFileName as typed, an empty string included; with a
                // null callback the dialog just closes.
                if (callback != null) {
                    String editName = editTextName.getText().toString();
                    callback.saveFileName(editName);
                }
                dialog.dismiss();
            }
        });

        // Shown before the width is set, since the dialog's window takes its size once it is
        // shown; the layout call then overrides it.
        dialog.show();
        //设置对话框宽度
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Integer division comes first, so a 1080-pixel-wide screen gives 1080 / 4 * 3 = 810, and
        // a 1081-pixel one also gives 810.
        int width = outMetrics.widthPixels / 4 * 3;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 输入文件名弹窗，保存时重命名文件并入库
     *
     * @param activity
     * @param defaultName
     * @param name
     * @param path
     * @param id
     * @param duration
     * @param durationStr
     * @param size
     * @param sizeStr
     * @param format
     * @param isInner
     * @param fileType
     * @param callback
     */
    public void saveDig(Activity activity, String defaultName, String name, String path, Long id, Long duration, String durationStr, long size, String sizeStr, String format, boolean isInner,
                        String fileType, FileSaveCallback callback) {
        //打开"保存到本地对话框"
        View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        //对话框
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view2)
                .create();
        //dialog不可被取消
        dialog.setCancelable(false);
        // Same dialog as the simpler saveDig, but pressing save renames the file on disk when
        // needed and stores a record, through fileSave, before the callback hears of it.
        Button cancelBtn = view2.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view2.findViewById(R.id.dig_saveBtn);
        EditText editTextName = view2.findViewById(R.id.dig_edit_filename);
        if (null != name) {
            editTextName.setText(name);
        }
        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.cancel();
                }
                dialog.dismiss();
            }
        });
        //保存
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, so edits made after the dialog opened are used.
                String editname = editTextName.getText().toString();
                RecodeFile fileRecode = null;
                // 入库
                fileRecode = fileSave(activity, defaultName, editname, path, id, duration, durationStr, size, sizeStr, format, isInner, fileType);
                // 处理弹窗关闭的事
                setFileRename(fileRecode, callback);
                // The dialog closes even when fileSave returned null; in that case the callback
                // gets neither saveSuccess nor recodeSuccess, only the failure toast from
                // fileSave.
                dialog.dismiss();
            }
        });

        dialog.show();
        //设置对话框宽度
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels / 4 * 3;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 按输入的名称重命名文件并入库
     *
     * @param defaultName
     * @param editname
     * @param path
     * @param id
     * @param duration
     * @param durationStr
     * @param size
     * @param sizeStr
     * @param format
     * @param isInner
     * @param fileType
     * @return 入库的记录，失败为 null
     */
    private RecodeFile fileSave(Activity activity, String defaultName, String editname, String path, Long id, Long duration, String durationStr, long size, String sizeStr, String format, boolean isInner,
                                String fileType) {
        // defaultName is the file's current name inside path; the record is written only when the
        // name is unchanged or the disk rename succeeds. It returns null, with a toast, on an
        // empty name, a failed rename or a failed insert.
        RecodeFile fileRecode = null;
        // An empty name returns before the failure toast below, so the user sees only this
        // message.
        if (TextUtils.isEmpty(editname)) {
            showToast("文件名称不允许为空");
            return null;
        }
        // Full path of the existing file, used as the rename source.
        String pathName = path + File.separator + defaultName;
        String newFileName;
        // Every occurrence of format is removed and one is put at the end; for example "memo.mp3"
        // with ".mp3" gives "memo.mp3", and "a.mp3b" gives "ab.mp3".
        if (editname.contains(format)) {
            newFileName = editname.replace(format, "") + format;
        } else {
            newFileName = editname + format;
        }
        String newName = path + File.separator + newFileName;
        LogUtils.e("--tag ----------------------保存的文件名：" + newName);
        // When the name is unchanged no rename is attempted, and the record is inserted with the
        // same name.
        if (defaultName.equals(newFileName)) {
            // 入库
            fileRecode = RecodeFileUtil.getInstance().insert(id, newFileName, newFileName, path, duration, durationStr, size, sizeStr, format, isInner, fileType, true);
            if (fileRecode != null) {
                showToast("保存成功！");
            }
        } else if (FileUtil.getInstance().renameFile(pathName, newName)) {
            // 入库
            fileRecode = RecodeFileUtil.getInstance().insert(id, newFileName, newFileName, path, duration, durationStr, size, sizeStr, format, isInner, fileType, true);
            if (fileRecode != null) {
                showToast("保存成功！");
            }
        }
        // Covers both a failed rename and a failed insert, as each leaves the record null.
        if (fileRecode == null) {
            showToast("保存失败！");
        }
        return fileRecode;
    }

    /**
     * 文件重命名
     * @param fileRecode 数据库改变的对象
     * @param callback   回调接口
     */
    private void setFileRename(RecodeFile fileRecode, FileSaveCallback callback) {
        // Only a non-null callback and a stored record lead to a notice, given in this order:
        // saveSuccess first, then recodeSuccess with the record.
        if (callback != null && fileRecode != null) {
            LogUtils.e("--tag 重命名按钮---fileRecode" + fileRecode.getId() + fileRecode.getName());
            LogUtils.e("重命名--fileRecode:" + fileRecode.getId() + fileRecode.getName());
            callback.saveSuccess();
            callback.recodeSuccess(fileRecode);
        }
    }

    /**
     * 重命名文件
     */
    //输入弹窗
    public void updateName(Activity activity, RecodeFile fileRecode, FileSaveCallback callback) {
        //打开"保存到本地对话框"
        View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        //对话框
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view2)
                .create();
        // The views are looked up and the title set before the null check, so a null record
        // returns without showing anything. Unlike saveDig, this dialog keeps the default
        // cancelable setting, so back or an outside tap also closes it.
        TextView title = view2.findViewById(R.id.dialog_name);
        Button cancelBtn = view2.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view2.findViewById(R.id.dig_saveBtn);
        title.setText("重命名");
        EditText editTextName = view2.findViewById(R.id.dig_edit_filename);
        // With no record there is nothing to rename, so the dialog is never shown and the callback
        // is never called.
        if (fileRecode == null) {
            return;
        }
        String oldName = fileRecode.getDisplayName(); //旧的文件名
        // The disk path uses getName(), while the edit field is filled from getDisplayName(); the
        // two names can differ.
        String oldPath = fileRecode.getPath() + File.separator + fileRecode.getName(); //旧的文件路径
        boolean isInner = fileRecode.getIsInner();
        if (null != oldName) {
            editTextName.setText(oldName);
        }
        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //保存
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editName = editTextName.getText().toString();
                // The typed name is used as is, with no format added, unlike fileSave.
                String newName = fileRecode.getPath() + File.separator + editName; //新的文件路径
                if (TextUtils.isEmpty(editName)) {
                    showToast("文件名称不允许为空");
                    return;
                }
                // A local named fileRecode is declared a few lines below inside this click
                // handler; lines before it still read the captured parameter, and lines after it
                // read the updated record.
                Long fileId = fileRecode.getId();
                // Only inner files are renamed on disk; other records only get their stored name
                // updated. A failed disk rename returns early and leaves the dialog open.
                if (isInner) {
                    //内置文件同时重命名磁盘上的文件
                    if (FileUtil.getInstance().renameFile(oldPath, newName)) {
                        LogUtils.e("重命名--成功");
                    } else {
                        LogUtils.e("重命名--失败");
                        showToast("重命名失败");
                        return;
                    }
                }
                // 更新
                RecodeFile fileRecode = reName(editName, fileId, isInner);
                // 处理弹窗关闭的事
                setFileRename(fileRecode, callback);
                // Dismissed even when the update returned null; setFileRename then skips the
                // callback.
                dialog.dismiss();
            }
        });
        dialog.show();
        //设置对话框宽度
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels / 4 * 3;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Delegates to RecodeFileUtil.update and returns its result; a null result means the callback
     * is not told of success.
     */
    private RecodeFile reName(String newFileName, Long fileId, boolean isInner) {
        return RecodeFileUtil.getInstance().update(fileId, newFileName, isInner);
    }


    /**
     * Reused only while it is showing. Otherwise each call builds a new dialog for the activity
     * and checkVip given then.
     */
    DialogImport exitAppDig = null;

    //退出App
    public void showExitAppDig(Activity activity, String checkVip, UserInteractionCallback callback) {
        // A new dialog is built only when none is showing; a call while one is visible reuses it
        // and replaces its texts and listeners, so the latest caller's callback is the one that
        // fires.
        if (exitAppDig == null || !exitAppDig.isShowing()) {
            exitAppDig = new DialogImport(activity, checkVip);
        }
        // Texts are set after creation or reuse, so a reused dialog also picks up the app name
        // from the activity passed in this call.
        exitAppDig.setTitle("退出APP");
        exitAppDig.setMessage("确定要退出[" + activity.getString(R.string.app_name) + "]?");
        // The second line is set only when checkVip is non-empty, and it is also what DialogImport
        // receives in its constructor.
        if (!TextUtils.isEmpty(checkVip)) {
            exitAppDig.setMessage2("开通vip清除广告，转文字更精准哦~");
        }

        //确认离开
        exitAppDig.setYesOnclickListener("确定退出", new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (callback != null) {
                    callback.yesClick();
                }
                // Dismissed after the callback runs, so the callback's work happens while the
                // dialog is still showing.
                exitAppDig.dismiss();
                // Cleared on either button so the next call builds a new dialog for the activity
                // given then.
                exitAppDig = null;
            }
        });
        //继续使用
        exitAppDig.setNoOnclickListener("继续使用", new DialogImport.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                if (callback != null) {
                    callback.noClick();
                }
                exitAppDig.dismiss();
                exitAppDig = null;
            }
        });

        // If this returns false, the dialog stays in exitAppDig unshown; because it is not
        // showing, the next call replaces it.
        if (ActivityOpenUtil.getInstance().getActivity(activity)) {
            exitAppDig.show();
        }
    }

    /**
     * Static and not tied to the singleton; the caller owns the returned dialog and must set its
     * progress and dismiss it. The max of 100 means progress values are percentages.
     */
    public static ProgressDialog openProgressDialog(Context context) {
        //转换进度框
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在转换视频，请稍后...");
        progressDialog.setButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the dialog also stops the running FFmpeg conversion through
                // FFmpegUtils.exit(true).
                FFmpegUtils.getInstance().exit(true);
            }
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条样式为水平进度条
        progressDialog.setProgressNumberFormat(""); // 去掉对话框右下角的文本提示
        progressDialog.setCancelable(false);  //设置不可取消，只能通过点击取消按钮
        progressDialog.setCanceledOnTouchOutside(false);  //设置点击对话框之外不会取消
        // With max at 100, a call such as setProgress(40) fills 40% of the bar.
        progressDialog.setMax(100);
        progressDialog.show();
        return progressDialog;
    }

}

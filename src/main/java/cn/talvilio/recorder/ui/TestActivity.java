/*
 * A developer test screen whose buttons log `Language` enum entries, check external storage, write
 * and read back a small text file there, start background threads and show a timeout dialog.
 * `onCreate` inflates the layout and calls `initWidget`, which runs the permission check and
 * routes every button to the single `onClick` switch. The one dialog is created lazily in
 * `showTimeOutWindow`, kept in `timeOutDialog` for later clicks, and dismissed in `onDestroy`.
 */
package cn.talvilio.recorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.constant.Language;
import cn.talvilio.recorder.dialog.DialogBuyFailure;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.PermissionUtil;
import cn.talvilio.recorder.utils.TipsUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    String mPathOrigin;
    /**
     * Stays null until the first `btn6` click. After that the same instance is reused, and
     * `onDestroy` dismisses it.
     */
    DialogBuyFailure timeOutDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_test);
        initWidget();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before `super.onDestroy()` so its window is not left attached to
        // an activity that is being destroyed.
        if (timeOutDialog != null) {
            timeOutDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Logs how `TextUtils.isEmpty` treats an empty string and a null. Both calls return true, so
     * both of the first two log lines always run. The last line prints false, because `s1` is ""
     * and not null.
     */
    public void test(View view) {
        String s1 = "";
        if (TextUtils.isEmpty(s1)) {
            LogUtils.d(("test--s1=" + s1 + "TextUtils.isEmpty(s1) = " + TextUtils.isEmpty(s1)));
        }
        String s = null;
        if (TextUtils.isEmpty(s)) {
            LogUtils.d(("test--s2=" + s + "TextUtils.isEmpty(s1) = " + TextUtils.isEmpty(s)));
        }
        LogUtils.d(("test--s1=" + s1 + ("null == s1 " + (null == s1))));

    }

    private void initWidget() {
        // The permission check runs first, before any listener can start a storage action.
        PermissionUtil.getInstance().checkPermissions(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.btn5).setOnClickListener(this);
        findViewById(R.id.btn6).setOnClickListener(this);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.stop).setOnClickListener(this);

        // These three ids take the same listener as the buttons above. The cast to `Button` adds
        // nothing to `setOnClickListener`, which is declared on `View`.
        Button bt_check_mount_state = (Button) findViewById(R.id.bt_check_mount_state);
        Button output_sdcard = (Button) findViewById(R.id.bt_output_sdcard);
        Button input_sdcard = (Button) findViewById(R.id.bt_input_sdcard);
        bt_check_mount_state.setOnClickListener(this);
        output_sdcard.setOnClickListener(this);
        input_sdcard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button4:
                // `values[1]` needs at least two constants in `Language`; with fewer it throws
                // `ArrayIndexOutOfBoundsException`.
                Language[] values = Language.values();
                String value = values[1].getValue();
                for (Language s : values
                ) {
                    String name = s.getName();
                    LogUtils.e("枚举---value=" + s.getValue() + "|name = " + name);
                }


                String key = "中文";
                String languageValue = Language.getLanguageValue(key);

                // Each click starts a new thread, so repeated clicks run `test()` on several
                // threads at once, away from the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        test();
                    }
                }).start();
                break;
            case R.id.bt_check_mount_state:
                // Only the exact `MEDIA_MOUNTED` state counts as usable. Any other state,
                // including read-only mounts, takes the else branch and shows the unavailable
                // toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    alterToast("Sdcard可用");
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    LogUtils.d("storage--获取到SDK根目录-->" + absolutePath);
                    // The folder is created under the external storage root logged above.
                    File file = new File(Environment.getExternalStorageDirectory(), "Recode2Txt222");
                    if (!file.exists()) {
                        LogUtils.d("storage--Recode2Txt文件夹不存在，创建它-->");
                        // `mkdir` creates only the final folder and needs the storage root to
                        // exist. It returns false on failure rather than throwing.
                        boolean mkdir = file.mkdir();

                    } else {
                        LogUtils.d("storage--Recode2Txt文件夹 存在，h获取它的路径-->" + file.getAbsolutePath());
                    }
                } else {
                    alterToast("Sdcard不可用");
                }
                break;
            //将数据输入到sdcard中
            case R.id.bt_output_sdcard:
                //创建一个sdcard文件
                File file = new File(Environment.getExternalStorageDirectory(), "AA-TEst-MySdcard.txt");
                //判断文件是否已经存在
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // `FileWriter(file)` truncates the file, so each click replaces the content
                    // instead of appending. The writer uses the platform default charset, and
                    // try-with-resources closes it even when `write` fails.
                    try (FileWriter fileWriter = new FileWriter(file)) {
                        fileWriter.write("饭撒发生的噶地方舒服舒服撒冯绍峰撒");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            //读取sdcard 指定文件中的数据
            case R.id.bt_input_sdcard:
                //先判断该文件是不是存在
                File file_input = new File(Environment.getExternalStorageDirectory(), "AA-TEst-MySdcard.txt");
                // The `return` leaves `onClick` at once, skipping the read when the file is
                // absent.
                if (!file_input.exists()) {
                    alterToast("Sdcard的文件不存在");
                    return;
                }
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file_input))) {
                    // Only the first line is read. For an empty file `readLine` returns null, and
                    // that null is passed to the toast as is.
                    String lineText = bufferedReader.readLine();

                    // The reader was built on the same path the output button writes to, so after
                    // an output click this toasts the line written there.
                    alterToast(lineText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.btn5:
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        test();
                    }
                });

                thread.start();
                break;
            case R.id.btn6:
                showTimeOutWindow();
                break;
        }


    }

    private void alterToast(String mes) {
        TipsUtil.getInstance().showToast(mes);
    }

    private void showTimeOutWindow() {
        // The dialog is built once. Title, messages and listeners are set again on every call,
        // each replacing the earlier one on the same instance.
        if (timeOutDialog == null) {
            timeOutDialog = new DialogBuyFailure(mContext);
        }
        timeOutDialog.setCloseView(View.VISIBLE);
        timeOutDialog.setTitle("连接超时");
        SpannableString error = new SpannableString("上传文件失败，请检查网络是否畅通再尝试重新上传");
        timeOutDialog.setMessage(error);
        timeOutDialog.setMessage2("建议在wifi无线网络下上传！");
        // Both the close action and the confirm button only dismiss the dialog. The dialog is kept
        // in the field and can be shown again.
        timeOutDialog.setNoOnclickListener(new DialogBuyFailure.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                timeOutDialog.dismiss();
            }
        });
        timeOutDialog.setYesOnclickListener("知道了！", new DialogBuyFailure.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                timeOutDialog.dismiss();
            }
        });
        // `show()` runs only when the `ActivityOpenUtil` check on the dialog's context returns
        // true; otherwise the call ends with the dialog configured but hidden.
        if (ActivityOpenUtil.getInstance().getActivity(timeOutDialog.getContext())) {
            timeOutDialog.show();
        }
    }


    private void test() {
    }
}

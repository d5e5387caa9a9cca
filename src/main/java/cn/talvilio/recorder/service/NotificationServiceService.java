/*
 * Keeps audio recording going in a service, which is shown as a foreground notification on Android
 * 8.0 and later. The static helpers each send an intent carrying an action code. onStartCommand
 * dispatches that code to the AudioRecoderTools instance, obtained with the statically stored
 * context. The path from the last start action is kept so that a resume records into it again, and
 * isStarted tracks whether the service exists: onCreate sets it and onDestroy clears it.
 */
package cn.talvilio.recorder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;

public class NotificationServiceService extends Service {
    /**
     * Static, so it reflects this process only. stopService relies on it to skip stopping a
     * service that is not running.
     */
    public static boolean isStarted = false;
    NotificationManager mNotificationManager;
    /**
     * Only startRecording and startService assign it. The other actions use whichever context was
     * stored last, and it is null before either runs.
     */
    private static Context mContext;
    private String mPath;
    Intent intent;

    private static final String ACTION_NAME = "action_type";
    private static final String PARAM_PATH = "path";
    private static final int ACTION_START_RECORD = 1;
    private static final int ACTION_STOP_RECORD = 2;
    private static final int ACTION_RESUME_RECORD = 3;
    private static final int ACTION_PAUSE_RECORD = 4;

    public static void startRecording(Context context, String path) {
        mContext = context;
        Intent intent = new Intent(context, NotificationServiceService.class);
        intent.putExtra(ACTION_NAME, ACTION_START_RECORD);
        intent.putExtra(PARAM_PATH, path);
        // A plain startService, even on Android 8.0 and later. startService below is the helper
        // that requests a foreground start.
        context.startService(intent);
    }

    public static void stopRecording(Context context) {
        Intent intent = new Intent(context, NotificationServiceService.class);
        intent.putExtra(ACTION_NAME, ACTION_STOP_RECORD);
        context.startService(intent);
    }

    public static void resumeRecording(Context context) {
        Intent intent = new Intent(context, NotificationServiceService.class);
        intent.putExtra(ACTION_NAME, ACTION_RESUME_RECORD);
        context.startService(intent);
    }

    public static void pauseRecording(Context context) {
        Intent intent = new Intent(context, NotificationServiceService.class);
        intent.putExtra(ACTION_NAME, ACTION_PAUSE_RECORD);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        if (isStarted) {
            Intent intent = new Intent(context, NotificationServiceService.class);
            context.stopService(intent);
        }
    }

    public static void startService(Context context) {
        mContext = context;
        Intent intent = new Intent(context, NotificationServiceService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a foreground start requires the service to call
            // startForeground soon after, which onCreate does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private Notification createForegroundNotification() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below uses this same channel id. Creating an existing channel again
            // leaves its user-visible settings unchanged.
            NotificationChannel mChannel = new NotificationChannel("notification_channel_id_01", "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Pattern: no delay, 1000 ms on, 500 ms off, 1000 ms on.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle("录音转文字");
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // onDestroy cancels notification id 100 again. Before Android 8.0 no notification is
            // built and mNotificationManager stays null, so that cancel is skipped.
            startForeground(100, createForegroundNotification());
        }
        isStarted = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            LogUtils.e("screen status = onStartCommand() intent == null");
            // A null intent comes from a sticky restart, so no action is run.
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(ACTION_NAME)) {
            int type = bundle.getInt(ACTION_NAME);
            switch (type) {
                case ACTION_START_RECORD:
                    // Stored so that a later resume action, which carries no path, records into
                    // the same path.
                    mPath = bundle.getString(PARAM_PATH);
                    AudioRecoderTools.getInstance(mContext).startRecord(mPath);
                    break;
                case ACTION_STOP_RECORD:
                    AudioRecoderTools.getInstance(mContext).stopRecord();
                    break;
                case ACTION_RESUME_RECORD:
                    // Resume starts recording again with the stored path. mPath is null if no
                    // start action has reached this instance.
                    AudioRecoderTools.getInstance(mContext).startRecord(mPath);
                    break;
                case ACTION_PAUSE_RECORD:
                    AudioRecoderTools.getInstance(mContext).pauseRecord();
                    break;
                default:
                    break;
            }
        } else {
            // Intents without an action code, such as the one sent by startService, fall through
            // to the default return.
            return super.onStartCommand(intent, flags, startId);
        }
        // START_STICKY lets the system recreate the service after a kill, and that restart takes
        // the null-intent branch above.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        isStarted = false;
        if (mNotificationManager != null) {
            mNotificationManager.cancel(100);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns no interface.
        return null;
    }
}

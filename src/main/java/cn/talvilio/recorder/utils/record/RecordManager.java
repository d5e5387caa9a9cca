package cn.talvilio.recorder.utils.record;

import android.content.Context;

import cn.talvilio.recorder.service.NotificationServiceService;

/**
 * Facade over NotificationServiceService, which drives AudioRecoderTools; each call maps one to one.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private Context context;

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void start(String path) {
        NotificationServiceService.startRecording(context, path);
    }

    public void pause() {
        NotificationServiceService.pauseRecording(context);
    }

    public void resume() {
        NotificationServiceService.resumeRecording(context);
    }

    /** Nothing to stop before init (RecorderFragment.onDestroy stops even if the Record tab was never opened). */
    public void stop() {
        if (context != null) NotificationServiceService.stopRecording(context);
    }

    public void startService() {
        NotificationServiceService.startService(context);
    }

    public void stopRecodeService() {
        NotificationServiceService.stopService(context);
    }

    public boolean isRun() {
        return NotificationServiceService.isStarted;
    }
}

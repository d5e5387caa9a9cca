/*
 * Gives the app one shared handle on MusicService. initMusic starts the service with a file path
 * and flag and binds to it. Once the binder arrives, the connection prepares the player and
 * registers one forwarding listener, which fans each service event out to every listener added
 * with addMusicListeners. The public control methods forward to the bound service and do nothing
 * while it is not connected. unInitMusic unbinds, stops the service and drops all listeners, so
 * initMusic and addMusicListeners must run again before reuse.
 */
package cn.talvilio.recorder.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicEngine {
    /**
     * Enum-based singleton: the JVM builds the enum constant once, on first use of getInstance,
     * under class-initialization locking, so only one MusicEngine ever exists.
     */
    private enum EnumSingleton {
        singletonFactory;

        private MusicEngine instance;

        private EnumSingleton() {
            instance = new MusicEngine();
        }

        public MusicEngine getInstance() {
            return instance;
        }
    }

    private MusicEngine() {
        ACTION = "cn.talvilio.recorder.service.MusicService";

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Binding works in-process only, since the binder is cast straight to MusicBinder.
                // prepare() is synchronous and blocks the main thread that delivers this callback.
                // Any exception it throws is caught and dropped here.
                MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
                mMusicService = binder.getService();

                if (mMusicService != null) {
                    try {
                        mMusicService.prepare();
                    } catch (Exception e) {

                    }
                }

                binder.setOnMusicListener(new MusicService.OnMusicListener() {
                    @Override
                    public void onInit() {
                        init();
                    }

                    @Override
                    public void onBuffer() {
                        buffer();
                    }

                    @Override
                    public void onPlay() {
                        play();
                    }

                    @Override
                    public void onStop() {
                        stop();
                    }

                    @Override
                    public void onCompletion() {
                        completion();
                    }

                    @Override
                    public void onProgress(long duration) {
                        progress(duration);
                    }

                    @Override
                    public void onDuration(long duration) {
                        duration(duration);
                    }

                    @Override
                    public void onError(String msg) {
                        error(msg);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the reference is cleared. Listeners and mBound are kept, so unInitMusic
                // still unbinds afterwards.
                mMusicService = null;
            }
        };

        // Copy-on-write, so the dispatch loops stay valid while listeners are added or cleared on
        // another thread. Progress events arrive on the service's Timer thread.
        musicListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The fully qualified MusicService class name, matched by isServiceRunning against the class
     * names of running services. It is not used as an intent action.
     */
    public final String ACTION;
    private MusicService mMusicService;

    /**
     * 是否已启动服务
     */
    public boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningServices.size(); i++) {
            String className = runningServices.get(i).service.getClassName();
            if (className.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static MusicEngine getInstance() {
        return EnumSingleton.singletonFactory.getInstance();
    }

    private ServiceConnection connection;
    private List<MusicService.OnMusicListener> musicListeners;
    private boolean mBound;

    public void initMusic(Context context, String playFile, int playFileFlag) {
        // When the service is already running the call does nothing, so a different playFile is
        // only applied after unInitMusic has stopped the service. The extras are read by
        // MusicService.onStartCommand.
        if (!isServiceRunning(context, ACTION)) {
            Intent intent = new Intent(context, MusicService.class);
            intent.putExtra("file_path", playFile);
            intent.putExtra("file_flag", playFileFlag);

            //启动service
            context.startService(intent);
            // If binding fails, onServiceConnected never runs and every control method stays a
            // no-op.
            mBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unInitMusic(Context context) {
        if (isServiceRunning(context, ACTION)) {
            // mBound records a successful bindService; unbindService is only valid on a
            // bound connection.
            if (mBound) {
                context.unbindService(connection);
                mBound = false;
            }

            // Cleared here because unbinding does not trigger onServiceDisconnected. Clearing the
            // list means listeners must be added again after the next initMusic.
            mMusicService = null;
            context.stopService(new Intent(context, MusicService.class));
            musicListeners.clear();
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice gets each event twice. Only
     * unInitMusic empties the list.
     */
    public void addMusicListeners(MusicService.OnMusicListener musicListener) {
        this.musicListeners.add(musicListener);
    }

    /**
     * Like every control method below, returns silently while no service is connected.
     */
    public void onPlay() {
        if (mMusicService == null) {
            return;
        }

        mMusicService.play();
    }

    public void onPause() {
        if (mMusicService == null) {
            return;
        }

        mMusicService.pause();
    }

    public void onReset() {
        if (mMusicService == null) {
            return;
        }

        mMusicService.reset();
    }

    public void toggle() {
        if (mMusicService == null) {
            return;
        }

        mMusicService.toggle();
    }

    public void seekTo(int positionMs) {
        if (mMusicService == null) {
            return;
        }

        mMusicService.seekTo(positionMs);
    }

    public void rewind(int time) {
        if (mMusicService == null) {
            return;
        }

        mMusicService.rewind(time);
    }

    public void forward(int time) {
        if (mMusicService == null) {
            return;
        }

        mMusicService.forward(time);
    }

    public void seek2(int positionMs) {
        if (mMusicService == null) {
            return;
        }

        mMusicService.seek2(positionMs);
    }

    /**
     * Each dispatch method calls listeners in registration order, on whichever thread the service
     * raised the event.
     */
    private void buffer() {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onBuffer();
        }
    }

    private void play() {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onPlay();
        }
    }

    private void stop() {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onStop();
        }
    }

    private void completion() {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onCompletion();
        }
    }

    /**
     * The value passed on is the player's current position in milliseconds, sent about once a
     * second. duration() carries the track length.
     */
    private void progress(long duration) {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onProgress(duration);
        }
    }

    private void duration(long duration) {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onDuration(duration);
        }
    }

    private void error(String msg) {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onError(msg);
        }
    }

    private void init() {
        if (musicListeners.size() <= 0) {
            return;
        }

        for (MusicService.OnMusicListener item : musicListeners) {
            item.onInit();
        }
    }
}

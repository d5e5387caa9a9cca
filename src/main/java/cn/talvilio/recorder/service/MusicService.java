/*
 * Runs one MediaPlayer inside a service that is both started and bound. onStartCommand reads the
 * path and flag extras and sets the data source; a bound client then calls prepare and drives
 * playback through the public methods. While playing, a Timer reports the current position every
 * second to the single OnMusicListener set through the binder. Seeks raise isChanging so those
 * ticks pause until the seek settles. MediaPlayer's prepared, completion, error and seek-complete
 * callbacks feed the same listener, and onUnbind releases the player, after which the control
 * methods are no-ops for this service instance.
 */
package cn.talvilio.recorder.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MusicService extends Service {
    /**
     * onStartCommand 的返回值
     */
    private final int YES = 1;

    /**
     * 通信公共类
     */
    public class MusicBinder extends Binder {
        /**
         * Returns the service object itself, so callers invoke its methods directly without IPC.
         */
        public MusicService getService() {
            return MusicService.this;
        }

        /**
         * Replaces any previous listener; the service reports to one listener only.
         */
        public void setOnMusicListener(OnMusicListener musicListener) {
            mOnMusicListener = musicListener;
        }
    }

    /**
     * 通信接口
     */
    public interface OnMusicListener {
        void onInit();

        void onBuffer();

        void onPlay();

        void onStop();

        void onCompletion();

        void onError(String msg);

        void onProgress(long duration);

        void onDuration(long duration);
    }

    private MusicBinder mMusicBinder = null;
    private OnMusicListener mOnMusicListener;
    private MediaPlayer mediaPlayer;
    /**
     * True while a seek is in flight, or once position reaches duration. While true it suppresses
     * progress ticks until onSeekComplete or playback completion clears it. Volatile because the
     * Timer thread reads it.
     */
    private volatile boolean isChanging = false;
    private volatile boolean mIsPlay = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private MusicPreparedListener mMusicPreparedListener;
    private MusicCompletionListener mMusicCompletionListener;
    private MusicErrorListener mMusicErrorListener;
    private MusicSeekCompleteListener mMusicSeekCompleteListener;

    @Override
    public IBinder onBind(Intent intent) {
        mMusicBinder = new MusicBinder();

        return mMusicBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The listener fields are nulled before pause(), so the onStop that pause would send is
        // not delivered to the unbinding client.
        mMusicBinder = null;
        mOnMusicListener = null;
        mMusicPreparedListener = null;
        mMusicCompletionListener = null;
        mMusicErrorListener = null;
        mMusicSeekCompleteListener = null;
        isChanging = false;
        pause();
        closeTimer();
        // closeMedia releases the player and sets it to null. Only onCreate creates one, so the
        // control methods stay no-ops for the rest of this service instance.
        closeMedia();

        // The superclass returns false, so onRebind will not be called for later binds.
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The four listeners are attached once here, to the only MediaPlayer this service instance
        // creates.
        mediaPlayer = new MediaPlayer();
        mMusicPreparedListener = new MusicPreparedListener();
        mediaPlayer.setOnPreparedListener(mMusicPreparedListener);

        mMusicCompletionListener = new MusicCompletionListener();
        mediaPlayer.setOnCompletionListener(mMusicCompletionListener);

        mMusicErrorListener = new MusicErrorListener();
        mediaPlayer.setOnErrorListener(mMusicErrorListener);

        mMusicSeekCompleteListener = new MusicSeekCompleteListener();
        mediaPlayer.setOnSeekCompleteListener(mMusicSeekCompleteListener);
    }

    private String playFile = null;
    private int playFileFlag = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The return value 1 equals START_STICKY, so after the process is killed the system may
        // restart the service with a null intent. That case skips loading a source.
        if (intent != null) {
            try {
                playFile = intent.getStringExtra("file_path");
                playFileFlag = intent.getIntExtra("file_flag", 0);
            } catch (Exception e) {
                System.err.print("播放音乐资源出错。。。。");
                error("播放音乐资源出错。。。。");
                e.printStackTrace();
            }

            // Runs even when reading the extras failed, using whatever playFile and playFileFlag
            // held before.
            iniMediaPlayerFile(playFile, playFileFlag);
        }

        return YES;
    }

    private void error(String msg) {
        if (this.mOnMusicListener != null) {
            this.mOnMusicListener.onError(msg);
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both objects are discarded and play() builds
     * new ones.
     */
    private void closeTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        if (null != mTimer) {
            mTimer.cancel();
        }

        mTimerTask = null;
        mTimer = null;
    }

    public void toggle() {
        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }

        // start() is only called when not already playing, but onPlay and the timer restart happen
        // in either case.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }

        mIsPlay = true;
        // 回调 开始播放回调函数
        if (mOnMusicListener != null) {
            mOnMusicListener.onPlay();
        }

        // 创建定时器
        closeTimer();
        // The earlier timer was closed just above, so at most one ticking thread exists. The first
        // tick fires immediately, then one every 1000 ms.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isChanging) {
                    return;
                }

                if (!mIsPlay) {
                    return;
                }

                if (mOnMusicListener == null) {
                    return;
                }

                // Read once into a local because closeMedia may set the field to null on the main
                // thread between this check and the calls below.
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    return;
                }

                // 传递当前播放的时间
                mOnMusicListener.onProgress(player.getCurrentPosition());
                // Example: on a 5000 ms track, the tick that reads 5000 still sends
                // onProgress(5000), then sets isChanging so later ticks return early until
                // completion clears it.
                if (player.getCurrentPosition() >= player.getDuration()) {
                    isChanging = true;
                }
            }
        };

        // 每1秒更新UI
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        // The timer is not closed here. Ticks keep firing but return early while mIsPlay is false,
        // and the next play() replaces the timer.
        mIsPlay = false;
        // 停止回调
        if (mOnMusicListener != null) {
            mOnMusicListener.onStop();
        }
    }

    public void rewind(int time) {
        if (mediaPlayer == null) {
            return;
        }

        isChanging = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 the seek lands on the sync frame at or before the target.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - time, MediaPlayer.SEEK_PREVIOUS_SYNC);
        } else {
            int currentPosition = mediaPlayer.getCurrentPosition() - time;
            // Older versions clamp at zero: position 3000 with time 5000 gives -2000, so the seek
            // goes to 0.
            mediaPlayer.seekTo(Math.max(currentPosition, 0));
        }
    }

    public void forward(int time) {
        if (mediaPlayer == null) {
            return;
        }

        isChanging = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Lands on the sync frame at or after the target. The clamp below only changes the
            // result for a negative time; targets past the end are passed to MediaPlayer as they
            // are.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + time, MediaPlayer.SEEK_NEXT_SYNC);
        } else {
            int currentPosition = mediaPlayer.getCurrentPosition() + time;
            mediaPlayer.seekTo(Math.max(currentPosition, 0));
        }
    }

    public void seekTo(int positionMs) {
        if (mediaPlayer == null) {
            return;
        }

        isChanging = true;
        // Uses the one-argument seek on every version, clamped at zero, so -500 becomes 0.
        mediaPlayer.seekTo(Math.max(positionMs, 0));
    }

    public void seek2(int positionMs) {
        if (mediaPlayer == null) {
            return;
        }

        isChanging = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_NEXT_SYNC);
        } else {
            mediaPlayer.seekTo(Math.max(positionMs, 0));
        }
    }

    public void reset() {
        if (mediaPlayer == null) {
            return;
        }

        // Returns the player to the idle state and drops its data source. A new source must be set
        // and prepared before play works again.
        mediaPlayer.reset();
    }

    public void closeMedia() {
        if (mediaPlayer != null) {
            try {
                // stop() throws IllegalStateException in states such as idle or error, so it is
                // caught and the teardown still reaches reset and release.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = null;
    }

    public void prepare() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            // Synchronous: blocks the calling thread until the source is ready. Only IOException
            // is handled here; an IllegalStateException, for example when no source was set, goes
            // to the caller.
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.reset();
            error("设置资源，准备阶段出错");
            e.printStackTrace();
        }
    }

    private void iniMediaPlayerFile(String playFile, int flag) {
        try {
            // 资源地址为空
            if (TextUtils.isEmpty(playFile)) {
                error("未获取到资源");
                return;
            }

            // Reset first so setDataSource is legal even when a source was set before.
            mediaPlayer.reset();
            // 根据播放的资源是一个网络资源还是正常的本地资源来区分.设置相应的资源
            if (1 == flag) {
                // 从uri中获取，唯一的一个资源标记符
                Uri playUri = Uri.parse(playFile);
                // Flag 1 treats the string as a URI resolved with the service's context; any other
                // flag passes it to MediaPlayer as a plain path string.
                mediaPlayer.setDataSource(getBaseContext(), playUri);
            } else {
                mediaPlayer.setDataSource(playFile);
            }
            // 初始化完成
            if (mOnMusicListener != null) {
                // onInit only means the source is set; prepare has not run yet.
                mOnMusicListener.onInit();
            }
        } catch (Exception e) {
            error("设置资源，准备阶段出错");
            e.printStackTrace();
        }
    }

    /**
     * @Description Prepared事件的监听器
     */
    private class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // In milliseconds. MediaPlayer gives -1 when the length is unknown, as with some
            // streams.
            long duration = mediaPlayer.getDuration();

            if (mOnMusicListener != null) {
                mOnMusicListener.onDuration(duration);
            }
        }
    }

    /**
     * @Description Completion事件的监听器
     */
    private class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Stopping the timer and clearing isChanging lets the next play() report progress
            // again from its first tick.
            closeTimer();
            isChanging = false;
            if (mOnMusicListener != null) {
                mOnMusicListener.onCompletion();
            }
        }
    }

    /**
     * @Description Err事件的监听器
     */
    private class MusicErrorListener implements MediaPlayer.OnErrorListener {
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.e("tag", "播放错误监听");
            // The player is reset to idle before the error is reported, so a new source must be
            // set and prepared before playback can resume.
            mediaPlayer.reset();
            error("播放错误");

            return false;
        }
    }

    /**
     * @Description SeekComplete事件的监听器
     */
    private class MusicSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            isChanging = false;
        }
    }
}

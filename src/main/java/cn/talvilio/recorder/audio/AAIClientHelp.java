/*
 * Wraps the AAI speech-recognition client to record from the microphone, show live transcription
 * and save the audio. initAAIClient builds the client and a main-thread Handler once; startRecord
 * then opens or reuses a database record and starts recognition on a worker thread. SDK callbacks
 * advance the state, queue PCM writes on a single-thread executor and post text and state to the
 * callback on the main thread. saveCacheRecodeFile, queued behind those writes, closes the stream,
 * turns the PCM cache into WAV and copies it to the recordings folder.
 */
package cn.talvilio.recorder.audio;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.TagTimeHistory;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.log.AAILogger;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 腾讯云语音识别工具类
 */
public class AAIClientHelp {
    private String TAG = this.getClass().getName();
    private AAIClientCallBack mCallBack;
    private AAIClient aaiClient;
    private Context mContext;
    private Handler handler;
    /**
     * Open PCM cache stream; null means onStartRecord opens a new one, which startRecord forces
     * for a fresh record.
     */
    private DataOutputStream dataOutputStream;
    /**
     * Single-threaded and created in onStartRecord, so PCM writes and the save task run one at a
     * time in submit order.
     */
    private ExecutorService mExecutorService;
    /**
     * Database row of the file being recorded, used by text updates, tags, save and clearAllCache.
     */
    private RecodeFile mRecodeFile;

    /**
     * 是否保存录音文件
     */
    private boolean isSaveAudioRecordFiles = true;
    boolean isCompress = true;
    /**
     * Text from earlier finished sessions; prefixed to live results and extended in onSuccess.
     */
    String mRecordLastText = "";
    private List<TagTimeHistory> mHistoryList = new ArrayList<>();
    /**
     * 录音状态  0没有开始，1开始录音，2暂停录音，3录音文件已保存，4没有可保存的录音，5录音文件保存失败
     */
    int audioRecordState = AAIClientConstant.AUDIO_STATE_DEFAULT;

    /**
     * The callback is replaced on every call, but the client, cache clearing and Handler are set
     * up only while no client exists, such as before the first call or after onDestroy.
     */
    public void initAAIClient(Context context, AAIClientCallBack callBack) {
        mCallBack = callBack;
        if (aaiClient == null) {
            mContext = context;
            WavCacheUtils.INSTANCE.clearPcmCache();
            int appid = 0;
            int projectId = 0;
            String secretKey = "YOUR_SECRET_KEY";
            String secretId = "YOUR_SECRET_ID";
            aaiClient = new AAIClient(mContext, appid, projectId, secretId, new LocalCredentialProvider(secretKey));
            // Made before setAudioRecordState below, which posts through it; on the main looper,
            // posted callbacks run on the UI thread.
            handler = new Handler(mContext.getMainLooper());
            setAudioRecordState(AAIClientConstant.AUDIO_STATE_DEFAULT);
        }
    }


    public void pauseRecord() {
        if (aaiClient == null) {
            return;
        }
        // Acts only while recording; the stop runs on its own thread, and the pause state is set
        // later by onStopRecord, not here.
        if (getAudioRecordState() == AAIClientConstant.AUDIO_STATE_RECORDING) { // 当录音开始状态下
            new Thread(() -> {
                if (aaiClient != null) {
                    aaiClient.stopAudioRecognize();
                }
            }).start();
        }


    }

    /**
     * 开始识别
     */

    public void startRecord(String engineModelType) {
        if (aaiClient == null) {
            return;
        }
        // Sequence numbers restart with each recognition task, so old entries are dropped; their
        // text has been moved into mRecordLastText if onSuccess ran.
        resMap.clear();

        // A new file and database row are made only from state 0 or after a save (state 3).
        // Resuming from pause keeps appending to the same record.
        if (getAudioRecordState() == AAIClientConstant.AUDIO_STATE_DEFAULT || getAudioRecordState() == AAIClientConstant.AUDIO_STATE_COMPLETE) {  // 是否是没有开始录音
            // Cleared so onStartRecord opens a new PCM stream for the new file.
            dataOutputStream = null;
            mRecodeFile = createRecodeFileData();  // 创建一个pcm数据保存文件
            mCallBack.onCreatePCMCache(mRecodeFile);
        }

        if (aaiClient != null) {
            // Ends any running task before a new one starts; the result is only logged.
            boolean taskExist = aaiClient.cancelAudioRecognize();
            AAILogger.info(TAG, "taskExist=" + taskExist);
        }

        /**
         * 识别请求参数
         */
        AudioRecognizeRequest audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(new AudioRecordDataSource(isSaveAudioRecordFiles))
                .setEngineModelType(engineModelType)
                .setFilterDirty(1)
                .setFilterModal(0)
                .setFilterPunc(0)
                .setConvert_num_mode(1)
                .setNeedvad(1)
                .setWordInfo(1)
                .build();
        /**
         * 配置识别控制参数
         */
        AudioRecognizeConfiguration audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .setSilentDetectTimeOutAutoStop(true)
                .audioFlowSilenceTimeOut(5000)
                .minVolumeCallbackTime(80)
                .isCompress(isCompress)
                .build();

        new Thread(() -> {
            aaiClient.startAudioRecognize(audioRecognizeRequest, audioRecognizeResultlistener, audioRecognizeStateListener, audioRecognizeConfiguration);
        }).start();


    }


    private RecodeFile createRecodeFileData() {
        // One name serves as the PCM cache file name, both name fields of the row and later the
        // WAV file name.
        String sName = AudioRecoderTools.getInstance(mContext).fileNameTimes("转文字");

        WavCacheUtils.INSTANCE.setFileCacheName(sName + ".pcm");   //创建一个新的pcm缓存
        //创建新的pcm转文字缓存
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(null, sName, sName,
                WavCacheUtils.INSTANCE.getPCM_DIR(), 0, "00:00", 0, "", "pcm",
                true, "", true);

        return recodeFile;


    }


    /**
     * With {"0"→"hi", "1"→"there"} the result is "hi\r\nthere\r\n"; an empty map gives an empty
     * string.
     */
    private String buildMessage(Map<String, String> res) {
        StringBuffer sBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : res.entrySet()) {
            sBuffer.append(entry.getValue() + "\r\n");
        }
        return sBuffer.toString();
    }

    /**
     * Keyed by sequence number as text; insertion order keeps lines in arrival order, and a
     * repeated key replaces its text in place.
     */
    private LinkedHashMap<String, String> resMap = new LinkedHashMap<>();

    private final AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener() {
        @Override
        public void onStartRecord(AudioRecognizeRequest request) {  // 开始录音的回调
            AAILogger.info(TAG, "onStartRecord..");
            setAudioRecordState(AAIClientConstant.AUDIO_STATE_RECORDING);
            /**
             * 创建pcm缓存的输出流
             */
            if (isSaveAudioRecordFiles && dataOutputStream == null) {
                if (mExecutorService == null) {
                    // Made once and kept, so every later write and the save task share one queue.
                    mExecutorService = Executors.newSingleThreadExecutor();
                }
                // Reached only when no stream is open, so resuming after a pause keeps appending
                // to the same PCM file.
                dataOutputStream = WavCacheUtils.INSTANCE.creatPcmCache();
            }
        }

        @Override
        public void onStopRecord(AudioRecognizeRequest request) {
            AAILogger.info(TAG, "onStopRecord..");
            setAudioRecordState(AAIClientConstant.AUDIO_STATE_PAUSE);
            if (isSaveAudioRecordFiles) {
                mExecutorService.execute(() -> {});
            }
        }

        @Override
        public void onNextAudioData(short[] audioDatas, final int readBufferLength) {
            if (isSaveAudioRecordFiles && dataOutputStream != null) {
                // Queued rather than written here, so disk writes leave the audio callback thread
                // and keep buffer order.
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        WavCache.savePcmData(dataOutputStream, audioDatas, readBufferLength);
                    }
                });
            }
        }


        @Override
        public void onSilentDetectTimeOut() {
            Log.d(TAG, "onSilentDetectTimeOut: ");
        }

        @Override
        public void onVoiceVolume(AudioRecognizeRequest request, int volume) {
            AAILogger.info(TAG, "onVoiceVolume..");
            // Posted so the callback runs on the main thread.
            handler.post(() -> mCallBack.onVoiceVolume(volume));
        }
    };

    private final AudioRecognizeResultListener audioRecognizeResultlistener = new AudioRecognizeResultListener() {

        @Override
        public void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int sliceSeq) {
            // A repeated sliceSeq overwrites its earlier text in place.
            resMap.put(String.valueOf(sliceSeq), result.getText());
            String localMsg = buildMessage(resMap);
            handler.post(() -> {
                // The full text so far is both saved to the row and previewed; mRecordLastText is
                // read when the post runs on the main thread.
                if (mRecodeFile != null) {
                    RecodeFileUtil.getInstance().updateTransfer(mRecodeFile.getId(), mRecordLastText + localMsg);
                }
                mCallBack.onRecordPreViewText(mRecordLastText + localMsg);
            });
        }

        @Override
        public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq) {
            AAILogger.info(TAG, "语音流on segment success");
            AAILogger.info(TAG, "语音流" + "segment seq =" + seq + "voiceid =" + result.getVoiceId() + "result = " + result.getText() +
                    "startTime =" + result.getStartTime() + "endTime = " + result.getEndTime());
            AAILogger.info(TAG, "语音流" + "segment success..   ResultJson =" + result.getResultJson());
            // Stored in the same map, so later slices and onSuccess include it; localMsg here only
            // feeds the log, and the callback gets this segment alone.
            resMap.put(String.valueOf(seq), result.getText());
            String localMsg = buildMessage(resMap);
            AAILogger.info(TAG, "语音流segment msg=" + localMsg);
            handler.post(() -> {
                mCallBack.onRecordSaveText(result.getText());
            });

        }

        @Override
        public void onSuccess(AudioRecognizeRequest request, String result) {
            // On the main thread, the current map text is appended to mRecordLastText; "a\r\n"
            // plus {"0"→"b"} becomes "a\r\nb\r\n", which survives the resMap clear in the next
            // startRecord.
            handler.post(() -> {
                String text = buildMessage(resMap);
                mRecordLastText += text;
                mCallBack.onRecordLastText(text);// 录音结束时，最后的转化文字
            });

            AAILogger.info(TAG, "识别结束, onSuccess..");
            AAILogger.info(TAG, "识别结束, result = " + result);
        }

        @Override
        public void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response) {
            if (response != null) {
                AAILogger.info(TAG, "onFailure response.. :" + response);
            }

            if (clientException != null) {
                AAILogger.info(TAG, "onFailure..:" + clientException);
            }

            if (serverException != null) {
                AAILogger.info(TAG, "onFailure..:" + serverException);
            }

            // Failures are only logged; the recording state is not changed here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (clientException != null) {
                        AAILogger.info(TAG, "识别状态：" + "失败" + ",  " + clientException);
                    }
                }
            });
        }
    };

    public int getAudioRecordState() {
        return audioRecordState;
    }

    public void setAudioRecordState(int audioRecordState) {
        // The field changes at once but the callback is posted, so it sees the state later on the
        // main thread; the Handler must exist whenever a callback is set, and this is also called
        // from the executor thread.
        this.audioRecordState = audioRecordState;
        if (mCallBack != null) {
            handler.post(() -> mCallBack.onRecordState(audioRecordState));

        }
    }

    public void clearAllCache() {
        if (mRecodeFile != null) {
            RecodeFileUtil.getInstance().deleteById(mRecodeFile.getId()); //删除数据库中的当前记录
        }
        //清除所有的缓存
        WavCacheUtils.INSTANCE.clearPcmCache();
    }

    /**
     * 保存当前录音
     */
    public void saveCacheRecodeFile() {

        if (mRecodeFile == null) {
            // With no record there is nothing to save, so the error state is reported at once.
            setAudioRecordState(AAIClientConstant.AUDIO_STATE_ERROR);
            return;
        }
        // Queued behind pending PCM writes, so the stream closes only after the last buffer is
        // written; needs the executor, which exists once a recording has started.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                WavCache.closeDataOutputStream(dataOutputStream);  // 停止流农保存
                WavCache.makePCMFileToWAVFile(mRecodeFile.getPath(), mRecodeFile.getName() + ".pcm");

                // The WAV is expected beside the PCM file, under the record's path with the same
                // base name.
                String key = mRecodeFile.getPath() + "/" + mRecodeFile.getName() + ".wav";
                boolean isFile = FileUtils.isFileExists(key);
                if (isFile) {
                    //将wav文件保存到录音目录下

                    String fileName = mRecodeFile.getName() + ".wav";
                    //将cache下文件复制到录音目录
                    String targetPath = AudioRecoderTools.getInstance(null).filePathRoot("recode_voice");
                    String newFileKey = targetPath + "/" + fileName;
                    boolean targetFile = FileUtils.copy(key, newFileKey);
                    if (targetFile) {
                        RecodeFileUtil.getInstance().upDataRecodeFileData(mRecodeFile, fileName, "wav");
                        // The complete state makes the next startRecord create a new record
                        // instead of appending to this one.
                        setAudioRecordState(AAIClientConstant.AUDIO_STATE_COMPLETE);
                    } else {
                        setAudioRecordState(AAIClientConstant.AUDIO_STATE_PCM_TO_WAV_ERROR);
                    }
                } else {
                    setAudioRecordState(AAIClientConstant.AUDIO_STATE_PCM_TO_WAV_ERROR);
                }


            }
        });
    }

    /**
     * 添加标记时间
     */
    public void addTagTime(long currentTime) {
        // Each tag's id is the list size before adding, giving 0, 1, 2 and so on; the whole list
        // is saved as JSON every time, and a record must exist.
        mHistoryList.add(new TagTimeHistory(mHistoryList.size(), currentTime));
        RecodeFileUtil.getInstance().updateTagTimeRecord(mRecodeFile.getId(), new Gson().toJson(mHistoryList));
    }

    /**
     * 释放服务
     */
    public void onDestroy() {
        if (aaiClient != null) {
            aaiClient.stopAudioRecognize();
            aaiClient.release();
            aaiClient = null;
        }
        if (mExecutorService != null) {
            // shutdown still runs writes already queued but refuses new tasks.
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        if (dataOutputStream != null) {
            WavCache.closeDataOutputStream(dataOutputStream);
            dataOutputStream = null;
        }
    }


    /**
     * 设置上次录音结束时保存的文案
     */
    public void setRecordLastText(String lastText) {
        // Becomes the prefix for later live text and is saved to the current record at once, if
        // there is one.
        mRecordLastText = lastText;
        if (mRecodeFile != null) {
            RecodeFileUtil.getInstance().updateTransfer(mRecodeFile.getId(), mRecordLastText);
        }


    }
}

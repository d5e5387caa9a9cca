/*
 * Stores and pages recording metadata (RecodeFile rows) through the DaoSession, behind a lazily
 * created singleton. Every method first takes the session from App.getDaoSession() if the shared
 * daoSession field is still null, so callers need no setup step. Most update methods load a row
 * with findRecodeFileById, change one or a few fields and write it back, returning null or nothing
 * when no row has that id. upDataRecodeFileData reads duration and size from the audio file on
 * disk, saves them through updateAudioCache and then clears the PCM cache.
 */
package cn.talvilio.recorder.db;

import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.audio.WavCacheUtils;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class RecodeFileUtil {
    private RecodeFileUtil() {
    }

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RecodeFileUtil instance;

    /**
     * Shared by all methods and filled on first use by whichever method runs first.
     */
    DaoSession daoSession = null;

    public static RecodeFileUtil getInstance() {
        if (instance == null) {
            instance = new RecodeFileUtil();
        }
        return instance;
    }

    public long getCount(){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        return daoSession.getRecodeFileDao().count();
    }

    public List<RecodeFile> query(){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        // Returns the five rows with the highest ids, newest first; this page size differs from
        // the 8 used by query(int) and getItemCount.
        return daoSession.getRecodeFileDao().queryBuilder().orderDesc(RecodeFileDao.Properties.Id).offset(0).limit(5).list();
    }
    public List<RecodeFile> query(int offset){
        // Pages are numbered from 1: page 1 starts at row 0, and page 3 skips 16 rows and returns
        // rows 17 to 24 in descending id order.
        offset = offset-1;
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        return daoSession.getRecodeFileDao().queryBuilder().orderDesc(RecodeFileDao.Properties.Id).offset(offset* 8).limit(8).list();
    }

    /**
     * Counts pages of 8 rows, rounding up: 17 rows give 17 % 8 = 1 and 17 / 8 = 2, so 3 pages; 16
     * rows give 2; an empty table gives 0.
     */
    public int getItemCount(){
        long count = RecodeFileUtil.getInstance().getCount();
        int surplus = (int) (count % 8);
        // The cast applies to count before the division, so this relies on the row count fitting
        // in an int.
        int mode = (int) count / 8;
        return surplus == 0 ? mode : mode + 1;
    }

    /**
     * Passes a null tag record, so a new row gets no tag and an existing row keeps the tag it
     * already has.
     */
    public RecodeFile insert(Long id, String name, String displayName, String cachePath, long numbDuration, String duration, long numbSize, String size, String format,
                             boolean isTransferred, String content,boolean isInner){
        return insert(id, name, displayName, cachePath, numbDuration, duration, numbSize, size, format, isTransferred, content,isInner, null);
    }
    /**
     * A null id inserts a new row; a non-null id overwrites every given field of that existing
     * row, or returns null if the row is gone.
     */
    public RecodeFile insert(Long id, String name, String displayName, String cachePath, long numbDuration, String duration, long numbSize, String size, String format,
                             boolean isTransferred, String content, boolean isInner, String tagTimeRecord){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile;
        if (id == null){
            recodeFile = new RecodeFile();
            recodeFile.setName(name);
            recodeFile.setDisplayName(displayName);
            recodeFile.setPath(cachePath);
            recodeFile.setNumbDuration(numbDuration);
            recodeFile.setDuration(duration);
            recodeFile.setSize(size);
            recodeFile.setNumbSize(numbSize);
            recodeFile.setFormat(format);
            recodeFile.setIsTransferred(isTransferred);
            recodeFile.setIsInner(isInner);
            recodeFile.setContent(content);

            // The tag is set only when given, which lets the overload above leave an existing tag
            // untouched.
            if (tagTimeRecord != null){
                recodeFile.setTagTimeRecord(tagTimeRecord);
            }

            daoSession.getRecodeFileDao().insert(recodeFile);
        }else {
            recodeFile = findRecodeFileById(id);
            if (recodeFile == null){
                return null;
            }
            recodeFile.setName(name);
            recodeFile.setDisplayName(displayName);
            recodeFile.setPath(cachePath);
            recodeFile.setNumbDuration(numbDuration);
            recodeFile.setDuration(duration);
            recodeFile.setSize(size);
            recodeFile.setNumbSize(numbSize);
            recodeFile.setFormat(format);
            recodeFile.setIsTransferred(isTransferred);
            recodeFile.setIsInner(isInner);
            recodeFile.setContent(content);


            if (tagTimeRecord != null){
                recodeFile.setTagTimeRecord(tagTimeRecord);
            }

            daoSession.getRecodeFileDao().update(recodeFile);
        }
        return recodeFile;
    }

    /**
     * When isFirst is true, displayName is also copied into name, so the two start out equal.
     */
    public RecodeFile update(Long id,String displayName,boolean isFirst){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        // findRecodeFileById takes a primitive long, so the id passed here must not be null.
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null){
            return null;
        }
        if (isFirst){
            recodeFile.setName(displayName);
        }
        recodeFile.setDisplayName(displayName);
        daoSession.getRecodeFileDao().update(recodeFile);

        return recodeFile;
    }

    /**
     * Stores the result text and marks the row transferred in one update.
     */
    public RecodeFile updateTransfer(Long id,String content){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null){
            return null;
        }
        recodeFile.setContent(content);
        recodeFile.setIsTransferred(true);
        daoSession.getRecodeFileDao().update(recodeFile);

        return recodeFile;
    }

    public RecodeFile updateTagTimeRecord(Long id,String handleJson){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null){
            return null;
        }
        recodeFile.setTagTimeRecord(handleJson);
        daoSession.getRecodeFileDao().update(recodeFile);

        return recodeFile;
    }

    public RecodeFile updateRecognizeFileId(Long id,String recognizedFileId){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null){
            return null;
        }
        recodeFile.setRecognizedFileId(recognizedFileId);
        daoSession.getRecodeFileDao().update(recodeFile);

        return recodeFile;
    }

    public void updateIsFreeTransfer(Long id, int isFree){
        Log.e("tag", "id ------" + id);
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        // Returns early because findRecodeFileById takes a primitive long and cannot accept null.
        if(id==null){
            return;
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if(recodeFile!=null){
            recodeFile.setIsFree(isFree);
            daoSession.getRecodeFileDao().update(recodeFile);
        }

    }

    public void updateIsFreeTryTransfer(Long id, int isFreeTry){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        if(id==null){
            return;
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if(recodeFile!=null){
            recodeFile.setIsFreeTry(isFreeTry);
            daoSession.getRecodeFileDao().update(recodeFile);
        }

    }

    public RecodeFile updateDuration(Long id,String duration) {
        Log.e("tag", "id ------" + id);
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null) {
            return null;
        }
        recodeFile.setDuration(duration);
        daoSession.getRecodeFileDao().update(recodeFile);

        return recodeFile;
    }

    public void updateAudioEngine(Long id, String engineType) {
        Log.e("tag", "id ------" + id);
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        RecodeFile recodeFile = findRecodeFileById(id);
        if (recodeFile == null) {
            return;
        }
        recodeFile.setEngineType(engineType);
        daoSession.getRecodeFileDao().update(recodeFile);
    }

    /**
     * Writes every field the caller has set on the entity, without reloading it first.
     */
    public void updateAudioCache(RecodeFile recodeFile) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        daoSession.getRecodeFileDao().update(recodeFile);
    }

    public void deleteById(Long id){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        daoSession.getRecodeFileDao().deleteByKey(id);
    }

    public void deleteAll(){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        daoSession.deleteAll(RecodeFile.class);
    }

    public List<RecodeFile> queryAll(){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        // Loads every row, newest first, and logs each name and id.
        List<RecodeFile> list = daoSession.queryBuilder(RecodeFile.class).orderDesc(RecodeFileDao.Properties.Id).list();
        if (list!=null){
            for (int i = 0;i<list.size();i++){
                Log.e("ccc", "name---->" + list.get(i).getName());
                Log.e("ccc", "id---->" + list.get(i).getId());
            }
        }
        Log.e("ccc", "name---->" + list);
        return list;
    }

    public List<RecodeFile> queryByName(String name){
        if (daoSession==null){
            daoSession = App.getDaoSession();
        }
        // The name is bound as a query parameter and must match exactly.
        String where = " where name = ?";
        List<RecodeFile> list = daoSession.queryRaw(RecodeFile.class,where,name);

        return list;
    }

    public RecodeFile findRecodeFileById(long id) {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        // unique() gives null when no row has this id; callers check for that.
        RecodeFile recodeFile = daoSession.queryBuilder(RecodeFile.class).where(RecodeFileDao.Properties.Id.eq(id)).unique();
        if (recodeFile != null) {
            Log.e("tag", "name---->" + recodeFile.getName());
            Log.e("tag", "id---->" + recodeFile.getId());
        }
        return recodeFile;
    }

    public void upDataRecodeFileData(RecodeFile recodeFile, String fileName, String format) {
        if(recodeFile==null){
            return;
        }
        // Resets the path to the recording root folder; the absolute path below is built from that
        // folder and fileName.
        recodeFile.setPath(AudioRecoderTools.getInstance(null).filePathRoot("recode_voice"));
        Long aLong = 0L;
        long spaceSize = 0;
        String spacedData = "";
        String recodeTime = "";

        String absolutePath = recodeFile.getPath() + "/" + fileName;
        if (!TextUtils.isEmpty(absolutePath)) {
            aLong = FileTools.getInstance().getAudieDuration(ActivityUtils.getTopActivity(), absolutePath);
            // If no duration is read, the formatted duration stays an empty string.
            if (aLong != null) {
                recodeTime = FileTools.getInstance().formatTime(aLong);
            }
            spaceSize = FileTools.getInstance().getFileSize(absolutePath);
            spacedData = FileTools.getInstance().formatFileSize(spaceSize);

        }

        recodeFile.setName(fileName);
        recodeFile.setNumbDuration(aLong);
        recodeFile.setDuration(recodeTime);
        recodeFile.setSize(spacedData);
        recodeFile.setNumbSize(spaceSize);
        recodeFile.setFormat(format);
        // Saves the recomputed fields before the PCM cache is cleared below.
        RecodeFileUtil.getInstance().updateAudioCache(recodeFile);

        WavCacheUtils.INSTANCE.clearPcmCache();
    }

}

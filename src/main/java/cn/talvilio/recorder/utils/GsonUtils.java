/*
 * Converts between JSON text and the lists the app stores, using one shared Gson; a Gson instance
 * may be used from any thread.
 */
package cn.talvilio.recorder.utils;

import cn.talvilio.recorder.entity.RecodeFileTimeEntity;
import cn.talvilio.recorder.entity.RecognizeContentEntity;
import cn.talvilio.recorder.entity.TagTimeHistory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON lists stored in RecodeFile (tags, timed transcript) and the recognizer's content, read and
 * written with Gson's default field naming.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static List<TagTimeHistory> gsonToListTagTimeRecord(String json) {
        // The TypeToken keeps the element type, so entries come back as TagTimeHistory objects and
        // not as maps; a null string gives null.
        return gson.fromJson(json, new TypeToken<List<TagTimeHistory>>() {
        }.getType());
    }

    public static List<RecodeFileTimeEntity> gsonToListRecodeFileTimeEntity(String json) {
        return gson.fromJson(json, new TypeToken<List<RecodeFileTimeEntity>>() {
        }.getType());
    }

    public static List<RecognizeContentEntity> gsonToListRecognizeContentEntity(String json) {
        return gson.fromJson(json, new TypeToken<List<RecognizeContentEntity>>() {
        }.getType());
    }

    /**
     * The inverse of the readers: a list written here reads back with the matching method.
     */
    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}

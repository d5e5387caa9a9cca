/*
 * Turns the engine entries into their names once, at construction and in list order, so row i of
 * SelectConvertTypeAdapter stands for engineTypes.get(i). Later changes to engineTypes are not
 * seen.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;

import cn.talvilio.recorder.constant.EngineTypeAudioFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognition engine list: SelectConvertTypeAdapter over the engines' display names.
 */
public class AudioFileEnginTypeAdapter extends SelectConvertTypeAdapter {
    public AudioFileEnginTypeAdapter(Context context, List<EngineTypeAudioFile> engineTypes) {
        super(context, names(engineTypes));
    }

    private static List<String> names(List<EngineTypeAudioFile> engineTypes) {
        List<String> names = new ArrayList<>();
        for (EngineTypeAudioFile type : engineTypes) names.add(type.getName());
        return names;
    }
}

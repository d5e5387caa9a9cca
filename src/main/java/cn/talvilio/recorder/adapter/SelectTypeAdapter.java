package cn.talvilio.recorder.adapter;

import android.content.Context;

import java.util.List;

/**
 * Text category list (translate page): SelectConvertTypeAdapter's single-choice rows.
 */
public class SelectTypeAdapter extends SelectConvertTypeAdapter {
    public SelectTypeAdapter(Context context, List<String> reportList) {
        super(context, reportList);
    }
}

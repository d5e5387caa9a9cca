package cn.talvilio.recorder.adapter;

import android.content.Context;

import java.util.List;

/**
 * Export type list (share/export pages): SelectConvertTypeAdapter's single-choice rows.
 */
public class SelectExportTypeAdapter extends SelectConvertTypeAdapter {
    public SelectExportTypeAdapter(Context context, List<String> reportList) {
        super(context, reportList);
    }
}

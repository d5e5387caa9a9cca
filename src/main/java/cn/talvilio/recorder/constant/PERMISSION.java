/*
 * Permission arrays passed as groups to permission requests.
 */
package cn.talvilio.recorder.constant;

import android.Manifest;

public class PERMISSION {
    /**
     * Recording asks for both microphone and storage access together.
     */
    public static final String[] permissions_recode = new String[]
            { Manifest.permission.RECORD_AUDIO,

                    Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    public static final String[] permissions_storage = new String[]
            {
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE};
}

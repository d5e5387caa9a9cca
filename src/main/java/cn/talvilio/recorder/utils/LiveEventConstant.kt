/*
 * Holds string keys for events passed between screens, here the import-cut event.
 */
package cn.talvilio.recorder.utils

object LiveEventConstant {
    /**
     * 导入完成，并选择【裁剪】
     */
    const val EVENT_IMPORT_CUT = "event_import_cut"

}

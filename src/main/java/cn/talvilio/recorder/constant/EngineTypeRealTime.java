/*
 * Maps display names to real-time engine codes. Some differ from EngineTypeAudioFile, such as
 * "粤语", which gives "16k_yue" here and "16k_ca" there, so the two enums are not interchangeable.
 */
package cn.talvilio.recorder.constant;

public enum EngineTypeRealTime {
    ZH("普通话","16k_zh"),
    EN("英语","16k_en"),
    CA("粤语","16k_yue"),
    SH_WUU("上海话","16k_zh_dialect"),
    ZH_TW("中文繁体","16k_zh-TW"),
    KO("韩语","16k_ko"),
    JA("日语","16k_ja"),
    TH("泰语","16k_th"),
    ZH_MEDICAL("医疗领域","16k_zh_medical"),
    ZH_EDU("中文教育","16k_zh_edu"),
    EN_EDU("英文教育","16k_en_edu"),
    ZH_COURT("法庭","16k_zh_court"),
    EN_GAME("英文游戏","16k_en_game");
    private int id;
    private String name;
    private String value;
    EngineTypeRealTime(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans values() for an exact display-name match and returns its code, or null if none
     * matches; name must be non-null.
     */
    public static String getEngineTypeValue(String name){
        for (EngineTypeRealTime value:values()){
            if(name.equals(value.getName())){
                return value.value;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }

    /**
     * Changes the shared constant for the whole process, and later lookups see the new name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Maps display names of recognition engines to engine type codes, for example "粤语" to "16k_ca".
 */
package cn.talvilio.recorder.constant;

public enum EngineTypeAudioFile {
    ZH("普通话","16k_zh"),
    EN("英语","16k_en"),
    CA("粤语","16k_ca"),
    JA("日语","16k_ja"),
    TH("泰语","16k_th"),
    ZH_MEDICAL("医疗领域","16k_zh_medical"),
    ZH_EDU("中文教育","16k_zh_edu"),
    EN_EDU("英文教育","16k_en_edu");
    private int id;
    private String name;
    private String value;
    EngineTypeAudioFile(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans values() in declaration order for an exact display-name match and returns its code, or
     * null if none matches. name must be non-null because it receives the equals call.
     */
    public static String getEngineTypeValue(String name){
        for (EngineTypeAudioFile value:values()){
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
     * Each enum constant is one shared instance, so setters change it for the whole process.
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

/*
 * Selectable languages, each with a Chinese display name, a short code and a drawable resource id.
 * AUTO comes first, with the code "auto". getLanguageValue maps a display name back to its code by
 * a linear scan, for example "英语" to "en".
 */
package cn.talvilio.recorder.constant;

import cn.talvilio.recorder.R;

public enum Language {
    AUTO("自动", "auto", R.drawable.lan_auto),
    ZH("中文", "zh", R.drawable.lan_zh),
    EN("英语", "en", R.drawable.lan_en),
    JP("日语", "jp", R.drawable.lan_jp),
    KOR("韩语", "kor", R.drawable.lan_kor),
    FRA("法语", "fra", R.drawable.lan_fra),
    SPA("西班牙语", "spa", R.drawable.lan_spa),
    TH("泰语", "th", R.drawable.lan_th),
    ARA("阿拉伯语", "ara", R.drawable.lan_ara),
    RU("俄语", "ru", R.drawable.lan_ru),
    PT("葡萄牙语", "pt", R.drawable.lan_pt),
    DE("德语", "de", R.drawable.lan_de),
    IT("意大利语", "it", R.drawable.lan_it),
    EL("希腊语", "el", R.drawable.lan_el),
    NL("荷兰语", "nl", R.drawable.lan_nl),
    PL("波兰语", "pl", R.drawable.lan_pl),
    BUL("保加利亚", "bul", R.drawable.lan_bul),
    EST("爱沙尼亚语", "est", R.drawable.lan_est),
    DAN("丹麦语", "dan", R.drawable.lan_dan),
    FIN("芬兰语", "fin", R.drawable.lan_fin),
    CS("捷克语", "cs", R.drawable.lan_cs),
    ROM("罗马尼亚语", "rom", R.drawable.lan_rom),
    SLO("斯洛文尼亚语", "slo", R.drawable.lan_slo),
    SWE("瑞典语", "swe", R.drawable.lan_swe),
    HU("匈牙利语", "hu", R.drawable.lan_hu),
    VIE("越南语", "vie", R.drawable.lan_vie);
    private String name;
    private String value;
    /**
     * Drawable resource id shown for this language.
     */
    private int resId;

    Language(String name, String value, int resId) {
        this.name = name;
        this.value = value;
        this.resId = resId;
    }

    /**
     * Only display names match, exactly and case-sensitively, so passing a code such as "en"
     * returns null, as does any unknown name. name must be non-null because it receives the equals
     * call.
     */
    public static String getLanguageValue(String name) {
        for (Language language : values()) {
            if (name.equals(language.getName())) {
                return language.getValue();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * Each constant is a single shared instance, so setters change it for the whole process and
     * every later lookup sees the change.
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

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

/*
 * Seven constants, ONE to SEVEN, each pairing a main drawable use_N with its use_N_sub drawable.
 */
package cn.talvilio.recorder.constant;

import cn.talvilio.recorder.R;

public enum GuidNormal {
    ONE(R.drawable.use_1,R.drawable.use_1_sub),
    TWO(R.drawable.use_2,R.drawable.use_2_sub),
    THREE(R.drawable.use_3,R.drawable.use_3_sub),
    FOUR(R.drawable.use_4,R.drawable.use_4_sub),
    FIVE(R.drawable.use_5,R.drawable.use_5_sub),
    SIX(R.drawable.use_6,R.drawable.use_6_sub),
    SEVEN(R.drawable.use_7,R.drawable.use_7_sub);
    /**
     * Despite the name, this holds a drawable resource id, not a file path.
     */
    private int mainImgPath;
    private int subImgPath;
    /**
     * values() returns the constants in declaration order, so ordinal() runs from 0 for ONE to 6
     * for SEVEN.
     */
    GuidNormal(int mainImgPath, int subImgPath) {
        this.mainImgPath = mainImgPath;
        this.subImgPath = subImgPath;
    }

    public int getMainImgPath() {
        return mainImgPath;
    }

    public void setMainImgPath(int mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    public int getSubImgPath() {
        return subImgPath;
    }

    public void setSubImgPath(int subImgPath) {
        this.subImgPath = subImgPath;
    }
}

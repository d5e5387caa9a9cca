/*
 * Represents one recording as mutable Serializable data: its file identity and location, duration
 * and size each as a display string and a numeric form, transcription state, pricing flags and a
 * list item type, plus an optional native ad view. Values come in either through the 18-argument
 * constructor or through the no-argument constructor followed by setters; feedAd and itemType are
 * outside the constructor and can only be set through their setters.
 */
package cn.talvilio.recorder.entity;

import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.Serializable;

import javax.annotation.Nullable;

/*
* 录音文件实体
*
* */
public class RecodeFile implements Serializable {
    /**
     * Fixed serialization version, so the class identity does not change with unrelated edits to
     * the class body.
     */
    private static final long serialVersionUID = 1L;
    private BaseAdNativeExpressView feedAd;
    /**
     * Boxed Long, so it is null after the no-argument constructor until setId is called.
     */
    private Long id;
    private String name;            //全名
    private String displayName;      //显示名
    private String path;            //路径
    private String duration;        //时长  需要格式化
    /**
     * Nothing in this class keeps the formatted strings and their numeric twins in step; each pair
     * must be updated together by the caller.
     */
    private long numbDuration;      //时长  上面数值的毫秒时长
    private String size;            //尺寸  需要格式化
    private long numbSize;           //尺寸  上面数值的尺寸
    private String format;            //格式
    private boolean isTransferred;    //是否已经转译
    private boolean isInner;        //是否属于内录的
    private String content;         //録音的内容
    private String recognizedFileId;//录音文件转译的Id
    /**
     * isFree, isFreeTry and isSelect are ints, not booleans, so callers fix which values count as
     * set; the class applies no mapping.
     */
    private int isFree;
    private int isFreeTry;
    @Nullable
    private String engineType;//语言转译类型
    private int isSelect;
    private String tagTimeRecord;
    /**
     * Defaults to 0 and is not part of either constructor, so it keeps 0 unless setItemType is
     * called.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }





    public BaseAdNativeExpressView getFeedAd() {
        return feedAd;
    }

    public void setFeedAd(BaseAdNativeExpressView feedAd) {
        this.feedAd = feedAd;
    }



    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getNumbDuration() {
        return this.numbDuration;
    }

    public void setNumbDuration(long numbDuration) {
        this.numbDuration = numbDuration;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getNumbSize() {
        return this.numbSize;
    }

    public void setNumbSize(long numbSize) {
        this.numbSize = numbSize;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean getIsTransferred() {
        return this.isTransferred;
    }

    public void setIsTransferred(boolean isTransferred) {
        this.isTransferred = isTransferred;
    }

    public boolean getIsInner() {
        return this.isInner;
    }

    public void setIsInner(boolean isInner) {
        this.isInner = isInner;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecognizedFileId() {
        return this.recognizedFileId;
    }

    public void setRecognizedFileId(String recognizedFileId) {
        this.recognizedFileId = recognizedFileId;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsFreeTry() {
        return this.isFreeTry;
    }

    public void setIsFreeTry(int isFreeTry) {
        this.isFreeTry = isFreeTry;
    }

    public String getEngineType() {
        return this.engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public int getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getTagTimeRecord() {
        return this.tagTimeRecord;
    }

    public void setTagTimeRecord(String tagTimeRecord) {
        this.tagTimeRecord = tagTimeRecord;
    }

    /**
     * Assigns every parameter to the field of the same name; since runs of parameters share a
     * type, such as the four Strings right after id, a call that swaps two of them compiles and
     * silently stores values in the wrong fields.
     */
    public RecodeFile(Long id, String name, String displayName, String path, String duration, long numbDuration, String size, long numbSize, String format, boolean isTransferred, boolean isInner, String content, String recognizedFileId, int isFree, int isFreeTry, String engineType, int isSelect, String tagTimeRecord) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.path = path;
        this.duration = duration;
        this.numbDuration = numbDuration;
        this.size = size;
        this.numbSize = numbSize;
        this.format = format;
        this.isTransferred = isTransferred;
        this.isInner = isInner;
        this.content = content;
        this.recognizedFileId = recognizedFileId;
        this.isFree = isFree;
        this.isFreeTry = isFreeTry;
        this.engineType = engineType;
        this.isSelect = isSelect;
        this.tagTimeRecord = tagTimeRecord;
    }

    /**
     * Leaves every reference field null, numbers at 0 and booleans false, for code that fills the
     * object through setters.
     */
    public RecodeFile() {
    }



}

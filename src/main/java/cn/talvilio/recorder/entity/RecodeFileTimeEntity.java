/*
 * Carries one piece of timed text with a start time, a nullable selection flag and a version
 * number, and moves it across Android Parcels. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same order: content, a presence byte with the optional start
 * time, a selection byte, then version.
 */
package cn.talvilio.recorder.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecodeFileTimeEntity implements Parcelable {

    private String content;
    private Long startTime;
    private Boolean select = false;
    private int version = 203;

    public RecodeFileTimeEntity(String content) {
        this.content = content;
        // -1 marks that no start time was given, which is distinct from null.
        this.startTime = -1L;
    }

    public RecodeFileTimeEntity(String content, Long startTime) {
        this.content = content;
        this.startTime = startTime;
    }

    protected RecodeFileTimeEntity(Parcel in) {
        content = in.readString();
        if (in.readByte() == 0) {
            startTime = null;
        } else {
            startTime = in.readLong();
        }
        // 0 = null, 1 = true, 2 = false
        byte tmpSelect = in.readByte();
        select = tmpSelect == 0 ? null : tmpSelect == 1;
        // Overwrites the 203 default with whatever version the sender wrote.
        version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        // A presence byte precedes the long; for startTime 1500 the writer emits byte 1 then 1500,
        // while null emits only byte 0.
        if (startTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startTime);
        }
        dest.writeByte((byte) (select == null ? 0 : select ? 1 : 2));
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<RecodeFileTimeEntity> CREATOR = new Creator<RecodeFileTimeEntity>() {
        @Override
        public RecodeFileTimeEntity createFromParcel(Parcel in) {
            return new RecodeFileTimeEntity(in);
        }

        @Override
        public RecodeFileTimeEntity[] newArray(int size) {
            return new RecodeFileTimeEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}

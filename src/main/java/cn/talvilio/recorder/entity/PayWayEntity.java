/*
 * Plain serializable bean for one payment option, so a list of them can travel in an Intent or
 * Bundle as a Serializable extra.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;

/**
 * One way to pay (id, name, icon URL).
 */
public class PayWayEntity implements Serializable {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

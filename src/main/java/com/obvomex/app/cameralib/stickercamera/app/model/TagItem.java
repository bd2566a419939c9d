package com.obvomex.app.cameralib.stickercamera.app.model;

import java.io.Serializable;

/**
 * A label placed on a photo; type 1 is a point of interest, and isLeft says which way it faces.
 */
public class TagItem implements Serializable {
    private long id;
    private int type;
    private String name;
    private boolean left = true;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }
}

/*
 * Plain holder of three strings with getters and setters; nothing validates them, so each may be
 * null until it is set.
 */
package com.rennerex.bdekii23977.viewbaidu.module.tuijian;

/**
 * One row of the recommend list.
 */
public class TuijianEntity {
    private String _id;
    private String name;
    private String contnet;

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContnet() {
        return contnet;
    }

    public void setContnet(String contnet) {
        this.contnet = contnet;
    }
}

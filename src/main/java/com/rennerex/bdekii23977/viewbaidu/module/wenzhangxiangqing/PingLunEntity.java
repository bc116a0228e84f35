/*
 * Holds one comment's title, text, number, phone model and a long id, all read and written through
 * plain accessors with no checks.
 */
package com.rennerex.bdekii23977.viewbaidu.module.wenzhangxiangqing;

/**
 * One comment. The field names are the JSON keys WenZhangActivity.createJson writes, so Gson reads
 * them back.
 */
public class PingLunEntity {
    private String title;
    private String contnet;
    /**
     * Gson matches keys to field names exactly, so this value travels under a capitalised key;
     * setNumber assigns it without this because the parameter name differs in case.
     */
    private String Number;
    private String phoneModel;
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContnet() {
        return contnet;
    }

    public void setContnet(String contnet) {
        this.contnet = contnet;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setId(long id) {
        this.id = id;
    }
}

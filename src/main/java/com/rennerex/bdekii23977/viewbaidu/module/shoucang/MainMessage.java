/*
 * Carries one int code through EventBus; a code never set reads 0.
 */
package com.rennerex.bdekii23977.viewbaidu.module.shoucang;

/**
 * EventBus message: 1 home tab selected, 2 and 3 an article closed, 6 exit.
 */
public class MainMessage {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

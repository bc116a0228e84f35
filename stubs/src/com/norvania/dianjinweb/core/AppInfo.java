// Stand-in for the offer-wall SDK's app entry: name, package and download state.
package com.norvania.dianjinweb.core;

public class AppInfo {
    public enum State { UPDATEABLE, DISPLAY, PAUSE, FAILED, DOWNLOADING, COMPLETED }

    public final String name;
    public final String packageName;
    public State state = State.DISPLAY;

    public AppInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}

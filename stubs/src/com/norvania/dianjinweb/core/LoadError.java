// Stand-in for the offer-wall SDK's load error: a message.
package com.norvania.dianjinweb.core;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}

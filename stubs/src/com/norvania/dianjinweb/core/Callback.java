// Stand-in for the offer-wall SDK's load callback.
package com.norvania.dianjinweb.core;

public interface Callback<T> {
    void onLoaded(T result);

    void onFailed(LoadError error);
}

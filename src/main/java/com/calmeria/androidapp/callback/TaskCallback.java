/*
 * Result callback for keyed tasks: onResult delivers data for the given key, and onError reports a
 * failure with the key alone.
 */
package com.calmeria.androidapp.callback;

public interface TaskCallback {
    void onResult(int key, Object data);

    void onError(int key);
}

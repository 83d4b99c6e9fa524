/*
 * Passes each received message string to the fragment's modifyPushId; an item that is not a String
 * fails the cast in call with ClassCastException.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MainMessageAction implements Action1 {
    private final Person_MainFragment fragment;

    MainMessageAction(Person_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleMessage((String) o);
    }

    public void handleMessage(String message) {
        fragment.modifyPushId(message);
    }
}

/*
 * Success handler for a request made by the person main fragment; handleBaseData takes no action
 * on the response and changes no state.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.BaseData;

import rx.functions.Action1;

class MainFragmentDataCallback implements Action1<BaseData>{

    final Person_MainFragment fragment;

    MainFragmentDataCallback(Person_MainFragment target) {
        fragment = target;
    }

    @Override
    public void call(BaseData baseData) {
        handleBaseData(baseData);
    }

    public void handleBaseData(BaseData baseData) {

    }
}

/*
 * A ViewModel that exposes one MutableLiveData string only as read-only LiveData. It starts with
 * no value, so observers are not called until something sets one.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MatchDetailViewModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public LiveData<String> getText() {
        return mText;
    }
}

package com.alvolio.util;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null, for a switchMap source that has nothing to load.
 */
public final class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}

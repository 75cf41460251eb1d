/*
 * MutableLiveData that adds nothing except a constructor seeding an initial value.
 */
package com.solvotix.common.component.base.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that also holds a value before anyone observes it.
 */
public class MutableValue<T> extends MutableLiveData<T> {

    public MutableValue() {
    }

    /**
     * The value is set on construction, so getValue returns it at once.
     */
    public MutableValue(T value) {
        super(value);
    }
}

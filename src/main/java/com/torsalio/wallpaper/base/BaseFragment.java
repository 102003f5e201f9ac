package com.torsalio.wallpaper.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the main tabs: a lazily loaded page (see BaseLazyLoadFragment) that is registered with
 * EventBus while it exists, like BaseActivity.
 */
public abstract class BaseFragment extends BaseLazyLoadFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
}

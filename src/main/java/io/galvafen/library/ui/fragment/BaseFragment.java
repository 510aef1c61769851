package io.galvafen.library.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

/**
 * Base of the app's fragments. Once the view exists, initView, initData and initListener run in
 * that order; the fragment is registered with EventHub while its view exists.
 */
public abstract class BaseFragment extends Fragment {
    public Logger logger = LoggerFactory.getLogger(getClass());

    /** Layout inflated by the default onCreateView; 0 when a subclass inflates its own binding. */
    public abstract int getLayoutResourceId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutResourceId();
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
        EventHub.register(this);
    }

    @Override
    public void onDestroyView() {
        EventHub.unregister(this);
        super.onDestroyView();
    }
}

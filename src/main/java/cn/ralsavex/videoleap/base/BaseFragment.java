/*
 * Keeps the Butter Knife binding alive only while the fragment's view exists. The binding is made
 * in onCreateView and released in onDestroyView, so each recreated view gets a fresh one.
 */
package cn.ralsavex.videoleap.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of both tabs: inflates the layout, binds its views, then init() and initData().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the view to the container itself.
        View view = inflater.inflate(provieResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone; a second unbind on the same
        // binder would throw.
        unbinder.unbind();
    }

    protected abstract int provieResourceID();

    protected abstract void init();

    protected abstract void initData();
}

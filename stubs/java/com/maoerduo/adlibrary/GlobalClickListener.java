// Stand-in for the ad library's click listener: hands each click to onViewClick.
package com.maoerduo.adlibrary;

import android.view.View;

public abstract class GlobalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View view);
}

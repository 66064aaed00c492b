/*
 * Shows the toolbar title in its own TextView, styled as AppCompat's toolbar title and added as a
 * child centred by gravity; setTitle and getTitle go to that view only.
 */
package com.prinevia.masterapp.utils;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A Toolbar that shows its title centred.
 */
public class CenterTitleToolbar extends Toolbar {
    private final TextView titleView;

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(getContext());
        titleView.setTextAppearance(getContext(), android.support.v7.appcompat.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's own setTitle is not called, so its built-in title stays empty and cannot show
        // beside this one.
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView.getText();
    }
}

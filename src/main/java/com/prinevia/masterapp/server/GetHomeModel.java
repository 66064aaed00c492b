package com.prinevia.masterapp.server;

import android.support.v4.app.Fragment;

/**
 * One navigation entry: its title, icon, whether it is selected, and the fragment it opens.
 */
public class GetHomeModel {
    private String title;
    private int icon;
    private boolean selected;
    private Fragment fragment;

    public GetHomeModel(String title, int icon, boolean selected, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.fragment = fragment;
    }
}

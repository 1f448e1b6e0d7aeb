package de.lorletec.view.viewpager2;

import android.view.View;

import app.callback.UserSettings2;

/**
 * Holds an item's position and its view.
 */
public abstract class ItemHolder {
    /**
     * Public and mutable. It is set only by the constructor here.
     */
    public int position;

    public View view;

    public ItemHolder(int position) {
        this.position = position;
    }

    /**
     * The view stays null until setView is called.
     */
    public void setView(View view) {
        this.view = view;
    }

    public void onRecycle() {

    }

    /**
     * override if this item should be marked as selected
     */
    public void onSelectionChanged(boolean selected) {

    }

    /**
     * override and bind settings
     */
    public void bindSettings(UserSettings2 settings) {

    }

    /**
     * override if you want to display different layouts
     */
    public int getViewType() {
        // Every holder reports type 0 unless a subclass overrides this.
        return 0;
    }
}

/*
 * One cell of the home button row. It holds its string resource and an id from
 * View.generateViewId, and its left and right focus targets stay View.NO_ID until set.
 */
package com.fenviro.android.tv.bean;

import android.view.View;

/** A function cell of the home button row, named by its string resource. */
public class Func {

    private final int resId;
    private final int id;
    private int nextFocusLeft = View.NO_ID;
    private int nextFocusRight = View.NO_ID;

    private Func(int resId) {
        this.resId = resId;
        // Every create call takes a new generated id, so two Funcs with the same resId still get
        // different ids.
        this.id = View.generateViewId();
    }

    public static Func create(int resId) {
        return new Func(resId);
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }

    public int getNextFocusLeft() {
        return nextFocusLeft;
    }

    public void setNextFocusLeft(int nextFocusLeft) {
        this.nextFocusLeft = nextFocusLeft;
    }

    public int getNextFocusRight() {
        return nextFocusRight;
    }

    public void setNextFocusRight(int nextFocusRight) {
        this.nextFocusRight = nextFocusRight;
    }
}

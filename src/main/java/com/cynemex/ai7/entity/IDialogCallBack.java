package com.cynemex.ai7.entity;

/** Answer of a dialog; txt is what the dialog hands back (may be empty). */
public interface IDialogCallBack {
    /**
     * Has a single method, so a lambda can implement it.
     */
    void ok(String txt);
}

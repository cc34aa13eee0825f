/*
 * Only onOpened and onClosed exist here; the library's listener also has onAnimationStart,
 * onAnimationEnd, onPreOpen and onPreClose.
 */
package com.github.aakira.expandablelayout;

/**
 * Stand-in for expandable-layout's listener (com.github.aakira:expandable-layout, which no registry
 * serves): told when an ExpandableLinearLayout has finished opening or closing.
 */
public interface ExpandableLayoutListener {
    void onOpened();

    void onClosed();
}

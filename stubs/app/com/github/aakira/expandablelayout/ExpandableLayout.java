/*
 * Only toggle is declared here; the library's interface also has expand, collapse and setExpanded.
 */
package com.github.aakira.expandablelayout;

/**
 * Stand-in for expandable-layout's ExpandableLayout (com.github.aakira:expandable-layout, which no
 * registry serves): a layout that opens and closes.
 */
public interface ExpandableLayout {
    void toggle();
}

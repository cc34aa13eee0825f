/*
 * Describes one home menu entry. HomeMenuAdapter reads its icon, title and productPosition, and
 * chooses what a tap does from webLink, then fragmentView, then pageLink.
 */
package com.mobile.oway.myapplication.flightV4.model;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public class HomeMenuData {
    private Drawable image;
    private String title;
    /**
     * A raw Class, used to build an explicit intent when the entry is neither a web link nor a
     * fragment.
     */
    private Class pageLink;
    private boolean webLink;
    Fragment fragmentView;
    private int productPosition;


    /**
     * Leaves object fields null, webLink false and productPosition 0; the setters fill them in
     * afterwards.
     */
    public HomeMenuData() {
    }



    public Fragment getFragmentView() {
        return fragmentView;
    }

    public Drawable getImage() {
        return image;
    }

    public Class getPageLink() {
        return pageLink;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWebLink() {
        return webLink;
    }

    public void setFragmentView(Fragment fragmentView) {
        this.fragmentView = fragmentView;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setPageLink(Class pageLink) {
        this.pageLink = pageLink;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebLink(boolean webLink) {
        this.webLink = webLink;
    }

    /**
     * Sets every field in one call. productPosition is the value the adapter compares with its
     * selected position.
     */
    public HomeMenuData(Drawable image, String title, Class pageLink, boolean webLink , Fragment fragmentView,int productPosition) {
        this.image = image;
        this.title = title;
        this.pageLink = pageLink;
        this.webLink = webLink;
        this.fragmentView = fragmentView;
        this.productPosition = productPosition;
    }
}

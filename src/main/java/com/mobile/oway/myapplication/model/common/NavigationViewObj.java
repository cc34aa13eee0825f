/*
 * Describes one entry: a name, an int image, an optional target Class, a web flag and URL, a
 * dialog flag, and optional lists of child and header rows. Each constructor sets a different
 * subset of fields. Anything a constructor skips stays at its default of 0, false or null until a
 * setter runs. ListChildData and ListHeaderData are static nested value types that the entry holds
 * by list reference.
 */
package com.mobile.oway.myapplication.model.common;

import java.util.ArrayList;

public class NavigationViewObj {
    private int image;
    private ArrayList<ListChildData> listChildData;
    private ArrayList<ListHeaderData> listHeaderData;
    private boolean isDialog;
    private boolean isWebView;
    private String name;
    private Class pageLink;
    private String webURL;

    /**
     * Leaves every field at its default: image 0, both flags false, everything else null.
     */
    public NavigationViewObj() {
    }

    /**
     * Sets only name and image; pageLink, webURL and both lists stay null, and both flags stay
     * false.
     */
    public NavigationViewObj(String name, int image) {
        this.name = name;
        this.image = image;
    }

    /**
     * Sets everything except isDialog and the two lists, so isDialog stays false.
     */
    public NavigationViewObj(String name, int image, Class pageLink, boolean isWebView, String webURL) {
        this.name = name;
        this.image = image;
        this.pageLink = pageLink;
        this.isWebView = isWebView;
        this.webURL = webURL;
    }

    /**
     * Leaves image at 0 and pageLink null, giving an entry defined only by its name, web flag and
     * URL.
     */
    public NavigationViewObj(String name, boolean isWebView, String webURL) {
        this.name = name;
        this.isWebView = isWebView;
        this.webURL = webURL;
    }

    /**
     * Same as the five-argument constructor plus isDialog; it is the only constructor that sets
     * the dialog flag.
     */
    public NavigationViewObj(String name, int image, Class pageLink, boolean isWebView, String webURL, boolean isDialog) {
        this.name = name;
        this.image = image;
        this.pageLink = pageLink;
        this.isWebView = isWebView;
        this.webURL = webURL;
        this.isDialog = isDialog;
    }

    public int getImage() {
        return this.image;
    }

    /**
     * Returns the list itself, not a copy. It is null unless setListChildData was called, since no
     * constructor fills it.
     */
    public ArrayList<ListChildData> getListChildData() {
        return this.listChildData;
    }

    public ArrayList<ListHeaderData> getListHeaderData() {
        return this.listHeaderData;
    }

    public String getName() {
        return this.name;
    }

    public Class getPageLink() {
        return this.pageLink;
    }

    public String getWebURL() {
        return this.webURL;
    }

    /**
     * The getter isDialog pairs with setDialog, so bean-style tools see a property named "dialog",
     * not "isDialog"; the same holds for isWebView and setWebView.
     */
    public boolean isDialog() {
        return this.isDialog;
    }

    public boolean isWebView() {
        return this.isWebView;
    }

    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setListChildData(ArrayList<ListChildData> listChildData) {
        this.listChildData = listChildData;
    }

    public void setListHeaderData(ArrayList<ListHeaderData> listHeaderData) {
        this.listHeaderData = listHeaderData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageLink(Class pageLink) {
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public void setWebView(boolean isWebView) {
        this.isWebView = isWebView;
    }

    /**
     * This is a static nested class, so it can be created without a NavigationViewObj instance.
     */
    public static class ListChildData {
        private int childImage;
        private String childName;
        /**
         * clickData and isWebLink are stored side by side; no code here checks one against the
         * other.
         */
        private String clickData;
        private boolean isWebLink;

        public ListChildData() {
        }

        public ListChildData(int childImage, String childName, String clickData, boolean isWebLink) {
            this.childImage = childImage;
            this.childName = childName;
            this.clickData = clickData;
            this.isWebLink = isWebLink;
        }

        public int getChildImage() {
            return this.childImage;
        }

        public String getChildName() {
            return this.childName;
        }

        public String getClickData() {
            return this.clickData;
        }

        public boolean isWebLink() {
            return this.isWebLink;
        }

        public void setChildImage(int childImage) {
            this.childImage = childImage;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setClickData(String clickData) {
            this.clickData = clickData;
        }

        public void setWebLink(boolean isWebLink) {
            this.isWebLink = isWebLink;
        }
    }

    public static class ListHeaderData {
        private String header;
        private int headerImage;

        /**
         * This is the only constructor, so code creating a ListHeaderData with new must supply
         * both the header and the image.
         */
        public ListHeaderData(String header, int headerImage) {
            this.header = header;
            this.headerImage = headerImage;
        }

        public String getHeader() {
            return this.header;
        }

        public int getHeaderImage() {
            return this.headerImage;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setHeaderImage(int headerImage) {
            this.headerImage = headerImage;
        }
    }

}

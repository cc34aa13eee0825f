/*
 * Wraps a list of banner images, each pairing an image URL string with a link string.
 */
package com.mobile.oway.myapplication.model.common;

import java.util.ArrayList;

public class Banner {
    ArrayList<BannerImage> banners;

    public ArrayList<BannerImage> getBanners() {
        return this.banners;
    }

    public void setBanners(ArrayList<BannerImage> banners) {
        this.banners = banners;
    }

    /**
     * BannerImage is an inner class with public fields, so callers can read the fields directly or
     * use the accessors, which see the same values.
     */
    public class BannerImage {
        public String img_link;
        public String img_url;

        public String getImg_link() {
            return this.img_link;
        }

        public String getImg_url() {
            return this.img_url;
        }

        public void setImg_link(String imgLink) {
            this.img_link = imgLink;
        }

        public void setImg_url(String imgUrl) {
            this.img_url = imgUrl;
        }
    }
}

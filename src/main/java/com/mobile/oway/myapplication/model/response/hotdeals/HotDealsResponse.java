/*
 * Models a hot deals reply as a status code and a DataObj holding frame titles, the requested
 * product and a list of Info entries. Each Info carries an image, a title, validity strings, a
 * related product and a RedirectUrlResponse. No serialization annotations appear, so any JSON
 * mapping relies on field names matching keys exactly. Every class here is Serializable so the
 * whole tree can be written by Java serialization, which also requires RedirectUrlResponse to be
 * serializable at runtime.
 */
package com.mobile.oway.myapplication.model.response.hotdeals;

import com.mobile.oway.myapplication.model.response.RedirectUrlResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class HotDealsResponse implements Serializable {

    /**
     * Primitive, so a reply without a code reads as 0.
     */
    private int code;
    private DataObj data;

    public int getCode() {
        return code;
    }

    public DataObj getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataObj data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a HotDealsResponse instance.
     */
    public static class DataObj implements Serializable {
        private String frameSubTitle, frameTitle;
        /**
         * The getter returns this list itself, not a copy, and it is null if the reply omits it.
         */
        private ArrayList<Info> info;
        private String requestedProduct;

        public String getFrameSubTitle() {
            return frameSubTitle;
        }

        public String getFrameTitle() {
            return frameTitle;
        }

        public ArrayList<Info> getInfo() {
            return info;
        }

        public String getRequestedProduct() {
            return requestedProduct;
        }

        public void setFrameSubTitle(String frameSubTitle) {
            this.frameSubTitle = frameSubTitle;
        }

        public void setFrameTitle(String frameTitle) {
            this.frameTitle = frameTitle;
        }

        public void setInfo(ArrayList<Info> info) {
            this.info = info;
        }

        public void setRequestedProduct(String requestedProduct) {
            this.requestedProduct = requestedProduct;
        }

        public static class Info implements Serializable {
            /**
             * Validity dates are kept as raw strings and nothing here parses or checks them, so
             * callers that compare dates must parse the server's format themselves.
             */
            private String image, title, validFrom, validTo, releatedProduct;
            private RedirectUrlResponse redirectUrl;

            public String getImage() {
                return image;
            }

            public RedirectUrlResponse getRedirectUrl() {
                return redirectUrl;
            }

            public String getReleatedProduct() {
                return releatedProduct;
            }

            public String getTitle() {
                return title;
            }

            public String getValidFrom() {
                return validFrom;
            }

            public String getValidTo() {
                return validTo;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRedirectUrl(RedirectUrlResponse redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public void setReleatedProduct(String releatedProduct) {
                this.releatedProduct = releatedProduct;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValidFrom(String validFrom) {
                this.validFrom = validFrom;
            }

            public void setValidTo(String validTo) {
                this.validTo = validTo;
            }
        }
    }
}

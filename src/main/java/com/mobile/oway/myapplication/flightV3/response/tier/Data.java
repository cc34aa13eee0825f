/*
 * Groups three tier objects under the fixed JSON keys "AMD", "OWAYDB" and "TF". A key missing from
 * the JSON leaves its field null, and each getter returns the stored object itself rather than a
 * copy.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable

{

@SerializedName("AMD")
@Expose
private AMD aMD;
@SerializedName("OWAYDB")
@Expose
private OWAYDB owaydb;
@SerializedName("TF")
@Expose
private TF tF;

    public AMD getAMD() {
        return aMD;
    }

    public OWAYDB getOwaydb() {
        return owaydb;
    }

    public TF getTF() {
        return tF;
    }

    public void setAMD(AMD aMD) {
        this.aMD = aMD;
    }

    public void setOwaydb(OWAYDB owaydb) {
        this.owaydb = owaydb;
    }

    public void setTF(TF tF) {
        this.tF = tF;
    }
}

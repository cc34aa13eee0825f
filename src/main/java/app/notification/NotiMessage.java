/*
 * Plain notification record that Gson fills from the JSON keys named in each @SerializedName, and
 * that NotiMessageDatabase copies to and from table columns with the same names. It is
 * Serializable, so a whole message can travel as one value. All state sits in package-private
 * fields, reached through getters and setters that do no checking.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotiMessage implements Serializable {
	/**
	 * Row key: the database assigns it on insert, and update and delete use it to find the row.
	 */
	@Expose
	@SerializedName("id")
	int id;

	@Expose
	@SerializedName("list_title")
	String listTitle;

	@Expose
	@SerializedName("list_message")
	String listMessage;

	@Expose
	@SerializedName("banner_image")
	String bannerImage;

	@Expose
	@SerializedName("detail_title")
	String detailTitle;

	@Expose
	@SerializedName("primary_description")
	String primaryDescription;

	@Expose
	@SerializedName("secondary_description")
	String secondaryDescription;

	@Expose
	@SerializedName("promo_code")
	String promoCode;

	@Expose
	@SerializedName("tnc_link")
	String tncLink;

	@Expose
	@SerializedName("product_icon")
	String productIcon;

	/**
	 * Treated as a flag by NotiMessageDatabase: favourite queries, counts and deletes match only
	 * the value 1.
	 */
	@Expose
	@SerializedName("favourite")
	int favourite;

	/**
	 * Flag where 0 means unseen; countUnseen counts rows holding 0, and every newly inserted row
	 * starts at 0.
	 */
	@Expose
	@SerializedName("seen")
	int seen;

	/**
	 * Stored in an integer column and used to sort query results newest first, so a larger value
	 * means a later message.
	 */
	@Expose
	@SerializedName("created_at")
	long createdAt;

	@Expose
	@SerializedName("read_more")
	String readMore;

	public void setSeen(int seen) {
		this.seen = seen;
	}

	public void setTncLink(String tncLink) {
		this.tncLink = tncLink;
	}

	public String getBannerImage() {
		return bannerImage;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public String getDetailTitle() {
		return detailTitle;
	}

	public int getFavourite() {
		return favourite;
	}

	public int getId() {
		return id;
	}

	public String getListTitle() {
		return listTitle;
	}

	public String getListMessage() {
		return listMessage;
	}

	public String getPrimaryDescription() {
		return primaryDescription;
	}

	public String getProductIcon() {
		return productIcon;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public String getReadMore() {
		return readMore;
	}

	public String getSecondaryDescription() {
		return secondaryDescription;
	}

	public int getSeen() {
		return seen;
	}

	public String getTncLink() {
		return tncLink;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setDetailTitle(String detailTitle) {
		this.detailTitle = detailTitle;
	}

	public void setFavourite(int favourite) {
		this.favourite = favourite;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;
	}

	public void setListMessage(String listMessage) {
		this.listMessage = listMessage;
	}

	public void setPrimaryDescription(String primaryDescription) {
		this.primaryDescription = primaryDescription;
	}

	public void setProductIcon(String productIcon) {
		this.productIcon = productIcon;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setReadMore(String readMore){
		this.readMore = readMore;
	}

	public void setSecondaryDescription(String secondaryDescription) {
		this.secondaryDescription = secondaryDescription;
	}
}

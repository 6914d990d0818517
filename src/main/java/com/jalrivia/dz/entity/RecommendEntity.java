/*
 * Carries one recommendation's text, image, amount, energy figure, share fields and target link as
 * plain strings, with no parsing or checks; any field never set stays null.
 */
package com.jalrivia.dz.entity;

/**
 * 推荐信息实体
 */
public class RecommendEntity {

	private String alert;// 告警内容
	private String button;// 按钮内容
	private String energy;// 电量
	private String imgurl;// 图片
	/**
	 * Amount and energy are kept as text, so any numeric formatting or arithmetic is left to the
	 * code that reads them.
	 */
	private String money;// 金额
	private String sharecontent;// 分享内容
	private String shareimage;// 分享图片
	private String sharetitle;// 分享标题
	/**
	 * Each getter returns the stored reference directly and each setter overwrites it, so the last
	 * value set wins.
	 */
	private String shareurl;// 分享链接
	private String url;// 跳转链接

	public String getAlert() {
		return alert;
	}

	public String getButton() {
		return button;
	}

	public String getEnergy() {
		return energy;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getMoney() {
		return money;
	}

	public String getSharecontent() {
		return sharecontent;
	}

	public String getShareimage() {
		return shareimage;
	}

	public String getSharetitle() {
		return sharetitle;
	}

	public String getShareurl() {
		return shareurl;
	}

	public String getUrl() {
		return url;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setButton(String button) {
		this.button = button;
	}

	public void setEnergy(String energy) {
		this.energy = energy;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setSharecontent(String sharecontent) {
		this.sharecontent = sharecontent;
	}

	public void setShareimage(String shareimage) {
		this.shareimage = shareimage;
	}

	public void setSharetitle(String sharetitle) {
		this.sharetitle = sharetitle;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

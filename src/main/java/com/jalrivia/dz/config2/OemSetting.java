/*
 * Holds the OEM configuration values: strings such as company name, phone numbers, agreement text
 * and update name, plus int flags for hiding features and about-us entries. Every field starts
 * with a built-in default, and OemSettingHandler overwrites only the fields whose tags appear in
 * the XML, so a missing tag keeps its default. getInstance loads one shared object from
 * OEMSetting.xml on first use and returns that cached object afterwards.
 */
package com.jalrivia.dz.config2;

/**
 * 本类作用:封装各配置项的model
 *
 */
public class OemSetting { 

	private static OemSetting instance;
   /**
    * If loading yields null, because the parse failed before the OemSetting element or the file
    * has no such element, instance stays null, null is returned, and the next call loads again.
    * Once instance is non-null, the file is never read again in this process.
    */
   public static OemSetting getInstance(){
	   if(instance == null){
		   instance = new OemSetting();
			// The cast holds because loadFromResource returns the handler's OemSetting, or null,
			// typed as Object.
			instance = 	(OemSetting) new OemConfigLoader().loadFromResource("OEMSetting.xml");	   
	   }
	return instance;
   }
   
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyName() {
		return companyName;
	}


	/*设置关于我们微信显示*/
	public void setAboutUsWeixin(int aboutUsWeixin) {
		this.aboutUsWeixin = aboutUsWeixin;
	}



	public int getHideDiscoverStake() {
		return hideDiscoverStake;
	}



	/*设置关于我们微博显示*/
	public void setAboutUsWeibo(int aboutUsWeibo) {
		this.aboutUsWeibo = aboutUsWeibo;
	}

	/*设置关于我们联系我们显示*/
	public void setAboutUsCallUs(int aboutUsCallUs) {
		this.aboutUsCallUs = aboutUsCallUs;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Holds the CUSTOMERID tag's text after a load, or "2" when that tag is absent.
	 */
	public String getVersion() {
		return version;
	}



   /**客户编号*/
   private String version = "2";
   
   /**
    * No setter exists and no tag maps to this field, so getDiscoverApi always returns this initial
    * value.
    */
   private String discoverApi = "api/webapp/discover/index?";
   
   /**
    * Filled from TELPHONENUM, while dialogPhone is filled from TELPHONENUMDIALOG; the two are set
    * independently, so they can differ in format, as the defaults do.
    */
   private String phone = "01012345678"; 
   
   private String dialogPhone = "010-12345678"; 
   
   private String serviceAgreement = "《示例用户条款》"; 
   
   private String weiboUrl = "http://weibo.example/u/1000000000?wvr=5"; 
   
   /**
    * Filled from the UPDATANAME tag; tag matching is exact and case-sensitive.
    */
   private String updateName = "demoapp";  
   
   private String companyName = "示例企业"; 

   
   /**关于我们*/
   private int aboutUsWeixin = 1; 
   /**
    * This flag and aboutUsCallUs come from ABOUTUSWEIBO and ABOUTUSCALLUS and are parsed with
    * Integer.valueOf, so the tag text must be an integer such as 0.
    */
   private int aboutUsWeibo = 1; 
   private int aboutUsCallUs = 1; 
   
   
   
   /**发现模块部分*/
   private int  hideDiscoverBanner = 1 ;
   /**隐藏发现模块*/
   private int hideDiscover = 1;
   /**隐藏一键移车*/
   private int hideAkeyMoveCar = 1;
   /**隐藏第三方登入*/
   private int hideThirdLoginLayout = 1;
   /**隐藏gps 运动*/
   private int hideGpsActivity = 1;
   /**隐藏资讯*/
   private int hideMsgActivity = 1;
   /**隐藏推荐大礼*/
   private int hideRecommendedPrize = 1;
   /**隐藏紧急电话*/
   private int hideEmergencyPhone = 0;
   /**隐藏第三方车牌号绑定*/
   private int hideThirdBoundLayout = 1;
   /**隐藏引导界面*/
   private int hideGuideView = 1;
   /**隐藏广告*/
   private int hideAdvertisement = 1;
   /**隐藏gps 分享*/
   private int hideGpsShare = 1;
   /**与 hideThirdBoundLayout 共用同一标签,解析时一并赋值*/
   private int hideThirdBoundLayoutExtra = 1;
   /**隐藏发现界面的车位引用*/
   private int hideDiscoverStake = 1;
   
	public void setHideDiscoverStake(int hideDiscoverStake) {
		this.hideDiscoverStake = hideDiscoverStake;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setDialogPhone(String dialogPhone) {
		this.dialogPhone = dialogPhone;
	}
	public String getDiscoverApi() {
		return discoverApi;
	}
	public void setHideDiscover(int hideDiscover) {
		this.hideDiscover = hideDiscover;
	}
	public void setServiceAgreement(String serviceAgreement) {
		this.serviceAgreement = serviceAgreement;
	}
	public String getPhone() {
		return phone;
	}
	public void setHideAkeyMoveCar(int hideAkeyMoveCar) {
		this.hideAkeyMoveCar = hideAkeyMoveCar;
	}
	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}
	public String getDialogPhone() {
		return dialogPhone;
	}
	public void setHideThirdLoginLayout(int hideThirdLoginLayout) {
		this.hideThirdLoginLayout = hideThirdLoginLayout;
	}
	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}
	public String getServiceAgreement() {
		return serviceAgreement;
	}
	public void setHideGpsActivity(int hideGpsActivity) {
		this.hideGpsActivity = hideGpsActivity;
	}
	public String getUpdateName() {
		return updateName;
	}
	public void setHideMsgActivity(int hideMsgActivity) {
		this.hideMsgActivity = hideMsgActivity;
	}
	public int getHideDiscover() {
		return hideDiscover;
	}
	public void setHideRecommendedPrize(int hideRecommendedPrize) {
		this.hideRecommendedPrize = hideRecommendedPrize;
	}
	public int getHideAkeyMoveCar() {
		return hideAkeyMoveCar;
	}
	public void setHideEmergencyPhone(int hideEmergencyPhone) {
		this.hideEmergencyPhone = hideEmergencyPhone;
	}
	public int getHideThirdLoginLayout() {
		return hideThirdLoginLayout;
	}
	public void setHideThirdBoundLayout(int hideThirdBoundLayout) {
		this.hideThirdBoundLayout = hideThirdBoundLayout;
	}
	public int getHideGpsActivity() {
		return hideGpsActivity;
	}
	public void setHideGuideView(int hideGuideView) {
		this.hideGuideView = hideGuideView;
	}
	public int getHideMsgActivity() {
		return hideMsgActivity;
	}
	public void setHideAdvertisement(int hideAdvertisement) {
		this.hideAdvertisement = hideAdvertisement;
	}
	public int getHideRecommendedPrize() {
		return hideRecommendedPrize;
	}
	public void setHideGpsShare(int hideGpsShare) {
		this.hideGpsShare = hideGpsShare;
	}
	public int getHideEmergencyPhone() {
		return hideEmergencyPhone;
	}
	public void setHideThirdBoundLayoutExtra(int hideThirdBoundLayoutExtra) {
		this.hideThirdBoundLayoutExtra = hideThirdBoundLayoutExtra;
	}
	public int getHideThirdBoundLayout() {
		return hideThirdBoundLayout;
	}
	public int getHideGpsShare() {
		return hideGpsShare;
	}
	/**
	 * This getter and getHideThirdBoundLayout both start at 1 and receive the same
	 * HIDETHIRDBOUNDLAYOUT value on load; they only diverge if one setter is called alone.
	 */
	public int getHideThirdBoundLayoutExtra() {
		return hideThirdBoundLayoutExtra;
	}


}

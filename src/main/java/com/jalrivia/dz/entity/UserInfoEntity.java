/*
 * Holds the signed-in user's profile, counters, car details, session tokens and charging state in
 * one process-wide object. getInstance creates it on first use under the class lock. setInstance
 * swaps in another object, and setNull drops the reference so the next getInstance builds a fresh,
 * empty one. SystemEntity.getUserLogin fills it during login, setting the token, car brand and
 * login flag. It extends Observable, but none of its setters call setChanged or notifyObservers,
 * so registered observers hear of changes only if other code triggers them.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.Observable;

/**
 * 用户信息实体
 */
public class UserInfoEntity extends Observable implements Serializable {

	/**
	 * The shared instance; both static accessors are synchronized on the class, so two threads
	 * making the first getInstance call at once still create only one object.
	 */
	private static UserInfoEntity mUserInfoEntity;

	public static synchronized UserInfoEntity getInstance() {
		if (mUserInfoEntity == null)
			mUserInfoEntity = new UserInfoEntity();
		return mUserInfoEntity;
	}

	/**
	 * Accepts any instance, null included; after null, the next getInstance builds a new one.
	 * Objects already handed out keep pointing at the old instance.
	 */
	public static synchronized void setInstance(
			UserInfoEntity mUserInfoEntity) {
		UserInfoEntity.mUserInfoEntity = mUserInfoEntity;
	}

	private String age;// 年龄
	/**
	 * access_token and token are separate fields; the login code in SystemEntity reads and writes
	 * token, not this one.
	 */
	private String access_token;// 访问令牌
	private int audit;
	private int activityFirst;
	private int activityRed;
	private String birthday;// 生日
	private String email;// 邮箱
	private String createTime;// 创建时间
	private String carBrandId;// 汽车品牌ID
	private String carBrandName;// 汽车品牌名
	private String carModelName;// 汽车型号名
	private String carName;// 汽车名字
	/**
	 * Counts and amounts such as comments, fans, money and integral are held as strings, so they
	 * keep whatever format was parsed and must be converted before arithmetic.
	 */
	private String commentNumb;// 评论的数量
	private String consume;// 消费
	private String dynamicRemind;// 动态提醒
	private String energy;// 电量
	private String fansNumb;// 粉丝数量

	private String favoriteNumb;// 收藏的数量

	private String footprintNumb;// 足迹数量

	private String imei;// 设备IMEI
	private String integral;// 积分
	private String mobilephone;// 手机号码
	private String money;// 余额
	private String name;// 名字
	private int recd;
	private String recharge;// 充值
	private int recm;
	private String sex;// 性别
	private int status;// 状态
    private String token;

    private String thirdPartyNickName;// 第三方昵称
	private String uId;// 用户ID
	private String url;
	private String description;// 个人说明
    private String versions;// 版本号
	private int cond;
    private int conm;
	private int ened;
	private int enem;
	private String nickName;// 昵称
	private String openId;


	/**
	 * Private, so instances come only from getInstance or from deserialization. Observable is not
	 * Serializable, so during deserialization its no-arg constructor runs and the observer list
	 * starts empty.
	 */
	private UserInfoEntity() {
	}

	/**
	 * These initializers run at construction even though they sit after the constructor, so a new
	 * instance starts not charging, with id -1, an empty code, login false and loginType -1.
	 */
	private boolean wheTherAtElectricize = false;
    private int electricizeId = -1;//ID
    private String electricizeCode = "";//充电编码
    private boolean wheTherLoginSucceed = false;//是否登录成功 false没成功,true成功
    private int loginType = -1;//登录方式，-1无

	public String getAccess_token() {
		return access_token;
	}
	
	public int getActivityFirst() {
		return activityFirst;
	}

	public int getActivityRed() {
		return activityRed;
	}

	public String getAge() {
		return age;
	}

	public int getAudit() {
		return audit;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCarBrandId() {
		return carBrandId;
	}

	public String getCarBrandName() {
		return carBrandName;
	}

	public String getCarModelName() {
		return carModelName;
	}

	public String getCarName() {
		return carName;
	}

	public String getCommentNumb() {
		return commentNumb;
	}

	public int getCond() {
		return cond;
	}

	public int getConm() {
		return conm;
	}

	public String getConsume() {
		return consume;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public String getDynamicRemind() {
		return dynamicRemind;
	}

	public String getElectricizeCode() {
		return electricizeCode;
	}

	public int getElectricizeId() {
		return electricizeId;
	}

	public String getEmail() {
		return email;
	}

	public int getEned() {
		return ened;
	}

	public int getEnem() {
		return enem;
	}

	public String getEnergy() {
		return energy;
	}

	public String getFansNumb() {
		return fansNumb;
	}

	public String getFavoriteNumb() {
		return favoriteNumb;
	}

	public String getFootprintNumb() {
		return footprintNumb;
	}

	public String getImei() {
		return imei;
	}

	public String getIntegral() {
		return integral;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public int getRecd() {
		return recd;
	}

	public String getRecharge() {
		return recharge;
	}

	public int getRecm() {
		return recm;
	}

	public String getSex() {
		return sex;
	}

	public int getStatus() {
		return status;
	}

	public String getThirdPartyNickName() {
		return thirdPartyNickName;
	}

	public String getToken() {
		return token;
	}

	public String getUrl() {
		return url;
	}

    public String getVersions() {
        return versions;
    }

    public String getuId() {
		return uId;
	}

	public boolean isWheTherAtElectricize() {
		return wheTherAtElectricize;
	}

	public boolean isWheTherLoginSucceed() {
		return wheTherLoginSucceed;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public void setActivityFirst(int activityFirst) {
		this.activityFirst = activityFirst;
	}

	public void setActivityRed(int activityRed) {
		this.activityRed = activityRed;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * SystemEntity restores this from saved preferences with a null default, so it is null when no
	 * brand was saved.
	 */
	public void setCarBrandId(String carBrandId) {
		this.carBrandId = carBrandId;
	}

	public void setCarBrandName(String carBrandName) {
		this.carBrandName = carBrandName;
	}

	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setCommentNumb(String commentNumb) {
		this.commentNumb = commentNumb;
	}

	public void setCond(int cond) {
		this.cond = cond;
	}

	public void setConm(int conm) {
		this.conm = conm;
	}

	public void setConsume(String consume) {
		this.consume = consume;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDynamicRemind(String dynamicRemind) {
		this.dynamicRemind = dynamicRemind;
	}

	public void setElectricizeCode(String electricizeCode) {
		this.electricizeCode = electricizeCode;
	}

	public void setElectricizeId(int electricizeId) {
		this.electricizeId = electricizeId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEned(int ened) {
		this.ened = ened;
	}

	public void setEnem(int enem) {
		this.enem = enem;
	}

	public void setEnergy(String energy) {
		this.energy = energy;
	}

	public void setFansNumb(String fansNumb) {
		this.fansNumb = fansNumb;
	}

	public void setFavoriteNumb(String favoriteNumb) {
		this.favoriteNumb = favoriteNumb;
	}

	public void setFootprintNumb(String footprintNumb) {
		this.footprintNumb = footprintNumb;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	/**
	 * SystemEntity.saveLocal writes loginType "4" to preferences without calling this setter, so
	 * this field stays -1 unless other code sets it.
	 */
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Clears only the static reference: this object and any other references to it keep their
	 * values, while the next getInstance returns a new, empty instance.
	 */
	public void setNull() {
		if (mUserInfoEntity != null)
			mUserInfoEntity = null;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setRecd(int recd) {
		this.recd = recd;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public void setRecm(int recm) {
		this.recm = recm;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThirdPartyNickName(String thirdPartyNickName) {
		this.thirdPartyNickName = thirdPartyNickName;
	}

	/**
	 * SystemEntity passes null here when the detail check fails, and its saveLocal reads this
	 * value back to persist it.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public void setUrl(String url) {
		this.url = url;
	}

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public void setWheTherAtElectricize(boolean wheTherAtElectricize) {
		this.wheTherAtElectricize = wheTherAtElectricize;
	}

	/**
	 * SystemEntity.getUserLogin sets this to true after a successful detail check or re-login; it
	 * stays true until set to false or the instance is replaced.
	 */
	public void setWheTherLoginSucceed(boolean wheTherLoginSucceed) {
		this.wheTherLoginSucceed = wheTherLoginSucceed;
	}
	
	
	public void setuId(String uId) {
		this.uId = uId;
	}

}

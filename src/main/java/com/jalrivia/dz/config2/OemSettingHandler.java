/*
 * Turns SAX callbacks from OemConfigLoader's parse into one OemSetting. startElement clears the
 * text buffer and creates the OemSetting at its element, characters collects text and publishes it
 * trimmed to the loader's text field, and endElement copies that text into the setter whose tag
 * matches. The loader reads the result through getSetting once parsing ends.
 */
package com.jalrivia.dz.config2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 本类作用:解析xml
 *
 */
class OemSettingHandler extends DefaultHandler { 


	final OemConfigLoader loader;

	private final StringBuilder textBuffer = new StringBuilder();

	
	/**
	 * Stays null until the OemSetting start tag is seen.
	 */
	private OemSetting setting; 
	OemSettingHandler(OemConfigLoader loader) { 
		this.loader = loader;

	} 
	public OemSetting getSetting() { return setting; } 
	public void characters(char[] ch, int start, int length) 
			throws SAXException { 
		super.characters(ch, start, length); 

		// Chunks are appended until the next tag, so the stored text is the trimmed text of all
		// chunks seen before the end tag.
		textBuffer.append(ch, start, length);
		// The whole buffer is republished on each call, so chunks "01" then "0" leave text as "01"
		// and then "010".
		loader.text = textBuffer.toString().trim();
	} 

	
	public void endElement(String uri, String localName, String name) 
			throws SAXException { 
		super.endElement(uri, localName, name);
		
		// Matching is by local name and case-sensitive, and unknown tags are ignored. For numeric
		// tags, " 0 " is trimmed to "0" and stored as 0. Non-numeric text throws
		// NumberFormatException, which ends the parse; OemConfigLoader catches it, so later tags
		// keep their defaults.
		if (("CUSTOMERID").equals(localName)) setting.setVersion(loader.text); 
		else if (("TELPHONENUM").equals(localName))setting.setPhone(loader.text); 
		else if (("TELPHONENUMDIALOG").equals(localName))setting.setDialogPhone(loader.text); 
		else if (("SERVICEAGREEMENT").equals(localName))setting.setServiceAgreement(loader.text); 
		else if (("WEIBOURL").equals(localName))setting.setWeiboUrl(loader.text); 
		else if (("UPDATANAME").equals(localName))setting.setUpdateName(loader.text); 
		else if (("HIDEDISCOVER").equals(localName))setting.setHideDiscover(Integer.valueOf(loader.text)); 
		else if (("HIDEAKEYMOVECAR").equals(localName))setting.setHideAkeyMoveCar(Integer.valueOf(loader.text)); 
		else if (("HIDETHIRDLOGINLAYOUT").equals(localName))setting.setHideThirdLoginLayout(Integer.valueOf(loader.text)); 
		else if (("HIDEGPSACTIVITY").equals(localName))setting.setHideGpsActivity(Integer.valueOf(loader.text)); 
		else if (("HIDEMSGACTIVITY").equals(localName))setting.setHideMsgActivity(Integer.valueOf(loader.text)); 
		else if (("HIDERECOMMENDEDPRIZE").equals(localName))setting.setHideRecommendedPrize(Integer.valueOf(loader.text)); 
		else if (("HIDEEMERGENCYPHONE").equals(localName))setting.setHideEmergencyPhone(Integer.valueOf(loader.text)); 
		else if (("HIDETHIRDBOUNDLAYOUT").equals(localName)) { setting.setHideThirdBoundLayout(Integer.valueOf(loader.text)); setting.setHideThirdBoundLayoutExtra(Integer.valueOf(loader.text)); } 
		else if (("HIDEGUIDEVIEW").equals(localName))setting.setHideGuideView(Integer.valueOf(loader.text)); 
		else if (("HIDEADVERTISEMENT").equals(localName))setting.setHideAdvertisement(Integer.valueOf(loader.text)); 
		else if (("HIDEGPSSHARE").equals(localName))setting.setHideGpsShare(Integer.valueOf(loader.text)); 
		else if (("HIDEDISCOVERSTAKE").equals(localName))setting.setHideDiscoverStake(Integer.valueOf(loader.text)); 
		else if (("ABOUTUSWEIXIN").equals(localName))setting.setAboutUsWeixin(Integer.valueOf(loader.text)); 
		else if (("ABOUTUSWEIBO").equals(localName))setting.setAboutUsWeibo(Integer.valueOf(loader.text)); 
		else if (("ABOUTUSCALLUS").equals(localName))setting.setAboutUsCallUs(Integer.valueOf(loader.text)); 
		else if (("COMPANYNAME").equals(localName))setting.setCompanyName(loader.text); 
		// Reset here and in startElement, so collected text only ever covers characters after the
		// most recent tag.
		textBuffer.setLength(0);

	} 
	public void startElement(String uri, String localName, String name, 
			Attributes attributes) throws SAXException { 
		super.startElement(uri, localName, name, attributes); 

		textBuffer.setLength(0);
		if (("OemSetting").equals(localName)) { 
			setting = new OemSetting(); 
		} 

	} 
}

/*
 * Assigns each named attribute a fixed int identifier through 74 public static final constants and
 * nothing else. Together the values cover every integer from 2130771968 to 2130772041 exactly
 * once. The fields are listed roughly by name, so a field's position in the file says nothing
 * about where its value falls. Code that compares, sorts or switches on these identifiers has to
 * go by the numbers, not by the listing.
 */
package com.jalrivia.dz.activity;

public final class R$attr {
    public static final int backgroundMask = 2130772010;
    public static final int drawableOff = 2130771997;
    public static final int drawableOn = 2130771996;
    public static final int fromDeg = 2130771985;
    public static final int leftBackground = 2130772008;
    public static final int loading_color = 2130771990;
    public static final int loading_width = 2130771989;
    /**
     * The loop_ entries take the four values right after the mrl_ run, from 2130771980 to
     * 2130771983, starting with loop_color.
     */
    public static final int loop_add_radius_width = 2130771983;
    public static final int loop_color = 2130771980;
    public static final int loop_line_width = 2130771982;
    public static final int loop_radius = 2130771981;
    /**
     * The mrl_ group holds the lowest run, 2130771968 to 2130771979. mrl_rippleColor is first and
     * mrl_rippleRoundedCorners is last, even though the group is listed by name here.
     */
    public static final int mrl_rippleAlpha = 2130771971;
    public static final int mrl_rippleBackground = 2130771975;
    public static final int mrl_rippleColor = 2130771968;
    public static final int mrl_rippleDelayClick = 2130771976;
    public static final int mrl_rippleDimension = 2130771969;
    public static final int mrl_rippleDuration = 2130771972;
    public static final int mrl_rippleFadeDuration = 2130771973;
    public static final int mrl_rippleHover = 2130771974;
    public static final int mrl_rippleInAdapter = 2130771978;
    public static final int mrl_rippleOverlay = 2130771970;
    public static final int mrl_ripplePersistent = 2130771977;
    public static final int mrl_rippleRoundedCorners = 2130771979;
    /**
     * mySwitchStyleAttr falls between textAllCaps (2130772018) and rv_alpha (2130772020) by value,
     * not near the switch entries listed further down.
     */
    public static final int mySwitchStyleAttr = 2130772019;
    public static final int orientation = 2130772007;
    public static final int pivotX = 2130771987;
    public static final int pivotY = 2130771988;
    public static final int pushStyle = 2130771998;
    public static final int rightBackground = 2130772009;
    public static final int rollType = 2130771984;
    /**
     * The rv_ entries fill 2130772020 to 2130772029 in this value order: alpha, framerate,
     * rippleDuration, zoomDuration, color, centered, type, ripplePadding, zoom, zoomScale.
     */
    public static final int rv_alpha = 2130772020;
    public static final int rv_centered = 2130772025;
    public static final int rv_color = 2130772024;
    public static final int rv_framerate = 2130772021;
    public static final int rv_rippleDuration = 2130772022;
    public static final int rv_ripplePadding = 2130772027;
    public static final int rv_type = 2130772026;
    public static final int rv_zoom = 2130772028;
    public static final int rv_zoomDuration = 2130772023;
    public static final int rv_zoomScale = 2130772029;
    public static final int shadow_position = 2130771991;
    /**
     * The swipe entries hold the top values, 2130772030 to 2130772041. swipeActionLeft and
     * swipeActionRight are listed before swipeOpenOnLongPress but carry higher numbers.
     */
    public static final int swipeActionLeft = 2130772038;
    public static final int swipeActionRight = 2130772039;
    public static final int swipeAnimationTime = 2130772031;
    public static final int swipeBackView = 2130772036;
    public static final int swipeCloseAllItemsWhenMoveList = 2130772034;
    public static final int swipeFrontView = 2130772035;
    public static final int swipeMode = 2130772037;
    public static final int swipeOffsetLeft = 2130772032;
    public static final int swipeOffsetRight = 2130772033;
    public static final int swipeOpenOnLongPress = 2130772030;
    /**
     * These two break the listing by name and hold the two highest values in the class, 2130772040
     * and 2130772041.
     */
    public static final int swipeDrawableChecked = 2130772040;
    public static final int swipeDrawableUnchecked = 2130772041;
    /**
     * switchMinWidth is listed before switchMinHeight and also has the lower value, 2130772004
     * against 2130772005.
     */
    public static final int switchMinWidth = 2130772004;
    public static final int switchMinHeight = 2130772005;
    public static final int switchPadding = 2130772006;
    public static final int switchTextAppearanceAttrib = 2130772003;
    public static final int textAllCaps = 2130772018;
    public static final int textColor = 2130772011;
    public static final int textColorHighlight = 2130772015;
    public static final int textColorHint = 2130772016;
    public static final int textColorLink = 2130772017;
    public static final int textOff = 2130771995;
    public static final int textOn = 2130771994;
    public static final int textOnThumb = 2130771999;
    public static final int textSize = 2130772012;
    public static final int textStyle = 2130772013;
    public static final int thumb = 2130771992;
    public static final int thumbExtraMovement = 2130772000;
    public static final int thumbTextPadding = 2130772001;
    public static final int toDeg = 2130771986;
    public static final int track = 2130771993;
    public static final int trackTextPadding = 2130772002;
    public static final int typeface = 2130772014;
}

/*
 * Groups integer attribute identifiers into one array per view or animation, and gives each array
 * named index constants that pick out one of its entries. Each index constant is a position in the
 * array whose name forms its prefix. An array and its constants must therefore stay in step:
 * reordering or inserting an entry shifts every index after it. Every member is a static final
 * literal, so nothing is computed at run time.
 */
package com.jalrivia.dz.activity;

/**
 * The class is final, holds only static constants and declares no methods.
 */
public final class R$styleable {
    /**
     * Twelve ascending entries, matched by the twelve MaterialRippleLayout_ indices 0 to 11 below.
     * For example, MaterialRippleLayout_mrl_rippleColor = 0 picks the first entry and
     * MaterialRippleLayout_mrl_rippleRoundedCorners = 11 the last.
     */
    public static final int[] MaterialRippleLayout = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    /**
     * As in every group in this class, the index constants are listed alphabetically by name, not
     * by position, so their values jump around. Find an entry by its number, not by where the line
     * sits.
     */
    public static final int MaterialRippleLayout_mrl_rippleAlpha = 3;
    public static final int MaterialRippleLayout_mrl_rippleBackground = 7;
    public static final int MaterialRippleLayout_mrl_rippleColor = 0;
    public static final int MaterialRippleLayout_mrl_rippleDelayClick = 8;
    public static final int MaterialRippleLayout_mrl_rippleDimension = 1;
    public static final int MaterialRippleLayout_mrl_rippleDuration = 4;
    public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 5;
    public static final int MaterialRippleLayout_mrl_rippleHover = 6;
    public static final int MaterialRippleLayout_mrl_rippleInAdapter = 10;
    public static final int MaterialRippleLayout_mrl_rippleOverlay = 2;
    public static final int MaterialRippleLayout_mrl_ripplePersistent = 9;
    public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11;
    /**
     * Ten entries. The RippleView_ indices cover 0 to 9, e.g. RippleView_rv_alpha = 0 is the first
     * entry and RippleView_rv_zoomScale = 9 the last.
     */
    public static final int[] RippleView = new int[]{2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029};
    public static final int RippleView_rv_alpha = 0;
    public static final int RippleView_rv_centered = 5;
    public static final int RippleView_rv_color = 4;
    public static final int RippleView_rv_framerate = 1;
    public static final int RippleView_rv_rippleDuration = 2;
    public static final int RippleView_rv_ripplePadding = 7;
    public static final int RippleView_rv_type = 6;
    public static final int RippleView_rv_zoom = 8;
    public static final int RippleView_rv_zoomDuration = 3;
    public static final int RippleView_rv_zoomScale = 9;
    /**
     * Five entries indexed 0 to 4, with Rotate3dAnimation_rollType = 0 first and
     * Rotate3dAnimation_pivotY = 4 last.
     */
    public static final int[] Rotate3dAnimation = new int[]{2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int Rotate3dAnimation_fromDeg = 1;
    public static final int Rotate3dAnimation_pivotX = 3;
    public static final int Rotate3dAnimation_pivotY = 4;
    public static final int Rotate3dAnimation_rollType = 0;
    public static final int Rotate3dAnimation_toDeg = 2;
    /**
     * Three entries: RotateLoading_loading_width = 0 reads the first and
     * RotateLoading_shadow_position = 2 the third.
     */
    public static final int[] RotateLoading = new int[]{2130771989, 2130771990, 2130771991};
    public static final int RotateLoading_loading_color = 1;
    public static final int RotateLoading_loading_width = 0;
    public static final int RotateLoading_shadow_position = 2;
    /**
     * Twelve entries, each position 0 to 11 claimed by exactly one SwipeListView_ index, from
     * SwipeListView_swipeOpenOnLongPress = 0 to SwipeListView_swipeDrawableUnchecked = 11.
     */
    public static final int[] SwipeListView = new int[]{2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041};
    public static final int SwipeListView_swipeActionLeft = 8;
    public static final int SwipeListView_swipeActionRight = 9;
    public static final int SwipeListView_swipeAnimationTime = 1;
    public static final int SwipeListView_swipeBackView = 6;
    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
    public static final int SwipeListView_swipeDrawableChecked = 10;
    public static final int SwipeListView_swipeDrawableUnchecked = 11;
    public static final int SwipeListView_swipeFrontView = 5;
    public static final int SwipeListView_swipeMode = 7;
    public static final int SwipeListView_swipeOffsetLeft = 2;
    public static final int SwipeListView_swipeOffsetRight = 3;
    public static final int SwipeListView_swipeOpenOnLongPress = 0;
    /**
     * Four entries indexed 0 to 3, starting with WaterLoopView_loop_color = 0.
     */
    public static final int[] WaterLoopView = new int[]{2130771980, 2130771981, 2130771982, 2130771983};
    public static final int WaterLoopView_loop_add_radius_width = 3;
    public static final int WaterLoopView_loop_color = 0;
    public static final int WaterLoopView_loop_line_width = 2;
    public static final int WaterLoopView_loop_radius = 1;
    /**
     * The largest array, with nineteen entries. Its nineteen indices run from WiperSwitch_thumb =
     * 0 to WiperSwitch_backgroundMask = 18 with no gap or repeat.
     */
    public static final int[] WiperSwitch = new int[]{2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010};
    public static final int WiperSwitch_backgroundMask = 18;
    public static final int WiperSwitch_drawableOff = 5;
    public static final int WiperSwitch_drawableOn = 4;
    public static final int WiperSwitch_leftBackground = 16;
    public static final int WiperSwitch_orientation = 15;
    public static final int WiperSwitch_pushStyle = 6;
    public static final int WiperSwitch_rightBackground = 17;
    public static final int WiperSwitch_switchMinHeight = 13;
    public static final int WiperSwitch_switchMinWidth = 12;
    public static final int WiperSwitch_switchPadding = 14;
    public static final int WiperSwitch_switchTextAppearanceAttrib = 11;
    public static final int WiperSwitch_textOff = 3;
    public static final int WiperSwitch_textOn = 2;
    public static final int WiperSwitch_textOnThumb = 7;
    public static final int WiperSwitch_thumb = 0;
    public static final int WiperSwitch_thumbExtraMovement = 8;
    public static final int WiperSwitch_thumbTextPadding = 9;
    public static final int WiperSwitch_track = 1;
    public static final int WiperSwitch_trackTextPadding = 10;
    /**
     * Eight entries indexed 0 to 7, from mySwitchTextAppearanceAttrib_textColor = 0 to
     * mySwitchTextAppearanceAttrib_textAllCaps = 7.
     */
    public static final int[] mySwitchTextAppearanceAttrib = new int[]{2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018};
    public static final int mySwitchTextAppearanceAttrib_textAllCaps = 7;
    public static final int mySwitchTextAppearanceAttrib_textColor = 0;
    public static final int mySwitchTextAppearanceAttrib_textColorHighlight = 4;
    public static final int mySwitchTextAppearanceAttrib_textColorHint = 5;
    public static final int mySwitchTextAppearanceAttrib_textColorLink = 6;
    public static final int mySwitchTextAppearanceAttrib_textSize = 1;
    public static final int mySwitchTextAppearanceAttrib_textStyle = 2;
    public static final int mySwitchTextAppearanceAttrib_typeface = 3;
}

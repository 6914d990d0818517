/*
 * Gives each named animation entry a fixed int identifier as a public static final constant, with
 * no methods or instance state. The 24 values run without gaps from 2130968576 to 2130968599 and
 * rise by one per line in listing order, so no two entries share a value.
 */
package com.jalrivia.dz.activity;

/**
 * Fields like these are constant variables, so they can serve as switch case labels, and their
 * values are fixed into any class compiled against them.
 */
public final class R$anim {
    public static final int back_left_in = 2130968576;
    public static final int back_right_out = 2130968577;
    public static final int error_frame_in = 2130968578;
    public static final int error_x_in = 2130968579;
    public static final int logo_alpha = 2130968580;
    public static final int logo_scale = 2130968581;
    public static final int modal_in = 2130968582;
    public static final int modal_out = 2130968583;
    public static final int popupwindow_hide = 2130968584;
    public static final int popupwindow_show = 2130968585;
    public static final int preference_menu_1_ining = 2130968586;
    public static final int preference_menu_1_outing = 2130968587;
    public static final int preference_menu_ining = 2130968588;
    public static final int preference_menu_outing = 2130968589;
    public static final int push_bottom_in = 2130968590;
    public static final int push_bottom_in2 = 2130968591;
    public static final int push_bottom_out = 2130968592;
    public static final int push_left_in = 2130968593;
    public static final int push_left_out = 2130968594;
    public static final int ring_scale = 2130968595;
    public static final int ring_scale2 = 2130968596;
    public static final int roll = 2130968597;
    public static final int success_bow_roate = 2130968598;
    public static final int success_mask_layout = 2130968599;
}

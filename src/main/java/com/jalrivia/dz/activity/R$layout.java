/*
 * Lists 152 named layout identifiers as public static final int constants, with no methods or
 * instance state. The values rise by exactly one per line in listing order, from 2130903040 for
 * about_us_layout to 2130903191 for xlistview_header. Each value therefore equals 2130903040 plus
 * the entry's zero-based position. For example, activity_main is fifth and holds 2130903044.
 * Because all entries share one unbroken run, no two layouts have the same value.
 */
package com.jalrivia.dz.activity;

public final class R$layout {
    /**
     * about_us_layout and about_us_only_layout are separate entries, 2130903040 and 2130903041,
     * despite the shared prefix.
     */
    public static final int about_us_layout = 2130903040;
    public static final int about_us_only_layout = 2130903041;
    public static final int activity_content = 2130903042;
    public static final int activity_item_layout = 2130903043;
    public static final int activity_main = 2130903044;
    public static final int activity_web_layout = 2130903045;
    public static final int advertisement_layout = 2130903046;
    /**
     * alert_dialog (2130903047) is a different entry from dialog_alert (2130903074) and
     * my_alert_dialog (2130903123), and each of these names carries its own value.
     */
    public static final int alert_dialog = 2130903047;
    public static final int alipay = 2130903048;
    public static final int alipay_title = 2130903049;
    public static final int attention_weixin_layout = 2130903050;
    public static final int attestation_audit_layout = 2130903051;
    public static final int begin_guide_view = 2130903052;
    public static final int bind_phone_num_layout = 2130903053;
    public static final int binding_third_account_layout = 2130903054;
    public static final int cancel_subscribe_layout = 2130903055;
    /**
     * The seven center_ entries run from 2130903056 to 2130903062, and center_super closes the
     * group.
     */
    public static final int center_content_bottom = 2130903056;
    public static final int center_content_center = 2130903057;
    public static final int center_electricizerecord_item = 2130903058;
    public static final int center_main_layout = 2130903059;
    public static final int center_preference_layout = 2130903060;
    public static final int center_subscribe_item = 2130903061;
    public static final int center_super = 2130903062;
    public static final int charging_layout = 2130903063;
    public static final int charging_rule_layout = 2130903064;
    public static final int checkbox_popwin_layout = 2130903065;
    public static final int choose_map_location_layout = 2130903066;
    public static final int comment_first_item = 2130903067;
    public static final int comment_list_item = 2130903068;
    public static final int comment_reply_edittext_layout = 2130903069;
    public static final int common_banner = 2130903070;
    public static final int common_datetime = 2130903071;
    public static final int common_web_layout = 2130903072;
    public static final int deal_detail_list_item_layout = 2130903073;
    public static final int dialog_alert = 2130903074;
    public static final int dialog_delete = 2130903075;
    public static final int dialog_layout = 2130903076;
    public static final int dialog_subscribe_hint = 2130903077;
    public static final int dynamic_remind_layout = 2130903078;
    public static final int electric_upload_photo_gallery = 2130903079;
    public static final int electricize_end_oper_layout = 2130903080;
    public static final int electricize_intro_layout = 2130903081;
    public static final int electricize_record_layout = 2130903082;
    public static final int feedback_layout = 2130903083;
    /**
     * The sixteen fragment_ entries fill 2130903084 to 2130903099, ending with
     * fragment_we_or_direction.
     */
    public static final int fragment_alipay_charge_layout = 2130903084;
    public static final int fragment_charging_hint_layout = 2130903085;
    public static final int fragment_comment_layout = 2130903086;
    public static final int fragment_deal_detail_layout = 2130903087;
    public static final int fragment_details_layout = 2130903088;
    public static final int fragment_discover_layout = 2130903089;
    public static final int fragment_gps_location_layout = 2130903090;
    public static final int fragment_gps_navi_layout = 2130903091;
    public static final int fragment_my_account_manage_layout = 2130903092;
    public static final int fragment_my_system_setting_layout = 2130903093;
    public static final int fragment_my_user_pwd_upd_layout = 2130903094;
    public static final int fragment_photo_layout = 2130903095;
    public static final int fragment_scan_layout = 2130903096;
    public static final int fragment_scan_num_layout = 2130903097;
    public static final int fragment_stake_layout = 2130903098;
    public static final int fragment_we_or_direction = 2130903099;
    public static final int gps_custom_info_window = 2130903100;
    public static final int guide_layout = 2130903101;
    public static final int guidefourth = 2130903102;
    public static final int image_item = 2130903103;
    public static final int item_popupwindows = 2130903104;
    public static final int item_published_grida = 2130903105;
    /**
     * The five jpush_ entries hold 2130903106 to 2130903110 in listing order.
     */
    public static final int jpush_info_center_item_layout = 2130903106;
    public static final int jpush_info_center_layout = 2130903107;
    public static final int jpush_info_list_item_layout = 2130903108;
    public static final int jpush_info_list_layout = 2130903109;
    public static final int jpush_settings_layout = 2130903110;
    public static final int layout_groudlock = 2130903111;
    public static final int list_head_layout = 2130903112;
    public static final int loading_progress = 2130903113;
    public static final int location_screen_style_item = 2130903114;
    public static final int location_screen_window_view = 2130903115;
    public static final int login_layout = 2130903116;
    public static final int logo_layout = 2130903117;
    public static final int message_center_layout = 2130903118;
    public static final int message_content = 2130903119;
    public static final int message_item_layout = 2130903120;
    public static final int message_remind_layout = 2130903121;
    public static final int message_setting_layout = 2130903122;
    public static final int my_alert_dialog = 2130903123;
    public static final int my_favs_layout = 2130903124;
    public static final int my_setting_layout = 2130903125;
    public static final int new_charging_layout = 2130903126;
    public static final int owner_authentication_layout = 2130903127;
    public static final int ownerattestation_question_pop = 2130903128;
    public static final int pay_result = 2130903129;
    public static final int pop_choose_province = 2130903130;
    public static final int preference_address_layout = 2130903131;
    /**
     * The three preference_cartype_ entries are 2130903132 (first), 2130903133 (item) and
     * 2130903134 (second).
     */
    public static final int preference_cartype_first = 2130903132;
    public static final int preference_cartype_item = 2130903133;
    public static final int preference_cartype_second = 2130903134;
    public static final int progress_dialog = 2130903135;
    public static final int push_list_item_details_layout = 2130903136;
    public static final int random_code_login_layout = 2130903137;
    public static final int recommended_prize_layout = 2130903138;
    public static final int record_item_top = 2130903139;
    public static final int register_layout = 2130903140;
    public static final int reply_comment_item = 2130903141;
    public static final int reset_password_layout = 2130903142;
    public static final int reset_password_sub_layout = 2130903143;
    public static final int scan_electricize_layout = 2130903144;
    public static final int screen_item_layout = 2130903145;
    /**
     * search_history_layout through search_result_layout are consecutive, from 2130903146 to
     * 2130903149.
     */
    public static final int search_history_layout = 2130903146;
    public static final int search_oper_layout = 2130903147;
    public static final int search_result_item = 2130903148;
    public static final int search_result_layout = 2130903149;
    public static final int set_car_alert_dialog = 2130903150;
    public static final int share_backgroud = 2130903151;
    public static final int share_item = 2130903152;
    public static final int share_layout = 2130903153;
    public static final int softupdate_progress = 2130903154;
    public static final int spinner_item_layout = 2130903155;
    public static final int spinner_item_text_layout = 2130903156;
    public static final int spinner_pop_window = 2130903157;
    public static final int stake_list_look_over_layout = 2130903158;
    /**
     * The twelve subscribe_ entries span 2130903159 to 2130903170. cancel_subscribe_layout
     * (2130903055) and dialog_subscribe_hint (2130903077) sit much earlier in the list and hold
     * lower values.
     */
    public static final int subscribe_cancel_layout = 2130903159;
    public static final int subscribe_date_oper_item_layout = 2130903160;
    public static final int subscribe_date_oper_layout = 2130903161;
    public static final int subscribe_info_layout = 2130903162;
    public static final int subscribe_intro_layout = 2130903163;
    public static final int subscribe_item_top = 2130903164;
    public static final int subscribe_list_item_layout = 2130903165;
    public static final int subscribe_list_layout = 2130903166;
    public static final int subscribe_mian_layout = 2130903167;
    public static final int subscribe_oper_dialog_layout = 2130903168;
    public static final int subscribe_record_layout = 2130903169;
    public static final int subscribe_super = 2130903170;
    /**
     * The six terminal_ entries hold 2130903171 to 2130903176.
     */
    public static final int terminal_correction_layout = 2130903171;
    public static final int terminal_details_layout = 2130903172;
    public static final int terminal_filter_pop = 2130903173;
    public static final int terminal_list_item = 2130903174;
    public static final int terminal_list_layout = 2130903175;
    public static final int terminal_photo_details = 2130903176;
    public static final int thematic_activity_layout = 2130903177;
    public static final int update_alert_dialog = 2130903178;
    public static final int update_user_info = 2130903179;
    /**
     * The upload_electric entries take 2130903180 to 2130903183, and upload_electric_type_layout
     * (2130903182) falls between the plain entry and the pile entry.
     */
    public static final int upload_electric_history_layout = 2130903180;
    public static final int upload_electric_layout = 2130903181;
    public static final int upload_electric_type_layout = 2130903182;
    public static final int upload_electricpile_history_layout = 2130903183;
    public static final int user_info_update_layout = 2130903184;
    public static final int useraccount_reg_or_find_layout = 2130903185;
    public static final int version_update_dialog_layout = 2130903186;
    public static final int web_scan_login_layout = 2130903187;
    public static final int web_view_activity = 2130903188;
    public static final int weixin_group_layout = 2130903189;
    /**
     * xlistview_footer and xlistview_header close the run at 2130903190 and 2130903191, the
     * highest values in this class.
     */
    public static final int xlistview_footer = 2130903190;
    public static final int xlistview_header = 2130903191;
}

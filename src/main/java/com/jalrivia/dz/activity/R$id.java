/*
 * Declares 808 public static final int fields that give fixed numbers to names, with no methods
 * and no state that changes after loading. Every field is a constant variable with a literal
 * initializer, so the Java compiler copies its number into each class that names it instead of
 * reading the field at run time. The numbers are not tied to the order of the names: fields
 * declared side by side often hold unrelated values, while fields declared far apart often hold
 * consecutive ones. Readers need no locking, because nothing here is ever written after class
 * initialization.
 */
package com.jalrivia.dz.activity;

/**
 * Being final, the class cannot be extended. With no constructor written, Java supplies a public
 * no-argument one. An instance would carry no data, since every member is static. The dollar sign
 * is a legal identifier character, so source refers to the class as R$id.
 */
public final class R$id
{
  /**
   * In char order the capital A (65) ranks before every lowercase letter (97 to 122). That matches
   * this field's place ahead of all the lowercase names that follow.
   */
  public static final int AlipayTitle = 2131492946;
  /**
   * Its value 2131493347 lies 169 above but_a_key_move_car's 2131493178, so names that share a
   * stem need not have nearby values. Code that pairs the image with its button must name both
   * constants.
   */
  public static final int a_key_move_car_image = 2131493347;
  public static final int about_version_code = 2131492878;
  /**
   * Because the compiler inlines this number, editing it here changes only classes compiled
   * afterwards. Any class built against the old value keeps 2131493671 until it is recompiled, so
   * the readers of these fields must be rebuilt together with this class.
   */
  public static final int action_settings = 2131493671;
  public static final int activity_but = 2131493334;
  public static final int add_image_gridview = 2131493617;
  /**
   * address_text 2131493627 belongs to a gapless run from line_one_relative 2131493626 to
   * image_bianji 2131493638. The run also holds hot_text, status_text, line_two_relative,
   * time_name_text, date_text, time_text, line_three_linear, fail_cause_text, cause_text and
   * bianji_linear, in that value order.
   */
  public static final int address_text = 2131493627;
  /**
   * advertisement_layout 2131492924 comes right after web_home 2131492923. It is followed by
   * image_advertisement, skip_btn, tv_countd_down, web_web_advertisement_layout and
   * web_advertisement at 2131492925 to 2131492929.
   */
  public static final int advertisement_layout = 2131492924;
  public static final int alert_image = 2131492996;
  public static final int arrow = 2131493308;
  /**
   * Values 2131492864 through 2131492873 run without a gap across ten names: auto_focus, decode,
   * decode_failed, decode_succeeded, encode_failed, encode_succeeded, launch_product_query, quit,
   * restart_preview and return_scan_result. The ten are spread through the list by name, so the
   * run shows only when the values are compared.
   */
  public static final int auto_focus = 2131492864;
  public static final int banner = 2131493088;
  public static final int bianji_linear = 2131493637;
  /**
   * bold, italic and normal take 2131492885, 2131492886 and 2131492887 in a row, and monospace,
   * sans and serif continue with 2131492888 to 2131492890. The six names are declared far apart. A
   * range test such as value >= bold && value <= serif would rely on a numbering that nothing in
   * this class fixes.
   */
  public static final int bold = 2131492885;
  /**
   * both, left, none and right hold 2131492894 to 2131492897, and choice, dismiss and reveal
   * follow at 2131492898 to 2131492900. horizontal and vertical sit a little lower, at 2131492883
   * and 2131492884.
   */
  public static final int both = 2131492894;
  /**
   * This 2131493127 closes a run of six values: ll_alipay 2131493122, cb_alipay 2131493123,
   * ll_weixin 2131493124, cb_weixin 2131493125 and tv_pay_for_money 2131493126. Each is a separate
   * constant variable, so all six may label cases of one switch. Two labels with the same value in
   * one switch would not compile.
   */
  public static final int bt_alipay_submit = 2131493127;
  public static final int bt_close = 2131492953;
  public static final int bt_rule = 2131493098;
  public static final int bt_submit = 2131493373;
  public static final int btn_cancel = 2131493464;
  /**
   * The eight btn_hot_search_01 to _08 values run from 2131493425 to 2131493432, starting one
   * above ll_hot_search's 2131493424. Computing btn_hot_search_01 + k gives the k-th button only
   * while that run stays unbroken, and nothing in this class enforces it. Naming each constant
   * keeps a caller correct if the numbers change.
   */
  public static final int btn_hot_search_01 = 2131493425;
  public static final int btn_hot_search_02 = 2131493426;
  public static final int btn_hot_search_03 = 2131493427;
  public static final int btn_hot_search_04 = 2131493428;
  public static final int btn_hot_search_05 = 2131493429;
  public static final int btn_hot_search_06 = 2131493430;
  public static final int btn_hot_search_07 = 2131493431;
  public static final int btn_hot_search_08 = 2131493432;
  public static final int btn_refresh = 2131492947;
  public static final int btn_search_history_clear = 2131493416;
  public static final int btn_stake_map = 2131493422;
  public static final int btn_stake_search_sub = 2131493421;
  public static final int btn_subscribe = 2131493453;
  public static final int but_a_key_move_car = 2131493178;
  public static final int but_add_stake = 2131493443;
  /**
   * Each field can label a switch case directly because it is a compile-time constant. Here
   * but_back is 2131493064, right after but_details_comment_submit 2131493063 and just before
   * text_title 2131493065.
   */
  public static final int but_back = 2131493064;
  /**
   * Here 2131493218 sits in a gapless run from close_scan 2131493211 through linear_sure
   * 2131493221. The values between are filled, in order, by relative_preview_view,
   * viewfinder_view, change_device_num_layout, relative_scan_bottom, scan_text, but_light, this
   * field, device_num_text and linear_change_sao.
   */
  public static final int but_change_device_num = 2131493218;
  public static final int but_charging_back = 2131493035;
  public static final int but_charging_sub = 2131493039;
  public static final int but_close_filter = 2131493047;
  /**
   * but_date_oper_ok holds 2131493487 and this cancel field 2131493488, so here value order runs
   * opposite to name order. Ten fields fill 2131493477 to 2131493486 just below, in this order:
   * text_subscribe_date_item_time, text_subscribe_date_show, text_date_oper_starttime,
   * text_subscribe_time_show, text_date_oper_endtime, seekber_date_oper,
   * text_date_time_oper_start, text_subscribe_min_show, text_date_time_oper_end and
   * seekber_date_time_oper.
   */
  public static final int but_date_oper_cancel = 2131493488;
  public static final int but_date_oper_ok = 2131493487;
  public static final int but_details_comment_submit = 2131493063;
  public static final int but_eleEndOper_back = 2131493091;
  public static final int but_eleEndOper_submit = 2131493096;
  public static final int but_electricize_intro_back = 2131493097;
  public static final int but_electricize_intro_sub = 2131493107;
  public static final int but_electricize_subscribe = 2131493499;
  public static final int but_filtern = 2131493177;
  public static final int but_gallery_del = 2131493089;
  public static final int but_get_check_code = 2131492959;
  public static final int but_gps_window_property_electricize = 2131493263;
  public static final int but_gps_window_property_navi = 2131493259;
  public static final int but_groundlock_intro_back = 2131493305;
  /**
   * This 2131493303 ends an eleven-value run that starts at but_jpush_settings_back 2131493293. In
   * value order the run passes through checkbox_receive_jpush, checkbox_service_jpush,
   * checkbox_new_stake_jpush, checkbox_jueee_news_jpush, checkbox_system_jpush,
   * linear_jpush_set_oper, linear_datetime_oper_jpush, text_push_startTime and text_push_endTime.
   */
  public static final int but_jpush_clean_all_submit = 2131493303;
  public static final int but_jpush_settings_back = 2131493293;
  public static final int but_light = 2131493217;
  /**
   * Values 2131493318 to 2131493328 cover eleven fields: but_login_back, but_login_register,
   * edit_login_account, edit_login_pwd, but_login_sub, but_login_pwd_find, third_login_layout,
   * img_weixin_login, img_weibo_login, img_tencent_login and logo_layout. So but_login_register
   * (2131493319) is lower than edit_login_account (2131493320), although it is declared after it.
   */
  public static final int but_login_back = 2131493318;
  public static final int but_login_pwd_find = 2131493323;
  public static final int but_login_register = 2131493319;
  public static final int but_login_sub = 2131493322;
  public static final int but_next = 2131493404;
  public static final int but_packet_share = 2131493233;
  public static final int but_push_item_details_back = 2131493387;
  /**
   * The random-code login fields occupy 2131493388 to 2131493392. This back button comes first,
   * then edit_random_code_login_phone at 2131493389 and edit_random_code_login_code at 2131493390,
   * then the code button at 2131493391 and the submit button at 2131493392.
   */
  public static final int but_random_code_login_back = 2131493388;
  public static final int but_random_code_login_code = 2131493391;
  public static final int but_random_code_login_sub = 2131493392;
  public static final int but_recharge = 2131493187;
  public static final int but_register = 2131492960;
  public static final int but_save = 2131493112;
  public static final int but_save_electric_type = 2131493625;
  public static final int but_save_loaction = 2131493050;
  public static final int but_setting = 2131493001;
  public static final int but_setting_user_exit = 2131493359;
  public static final int but_share_ele_stake = 2131493571;
  public static final int but_stake_list_look_over_back = 2131493468;
  public static final int but_stake_search_map = 2131493455;
  public static final int but_submit = 2131493406;
  public static final int but_subscribe_cancel_back = 2131493471;
  public static final int but_subscribe_cancel_submit = 2131493476;
  public static final int but_subscribe_intro_back = 2131493494;
  public static final int but_subscribe_list_back = 2131493510;
  public static final int but_upload_electric = 2131493619;
  /**
   * The userInfo_update fields take 2131493639 to 2131493644 in this order: this back button,
   * img_userInfo_update_icon, the name, nick and email edits, and then but_userInfo_update_sub.
   */
  public static final int but_userInfo_update_back = 2131493639;
  public static final int but_userInfo_update_sub = 2131493644;
  public static final int but_user_bd_account = 2131493202;
  public static final int but_user_bd_account_line = 2131493201;
  /**
   * linear_reg_find_bg 2131493645 begins a run that ends at but_user_pwd_find_sub 2131493651.
   * Between them come edit_user_find_phone 2131493646, linear_reg_find_pwd_hindOrShow 2131493647,
   * edit_user_find_pwd 2131493648, edit_user_find_vertifcation_code 2131493649, and this send-code
   * button at 2131493650.
   */
  public static final int but_user_find_send_code = 2131493650;
  public static final int but_user_pwd_find_sub = 2131493651;
  public static final int but_user_pwd_upd = 2131493199;
  /**
   * but_user_pwd_upd itself holds 2131493199, four below this back button's 2131493203. The back
   * button begins a six-value run: edit_user_upd_original_pwd 2131493204, cb_oldpassword_show
   * 2131493205, edit_user_upd_news_pwd 2131493206, cb_newpassword_show 2131493207 and
   * but_user_upd_pwd_sub 2131493208.
   */
  public static final int but_user_pwd_upd_back = 2131493203;
  public static final int but_user_upd_pwd_sub = 2131493208;
  public static final int but_we_or_direction_back = 2131493231;
  public static final int but_web_scan_login_back = 2131493657;
  public static final int but_web_scan_login_sub = 2131493658;
  public static final int button_dynamic_remind = 2131493087;
  public static final int cancel_button = 2131492942;
  public static final int capion_image = 2131493346;
  public static final int cause_text = 2131493636;
  public static final int cb_alipay = 2131493123;
  public static final int cb_choose_cartype = 2131493046;
  public static final int cb_choose_free = 2131493044;
  public static final int cb_newpassword_show = 2131493207;
  public static final int cb_oldpassword_show = 2131493205;
  /**
   * Its 2131492957 falls in a run from ib_back 2131492950 to tv_protocol 2131492961. The run holds
   * tv_title, text_intro, bt_close, viewpager_guide, edit_user_phone, edit_user_pwd, this
   * checkbox, edit_check_code, but_get_check_code and but_register. cb_oldpassword_show and
   * cb_newpassword_show sit far off, at 2131493205 and 2131493207.
   */
  public static final int cb_password_show = 2131492957;
  public static final int cb_weixin = 2131493125;
  public static final int center_item_halvingline_line = 2131493262;
  public static final int change_device_num_layout = 2131493214;
  public static final int charger_money = 2131493038;
  /**
   * checkbox_add_ele 2131493340 begins a run to checkbox_system_mess 2131493345 that mixes
   * checkboxes with containers. In value order it runs linear_message_setting,
   * checkbox_server_remind, checkbox_judian_dynamic and linear_clear_all_message before reaching
   * checkbox_system_mess.
   */
  public static final int checkbox_add_ele = 2131493340;
  public static final int checkbox_judian_dynamic = 2131493343;
  public static final int checkbox_jueee_news_jpush = 2131493297;
  public static final int checkbox_new_stake_jpush = 2131493296;
  public static final int checkbox_receive_jpush = 2131493294;
  public static final int checkbox_server_remind = 2131493342;
  public static final int checkbox_service_jpush = 2131493295;
  public static final int checkbox_system_jpush = 2131493298;
  public static final int checkbox_system_mess = 2131493345;
  public static final int choice = 2131492898;
  public static final int clear_history = 2131493417;
  public static final int close_scan = 2131493211;
  public static final int code_image = 2131492948;
  public static final int common_banner = 2131492922;
  public static final int company_name = 2131492949;
  public static final int confirm_button = 2131492943;
  public static final int content_text = 2131492940;
  /**
   * The four correction_radio values step by two: 2131493527, 2131493529, 2131493531 and
   * 2131493533. They do so because ll_second 2131493528, ll_third 2131493530 and ll_fourth
   * 2131493532 sit between them. Thus correction_radio0 + 1 yields ll_second's number, not
   * correction_radio1's. Picking a radio by index needs an array of the named constants, not
   * arithmetic on the first one.
   */
  public static final int correction_radio0 = 2131493527;
  public static final int correction_radio1 = 2131493529;
  public static final int correction_radio2 = 2131493531;
  public static final int correction_radio3 = 2131493533;
  public static final int custom_image = 2131492931;
  public static final int date_text = 2131493632;
  public static final int decode = 2131492865;
  public static final int decode_failed = 2131492866;
  public static final int decode_succeeded = 2131492867;
  public static final int detail_image = 2131493268;
  public static final int device_num_text = 2131493219;
  /**
   * The dialog fields fill 2131493071 to 2131493083 in this value order: dialog_title,
   * dialog_divider, dialog_message, dialog_content_view, this group, left_button, dialog_split_v,
   * right_button, tv_hint_content, rl_dialog_ok, tv_cancelbt_name, rl_dialog_cancel and
   * tv_okbt_name. Note that the cancel label follows the ok container directly.
   */
  public static final int dialog_button_group = 2131493075;
  public static final int dialog_content_view = 2131493074;
  public static final int dialog_context = 2131493348;
  public static final int dialog_divider = 2131493072;
  public static final int dialog_message = 2131493073;
  public static final int dialog_split_v = 2131493077;
  public static final int dialog_title = 2131493071;
  public static final int dismiss = 2131492899;
  /**
   * doubleRipple, rectangle and simpleRipple hold 2131492891 to 2131492893, directly after serif
   * and directly before both.
   */
  public static final int doubleRipple = 2131492891;
  public static final int drawer_layout = 2131493013;
  public static final int dynamic_remind_view = 2131493170;
  public static final int edit_check_code = 2131492958;
  public static final int edit_details_comment = 2131493062;
  public static final int edit_location_search = 2131493158;
  public static final int edit_login_account = 2131493320;
  public static final int edit_login_pwd = 2131493321;
  public static final int edit_my_loaction = 2131493576;
  public static final int edit_password = 2131493405;
  public static final int edit_random_code_login_code = 2131493390;
  public static final int edit_random_code_login_phone = 2131493389;
  public static final int edit_setting_user_email = 2131493198;
  public static final int edit_setting_user_name = 2131493193;
  public static final int edit_setting_user_nick = 2131493196;
  public static final int edit_setting_user_phnoe = 2131493194;
  public static final int edit_stake_list_search = 2131493223;
  public static final int edit_subscribe_cancel_content = 2131493475;
  public static final int edit_update = 2131493569;
  public static final int edit_userInfo_update_email = 2131493643;
  public static final int edit_userInfo_update_name = 2131493641;
  public static final int edit_userInfo_update_nick = 2131493642;
  public static final int edit_user_find_phone = 2131493646;
  public static final int edit_user_find_pwd = 2131493648;
  public static final int edit_user_find_vertifcation_code = 2131493649;
  public static final int edit_user_phone = 2131492955;
  public static final int edit_user_pwd = 2131492956;
  public static final int edit_user_upd_news_pwd = 2131493206;
  public static final int edit_user_upd_original_pwd = 2131493204;
  /**
   * This center field is 2131492993, one above electricize_record_top's 2131492992, though center
   * is declared first.
   */
  public static final int electricize_record_center = 2131492993;
  public static final int electricize_record_top = 2131492992;
  public static final int encode_failed = 2131492868;
  public static final int encode_succeeded = 2131492869;
  /**
   * error_frame 2131492932 starts a run to warning_frame 2131492938. In value order it runs
   * error_frame, error_x, success_frame, mask_right, mask_left, success_tick, warning_frame, so
   * mask_right is one below mask_left. loading 2131492930 and custom_image 2131492931 lie just
   * before it.
   */
  public static final int error_frame = 2131492932;
  public static final int error_x = 2131492933;
  public static final int et_address = 2131493378;
  public static final int et_car_plate = 2131493372;
  public static final int et_charge_money = 2131493121;
  public static final int et_comment_content = 2131493133;
  public static final int et_content = 2131493534;
  /**
   * Values 2131493365 to 2131493378 run without a gap, in this order: et_frame_number,
   * iv_frame_question, this field, iv_engine_question, ll_photo, iv_smart_pohot,
   * tv_choose_province, et_car_plate, bt_submit, tv_hint, v_showpop_bg, iv_question,
   * gd_choose_province and et_address.
   */
  public static final int et_engine_number = 2131493367;
  public static final int et_frame_number = 2131493365;
  public static final int fail_cause_text = 2131493635;
  public static final int favs_image = 2131493239;
  public static final int ff = 2131493084;
  public static final int fl_content = 2131493034;
  public static final int fl_preference_content = 2131493015;
  public static final int fragment_scan = 2131493407;
  public static final int frame_activity = 2131493172;
  public static final int frame_begin_guide = 2131493331;
  public static final int frame_charging_hint = 2131493128;
  public static final int frame_gps_window = 2131493235;
  public static final int frame_layout_map = 2131493156;
  public static final int frame_main_fragment = 2131492911;
  public static final int gary_area_relative = 2131493041;
  public static final int gary_line1 = 2131493412;
  public static final int gary_line2 = 2131493413;
  public static final int gd_choose_province = 2131493377;
  public static final int gray_line = 2131493423;
  public static final int gridview = 2131492876;
  /**
   * The groundlock fields run from groundlock_image 2131493304 through progerssbar 2131493309.
   * Their order is groundlock_image, but_groundlock_intro_back, groundlock_text_warning, this
   * button, arrow and progerssbar.
   */
  public static final int groundlock_down_button = 2131493307;
  public static final int groundlock_image = 2131493304;
  public static final int groundlock_text_warning = 2131493306;
  public static final int gv_car_type = 2131493149;
  public static final int gv_details_photo = 2131493210;
  public static final int horizontal = 2131492883;
  public static final int hot_text = 2131493628;
  public static final int ib_activity = 2131493173;
  public static final int ib_back = 2131492950;
  public static final int ib_close = 2131492921;
  public static final int ib_immediately = 2131493267;
  public static final int ib_navigation = 2131493164;
  public static final int ib_save = 2131493351;
  public static final int ib_terminal_favs = 2131493536;
  public static final int ib_terminal_share = 2131493537;
  /**
   * image_activity 2131492907, text_activity 2131492908, text_activity_running 2131492909 and
   * text_activity_end 2131492910 are consecutive, with frame_main_fragment next at 2131492911.
   */
  public static final int image_activity = 2131492907;
  public static final int image_advertisement = 2131492925;
  public static final int image_arrowwd = 2131493354;
  public static final int image_bianji = 2131493638;
  public static final int image_go = 2131493339;
  public static final int image_gps = 2131493260;
  public static final int image_groundlock_have = 2131493247;
  public static final int image_hongbao = 2131492994;
  public static final int image_line = 2131493394;
  /**
   * The three ring images take 2131493104 to 2131493106. They sit between text_electricity
   * 2131493103 and but_electricize_intro_sub 2131493107.
   */
  public static final int image_open_stake_ring1 = 2131493104;
  public static final int image_open_stake_ring2 = 2131493105;
  public static final int image_open_stake_ring3 = 2131493106;
  public static final int image_pay_type = 2131493245;
  public static final int image_progress = 2131493386;
  public static final int image_slider = 2131493336;
  public static final int image_telphone = 2131493238;
  public static final int img_clear = 2131493171;
  public static final int img_comment_user_icon = 2131493057;
  public static final int img_energon_state = 2131493181;
  public static final int img_gps_location_list = 2131493160;
  public static final int img_gps_location_renovation = 2131493157;
  public static final int img_gps_search_clear = 2131493159;
  public static final int img_location = 2131493175;
  public static final int img_location_screen_item_icon = 2131493315;
  /**
   * img_nav_indicator 2131493229 follows radiogroup_stake_type 2131493225 and its three
   * rad_but_stake_ options at 2131493226 to 2131493228. xlistview_stake_list continues at
   * 2131493230.
   */
  public static final int img_nav_indicator = 2131493229;
  public static final int img_push_list_item_icon = 2131493276;
  public static final int img_setting_user_icon = 2131493191;
  public static final int img_stake_convert_location = 2131493224;
  public static final int img_stake_refresh = 2131493222;
  public static final int img_subscribe_intro_stakeInfo = 2131493495;
  public static final int img_subscribe_nav_indicator = 2131493515;
  public static final int img_tencent_login = 2131493327;
  public static final int img_userInfo_update_icon = 2131493640;
  public static final int img_weibo_login = 2131493326;
  public static final int img_weixin_login = 2131493325;
  public static final int italic = 2131492886;
  public static final int item_grida_image = 2131493274;
  public static final int item_popupwindows_Photo = 2131493272;
  public static final int item_popupwindows_camera = 2131493271;
  public static final int item_popupwindows_cancel = 2131493273;
  public static final int iv_activity_circle = 2131493335;
  public static final int iv_activity_content = 2131493565;
  public static final int iv_car_icon = 2131493020;
  public static final int iv_charge_icon = 2131493543;
  public static final int iv_choose = 2131493383;
  public static final int iv_date_icon = 2131492997;
  public static final int iv_distance_icon = 2131493556;
  public static final int iv_energy_icon = 2131492988;
  public static final int iv_energy_num = 2131492991;
  public static final int iv_engine_question = 2131493368;
  public static final int iv_frame_question = 2131493366;
  public static final int iv_go_icon = 2131492989;
  public static final int iv_guide = 2131493266;
  public static final int iv_guide_icon = 2131493009;
  public static final int iv_icon = 2131493399;
  public static final int iv_icon_subscribe = 2131493559;
  public static final int iv_idnetwork = 2131493451;
  public static final int iv_isoutside = 2131493450;
  public static final int iv_line = 2131493143;
  public static final int iv_message_circle = 2131492917;
  public static final int iv_my_photo = 2131493003;
  public static final int iv_open = 2131493243;
  public static final int iv_person_photo = 2131493051;
  public static final int iv_phone_icon = 2131493012;
  public static final int iv_photo_details = 2131493564;
  public static final int iv_preference_go = 2131493018;
  public static final int iv_preference_icon = 2131492980;
  public static final int iv_question = 2131493376;
  public static final int iv_redpackage_icon = 2131492977;
  /**
   * iv_ring 2131493329 and iv_ring2 2131493330 are adjacent, and frame_begin_guide follows at
   * 2131493331.
   */
  public static final int iv_ring = 2131493329;
  public static final int iv_ring2 = 2131493330;
  public static final int iv_share_icon = 2131492975;
  public static final int iv_slider = 2131493548;
  public static final int iv_smart_pohot = 2131493370;
  public static final int iv_title_icon = 2131493524;
  public static final int launch_product_query = 2131492870;
  public static final int left = 2131492895;
  public static final int left_button = 2131493076;
  public static final int line_one_relative = 2131493626;
  public static final int line_three_linear = 2131493634;
  public static final int line_two_relative = 2131493630;
  public static final int linear_AC = 2131493620;
  public static final int linear_about_us = 2131493356;
  public static final int linear_add_stake = 2131493442;
  public static final int linear_but = 2131492941;
  public static final int linear_change_sao = 2131493220;
  public static final int linear_charging_record = 2131492985;
  public static final int linear_clear_all_message = 2131493344;
  public static final int linear_content = 2131493275;
  public static final int linear_count_stake = 2131493254;
  public static final int linear_cursorLinear = 2131492920;
  public static final int linear_datetime_oper_jpush = 2131493300;
  public static final int linear_deal_detail = 2131493186;
  public static final int linear_discover_text = 2131493258;
  public static final int linear_email = 2131493197;
  public static final int linear_error = 2131493152;
  public static final int linear_exit = 2131493349;
  public static final int linear_explain = 2131493241;
  public static final int linear_feedback = 2131493355;
  public static final int linear_filter_choose = 2131493042;
  public static final int linear_gps_custom_info_window = 2131493236;
  public static final int linear_history = 2131493414;
  public static final int linear_is_free = 2131493623;
  public static final int linear_is_open = 2131493622;
  public static final int linear_join_group = 2131493151;
  public static final int linear_jpush_set_oper = 2131493299;
  public static final int linear_light = 2131493545;
  public static final int linear_light_count = 2131493249;
  public static final int linear_message_setting = 2131493341;
  public static final int linear_money = 2131493396;
  public static final int linear_my_location = 2131493573;
  public static final int linear_nike_name = 2131493195;
  public static final int linear_pay_type = 2131493541;
  public static final int linear_qq_binding = 2131492966;
  public static final int linear_reg_find_bg = 2131493645;
  public static final int linear_reg_find_pwd_hindOrShow = 2131493647;
  public static final int linear_service = 2131493652;
  public static final int linear_setting_url = 2131493360;
  public static final int linear_setting_user_icon = 2131493190;
  public static final int linear_stake_content = 2131493444;
  public static final int linear_stake_detail = 2131493251;
  public static final int linear_subscribe_stakename_oper = 2131493505;
  public static final int linear_sure = 2131493221;
  public static final int linear_user_name = 2131493192;
  public static final int linear_version_update = 2131493357;
  public static final int linear_version_update_text = 2131493358;
  public static final int linear_webo_binding = 2131492964;
  public static final int linear_wechat_binding = 2131492962;
  public static final int list_location_screen_oper = 2131493317;
  public static final int list_search_oper_hint = 2131493434;
  public static final int list_search_oper_nodata = 2131493435;
  public static final int list_search_result_hint = 2131493441;
  public static final int list_subscribe_intro_lists = 2131493503;
  public static final int listview_content = 2131492905;
  public static final int listview_jpush_type_list = 2131493282;
  public static final int listview_my_favs = 2131493353;
  public static final int listview_new_charging = 2131493362;
  public static final int ll_alipay = 2131493122;
  public static final int ll_can_use = 2131493597;
  public static final int ll_car_authentication = 2131492971;
  public static final int ll_carport_mode = 2131493582;
  public static final int ll_cartype = 2131493148;
  public static final int ll_center_collect = 2131492984;
  public static final int ll_center_message = 2131492981;
  public static final int ll_center_subscribe = 2131492986;
  public static final int ll_charge_bar = 2131493165;
  public static final int ll_charge_num = 2131493551;
  public static final int ll_choose_carbrand = 2131493363;
  public static final int ll_choose_cartype = 2131493045;
  public static final int ll_choose_free = 2131493043;
  public static final int ll_choose_type = 2131493017;
  public static final int ll_close_options = 2131493618;
  public static final int ll_comments = 2131493130;
  public static final int ll_content = 2131493489;
  public static final int ll_correction = 2131493150;
  public static final int ll_details = 2131493144;
  public static final int ll_details_bottom = 2131493153;
  public static final int ll_electricize_mode = 2131493586;
  public static final int ll_equipment_power = 2131493592;
  public static final int ll_findterminal = 2131493185;
  public static final int ll_first = 2131493380;
  public static final int ll_fourth = 2131493532;
  public static final int ll_hot_search = 2131493424;
  public static final int ll_info_content = 2131493004;
  public static final int ll_is_charge = 2131493602;
  public static final int ll_location = 2131493572;
  public static final int ll_my_info = 2131493002;
  public static final int ll_no_comment = 2131493129;
  public static final int ll_no_electricize = 2131493109;
  public static final int ll_no_favs = 2131493352;
  public static final int ll_no_message = 2131493281;
  public static final int ll_no_order = 2131493137;
  public static final int ll_no_photo = 2131493209;
  public static final int ll_no_subcribe = 2131493522;
  public static final int ll_no_terminal = 2131493562;
  public static final int ll_open_mode = 2131493578;
  public static final int ll_open_options = 2131493591;
  public static final int ll_photo = 2131493369;
  public static final int ll_photo_num = 2131493615;
  public static final int ll_popup = 2131493270;
  public static final int ll_preference_address = 2131493021;
  public static final int ll_preference_company = 2131493023;
  public static final int ll_promtion_activities = 2131492918;
  public static final int ll_recommend = 2131493184;
  public static final int ll_screen = 2131493436;
  public static final int ll_second = 2131493528;
  public static final int ll_stake_mode = 2131493607;
  public static final int ll_subscribe_bar = 2131493161;
  public static final int ll_telphone_number = 2131493613;
  public static final int ll_terminal_details = 2131493550;
  public static final int ll_terminal_free = 2131493140;
  public static final int ll_third = 2131493530;
  public static final int ll_title = 2131493419;
  public static final int ll_weixin = 2131493124;
  public static final int loading = 2131492930;
  public static final int loading_progress_bar = 2131493314;
  public static final int logo_layout = 2131493328;
  public static final int lv_details_comment = 2131493131;
  public static final int lv_electricize = 2131493110;
  public static final int lv_reply = 2131493054;
  public static final int lv_subscribe = 2131493523;
  public static final int lv_terminal_list = 2131493563;
  public static final int lv_type_first = 2131493381;
  public static final int lv_type_second = 2131493385;
  public static final int mainView = 2131492944;
  public static final int map = 2131493048;
  public static final int map_container = 2131493179;
  public static final int mask_left = 2131492936;
  public static final int mask_right = 2131492935;
  public static final int message_but = 2131493333;
  public static final int message_icon_image = 2131492982;
  public static final int message_title = 2131493332;
  public static final int monospace = 2131492888;
  public static final int normal = 2131492887;
  public static final int none = 2131492896;
  /**
   * np_hour 2131493066 and np_minute 2131493067 are adjacent, just after text_title 2131493065.
   */
  public static final int np_hour = 2131493066;
  public static final int np_minute = 2131493067;
  public static final int parent = 2131493269;
  public static final int parent_relative_progress_loading = 2131493312;
  public static final int pay_groundlock_have_text = 2131493248;
  public static final int pay_type_text = 2131493246;
  public static final int pop_layout = 2131493462;
  public static final int preference_content = 2131493014;
  public static final int progerssbar = 2131493309;
  public static final int progressBar1 = 2131493085;
  public static final int pull_to_refresh_updated_at = 2131493667;
  public static final int quit = 2131492871;
  public static final int rad_but_stake_distance = 2131493226;
  public static final int rad_but_stake_goodreputation = 2131493227;
  public static final int rad_but_stake_newlyincreased = 2131493228;
  public static final int rad_but_subscribe_alr = 2131493512;
  public static final int rad_but_subscribe_alr_achieve = 2131493513;
  public static final int rad_but_subscribe_alr_cancel = 2131493514;
  /**
   * The home radio buttons follow radiogroup_home_menu 2131492912 as nearby 2131492913, scan
   * 2131492914, discover 2131492915 and my 2131492916. Their value order therefore differs from
   * the declared order, which is discover, my, nearby, scan. Mapping a checked value back to a
   * button means comparing against these names rather than relying on either order.
   */
  public static final int radio_but_discover = 2131492915;
  public static final int radio_but_my = 2131492916;
  public static final int radio_but_nearby = 2131492913;
  public static final int radio_but_scan = 2131492914;
  /**
   * The scan menu repeats the layout one value up from radiogroup_scan_menu 2131493408: nearby
   * 2131493409, scan 2131493410, my 2131493411. No single offset maps this group onto the home
   * buttons. nearby and scan are 496 above their home counterparts, but my is only 495 above,
   * because the home group also holds discover.
   */
  public static final int radio_but_scan_my = 2131493411;
  public static final int radio_but_scan_nearby = 2131493409;
  public static final int radio_but_scan_scan = 2131493410;
  public static final int radio_deal_detail = 2131493135;
  public static final int radio_recharge_detail = 2131493136;
  public static final int radiogroup_can_use = 2131493598;
  public static final int radiogroup_can_use_no = 2131493600;
  public static final int radiogroup_can_use_yes = 2131493599;
  public static final int radiogroup_carport_mode = 2131493583;
  public static final int radiogroup_carport_mode_ground = 2131493584;
  public static final int radiogroup_carport_mode_underground = 2131493585;
  public static final int radiogroup_deal_detail_select = 2131493134;
  /**
   * The group value sits one below its first option: 2131493587 here, then _app 2131493588, _card
   * 2131493589 and _both 2131493590, while the declared order is app, both, card. The same
   * one-below layout holds for radiogroup_can_use (2131493598/2131493599), radiogroup_carport_mode
   * (2131493583/2131493584), radiogroup_is_charge (2131493603/2131493604), radiogroup_open_mode
   * (2131493579/2131493580) and radiogroup_stake_mode (2131493608/2131493609).
   */
  public static final int radiogroup_electricize_mode = 2131493587;
  public static final int radiogroup_electricize_mode_app = 2131493588;
  public static final int radiogroup_electricize_mode_both = 2131493590;
  public static final int radiogroup_electricize_mode_card = 2131493589;
  public static final int radiogroup_equipment_power_mode = 2131493593;
  public static final int radiogroup_equipment_power_mode_10 = 2131493595;
  /**
   * The power options are declared as _10, _3, _50, because the names compare digit characters one
   * at a time and '1' comes before '3'. By value they run the other way: _3 is 2131493594, _10 is
   * 2131493595 and _50 is 2131493596, with the group itself at 2131493593.
   */
  public static final int radiogroup_equipment_power_mode_3 = 2131493594;
  public static final int radiogroup_equipment_power_mode_50 = 2131493596;
  public static final int radiogroup_home_menu = 2131492912;
  public static final int radiogroup_is_charge = 2131493603;
  public static final int radiogroup_is_charge_no = 2131493605;
  public static final int radiogroup_is_charge_yes = 2131493604;
  public static final int radiogroup_open_mode = 2131493579;
  public static final int radiogroup_open_mode_close = 2131493581;
  public static final int radiogroup_open_mode_open = 2131493580;
  public static final int radiogroup_scan_menu = 2131493408;
  public static final int radiogroup_stake_mode = 2131493608;
  public static final int radiogroup_stake_mode_ac = 2131493610;
  public static final int radiogroup_stake_mode_both = 2131493611;
  public static final int radiogroup_stake_mode_dc = 2131493609;
  public static final int radiogroup_stake_type = 2131493225;
  public static final int radiogroup_subscribe_type = 2131493511;
  /**
   * rb_first 2131493114, rb_second 2131493115 and rb_third 2131493116 are consecutive, but rb_four
   * jumps to 2131493118 because rg_choose_second takes 2131493117. rb_five 2131493119 and rb_six
   * 2131493120 follow, and rg_choose_first sits below them all at 2131493113.
   */
  public static final int rb_first = 2131493114;
  public static final int rb_five = 2131493119;
  public static final int rb_four = 2131493118;
  public static final int rb_second = 2131493115;
  public static final int rb_six = 2131493120;
  public static final int rb_third = 2131493116;
  public static final int rectangle = 2131492892;
  public static final int reference_view = 2131493176;
  public static final int relative_bar = 2131493393;
  public static final int relative_list_search_oper_hint = 2131493433;
  public static final int relative_list_search_result_hint = 2131493440;
  public static final int relative_not_standard = 2131492995;
  public static final int relative_preview_view = 2131493212;
  public static final int relative_progress_loading = 2131493313;
  public static final int relative_scan_bottom = 2131493215;
  public static final int restart_preview = 2131492872;
  public static final int return_scan_result = 2131492873;
  public static final int reveal = 2131492900;
  public static final int rg_choose_first = 2131493113;
  public static final int rg_choose_second = 2131493117;
  public static final int right = 2131492897;
  public static final int right_button = 2131493078;
  /**
   * Values 2131493459 to 2131493467 run through this field, share_icon, share_title, pop_layout,
   * share_gridview, btn_cancel, update_progress, text_spinner_item and spinner_listview. So
   * btn_cancel (2131493464) and cancel_button (2131492942) are distinct values despite their
   * similar names.
   */
  public static final int rippleLayout_cancel_button = 2131493459;
  public static final int rl_attention_weibo = 2131492903;
  public static final int rl_attention_weixin = 2131492902;
  public static final int rl_call_us = 2131492904;
  public static final int rl_center_findelectric = 2131492974;
  /**
   * A _line field sits one below its partner here (2131492973 against rl_center_findelectric's
   * 2131492974), for rl_center_phone_line (2131493010 against 2131493011) and for
   * but_user_bd_account_line (2131493201 against 2131493202). But rl_center_redpacketshare_line is
   * two above its partner (2131492978 against 2131492976), so no fixed offset links a name to its
   * _line partner.
   */
  public static final int rl_center_findelectric_line = 2131492973;
  /**
   * rl_center_myenergy 2131492987 leads iv_energy_icon, iv_go_icon, tv_ge and iv_energy_num at
   * 2131492988 to 2131492991. electricize_record_top and electricize_record_center follow at
   * 2131492992 and 2131492993.
   */
  public static final int rl_center_myenergy = 2131492987;
  public static final int rl_center_operatorguide = 2131493008;
  public static final int rl_center_phone = 2131493011;
  public static final int rl_center_phone_line = 2131493010;
  public static final int rl_center_preference_setting = 2131492979;
  public static final int rl_center_redpacketshare = 2131492976;
  public static final int rl_center_redpacketshare_line = 2131492978;
  public static final int rl_dialog_cancel = 2131493082;
  public static final int rl_dialog_ok = 2131493080;
  public static final int rl_filter = 2131493561;
  public static final int rl_menu_back = 2131493384;
  public static final int rl_navigation_bt = 2131493557;
  public static final int rl_parent = 2131493418;
  public static final int rl_save = 2131493032;
  public static final int rl_subscribe_bt = 2131493558;
  public static final int sans = 2131492889;
  public static final int save = 2131493568;
  public static final int scan_text = 2131493216;
  public static final int screen_show_button = 2131493438;
  public static final int screen_show_text = 2131493437;
  public static final int search_book_contents_failed = 2131492874;
  public static final int search_book_contents_succeeded = 2131492875;
  public static final int search_title = 2131493454;
  public static final int seekber_date_oper = 2131493482;
  public static final int seekber_date_time_oper = 2131493486;
  public static final int serif = 2131492890;
  public static final int set_car_checkbox = 2131493458;
  public static final int share_gridview = 2131493463;
  public static final int share_icon = 2131493460;
  public static final int share_image = 2131493240;
  public static final int share_title = 2131493461;
  public static final int show_photo_viewpager = 2131493090;
  public static final int simpleRipple = 2131492893;
  public static final int simplenavimap = 2131493180;
  public static final int skip_btn = 2131492926;
  public static final int spinner_listview = 2131493467;
  public static final int spinner_setting_url = 2131493361;
  public static final int split = 2131492879;
  public static final int status_text = 2131493629;
  public static final int sub_image = 2131493264;
  /**
   * subscribe_top 2131493027 and subscribe_bottom 2131493028 are followed by tv_status,
   * tv_subscribe_date, tv_subscribe_num, rl_save and tv_save at 2131493029 to 2131493033.
   */
  public static final int subscribe_bottom = 2131493028;
  public static final int subscribe_top = 2131493027;
  public static final int success_frame = 2131492934;
  public static final int success_tick = 2131492937;
  public static final int terminal_icon = 2131493283;
  /**
   * text_AC 2131493621 is one above linear_AC 2131493620. linear_is_open 2131493622,
   * linear_is_free 2131493623, text_free 2131493624 and but_save_electric_type 2131493625 follow.
   * The capital A places text_AC ahead of every other text_ name, since the rest continue in
   * lowercase.
   */
  public static final int text_AC = 2131493621;
  public static final int text_activity = 2131492908;
  public static final int text_activity_end = 2131492910;
  public static final int text_activity_running = 2131492909;
  public static final int text_address = 2131493252;
  public static final int text_alert = 2131493398;
  public static final int text_amount = 2131493092;
  public static final int text_answer = 2131493189;
  public static final int text_charging_time = 2131493037;
  public static final int text_comment_content = 2131493061;
  public static final int text_comment_createTime = 2131493059;
  public static final int text_comment_user_name = 2131493058;
  public static final int text_content = 2131493338;
  public static final int text_date_oper_endtime = 2131493481;
  public static final int text_date_oper_starttime = 2131493479;
  public static final int text_date_time_oper_end = 2131493485;
  public static final int text_date_time_oper_start = 2131493483;
  public static final int text_deal_list_item_address = 2131493068;
  public static final int text_deal_list_item_energon = 2131493070;
  public static final int text_deal_list_item_time = 2131493069;
  public static final int text_dialog_electricize = 2131493519;
  public static final int text_dialog_navi = 2131493521;
  public static final int text_dialog_subscribe = 2131493520;
  public static final int text_distance = 2131493253;
  public static final int text_dynamic_remind = 2131493086;
  public static final int text_eleEnd_expNum = 2131493094;
  public static final int text_eleEnd_time = 2131493093;
  public static final int text_electric_num = 2131493577;
  public static final int text_electricity = 2131493103;
  public static final int text_electricize_intro_balance = 2131493108;
  public static final int text_electricize_intro_code = 2131493100;
  public static final int text_electricize_intro_name = 2131493099;
  public static final int text_electricize_intro_normType = 2131493101;
  public static final int text_electricize_intro_power = 2131493102;
  public static final int text_feedback = 2131493111;
  public static final int text_free = 2131493624;
  public static final int text_free_stake = 2131493256;
  public static final int text_gps = 2131493261;
  public static final int text_gps_custom_info_window_title = 2131493237;
  public static final int text_intro = 2131492952;
  public static final int text_is_free = 2131493242;
  public static final int text_is_open = 2131493244;
  /**
   * The jpush item fields run from 2131493284 to 2131493290 as title, time, content, use,
   * stake_name, beginTime and endTime. terminal_icon 2131493283 comes just before them, and
   * xlistview_jpush_detial_list 2131493291 and webview_system_remind 2131493292 come just after.
   * text_jpush_item_dot alone sits apart, at 2131493278.
   */
  public static final int text_jpush_item_beginTime = 2131493289;
  public static final int text_jpush_item_content = 2131493286;
  public static final int text_jpush_item_dot = 2131493278;
  public static final int text_jpush_item_endTime = 2131493290;
  public static final int text_jpush_item_stake_name = 2131493288;
  public static final int text_jpush_item_time = 2131493285;
  public static final int text_jpush_item_title = 2131493284;
  public static final int text_jpush_item_use = 2131493287;
  public static final int text_kw = 2131493036;
  public static final int text_light_count = 2131493250;
  public static final int text_location = 2131493049;
  public static final int text_location_screen_item_s = 2131493316;
  public static final int text_mileage = 2131493095;
  public static final int text_modification_loaction = 2131493575;
  public static final int text_my_loaction = 2131493574;
  public static final int text_no_result = 2131493456;
  public static final int text_num_stake = 2131493255;
  public static final int text_onclick_service = 2131493653;
  public static final int text_park = 2131493257;
  public static final int text_photo_num = 2131493616;
  public static final int text_push_endTime = 2131493302;
  /**
   * text_push_item_title 2131493277, text_jpush_item_dot 2131493278, text_push_item_time
   * 2131493279 and this content field 2131493280 mix the push and jpush prefixes. ll_no_message
   * 2131493281 and listview_jpush_type_list 2131493282 follow.
   */
  public static final int text_push_item_content = 2131493280;
  public static final int text_push_item_time = 2131493279;
  public static final int text_push_item_title = 2131493277;
  public static final int text_push_startTime = 2131493301;
  public static final int text_qq_binding = 2131492967;
  public static final int text_question = 2131493188;
  public static final int text_red_envelope = 2131493397;
  public static final int text_reply_name = 2131493060;
  public static final int text_search_history = 2131493415;
  public static final int text_search_oper_cancel = 2131493420;
  public static final int text_spinner_item = 2131493466;
  public static final int text_stake_can_use_remark = 2131493601;
  public static final int text_stake_is_charge_remark = 2131493606;
  public static final int text_stake_list_look_over_title = 2131493469;
  public static final int text_stake_mode_remark = 2131493612;
  public static final int text_sub = 2131493265;
  public static final int text_subscribe_add = 2131493502;
  public static final int text_subscribe_cancel_date = 2131493473;
  public static final int text_subscribe_cancel_name = 2131493472;
  public static final int text_subscribe_cancel_time = 2131493474;
  public static final int text_subscribe_date_item_time = 2131493477;
  public static final int text_subscribe_date_show = 2131493478;
  public static final int text_subscribe_hint = 2131493504;
  public static final int text_subscribe_intro_code = 2131493497;
  public static final int text_subscribe_intro_name = 2131493496;
  public static final int text_subscribe_intro_property = 2131493498;
  public static final int text_subscribe_min_show = 2131493484;
  /**
   * The subscribe intro block spans 2131493494 to 2131493504. In order it holds
   * but_subscribe_intro_back, img_subscribe_intro_stakeInfo, the intro name, code and property
   * texts, but_electricize_subscribe, this subtract field, text_subscribe_time_oper,
   * text_subscribe_add, list_subscribe_intro_lists and text_subscribe_hint.
   */
  public static final int text_subscribe_subtract = 2131493500;
  public static final int text_subscribe_time_oper = 2131493501;
  public static final int text_subscribe_time_show = 2131493480;
  /**
   * The text_subsctibe_ fields take 2131493506 to 2131493509 as stake_name, date, duration and
   * cancel. They sit between linear_subscribe_stakename_oper 2131493505 and
   * but_subscribe_list_back 2131493510.
   */
  public static final int text_subsctibe_cancel = 2131493509;
  public static final int text_subsctibe_date = 2131493507;
  public static final int text_subsctibe_duration = 2131493508;
  public static final int text_subsctibe_stake_name = 2131493506;
  public static final int text_sum_energy_money = 2131493182;
  public static final int text_telphone_number = 2131493614;
  public static final int text_time = 2131492906;
  public static final int text_title = 2131493065;
  public static final int text_use_energy = 2131493169;
  public static final int text_we_or_direction_title = 2131493232;
  public static final int text_webo_binding = 2131492965;
  public static final int text_wechat_binding = 2131492963;
  public static final int textview_ele_type = 2131493200;
  public static final int third_login_layout = 2131493324;
  public static final int time_name_text = 2131493631;
  public static final int time_text = 2131493633;
  public static final int title = 2131493310;
  public static final int title_text = 2131492939;
  public static final int tv_address = 2131493022;
  public static final int tv_back_name = 2131493525;
  public static final int tv_cancel_date = 2131492969;
  public static final int tv_cancel_terminalnum = 2131492968;
  public static final int tv_cancelbt_name = 2131493081;
  public static final int tv_car_brand = 2131493364;
  public static final int tv_car_name = 2131493382;
  public static final int tv_center_login = 2131493007;
  public static final int tv_center_name = 2131493005;
  public static final int tv_center_phone = 2131493006;
  public static final int tv_charge_num = 2131493544;
  /**
   * Two groups sit close together. tv_subscribebar_min 2131493162 and tv_subscribebar_second
   * 2131493163 come after ll_subscribe_bar 2131493161. Then ib_navigation 2131493164 and
   * ll_charge_bar 2131493165 precede the hour, min and second fields at 2131493166 to 2131493168.
   */
  public static final int tv_chargebar_hour = 2131493166;
  public static final int tv_chargebar_min = 2131493167;
  public static final int tv_chargebar_second = 2131493168;
  public static final int tv_choose_hint = 2131493016;
  public static final int tv_choose_province = 2131493371;
  public static final int tv_comment_content = 2131493053;
  public static final int tv_comment_date = 2131493055;
  public static final int tv_comment_reply = 2131493056;
  public static final int tv_comment_submit = 2131493132;
  public static final int tv_company = 2131493024;
  public static final int tv_consume_num = 2131492970;
  public static final int tv_countd_down = 2131492927;
  public static final int tv_date_name = 2131492998;
  public static final int tv_date_value = 2131492999;
  public static final int tv_details_content = 2131493546;
  public static final int tv_details_distance = 2131493540;
  public static final int tv_ge = 2131492990;
  public static final int tv_get_money = 2131493395;
  public static final int tv_hint = 2131493374;
  public static final int tv_hint_content = 2131493079;
  public static final int tv_isauthentication = 2131492972;
  public static final int tv_message = 2131492983;
  public static final int tv_my_energy = 2131493517;
  public static final int tv_name = 2131493400;
  public static final int tv_name_subscribe = 2131493560;
  public static final int tv_num = 2131493379;
  public static final int tv_okbt_name = 2131493083;
  public static final int tv_pay_for_money = 2131493126;
  public static final int tv_person_name = 2131493052;
  public static final int tv_photo_content = 2131493547;
  public static final int tv_preference_type = 2131493019;
  public static final int tv_protocol = 2131492961;
  public static final int tv_record_date = 2131493000;
  public static final int tv_reply_comment = 2131493403;
  public static final int tv_rewards_explain = 2131493183;
  public static final int tv_right_bt = 2131493526;
  public static final int tv_save = 2131493033;
  /**
   * linear_stake_content 2131493444 opens a run to btn_subscribe 2131493453. The run holds
   * tv_stake_name, this field, tv_stake_num, tv_stake_freenum, tv_stake_freenum2, iv_isoutside,
   * iv_idnetwork and tv_stake_distance. So tv_stake_freenum and tv_stake_freenum2 are adjacent, at
   * 2131493448 and 2131493449.
   */
  public static final int tv_stake_address = 2131493446;
  public static final int tv_stake_distance = 2131493452;
  public static final int tv_stake_freenum = 2131493448;
  public static final int tv_stake_freenum2 = 2131493449;
  public static final int tv_stake_name = 2131493445;
  public static final int tv_stake_num = 2131493447;
  public static final int tv_status = 2131493029;
  public static final int tv_subcribe = 2131493154;
  public static final int tv_submit = 2131493535;
  public static final int tv_subscribe_address = 2131493493;
  public static final int tv_subscribe_date = 2131493030;
  public static final int tv_subscribe_min = 2131493490;
  public static final int tv_subscribe_name = 2131493492;
  public static final int tv_subscribe_num = 2131493031;
  public static final int tv_subscribe_ok = 2131493518;
  public static final int tv_subscribe_secon = 2131493491;
  public static final int tv_subscribebar_min = 2131493162;
  public static final int tv_subscribebar_second = 2131493163;
  public static final int tv_telphoning = 2131493402;
  /**
   * The tv_terminal_ names fall into two separate value ranges. _count, _free, _addresstype,
   * _currenttype, _power and _current lie within 2131493139 to 2131493147. _name, _address, _type,
   * _already, _num, _ci and _distance lie within 2131493538 to 2131493555.
   */
  public static final int tv_terminal_address = 2131493539;
  public static final int tv_terminal_addresstype = 2131493142;
  public static final int tv_terminal_already = 2131493552;
  public static final int tv_terminal_ci = 2131493554;
  public static final int tv_terminal_count = 2131493139;
  public static final int tv_terminal_current = 2131493147;
  public static final int tv_terminal_currenttype = 2131493145;
  public static final int tv_terminal_distance = 2131493555;
  public static final int tv_terminal_free = 2131493141;
  public static final int tv_terminal_name = 2131493538;
  public static final int tv_terminal_num = 2131493553;
  public static final int tv_terminal_power = 2131493146;
  public static final int tv_terminal_type = 2131493542;
  public static final int tv_title = 2131492951;
  public static final int tv_update_car = 2131493025;
  public static final int tv_value = 2131493401;
  /**
   * txt_apk_state 2131493654, update_but 2131493655 and update_but_cancel 2131493656 are
   * consecutive. update_cancel_button is a different field at 2131493566, so the two cancel names
   * cannot stand in for each other.
   */
  public static final int txt_apk_state = 2131493654;
  public static final int update_but = 2131493655;
  public static final int update_but_cancel = 2131493656;
  /**
   * update_dialog_iv 2131493566 and update_cancel_button 2131493567 precede save, edit_update and
   * upload_history_listview at 2131493568 to 2131493570.
   */
  public static final int update_cancel_button = 2131493567;
  public static final int update_dialog_iv = 2131493566;
  public static final int update_progress = 2131493465;
  public static final int updated = 2131493311;
  public static final int upload_history_listview = 2131493570;
  public static final int v_showpop_bg = 2131493375;
  public static final int vertical = 2131492884;
  public static final int vf_cartype_menu = 2131493026;
  public static final int vi_remind = 2131493174;
  public static final int view = 2131493350;
  public static final int view_screen_parent = 2131493439;
  public static final int viewfinder_view = 2131493213;
  public static final int viewpager_content = 2131493337;
  public static final int viewpager_guide = 2131492954;
  public static final int vp_detalis_content = 2131493549;
  public static final int vp_promtion_activities = 2131492919;
  public static final int warning_frame = 2131492938;
  public static final int wb_charging_rule = 2131493040;
  public static final int web = 2131493659;
  /**
   * webView 2131492945, webview 2131492877 and webView_content 2131493660 are three distinct
   * fields, because Java identifiers are case-sensitive. web_home 2131492923 and web 2131493659
   * are two more. Writing the wrong capitalization still compiles as long as the other field
   * exists, and it yields a different number.
   */
  public static final int webView = 2131492945;
  public static final int webView_content = 2131493660;
  public static final int web_advertisement = 2131492929;
  public static final int web_home = 2131492923;
  public static final int web_web_advertisement_layout = 2131492928;
  public static final int webview = 2131492877;
  public static final int webview_about_us = 2131492901;
  public static final int webview_discover = 2131493155;
  public static final int webview_system_remind = 2131493292;
  public static final int webview_we_or_direction_details = 2131493234;
  public static final int x = 2131492880;
  public static final int xlistview_deal_details_list = 2131493138;
  public static final int xlistview_footer_content = 2131493661;
  public static final int xlistview_footer_hint_textview = 2131493663;
  public static final int xlistview_footer_progressbar = 2131493662;
  /**
   * The xlistview footer fields run from 2131493661 to 2131493663 as content, progressbar and
   * hint_textview. The header fields continue from 2131493664 to 2131493670 as content, text,
   * hint_textview, pull_to_refresh_updated_at, time, this arrow and progressbar, with
   * action_settings next at 2131493671.
   */
  public static final int xlistview_header_arrow = 2131493669;
  public static final int xlistview_header_content = 2131493664;
  public static final int xlistview_header_hint_textview = 2131493666;
  public static final int xlistview_header_progressbar = 2131493670;
  public static final int xlistview_header_text = 2131493665;
  public static final int xlistview_header_time = 2131493668;
  public static final int xlistview_jpush_detial_list = 2131493291;
  public static final int xlistview_search_result = 2131493457;
  public static final int xlistview_stake_list = 2131493230;
  /**
   * This 2131493470 sits between text_stake_list_look_over_title 2131493469 and
   * but_subscribe_cancel_back 2131493471, while but_stake_list_look_over_back is 2131493468.
   */
  public static final int xlistview_stake_list_look_over = 2131493470;
  public static final int xlistview_subscribe_list = 2131493516;
  public static final int y = 2131492881;
  public static final int z = 2131492882;
}

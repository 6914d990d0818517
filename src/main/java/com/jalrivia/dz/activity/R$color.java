/*
 * Maps 100 named colour entries to fixed int identifiers held as public static final constants,
 * with no behaviour of its own. The values cover every integer from 2131099648 to 2131099747
 * exactly once, so each name has its own number. Entries are listed by name, with capitalised
 * names first, while the numbers follow a different order. Related entries that sit far apart in
 * the list often hold adjacent values, so a value's neighbours have to be found by number, not by
 * line.
 */
package com.jalrivia.dz.activity;

public final class R$color {
    public static final int TextColorBlack = 2131099648;
    /**
     * TextColorWhite (2131099649) falls between TextColorBlack and TextColorGray by value, which
     * shows that the listing goes by name rather than by number.
     */
    public static final int TextColorGray = 2131099650;
    public static final int TextColorWhite = 2131099649;
    public static final int ToastBgColor = 2131099651;
    public static final int alert_dialog_text_blue_color = 2131099721;
    public static final int bananer_gay = 2131099711;
    public static final int bgColor = 2131099656;
    public static final int bgColor1 = 2131099664;
    public static final int bgColor2 = 2131099665;
    public static final int bgColor3 = 2131099666;
    public static final int bg_gray = 2131099716;
    public static final int black = 2131099673;
    /**
     * The numbered entries take the top run. gray_01 to gray_05 are 2131099736 to 2131099740, and
     * black_01, black_02, blue_01, blue_02, red_01, white02 and white03 continue from there up to
     * 2131099747.
     */
    public static final int black_01 = 2131099741;
    public static final int black_02 = 2131099742;
    public static final int black_favs_text = 2131099709;
    public static final int black_gray_text = 2131099708;
    public static final int blue = 2131099710;
    public static final int blue_01 = 2131099743;
    public static final int blue_02 = 2131099744;
    /**
     * The blue, gray and red button background pairs occupy 2131099688 to 2131099693 in the order
     * gray, blue, red, and each normal value is followed by its pressed one.
     */
    public static final int blue_btn_bg_color = 2131099690;
    public static final int blue_btn_bg_pressed_color = 2131099691;
    public static final int blue_drak_text = 2131099707;
    public static final int blue_text = 2131099706;
    /**
     * The three book_loading_ values are consecutive: background first, then book, then page.
     */
    public static final int book_loading_background = 2131099733;
    public static final int book_loading_book = 2131099734;
    public static final int book_loading_page = 2131099735;
    public static final int btnColor = 2131099652;
    public static final int btn_BgColor = 2131099667;
    public static final int button_text_color = 2131099687;
    public static final int center_background = 2131099699;
    public static final int center_item_halvingline = 2131099701;
    public static final int center_item_presss = 2131099698;
    public static final int center_title_halvingline = 2131099700;
    public static final int charging_ele_bg = 2131099719;
    public static final int charging_ele_text_color = 2131099720;
    public static final int click_bg_blue = 2131099712;
    public static final int click_bg_green = 2131099714;
    public static final int deep_gray = 2131099718;
    public static final int dialog_tiltle_blue = 2131099662;
    public static final int dialog_toast_bg = 2131099686;
    /**
     * The downLoad entries span 2131099657 to 2131099661, with the two text colours first, then
     * back normal, focus and pressed.
     */
    public static final int downLoadBackFocus = 2131099660;
    public static final int downLoadBackNomal = 2131099659;
    public static final int downLoadBackPressed = 2131099661;
    public static final int downLoadTextNomal = 2131099657;
    public static final int downLoadTextPressed = 2131099658;
    public static final int edit_text_color = 2131099715;
    /**
     * error_, success_, trans_success_ and warning_stroke_color hold the consecutive values
     * 2131099694 to 2131099697, though they are spread across the list.
     */
    public static final int error_stroke_color = 2131099694;
    public static final int float_transparent = 2131099684;
    public static final int gray = 2131099672;
    public static final int gray_01 = 2131099736;
    public static final int gray_02 = 2131099737;
    public static final int gray_03 = 2131099738;
    public static final int gray_04 = 2131099739;
    public static final int gray_05 = 2131099740;
    public static final int gray_btn_bg_color = 2131099688;
    public static final int gray_btn_bg_pressed_color = 2131099689;
    public static final int green = 2131099678;
    public static final int label_black_gray = 2131099670;
    public static final int lightgreen = 2131099681;
    public static final int loop_blue = 2131099724;
    public static final int loop_red = 2131099723;
    public static final int no_sub_gray = 2131099725;
    public static final int number_gray = 2131099727;
    public static final int pop_text_green = 2131099722;
    public static final int possible_result_points = 2131099676;
    /**
     * By value, preference_submit_press (2131099702) comes before enabled and noenabled, and
     * stake_search_noenabled follows next at 2131099705.
     */
    public static final int preference_submit_enabled = 2131099703;
    public static final int preference_submit_noenabled = 2131099704;
    public static final int preference_submit_press = 2131099702;
    public static final int red = 2131099668;
    public static final int red_01 = 2131099745;
    public static final int red_btn_bg_color = 2131099692;
    public static final int red_btn_bg_pressed_color = 2131099693;
    public static final int result_view = 2131099674;
    public static final int rice = 2131099677;
    public static final int rippelColor = 2131099663;
    public static final int scan_gray = 2131099730;
    public static final int search_green = 2131099729;
    public static final int secondbtntextColor = 2131099654;
    public static final int stake_search_noenabled = 2131099705;
    public static final int sub_red = 2131099726;
    public static final int success_stroke_color = 2131099695;
    public static final int sweet_dialog_bg_color = 2131099685;
    public static final int textColorforCheckBox = 2131099655;
    public static final int textColorforItemTitle = 2131099653;
    public static final int text_black = 2131099728;
    public static final int text_blue = 2131099713;
    public static final int text_green = 2131099717;
    public static final int text_pop_black = 2131099731;
    public static final int toast_bg = 2131099732;
    public static final int trans_success_stroke_color = 2131099696;
    public static final int viewfinder_frame = 2131099682;
    public static final int viewfinder_laser = 2131099683;
    public static final int viewfinder_mask = 2131099675;
    public static final int warning_stroke_color = 2131099697;
    public static final int white = 2131099669;
    public static final int white02 = 2131099746;
    public static final int white03 = 2131099747;
    public static final int white1 = 2131099671;
    public static final int yellow1 = 2131099679;
    public static final int yellow2 = 2131099680;
}

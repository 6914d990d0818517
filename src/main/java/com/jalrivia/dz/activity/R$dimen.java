/*
 * Holds 16 named dimension identifiers as int constants that cover 2131361792 to 2131361807 once
 * each. ui_10_dip, listed last, has the lowest value, and my_center_icon_wh has the highest.
 */
package com.jalrivia.dz.activity;

public final class R$dimen {
    public static final int book_border = 2131361798;
    public static final int book_padding = 2131361800;
    public static final int common_bar_height = 2131361797;
    public static final int common_margin = 2131361802;
    public static final int common_margin_bottom = 2131361806;
    public static final int common_margin_left = 2131361804;
    public static final int common_margin_right = 2131361805;
    public static final int common_margin_top = 2131361803;
    public static final int edit_text_height = 2131361801;
    public static final int my_center_icon_wh = 2131361807;
    public static final int page_border = 2131361799;
    public static final int ring_add_width = 2131361796;
    public static final int ring_line_width = 2131361795;
    public static final int ring_radius_width = 2131361794;
    public static final int text_size = 2131361793;
    public static final int ui_10_dip = 2131361792;
}

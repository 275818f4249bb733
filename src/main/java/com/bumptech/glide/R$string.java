/*
 * Holds integer identifiers for string resources, mostly action bar, menu shortcut, search view
 * and share labels, that code passes to calls such as Resources.getString to get the text. The
 * class has only these constants and a private constructor.
 */
package com.bumptech.glide;

/**
 * As static final ints set from literals, these fields are compile-time constants, so readers in
 * other classes keep the value they were compiled with.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 0x7f110013;
    public static final int abc_action_bar_up_description = 0x7f110014;
    public static final int abc_action_menu_overflow_description = 0x7f110015;
    public static final int abc_action_mode_done = 0x7f110016;
    public static final int abc_activity_chooser_view_see_all = 0x7f110017;
    public static final int abc_activitychooserview_choose_application = 0x7f110018;
    public static final int abc_capital_off = 0x7f110019;
    public static final int abc_capital_on = 0x7f11001a;
    /**
     * The menu shortcut labels sit at consecutive values from 0x7f11001b to 0x7f110023 here, yet
     * each is a separate resource and should be read through its own field, not by counting from
     * the first.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f11001b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11001c;
    public static final int abc_menu_delete_shortcut_label = 0x7f11001d;
    public static final int abc_menu_enter_shortcut_label = 0x7f11001e;
    public static final int abc_menu_function_shortcut_label = 0x7f11001f;
    public static final int abc_menu_meta_shortcut_label = 0x7f110020;
    public static final int abc_menu_shift_shortcut_label = 0x7f110021;
    public static final int abc_menu_space_shortcut_label = 0x7f110022;
    public static final int abc_menu_sym_shortcut_label = 0x7f110023;
    public static final int abc_prepend_shortcut_label = 0x7f110024;
    public static final int abc_search_hint = 0x7f110025;
    public static final int abc_searchview_description_clear = 0x7f110026;
    public static final int abc_searchview_description_query = 0x7f110027;
    public static final int abc_searchview_description_search = 0x7f110028;
    public static final int abc_searchview_description_submit = 0x7f110029;
    public static final int abc_searchview_description_voice = 0x7f11002a;
    public static final int abc_shareactionprovider_share_with = 0x7f11002b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11002c;
    public static final int abc_toolbar_collapse_description = 0x7f11002d;
    /**
     * search_menu_title jumps from the previous 0x7f11002d to 0x7f110283, and
     * status_bar_notification_info_overflow follows at 0x7f1102b9, showing that ordering by value
     * does not follow the field order.
     */
    public static final int search_menu_title = 0x7f110283;
    public static final int status_bar_notification_info_overflow = 0x7f1102b9;

    /**
     * The private constructor prevents instances; the class only groups the constants.
     */
    private R$string() {
    }
}

/*
 * Holds integer identifiers for layout resources, one constant per layout, which Android calls
 * such as LayoutInflater.inflate take to find and inflate that layout. The class keeps no state
 * and has no behavior beyond these constants.
 */
package com.bumptech.glide;

/**
 * Every field is a static final int initialized with a literal, so Java treats each as a
 * compile-time constant and copies its value into any class that reads it; changing a value here
 * does not reach callers already compiled against the old number.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 0x7f0c0011;
    public static final int abc_action_bar_up_container = 0x7f0c0012;
    public static final int abc_action_menu_item_layout = 0x7f0c0013;
    public static final int abc_action_menu_layout = 0x7f0c0014;
    public static final int abc_action_mode_bar = 0x7f0c0015;
    public static final int abc_action_mode_close_item_material = 0x7f0c0016;
    public static final int abc_activity_chooser_view = 0x7f0c0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
    public static final int abc_alert_dialog_material = 0x7f0c001a;
    public static final int abc_alert_dialog_title_material = 0x7f0c001b;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
    public static final int abc_dialog_title_material = 0x7f0c001d;
    public static final int abc_expanded_menu_layout = 0x7f0c001e;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
    public static final int abc_list_menu_item_icon = 0x7f0c0020;
    public static final int abc_list_menu_item_layout = 0x7f0c0021;
    public static final int abc_list_menu_item_radio = 0x7f0c0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
    public static final int abc_popup_menu_item_layout = 0x7f0c0024;
    public static final int abc_screen_content_include = 0x7f0c0025;
    public static final int abc_screen_simple = 0x7f0c0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
    public static final int abc_screen_toolbar = 0x7f0c0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
    public static final int abc_search_view = 0x7f0c002a;
    public static final int abc_select_dialog_material = 0x7f0c002b;
    public static final int abc_tooltip = 0x7f0c002c;
    /**
     * Values are not contiguous: the abc_ entries run from 0x7f0c0011 to 0x7f0c002c, then
     * custom_dialog jumps to 0x7f0c0046, so an ID cannot be derived from a neighbor by adding an
     * offset.
     */
    public static final int custom_dialog = 0x7f0c0046;
    /**
     * The notification entries skip as well, from 0x7f0c0098 to 0x7f0c009f and from 0x7f0c00a0 to
     * 0x7f0c00a4, so each layout must be referenced by its own field name.
     */
    public static final int notification_action = 0x7f0c0097;
    public static final int notification_action_tombstone = 0x7f0c0098;
    public static final int notification_template_custom_big = 0x7f0c009f;
    public static final int notification_template_icon_group = 0x7f0c00a0;
    public static final int notification_template_part_chronometer = 0x7f0c00a4;
    public static final int notification_template_part_time = 0x7f0c00a5;
    public static final int select_dialog_item_material = 0x7f0c00a6;
    public static final int select_dialog_multichoice_material = 0x7f0c00a7;
    public static final int select_dialog_singlechoice_material = 0x7f0c00a8;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00a9;

    /**
     * The private constructor blocks instantiation, leaving the class as a holder for the
     * constants.
     */
    private R$layout() {
    }
}

/*
 * Holds fixed int identifiers for drawables as public static final fields, with no methods and no
 * instance state. Fields with a value on their declaration are compile-time constants that javac
 * copies into every class that reads them. The blank finals get their values in the static block,
 * once, when the class is first initialized, and callers read them from this class at run time.
 * Taken together, the two kinds fill the range 2131230736 to 2131230814 without a gap, and a few
 * scattered groups follow.
 */
package app.resources;

/**
 * Final and made of static fields only, so callers use it by class name, as in
 * DrawableIds.abc_vector_test, and have no instance to work with.
 */
public final class DrawableIds {
    /**
     * A blank final is not a constant expression, so it cannot be a switch case label or an
     * annotation element. It gets 2131230736 in the static block, one below the next field's
     * 2131230737.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Because it is initialized here, 2131230737 is compiled into each class that reads it.
     * Changing the value means recompiling those classes as well, or they keep the old number.
     */
    public static final int abc_action_bar_item_background_material = 2131230737;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;

    /**
     * These two constants, 2131230741 and 2131230742, follow abc_btn_check_material_anim's
     * 2131230740 from the static block. The inline and blank fields share one numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230741;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230742;

    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;

    /**
     * The four constants 2131230747 to 2131230750 fill the gap between abc_btn_radio_material_anim
     * at 2131230746 and abc_cab_background_internal_bg at 2131230751.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230747;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230749;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230750;
    /**
     * These three blank finals take 2131230751 to 2131230753 in the static block, sitting between
     * the constants 2131230750 and 2131230754.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230754;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;

    /**
     * The constants 2131230758 and 2131230759 sit between the static-block values 2131230757 and
     * 2131230760.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230758;
    public static final int abc_ic_clear_material = 2131230759;
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230761;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230764;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230768;
    public static final int abc_ic_voice_search_api_material = 2131230769;
    public static final int abc_item_background_holo_dark = 2131230770;
    public static final int abc_item_background_holo_light = 2131230771;
    public static final int abc_list_divider_material = 2131230772;
    /**
     * It is set to 2131230773 in the static block, between the constants 2131230772 and
     * 2131230774. No two fields in this class share a value.
     */
    public static final int abc_list_divider_mtrl_alpha;

    /**
     * Ten consecutive constants run from 2131230774 to 2131230783; the next five fields continue
     * at 2131230784 from the static block.
     */
    public static final int abc_list_focused_holo = 2131230774;
    public static final int abc_list_longpressed_holo = 2131230775;
    public static final int abc_list_pressed_holo_dark = 2131230776;
    public static final int abc_list_pressed_holo_light = 2131230777;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230778;
    public static final int abc_list_selector_background_transition_holo_light = 2131230779;
    public static final int abc_list_selector_disabled_holo_dark = 2131230780;
    public static final int abc_list_selector_disabled_holo_light = 2131230781;
    public static final int abc_list_selector_holo_dark = 2131230782;
    public static final int abc_list_selector_holo_light = 2131230783;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;

    /**
     * The constants 2131230789 to 2131230793 come right after abc_ratingbar_small_material's
     * 2131230788.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230790;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230791;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230793;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;

    /**
     * 2131230803 and 2131230804 split the static-block runs 2131230794 to 2131230802 and
     * 2131230805 to 2131230813.
     */
    public static final int abc_tab_indicator_material = 2131230803;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230804;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;

    /**
     * 2131230814 closes the unbroken run that began at 2131230736: 79 values, each used once
     * across declarations and the static block.
     */
    public static final int abc_vector_test = 2131230814;
    /**
     * Values jump here from 2131230814 to 2131230871, and 2131230875 is skipped between the
     * checkbox and radio entries. From this point ids still ascend but are not contiguous.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230871;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230872;
    public static final int btn_checkbox_unchecked_mtrl = 2131230873;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230874;
    public static final int btn_radio_off_mtrl = 2131230876;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230877;
    public static final int btn_radio_on_mtrl = 2131230878;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230879;
    /**
     * Twelve consecutive constants run from 2131230963 to 2131230974.
     */
    public static final int notification_action_background = 2131230963;
    public static final int notification_bg = 2131230964;
    public static final int notification_bg_low = 2131230965;
    public static final int notification_bg_low_normal = 2131230966;
    public static final int notification_bg_low_pressed = 2131230967;
    public static final int notification_bg_normal = 2131230968;
    public static final int notification_bg_normal_pressed = 2131230969;
    public static final int notification_icon_background = 2131230970;
    public static final int notification_template_icon_bg = 2131230971;
    public static final int notification_template_icon_low_bg = 2131230972;
    public static final int notification_tile_bg = 2131230973;
    public static final int notify_panel_notification_icon_bg = 2131230974;
    /**
     * The last two constants, 21312301000 and 2131231001, stand apart from the notification group
     * that ends at 2131230974.
     */
    public static final int tooltip_frame_dark = 2131231000;
    public static final int tooltip_frame_light = 2131231001;

    static {
        // Runs once during class initialization, so any read of a blank final sees its value here.
        // Java requires every blank final above to be assigned in this block exactly once: a new
        // blank field with no line here, or a second assignment, fails to compile.
        abc_ab_share_pack_mtrl_alpha = 2131230736;
        abc_btn_borderless_material = 2131230738;
        abc_btn_check_material = 2131230739;
        abc_btn_check_material_anim = 2131230740;
        abc_btn_colored_material = 2131230743;
        abc_btn_default_mtrl_shape = 2131230744;
        abc_btn_radio_material = 2131230745;
        abc_btn_radio_material_anim = 2131230746;
        abc_cab_background_internal_bg = 2131230751;
        abc_cab_background_top_material = 2131230752;
        abc_cab_background_top_mtrl_alpha = 2131230753;
        abc_dialog_material_background = 2131230755;
        abc_edit_text_material = 2131230756;
        abc_ic_ab_back_material = 2131230757;
        abc_ic_commit_search_api_mtrl_alpha = 2131230760;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230762;
        abc_ic_menu_cut_mtrl_alpha = 2131230763;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230765;
        abc_ic_menu_selectall_mtrl_alpha = 2131230766;
        abc_ic_menu_share_mtrl_alpha = 2131230767;
        abc_list_divider_mtrl_alpha = 2131230773;
        abc_menu_hardkey_panel_mtrl_mult = 2131230784;
        abc_popup_background_mtrl_mult = 2131230785;
        abc_ratingbar_indicator_material = 2131230786;
        abc_ratingbar_material = 2131230787;
        abc_ratingbar_small_material = 2131230788;
        abc_seekbar_thumb_material = 2131230794;
        abc_seekbar_tick_mark_material = 2131230795;
        abc_seekbar_track_material = 2131230796;
        abc_spinner_mtrl_am_alpha = 2131230797;
        abc_spinner_textfield_background_material = 2131230798;
        abc_star_black_48dp = 2131230799;
        abc_star_half_black_48dp = 2131230800;
        abc_switch_thumb_material = 2131230801;
        abc_switch_track_mtrl_alpha = 2131230802;
        abc_text_cursor_material = 2131230805;
        abc_text_select_handle_left_mtrl = 2131230806;
        abc_text_select_handle_middle_mtrl = 2131230807;
        abc_text_select_handle_right_mtrl = 2131230808;
        abc_textfield_activated_mtrl_alpha = 2131230809;
        abc_textfield_default_mtrl_alpha = 2131230810;
        abc_textfield_search_activated_mtrl_alpha = 2131230811;
        abc_textfield_search_default_mtrl_alpha = 2131230812;
        // This is the last assignment, 2131230813, one below abc_vector_test's constant
        // 2131230814.
        abc_textfield_search_material = 2131230813;
    }
}

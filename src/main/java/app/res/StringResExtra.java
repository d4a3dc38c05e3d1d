/*
 * Holds named int constants from 2131755032 to 2131755677, rising strictly in declaration order,
 * so no two share a value, and none overlaps StringRes. Sixteen fields, including disconnect,
 * retry and most error_ and state_ fields, are blank finals filled in by the static block, so
 * their values are fetched from this class at run time. The rest are compile-time constants that
 * get copied into each class that reads them.
 */
package app.res;

public final class StringResExtra {
	/**
	 * The first 27 fields rise by one each, from 2131755032 through 2131755058; the next field
	 * jumps to 2131755077.
	 */
	public static final int abc_action_bar_home_description = 2131755032;
	public static final int abc_action_bar_up_description = 2131755033;
	public static final int abc_action_menu_overflow_description = 2131755034;
	public static final int abc_action_mode_done = 2131755035;
	public static final int abc_activity_chooser_view_see_all = 2131755036;
	public static final int abc_activitychooserview_choose_application = 2131755037;
	public static final int abc_capital_off = 2131755038;
	public static final int abc_capital_on = 2131755039;
	public static final int abc_menu_alt_shortcut_label = 2131755040;
	public static final int abc_menu_ctrl_shortcut_label = 2131755041;
	public static final int abc_menu_delete_shortcut_label = 2131755042;
	public static final int abc_menu_enter_shortcut_label = 2131755043;
	public static final int abc_menu_function_shortcut_label = 2131755044;
	public static final int abc_menu_meta_shortcut_label = 2131755045;
	public static final int abc_menu_shift_shortcut_label = 2131755046;
	public static final int abc_menu_space_shortcut_label = 2131755047;
	public static final int abc_menu_sym_shortcut_label = 2131755048;
	public static final int abc_prepend_shortcut_label = 2131755049;
	public static final int abc_search_hint = 2131755050;
	public static final int abc_searchview_description_clear = 2131755051;
	public static final int abc_searchview_description_query = 2131755052;
	public static final int abc_searchview_description_search = 2131755053;
	public static final int abc_searchview_description_submit = 2131755054;
	public static final int abc_searchview_description_voice = 2131755055;
	public static final int abc_shareactionprovider_share_with = 2131755056;
	public static final int abc_shareactionprovider_share_with_application = 2131755057;
	public static final int abc_toolbar_collapse_description = 2131755058;
	public static final int appbar_scrolling_view_behavior = 2131755077;
	public static final int bottom_sheet_behavior = 2131755094;
	public static final int cancel_retry = 2131755110;
	public static final int character_counter_content_description = 2131755120;
	public static final int character_counter_overflowed_content_description = 2131755121;
	public static final int character_counter_pattern = 2131755122;
	public static final int chip_text = 2131755126;
	public static final int clear_text_end_icon_content_description = 2131755133;
	public static final int connect = 2131755147;
	public static final int connect_profile_question = 2131755150;
	public static final int copy = 2131755164;
	/**
	 * Assigned 2131755198 in the static block, one below disconnect_active_connection, so
	 * ascending order holds across inline and block-set fields alike.
	 */
	public static final int disconnect;
	public static final int disconnect_active_connection = 2131755199;
	public static final int disconnect_question = 2131755200;
	/**
	 * Of the error_ fields, only error_format and error_icon_content_description are inline
	 * constants. The other eight get their values at class initialization, interleaved so that
	 * error_format at 2131755228 sits between error_certificate_unavailable at 2131755226 and
	 * error_generic at 2131755229.
	 */
	public static final int error_assessment_failed;
	public static final int error_auth_failed;
	public static final int error_certificate_unavailable;
	public static final int error_format = 2131755228;
	public static final int error_generic;
	public static final int error_icon_content_description = 2131755230;
	public static final int error_lookup_failed;
	public static final int error_password_missing;
	public static final int error_peer_auth_failed;
	public static final int error_unreachable;
	public static final int expand_button_title = 2131755241;
	public static final int exposed_dropdown_menu_content_description = 2131755244;
	public static final int fab_transformation_scrim_behavior = 2131755248;
	public static final int fab_transformation_sheet_behavior = 2131755249;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755301;
	public static final int icon_content_description = 2131755310;
	public static final int mtrl_badge_numberless_content_description = 2131755387;
	public static final int mtrl_chip_close_icon_content_description = 2131755388;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131755390;
	/**
	 * From here to mtrl_picker_toggle_to_year_selection, the 31 values run from 2131755391 to
	 * 2131755421 without a gap, one per field.
	 */
	public static final int mtrl_picker_a11y_next_month = 2131755391;
	public static final int mtrl_picker_a11y_prev_month = 2131755392;
	public static final int mtrl_picker_announce_current_selection = 2131755393;
	public static final int mtrl_picker_cancel = 2131755394;
	public static final int mtrl_picker_confirm = 2131755395;
	public static final int mtrl_picker_date_header_selected = 2131755396;
	public static final int mtrl_picker_date_header_title = 2131755397;
	public static final int mtrl_picker_date_header_unselected = 2131755398;
	public static final int mtrl_picker_day_of_week_column_header = 2131755399;
	public static final int mtrl_picker_invalid_format = 2131755400;
	public static final int mtrl_picker_invalid_format_example = 2131755401;
	public static final int mtrl_picker_invalid_format_use = 2131755402;
	public static final int mtrl_picker_invalid_range = 2131755403;
	public static final int mtrl_picker_navigate_to_year_description = 2131755404;
	public static final int mtrl_picker_out_of_range = 2131755405;
	public static final int mtrl_picker_range_header_only_end_selected = 2131755406;
	public static final int mtrl_picker_range_header_only_start_selected = 2131755407;
	public static final int mtrl_picker_range_header_selected = 2131755408;
	public static final int mtrl_picker_range_header_title = 2131755409;
	public static final int mtrl_picker_range_header_unselected = 2131755410;
	public static final int mtrl_picker_save = 2131755411;
	public static final int mtrl_picker_text_input_date_hint = 2131755412;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131755413;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131755414;
	public static final int mtrl_picker_text_input_day_abbr = 2131755415;
	public static final int mtrl_picker_text_input_month_abbr = 2131755416;
	public static final int mtrl_picker_text_input_year_abbr = 2131755417;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755418;
	public static final int mtrl_picker_toggle_to_day_selection = 2131755419;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131755420;
	public static final int mtrl_picker_toggle_to_year_selection = 2131755421;
	public static final int not_set = 2131755439;
	public static final int password_toggle_content_description = 2131755465;
	public static final int path_password_eye = 2131755466;
	public static final int path_password_eye_mask_strike_through = 2131755467;
	public static final int path_password_eye_mask_visible = 2131755468;
	public static final int path_password_strike_through = 2131755469;
	/**
	 * Both are blank finals, set to 2131755472 and 2131755473, just above
	 * path_password_strike_through at 2131755469.
	 */
	public static final int permanent_notification_description;
	public static final int permanent_notification_name;
	public static final int power_whitelist_text = 2131755482;
	public static final int power_whitelist_title = 2131755483;
	public static final int preference_copied = 2131755484;
	public static final int reconnect = 2131755509;
	public static final int replaces_active_connection = 2131755522;
	/**
	 * Blank final set to 2131755528. Because it is not a constant expression, code that switches
	 * on these values cannot use it as a case label.
	 */
	public static final int retry;
	public static final int search_menu_title = 2131755551;
	/**
	 * The four state_ fields here are blank finals, while state_error below is an inline constant
	 * at 2131755597. The block gives state_disconnecting 2131755596, so no field in this class
	 * holds 2131755595.
	 */
	public static final int state_connected;
	public static final int state_connecting;
	public static final int state_disabled;
	public static final int state_disconnecting;
	public static final int state_error = 2131755597;
	public static final int status_bar_notification_info_overflow = 2131755615;
	public static final int summary_collapsed_preference_list = 2131755618;
	public static final int v7_preference_off = 2131755656;
	public static final int v7_preference_on = 2131755657;
	/**
	 * The last six fields end the class at 2131755677, its largest value. No field holds
	 * 2131755669 to 2131755672, which lie between vpn_connected and vpn_not_supported.
	 */
	public static final int vpn_connected = 2131755668;
	public static final int vpn_not_supported = 2131755673;
	public static final int vpn_not_supported_during_lockdown = 2131755674;
	public static final int vpn_not_supported_no_permission = 2131755675;
	public static final int vpn_not_supported_title = 2131755676;
	public static final int vpn_profile_connected = 2131755677;

	static {
		// Each of the sixteen blank finals above must be assigned exactly once here, or the class
		// does not compile. The first read of any of them forces this block to run before the
		// value is returned.
		disconnect = 2131755198;
		error_assessment_failed = 2131755224;
		error_auth_failed = 2131755225;
		error_certificate_unavailable = 2131755226;
		error_generic = 2131755229;
		error_lookup_failed = 2131755232;
		error_password_missing = 2131755234;
		error_peer_auth_failed = 2131755235;
		error_unreachable = 2131755238;
		permanent_notification_description = 2131755472;
		permanent_notification_name = 2131755473;
		retry = 2131755528;
		state_connected = 2131755592;
		state_connecting = 2131755593;
		state_disabled = 2131755594;
		state_disconnecting = 2131755596;
	}
}

/*
 * Gives each drawable name a fixed int identifier through one public static final field per name;
 * the class has no state beyond these constants and no methods, and its private constructor means
 * it is never instantiated. Callers read the fields directly. Each field has a literal
 * initializer, so Java treats it as a constant variable: code compiled against it holds the number
 * itself, and a changed value here reaches a caller only when that caller is compiled again.
 * Values rise with the names in lexical order, from 2131230727 up to 2131232095, except for one
 * run declared out of that order near the end.
 */
package com.solvalio.live;

/**
 * Final, with only a private constructor, so the class can be neither subclassed nor instantiated.
 * Its only use is reading the static fields. The name contains a dollar sign, which is legal in a
 * Java identifier and has to be written exactly as it stands wherever the class is named.
 */
public final class R$drawable {
  /**
   * The opening abc_ run, from here through abc_vector_test, has no holes. Its 84 fields take
   * 2131230727 through 2131230810, each one higher than the field before. For example,
   * abc_action_bar_item_background_material is 2131230727 + 1 = 2131230728.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  /**
   * Numeric suffixes do not set the spacing of values. The names ending in 000 and 015 differ by
   * fifteen in the suffix but only by one in value: 2131230732 - 2131230731 = 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
  
  public static final int abc_btn_colored_material = 2131230733;
  
  public static final int abc_btn_default_mtrl_shape = 2131230734;
  
  public static final int abc_btn_radio_material = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
  
  /**
   * The 00001 and 00012 names sit at 2131230738 and 2131230739, one apart. Their place comes from
   * sorting the names, not from the digits.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
  
  public static final int abc_cab_background_internal_bg = 2131230740;
  
  public static final int abc_cab_background_top_material = 2131230741;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
  
  public static final int abc_control_background_material = 2131230743;
  
  public static final int abc_dialog_material_background = 2131230744;
  
  public static final int abc_edit_text_material = 2131230745;
  
  public static final int abc_ic_ab_back_material = 2131230746;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
  
  public static final int abc_ic_clear_material = 2131230748;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
  
  public static final int abc_ic_go_search_api_material = 2131230750;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
  
  public static final int abc_ic_menu_overflow_material = 2131230753;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
  
  public static final int abc_ic_search_api_material = 2131230757;
  
  /**
   * The three star sizes come next as 2131230758, 2131230759 and 2131230760. They follow the text
   * of the names, and 16dp, 36dp, 48dp also happen to sort in that order.
   */
  public static final int abc_ic_star_black_16dp = 2131230758;
  
  public static final int abc_ic_star_black_36dp = 2131230759;
  
  public static final int abc_ic_star_black_48dp = 2131230760;
  
  /**
   * The half-star names follow the plain star names because "star_b" sorts before "star_h". So the
   * 16dp half variant is 2131230761, one past the 48dp plain star at 2131230760.
   */
  public static final int abc_ic_star_half_black_16dp = 2131230761;
  
  public static final int abc_ic_star_half_black_36dp = 2131230762;
  
  public static final int abc_ic_star_half_black_48dp = 2131230763;
  
  public static final int abc_ic_voice_search_api_material = 2131230764;
  
  public static final int abc_item_background_holo_dark = 2131230765;
  
  public static final int abc_item_background_holo_light = 2131230766;
  
  public static final int abc_list_divider_material = 2131230767;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230768;
  
  public static final int abc_list_focused_holo = 2131230769;
  
  public static final int abc_list_longpressed_holo = 2131230770;
  
  public static final int abc_list_pressed_holo_dark = 2131230771;
  
  public static final int abc_list_pressed_holo_light = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230775;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230776;
  
  public static final int abc_list_selector_holo_dark = 2131230777;
  
  public static final int abc_list_selector_holo_light = 2131230778;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
  
  public static final int abc_popup_background_mtrl_mult = 2131230780;
  
  public static final int abc_ratingbar_indicator_material = 2131230781;
  
  public static final int abc_ratingbar_material = 2131230782;
  
  public static final int abc_ratingbar_small_material = 2131230783;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
  
  /**
   * The 000 and 005 suffixes map to 2131230785 and 2131230786. These are neighbouring values, not
   * values five apart.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
  
  public static final int abc_seekbar_thumb_material = 2131230789;
  
  public static final int abc_seekbar_tick_mark_material = 2131230790;
  
  public static final int abc_seekbar_track_material = 2131230791;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230792;
  
  public static final int abc_spinner_textfield_background_material = 2131230793;
  
  public static final int abc_switch_thumb_material = 2131230794;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230795;
  
  public static final int abc_tab_indicator_material = 2131230796;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
  
  public static final int abc_text_cursor_material = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_material = 2131230809;
  
  /**
   * This field closes the unbroken abc_ run at 2131230810. The next field starts at 2131230813.
   */
  public static final int abc_vector_test = 2131230810;
  
  /**
   * The values skip here: 2131230811 and 2131230812 are held by no field in this class. Look
   * identifiers up by field name and never step to a neighbour by adding one to a value, since the
   * spacing is uneven throughout.
   */
  public static final int administrator_empty_page = 2131230813;
  
  public static final int all_normal = 2131230814;
  
  public static final int all_selected = 2131230815;
  
  /**
   * After 2131230816 the next value is 2131230818, so 2131230817 is not used by any field here.
   */
  public static final int alrealidentity_face_biometrics_dialog_shape = 2131230816;
  
  public static final int answer_button = 2131230818;
  
  public static final int answer_icon = 2131230819;
  
  /**
   * Each name that has a twin with _click appended is followed directly by that twin, one higher.
   * Here 2131230820 is followed by 2131230821. This holds for every such pair in the file as
   * shown, because no other name sorts between "x" and "x_click". It is still a property of this
   * listing, and lookups should go by name.
   */
  public static final int apple_ji = 2131230820;
  
  public static final int apple_ji_click = 2131230821;
  
  public static final int arrow_drop_down_black = 2131230822;
  
  public static final int arrow_icon = 2131230823;
  
  /**
   * 2131230824 is skipped between arrow_icon (2131230823) and this field (2131230825).
   */
  public static final int ask_energy_tip_bg = 2131230825;
  
  public static final int ask_message_notice = 2131230826;
  
  public static final int attention_empty_page = 2131230827;
  
  /**
   * Three values, 2131230828 through 2131230830, fall between attention_empty_page (2131230827)
   * and this field (2131230831).
   */
  public static final int avd_hide_password = 2131230831;
  
  public static final int avd_show_password = 2131230832;
  
  public static final int back_camera = 2131230833;
  
  public static final int baiya = 2131230834;
  
  public static final int baiya_click = 2131230835;
  
  public static final int beauty_advanced = 2131230836;
  
  public static final int beauty_default = 2131230837;
  
  public static final int beauty_effect_select = 2131230838;
  
  public static final int beauty_further = 2131230839;
  
  public static final int beauty_icon = 2131230840;
  
  public static final int beauty_icon_chat = 2131230841;
  
  public static final int beauty_icon_refresh = 2131230842;
  
  public static final int beauty_ultimate = 2131230843;
  
  /**
   * Two values lie unused between beauty_ultimate (2131230843) and this field (2131230846):
   * 2131230844 and 2131230845.
   */
  public static final int bg_btn_click = 2131230846;
  
  public static final int bg_btn_graycolor = 2131230847;
  
  public static final int bg_btn_maincolor = 2131230848;
  
  public static final int bg_btn_whitecolor = 2131230849;
  
  public static final int bg_countdown_after = 2131230850;
  
  public static final int bg_countdown_before = 2131230851;
  
  public static final int bg_description_speedmatch_btm = 2131230852;
  
  public static final int bg_description_speedmatch_top = 2131230853;
  
  /**
   * Use this name exactly as it stands; its suffix carries no meaning that the code here relies
   * on.
   */
  public static final int bg_fedd07 = 2131230856;
  
  public static final int bg_groupblush = 2131230857;
  
  /**
   * From bg_groupblush at 2131230857 the next value is 2131230862, leaving four unused values in
   * between.
   */
  public static final int bg_rect_gray = 2131230862;
  
  public static final int bg_rect_white = 2131230863;
  
  public static final int bg_shadow = 2131230865;
  
  public static final int bg_video = 2131230866;
  
  public static final int bg_videomatch = 2131230868;
  
  public static final int bg_videomatch_accept = 2131230869;
  
  public static final int bg_videomatch_hangup = 2131230870;
  
  public static final int bg_white = 2131230872;
  
  public static final int bg_white_14 = 2131230873;
  
  public static final int bg_white_18 = 2131230874;
  
  public static final int bg_yellow_solid = 2131230875;
  
  public static final int bg_yellow_stroke = 2131230876;
  
  public static final int biometrics_pop_close = 2131230877;
  
  public static final int black_background = 2131230879;
  
  public static final int black_eye = 2131230880;
  
  public static final int black_eye_click = 2131230881;
  
  public static final int boss_default_black = 2131230883;
  
  public static final int boss_default_red = 2131230884;
  
  public static final int bottom_shadow_bg = 2131230886;
  
  public static final int boundary_line = 2131230887;
  
  public static final int boy_default = 2131230888;
  
  public static final int boy_normal = 2131230889;
  
  public static final int boy_selected = 2131230890;
  
  public static final int broadcast_btn_countdown = 2131230891;
  
  public static final int broadcast_btn_countdown_click = 2131230892;
  
  /**
   * Three unused values lie between broadcast_btn_countdown_click (2131230892) and this field
   * (2131230896).
   */
  public static final int btn_background = 2131230896;
  
  public static final int camera_icon = 2131230899;
  
  public static final int cancel_button = 2131230900;
  
  public static final int cfbi = 2131230901;
  
  public static final int cfbi_click = 2131230902;
  
  public static final int changbi = 2131230904;
  
  public static final int changbi_click = 2131230905;
  
  /**
   * chenxi starts at 2131230912 after changbi_click at 2131230905, a gap of six values, 2131230906
   * through 2131230911.
   */
  public static final int chenxi = 2131230912;
  
  public static final int chenxi_click = 2131230913;
  
  public static final int chuxia = 2131230914;
  
  public static final int chuxia_click = 2131230915;
  
  public static final int close_df = 2131230916;
  
  public static final int closed_icon = 2131230918;
  
  /**
   * The com_facebook_ prefixed run is unbroken: 24 fields from 2131230921 through 2131230944, with
   * 2131230944 - 2131230921 + 1 = 24.
   */
  public static final int com_facebook_auth_dialog_background = 2131230921;
  
  public static final int com_facebook_auth_dialog_cancel_background = 2131230922;
  
  public static final int com_facebook_auth_dialog_header_background = 2131230923;
  
  public static final int com_facebook_button_background = 2131230924;
  
  public static final int com_facebook_button_icon = 2131230925;
  
  public static final int com_facebook_button_icon_blue = 2131230926;
  
  public static final int com_facebook_button_icon_white = 2131230927;
  
  public static final int com_facebook_button_like_background = 2131230928;
  
  public static final int com_facebook_button_like_icon_selected = 2131230929;
  
  public static final int com_facebook_button_login_background = 2131230930;
  
  public static final int com_facebook_button_login_logo = 2131230931;
  
  public static final int com_facebook_button_login_silver_background = 2131230932;
  
  public static final int com_facebook_close = 2131230933;
  
  public static final int com_facebook_favicon_blue = 2131230934;
  
  public static final int com_facebook_profile_picture_blank_portrait = 2131230935;
  
  public static final int com_facebook_profile_picture_blank_square = 2131230936;
  
  public static final int com_facebook_tooltip_black_background = 2131230937;
  
  public static final int com_facebook_tooltip_black_bottomnub = 2131230938;
  
  public static final int com_facebook_tooltip_black_topnub = 2131230939;
  
  public static final int com_facebook_tooltip_black_xout = 2131230940;
  
  public static final int com_facebook_tooltip_blue_background = 2131230941;
  
  public static final int com_facebook_tooltip_blue_bottomnub = 2131230942;
  
  public static final int com_facebook_tooltip_blue_topnub = 2131230943;
  
  public static final int com_facebook_tooltip_blue_xout = 2131230944;
  
  /**
   * The common_ run that follows continues without a break from 2131230945 to 2131230963, which is
   * 19 fields.
   */
  public static final int common_full_open_on_phone = 2131230945;
  
  public static final int common_google_signin_btn_icon_dark = 2131230946;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131230947;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131230948;
  
  /**
   * Within the run, a longer name that begins with a shorter one sorts right after it. So the
   * _normal_background name is 2131230949, directly after the _normal name at 2131230948.
   */
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230949;
  
  public static final int common_google_signin_btn_icon_disabled = 2131230950;
  
  public static final int common_google_signin_btn_icon_light = 2131230951;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131230952;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131230953;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230954;
  
  public static final int common_google_signin_btn_text_dark = 2131230955;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131230956;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131230957;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230958;
  
  public static final int common_google_signin_btn_text_disabled = 2131230959;
  
  public static final int common_google_signin_btn_text_light = 2131230960;
  
  public static final int common_google_signin_btn_text_light_focused = 2131230961;
  
  public static final int common_google_signin_btn_text_light_normal = 2131230962;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131230963;
  
  public static final int contribution_pk_title = 2131230966;
  
  public static final int copper_icon = 2131230967;
  
  /**
   * danmu_giftbg begins at 2131230973 after copper_icon at 2131230967, leaving 2131230968 through
   * 2131230972 unused here.
   */
  public static final int danmu_giftbg = 2131230973;
  
  public static final int dayan = 2131230974;
  
  public static final int dayan_click = 2131230975;
  
  public static final int description = 2131230976;
  
  public static final int design_bottom_navigation_item_background = 2131230977;
  
  public static final int design_fab_background = 2131230978;
  
  public static final int design_ic_visibility = 2131230979;
  
  public static final int design_ic_visibility_off = 2131230980;
  
  public static final int design_password_eye = 2131230981;
  
  public static final int design_snackbar_background = 2131230982;
  
  public static final int dface = 2131230983;
  
  public static final int dface_click = 2131230984;
  
  public static final int diamond_gift_icon = 2131230985;
  
  /**
   * Three values, 2131230986 through 2131230988, fall between diamond_gift_icon and this field.
   */
  public static final int distance_bg = 2131230989;
  
  public static final int draw_expression = 2131230990;
  
  public static final int ehead = 2131230991;
  
  public static final int ehead_click = 2131230992;
  
  public static final int empty_photo = 2131230993;
  
  public static final int energy_icon = 2131230994;
  
  public static final int equal = 2131230995;
  
  public static final int error = 2131230996;
  
  public static final int evaluate_close = 2131230998;
  
  public static final int evaluate_tag_bg = 2131230999;
  
  public static final int eye_distance = 2131231001;
  
  public static final int eye_distance_click = 2131231002;
  
  public static final int eye_icon = 2131231003;
  
  public static final int face_biometrics_dialog_shape = 2131231004;
  
  public static final int face_blur_circle = 2131231005;
  
  public static final int face_border_white = 2131231006;
  
  public static final int face_button_corner = 2131231007;
  
  public static final int face_confirm_shape_corner = 2131231008;
  
  public static final int face_detect_human_type = 2131231009;
  
  public static final int face_guide_anim = 2131231010;
  
  /**
   * Numbered names sort as text, not as numbers. blink1 is 2131231011, blink10 is 2131231012 and
   * blink2 is 2131231013, because "10" sorts before "2". So blinkN and blinkN+1 are not always one
   * apart: blink1 to blink2 is +2.
   */
  public static final int face_guide_blink1 = 2131231011;
  
  public static final int face_guide_blink10 = 2131231012;
  
  public static final int face_guide_blink2 = 2131231013;
  
  public static final int face_guide_blink3 = 2131231014;
  
  public static final int face_guide_blink4 = 2131231015;
  
  public static final int face_guide_blink5 = 2131231016;
  
  public static final int face_guide_blink6 = 2131231017;
  
  public static final int face_guide_blink7 = 2131231018;
  
  public static final int face_guide_blink8 = 2131231019;
  
  public static final int face_guide_blink9 = 2131231020;
  
  /**
   * blink_anim (2131231021) sorts after blink9 (2131231020) because the underscore comes after
   * every digit in character order.
   */
  public static final int face_guide_blink_anim = 2131231021;
  
  /**
   * The mouth frames follow the same text order. mouth1 is 2131231022, mouth10 through mouth13 are
   * 2131231023 to 2131231026, mouth2 is 2131231027, and mouth9 ends the digits at 2131231034.
   */
  public static final int face_guide_mouth1 = 2131231022;
  
  public static final int face_guide_mouth10 = 2131231023;
  
  public static final int face_guide_mouth11 = 2131231024;
  
  public static final int face_guide_mouth12 = 2131231025;
  
  public static final int face_guide_mouth13 = 2131231026;
  
  public static final int face_guide_mouth2 = 2131231027;
  
  public static final int face_guide_mouth3 = 2131231028;
  
  public static final int face_guide_mouth4 = 2131231029;
  
  public static final int face_guide_mouth5 = 2131231030;
  
  public static final int face_guide_mouth6 = 2131231031;
  
  public static final int face_guide_mouth7 = 2131231032;
  
  public static final int face_guide_mouth8 = 2131231033;
  
  public static final int face_guide_mouth9 = 2131231034;
  
  public static final int face_guide_mouth_anim = 2131231035;
  
  /**
   * pitch1 is 2131231036 and pitch2 is 2131231041. The four two-digit names, pitch10 to pitch13,
   * sit between them.
   */
  public static final int face_guide_pitch1 = 2131231036;
  
  public static final int face_guide_pitch10 = 2131231037;
  
  public static final int face_guide_pitch11 = 2131231038;
  
  public static final int face_guide_pitch12 = 2131231039;
  
  public static final int face_guide_pitch13 = 2131231040;
  
  public static final int face_guide_pitch2 = 2131231041;
  
  public static final int face_guide_pitch3 = 2131231042;
  
  public static final int face_guide_pitch4 = 2131231043;
  
  public static final int face_guide_pitch5 = 2131231044;
  
  public static final int face_guide_pitch6 = 2131231045;
  
  public static final int face_guide_pitch7 = 2131231046;
  
  public static final int face_guide_pitch8 = 2131231047;
  
  public static final int face_guide_pitch9 = 2131231048;
  
  public static final int face_guide_pitch_anim = 2131231049;
  
  /**
   * face_guide_point (2131231050) comes after pitch_anim (2131231049) because "pi" sorts before
   * "po".
   */
  public static final int face_guide_point = 2131231050;
  
  /**
   * The yaw names run from yaw1 at 2131231051 through yaw10 to yaw18 (2131231052 to 2131231060),
   * then yaw2 at 2131231061. yaw9 ends the digits at 2131231068 and yaw_anim is 2131231069.
   */
  public static final int face_guide_yaw1 = 2131231051;
  
  public static final int face_guide_yaw10 = 2131231052;
  
  public static final int face_guide_yaw11 = 2131231053;
  
  public static final int face_guide_yaw12 = 2131231054;
  
  public static final int face_guide_yaw13 = 2131231055;
  
  public static final int face_guide_yaw14 = 2131231056;
  
  public static final int face_guide_yaw15 = 2131231057;
  
  public static final int face_guide_yaw16 = 2131231058;
  
  public static final int face_guide_yaw17 = 2131231059;
  
  public static final int face_guide_yaw18 = 2131231060;
  
  public static final int face_guide_yaw2 = 2131231061;
  
  public static final int face_guide_yaw3 = 2131231062;
  
  public static final int face_guide_yaw4 = 2131231063;
  
  public static final int face_guide_yaw5 = 2131231064;
  
  public static final int face_guide_yaw6 = 2131231065;
  
  public static final int face_guide_yaw7 = 2131231066;
  
  public static final int face_guide_yaw8 = 2131231067;
  
  public static final int face_guide_yaw9 = 2131231068;
  
  public static final int face_guide_yaw_anim = 2131231069;
  
  public static final int face_nav_button = 2131231070;
  
  public static final int face_nav_dialog_button_shape = 2131231071;
  
  public static final int face_nav_dialog_shape = 2131231072;
  
  public static final int face_nav_icon = 2131231073;
  
  public static final int face_result_icon_fail = 2131231074;
  
  public static final int face_result_icon_fail_bg = 2131231075;
  
  public static final int face_result_icon_ok = 2131231076;
  
  public static final int face_result_icon_ok_bg = 2131231077;
  
  public static final int face_step_progress_bar = 2131231078;
  
  public static final int face_title_bar_text_back_color = 2131231079;
  
  public static final int face_top_back = 2131231080;
  
  public static final int face_top_sound_off = 2131231081;
  
  public static final int face_top_sound_on = 2131231082;
  
  public static final int face_waiting = 2131231083;
  
  public static final int face_waiting_gray = 2131231084;
  
  public static final int face_warning_exclamatory = 2131231085;
  
  public static final int face_win_bg = 2131231086;
  
  /**
   * One value, 2131231087, is unused between face_win_bg (2131231086) and this field.
   */
  public static final int failure_expression = 2131231088;
  
  public static final int falingwen = 2131231089;
  
  public static final int falingwen_click = 2131231090;
  
  public static final int fallback = 2131231091;
  
  public static final int fan_empty_page = 2131231092;
  
  public static final int female_gift_empty_page = 2131231094;
  
  public static final int fighting_bagk = 2131231096;
  
  public static final int filter_film = 2131231097;
  
  public static final int filter_natural = 2131231098;
  
  public static final int filter_nostalgic = 2131231099;
  
  public static final int filter_personality = 2131231100;
  
  public static final int filter_tokyo = 2131231101;
  
  public static final int filter_warm = 2131231102;
  
  /**
   * first_avatar begins at 2131231105 after filter_warm at 2131231102, so 2131231103 and
   * 2131231104 are free.
   */
  public static final int first_avatar = 2131231105;
  
  public static final int first_avatar_wing = 2131231106;
  
  public static final int follow_bg = 2131231108;
  
  public static final int follow_contribution_bg = 2131231109;
  
  public static final int follow_contribution_item_bg = 2131231110;
  
  public static final int follow_contribution_item_yellow_bg = 2131231111;
  
  public static final int follow_contributioncount_item_bg = 2131231112;
  
  public static final int friend_empty_page = 2131231113;
  
  public static final int front_camera = 2131231114;
  
  public static final int gift_bakg = 2131231115;
  
  public static final int gift_bg = 2131231116;
  
  public static final int gift_board_icon = 2131231117;
  
  public static final int gift_channel_bg = 2131231118;
  
  public static final int gift_empty_page = 2131231120;
  
  public static final int gift_icon_chat = 2131231122;
  
  public static final int gift_icon_lian_white = 2131231123;
  
  public static final int gift_icon_lianblack = 2131231124;
  
  /**
   * The gift_icon_sign names have no suffixes 12 to 14, yet their values have no hole. The 13
   * names take 2131231125 through 2131231137, with sign15 at 2131231129 directly before sign2 at
   * 2131231130.
   */
  public static final int gift_icon_sign = 2131231125;
  
  public static final int gift_icon_sign1 = 2131231126;
  
  public static final int gift_icon_sign10 = 2131231127;
  
  public static final int gift_icon_sign11 = 2131231128;
  
  public static final int gift_icon_sign15 = 2131231129;
  
  public static final int gift_icon_sign2 = 2131231130;
  
  public static final int gift_icon_sign3 = 2131231131;
  
  public static final int gift_icon_sign4 = 2131231132;
  
  public static final int gift_icon_sign5 = 2131231133;
  
  public static final int gift_icon_sign6 = 2131231134;
  
  public static final int gift_icon_sign7 = 2131231135;
  
  public static final int gift_icon_sign8 = 2131231136;
  
  public static final int gift_icon_sign9 = 2131231137;
  
  public static final int gift_icon_zublack = 2131231138;
  
  public static final int gift_icon_zuwhite = 2131231139;
  
  /**
   * These four love names differ from the unprefixed love1 to love4 further down (2131231366 to
   * 2131231369). Each field is its own identifier.
   */
  public static final int gift_love1 = 2131231140;
  
  public static final int gift_love2 = 2131231141;
  
  public static final int gift_love3 = 2131231142;
  
  public static final int gift_love4 = 2131231143;
  
  public static final int gift_luckywin_bg = 2131231144;
  
  public static final int gift_video_icon = 2131231145;
  
  public static final int gift_white_bg = 2131231146;
  
  public static final int gift_white_f5_bg = 2131231147;
  
  public static final int girl_normal = 2131231149;
  
  public static final int girl_selected = 2131231150;
  
  public static final int gold_bg = 2131231151;
  
  public static final int gold_icon = 2131231152;
  
  public static final int googleg_disabled_color_18 = 2131231154;
  
  public static final int googleg_standard_color_18 = 2131231155;
  
  public static final int gray_radius = 2131231156;
  
  /**
   * guide_icon at 2131231160 is followed by hongrun at 2131231168, which leaves seven unused
   * values.
   */
  public static final int guide_icon = 2131231160;
  
  public static final int hongrun = 2131231168;
  
  public static final int hongrun_click = 2131231169;
  
  public static final int hopa_icon_boy = 2131231170;
  
  public static final int hopa_icon_girl = 2131231171;
  
  /**
   * Three values, 2131231172 through 2131231174, lie between hopa_icon_girl and this field.
   */
  public static final int ic_action_dark_aspect_ratio = 2131231175;
  
  public static final int ic_action_dark_filter = 2131231176;
  
  public static final int ic_action_dark_settings = 2131231177;
  
  public static final int ic_gf_done = 2131231179;
  
  public static final int ic_mtrl_chip_checked_black = 2131231182;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231183;
  
  public static final int ic_mtrl_chip_close_circle = 2131231184;
  
  public static final int ic_ps_icon_paishe = 2131231185;
  
  public static final int ic_theme_description = 2131231186;
  
  public static final int ic_theme_folder = 2131231187;
  
  public static final int ic_theme_play_arrow = 2131231188;
  
  /**
   * ico_vip is 2131231193 and sorts before the icon_ names because "ico_" sorts before "icon"
   * (underscore is below 'n').
   */
  public static final int ico_vip = 2131231193;
  
  public static final int icon_add = 2131231195;
  
  public static final int icon_administrator = 2131231196;
  
  public static final int icon_avatar_hypocritical = 2131231197;
  
  public static final int icon_back_gray = 2131231199;
  
  public static final int icon_back_white = 2131231200;
  
  public static final int icon_backtop_bg = 2131231201;
  
  public static final int icon_backtop_leftbg = 2131231202;
  
  public static final int icon_beauty = 2131231203;
  
  public static final int icon_bigfonts = 2131231204;
  
  public static final int icon_buddy_pk = 2131231205;
  
  public static final int icon_checked = 2131231206;
  
  public static final int icon_close = 2131231207;
  
  public static final int icon_close_oval = 2131231208;
  
  public static final int icon_closed = 2131231209;
  
  public static final int icon_contrbution_defaultavatar = 2131231210;
  
  public static final int icon_contribution_pk_title = 2131231211;
  
  public static final int icon_crown = 2131231212;
  
  public static final int icon_danmu_light = 2131231213;
  
  public static final int icon_decline = 2131231214;
  
  public static final int icon_default_headportraits = 2131231215;
  
  public static final int icon_delete = 2131231216;
  
  public static final int icon_duration = 2131231217;
  
  public static final int icon_energy = 2131231218;
  
  public static final int icon_explanation = 2131231219;
  
  public static final int icon_fan = 2131231220;
  
  /**
   * icon_group is 2131231224 after icon_fan at 2131231220, skipping three values.
   */
  public static final int icon_group = 2131231224;
  
  public static final int icon_guide_cleanscreen = 2131231225;
  
  public static final int icon_guide_updown = 2131231227;
  
  public static final int icon_integral = 2131231230;
  
  public static final int icon_line_left = 2131231231;
  
  public static final int icon_line_right = 2131231232;
  
  public static final int icon_live = 2131231233;
  
  public static final int icon_live_pk_title = 2131231236;
  
  public static final int icon_liveface_add = 2131231237;
  
  public static final int icon_livegift_host = 2131231238;
  
  public static final int icon_livepk_invite_pk_title = 2131231239;
  
  public static final int icon_livepk_invited_pk_title = 2131231240;
  
  public static final int icon_livepk_random_title = 2131231241;
  
  public static final int icon_livepk_record_pk_title = 2131231242;
  
  public static final int icon_liveprompt = 2131231243;
  
  public static final int icon_liveprompt_arrow = 2131231244;
  
  public static final int icon_lock = 2131231245;
  
  public static final int icon_manager = 2131231246;
  
  public static final int icon_message = 2131231251;
  
  public static final int icon_message_audience = 2131231252;
  
  public static final int icon_mirror_close = 2131231255;
  
  public static final int icon_mirror_open = 2131231256;
  
  public static final int icon_monthly_crown = 2131231257;
  
  public static final int icon_monthly_first = 2131231258;
  
  public static final int icon_newly = 2131231260;
  
  public static final int icon_news = 2131231261;
  
  public static final int icon_people = 2131231262;
  
  /**
   * From icon_pk at 2131231266 the values run without a break up to icon_report at 2131231295, a
   * span of 30 fields.
   */
  public static final int icon_pk = 2131231266;
  
  public static final int icon_pk_blue_bagk = 2131231267;
  
  public static final int icon_pk_contribution_bagk = 2131231268;
  
  public static final int icon_pk_default_avatar = 2131231269;
  
  public static final int icon_pk_draw_left = 2131231270;
  
  public static final int icon_pk_draw_right = 2131231271;
  
  public static final int icon_pk_hangup = 2131231272;
  
  public static final int icon_pk_heartbreak = 2131231273;
  
  public static final int icon_pk_integral = 2131231274;
  
  public static final int icon_pk_record_draw = 2131231275;
  
  public static final int icon_pk_record_fail = 2131231276;
  
  public static final int icon_pk_record_victory = 2131231277;
  
  public static final int icon_pk_red_bagk = 2131231278;
  
  public static final int icon_pk_refreshtry = 2131231279;
  
  public static final int icon_pk_trophy = 2131231280;
  
  public static final int icon_pk_victory = 2131231281;
  
  public static final int icon_pk_vs = 2131231282;
  
  /**
   * icon_pkend (2131231283) follows icon_pk_vs (2131231282) because the underscore sorts before
   * 'e'.
   */
  public static final int icon_pkend = 2131231283;
  
  public static final int icon_prew_beauty = 2131231284;
  
  public static final int icon_prew_switch = 2131231285;
  
  public static final int icon_prompt = 2131231286;
  
  public static final int icon_prompt_question = 2131231287;
  
  public static final int icon_random_pk = 2131231288;
  
  public static final int icon_random_pk_vs = 2131231289;
  
  public static final int icon_rank_first = 2131231290;
  
  public static final int icon_rank_second = 2131231291;
  
  public static final int icon_rank_third = 2131231292;
  
  public static final int icon_refuse = 2131231293;
  
  public static final int icon_remind = 2131231294;
  
  public static final int icon_report = 2131231295;
  
  public static final int icon_seek_bar = 2131231297;
  
  public static final int icon_start_guide = 2131231298;
  
  public static final int icon_unchecked = 2131231300;
  
  public static final int icon_video_call = 2131231302;
  
  public static final int icon_video_pause_black = 2131231303;
  
  public static final int icon_video_play_black = 2131231304;
  
  public static final int icon_video_thumb_handle = 2131231305;
  
  public static final int icon_withdraw = 2131231306;
  
  public static final int identity_biometrics_pop_close = 2131231307;
  
  public static final int img_check_selector = 2131231308;
  
  public static final int input_evaluate_bg = 2131231312;
  
  public static final int integral_bkgd = 2131231314;
  
  public static final int introduce = 2131231315;
  
  public static final int invite_bg = 2131231316;
  
  public static final int invite_button_boy = 2131231317;
  
  public static final int invite_title_bg = 2131231319;
  
  /**
   * Eleven values, 2131231320 through 2131231330, fall between invite_title_bg (2131231319) and
   * this first layer_beauty_face_ field.
   */
  public static final int layer_beauty_face_advance = 2131231331;
  
  public static final int layer_beauty_face_default = 2131231332;
  
  public static final int layer_beauty_face_filter_film = 2131231333;
  
  public static final int layer_beauty_face_filter_natural = 2131231334;
  
  public static final int layer_beauty_face_filter_nostalgic = 2131231335;
  
  public static final int layer_beauty_face_filter_personality = 2131231336;
  
  public static final int layer_beauty_face_filter_tokyo = 2131231337;
  
  public static final int layer_beauty_face_filter_warm = 2131231338;
  
  public static final int layer_beauty_face_further = 2131231339;
  
  public static final int layer_beauty_face_ultimate = 2131231340;
  
  public static final int lengyu = 2131231342;
  
  public static final int lengyu_click = 2131231343;
  
  public static final int less_icon = 2131231344;
  
  public static final int light_eye = 2131231345;
  
  public static final int light_eye_click = 2131231346;
  
  public static final int lightning_icon = 2131231347;
  
  public static final int list_bagk = 2131231349;
  
  public static final int list_lock_empty_page = 2131231350;
  
  public static final int list_select_bagk = 2131231351;
  
  public static final int live_arrow_icon = 2131231355;
  
  public static final int live_attention_icon = 2131231356;
  
  public static final int live_contribution_icon = 2131231357;
  
  public static final int live_guests_icon = 2131231358;
  
  public static final int live_instagram = 2131231359;
  
  public static final int live_message_icon = 2131231360;
  
  public static final int live_more_icon = 2131231361;
  
  public static final int live_screenshot_icon = 2131231362;
  
  public static final int live_shutdown_button = 2131231363;
  
  public static final int living_icon_closed = 2131231364;
  
  public static final int logo_im = 2131231365;
  
  public static final int love1 = 2131231366;
  
  public static final int love2 = 2131231367;
  
  public static final int love3 = 2131231368;
  
  public static final int love4 = 2131231369;
  
  public static final int lw_icon_load = 2131231370;
  
  /**
   * The male_match_ suffixes sort as text. _1 is 2131231372, _10 through _19 fill 2131231373 to
   * 2131231382, _2 is 2131231383, and _20 through _27 reach 2131231391. So male_match_2 is
   * male_match_1 + 11, not + 1.
   */
  public static final int male_match_1 = 2131231372;
  
  public static final int male_match_10 = 2131231373;
  
  public static final int male_match_11 = 2131231374;
  
  public static final int male_match_12 = 2131231375;
  
  public static final int male_match_13 = 2131231376;
  
  public static final int male_match_14 = 2131231377;
  
  public static final int male_match_15 = 2131231378;
  
  public static final int male_match_16 = 2131231379;
  
  public static final int male_match_17 = 2131231380;
  
  public static final int male_match_18 = 2131231381;
  
  public static final int male_match_19 = 2131231382;
  
  public static final int male_match_2 = 2131231383;
  
  public static final int male_match_20 = 2131231384;
  
  public static final int male_match_21 = 2131231385;
  
  public static final int male_match_22 = 2131231386;
  
  public static final int male_match_23 = 2131231387;
  
  public static final int male_match_24 = 2131231388;
  
  public static final int male_match_25 = 2131231389;
  
  public static final int male_match_26 = 2131231390;
  
  public static final int male_match_27 = 2131231391;
  
  /**
   * The single-digit tail resumes with _3 at 2131231392 and ends with _9 at 2131231398. The
   * _background and _bg names follow at 2131231399 and 2131231400.
   */
  public static final int male_match_3 = 2131231392;
  
  public static final int male_match_4 = 2131231393;
  
  public static final int male_match_5 = 2131231394;
  
  public static final int male_match_6 = 2131231395;
  
  public static final int male_match_7 = 2131231396;
  
  public static final int male_match_8 = 2131231397;
  
  public static final int male_match_9 = 2131231398;
  
  public static final int male_match_background = 2131231399;
  
  public static final int male_match_bg = 2131231400;
  
  /**
   * match_button is 2131231402, leaving 2131231401 unused after male_match_bg.
   */
  public static final int match_button = 2131231402;
  
  public static final int match_button_unenabled = 2131231403;
  
  public static final int match_desc_bg = 2131231404;
  
  public static final int match_male_info_bg = 2131231405;
  
  public static final int match_male_info_tag_bg = 2131231406;
  
  public static final int match_prompt_point9 = 2131231407;
  
  public static final int match_req_background = 2131231408;
  
  public static final int match_title_bg = 2131231409;
  
  public static final int matching_prompt = 2131231410;
  
  public static final int meibai = 2131231412;
  
  public static final int meibai_click = 2131231413;
  
  public static final int message_award_bg = 2131231414;
  
  public static final int message_close = 2131231415;
  
  public static final int message_empty_page = 2131231416;
  
  public static final int message_icon = 2131231417;
  
  public static final int message_icon_return = 2131231418;
  
  public static final int message_image_icon = 2131231419;
  
  public static final int message_notice = 2131231420;
  
  public static final int message_notice_icon = 2131231421;
  
  public static final int message_remind = 2131231422;
  
  public static final int message_video_icon = 2131231423;
  
  public static final int meteor = 2131231424;
  
  public static final int mine_arrow = 2131231425;
  
  public static final int mirror_down = 2131231426;
  
  public static final int mirror_down_click = 2131231427;
  
  public static final int mirror_up = 2131231428;
  
  public static final int mirror_up_click = 2131231429;
  
  public static final int mitao = 2131231430;
  
  public static final int mitao_click = 2131231431;
  
  public static final int mopi = 2131231432;
  
  public static final int mopi_click = 2131231433;
  
  public static final int mtrl_snackbar_background = 2131231434;
  
  public static final int mtrl_tabs_default_indicator = 2131231435;
  
  public static final int mute_icon = 2131231436;
  
  /**
   * navigation_empty_icon starts at 2131231458 after mute_icon at 2131231436. That is a jump over
   * 21 unused values, 2131231437 through 2131231457.
   */
  public static final int navigation_empty_icon = 2131231458;
  
  public static final int new_icon_video = 2131231460;
  
  public static final int new_icon_video_left = 2131231461;
  
  public static final int news_arrow = 2131231462;
  
  public static final int news_icon_more = 2131231463;
  
  public static final int no_banner = 2131231464;
  
  public static final int notice_delete = 2131231466;
  
  public static final int notice_empty_page = 2131231467;
  
  public static final int notification_action_background = 2131231469;
  
  public static final int notification_bg = 2131231470;
  
  public static final int notification_bg_low = 2131231471;
  
  public static final int notification_bg_low_normal = 2131231472;
  
  public static final int notification_bg_low_pressed = 2131231473;
  
  public static final int notification_bg_normal = 2131231474;
  
  public static final int notification_bg_normal_pressed = 2131231475;
  
  public static final int notification_icon_background = 2131231476;
  
  public static final int notification_template_icon_bg = 2131231477;
  
  public static final int notification_template_icon_low_bg = 2131231478;
  
  public static final int notification_tile_bg = 2131231479;
  
  public static final int notify_panel_notification_icon_bg = 2131231481;
  
  public static final int nuanyang = 2131231482;
  
  public static final int nuanyang_click = 2131231483;
  
  /**
   * The ten num fields are consecutive with single-digit suffixes, so each equals 2131231484 plus
   * its digit in the file as shown. For example, num7 is 2131231484 + 7 = 2131231491. Looking
   * values up by name does not depend on this.
   */
  public static final int num0 = 2131231484;
  
  public static final int num1 = 2131231485;
  
  public static final int num2 = 2131231486;
  
  public static final int num3 = 2131231487;
  
  public static final int num4 = 2131231488;
  
  public static final int num5 = 2131231489;
  
  public static final int num6 = 2131231490;
  
  public static final int num7 = 2131231491;
  
  public static final int num8 = 2131231492;
  
  public static final int num9 = 2131231493;
  
  public static final int off_camera = 2131231494;
  
  public static final int off_microphone_icon = 2131231495;
  
  public static final int off_mirror_icon = 2131231496;
  
  public static final int official_label = 2131231497;
  
  public static final int on_camera = 2131231499;
  
  public static final int on_microphone_icon = 2131231500;
  
  public static final int on_mirror_icon = 2131231501;
  
  /**
   * Seven values, 2131231502 through 2131231508, lie unused between on_mirror_icon and open_eye.
   */
  public static final int open_eye = 2131231509;
  
  public static final int open_eye_click = 2131231510;
  
  public static final int open_notice_bg = 2131231512;
  
  public static final int pay_icon_closed = 2131231514;
  
  public static final int percent_introduce_bg = 2131231515;
  
  public static final int photo_select = 2131231522;
  
  public static final int photo_unselect = 2131231523;
  
  public static final int pk = 2131231524;
  
  public static final int pk_bg = 2131231525;
  
  public static final int pk_empty_page = 2131231526;
  
  public static final int placeholder = 2131231527;
  
  public static final int play = 2131231528;
  
  public static final int plus_icon = 2131231529;
  
  public static final int position = 2131231531;
  
  public static final int position_male = 2131231532;
  
  public static final int prew_layer = 2131231533;
  
  public static final int private_letter = 2131231534;
  
  public static final int punishment = 2131231536;
  
  public static final int ratingbar_star = 2131231539;
  
  public static final int realidentity_face_waiting = 2131231540;
  
  public static final int realidentity_face_waiting_gray = 2131231541;
  
  /**
   * recharge_wallet is 2131231550 after realidentity_face_waiting_gray at 2131231541, so eight
   * values go unused.
   */
  public static final int recharge_wallet = 2131231550;
  
  public static final int recommend_empty_page = 2131231553;
  
  public static final int refuse_icon = 2131231554;
  
  public static final int renzhong = 2131231555;
  
  public static final int renzhong_click = 2131231556;
  
  public static final int report_icon = 2131231557;
  
  public static final int rounen = 2131231560;
  
  public static final int rounen_click = 2131231561;
  
  public static final int rp_backcardhk = 2131231562;
  
  public static final int rp_backcardpic = 2131231563;
  
  public static final int rp_backward = 2131231564;
  
  public static final int rp_frontcardpic = 2131231565;
  
  public static final int rp_hkpassport_bg = 2131231566;
  
  public static final int rp_ic_switch_camera = 2131231567;
  
  public static final int rp_paizhao = 2131231568;
  
  public static final int rp_passport_bg = 2131231569;
  
  public static final int rp_upperbodypic = 2131231570;
  
  public static final int search_empty_page = 2131231572;
  
  public static final int search_icon = 2131231573;
  
  public static final int second_avatar = 2131231574;
  
  public static final int select_blue = 2131231575;
  
  public static final int select_red = 2131231576;
  
  /**
   * The selector_ names run with only small holes, for example 2131231596 before the gift_numbers
   * group and 2131231603 to 2131231604 after it.
   */
  public static final int selector_beauty_advance = 2131231578;
  
  public static final int selector_beauty_default = 2131231579;
  
  public static final int selector_beauty_filter_film = 2131231580;
  
  public static final int selector_beauty_filter_natural = 2131231581;
  
  public static final int selector_beauty_filter_nostalgic = 2131231582;
  
  public static final int selector_beauty_filter_personality = 2131231583;
  
  public static final int selector_beauty_filter_tokyo = 2131231584;
  
  public static final int selector_beauty_filter_warm = 2131231585;
  
  public static final int selector_beauty_further = 2131231586;
  
  public static final int selector_beauty_mirror_close = 2131231587;
  
  public static final int selector_beauty_mirror_open = 2131231588;
  
  public static final int selector_beauty_ultimate = 2131231589;
  
  public static final int selector_camera_change = 2131231590;
  
  public static final int selector_camera_switch = 2131231591;
  
  public static final int selector_check_box = 2131231592;
  
  public static final int selector_continue_click = 2131231593;
  
  public static final int selector_contribution_tabs = 2131231594;
  
  public static final int selector_female_gift_indicor = 2131231595;
  
  /**
   * Within each scene the three sides sort as centre, left, right, and take three consecutive
   * values: 2131231597, 2131231598 and 2131231599 for scene0.
   */
  public static final int selector_gift_numbers_scene0_centre = 2131231597;
  
  public static final int selector_gift_numbers_scene0_left = 2131231598;
  
  public static final int selector_gift_numbers_scene0_right = 2131231599;
  
  public static final int selector_gift_numbers_scene1_centre = 2131231600;
  
  public static final int selector_gift_numbers_scene1_left = 2131231601;
  
  public static final int selector_gift_numbers_scene1_right = 2131231602;
  
  public static final int selector_live_pk_contribiution = 2131231605;
  
  public static final int selector_live_video_gift = 2131231606;
  
  public static final int selector_livemirror_switch = 2131231607;
  
  public static final int selector_match_button = 2131231608;
  
  public static final int selector_mic_switch = 2131231610;
  
  public static final int selector_mirror_switch = 2131231611;
  
  public static final int selector_reset_tabs = 2131231612;
  
  public static final int selector_square_press_bg = 2131231613;
  
  public static final int setting_icon_chat = 2131231615;
  
  public static final int sex_all = 2131231616;
  
  public static final int sex_boy = 2131231617;
  
  public static final int sex_filter = 2131231618;
  
  public static final int sex_girl = 2131231619;
  
  public static final int shadow = 2131231620;
  
  /**
   * shap_live_countdown_time (2131231621) comes before every shape_ name because the underscore
   * sorts before 'e'.
   */
  public static final int shap_live_countdown_time = 2131231621;
  
  public static final int shape_black_cornertop_12 = 2131231622;
  
  public static final int shape_black_layer = 2131231623;
  
  public static final int shape_blue_pk_point = 2131231624;
  
  public static final int shape_btn_wechat_bg = 2131231625;
  
  public static final int shape_chat_tip_bg = 2131231626;
  
  public static final int shape_contribution_bg = 2131231627;
  
  public static final int shape_contributioncount_bg = 2131231628;
  
  public static final int shape_gift_pk_bg = 2131231629;
  
  public static final int shape_gray_eee_bg = 2131231630;
  
  public static final int shape_gray_v_bg = 2131231631;
  
  public static final int shape_grey_strock_30 = 2131231632;
  
  public static final int shape_live_periodrank_current_bg = 2131231633;
  
  public static final int shape_live_periodrank_current_host_bg = 2131231634;
  
  public static final int shape_live_periodrank_gap_bg = 2131231635;
  
  public static final int shape_livechat_itembg = 2131231636;
  
  public static final int shape_livechat_morebg = 2131231637;
  
  public static final int shape_livepk_buddy_bg = 2131231638;
  
  public static final int shape_livepk_promit_bg = 2131231639;
  
  public static final int shape_livepk_random_bg = 2131231640;
  
  public static final int shape_livepk_rank_activity_bg = 2131231641;
  
  public static final int shape_livepk_rank_bg = 2131231642;
  
  public static final int shape_livepk_record_pointincome_bg = 2131231643;
  
  public static final int shape_livepk_record_totalcount_bg = 2131231644;
  
  public static final int shape_livepk_record_wincount_bg = 2131231645;
  
  public static final int shape_livepk_record_winrate_bg = 2131231646;
  
  public static final int shape_main_color = 2131231647;
  
  public static final int shape_msg_in_bg = 2131231648;
  
  public static final int shape_msg_in_gift_bg = 2131231649;
  
  public static final int shape_msg_out_bg = 2131231650;
  
  public static final int shape_msg_out_bg_two = 2131231651;
  
  public static final int shape_msg_out_gift_bg = 2131231652;
  
  public static final int shape_msg_warn_bg_two = 2131231653;
  
  public static final int shape_pkrecord_fail = 2131231654;
  
  public static final int shape_pkrecord_win = 2131231655;
  
  public static final int shape_point_select = 2131231656;
  
  public static final int shape_point_select_d8d8d8 = 2131231657;
  
  public static final int shape_point_unselect = 2131231658;
  
  public static final int shape_red_number_point = 2131231659;
  
  public static final int shape_red_pk_point = 2131231660;
  
  public static final int shape_red_point = 2131231661;
  
  public static final int shape_red_point_whitestroken = 2131231662;
  
  /**
   * Four values, 2131231663 through 2131231666, fall between shape_red_point_whitestroken and this
   * field.
   */
  public static final int shape_search_bg = 2131231667;
  
  public static final int shape_tiepaper_bg = 2131231668;
  
  public static final int shape_v_bg = 2131231669;
  
  public static final int shape_warn_bg = 2131231670;
  
  public static final int shape_white_circle = 2131231672;
  
  public static final int shape_white_color = 2131231673;
  
  public static final int shape_white_corner_8_color = 2131231674;
  
  public static final int shape_white_corner_color = 2131231675;
  
  public static final int shape_white_corner_color_12 = 2131231676;
  
  public static final int shape_white_corner_color_16 = 2131231677;
  
  public static final int shape_white_cornertop_12 = 2131231678;
  
  public static final int shape_white_layer = 2131231679;
  
  public static final int shape_yello_strock_30 = 2131231680;
  
  public static final int shape_yellow_box_bg = 2131231681;
  
  public static final int shape_yellow_box_sold_bg = 2131231682;
  
  public static final int shape_yellow_circle = 2131231683;
  
  public static final int shape_yellow_conner_20 = 2131231684;
  
  public static final int shape_yellow_oval = 2131231685;
  
  public static final int share_df_bg = 2131231686;
  
  public static final int share_friend_icon = 2131231687;
  
  public static final int share_wx_icon = 2131231688;
  
  public static final int shiliaoka_shutdown = 2131231689;
  
  /**
   * silver_icon at 2131231693 is followed by sit_videoonline_icon at 2131231725, which leaves 31
   * unused values between them.
   */
  public static final int silver_icon = 2131231693;
  
  public static final int sit_videoonline_icon = 2131231725;
  
  public static final int soubi = 2131231726;
  
  public static final int soubi_click = 2131231727;
  
  public static final int st_beauty_bg = 2131231728;
  
  /**
   * star_click (2131231729) comes before star_normal (2131231730) because 'c' sorts before 'n'.
   */
  public static final int star_click = 2131231729;
  
  public static final int star_normal = 2131231730;
  
  /**
   * star_splash (2131231731) sorts before start_one (2131231732) since "star_" is below "start":
   * the underscore sorts before 't'.
   */
  public static final int star_splash = 2131231731;
  
  public static final int start_one = 2131231732;
  
  public static final int start_splash = 2131231733;
  
  public static final int start_two = 2131231734;
  
  public static final int sticker_cancel = 2131231737;
  
  public static final int suda = 2131231738;
  
  public static final int suda_click = 2131231739;
  
  public static final int suji = 2131231740;
  
  public static final int suji_click = 2131231741;
  
  public static final int sweet_value_icon = 2131231745;
  
  public static final int switch_icon = 2131231746;
  
  public static final int third_avatar = 2131231751;
  
  public static final int time_bagk = 2131231752;
  
  public static final int tooltip_frame_dark = 2131231754;
  
  public static final int tooltip_frame_light = 2131231755;
  
  /**
   * top_shadow_bg (2131231756) follows the tooltip_ names because "too" sorts before "top".
   */
  public static final int top_shadow_bg = 2131231756;
  
  public static final int treasure_bg_ranking = 2131231757;
  
  public static final int treasurecount_bg_ranking = 2131231758;
  
  public static final int triangle = 2131231759;
  
  /**
   * The ucrop_ run is unbroken: 18 fields from 2131231760 through 2131231777.
   */
  public static final int ucrop_crop = 2131231760;
  
  public static final int ucrop_ic_angle = 2131231761;
  
  public static final int ucrop_ic_crop = 2131231762;
  
  public static final int ucrop_ic_crop_unselected = 2131231763;
  
  public static final int ucrop_ic_cross = 2131231764;
  
  public static final int ucrop_ic_done = 2131231765;
  
  public static final int ucrop_ic_next = 2131231766;
  
  public static final int ucrop_ic_reset = 2131231767;
  
  public static final int ucrop_ic_rotate = 2131231768;
  
  public static final int ucrop_ic_rotate_unselected = 2131231769;
  
  public static final int ucrop_ic_scale = 2131231770;
  
  public static final int ucrop_ic_scale_unselected = 2131231771;
  
  public static final int ucrop_rotate = 2131231772;
  
  public static final int ucrop_scale = 2131231773;
  
  public static final int ucrop_shadow_upside = 2131231774;
  
  public static final int ucrop_vector_ic_crop = 2131231775;
  
  public static final int ucrop_vector_loader = 2131231776;
  
  public static final int ucrop_wrapper_controls_shape = 2131231777;
  
  public static final int update_version = 2131231778;
  
  /**
   * After update_version (2131231778) the next field declared is v0_grade_icon at 2131231782. Its
   * neighbours in value, 2131231781 and 2131231783, are held by fields declared further down.
   */
  public static final int v0_grade_icon = 2131231782;
  
  /**
   * v_grade_icon is 2131231793, one past the last of the short v-numbered fields below
   * (2131231792). Its underscore sorts after every digit.
   */
  public static final int v_grade_icon = 2131231793;
  
  public static final int vface = 2131231794;
  
  public static final int vface_click = 2131231795;
  
  public static final int victory_expression = 2131231796;
  
  public static final int video_chat_dynamic_effect1 = 2131231797;
  
  public static final int video_chat_dynamic_effect2 = 2131231798;
  
  public static final int video_icon = 2131231799;
  
  public static final int video_icon_beauty = 2131231800;
  
  public static final int video_icon_float_window = 2131231801;
  
  public static final int video_icon_switch = 2131231802;
  
  public static final int video_position_frame = 2131231807;
  
  public static final int video_position_prompt = 2131231808;
  
  public static final int videochat_ask_layer = 2131231809;
  
  public static final int videochat_duration_closed = 2131231810;
  
  public static final int videochat_icon_closed = 2131231811;
  
  /**
   * Fields from here through v9 are declared after videochat_icon_closed (2131231811) but hold
   * 2131231781 and 2131231783 through 2131231792. That puts them in value order between
   * update_version and v_grade_icon, and this is the one place where declaration order departs
   * from value order. Java does not depend on field order for constants, so the placement changes
   * no value.
   */
  public static final int v0 = 2131231781;
  
  public static final int v1 = 2131231783;
  
  /**
   * v10 is 2131231784, between v1 (2131231783) and v2 (2131231785), because "v10" sorts before
   * "v2".
   */
  public static final int v10 = 2131231784;
  
  public static final int v2 = 2131231785;
  
  public static final int v3 = 2131231786;
  
  public static final int v4 = 2131231787;
  
  public static final int v5 = 2131231788;
  
  public static final int v6 = 2131231789;
  
  public static final int v7 = 2131231790;
  
  public static final int v8 = 2131231791;
  
  public static final int v9 = 2131231792;
  
  /**
   * Value order picks up again here at 2131231812, one past videochat_icon_closed.
   */
  public static final int vip_subscription = 2131231812;
  
  public static final int vs_bagk = 2131231813;
  
  /**
   * Four values, 2131231814 through 2131231817, are unused between vs_bagk and this field.
   */
  public static final int warning_icon = 2131231818;
  
  public static final int whisper_icon_limited = 2131231820;
  
  public static final int whisper_icon_new = 2131231821;
  
  public static final int white_bg = 2131231822;
  
  public static final int white_dot = 2131231824;
  
  public static final int white_radius = 2131231825;
  
  public static final int winning = 2131231826;
  
  public static final int withdraw_empty_page = 2131231827;
  
  public static final int x = 2131231828;
  
  public static final int xiaba = 2131231829;
  
  public static final int xiaba_click = 2131231830;
  
  public static final int yanjiao = 2131231831;
  
  public static final int yanjiao_click = 2131231832;
  
  public static final int yinghua = 2131231833;
  
  public static final int yinghua_click = 2131231834;
  
  /**
   * The largest jump in the class falls here. yinghua_click is 2131231834 and yuanqi is
   * 2131232087, leaving 252 values held by no field here.
   */
  public static final int yuanqi = 2131232087;
  
  public static final int yuanqi_click = 2131232088;
  
  public static final int yuantu = 2131232089;
  
  public static final int yuantu_click = 2131232090;
  
  public static final int zface = 2131232092;
  
  public static final int zface_click = 2131232093;
  
  /**
   * The last pair closes the range at 2131232094 and 2131232095. 2131232095 is the highest value
   * in the class.
   */
  public static final int zuixing = 2131232094;
  
  public static final int zuixing_click = 2131232095;
  
  /**
   * Empty and private, so no code outside the class can create an instance. None is needed, since
   * every field is static.
   */
  private R$drawable() {}
}

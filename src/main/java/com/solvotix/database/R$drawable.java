/*
 * Holds the integer IDs for the app's drawable resources as named int constants, one per drawable,
 * with no methods and no mutable state. Each value follows Android's packed resource-ID layout:
 * the top byte is the package, the next byte is the resource type, and the low 16 bits are the
 * entry index. Callers read a field by name and pass the int to whatever Android call loads or
 * shows a drawable. Every field is a compile-time constant, so nothing here runs at load time and
 * no call order matters.
 */
package com.solvotix.database;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated outside itself; its sole job is to be a namespace for the static fields below.
 * Every field is public static final int with a literal initializer, which makes each one a
 * compile-time constant in the Java sense. javac copies such values straight into any class that
 * reads them, so changing a number here only reaches those classes once they are recompiled too.
 */
public final class R$drawable {
    /**
     * The ID splits into three parts; take 0x7f080007 as an example. id >>> 24 gives 0x7f, the
     * package byte, and (id >>> 16) & 0xff gives 0x08, the type byte that every field here shares.
     * id & 0xffff gives 0x0007, the entry index 7. Because the top byte is 0x7f, below 0x80, the
     * sign bit is clear and every value is a positive int. This one equals 2130706432 + 524288 + 7
     * = 2131230727.
     */
    public static final int abc_ab_share_pack_mtrl_alpha   = 0x7f080007;
    public static final int abc_action_bar_item_background_material   = 0x7f080008;
    public static final int abc_btn_borderless_material   = 0x7f080009;
    public static final int abc_btn_check_material   = 0x7f08000a;
    /**
     * These two names differ only in their numeric suffix, and their values, 0x7f08000b and
     * 0x7f08000c, are one apart. That adjacency follows from where the names fall in character
     * order, not from any link between the two drawables. Code that needs the second should name
     * it, rather than adding 1 to the first.
     */
    public static final int abc_btn_check_to_on_mtrl_000   = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015   = 0x7f08000c;
    public static final int abc_btn_colored_material   = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape   = 0x7f08000e;
    public static final int abc_btn_radio_material   = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000   = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015   = 0x7f080011;
    /**
     * The suffixes 00001 and 00012 are part of the names as they stand and carry no numeric
     * meaning the code uses. The values 0x7f080012 and 0x7f080013 are simply the next two entry
     * indices in the list.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001   = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012   = 0x7f080013;
    public static final int abc_cab_background_internal_bg   = 0x7f080014;
    public static final int abc_cab_background_top_material   = 0x7f080015;
    /**
     * The names sharing the abc_ prefix fill one unbroken run of entry indices. It starts at
     * 0x0007 for abc_ab_share_pack_mtrl_alpha and ends at 0x005a for abc_vector_test, which gives
     * 0x5a - 0x07 + 1 = 84 values for the 84 names in the group.
     */
    public static final int abc_cab_background_top_mtrl_alpha   = 0x7f080016;
    public static final int abc_control_background_material   = 0x7f080017;
    public static final int abc_dialog_material_background   = 0x7f080018;
    public static final int abc_edit_text_material   = 0x7f080019;
    public static final int abc_ic_ab_back_material   = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp   = 0x7f08001b;
    public static final int abc_ic_clear_material   = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha   = 0x7f08001d;
    public static final int abc_ic_go_search_api_material   = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha   = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha   = 0x7f080020;
    public static final int abc_ic_menu_overflow_material   = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha   = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha   = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha   = 0x7f080024;
    public static final int abc_ic_search_api_material   = 0x7f080025;
    public static final int abc_ic_star_black_16dp   = 0x7f080026;
    public static final int abc_ic_star_black_36dp   = 0x7f080027;
    public static final int abc_ic_star_black_48dp   = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp   = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp   = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp   = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material   = 0x7f08002c;
    public static final int abc_item_background_holo_dark   = 0x7f08002d;
    public static final int abc_item_background_holo_light   = 0x7f08002e;
    /**
     * Two names can share a stem and still differ in everything after it.
     * abc_list_divider_material is 0x7f08002f, while abc_list_divider_mtrl_alpha is 0x7f080030.
     * Each is its own resource, so neither should be swapped for the other.
     */
    public static final int abc_list_divider_material   = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha   = 0x7f080030;
    public static final int abc_list_focused_holo   = 0x7f080031;
    public static final int abc_list_longpressed_holo   = 0x7f080032;
    public static final int abc_list_pressed_holo_dark   = 0x7f080033;
    public static final int abc_list_pressed_holo_light   = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark   = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light   = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark   = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light   = 0x7f080038;
    public static final int abc_list_selector_holo_dark   = 0x7f080039;
    public static final int abc_list_selector_holo_light   = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult   = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult   = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material   = 0x7f08003d;
    public static final int abc_ratingbar_material   = 0x7f08003e;
    public static final int abc_ratingbar_small_material   = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha   = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000   = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005   = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha   = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha   = 0x7f080044;
    public static final int abc_seekbar_thumb_material   = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material   = 0x7f080046;
    public static final int abc_seekbar_track_material   = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha   = 0x7f080048;
    public static final int abc_spinner_textfield_background_material   = 0x7f080049;
    public static final int abc_switch_thumb_material   = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha   = 0x7f08004b;
    public static final int abc_tab_indicator_material   = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha   = 0x7f08004d;
    public static final int abc_text_cursor_material   = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark   = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light   = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark   = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light   = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark   = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light   = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha   = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha   = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha   = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha   = 0x7f080058;
    public static final int abc_textfield_search_material   = 0x7f080059;
    public static final int abc_vector_test   = 0x7f08005a;
    /**
     * Values are not consecutive across the file. abc_vector_test is 0x7f08005a, but all_normal
     * jumps to 0x7f08005e. No ID can be safely derived from another by adding an offset, and any
     * lookup must go through the named field.
     */
    public static final int all_normal   = 0x7f08005e;
    public static final int all_selected   = 0x7f08005f;
    public static final int alrealidentity_face_biometrics_dialog_shape   = 0x7f080060;
    /**
     * Many plain names are paired with a name ending in _click, and each pair sits at neighbouring
     * values. Here apple_ji is 0x7f080064 and apple_ji_click is 0x7f080065. The +1 comes only from
     * sort order, since "name" sorts just before "name_click". Code that picks one member of a
     * pair should still name it directly.
     */
    public static final int apple_ji   = 0x7f080064;
    public static final int apple_ji_click   = 0x7f080065;
    public static final int arrow_drop_down_black   = 0x7f080066;
    public static final int attention_empty_page   = 0x7f08006b;
    /**
     * The two names differ at the first letter of their second word, h before s, so
     * avd_hide_password gets the lower value: 0x7f08006f against 0x7f080070. Each is a separate
     * resource, and code toggling between them must keep both fields.
     */
    public static final int avd_hide_password   = 0x7f08006f;
    public static final int avd_show_password   = 0x7f080070;
    public static final int back_camera   = 0x7f080071;
    public static final int baiya   = 0x7f080072;
    public static final int baiya_click   = 0x7f080073;
    public static final int beauty_advanced   = 0x7f080074;
    public static final int beauty_default   = 0x7f080075;
    public static final int beauty_effect_select   = 0x7f080076;
    public static final int beauty_further   = 0x7f080077;
    public static final int beauty_icon_chat   = 0x7f080079;
    public static final int beauty_icon_refresh   = 0x7f08007a;
    public static final int beauty_ultimate   = 0x7f08007b;
    public static final int bg_btn_click   = 0x7f08007e;
    public static final int bg_btn_graycolor   = 0x7f08007f;
    public static final int bg_btn_maincolor   = 0x7f080080;
    public static final int bg_btn_whitecolor   = 0x7f080081;
    public static final int bg_fedd07   = 0x7f080088;
    public static final int bg_groupblush   = 0x7f080089;
    public static final int bg_rect_gray   = 0x7f08008e;
    public static final int bg_rect_white   = 0x7f08008f;
    public static final int bg_shadow   = 0x7f080091;
    /**
     * Character order puts a name before any longer name that starts with it. bg_white at
     * 0x7f080098 comes before bg_white_18 at 0x7f08009a. The values still differ by 2, not 1, so a
     * shared prefix says nothing about how far apart two IDs are.
     */
    public static final int bg_white   = 0x7f080098;
    public static final int bg_white_18   = 0x7f08009a;
    public static final int bg_yellow_solid   = 0x7f08009b;
    public static final int bg_yellow_stroke   = 0x7f08009c;
    public static final int biometrics_pop_close   = 0x7f08009d;
    public static final int black_background   = 0x7f08009f;
    public static final int black_eye   = 0x7f0800a0;
    public static final int black_eye_click   = 0x7f0800a1;
    public static final int bottom_shadow_bg   = 0x7f0800a6;
    public static final int boundary_line   = 0x7f0800a7;
    /**
     * boy_default, boy_normal and boy_selected fall in that order because d sorts before n, and n
     * before s. This gives 0x7f0800a8, 0x7f0800a9 and 0x7f0800aa. A state lookup should map each
     * state to its named field rather than to a base plus an offset.
     */
    public static final int boy_default   = 0x7f0800a8;
    public static final int boy_normal   = 0x7f0800a9;
    public static final int boy_selected   = 0x7f0800aa;
    public static final int broadcast_btn_countdown   = 0x7f0800ab;
    public static final int broadcast_btn_countdown_click   = 0x7f0800ac;
    public static final int btn_background   = 0x7f0800b0;
    public static final int camera_icon   = 0x7f0800b3;
    public static final int cfbi   = 0x7f0800b5;
    public static final int cfbi_click   = 0x7f0800b6;
    public static final int changbi   = 0x7f0800b8;
    public static final int changbi_click   = 0x7f0800b9;
    public static final int chenxi   = 0x7f0800c0;
    public static final int chenxi_click   = 0x7f0800c1;
    public static final int chuxia   = 0x7f0800c2;
    public static final int chuxia_click   = 0x7f0800c3;
    public static final int close_df   = 0x7f0800c4;
    /**
     * The com_facebook_ group is one unbroken run from 0x00c9 to 0x00e0, which is 24 indices for
     * the 24 names. It sorts ahead of the common_ names because '_' (0x5f) is lower than 'm'
     * (0x6d) at the fourth character.
     */
    public static final int com_facebook_auth_dialog_background   = 0x7f0800c9;
    public static final int com_facebook_auth_dialog_cancel_background   = 0x7f0800ca;
    public static final int com_facebook_auth_dialog_header_background   = 0x7f0800cb;
    public static final int com_facebook_button_background   = 0x7f0800cc;
    public static final int com_facebook_button_icon   = 0x7f0800cd;
    public static final int com_facebook_button_icon_blue   = 0x7f0800ce;
    public static final int com_facebook_button_icon_white   = 0x7f0800cf;
    public static final int com_facebook_button_like_background   = 0x7f0800d0;
    public static final int com_facebook_button_like_icon_selected   = 0x7f0800d1;
    public static final int com_facebook_button_login_background   = 0x7f0800d2;
    public static final int com_facebook_button_login_logo   = 0x7f0800d3;
    public static final int com_facebook_button_login_silver_background   = 0x7f0800d4;
    public static final int com_facebook_close   = 0x7f0800d5;
    public static final int com_facebook_favicon_blue   = 0x7f0800d6;
    public static final int com_facebook_profile_picture_blank_portrait   = 0x7f0800d7;
    public static final int com_facebook_profile_picture_blank_square   = 0x7f0800d8;
    public static final int com_facebook_tooltip_black_background   = 0x7f0800d9;
    public static final int com_facebook_tooltip_black_bottomnub   = 0x7f0800da;
    public static final int com_facebook_tooltip_black_topnub   = 0x7f0800db;
    public static final int com_facebook_tooltip_black_xout   = 0x7f0800dc;
    public static final int com_facebook_tooltip_blue_background   = 0x7f0800dd;
    public static final int com_facebook_tooltip_blue_bottomnub   = 0x7f0800de;
    public static final int com_facebook_tooltip_blue_topnub   = 0x7f0800df;
    public static final int com_facebook_tooltip_blue_xout   = 0x7f0800e0;
    public static final int common_full_open_on_phone   = 0x7f0800e1;
    /**
     * The common_google_signin_btn_ group runs without a break from 0x00e2 to 0x00f3, which is 18
     * indices for 18 names. The dark and light variants each come as a base name plus _focused,
     * _normal and _normal_background, and each variant has its own value.
     */
    public static final int common_google_signin_btn_icon_dark   = 0x7f0800e2;
    public static final int common_google_signin_btn_icon_dark_focused   = 0x7f0800e3;
    public static final int common_google_signin_btn_icon_dark_normal   = 0x7f0800e4;
    public static final int common_google_signin_btn_icon_dark_normal_background   = 0x7f0800e5;
    public static final int common_google_signin_btn_icon_disabled   = 0x7f0800e6;
    public static final int common_google_signin_btn_icon_light   = 0x7f0800e7;
    public static final int common_google_signin_btn_icon_light_focused   = 0x7f0800e8;
    public static final int common_google_signin_btn_icon_light_normal   = 0x7f0800e9;
    public static final int common_google_signin_btn_icon_light_normal_background   = 0x7f0800ea;
    public static final int common_google_signin_btn_text_dark   = 0x7f0800eb;
    public static final int common_google_signin_btn_text_dark_focused   = 0x7f0800ec;
    public static final int common_google_signin_btn_text_dark_normal   = 0x7f0800ed;
    public static final int common_google_signin_btn_text_dark_normal_background   = 0x7f0800ee;
    public static final int common_google_signin_btn_text_disabled   = 0x7f0800ef;
    public static final int common_google_signin_btn_text_light   = 0x7f0800f0;
    public static final int common_google_signin_btn_text_light_focused   = 0x7f0800f1;
    public static final int common_google_signin_btn_text_light_normal   = 0x7f0800f2;
    public static final int common_google_signin_btn_text_light_normal_background   = 0x7f0800f3;
    public static final int danmu_giftbg   = 0x7f0800fd;
    public static final int dayan   = 0x7f0800fe;
    public static final int dayan_click   = 0x7f0800ff;
    public static final int design_bottom_navigation_item_background   = 0x7f080101;
    public static final int design_fab_background   = 0x7f080102;
    public static final int design_ic_visibility   = 0x7f080103;
    public static final int design_ic_visibility_off   = 0x7f080104;
    public static final int design_password_eye   = 0x7f080105;
    public static final int design_snackbar_background   = 0x7f080106;
    /**
     * dface and dface_click are another adjacent pair, 0x7f080107 and 0x7f080108. Note that 0x107
     * spills past 0xff into the upper byte of the 16-bit entry index. That is only one of the
     * 65536 index values available and does not touch the type byte.
     */
    public static final int dface   = 0x7f080107;
    public static final int dface_click   = 0x7f080108;
    public static final int diamond_gift_icon   = 0x7f080109;
    public static final int distance_bg   = 0x7f08010d;
    public static final int ehead   = 0x7f08010f;
    public static final int ehead_click   = 0x7f080110;
    public static final int empty_photo   = 0x7f080111;
    /**
     * error is 0x7f080114, with index 0x0114 = 276. As a compile-time constant it can be used as a
     * switch case label. Every value in this class is distinct, so case labels built from any
     * number of these fields never clash.
     */
    public static final int error   = 0x7f080114;
    public static final int eye_distance   = 0x7f080119;
    public static final int eye_distance_click   = 0x7f08011a;
    public static final int face_biometrics_dialog_shape   = 0x7f08011c;
    public static final int face_blur_circle   = 0x7f08011d;
    public static final int face_border_white   = 0x7f08011e;
    public static final int face_button_corner   = 0x7f08011f;
    public static final int face_confirm_shape_corner   = 0x7f080120;
    public static final int face_detect_human_type   = 0x7f080121;
    public static final int face_guide_anim   = 0x7f080122;
    /**
     * Frame names sort by characters, not by number, so blink10 lands between blink1 and blink2.
     * blink1 is 0x7f080123, blink10 is 0x7f080124 and blink2 is 0x7f080125. Frame N therefore is
     * not blink1 + (N - 1), and a frame sequence has to be built by listing the fields in the
     * order wanted.
     */
    public static final int face_guide_blink1   = 0x7f080123;
    public static final int face_guide_blink10   = 0x7f080124;
    public static final int face_guide_blink2   = 0x7f080125;
    public static final int face_guide_blink3   = 0x7f080126;
    public static final int face_guide_blink4   = 0x7f080127;
    public static final int face_guide_blink5   = 0x7f080128;
    public static final int face_guide_blink6   = 0x7f080129;
    public static final int face_guide_blink7   = 0x7f08012a;
    public static final int face_guide_blink8   = 0x7f08012b;
    public static final int face_guide_blink9   = 0x7f08012c;
    /**
     * face_guide_blink_anim sorts after every face_guide_blink<N> name because '_' (0x5f) is above
     * every digit (0x30 to 0x39). That gives it 0x7f08012d, just past blink9 at 0x7f08012c.
     */
    public static final int face_guide_blink_anim   = 0x7f08012d;
    /**
     * The mouth frames follow the same character order: mouth1, mouth10 to mouth13, then mouth2 to
     * mouth9. So mouth2 is 0x7f080133, not 0x7f08012f, which belongs to mouth10. Code that steps
     * through the frames must list their names in numeric order itself.
     */
    public static final int face_guide_mouth1   = 0x7f08012e;
    public static final int face_guide_mouth10   = 0x7f08012f;
    public static final int face_guide_mouth11   = 0x7f080130;
    public static final int face_guide_mouth12   = 0x7f080131;
    public static final int face_guide_mouth13   = 0x7f080132;
    public static final int face_guide_mouth2   = 0x7f080133;
    public static final int face_guide_mouth3   = 0x7f080134;
    public static final int face_guide_mouth4   = 0x7f080135;
    public static final int face_guide_mouth5   = 0x7f080136;
    public static final int face_guide_mouth6   = 0x7f080137;
    public static final int face_guide_mouth7   = 0x7f080138;
    public static final int face_guide_mouth8   = 0x7f080139;
    public static final int face_guide_mouth9   = 0x7f08013a;
    public static final int face_guide_mouth_anim   = 0x7f08013b;
    /**
     * The pitch sequence has 13 frames and uses the same layout as the mouth sequence. pitch1 is
     * 0x7f08013c, pitch10 to pitch13 are 0x13d to 0x140, and pitch2 only starts at 0x7f080141.
     * face_guide_pitch_anim then closes the group at 0x7f080149.
     */
    public static final int face_guide_pitch1   = 0x7f08013c;
    public static final int face_guide_pitch10   = 0x7f08013d;
    public static final int face_guide_pitch11   = 0x7f08013e;
    public static final int face_guide_pitch12   = 0x7f08013f;
    public static final int face_guide_pitch13   = 0x7f080140;
    public static final int face_guide_pitch2   = 0x7f080141;
    public static final int face_guide_pitch3   = 0x7f080142;
    public static final int face_guide_pitch4   = 0x7f080143;
    public static final int face_guide_pitch5   = 0x7f080144;
    public static final int face_guide_pitch6   = 0x7f080145;
    public static final int face_guide_pitch7   = 0x7f080146;
    public static final int face_guide_pitch8   = 0x7f080147;
    public static final int face_guide_pitch9   = 0x7f080148;
    public static final int face_guide_pitch_anim   = 0x7f080149;
    public static final int face_guide_point   = 0x7f08014a;
    /**
     * The yaw sequence is the longest, with 18 numbered frames. yaw1 is 0x7f08014b, yaw10 to yaw18
     * take 0x14c to 0x154, and yaw2 lands at 0x7f080155. The last frame, yaw9, is 0x7f08015c, and
     * face_guide_yaw_anim follows at 0x7f08015d.
     */
    public static final int face_guide_yaw1   = 0x7f08014b;
    public static final int face_guide_yaw10   = 0x7f08014c;
    public static final int face_guide_yaw11   = 0x7f08014d;
    public static final int face_guide_yaw12   = 0x7f08014e;
    public static final int face_guide_yaw13   = 0x7f08014f;
    public static final int face_guide_yaw14   = 0x7f080150;
    public static final int face_guide_yaw15   = 0x7f080151;
    public static final int face_guide_yaw16   = 0x7f080152;
    public static final int face_guide_yaw17   = 0x7f080153;
    public static final int face_guide_yaw18   = 0x7f080154;
    public static final int face_guide_yaw2   = 0x7f080155;
    public static final int face_guide_yaw3   = 0x7f080156;
    public static final int face_guide_yaw4   = 0x7f080157;
    public static final int face_guide_yaw5   = 0x7f080158;
    public static final int face_guide_yaw6   = 0x7f080159;
    public static final int face_guide_yaw7   = 0x7f08015a;
    public static final int face_guide_yaw8   = 0x7f08015b;
    public static final int face_guide_yaw9   = 0x7f08015c;
    public static final int face_guide_yaw_anim   = 0x7f08015d;
    public static final int face_nav_button   = 0x7f08015e;
    public static final int face_nav_dialog_button_shape   = 0x7f08015f;
    public static final int face_nav_dialog_shape   = 0x7f080160;
    public static final int face_nav_icon   = 0x7f080161;
    /**
     * Each result state has a pair: an icon and a name that adds _bg. face_result_icon_fail is
     * 0x7f080162 and face_result_icon_fail_bg is 0x7f080163, while the ok pair takes 0x164 and
     * 0x165. The two pairs sit next to each other only because "fail" sorts before "ok".
     */
    public static final int face_result_icon_fail   = 0x7f080162;
    public static final int face_result_icon_fail_bg   = 0x7f080163;
    public static final int face_result_icon_ok   = 0x7f080164;
    public static final int face_result_icon_ok_bg   = 0x7f080165;
    public static final int face_step_progress_bar   = 0x7f080166;
    public static final int face_title_bar_text_back_color   = 0x7f080167;
    public static final int face_top_back   = 0x7f080168;
    public static final int face_top_sound_off   = 0x7f080169;
    public static final int face_top_sound_on   = 0x7f08016a;
    public static final int face_waiting   = 0x7f08016b;
    public static final int face_waiting_gray   = 0x7f08016c;
    public static final int face_warning_exclamatory   = 0x7f08016d;
    public static final int face_win_bg   = 0x7f08016e;
    public static final int falingwen   = 0x7f080171;
    public static final int falingwen_click   = 0x7f080172;
    public static final int fallback   = 0x7f080173;
    public static final int female_gift_empty_page   = 0x7f080176;
    /**
     * The six filter_ names come back as suffixes in two more families: layer_beauty_face_filter_
     * and selector_beauty_filter_. Their values share no fixed offset. filter_film is 0x7f080179,
     * layer_beauty_face_filter_film is 0x7f080265 and selector_beauty_filter_film is 0x7f08035c.
     * Mapping one family to another needs explicit field pairs.
     */
    public static final int filter_film   = 0x7f080179;
    public static final int filter_natural   = 0x7f08017a;
    public static final int filter_nostalgic   = 0x7f08017b;
    public static final int filter_personality   = 0x7f08017c;
    public static final int filter_tokyo   = 0x7f08017d;
    public static final int filter_warm   = 0x7f08017e;
    public static final int friend_empty_page   = 0x7f080189;
    public static final int front_camera   = 0x7f08018a;
    public static final int gift_bakg   = 0x7f08018b;
    public static final int gift_bg   = 0x7f08018c;
    public static final int gift_board_icon   = 0x7f08018d;
    public static final int gift_empty_page   = 0x7f080190;
    public static final int gift_icon_chat   = 0x7f080192;
    public static final int gift_icon_lian_white   = 0x7f080193;
    public static final int gift_icon_lianblack   = 0x7f080194;
    public static final int gift_icon_sign   = 0x7f080195;
    /**
     * The numbered gift_icon_sign names are not a dense range either. sign11 at 0x7f080198 is
     * followed by sign15 at 0x7f080199, and sign10 sorts ahead of sign2. Any code that turns a
     * number into one of these IDs needs an explicit table of fields.
     */
    public static final int gift_icon_sign1   = 0x7f080196;
    public static final int gift_icon_sign10   = 0x7f080197;
    public static final int gift_icon_sign11   = 0x7f080198;
    public static final int gift_icon_sign15   = 0x7f080199;
    public static final int gift_icon_sign2   = 0x7f08019a;
    public static final int gift_icon_sign3   = 0x7f08019b;
    public static final int gift_icon_sign4   = 0x7f08019c;
    public static final int gift_icon_sign5   = 0x7f08019d;
    public static final int gift_icon_sign6   = 0x7f08019e;
    public static final int gift_icon_sign7   = 0x7f08019f;
    public static final int gift_icon_sign8   = 0x7f0801a0;
    public static final int gift_icon_sign9   = 0x7f0801a1;
    public static final int gift_icon_zublack   = 0x7f0801a2;
    public static final int gift_icon_zuwhite   = 0x7f0801a3;
    /**
     * Single-digit suffixes do sort in numeric order, so gift_love1 to gift_love4 take 0x1a4 to
     * 0x1a7 in turn. The separate love1 to love4 fields further down take 0x286 to 0x289. The two
     * sets share no offset.
     */
    public static final int gift_love1   = 0x7f0801a4;
    public static final int gift_love2   = 0x7f0801a5;
    public static final int gift_love3   = 0x7f0801a6;
    public static final int gift_love4   = 0x7f0801a7;
    public static final int gift_white_bg   = 0x7f0801aa;
    public static final int gift_white_f5_bg   = 0x7f0801ab;
    public static final int girl_normal   = 0x7f0801ad;
    public static final int girl_selected   = 0x7f0801ae;
    public static final int gold_bg   = 0x7f0801af;
    public static final int googleg_disabled_color_18   = 0x7f0801b2;
    public static final int googleg_standard_color_18   = 0x7f0801b3;
    public static final int gray_radius   = 0x7f0801b4;
    public static final int hongrun   = 0x7f0801c0;
    public static final int hongrun_click   = 0x7f0801c1;
    public static final int hopa_icon_boy   = 0x7f0801c2;
    public static final int hopa_icon_girl   = 0x7f0801c3;
    public static final int ic_action_dark_aspect_ratio   = 0x7f0801c7;
    public static final int ic_action_dark_filter   = 0x7f0801c8;
    public static final int ic_action_dark_settings   = 0x7f0801c9;
    public static final int ic_gf_done   = 0x7f0801cb;
    public static final int ic_mtrl_chip_checked_black   = 0x7f0801ce;
    public static final int ic_mtrl_chip_checked_circle   = 0x7f0801cf;
    public static final int ic_mtrl_chip_close_circle   = 0x7f0801d0;
    public static final int ic_ps_icon_paishe   = 0x7f0801d1;
    public static final int ic_theme_description   = 0x7f0801d2;
    public static final int ic_theme_folder   = 0x7f0801d3;
    public static final int ic_theme_play_arrow   = 0x7f0801d4;
    /**
     * ic_ names all come before icon_ names because '_' (0x5f) sorts below 'o' (0x6f) at the third
     * character. That is why ic_theme_play_arrow, at 0x7f0801d4, is followed by icon_back_gray at
     * 0x7f0801df.
     */
    public static final int icon_back_gray   = 0x7f0801df;
    public static final int icon_back_white   = 0x7f0801e0;
    public static final int icon_bigfonts   = 0x7f0801e4;
    public static final int icon_buddy_pk   = 0x7f0801e5;
    public static final int icon_checked   = 0x7f0801e6;
    public static final int icon_close   = 0x7f0801e7;
    public static final int icon_closed   = 0x7f0801e9;
    public static final int icon_danmu_light   = 0x7f0801ed;
    public static final int icon_decline   = 0x7f0801ee;
    public static final int icon_live_pk_title   = 0x7f080204;
    public static final int icon_liveprompt   = 0x7f08020b;
    public static final int icon_liveprompt_arrow   = 0x7f08020c;
    public static final int icon_message   = 0x7f080213;
    public static final int icon_pk_integral   = 0x7f08022a;
    public static final int icon_prompt   = 0x7f080236;
    public static final int icon_prompt_question   = 0x7f080237;
    public static final int icon_random_pk   = 0x7f080238;
    public static final int icon_refuse   = 0x7f08023d;
    public static final int icon_seek_bar   = 0x7f080241;
    public static final int icon_start_guide   = 0x7f080242;
    public static final int icon_unchecked   = 0x7f080244;
    public static final int icon_video_call   = 0x7f080246;
    public static final int icon_video_pause_black   = 0x7f080247;
    public static final int icon_video_play_black   = 0x7f080248;
    public static final int icon_video_thumb_handle   = 0x7f080249;
    public static final int identity_biometrics_pop_close   = 0x7f08024b;
    public static final int integral_bkgd   = 0x7f080252;
    /**
     * The ten layer_beauty_face_ names fill one unbroken run from 0x0263 to 0x026c. Their order is
     * set by the text after the prefix: advance, default, the six filter_ names, then further and
     * ultimate.
     */
    public static final int layer_beauty_face_advance   = 0x7f080263;
    public static final int layer_beauty_face_default   = 0x7f080264;
    public static final int layer_beauty_face_filter_film   = 0x7f080265;
    public static final int layer_beauty_face_filter_natural   = 0x7f080266;
    public static final int layer_beauty_face_filter_nostalgic   = 0x7f080267;
    public static final int layer_beauty_face_filter_personality   = 0x7f080268;
    public static final int layer_beauty_face_filter_tokyo   = 0x7f080269;
    public static final int layer_beauty_face_filter_warm   = 0x7f08026a;
    public static final int layer_beauty_face_further   = 0x7f08026b;
    public static final int layer_beauty_face_ultimate   = 0x7f08026c;
    public static final int lengyu   = 0x7f08026e;
    public static final int lengyu_click   = 0x7f08026f;
    public static final int light_eye   = 0x7f080271;
    public static final int light_eye_click   = 0x7f080272;
    public static final int logo_im   = 0x7f080285;
    public static final int love1   = 0x7f080286;
    public static final int love2   = 0x7f080287;
    public static final int love3   = 0x7f080288;
    public static final int love4   = 0x7f080289;
    public static final int lw_icon_load   = 0x7f08028a;
    public static final int meibai   = 0x7f0802b4;
    public static final int meibai_click   = 0x7f0802b5;
    public static final int message_icon   = 0x7f0802b9;
    public static final int message_icon_return   = 0x7f0802ba;
    public static final int mine_arrow   = 0x7f0802c1;
    /**
     * The mirror_down and mirror_up pairs sit side by side, 0x2c2 to 0x2c5, only because "down"
     * sorts before "up". The unrelated mitao and mopi pairs follow straight on at 0x2c6 to 0x2c9.
     */
    public static final int mirror_down   = 0x7f0802c2;
    public static final int mirror_down_click   = 0x7f0802c3;
    public static final int mirror_up   = 0x7f0802c4;
    public static final int mirror_up_click   = 0x7f0802c5;
    public static final int mitao   = 0x7f0802c6;
    public static final int mitao_click   = 0x7f0802c7;
    public static final int mopi   = 0x7f0802c8;
    public static final int mopi_click   = 0x7f0802c9;
    public static final int mtrl_snackbar_background   = 0x7f0802ca;
    public static final int mtrl_tabs_default_indicator   = 0x7f0802cb;
    public static final int navigation_empty_icon   = 0x7f0802e2;
    public static final int no_banner   = 0x7f0802e8;
    public static final int notice_delete   = 0x7f0802ea;
    /**
     * notification_ names are one unbroken run from 0x02ed to 0x02f7.
     * notify_panel_notification_icon_bg comes later, at 0x02f9, because at the sixth character 'i'
     * sorts below 'y', so it does not fall inside that run.
     */
    public static final int notification_action_background   = 0x7f0802ed;
    public static final int notification_bg   = 0x7f0802ee;
    public static final int notification_bg_low   = 0x7f0802ef;
    public static final int notification_bg_low_normal   = 0x7f0802f0;
    public static final int notification_bg_low_pressed   = 0x7f0802f1;
    public static final int notification_bg_normal   = 0x7f0802f2;
    public static final int notification_bg_normal_pressed   = 0x7f0802f3;
    public static final int notification_icon_background   = 0x7f0802f4;
    public static final int notification_template_icon_bg   = 0x7f0802f5;
    public static final int notification_template_icon_low_bg   = 0x7f0802f6;
    public static final int notification_tile_bg   = 0x7f0802f7;
    public static final int notify_panel_notification_icon_bg   = 0x7f0802f9;
    public static final int nuanyang   = 0x7f0802fa;
    public static final int nuanyang_click   = 0x7f0802fb;
    /**
     * off_camera at 0x7f080306 and on_camera at 0x7f08030b are five apart. The off_ and on_
     * microphone and mirror names lie in the same two separate blocks. Code that toggles between
     * on and off states has to name both fields, not rely on a fixed distance.
     */
    public static final int off_camera   = 0x7f080306;
    public static final int off_microphone_icon   = 0x7f080307;
    public static final int off_mirror_icon   = 0x7f080308;
    public static final int official_label   = 0x7f080309;
    public static final int on_camera   = 0x7f08030b;
    public static final int on_microphone_icon   = 0x7f08030c;
    public static final int on_mirror_icon   = 0x7f08030d;
    public static final int open_eye   = 0x7f080315;
    public static final int open_eye_click   = 0x7f080316;
    public static final int photo_select   = 0x7f080322;
    public static final int photo_unselect   = 0x7f080323;
    public static final int pk_bg   = 0x7f080325;
    public static final int placeholder   = 0x7f080327;
    public static final int play   = 0x7f080328;
    public static final int position   = 0x7f08032b;
    public static final int position_male   = 0x7f08032c;
    public static final int realidentity_face_waiting   = 0x7f080334;
    public static final int realidentity_face_waiting_gray   = 0x7f080335;
    public static final int recharge_wallet   = 0x7f08033e;
    public static final int recommend_empty_page   = 0x7f080341;
    public static final int renzhong   = 0x7f080343;
    public static final int renzhong_click   = 0x7f080344;
    public static final int rounen   = 0x7f080348;
    public static final int rounen_click   = 0x7f080349;
    /**
     * The rp_ names run from 0x034a to 0x0352 with no break, nine values in name order.
     * rp_backcardhk comes before rp_backcardpic because 'h' sorts below 'p'.
     */
    public static final int rp_backcardhk   = 0x7f08034a;
    public static final int rp_backcardpic   = 0x7f08034b;
    public static final int rp_backward   = 0x7f08034c;
    public static final int rp_frontcardpic   = 0x7f08034d;
    public static final int rp_hkpassport_bg   = 0x7f08034e;
    public static final int rp_ic_switch_camera   = 0x7f08034f;
    public static final int rp_paizhao   = 0x7f080350;
    public static final int rp_passport_bg   = 0x7f080351;
    public static final int rp_upperbodypic   = 0x7f080352;
    public static final int search_empty_page   = 0x7f080354;
    public static final int search_icon   = 0x7f080355;
    /**
     * select_blue and select_red come before every selector_ name because '_' (0x5f) sorts below
     * 'o' (0x6f). select_red is 0x7f080358, and the first selector_ name, selector_beauty_advance,
     * is 0x7f08035a.
     */
    public static final int select_blue   = 0x7f080357;
    public static final int select_red   = 0x7f080358;
    public static final int selector_beauty_advance   = 0x7f08035a;
    public static final int selector_beauty_default   = 0x7f08035b;
    public static final int selector_beauty_filter_film   = 0x7f08035c;
    public static final int selector_beauty_filter_natural   = 0x7f08035d;
    public static final int selector_beauty_filter_nostalgic   = 0x7f08035e;
    public static final int selector_beauty_filter_personality   = 0x7f08035f;
    public static final int selector_beauty_filter_tokyo   = 0x7f080360;
    public static final int selector_beauty_filter_warm   = 0x7f080361;
    public static final int selector_beauty_further   = 0x7f080362;
    public static final int selector_beauty_mirror_close   = 0x7f080363;
    public static final int selector_beauty_mirror_open   = 0x7f080364;
    public static final int selector_beauty_ultimate   = 0x7f080365;
    public static final int selector_camera_change   = 0x7f080366;
    public static final int selector_camera_switch   = 0x7f080367;
    public static final int selector_check_box   = 0x7f080368;
    public static final int selector_continue_click   = 0x7f080369;
    public static final int selector_female_gift_indicor   = 0x7f08036b;
    /**
     * Each of scene0 and scene1 holds three names that sort centre, left, right, so scene0_centre
     * is 0x7f08036d and scene1_right is 0x7f080372. Picking a scene and a side means choosing
     * among six named fields, since the values are not a grid indexed by scene and side.
     */
    public static final int selector_gift_numbers_scene0_centre   = 0x7f08036d;
    public static final int selector_gift_numbers_scene0_left   = 0x7f08036e;
    public static final int selector_gift_numbers_scene0_right   = 0x7f08036f;
    public static final int selector_gift_numbers_scene1_centre   = 0x7f080370;
    public static final int selector_gift_numbers_scene1_left   = 0x7f080371;
    public static final int selector_gift_numbers_scene1_right   = 0x7f080372;
    public static final int selector_live_video_gift   = 0x7f080376;
    public static final int selector_livemirror_switch   = 0x7f080377;
    public static final int selector_mic_switch   = 0x7f08037a;
    public static final int selector_reset_tabs   = 0x7f08037c;
    public static final int selector_square_press_bg   = 0x7f08037d;
    public static final int setting_icon_chat   = 0x7f08037f;
    public static final int sex_all   = 0x7f080380;
    public static final int sex_boy   = 0x7f080381;
    public static final int sex_filter   = 0x7f080382;
    public static final int sex_girl   = 0x7f080383;
    public static final int shadow   = 0x7f080384;
    public static final int shape_black_cornertop_12   = 0x7f080386;
    public static final int shape_btn_wechat_bg   = 0x7f080389;
    public static final int shape_gift_pk_bg   = 0x7f08038d;
    public static final int shape_gray_eee_bg   = 0x7f08038e;
    public static final int shape_gray_v_bg   = 0x7f08038f;
    public static final int shape_grey_strock_30   = 0x7f080390;
    public static final int shape_main_color   = 0x7f08039f;
    public static final int shape_point_select   = 0x7f0803a8;
    public static final int shape_point_select_d8d8d8   = 0x7f0803a9;
    public static final int shape_point_unselect   = 0x7f0803aa;
    public static final int shape_red_number_point   = 0x7f0803ab;
    public static final int shape_red_point   = 0x7f0803ad;
    public static final int shape_red_point_whitestroken   = 0x7f0803ae;
    public static final int shape_search_bg   = 0x7f0803b3;
    public static final int shape_tiepaper_bg   = 0x7f0803b4;
    public static final int shape_v_bg   = 0x7f0803b5;
    /**
     * Here shape_white_color comes before shape_white_corner_8_color because "colo" sorts below
     * "corn", 'l' being lower than 'r'. That yields 0x7f0803b9 and 0x7f0803ba. Again, name order
     * alone sets which neighbour gets the lower value.
     */
    public static final int shape_white_color   = 0x7f0803b9;
    public static final int shape_white_corner_8_color   = 0x7f0803ba;
    public static final int shape_white_corner_color   = 0x7f0803bb;
    public static final int shape_white_corner_color_12   = 0x7f0803bc;
    public static final int shape_white_corner_color_16   = 0x7f0803bd;
    public static final int shape_white_cornertop_12   = 0x7f0803be;
    /**
     * shape_yello_strock_30, at 0x7f0803c0, sorts before shape_yellow_box_bg, at 0x7f0803c1,
     * because '_' (0x5f) is lower than 'w' (0x77) at the same position. The two names are separate
     * resources.
     */
    public static final int shape_yello_strock_30   = 0x7f0803c0;
    public static final int shape_yellow_box_bg   = 0x7f0803c1;
    public static final int shape_yellow_box_sold_bg   = 0x7f0803c2;
    public static final int shape_yellow_conner_20   = 0x7f0803c4;
    public static final int share_df_bg   = 0x7f0803c6;
    public static final int share_friend_icon   = 0x7f0803c7;
    public static final int share_wx_icon   = 0x7f0803c8;
    public static final int shiliaoka_shutdown   = 0x7f0803c9;
    public static final int soubi   = 0x7f0803ee;
    public static final int soubi_click   = 0x7f0803ef;
    public static final int st_beauty_bg   = 0x7f0803f0;
    public static final int sticker_cancel   = 0x7f0803f9;
    public static final int suda   = 0x7f0803fa;
    public static final int suda_click   = 0x7f0803fb;
    public static final int suji   = 0x7f0803fc;
    public static final int suji_click   = 0x7f0803fd;
    public static final int sweet_value_icon   = 0x7f080401;
    public static final int tooltip_frame_dark   = 0x7f08040a;
    public static final int tooltip_frame_light   = 0x7f08040b;
    public static final int top_shadow_bg   = 0x7f08040c;
    /**
     * The ucrop_ names fill one unbroken run from 0x0410 to 0x0421, which is 18 indices for 18
     * names. Most _ic_ names come with an _unselected partner right after them, such as
     * ucrop_ic_crop at 0x412 and ucrop_ic_crop_unselected at 0x413.
     */
    public static final int ucrop_crop   = 0x7f080410;
    public static final int ucrop_ic_angle   = 0x7f080411;
    public static final int ucrop_ic_crop   = 0x7f080412;
    public static final int ucrop_ic_crop_unselected   = 0x7f080413;
    public static final int ucrop_ic_cross   = 0x7f080414;
    public static final int ucrop_ic_done   = 0x7f080415;
    public static final int ucrop_ic_next   = 0x7f080416;
    public static final int ucrop_ic_reset   = 0x7f080417;
    public static final int ucrop_ic_rotate   = 0x7f080418;
    public static final int ucrop_ic_rotate_unselected   = 0x7f080419;
    public static final int ucrop_ic_scale   = 0x7f08041a;
    public static final int ucrop_ic_scale_unselected   = 0x7f08041b;
    public static final int ucrop_rotate   = 0x7f08041c;
    public static final int ucrop_scale   = 0x7f08041d;
    public static final int ucrop_shadow_upside   = 0x7f08041e;
    public static final int ucrop_vector_ic_crop   = 0x7f08041f;
    public static final int ucrop_vector_loader   = 0x7f080420;
    public static final int ucrop_wrapper_controls_shape   = 0x7f080421;
    public static final int update_version   = 0x7f080422;
    /**
     * v0_grade_icon, at 0x7f080426, comes before v_grade_icon, at 0x7f080431, because the digit
     * '0' (0x30) sorts below '_' (0x5f). vface then follows at 0x7f080432, since '_' is also lower
     * than 'f'.
     */
    public static final int v0_grade_icon   = 0x7f080426;
    public static final int v_grade_icon   = 0x7f080431;
    public static final int vface   = 0x7f080432;
    public static final int vface_click   = 0x7f080433;
    public static final int video_icon   = 0x7f080437;
    public static final int videochat_duration_closed   = 0x7f080442;
    public static final int videochat_icon_closed   = 0x7f080443;
    public static final int whisper_icon_limited   = 0x7f08044c;
    public static final int whisper_icon_new   = 0x7f08044d;
    public static final int white_bg   = 0x7f08044e;
    public static final int white_dot   = 0x7f080450;
    public static final int white_radius   = 0x7f080451;
    public static final int winning   = 0x7f080452;
    public static final int xiaba   = 0x7f080455;
    public static final int xiaba_click   = 0x7f080456;
    public static final int yanjiao   = 0x7f080457;
    public static final int yanjiao_click   = 0x7f080458;
    public static final int yinghua   = 0x7f080459;
    public static final int yinghua_click   = 0x7f08045a;
    /**
     * The largest step in the list falls here. yinghua_click is 0x7f08045a and yuanqi is
     * 0x7f080557, a difference of 0xfd, or 253. That is a clear case of why IDs must never be
     * computed from their neighbours.
     */
    public static final int yuanqi   = 0x7f080557;
    public static final int yuanqi_click   = 0x7f080558;
    public static final int yuantu   = 0x7f080559;
    public static final int yuantu_click   = 0x7f08055a;
    public static final int zface   = 0x7f08055c;
    public static final int zface_click   = 0x7f08055d;
    public static final int zuixing   = 0x7f08055e;
    /**
     * The last and highest value is 0x7f08055f, entry index 0x055f = 1375, well inside the 16-bit
     * limit of 65535. Every value runs from 0x7f080007 up to here with no repeats, so all of them
     * stay distinct.
     */
    public static final int zuixing_click   = 0x7f08055f;

    /**
     * The private no-argument constructor stops the compiler from adding a public default one. Its
     * empty body is never reached from outside, because every field is static and is read without
     * an instance.
     */
    private R$drawable() {}
}

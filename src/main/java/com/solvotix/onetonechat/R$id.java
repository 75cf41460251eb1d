/*
 * Holds a flat table of int constants, one per name, that Android code can pass to view lookups
 * such as findViewById or use as keys for View.setTag(int, Object). Nothing here runs: the class
 * has no methods, no mutable state and no instances, so callers only read its static final fields.
 * Each value is a compile-time constant, and Java copies such constants into every class that
 * reads them, so the numbers here and the ones compiled into callers must be rebuilt together. In
 * this listing the values climb from each field to the next, so no two fields share a value,
 * though the sequence has gaps.
 */
package com.solvotix.onetonechat;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Callers reach its members only as static fields: R$id.tv_title, for
 * example, reads 0x7f0905a8. Because every field is an int constant expression, any of them can
 * serve as a case label in a switch on a view's getId(), and they compare with ==.
 */
public final class R$id {
  /**
   * Uppercase names sort ahead of every lowercase one in this listing, which is why BLOCK through
   * TRIANGLE hold the lowest values. Java names are case-sensitive, so BLOCK (0x7f090001) and
   * block (0x7f0900ae) are separate constants. Mixing them up still compiles, and the lookup
   * simply targets a different id.
   */
  public static final int BLOCK = 0x7f090001;
  
  public static final int BOTH = 0x7f090002;
  
  public static final int BOTTOM = 0x7f090003;
  
  /**
   * Backward is 0x7f090004 and Forward is 0x7f090007, and no field in this class holds 0x7f090005
   * or 0x7f090006. Because the values are not contiguous, code must not walk a numeric range
   * between two constants and expect each step to name a field here.
   */
  public static final int Backward = 0x7f090004;
  
  public static final int Forward = 0x7f090007;
  
  /**
   * NONE (0x7f090009) and none (0x7f09037a) differ only in case. The same holds for NORMAL and
   * normal, TOP and top, and BOTTOM and bottom: each pair holds two distinct values that lie far
   * apart.
   */
  public static final int NONE = 0x7f090009;
  
  public static final int NORMAL = 0x7f09000a;
  
  public static final int SELECT = 0x7f09000b;
  
  public static final int TOP = 0x7f09000e;
  
  public static final int TRIANGLE = 0x7f09000f;
  
  /**
   * Every field with the abfl_ prefix falls in one gapless run, from 0x7f090010 here to
   * abfl_widget_titlebar at 0x7f090050, sixty-five values in all. Nothing in the code promises
   * that the run stays unbroken, so never derive one of these constants from another by adding an
   * offset.
   */
  public static final int abfl_detect_layout = 0x7f090010;
  
  /**
   * abfl_dialog_content (0x7f090011) and abfl_dialog_content_text (0x7f090012) are separate ids. A
   * name that extends another is its own constant and is not nested under the shorter one, so a
   * lookup with the shorter name finds only a view carrying that exact number.
   */
  public static final int abfl_dialog_content = 0x7f090011;
  
  public static final int abfl_dialog_content_text = 0x7f090012;
  
  public static final int abfl_dialog_negative_btn = 0x7f090013;
  
  public static final int abfl_dialog_positive_btn = 0x7f090014;
  
  /**
   * Four constants use the same words in different orders: abfl_dialog_widget_detectaction
   * (0x7f090015), abfl_widget_detectaction (0x7f09002e), widget_abfl_detectaction (0x7f090625) and
   * widget_dialog_abfl_detectaction (0x7f090628). Each is a different number, so copy the exact
   * name rather than retyping it.
   */
  public static final int abfl_dialog_widget_detectaction = 0x7f090015;
  
  public static final int abfl_widget_camera = 0x7f090016;
  
  public static final int abfl_widget_camera_surface = 0x7f090017;
  
  /**
   * The abfl_widget_da_ names fill 0x7f090018 to 0x7f090027, sixteen values, and the
   * abfl_widget_dialog_da_ names fill 0x7f090030 to 0x7f09003f. Each pair therefore sits 0x18
   * apart: da_name is 0x7f09001f and dialog_da_name is 0x7f090037. Nothing in the class ties the
   * two sets together, so refer to each constant by name and not by that offset.
   */
  public static final int abfl_widget_da_actionGuidance = 0x7f090018;
  
  public static final int abfl_widget_da_actionGuidance_desc = 0x7f090019;
  
  public static final int abfl_widget_da_actionGuidance_image = 0x7f09001a;
  
  public static final int abfl_widget_da_imageImmediateGuidance = 0x7f09001b;
  
  public static final int abfl_widget_da_mainPrompt = 0x7f09001c;
  
  public static final int abfl_widget_da_maskview = 0x7f09001d;
  
  public static final int abfl_widget_da_maskview_blurview = 0x7f09001e;
  
  public static final int abfl_widget_da_name = 0x7f09001f;
  
  public static final int abfl_widget_da_textImmediateGuidance = 0x7f090020;
  
  public static final int abfl_widget_da_textImmediateGuidance_text = 0x7f090021;
  
  public static final int abfl_widget_da_waiting = 0x7f090022;
  
  public static final int abfl_widget_da_waiting_image = 0x7f090023;
  
  public static final int abfl_widget_da_waiting_scan = 0x7f090024;
  
  public static final int abfl_widget_da_waiting_scan_line = 0x7f090025;
  
  public static final int abfl_widget_da_waiting_scan_mask = 0x7f090026;
  
  public static final int abfl_widget_da_waiting_text = 0x7f090027;
  
  /**
   * abfl_widget_dar_ and abfl_widget_da_ differ by a single letter and occupy separate ranges. A
   * typo between them compiles only when the resulting name also exists. abfl_widget_dar_title is
   * 0x7f09002d, and no abfl_widget_da_title is declared.
   */
  public static final int abfl_widget_dar_back_btn = 0x7f090028;
  
  public static final int abfl_widget_dar_btn = 0x7f090029;
  
  public static final int abfl_widget_dar_content = 0x7f09002a;
  
  public static final int abfl_widget_dar_icon = 0x7f09002b;
  
  public static final int abfl_widget_dar_other_btn = 0x7f09002c;
  
  public static final int abfl_widget_dar_title = 0x7f09002d;
  
  public static final int abfl_widget_detectaction = 0x7f09002e;
  
  public static final int abfl_widget_detectactionresult = 0x7f09002f;
  
  public static final int abfl_widget_dialog_da_actionGuidance = 0x7f090030;
  
  public static final int abfl_widget_dialog_da_actionGuidance_desc = 0x7f090031;
  
  public static final int abfl_widget_dialog_da_actionGuidance_image = 0x7f090032;
  
  public static final int abfl_widget_dialog_da_imageImmediateGuidance = 0x7f090033;
  
  public static final int abfl_widget_dialog_da_mainPrompt = 0x7f090034;
  
  public static final int abfl_widget_dialog_da_maskview = 0x7f090035;
  
  public static final int abfl_widget_dialog_da_maskview_blurview = 0x7f090036;
  
  public static final int abfl_widget_dialog_da_name = 0x7f090037;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance = 0x7f090038;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 0x7f090039;
  
  public static final int abfl_widget_dialog_da_waiting = 0x7f09003a;
  
  public static final int abfl_widget_dialog_da_waiting_image = 0x7f09003b;
  
  public static final int abfl_widget_dialog_da_waiting_scan = 0x7f09003c;
  
  public static final int abfl_widget_dialog_da_waiting_scan_line = 0x7f09003d;
  
  public static final int abfl_widget_dialog_da_waiting_scan_mask = 0x7f09003e;
  
  public static final int abfl_widget_dialog_da_waiting_text = 0x7f09003f;
  
  /**
   * abfl_widget_guide (0x7f090040) and widget_abfl_guide (0x7f090627) are distinct constants
   * despite being built from the same words.
   */
  public static final int abfl_widget_guide = 0x7f090040;
  
  public static final int abfl_widget_guide_back_btn = 0x7f090041;
  
  public static final int abfl_widget_guide_btn = 0x7f090042;
  
  public static final int abfl_widget_guide_copyright = 0x7f090043;
  
  public static final int abfl_widget_guide_icon = 0x7f090044;
  
  public static final int abfl_widget_guide_icon_text = 0x7f090045;
  
  public static final int abfl_widget_guide_subtext = 0x7f090046;
  
  public static final int abfl_widget_guide_text = 0x7f090047;
  
  /**
   * abfl_widget_pda_image (0x7f090049) lies between bottom_image (0x7f090048) and top_image
   * (0x7f09004a) only because of sorted name order. The numbers encode no on-screen position or
   * layering.
   */
  public static final int abfl_widget_pda_bottom_image = 0x7f090048;
  
  public static final int abfl_widget_pda_image = 0x7f090049;
  
  public static final int abfl_widget_pda_top_image = 0x7f09004a;
  
  public static final int abfl_widget_predetectaction = 0x7f09004b;
  
  /**
   * abfl_widget_tb_close (0x7f09004c) and abfl_widget_tb_close_area (0x7f09004d) are adjacent but
   * independent. A view found by one id is not the view carrying the other, so work done through
   * one does not reach the other.
   */
  public static final int abfl_widget_tb_close = 0x7f09004c;
  
  public static final int abfl_widget_tb_close_area = 0x7f09004d;
  
  public static final int abfl_widget_tb_sound_switch = 0x7f09004e;
  
  public static final int abfl_widget_tb_sound_switch_area = 0x7f09004f;
  
  public static final int abfl_widget_titlebar = 0x7f090050;
  
  /**
   * A constant like this one can be passed as the key to View.setTag(int, Object). That method
   * throws IllegalArgumentException for a key that is not an application resource id, so a
   * hand-made int such as 1 cannot stand in for one of these constants.
   */
  public static final int accessibility_action_clickable_span = 0x7f090051;
  
  /**
   * Thirty-two constants, _0 through _31, fill 0x7f090052 to 0x7f090071 with no gap, but they are
   * ordered as strings, not numbers. _1 is 0x7f090053, _10 is 0x7f090054 and _2 is 0x7f09005e. So
   * accessibility_custom_action_0 + 2 gives 0x7f090054, which is _10 and not _2. Map an index to
   * its constant with an explicit array or switch.
   */
  public static final int accessibility_custom_action_0 = 0x7f090052;
  
  public static final int accessibility_custom_action_1 = 0x7f090053;
  
  public static final int accessibility_custom_action_10 = 0x7f090054;
  
  public static final int accessibility_custom_action_11 = 0x7f090055;
  
  public static final int accessibility_custom_action_12 = 0x7f090056;
  
  public static final int accessibility_custom_action_13 = 0x7f090057;
  
  public static final int accessibility_custom_action_14 = 0x7f090058;
  
  public static final int accessibility_custom_action_15 = 0x7f090059;
  
  public static final int accessibility_custom_action_16 = 0x7f09005a;
  
  public static final int accessibility_custom_action_17 = 0x7f09005b;
  
  public static final int accessibility_custom_action_18 = 0x7f09005c;
  
  public static final int accessibility_custom_action_19 = 0x7f09005d;
  
  /**
   * The step from _19 (0x7f09005d) to _2 (0x7f09005e) is where the string order leaves the _1x
   * names and starts the _2x names.
   */
  public static final int accessibility_custom_action_2 = 0x7f09005e;
  
  public static final int accessibility_custom_action_20 = 0x7f09005f;
  
  public static final int accessibility_custom_action_21 = 0x7f090060;
  
  public static final int accessibility_custom_action_22 = 0x7f090061;
  
  public static final int accessibility_custom_action_23 = 0x7f090062;
  
  public static final int accessibility_custom_action_24 = 0x7f090063;
  
  public static final int accessibility_custom_action_25 = 0x7f090064;
  
  public static final int accessibility_custom_action_26 = 0x7f090065;
  
  public static final int accessibility_custom_action_27 = 0x7f090066;
  
  public static final int accessibility_custom_action_28 = 0x7f090067;
  
  public static final int accessibility_custom_action_29 = 0x7f090068;
  
  /**
   * For the same string-ordering reason, _3 comes after _29 and is followed by _30: _3 is
   * 0x7f090069 and _30 is 0x7f09006a.
   */
  public static final int accessibility_custom_action_3 = 0x7f090069;
  
  public static final int accessibility_custom_action_30 = 0x7f09006a;
  
  public static final int accessibility_custom_action_31 = 0x7f09006b;
  
  public static final int accessibility_custom_action_4 = 0x7f09006c;
  
  public static final int accessibility_custom_action_5 = 0x7f09006d;
  
  public static final int accessibility_custom_action_6 = 0x7f09006e;
  
  public static final int accessibility_custom_action_7 = 0x7f09006f;
  
  public static final int accessibility_custom_action_8 = 0x7f090070;
  
  public static final int accessibility_custom_action_9 = 0x7f090071;
  
  /**
   * action0 (0x7f090072) has no underscore and sorts ahead of the action_ names because the digit
   * 0 sorts before the underscore. Apart from the first six letters it shares nothing with them.
   */
  public static final int action0 = 0x7f090072;
  
  public static final int action_bar = 0x7f090073;
  
  public static final int action_bar_activity_content = 0x7f090074;
  
  /**
   * No field holds 0x7f090076, which falls between action_bar_container (0x7f090075) and
   * action_bar_root (0x7f090077). A similar skip lies between action_image (0x7f09007e) and
   * action_menu_divider (0x7f090080).
   */
  public static final int action_bar_container = 0x7f090075;
  
  public static final int action_bar_root = 0x7f090077;
  
  public static final int action_bar_spinner = 0x7f090078;
  
  public static final int action_bar_subtitle = 0x7f090079;
  
  public static final int action_bar_title = 0x7f09007a;
  
  public static final int action_container = 0x7f09007b;
  
  public static final int action_context_bar = 0x7f09007c;
  
  public static final int action_divider = 0x7f09007d;
  
  public static final int action_image = 0x7f09007e;
  
  public static final int action_menu_divider = 0x7f090080;
  
  public static final int action_menu_presenter = 0x7f090081;
  
  /**
   * action_mode_bar (0x7f090082) and action_mode_bar_stub (0x7f090083) are consecutive but
   * separate constants. Looking up one never returns the view that carries the other.
   */
  public static final int action_mode_bar = 0x7f090082;
  
  public static final int action_mode_bar_stub = 0x7f090083;
  
  public static final int action_mode_close_button = 0x7f090084;
  
  public static final int action_recent = 0x7f090085;
  
  public static final int action_sample = 0x7f090086;
  
  public static final int action_settings = 0x7f090087;
  
  public static final int action_show_info = 0x7f090088;
  
  public static final int action_show_tracks = 0x7f090089;
  
  public static final int action_text = 0x7f09008a;
  
  public static final int action_toggle_player = 0x7f09008b;
  
  public static final int action_toggle_ratio = 0x7f09008c;
  
  public static final int action_toggle_render = 0x7f09008d;
  
  public static final int actions = 0x7f09008f;
  
  public static final int activity_chooser_view_content = 0x7f090092;
  
  /**
   * The class groups nothing by feature: activity_video_chat_view (0x7f090093) sits beside general
   * words such as add and auto purely because of sorted order. A field's neighbours say nothing
   * about where it is used.
   */
  public static final int activity_video_chat_view = 0x7f090093;
  
  public static final int add = 0x7f090094;
  
  public static final int adjust_height = 0x7f090095;
  
  public static final int adjust_width = 0x7f090096;
  
  public static final int afl_video = 0x7f090097;
  
  public static final int alertTitle = 0x7f090098;
  
  /**
   * always (0x7f09009a) and display_always (0x7f09018c) are unrelated values. never (0x7f090372)
   * and never_display (0x7f090373) happen to sit side by side, but they are just as independent.
   */
  public static final int always = 0x7f09009a;
  
  public static final int async = 0x7f09009d;
  
  public static final int auto = 0x7f09009f;
  
  public static final int automatic = 0x7f0900a0;
  
  public static final int banner = 0x7f0900a1;
  
  public static final int bannerContainer = 0x7f0900a2;
  
  public static final int bannerDefaultImage = 0x7f0900a3;
  
  public static final int bannerTitle = 0x7f0900a4;
  
  public static final int bannerViewPager = 0x7f0900a5;
  
  public static final int beauty_face = 0x7f0900a8;
  
  public static final int beginning = 0x7f0900a9;
  
  /**
   * big_video_view_container (0x7f0900aa) and small_video_view_container (0x7f09041d) are far
   * apart and carry no pairing in their numbers. Code that swaps or matches the two views must
   * name both constants explicitly.
   */
  public static final int big_video_view_container = 0x7f0900aa;
  
  /**
   * big_videochat_ask_view_cameraclose_layer (0x7f0900ab) and
   * big_videochat_asked_view_cameraclose_layer (0x7f0900ac) differ by two letters. Picking the
   * wrong one compiles, and the mistake shows only when the lookup finds a different view or none.
   */
  public static final int big_videochat_ask_view_cameraclose_layer = 0x7f0900ab;
  
  public static final int big_videochat_asked_view_cameraclose_layer = 0x7f0900ac;
  
  public static final int big_videochat_asked_view_container = 0x7f0900ad;
  
  /**
   * This is the lowercase block, whose value 0x7f0900ae differs from BLOCK at the top of the
   * class.
   */
  public static final int block = 0x7f0900ae;
  
  public static final int blocking = 0x7f0900af;
  
  public static final int body = 0x7f0900b0;
  
  public static final int bottom = 0x7f0900b1;
  
  public static final int bottom_layout = 0x7f0900b3;
  
  public static final int box_count = 0x7f0900b4;
  
  public static final int browser_actions_header_text = 0x7f0900b5;
  
  public static final int browser_actions_menu_item_icon = 0x7f0900b6;
  
  public static final int browser_actions_menu_item_text = 0x7f0900b7;
  
  public static final int browser_actions_menu_items = 0x7f0900b8;
  
  public static final int browser_actions_menu_view = 0x7f0900b9;
  
  public static final int browser_fragment_layout = 0x7f0900ba;
  
  /**
   * The bt_ names are not contiguous: bt_all_readed is 0x7f0900bc and bt_cancel is 0x7f0900bf.
   * Treat each value as an opaque number that is unique within this class.
   */
  public static final int bt_all_delete = 0x7f0900bb;
  
  public static final int bt_all_readed = 0x7f0900bc;
  
  /**
   * When a click handler switches on a view's getId(), each case must use the constant for that
   * exact view. Since bt_cancel (0x7f0900bf), cancel_button (0x7f0900eb), cancelBtn (0x7f0900e9)
   * and tv_cancel (0x7f0904b1) all differ, only the matching one fires.
   */
  public static final int bt_cancel = 0x7f0900bf;
  
  public static final int bt_choice_delete = 0x7f0900c1;
  
  public static final int bt_confirm = 0x7f0900c3;
  
  public static final int bt_delete_readed = 0x7f0900c4;
  
  public static final int bt_dialog_cancel = 0x7f0900c5;
  
  public static final int bt_dialog_iknow = 0x7f0900c6;
  
  public static final int bt_dialog_start = 0x7f0900c7;
  
  public static final int bt_dialog_sure = 0x7f0900c8;
  
  public static final int bt_evaluate = 0x7f0900ca;
  
  public static final int bt_i_know = 0x7f0900cc;
  
  public static final int bt_message_facous = 0x7f0900d0;
  
  public static final int bt_message_send = 0x7f0900d1;
  
  public static final int bt_search = 0x7f0900d8;
  
  public static final int btn_agree_contract = 0x7f0900df;
  
  public static final int btn_contract_detail = 0x7f0900e0;
  
  public static final int button = 0x7f0900e4;
  
  public static final int buttonPanel = 0x7f0900e6;
  
  public static final int cancelBtn = 0x7f0900e9;
  
  public static final int cancel_action = 0x7f0900ea;
  
  public static final int cancel_button = 0x7f0900eb;
  
  public static final int cancel_text = 0x7f0900ec;
  
  public static final int card_box = 0x7f0900ee;
  
  public static final int cb = 0x7f0900ef;
  
  public static final int center = 0x7f0900f0;
  
  public static final int center_crop = 0x7f0900f1;
  
  public static final int center_horizontal = 0x7f0900f2;
  
  public static final int center_inside = 0x7f0900f3;
  
  public static final int center_vertical = 0x7f0900f4;
  
  /**
   * check (0x7f090103) follows center_vertical (0x7f0900f4) across a skip of fourteen values,
   * 0x7f0900f5 to 0x7f090102, that no field here holds.
   */
  public static final int check = 0x7f090103;
  
  public static final int checkbox = 0x7f090104;
  
  public static final int chronometer = 0x7f090105;
  
  public static final int circle = 0x7f090106;
  
  public static final int circleIndicator = 0x7f090107;
  
  public static final int civ_live_giftrecord_head = 0x7f090108;
  
  public static final int civ_male_head_picture = 0x7f09010b;
  
  public static final int civ_male_match = 0x7f09010c;
  
  public static final int civ_match_head = 0x7f09010d;
  
  public static final int civ_pk_gift_blue = 0x7f09010e;
  
  public static final int civ_pk_gift_red = 0x7f09010f;
  
  public static final int cl_content = 0x7f09011a;
  
  public static final int cl_from_name = 0x7f090123;
  
  public static final int cl_head = 0x7f090126;
  
  public static final int cl_layer_container = 0x7f09012c;
  
  public static final int cl_live_receive_gift_container = 0x7f09012e;
  
  public static final int cl_matching = 0x7f090138;
  
  public static final int cl_message_info = 0x7f09013b;
  
  public static final int cl_notice_tip = 0x7f090140;
  
  public static final int cl_person_info = 0x7f090143;
  
  public static final int cl_pk_gift_select = 0x7f090145;
  
  public static final int cl_system_content = 0x7f090157;
  
  public static final int clip_horizontal = 0x7f09015c;
  
  public static final int clip_vertical = 0x7f09015d;
  
  public static final int collapseActionView = 0x7f09015e;
  
  /**
   * The ten com_ constants run without a gap from 0x7f09015f to 0x7f090168. The prefix is only
   * part of each name: the values are plain ints in the same space as every other field.
   */
  public static final int com_facebook_body_frame = 0x7f09015f;
  
  public static final int com_facebook_button_xout = 0x7f090160;
  
  public static final int com_facebook_device_auth_instructions = 0x7f090161;
  
  public static final int com_facebook_fragment_container = 0x7f090162;
  
  public static final int com_facebook_login_fragment_progress_bar = 0x7f090163;
  
  public static final int com_facebook_smart_instructions_0 = 0x7f090164;
  
  public static final int com_facebook_smart_instructions_or = 0x7f090165;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090166;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090167;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090168;
  
  public static final int complete = 0x7f090169;
  
  public static final int confirmation_code = 0x7f09016a;
  
  public static final int container = 0x7f09016b;
  
  /**
   * content (0x7f09016c) belongs to this class and is not android.R.id.content. A lookup with this
   * value finds only a view tagged with it, never the platform's content root.
   */
  public static final int content = 0x7f09016c;
  
  public static final int contentPanel = 0x7f09016d;
  
  public static final int controls_shadow = 0x7f09016f;
  
  public static final int controls_wrapper = 0x7f090170;
  
  public static final int coordinator = 0x7f090171;
  
  public static final int custom = 0x7f090176;
  
  public static final int customPanel = 0x7f090177;
  
  public static final int cv_face = 0x7f090178;
  
  public static final int cv_user_head = 0x7f09017c;
  
  public static final int dark = 0x7f09017d;
  
  public static final int dataBinding = 0x7f09017e;
  
  public static final int decor_content_parent = 0x7f09017f;
  
  public static final int default_activity_button = 0x7f090180;
  
  public static final int del_follow = 0x7f090181;
  
  public static final int design_bottom_sheet = 0x7f090182;
  
  /**
   * design_menu_item_action_area (0x7f090183) and design_menu_item_action_area_stub (0x7f090184)
   * are separate constants. Code that swaps one for the other targets a different view.
   */
  public static final int design_menu_item_action_area = 0x7f090183;
  
  public static final int design_menu_item_action_area_stub = 0x7f090184;
  
  public static final int design_menu_item_text = 0x7f090185;
  
  public static final int design_navigation_view = 0x7f090186;
  
  public static final int detile_parent = 0x7f090187;
  
  public static final int dialog_button = 0x7f090188;
  
  public static final int disableHome = 0x7f09018b;
  
  public static final int display_always = 0x7f09018c;
  
  public static final int drawer_layout = 0x7f090191;
  
  public static final int edit_query = 0x7f090196;
  
  /**
   * end (0x7f0901a1) and start (0x7f090435) are far apart. Nothing in the numbers expresses that
   * the two names form a pair.
   */
  public static final int end = 0x7f0901a1;
  
  public static final int end_padder = 0x7f0901a2;
  
  public static final int enterAlways = 0x7f0901a3;
  
  public static final int enterAlwaysCollapsed = 0x7f0901a4;
  
  public static final int et_input_evaluate = 0x7f0901a8;
  
  public static final int et_message_input = 0x7f0901ac;
  
  public static final int et_search = 0x7f0901ad;
  
  public static final int exitUntilCollapsed = 0x7f0901ae;
  
  public static final int expand_activities_button = 0x7f0901af;
  
  public static final int expanded_menu = 0x7f0901b0;
  
  public static final int fab = 0x7f0901b1;
  
  public static final int face_dialog_widget_contract = 0x7f0901b2;
  
  public static final int favor_layout = 0x7f0901b3;
  
  public static final int file_list_view = 0x7f0901b5;
  
  public static final int fill = 0x7f0901b6;
  
  public static final int fill_horizontal = 0x7f0901b7;
  
  public static final int fill_vertical = 0x7f0901b8;
  
  public static final int filled = 0x7f0901b9;
  
  public static final int finishBtn = 0x7f0901ba;
  
  public static final int fit_center = 0x7f0901bb;
  
  public static final int fit_end = 0x7f0901bc;
  
  public static final int fit_start = 0x7f0901bd;
  
  public static final int fit_xy = 0x7f0901be;
  
  public static final int fixed = 0x7f0901bf;
  
  public static final int fl_camera_prew = 0x7f0901c0;
  
  public static final int fl_container = 0x7f0901c1;
  
  public static final int fl_setting_container = 0x7f0901d3;
  
  public static final int fl_video = 0x7f0901d4;
  
  /**
   * forever (0x7f0901d5) and mode_forever (0x7f090361) are unrelated values, and mode_once
   * (0x7f090362) is paired only with the second of them in sorted order.
   */
  public static final int forever = 0x7f0901d5;
  
  public static final int fr_gift_container = 0x7f0901d6;
  
  public static final int from_head = 0x7f0901d7;
  
  public static final int from_name = 0x7f0901d8;
  
  public static final int ghost_view = 0x7f0901da;
  
  public static final int ghost_view_holder = 0x7f0901db;
  
  public static final int gift_control_layout = 0x7f0901dc;
  
  public static final int gift_count = 0x7f0901dd;
  
  public static final int gift_lucky_win = 0x7f0901df;
  
  public static final int gift_send_tag = 0x7f0901e0;
  
  public static final int glide_custom_view_target_tag = 0x7f0901e1;
  
  public static final int gone = 0x7f0901e2;
  
  public static final int group = 0x7f0901e3;
  
  public static final int group_divider = 0x7f0901e4;
  
  /**
   * hmv_one (0x7f0901e7), hmv_three (0x7f0901e8) and hmv_two (0x7f0901e9) follow word order, not
   * counting order, so the value after hmv_one belongs to hmv_three. Index them through an
   * explicit array such as {hmv_one, hmv_two, hmv_three}.
   */
  public static final int hmv_one = 0x7f0901e7;
  
  public static final int hmv_three = 0x7f0901e8;
  
  public static final int hmv_two = 0x7f0901e9;
  
  /**
   * home (0x7f0901ea) is not android.R.id.home. Comparing a menu item's id with this constant
   * instead of the platform one gives a different result for the same item.
   */
  public static final int home = 0x7f0901ea;
  
  public static final int homeAsUp = 0x7f0901eb;
  
  public static final int hud_view = 0x7f0901ec;
  
  public static final int hvl_message_uservideo = 0x7f0901ed;
  
  public static final int icon = 0x7f0901f0;
  
  public static final int icon_group = 0x7f0901f2;
  
  public static final int icon_only = 0x7f0901f3;
  
  public static final int icon_video_play = 0x7f0901f4;
  
  public static final int id_recharge_wallet = 0x7f0901f5;
  
  public static final int ifRoom = 0x7f0901f6;
  
  public static final int ijk_video_view = 0x7f0901f7;
  
  public static final int image = 0x7f0901f8;
  
  public static final int image_view_crop = 0x7f0901fb;
  
  public static final int image_view_logo = 0x7f0901fc;
  
  public static final int image_view_state_aspect_ratio = 0x7f0901fd;
  
  public static final int image_view_state_rotate = 0x7f0901fe;
  
  public static final int image_view_state_scale = 0x7f0901ff;
  
  public static final int img_male_match_layer = 0x7f090206;
  
  public static final int img_message_back = 0x7f090208;
  
  public static final int img_message_gift = 0x7f090209;
  
  public static final int img_message_more = 0x7f09020a;
  
  public static final int img_message_picture = 0x7f09020b;
  
  public static final int img_message_video = 0x7f09020c;
  
  public static final int img_setting_back = 0x7f09020d;
  
  public static final int img_setting_function = 0x7f09020f;
  
  public static final int img_sitting_layer = 0x7f090210;
  
  public static final int img_tip_asked_closed = 0x7f090211;
  
  public static final int img_tip_close = 0x7f090212;
  
  public static final int img_videochat_layer = 0x7f090213;
  
  public static final int imv_album_check = 0x7f090214;
  
  public static final int imv_photo = 0x7f090215;
  
  public static final int imv_select = 0x7f090216;
  
  /**
   * include_adjust1 to include_adjust4 take 0x7f090217 to 0x7f09021a in order, and
   * include_beauty_level1 to include_beauty_level4 take 0x7f090221 to 0x7f090224. Their suffixes
   * line up with the values only because each is a single digit; a two-digit suffix sorts the way
   * the accessibility_custom_action names do.
   */
  public static final int include_adjust1 = 0x7f090217;
  
  public static final int include_adjust2 = 0x7f090218;
  
  public static final int include_adjust3 = 0x7f090219;
  
  public static final int include_adjust4 = 0x7f09021a;
  
  public static final int include_adjust_lj = 0x7f09021b;
  
  public static final int include_adjust_my = 0x7f09021c;
  
  public static final int include_adjust_wzx = 0x7f09021d;
  
  /**
   * include_asked_wealthlevel (0x7f09021f) and include_wealthlevel (0x7f090230) are distinct, as
   * is ll_wealthlevel (0x7f090324). The shared word does not link the numbers.
   */
  public static final int include_asked_wealthlevel = 0x7f09021f;
  
  public static final int include_beauty_level1 = 0x7f090221;
  
  public static final int include_beauty_level2 = 0x7f090222;
  
  public static final int include_beauty_level3 = 0x7f090223;
  
  public static final int include_beauty_level4 = 0x7f090224;
  
  public static final int include_chatmsg = 0x7f090225;
  
  public static final int include_male_match_female_userinfo = 0x7f090228;
  
  public static final int include_male_match_userinfo = 0x7f090229;
  
  public static final int include_message_system_notify = 0x7f09022a;
  
  public static final int include_show_vlevel = 0x7f09022b;
  
  public static final int include_videochat_asked_comunication = 0x7f09022c;
  
  public static final int include_videochat_asked_comunication_select = 0x7f09022d;
  
  public static final int include_videochat_comunication = 0x7f09022e;
  
  public static final int include_vlevel = 0x7f09022f;
  
  public static final int include_wealthlevel = 0x7f090230;
  
  public static final int indicatorInside = 0x7f090231;
  
  public static final int info = 0x7f090232;
  
  public static final int inline = 0x7f090233;
  
  public static final int invisible = 0x7f090234;
  
  public static final int italic = 0x7f090235;
  
  /**
   * Several views in one hierarchy may carry the same id, for example rows built from a single
   * layout. findViewById on a common parent then returns just one of them, so per-row lookups for
   * item_layout or list_item should start from the row itself.
   */
  public static final int item_layout = 0x7f090236;
  
  public static final int item_touch_helper_previous_elevation = 0x7f090237;
  
  public static final int iv = 0x7f090238;
  
  public static final int iv_back = 0x7f09023f;
  
  public static final int iv_beauty = 0x7f090240;
  
  public static final int iv_beauty_picture = 0x7f090241;
  
  public static final int iv_bg = 0x7f090242;
  
  public static final int iv_clear = 0x7f09024a;
  
  public static final int iv_close = 0x7f09024b;
  
  public static final int iv_connectivity = 0x7f09024d;
  
  public static final int iv_cover = 0x7f09024f;
  
  public static final int iv_delete = 0x7f090254;
  
  public static final int iv_description = 0x7f090255;
  
  public static final int iv_dialog_closed = 0x7f090256;
  
  public static final int iv_error = 0x7f090259;
  
  public static final int iv_float_window = 0x7f09025b;
  
  public static final int iv_gift = 0x7f09025c;
  
  public static final int iv_gift_continuous = 0x7f09025d;
  
  public static final int iv_gift_floorcount = 0x7f09025e;
  
  public static final int iv_gift_label = 0x7f090260;
  
  public static final int iv_gift_limitcount = 0x7f090261;
  
  public static final int iv_gift_new = 0x7f090262;
  
  public static final int iv_gift_pic = 0x7f090263;
  
  public static final int iv_gift_star = 0x7f090264;
  
  public static final int iv_go = 0x7f090266;
  
  public static final int iv_head = 0x7f09026b;
  
  public static final int iv_image = 0x7f090273;
  
  public static final int iv_left = 0x7f090274;
  
  public static final int iv_left_parent = 0x7f090275;
  
  public static final int iv_loading = 0x7f09028c;
  
  public static final int iv_loading_line = 0x7f09028d;
  
  /**
   * iv_mirror (0x7f090294) and tv_mirror (0x7f09053f) differ only in their first letter, and so do
   * many other iv_ and tv_ pairs. Each pair holds two unrelated values.
   */
  public static final int iv_mirror = 0x7f090294;
  
  public static final int iv_newly = 0x7f09029a;
  
  public static final int iv_notify_head = 0x7f09029b;
  
  public static final int iv_photo = 0x7f09029e;
  
  public static final int iv_pic = 0x7f0902a0;
  
  public static final int iv_pk_gift_select_blue = 0x7f0902a1;
  
  public static final int iv_pk_gift_select_red = 0x7f0902a2;
  
  public static final int iv_play = 0x7f0902a7;
  
  public static final int iv_promit = 0x7f0902a8;
  
  public static final int iv_reddot = 0x7f0902ab;
  
  public static final int iv_right = 0x7f0902ac;
  
  public static final int iv_right_parent = 0x7f0902ad;
  
  /**
   * iv_right_rss (0x7f0902ae) and iv_right_rss_parent (0x7f0902af) are adjacent but separate. The
   * same holds for iv_right and iv_right_parent and for iv_left and iv_left_parent.
   */
  public static final int iv_right_rss = 0x7f0902ae;
  
  public static final int iv_right_rss_parent = 0x7f0902af;
  
  public static final int iv_select = 0x7f0902b2;
  
  public static final int iv_share_friend = 0x7f0902b4;
  
  public static final int iv_share_wx = 0x7f0902b5;
  
  public static final int iv_sit_face_tip = 0x7f0902b6;
  
  public static final int iv_switch_camera = 0x7f0902bc;
  
  public static final int iv_system_pic = 0x7f0902be;
  
  public static final int iv_tiepaper = 0x7f0902bf;
  
  public static final int iv_video_chat = 0x7f0902c4;
  
  public static final int iv_video_icon = 0x7f0902c5;
  
  public static final int iv_video_online = 0x7f0902c6;
  
  /**
   * The iv_videochat_asked_ names (0x7f0902c7 to 0x7f0902cd) and the iv_videochat_ names
   * (0x7f0902ce to 0x7f0902d5) do not match one to one. iv_videochat_asked_wait_accept has no
   * plain counterpart, and iv_videochat_gift and iv_videochat_judge have no asked_ form. Code
   * shared across both sets has to handle those members on their own.
   */
  public static final int iv_videochat_asked_beauty = 0x7f0902c7;
  
  public static final int iv_videochat_asked_closed = 0x7f0902c8;
  
  public static final int iv_videochat_asked_message = 0x7f0902c9;
  
  public static final int iv_videochat_asked_setting = 0x7f0902ca;
  
  public static final int iv_videochat_asked_wait_accept = 0x7f0902cb;
  
  public static final int iv_videochat_asked_wait_hangup = 0x7f0902cc;
  
  public static final int iv_videochat_asked_wait_userpic = 0x7f0902cd;
  
  public static final int iv_videochat_beauty = 0x7f0902ce;
  
  public static final int iv_videochat_closed = 0x7f0902cf;
  
  public static final int iv_videochat_gift = 0x7f0902d0;
  
  public static final int iv_videochat_judge = 0x7f0902d1;
  
  public static final int iv_videochat_message = 0x7f0902d2;
  
  public static final int iv_videochat_setting = 0x7f0902d3;
  
  public static final int iv_videochat_wait_hangup = 0x7f0902d4;
  
  public static final int iv_videochat_wait_userpic = 0x7f0902d5;
  
  public static final int iv_x = 0x7f0902d8;
  
  public static final int labeled = 0x7f0902db;
  
  public static final int large = 0x7f0902dc;
  
  public static final int largeLabel = 0x7f0902dd;
  
  public static final int layout = 0x7f0902df;
  
  public static final int layout_aspect_ratio = 0x7f0902e1;
  
  public static final int layout_countdown = 0x7f0902e5;
  
  public static final int layout_rotate_wheel = 0x7f0902e8;
  
  public static final int layout_scale_wheel = 0x7f0902e9;
  
  public static final int layout_surface_view = 0x7f0902ec;
  
  public static final int left = 0x7f0902f1;
  
  public static final int light = 0x7f0902f3;
  
  public static final int line = 0x7f0902f4;
  
  /**
   * line1 is 0x7f0902f5 and line3 is 0x7f0902f7, with no field between them, so line1 + 1 is not a
   * constant of this class.
   */
  public static final int line1 = 0x7f0902f5;
  
  public static final int line3 = 0x7f0902f7;
  
  public static final int listMode = 0x7f0902f8;
  
  public static final int list_item = 0x7f0902f9;
  
  public static final int ll = 0x7f0902fa;
  
  public static final int ll_avvideochat_fragmentcontainer = 0x7f0902fb;
  
  public static final int ll_banner = 0x7f0902fc;
  
  public static final int ll_beauty_mirror_close = 0x7f0902fe;
  
  public static final int ll_beauty_mirror_open = 0x7f0902ff;
  
  public static final int ll_beauty_select = 0x7f090300;
  
  public static final int ll_charge_tip = 0x7f090302;
  
  public static final int ll_desc = 0x7f090304;
  
  public static final int ll_energy_charge_tip_asked = 0x7f090308;
  
  public static final int ll_fragment_container = 0x7f09030a;
  
  public static final int ll_gift_more = 0x7f09030b;
  
  public static final int ll_indiana_gift = 0x7f09030c;
  
  public static final int ll_inputboard = 0x7f09030d;
  
  public static final int ll_match = 0x7f090313;
  
  public static final int ll_parant_contract_title = 0x7f090318;
  
  public static final int ll_parent_container = 0x7f090319;
  
  public static final int ll_people_number_container = 0x7f09031a;
  
  public static final int ll_points = 0x7f09031c;
  
  public static final int ll_sitting_tip = 0x7f090320;
  
  public static final int ll_tiepaper = 0x7f090321;
  
  public static final int ll_videochat_try = 0x7f090323;
  
  public static final int ll_wealthlevel = 0x7f090324;
  
  public static final int lmr_message_list = 0x7f090326;
  
  /**
   * local_video_view_container (0x7f090328) and remote_video_view_container (0x7f0903dd) are
   * unrelated numbers. The views are told apart only by naming the right constant.
   */
  public static final int local_video_view_container = 0x7f090328;
  
  public static final int lot_dialog_sure = 0x7f090329;
  
  public static final int lottie_layer_name = 0x7f09032e;
  
  public static final int lv_animate_layer = 0x7f090332;
  
  public static final int lv_gain_price = 0x7f090333;
  
  public static final int lv_match_sp = 0x7f090334;
  
  public static final int lv_match_start = 0x7f090335;
  
  public static final int lv_sit_layer = 0x7f090337;
  
  public static final int masked = 0x7f09033a;
  
  public static final int match_closed = 0x7f09033b;
  
  public static final int match_start = 0x7f09033c;
  
  public static final int match_start_tip = 0x7f09033d;
  
  public static final int match_statistics = 0x7f09033e;
  
  public static final int matrix = 0x7f09033f;
  
  public static final int media_actions = 0x7f090340;
  
  public static final int menu_crop = 0x7f090341;
  
  public static final int menu_id_confirm = 0x7f090342;
  
  public static final int menu_loader = 0x7f090344;
  
  public static final int message = 0x7f090345;
  
  public static final int middle = 0x7f09035f;
  
  public static final int mini = 0x7f090360;
  
  public static final int mode_forever = 0x7f090361;
  
  public static final int mode_once = 0x7f090362;
  
  public static final int mt_match_tip = 0x7f090365;
  
  public static final int mt_sitting_tip = 0x7f090368;
  
  public static final int mtrl_child_content_container = 0x7f090369;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f09036a;
  
  public static final int multiply = 0x7f09036b;
  
  public static final int my_surfaceView = 0x7f09036c;
  
  public static final int name = 0x7f09036d;
  
  public static final int navigation_header_container = 0x7f09036e;
  
  /**
   * never (0x7f090372) and never_display (0x7f090373) are consecutive but separate constants.
   */
  public static final int never = 0x7f090372;
  
  public static final int never_display = 0x7f090373;
  
  public static final int next_button = 0x7f090376;
  
  public static final int none = 0x7f09037a;
  
  public static final int normal = 0x7f09037b;
  
  public static final int notification_background = 0x7f09037c;
  
  public static final int notification_main_column = 0x7f09037d;
  
  public static final int notification_main_column_container = 0x7f09037e;
  
  public static final int numIndicator = 0x7f09037f;
  
  public static final int numIndicatorInside = 0x7f090380;
  
  public static final int onAttachStateChangeListener = 0x7f090381;
  
  public static final int onDateChanged = 0x7f090382;
  
  public static final int open_graph = 0x7f090383;
  
  public static final int outline = 0x7f090384;
  
  public static final int packed = 0x7f090385;
  
  public static final int page = 0x7f090386;
  
  public static final int parallax = 0x7f090387;
  
  public static final int parent = 0x7f090388;
  
  public static final int parentPanel = 0x7f090389;
  
  public static final int parent_matrix = 0x7f09038a;
  
  public static final int path_view = 0x7f09038b;
  
  public static final int pb_video_countdown = 0x7f09038d;
  
  public static final int percent = 0x7f09038e;
  
  public static final int photo_recycler_view = 0x7f09038f;
  
  public static final int picture = 0x7f0903a7;
  
  public static final int pin = 0x7f0903a8;
  
  public static final int pl_chatlist_container = 0x7f0903a9;
  
  public static final int plv_uservideo = 0x7f0903ae;
  
  public static final int plv_video = 0x7f0903af;
  
  public static final int point_constraint_layout = 0x7f0903b0;
  
  public static final int positionIcon = 0x7f0903b2;
  
  /**
   * progressBar (0x7f0903b3) and progress_bar (0x7f0903b4) differ only in naming style. They are
   * two ids, so a view declared with one is not found with the other.
   */
  public static final int progressBar = 0x7f0903b3;
  
  public static final int progress_bar = 0x7f0903b4;
  
  public static final int progress_circular = 0x7f0903b5;
  
  public static final int progress_horizontal = 0x7f0903b6;
  
  public static final int radio = 0x7f0903c8;
  
  public static final int rating_bar = 0x7f0903ca;
  
  public static final int rb_live_gift_record = 0x7f0903cb;
  
  public static final int rb_live_receive_gift = 0x7f0903cc;
  
  public static final int rcl_countdown = 0x7f0903cf;
  
  /**
   * recycler_view (0x7f0903d7), photo_recycler_view (0x7f09038f) and video_frames_recyclerView
   * (0x7f0905f4) are three independent ids that share a word.
   */
  public static final int recycler_view = 0x7f0903d7;
  
  public static final int reget_button = 0x7f0903db;
  
  public static final int remark = 0x7f0903dc;
  
  public static final int remote_video_view_container = 0x7f0903dd;
  
  public static final int render_view = 0x7f0903de;
  
  public static final int report = 0x7f0903df;
  
  public static final int restart = 0x7f0903e0;
  
  public static final int reverse = 0x7f0903e1;
  
  public static final int rg_gift_more = 0x7f0903e2;
  
  public static final int rg_gift_tip = 0x7f0903e3;
  
  public static final int right = 0x7f0903e5;
  
  public static final int right_drawer = 0x7f0903e6;
  
  public static final int right_icon = 0x7f0903e7;
  
  public static final int right_side = 0x7f0903e8;
  
  public static final int rlGiftInfo = 0x7f0903e9;
  
  public static final int rl_loading = 0x7f0903ec;
  
  public static final int rl_switch_camera_layout = 0x7f0903ed;
  
  public static final int rootView = 0x7f0903ef;
  
  public static final int rotate_scroll_wheel = 0x7f0903f0;
  
  public static final int round = 0x7f0903f1;
  
  public static final int rp_preview_layout = 0x7f0903f2;
  
  public static final int rp_take_photo_layout = 0x7f0903f3;
  
  public static final int rtv_msg_tip = 0x7f0903f4;
  
  public static final int rv_beauty_filter = 0x7f0903f5;
  
  public static final int rv_beauty_tiepaper = 0x7f0903f6;
  
  public static final int save = 0x7f0903fa;
  
  public static final int save_non_transition_alpha = 0x7f0903fb;
  
  public static final int save_overlay_view = 0x7f0903fc;
  
  public static final int sb_adjust = 0x7f0903fd;
  
  public static final int scale_scroll_wheel = 0x7f0903fe;
  
  public static final int screen = 0x7f0903ff;
  
  /**
   * scroll (0x7f090401), scrollView (0x7f090404) and scrollable (0x7f090406) sit close together
   * but share nothing beyond the opening letters of their names.
   */
  public static final int scroll = 0x7f090401;
  
  public static final int scrollIndicatorDown = 0x7f090402;
  
  public static final int scrollIndicatorUp = 0x7f090403;
  
  public static final int scrollView = 0x7f090404;
  
  public static final int scrollable = 0x7f090406;
  
  public static final int search_badge = 0x7f090407;
  
  public static final int search_bar = 0x7f090408;
  
  public static final int search_button = 0x7f090409;
  
  public static final int search_close_btn = 0x7f09040a;
  
  public static final int search_edit_frame = 0x7f09040b;
  
  public static final int search_go_btn = 0x7f09040c;
  
  public static final int search_mag_icon = 0x7f09040d;
  
  public static final int search_plate = 0x7f09040e;
  
  public static final int search_src_text = 0x7f09040f;
  
  public static final int search_voice_btn = 0x7f090410;
  
  public static final int seekBarLayout = 0x7f090411;
  
  public static final int select_dialog_listview = 0x7f090412;
  
  public static final int selected = 0x7f090413;
  
  public static final int shortcut = 0x7f090417;
  
  public static final int showCustom = 0x7f090418;
  
  public static final int showHome = 0x7f090419;
  
  public static final int showTitle = 0x7f09041a;
  
  public static final int small = 0x7f09041b;
  
  public static final int smallLabel = 0x7f09041c;
  
  /**
   * small_video_view_container (0x7f09041d) and small_videochat_asked_view_container (0x7f09041e)
   * are adjacent only through sort order. The matching big_ names are 0x7f0900aa and 0x7f0900ad.
   */
  public static final int small_video_view_container = 0x7f09041d;
  
  public static final int small_videochat_asked_view_container = 0x7f09041e;
  
  public static final int snackbar_action = 0x7f09041f;
  
  public static final int snackbar_text = 0x7f090420;
  
  public static final int spacer = 0x7f09042d;
  
  public static final int split_action_bar = 0x7f09042e;
  
  public static final int spread = 0x7f09042f;
  
  public static final int spread_inside = 0x7f090430;
  
  public static final int src_atop = 0x7f090431;
  
  public static final int src_in = 0x7f090432;
  
  public static final int src_over = 0x7f090433;
  
  public static final int standard = 0x7f090434;
  
  public static final int start = 0x7f090435;
  
  /**
   * state_aspect_ratio (0x7f090437) is separate from image_view_state_aspect_ratio (0x7f0901fd).
   * The same split applies to state_rotate and state_scale.
   */
  public static final int state_aspect_ratio = 0x7f090437;
  
  public static final int state_rotate = 0x7f090439;
  
  public static final int state_scale = 0x7f09043a;
  
  public static final int status_bar = 0x7f09043b;
  
  public static final int status_bar_latest_event_content = 0x7f09043c;
  
  public static final int stretch = 0x7f09043f;
  
  public static final int submenuarrow = 0x7f090440;
  
  public static final int submit_area = 0x7f090441;
  
  public static final int sure = 0x7f090442;
  
  public static final int svg_live_special = 0x7f090443;
  
  public static final int svg_message_uservideo = 0x7f090444;
  
  public static final int sw_sitwaiting_matching = 0x7f09044d;
  
  public static final int sw_sitwaiting_trychat = 0x7f09044e;
  
  public static final int sw_videochat_try = 0x7f090450;
  
  public static final int swipe_refresh_layout = 0x7f090451;
  
  public static final int tabMode = 0x7f090455;
  
  public static final int tab_beauty = 0x7f090456;
  
  public static final int tab_gift_type = 0x7f090457;
  
  /**
   * tab_gift_type_0 (0x7f090458) and tab_gift_type_1 (0x7f090459) follow tab_gift_type
   * (0x7f090457). All three are independent, and the suffix is part of the name, not an index
   * added to the base.
   */
  public static final int tab_gift_type_0 = 0x7f090458;
  
  public static final int tab_gift_type_1 = 0x7f090459;
  
  public static final int tab_reset_beauty = 0x7f09045b;
  
  public static final int table = 0x7f09045c;
  
  /**
   * Eight tag_ constants fill 0x7f09045d to 0x7f090464 without a gap. A value stored under one key
   * with View.setTag(int, Object) must be read back with getTag using the same constant; reading
   * with a different one returns null.
   */
  public static final int tag_accessibility_actions = 0x7f09045d;
  
  public static final int tag_accessibility_clickable_spans = 0x7f09045e;
  
  public static final int tag_accessibility_heading = 0x7f09045f;
  
  public static final int tag_accessibility_pane_title = 0x7f090460;
  
  public static final int tag_screen_reader_focusable = 0x7f090461;
  
  public static final int tag_transition_group = 0x7f090462;
  
  public static final int tag_unhandled_key_event_manager = 0x7f090463;
  
  public static final int tag_unhandled_key_listeners = 0x7f090464;
  
  public static final int take_modle_parent = 0x7f090465;
  
  public static final int take_photo = 0x7f090466;
  
  public static final int take_photo_background_img = 0x7f090467;
  
  /**
   * text (0x7f090468) and text2 (0x7f090469) are adjacent but independent, and neither is the
   * platform's android.R.id.text1 or android.R.id.text2.
   */
  public static final int text = 0x7f090468;
  
  public static final int text2 = 0x7f090469;
  
  public static final int textSpacerNoButtons = 0x7f09046b;
  
  public static final int textSpacerNoTitle = 0x7f09046c;
  
  public static final int textWatcher = 0x7f09046f;
  
  public static final int text_input_password_toggle = 0x7f090470;
  
  public static final int text_view_crop = 0x7f090471;
  
  public static final int text_view_rotate = 0x7f090472;
  
  public static final int text_view_scale = 0x7f090473;
  
  public static final int textinput_counter = 0x7f090474;
  
  public static final int textinput_error = 0x7f090475;
  
  public static final int textinput_helper_text = 0x7f090476;
  
  public static final int thumb = 0x7f090477;
  
  public static final int time = 0x7f090478;
  
  /**
   * title (0x7f09047a), titleView (0x7f09047c) and toolbar_title (0x7f090483) are three different
   * ids. None of them equals the platform's android.R.id.title.
   */
  public static final int title = 0x7f09047a;
  
  public static final int titleDividerNoCustom = 0x7f09047b;
  
  public static final int titleView = 0x7f09047c;
  
  public static final int title_template = 0x7f09047d;
  
  public static final int tm_message_container = 0x7f09047e;
  
  public static final int to_gx = 0x7f09047f;
  
  public static final int to_you = 0x7f090480;
  
  public static final int toast_text_view = 0x7f090481;
  
  public static final int toolbar = 0x7f090482;
  
  public static final int toolbar_title = 0x7f090483;
  
  public static final int top = 0x7f090484;
  
  public static final int topBar = 0x7f090485;
  
  public static final int topPanel = 0x7f090486;
  
  public static final int topbar_line = 0x7f090488;
  
  public static final int touch_auto_view = 0x7f090489;
  
  public static final int touch_outside = 0x7f09048a;
  
  public static final int track_list_view = 0x7f09048b;
  
  public static final int transition_current_scene = 0x7f09048c;
  
  public static final int transition_layout_save = 0x7f09048d;
  
  public static final int transition_position = 0x7f09048e;
  
  public static final int transition_scene_layoutid_cache = 0x7f09048f;
  
  public static final int transition_transform = 0x7f090490;
  
  public static final int trimmer_view = 0x7f090491;
  
  public static final int tv = 0x7f090492;
  
  public static final int tv_adjust_name = 0x7f090496;
  
  public static final int tv_age = 0x7f090499;
  
  public static final int tv_album = 0x7f09049b;
  
  public static final int tv_album_name = 0x7f09049c;
  
  public static final int tv_award = 0x7f0904a5;
  
  public static final int tv_beauty_des = 0x7f0904aa;
  
  public static final int tv_camera_switch = 0x7f0904b0;
  
  public static final int tv_cancel = 0x7f0904b1;
  
  public static final int tv_card_tips = 0x7f0904b2;
  
  public static final int tv_change_camera = 0x7f0904b3;
  
  public static final int tv_charge = 0x7f0904b4;
  
  public static final int tv_charge_countdown = 0x7f0904b5;
  
  public static final int tv_charge_countdown_tip = 0x7f0904b6;
  
  public static final int tv_charge_success = 0x7f0904b7;
  
  public static final int tv_charge_tip = 0x7f0904b8;
  
  public static final int tv_chat_price = 0x7f0904b9;
  
  public static final int tv_close_examples = 0x7f0904bc;
  
  public static final int tv_connectivity = 0x7f0904bf;
  
  public static final int tv_connectivity_unit = 0x7f0904c0;
  
  public static final int tv_content = 0x7f0904c2;
  
  public static final int tv_continue_send = 0x7f0904c3;
  
  public static final int tv_contract_detail = 0x7f0904c4;
  
  public static final int tv_count = 0x7f0904c6;
  
  public static final int tv_delete = 0x7f0904cf;
  
  public static final int tv_desc = 0x7f0904d0;
  
  public static final int tv_dialog_action = 0x7f0904d2;
  
  public static final int tv_dialog_content = 0x7f0904d3;
  
  public static final int tv_dialog_description = 0x7f0904d4;
  
  public static final int tv_dialog_earn = 0x7f0904d5;
  
  public static final int tv_dialog_subtitle = 0x7f0904d6;
  
  public static final int tv_dialog_title = 0x7f0904d7;
  
  public static final int tv_distance = 0x7f0904d9;
  
  public static final int tv_duration = 0x7f0904da;
  
  public static final int tv_energy = 0x7f0904dd;
  
  public static final int tv_energy_charge_tip_asked = 0x7f0904de;
  
  public static final int tv_energy_charge_tip_recharge = 0x7f0904df;
  
  public static final int tv_energy_tip = 0x7f0904e0;
  
  public static final int tv_friend = 0x7f0904ee;
  
  public static final int tv_gain_price_tip = 0x7f0904ef;
  
  public static final int tv_gift = 0x7f0904f1;
  
  public static final int tv_gift_count = 0x7f0904f2;
  
  public static final int tv_gift_name = 0x7f0904f3;
  
  public static final int tv_gift_number = 0x7f0904f4;
  
  public static final int tv_gift_price = 0x7f0904f5;
  
  public static final int tv_go_invite = 0x7f0904f9;
  
  public static final int tv_indiana_gift = 0x7f090500;
  
  public static final int tv_indicate = 0x7f090501;
  
  public static final int tv_invite_text = 0x7f09050b;
  
  public static final int tv_join_win = 0x7f09050d;
  
  public static final int tv_jubao = 0x7f09050e;
  
  public static final int tv_layer_tip = 0x7f090517;
  
  public static final int tv_left_back = 0x7f090519;
  
  public static final int tv_live_gift_people_number = 0x7f09051c;
  
  public static final int tv_live_giftrecord_giftname = 0x7f09051d;
  
  public static final int tv_live_giftrecord_giftvalue = 0x7f09051e;
  
  public static final int tv_live_giftrecord_name = 0x7f09051f;
  
  public static final int tv_live_giftrecord_time = 0x7f090520;
  
  public static final int tv_live_grade = 0x7f090521;
  
  public static final int tv_match_male_tip = 0x7f090532;
  
  public static final int tv_match_male_username = 0x7f090533;
  
  public static final int tv_match_male_wait_accept = 0x7f090534;
  
  public static final int tv_match_male_wait_hangup = 0x7f090535;
  
  public static final int tv_match_tip = 0x7f090536;
  
  public static final int tv_match_username = 0x7f090537;
  
  public static final int tv_message_sweet = 0x7f090539;
  
  public static final int tv_message_title = 0x7f09053a;
  
  public static final int tv_message_username = 0x7f09053b;
  
  public static final int tv_mic_switch = 0x7f09053c;
  
  public static final int tv_mirror = 0x7f09053f;
  
  public static final int tv_nickname = 0x7f090547;
  
  public static final int tv_notify_content = 0x7f09054f;
  
  public static final int tv_notify_status = 0x7f090550;
  
  public static final int tv_notify_time = 0x7f090551;
  
  public static final int tv_notify_title = 0x7f090552;
  
  public static final int tv_open_notice = 0x7f090554;
  
  public static final int tv_people_number = 0x7f090556;
  
  public static final int tv_people_number_des = 0x7f090557;
  
  public static final int tv_people_unit = 0x7f090559;
  
  public static final int tv_percent = 0x7f09055a;
  
  public static final int tv_percent_introduce = 0x7f09055b;
  
  public static final int tv_person_info = 0x7f09055d;
  
  public static final int tv_photo_count = 0x7f090562;
  
  public static final int tv_pk_gift_name = 0x7f090564;
  
  public static final int tv_pk_gift_tip = 0x7f090565;
  
  public static final int tv_promit = 0x7f09056a;
  
  public static final int tv_promit1 = 0x7f09056b;
  
  public static final int tv_reward = 0x7f09057b;
  
  public static final int tv_right = 0x7f09057c;
  
  public static final int tv_right_parent = 0x7f09057d;
  
  public static final int tv_right_search_parent = 0x7f09057e;
  
  public static final int tv_search = 0x7f09057f;
  
  public static final int tv_send = 0x7f090580;
  
  public static final int tv_setting_title = 0x7f090583;
  
  public static final int tv_show_gift_list = 0x7f090587;
  
  public static final int tv_sitting_tip = 0x7f090589;
  
  public static final int tv_sitwaiting_matching = 0x7f09058a;
  
  public static final int tv_sitwaiting_matching_tip = 0x7f09058b;
  
  public static final int tv_sitwaiting_title = 0x7f09058c;
  
  public static final int tv_sitwaiting_trychat = 0x7f09058d;
  
  public static final int tv_sure = 0x7f090592;
  
  public static final int tv_sweet_value = 0x7f090595;
  
  public static final int tv_switch_gesture = 0x7f090597;
  
  public static final int tv_system_simple_content = 0x7f090598;
  
  public static final int tv_system_time = 0x7f090599;
  
  public static final int tv_system_tip = 0x7f09059a;
  
  public static final int tv_system_title = 0x7f09059b;
  
  public static final int tv_tab_title = 0x7f09059c;
  
  public static final int tv_tag = 0x7f09059d;
  
  public static final int tv_take_photo_hint = 0x7f0905a2;
  
  public static final int tv_text = 0x7f0905a3;
  
  public static final int tv_time = 0x7f0905a6;
  
  public static final int tv_title = 0x7f0905a8;
  
  public static final int tv_to = 0x7f0905a9;
  
  public static final int tv_try_card_count = 0x7f0905ac;
  
  public static final int tv_unread = 0x7f0905ad;
  
  public static final int tv_video_online_title = 0x7f0905b2;
  
  /**
   * The tv_videochat_asked_ names span 0x7f0905b4 to 0x7f0905bd and the tv_videochat_ names span
   * 0x7f0905be to 0x7f0905c8, with 0x7f0905c4 unheld. The sets are not one to one: trycard_tip and
   * wait_tip exist only in the asked_ form, and award, price and sweet only in the plain form.
   */
  public static final int tv_videochat_asked_connect_tip = 0x7f0905b4;
  
  public static final int tv_videochat_asked_facous = 0x7f0905b5;
  
  public static final int tv_videochat_asked_sweet_value = 0x7f0905b6;
  
  public static final int tv_videochat_asked_time = 0x7f0905b7;
  
  public static final int tv_videochat_asked_trycard_tip = 0x7f0905b8;
  
  public static final int tv_videochat_asked_username = 0x7f0905b9;
  
  public static final int tv_videochat_asked_wait_accept = 0x7f0905ba;
  
  public static final int tv_videochat_asked_wait_cancel = 0x7f0905bb;
  
  public static final int tv_videochat_asked_wait_tip = 0x7f0905bc;
  
  public static final int tv_videochat_asked_wait_username = 0x7f0905bd;
  
  public static final int tv_videochat_award = 0x7f0905be;
  
  public static final int tv_videochat_facous = 0x7f0905bf;
  
  public static final int tv_videochat_price = 0x7f0905c0;
  
  public static final int tv_videochat_sweet = 0x7f0905c1;
  
  public static final int tv_videochat_sweet_value = 0x7f0905c2;
  
  public static final int tv_videochat_time = 0x7f0905c3;
  
  public static final int tv_videochat_username = 0x7f0905c5;
  
  public static final int tv_videochat_wait_accept_tip = 0x7f0905c6;
  
  public static final int tv_videochat_wait_cancel = 0x7f0905c7;
  
  public static final int tv_videochat_wait_username = 0x7f0905c8;
  
  public static final int tv_warn = 0x7f0905c9;
  
  public static final int tv_wealthlevel = 0x7f0905ca;
  
  public static final int tv_wealthlevel_icon = 0x7f0905cb;
  
  public static final int tv_winning_content = 0x7f0905cd;
  
  public static final int tv_wx = 0x7f0905cf;
  
  public static final int ucrop = 0x7f0905da;
  
  public static final int ucrop_frame = 0x7f0905db;
  
  public static final int ucrop_photobox = 0x7f0905dc;
  
  public static final int uniform = 0x7f0905dd;
  
  public static final int unknown = 0x7f0905de;
  
  public static final int unlabeled = 0x7f0905df;
  
  public static final int up = 0x7f0905e0;
  
  public static final int useLogo = 0x7f0905e1;
  
  public static final int v_h = 0x7f0905e6;
  
  public static final int v_sp = 0x7f0905eb;
  
  public static final int value = 0x7f0905ee;
  
  public static final int video_frames_layout = 0x7f0905f3;
  
  public static final int video_frames_recyclerView = 0x7f0905f4;
  
  public static final int video_loader = 0x7f0905f5;
  
  public static final int video_shoot_tip = 0x7f0905f6;
  
  public static final int video_view = 0x7f0905f7;
  
  public static final int viewPager = 0x7f0905fa;
  
  public static final int view_item_bg = 0x7f0905fc;
  
  public static final int view_offset_helper = 0x7f0905fe;
  
  public static final int view_overlay = 0x7f0905ff;
  
  /**
   * visible (0x7f090604), invisible (0x7f090234) and gone (0x7f0901e2) are id constants, not the
   * View.VISIBLE, View.INVISIBLE and View.GONE flags. Passing one of them to setVisibility
   * supplies a number that method does not define.
   */
  public static final int visible = 0x7f090604;
  
  public static final int vp_beauty = 0x7f090605;
  
  public static final int vp_gift = 0x7f090607;
  
  public static final int vp_giftdata = 0x7f090608;
  
  public static final int vv_camera_prew_layer = 0x7f090617;
  
  public static final int vv_line1 = 0x7f090619;
  
  public static final int vv_line2 = 0x7f09061a;
  
  public static final int vv_system_line = 0x7f09061e;
  
  public static final int vv_videochat_asked_waiting_layer = 0x7f09061f;
  
  public static final int web_view = 0x7f090621;
  
  public static final int wg_group = 0x7f090622;
  
  public static final int wg_group_clearscreen = 0x7f090623;
  
  public static final int wide = 0x7f090624;
  
  /**
   * The widget_abfl_ names sit at 0x7f090625 to 0x7f090627, far from the abfl_widget_ range. A
   * text search for one word order will not find the other.
   */
  public static final int widget_abfl_detectaction = 0x7f090625;
  
  public static final int widget_abfl_detectactionresult = 0x7f090626;
  
  public static final int widget_abfl_guide = 0x7f090627;
  
  public static final int widget_dialog_abfl_detectaction = 0x7f090628;
  
  public static final int widget_pre_detect_action = 0x7f090629;
  
  public static final int widget_title_bar = 0x7f09062a;
  
  public static final int withText = 0x7f09062b;
  
  public static final int wrap = 0x7f09062c;
  
  /**
   * wrap_content (0x7f09062d) is an id, not ViewGroup.LayoutParams.WRAP_CONTENT. Only the negative
   * values MATCH_PARENT (-1) and WRAP_CONTENT (-2) carry special meaning, so this positive number
   * used as a width or height would be read as an exact pixel size.
   */
  public static final int wrap_content = 0x7f09062d;
  
  public static final int wrapper_controls = 0x7f09062e;
  
  public static final int wrapper_reset_rotate = 0x7f09062f;
  
  public static final int wrapper_rotate_by_angle = 0x7f090630;
  
  public static final int wrapper_states = 0x7f090631;
  
  /**
   * wv_system_des holds the highest value in the class, 0x7f090633, and BLOCK holds the lowest,
   * 0x7f090001. Every constant here lies between those two bounds.
   */
  public static final int wv_system_des = 0x7f090633;
  
  /**
   * Nothing in the class calls this constructor, so callers reach the fields only statically.
   */
  private R$id() {}
}

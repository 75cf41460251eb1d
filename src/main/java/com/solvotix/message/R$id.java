/*
 * Defines a flat table of named int identifiers, one public static final constant per name, for
 * code that passes an int id where one is expected, such as Android view lookups. There is no
 * shared state and no call order: the class is final, its one constructor is private, and it
 * declares no methods, so callers only ever read the constants. The 711 fields are declared in
 * character-code order of their names, with capitals before lowercase letters and digits before
 * underscores. Their values rise strictly from the first field to the last, so no two names share
 * a value.
 */
package com.solvotix.message;

public final class R$id {
  /**
   * The capitalized names come first, from BLOCK to TRIANGLE, because capitals sort before
   * lowercase letters. Several are spelled like lowercase fields further down: BLOCK and block,
   * BOTTOM and bottom, NONE and none, NORMAL and normal, TOP and top. Java names are
   * case-sensitive, so each pair is two separate constants with different values. For example,
   * BLOCK holds 2131296257 while block holds 2131296430. Typing one in place of the other still
   * compiles but yields a different id.
   */
  public static final int BLOCK = 2131296257;
  
  public static final int BOTH = 2131296258;
  
  public static final int BOTTOM = 2131296259;
  
  /**
   * Values are not contiguous. Backward is 2131296260 and Forward is 2131296263, and no field here
   * holds 2131296261 or 2131296262. An id can't be reached by adding an offset to a neighbour's
   * value; each one has to be read through its own field.
   */
  public static final int Backward = 2131296260;
  
  public static final int Forward = 2131296263;
  
  public static final int NONE = 2131296265;
  
  public static final int NORMAL = 2131296266;
  
  public static final int SELECT = 2131296267;
  
  public static final int TOP = 2131296270;
  
  public static final int TRIANGLE = 2131296271;
  
  /**
   * The abfl_ block runs without gaps from 2131296272 to 2131296336, sixty-five names with one
   * value each, in name order. Each value is a compile-time constant, so Java copies it into every
   * class that reads it when that class is compiled. Editing a number here therefore changes
   * nothing for those callers until they are rebuilt.
   */
  public static final int abfl_detect_layout = 2131296272;
  
  public static final int abfl_dialog_content = 2131296273;
  
  public static final int abfl_dialog_content_text = 2131296274;
  
  public static final int abfl_dialog_negative_btn = 2131296275;
  
  public static final int abfl_dialog_positive_btn = 2131296276;
  
  public static final int abfl_dialog_widget_detectaction = 2131296277;
  
  public static final int abfl_widget_camera = 2131296278;
  
  public static final int abfl_widget_camera_surface = 2131296279;
  
  /**
   * A name sorts directly before the longer names that begin with it. So
   * abfl_widget_da_actionGuidance (2131296280) is followed by its _desc (2131296281) and _image
   * (2131296282) variants, and only then comes abfl_widget_da_imageImmediateGuidance (2131296283).
   */
  public static final int abfl_widget_da_actionGuidance = 2131296280;
  
  public static final int abfl_widget_da_actionGuidance_desc = 2131296281;
  
  public static final int abfl_widget_da_actionGuidance_image = 2131296282;
  
  public static final int abfl_widget_da_imageImmediateGuidance = 2131296283;
  
  public static final int abfl_widget_da_mainPrompt = 2131296284;
  
  public static final int abfl_widget_da_maskview = 2131296285;
  
  public static final int abfl_widget_da_maskview_blurview = 2131296286;
  
  public static final int abfl_widget_da_name = 2131296287;
  
  public static final int abfl_widget_da_textImmediateGuidance = 2131296288;
  
  public static final int abfl_widget_da_textImmediateGuidance_text = 2131296289;
  
  public static final int abfl_widget_da_waiting = 2131296290;
  
  public static final int abfl_widget_da_waiting_image = 2131296291;
  
  public static final int abfl_widget_da_waiting_scan = 2131296292;
  
  public static final int abfl_widget_da_waiting_scan_line = 2131296293;
  
  public static final int abfl_widget_da_waiting_scan_mask = 2131296294;
  
  public static final int abfl_widget_da_waiting_text = 2131296295;
  
  public static final int abfl_widget_dar_back_btn = 2131296296;
  
  public static final int abfl_widget_dar_btn = 2131296297;
  
  public static final int abfl_widget_dar_content = 2131296298;
  
  public static final int abfl_widget_dar_icon = 2131296299;
  
  public static final int abfl_widget_dar_other_btn = 2131296300;
  
  public static final int abfl_widget_dar_title = 2131296301;
  
  public static final int abfl_widget_detectaction = 2131296302;
  
  public static final int abfl_widget_detectactionresult = 2131296303;
  
  /**
   * The sixteen abfl_widget_dialog_da_ names repeat the sixteen abfl_widget_da_ suffixes one for
   * one but hold their own values. For example, abfl_widget_da_mainPrompt is 2131296284 while
   * abfl_widget_dialog_da_mainPrompt is 2131296308. The two sets are not interchangeable even
   * where the suffix matches.
   */
  public static final int abfl_widget_dialog_da_actionGuidance = 2131296304;
  
  public static final int abfl_widget_dialog_da_actionGuidance_desc = 2131296305;
  
  public static final int abfl_widget_dialog_da_actionGuidance_image = 2131296306;
  
  public static final int abfl_widget_dialog_da_imageImmediateGuidance = 2131296307;
  
  public static final int abfl_widget_dialog_da_mainPrompt = 2131296308;
  
  public static final int abfl_widget_dialog_da_maskview = 2131296309;
  
  public static final int abfl_widget_dialog_da_maskview_blurview = 2131296310;
  
  public static final int abfl_widget_dialog_da_name = 2131296311;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance = 2131296312;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 2131296313;
  
  public static final int abfl_widget_dialog_da_waiting = 2131296314;
  
  public static final int abfl_widget_dialog_da_waiting_image = 2131296315;
  
  public static final int abfl_widget_dialog_da_waiting_scan = 2131296316;
  
  public static final int abfl_widget_dialog_da_waiting_scan_line = 2131296317;
  
  public static final int abfl_widget_dialog_da_waiting_scan_mask = 2131296318;
  
  public static final int abfl_widget_dialog_da_waiting_text = 2131296319;
  
  public static final int abfl_widget_guide = 2131296320;
  
  public static final int abfl_widget_guide_back_btn = 2131296321;
  
  public static final int abfl_widget_guide_btn = 2131296322;
  
  public static final int abfl_widget_guide_copyright = 2131296323;
  
  public static final int abfl_widget_guide_icon = 2131296324;
  
  public static final int abfl_widget_guide_icon_text = 2131296325;
  
  public static final int abfl_widget_guide_subtext = 2131296326;
  
  public static final int abfl_widget_guide_text = 2131296327;
  
  public static final int abfl_widget_pda_bottom_image = 2131296328;
  
  public static final int abfl_widget_pda_image = 2131296329;
  
  public static final int abfl_widget_pda_top_image = 2131296330;
  
  public static final int abfl_widget_predetectaction = 2131296331;
  
  public static final int abfl_widget_tb_close = 2131296332;
  
  public static final int abfl_widget_tb_close_area = 2131296333;
  
  public static final int abfl_widget_tb_sound_switch = 2131296334;
  
  public static final int abfl_widget_tb_sound_switch_area = 2131296335;
  
  public static final int abfl_widget_titlebar = 2131296336;
  
  /**
   * The thirty-two accessibility_custom_action_ constants, suffixes 0 through 31, are ordered by
   * the text of the name, not by its number. _1 is 2131296339, then _10 through _19 take
   * 2131296340 to 2131296349, and only after them does _2 get 2131296350. The constant for index n
   * therefore can't be computed as _0 plus n: for n = 2 that gives 2131296340, which is _10.
   */
  public static final int accessibility_action_clickable_span = 2131296337;
  
  public static final int accessibility_custom_action_0 = 2131296338;
  
  public static final int accessibility_custom_action_1 = 2131296339;
  
  public static final int accessibility_custom_action_10 = 2131296340;
  
  public static final int accessibility_custom_action_11 = 2131296341;
  
  public static final int accessibility_custom_action_12 = 2131296342;
  
  public static final int accessibility_custom_action_13 = 2131296343;
  
  public static final int accessibility_custom_action_14 = 2131296344;
  
  public static final int accessibility_custom_action_15 = 2131296345;
  
  public static final int accessibility_custom_action_16 = 2131296346;
  
  public static final int accessibility_custom_action_17 = 2131296347;
  
  public static final int accessibility_custom_action_18 = 2131296348;
  
  public static final int accessibility_custom_action_19 = 2131296349;
  
  public static final int accessibility_custom_action_2 = 2131296350;
  
  public static final int accessibility_custom_action_20 = 2131296351;
  
  public static final int accessibility_custom_action_21 = 2131296352;
  
  public static final int accessibility_custom_action_22 = 2131296353;
  
  public static final int accessibility_custom_action_23 = 2131296354;
  
  public static final int accessibility_custom_action_24 = 2131296355;
  
  public static final int accessibility_custom_action_25 = 2131296356;
  
  public static final int accessibility_custom_action_26 = 2131296357;
  
  public static final int accessibility_custom_action_27 = 2131296358;
  
  public static final int accessibility_custom_action_28 = 2131296359;
  
  public static final int accessibility_custom_action_29 = 2131296360;
  
  public static final int accessibility_custom_action_3 = 2131296361;
  
  public static final int accessibility_custom_action_30 = 2131296362;
  
  public static final int accessibility_custom_action_31 = 2131296363;
  
  public static final int accessibility_custom_action_4 = 2131296364;
  
  public static final int accessibility_custom_action_5 = 2131296365;
  
  public static final int accessibility_custom_action_6 = 2131296366;
  
  public static final int accessibility_custom_action_7 = 2131296367;
  
  public static final int accessibility_custom_action_8 = 2131296368;
  
  public static final int accessibility_custom_action_9 = 2131296369;
  
  /**
   * action0 precedes action_bar because the digit 0 sorts before the underscore. actions comes
   * after action_toggle_render for the same reason, since the underscore sorts before the letter
   * s.
   */
  public static final int action0 = 2131296370;
  
  public static final int action_bar = 2131296371;
  
  public static final int action_bar_activity_content = 2131296372;
  
  public static final int action_bar_container = 2131296373;
  
  /**
   * action_bar_container is 2131296373 and action_bar_root is 2131296375, so no field holds
   * 2131296374. Gaps like this appear throughout the table and carry no meaning that code here
   * relies on.
   */
  public static final int action_bar_root = 2131296375;
  
  public static final int action_bar_spinner = 2131296376;
  
  public static final int action_bar_subtitle = 2131296377;
  
  public static final int action_bar_title = 2131296378;
  
  public static final int action_container = 2131296379;
  
  public static final int action_context_bar = 2131296380;
  
  public static final int action_divider = 2131296381;
  
  public static final int action_image = 2131296382;
  
  public static final int action_menu_divider = 2131296384;
  
  public static final int action_menu_presenter = 2131296385;
  
  public static final int action_mode_bar = 2131296386;
  
  public static final int action_mode_bar_stub = 2131296387;
  
  public static final int action_mode_close_button = 2131296388;
  
  public static final int action_recent = 2131296389;
  
  public static final int action_sample = 2131296390;
  
  public static final int action_settings = 2131296391;
  
  public static final int action_show_info = 2131296392;
  
  public static final int action_show_tracks = 2131296393;
  
  public static final int action_text = 2131296394;
  
  public static final int action_toggle_player = 2131296395;
  
  public static final int action_toggle_ratio = 2131296396;
  
  public static final int action_toggle_render = 2131296397;
  
  /**
   * Every field is a constant expression, so these values can serve as case labels in a switch
   * over an id. Because values rise strictly from first field to last, two such labels can't
   * collide.
   */
  public static final int actions = 2131296399;
  
  public static final int activity_chooser_view_content = 2131296402;
  
  public static final int add = 2131296404;
  
  public static final int adjust_height = 2131296405;
  
  public static final int adjust_width = 2131296406;
  
  public static final int afl_video = 2131296407;
  
  public static final int alertTitle = 2131296408;
  
  public static final int always = 2131296410;
  
  public static final int async = 2131296413;
  
  public static final int auto = 2131296415;
  
  public static final int automatic = 2131296416;
  
  public static final int banner = 2131296417;
  
  public static final int bannerContainer = 2131296418;
  
  public static final int bannerDefaultImage = 2131296419;
  
  public static final int bannerTitle = 2131296420;
  
  public static final int bannerViewPager = 2131296421;
  
  public static final int beginning = 2131296425;
  
  public static final int block = 2131296430;
  
  public static final int blocking = 2131296431;
  
  public static final int body = 2131296432;
  
  /**
   * bottom (2131296433), bottom_layout (2131296435) and BOTTOM (2131296259) are three unrelated
   * values despite the shared word. Pick the exact name the matching layout uses.
   */
  public static final int bottom = 2131296433;
  
  public static final int bottom_layout = 2131296435;
  
  public static final int box_count = 2131296436;
  
  public static final int browser_actions_header_text = 2131296437;
  
  public static final int browser_actions_menu_item_icon = 2131296438;
  
  public static final int browser_actions_menu_item_text = 2131296439;
  
  public static final int browser_actions_menu_items = 2131296440;
  
  public static final int browser_actions_menu_view = 2131296441;
  
  public static final int browser_fragment_layout = 2131296442;
  
  public static final int bt_all_delete = 2131296443;
  
  public static final int bt_all_readed = 2131296444;
  
  public static final int bt_cancel = 2131296447;
  
  public static final int bt_choice_delete = 2131296449;
  
  public static final int bt_confirm = 2131296451;
  
  public static final int bt_delete_readed = 2131296452;
  
  public static final int bt_dialog_cancel = 2131296453;
  
  public static final int bt_dialog_sure = 2131296456;
  
  public static final int bt_i_know = 2131296460;
  
  public static final int bt_message_facous = 2131296464;
  
  public static final int bt_message_send = 2131296465;
  
  public static final int bt_search = 2131296472;
  
  public static final int btn_agree_contract = 2131296479;
  
  public static final int btn_contract_detail = 2131296480;
  
  public static final int button = 2131296484;
  
  public static final int buttonPanel = 2131296486;
  
  /**
   * cancelBtn, cancel_action, cancel_button and cancel_text hold the consecutive values 2131296489
   * to 2131296492. Because the names are so alike, a one-character slip selects a neighbouring id
   * with no compile error.
   */
  public static final int cancelBtn = 2131296489;
  
  public static final int cancel_action = 2131296490;
  
  public static final int cancel_button = 2131296491;
  
  public static final int cancel_text = 2131296492;
  
  public static final int card_box = 2131296494;
  
  public static final int cb = 2131296495;
  
  public static final int center = 2131296496;
  
  public static final int center_crop = 2131296497;
  
  public static final int center_horizontal = 2131296498;
  
  public static final int center_inside = 2131296499;
  
  public static final int center_vertical = 2131296500;
  
  /**
   * checkbox (2131296516) follows center_vertical (2131296500) with sixteen unassigned values
   * between them. Neighbours in name order can sit far apart in value.
   */
  public static final int checkbox = 2131296516;
  
  public static final int chronometer = 2131296517;
  
  public static final int circle = 2131296518;
  
  public static final int circleIndicator = 2131296519;
  
  public static final int civ_live_giftrecord_head = 2131296520;
  
  public static final int civ_male_match = 2131296524;
  
  public static final int civ_pk_gift_blue = 2131296526;
  
  public static final int civ_pk_gift_red = 2131296527;
  
  public static final int cl_content = 2131296538;
  
  public static final int cl_head = 2131296550;
  
  public static final int cl_live_receive_gift_container = 2131296558;
  
  public static final int cl_message_info = 2131296571;
  
  public static final int cl_notice_tip = 2131296576;
  
  public static final int cl_person_info = 2131296579;
  
  public static final int cl_pk_gift_select = 2131296581;
  
  public static final int cl_system_content = 2131296599;
  
  public static final int clip_horizontal = 2131296604;
  
  public static final int clip_vertical = 2131296605;
  
  public static final int collapseActionView = 2131296606;
  
  public static final int com_facebook_body_frame = 2131296607;
  
  public static final int com_facebook_button_xout = 2131296608;
  
  public static final int com_facebook_device_auth_instructions = 2131296609;
  
  public static final int com_facebook_fragment_container = 2131296610;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296611;
  
  public static final int com_facebook_smart_instructions_0 = 2131296612;
  
  public static final int com_facebook_smart_instructions_or = 2131296613;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296614;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296615;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296616;
  
  public static final int complete = 2131296617;
  
  public static final int confirmation_code = 2131296618;
  
  /**
   * container (2131296619), content (2131296620), fl_container (2131296705) and
   * fl_setting_container (2131296723) are four distinct ids. A lookup succeeds only with the exact
   * one the target element carries.
   */
  public static final int container = 2131296619;
  
  public static final int content = 2131296620;
  
  public static final int contentPanel = 2131296621;
  
  public static final int controls_shadow = 2131296623;
  
  public static final int controls_wrapper = 2131296624;
  
  public static final int coordinator = 2131296625;
  
  public static final int custom = 2131296630;
  
  public static final int customPanel = 2131296631;
  
  public static final int cv_face = 2131296632;
  
  public static final int cv_user_head = 2131296636;
  
  public static final int dark = 2131296637;
  
  public static final int dataBinding = 2131296638;
  
  public static final int decor_content_parent = 2131296639;
  
  public static final int default_activity_button = 2131296640;
  
  public static final int del_follow = 2131296641;
  
  public static final int design_bottom_sheet = 2131296642;
  
  public static final int design_menu_item_action_area = 2131296643;
  
  public static final int design_menu_item_action_area_stub = 2131296644;
  
  public static final int design_menu_item_text = 2131296645;
  
  public static final int design_navigation_view = 2131296646;
  
  public static final int detile_parent = 2131296647;
  
  public static final int dialog_button = 2131296648;
  
  public static final int disableHome = 2131296651;
  
  public static final int display_always = 2131296652;
  
  public static final int drawer_layout = 2131296657;
  
  public static final int edit_query = 2131296662;
  
  public static final int end = 2131296673;
  
  public static final int end_padder = 2131296674;
  
  public static final int enterAlways = 2131296675;
  
  public static final int enterAlwaysCollapsed = 2131296676;
  
  public static final int et_message_input = 2131296684;
  
  public static final int et_search = 2131296685;
  
  public static final int exitUntilCollapsed = 2131296686;
  
  public static final int expand_activities_button = 2131296687;
  
  public static final int expanded_menu = 2131296688;
  
  public static final int fab = 2131296689;
  
  public static final int face_dialog_widget_contract = 2131296690;
  
  public static final int file_list_view = 2131296693;
  
  public static final int fill = 2131296694;
  
  public static final int fill_horizontal = 2131296695;
  
  public static final int fill_vertical = 2131296696;
  
  public static final int filled = 2131296697;
  
  public static final int finishBtn = 2131296698;
  
  public static final int fit_center = 2131296699;
  
  public static final int fit_end = 2131296700;
  
  public static final int fit_start = 2131296701;
  
  public static final int fit_xy = 2131296702;
  
  public static final int fixed = 2131296703;
  
  public static final int fl_container = 2131296705;
  
  public static final int fl_setting_container = 2131296723;
  
  public static final int forever = 2131296725;
  
  public static final int ghost_view = 2131296730;
  
  public static final int ghost_view_holder = 2131296731;
  
  public static final int gift_send_tag = 2131296736;
  
  public static final int glide_custom_view_target_tag = 2131296737;
  
  public static final int gone = 2131296738;
  
  public static final int group_divider = 2131296740;
  
  /**
   * home (2131296746) and homeAsUp (2131296747) are separate constants one apart. The shorter name
   * comes first because it is a prefix of the longer one.
   */
  public static final int home = 2131296746;
  
  public static final int homeAsUp = 2131296747;
  
  public static final int hud_view = 2131296748;
  
  public static final int hvl_message_uservideo = 2131296749;
  
  public static final int icon = 2131296752;
  
  public static final int icon_group = 2131296754;
  
  public static final int icon_only = 2131296755;
  
  public static final int icon_video_play = 2131296756;
  
  public static final int ifRoom = 2131296758;
  
  public static final int ijk_video_view = 2131296759;
  
  public static final int image = 2131296760;
  
  public static final int image_view_crop = 2131296763;
  
  public static final int image_view_logo = 2131296764;
  
  public static final int image_view_state_aspect_ratio = 2131296765;
  
  public static final int image_view_state_rotate = 2131296766;
  
  public static final int image_view_state_scale = 2131296767;
  
  public static final int img_message_back = 2131296776;
  
  public static final int img_message_gift = 2131296777;
  
  public static final int img_message_more = 2131296778;
  
  public static final int img_message_picture = 2131296779;
  
  public static final int img_message_video = 2131296780;
  
  public static final int img_setting_back = 2131296781;
  
  public static final int img_setting_function = 2131296783;
  
  public static final int img_tip_close = 2131296786;
  
  public static final int imv_album_check = 2131296788;
  
  public static final int imv_photo = 2131296789;
  
  public static final int imv_select = 2131296790;
  
  /**
   * include_adjust1 to include_adjust4 take 2131296791 to 2131296794. Then include_adjust_lj,
   * include_adjust_my and include_adjust_wzx continue at 2131296795 to 2131296797, because digits
   * sort before the underscore.
   */
  public static final int include_adjust1 = 2131296791;
  
  public static final int include_adjust2 = 2131296792;
  
  public static final int include_adjust3 = 2131296793;
  
  public static final int include_adjust4 = 2131296794;
  
  public static final int include_adjust_lj = 2131296795;
  
  public static final int include_adjust_my = 2131296796;
  
  public static final int include_adjust_wzx = 2131296797;
  
  public static final int include_beauty_level1 = 2131296801;
  
  public static final int include_beauty_level2 = 2131296802;
  
  public static final int include_beauty_level3 = 2131296803;
  
  public static final int include_beauty_level4 = 2131296804;
  
  public static final int include_message_system_notify = 2131296810;
  
  public static final int include_show_vlevel = 2131296811;
  
  public static final int include_wealthlevel = 2131296816;
  
  public static final int indicatorInside = 2131296817;
  
  public static final int info = 2131296818;
  
  public static final int inline = 2131296819;
  
  public static final int invisible = 2131296820;
  
  public static final int italic = 2131296821;
  
  public static final int item_layout = 2131296822;
  
  public static final int item_touch_helper_previous_elevation = 2131296823;
  
  public static final int iv = 2131296824;
  
  public static final int iv_back = 2131296831;
  
  public static final int iv_beauty_picture = 2131296833;
  
  public static final int iv_bg = 2131296834;
  
  public static final int iv_clear = 2131296842;
  
  public static final int iv_close = 2131296843;
  
  public static final int iv_connectivity = 2131296845;
  
  public static final int iv_cover = 2131296847;
  
  public static final int iv_delete = 2131296852;
  
  public static final int iv_error = 2131296857;
  
  public static final int iv_gift_continuous = 2131296861;
  
  public static final int iv_gift_floorcount = 2131296862;
  
  public static final int iv_gift_label = 2131296864;
  
  public static final int iv_gift_limitcount = 2131296865;
  
  public static final int iv_gift_new = 2131296866;
  
  public static final int iv_gift_pic = 2131296867;
  
  public static final int iv_gift_star = 2131296868;
  
  public static final int iv_go = 2131296870;
  
  public static final int iv_head = 2131296875;
  
  public static final int iv_image = 2131296883;
  
  public static final int iv_left = 2131296884;
  
  public static final int iv_left_parent = 2131296885;
  
  /**
   * iv_loading (2131296908) follows iv_left_parent (2131296885) twenty-three values later. Two
   * fields adjacent in the file can be much further apart in value.
   */
  public static final int iv_loading = 2131296908;
  
  public static final int iv_loading_line = 2131296909;
  
  public static final int iv_newly = 2131296922;
  
  public static final int iv_notify_head = 2131296923;
  
  public static final int iv_photo = 2131296926;
  
  public static final int iv_pic = 2131296928;
  
  public static final int iv_pk_gift_select_blue = 2131296929;
  
  public static final int iv_pk_gift_select_red = 2131296930;
  
  public static final int iv_play = 2131296935;
  
  public static final int iv_reddot = 2131296939;
  
  public static final int iv_right = 2131296940;
  
  public static final int iv_right_parent = 2131296941;
  
  public static final int iv_right_rss = 2131296942;
  
  public static final int iv_right_rss_parent = 2131296943;
  
  public static final int iv_select = 2131296946;
  
  public static final int iv_share_friend = 2131296948;
  
  public static final int iv_share_wx = 2131296949;
  
  public static final int iv_switch_camera = 2131296956;
  
  public static final int iv_system_pic = 2131296958;
  
  public static final int iv_tiepaper = 2131296959;
  
  public static final int iv_video_chat = 2131296964;
  
  public static final int iv_video_icon = 2131296965;
  
  /**
   * labeled here (2131296987) and unlabeled near the end (2131297759) are unrelated values.
   * Neither is derived from the other.
   */
  public static final int labeled = 2131296987;
  
  public static final int large = 2131296988;
  
  public static final int largeLabel = 2131296989;
  
  public static final int layout = 2131296991;
  
  public static final int layout_aspect_ratio = 2131296993;
  
  public static final int layout_rotate_wheel = 2131297000;
  
  public static final int layout_scale_wheel = 2131297001;
  
  public static final int layout_surface_view = 2131297004;
  
  public static final int left = 2131297009;
  
  public static final int light = 2131297011;
  
  public static final int line = 2131297012;
  
  public static final int line1 = 2131297013;
  
  public static final int line3 = 2131297015;
  
  public static final int listMode = 2131297016;
  
  public static final int list_item = 2131297017;
  
  public static final int ll_banner = 2131297020;
  
  public static final int ll_beauty_mirror_close = 2131297022;
  
  public static final int ll_beauty_mirror_open = 2131297023;
  
  public static final int ll_beauty_select = 2131297024;
  
  public static final int ll_desc = 2131297028;
  
  public static final int ll_gift_more = 2131297035;
  
  public static final int ll_indiana_gift = 2131297036;
  
  public static final int ll_parant_contract_title = 2131297048;
  
  public static final int ll_parent_container = 2131297049;
  
  public static final int ll_points = 2131297052;
  
  public static final int ll_sitting_tip = 2131297056;
  
  public static final int ll_tiepaper = 2131297057;
  
  public static final int ll_wealthlevel = 2131297060;
  
  public static final int lmr_message_list = 2131297062;
  
  public static final int lot_dialog_sure = 2131297065;
  
  public static final int lottie_layer_name = 2131297070;
  
  public static final int lv_gain_price = 2131297075;
  
  public static final int masked = 2131297082;
  
  public static final int matrix = 2131297087;
  
  public static final int media_actions = 2131297088;
  
  public static final int menu_crop = 2131297089;
  
  public static final int menu_id_confirm = 2131297090;
  
  public static final int menu_loader = 2131297092;
  
  public static final int message = 2131297093;
  
  public static final int middle = 2131297119;
  
  public static final int mini = 2131297120;
  
  /**
   * mode_forever (2131297121) and forever (2131296725) are separate ids, as are mode_once and any
   * other name ending in once. Reuse of a word across names implies no shared value.
   */
  public static final int mode_forever = 2131297121;
  
  public static final int mode_once = 2131297122;
  
  public static final int mtrl_child_content_container = 2131297129;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297130;
  
  public static final int multiply = 2131297131;
  
  public static final int my_surfaceView = 2131297132;
  
  public static final int name = 2131297133;
  
  public static final int navigation_header_container = 2131297134;
  
  public static final int never = 2131297138;
  
  public static final int never_display = 2131297139;
  
  public static final int next_button = 2131297142;
  
  public static final int none = 2131297146;
  
  public static final int normal = 2131297147;
  
  public static final int notification_background = 2131297148;
  
  public static final int notification_main_column = 2131297149;
  
  public static final int notification_main_column_container = 2131297150;
  
  public static final int numIndicator = 2131297151;
  
  public static final int numIndicatorInside = 2131297152;
  
  /**
   * onAttachStateChangeListener, onDateChanged and textWatcher are plain int constants like every
   * other field. Reading one gives a number, not a listener or callback object.
   */
  public static final int onAttachStateChangeListener = 2131297153;
  
  public static final int onDateChanged = 2131297154;
  
  public static final int open_graph = 2131297155;
  
  public static final int outline = 2131297156;
  
  public static final int packed = 2131297157;
  
  public static final int page = 2131297158;
  
  public static final int parallax = 2131297159;
  
  public static final int parent = 2131297160;
  
  public static final int parentPanel = 2131297161;
  
  public static final int parent_matrix = 2131297162;
  
  public static final int path_view = 2131297163;
  
  public static final int pb_video_countdown = 2131297165;
  
  public static final int percent = 2131297166;
  
  public static final int photo_recycler_view = 2131297167;
  
  public static final int picture = 2131297191;
  
  public static final int pin = 2131297192;
  
  public static final int pl_chatlist_container = 2131297193;
  
  public static final int plv_uservideo = 2131297198;
  
  public static final int plv_video = 2131297199;
  
  public static final int point_constraint_layout = 2131297200;
  
  public static final int positionIcon = 2131297202;
  
  /**
   * progressBar (2131297203) and progress_bar (2131297204) differ only by camel case versus
   * underscore, yet are two ids. Using the wrong spelling compiles and quietly targets the other
   * one.
   */
  public static final int progressBar = 2131297203;
  
  public static final int progress_bar = 2131297204;
  
  public static final int progress_circular = 2131297205;
  
  public static final int progress_horizontal = 2131297206;
  
  public static final int radio = 2131297224;
  
  public static final int rb_live_gift_record = 2131297227;
  
  public static final int rb_live_receive_gift = 2131297228;
  
  /**
   * recycler_view (2131297239) and photo_recycler_view (2131297167) are independent. The longer
   * name sorts under p and so takes a smaller value than the shorter one.
   */
  public static final int recycler_view = 2131297239;
  
  public static final int reget_button = 2131297243;
  
  public static final int remark = 2131297244;
  
  public static final int render_view = 2131297246;
  
  public static final int report = 2131297247;
  
  public static final int restart = 2131297248;
  
  public static final int reverse = 2131297249;
  
  public static final int rg_gift_more = 2131297250;
  
  public static final int rg_gift_tip = 2131297251;
  
  public static final int right = 2131297253;
  
  public static final int right_drawer = 2131297254;
  
  public static final int right_icon = 2131297255;
  
  public static final int right_side = 2131297256;
  
  public static final int rl_loading = 2131297260;
  
  public static final int rl_switch_camera_layout = 2131297261;
  
  public static final int rootView = 2131297263;
  
  public static final int rotate_scroll_wheel = 2131297264;
  
  public static final int round = 2131297265;
  
  public static final int rp_preview_layout = 2131297266;
  
  public static final int rp_take_photo_layout = 2131297267;
  
  public static final int rtv_msg_tip = 2131297268;
  
  public static final int rv_beauty_filter = 2131297269;
  
  public static final int rv_beauty_tiepaper = 2131297270;
  
  public static final int save = 2131297274;
  
  public static final int save_non_transition_alpha = 2131297275;
  
  public static final int save_overlay_view = 2131297276;
  
  public static final int sb_adjust = 2131297277;
  
  public static final int scale_scroll_wheel = 2131297278;
  
  public static final int screen = 2131297279;
  
  public static final int scroll = 2131297281;
  
  public static final int scrollIndicatorDown = 2131297282;
  
  public static final int scrollIndicatorUp = 2131297283;
  
  public static final int scrollView = 2131297284;
  
  public static final int scrollable = 2131297286;
  
  public static final int search_badge = 2131297287;
  
  public static final int search_bar = 2131297288;
  
  public static final int search_button = 2131297289;
  
  public static final int search_close_btn = 2131297290;
  
  public static final int search_edit_frame = 2131297291;
  
  public static final int search_go_btn = 2131297292;
  
  public static final int search_mag_icon = 2131297293;
  
  public static final int search_plate = 2131297294;
  
  public static final int search_src_text = 2131297295;
  
  public static final int search_voice_btn = 2131297296;
  
  public static final int seekBarLayout = 2131297297;
  
  public static final int select_dialog_listview = 2131297298;
  
  public static final int selected = 2131297299;
  
  public static final int shortcut = 2131297303;
  
  public static final int showCustom = 2131297304;
  
  public static final int showHome = 2131297305;
  
  public static final int showTitle = 2131297306;
  
  public static final int small = 2131297307;
  
  public static final int smallLabel = 2131297308;
  
  public static final int snackbar_action = 2131297311;
  
  public static final int snackbar_text = 2131297312;
  
  public static final int spacer = 2131297325;
  
  public static final int split_action_bar = 2131297326;
  
  public static final int spread = 2131297327;
  
  public static final int spread_inside = 2131297328;
  
  public static final int src_atop = 2131297329;
  
  public static final int src_in = 2131297330;
  
  public static final int src_over = 2131297331;
  
  public static final int standard = 2131297332;
  
  public static final int start = 2131297333;
  
  public static final int state_aspect_ratio = 2131297335;
  
  public static final int state_rotate = 2131297337;
  
  public static final int state_scale = 2131297338;
  
  public static final int status_bar = 2131297339;
  
  public static final int status_bar_latest_event_content = 2131297340;
  
  public static final int stretch = 2131297343;
  
  public static final int submenuarrow = 2131297344;
  
  public static final int submit_area = 2131297345;
  
  public static final int sure = 2131297346;
  
  public static final int svg_live_special = 2131297347;
  
  public static final int svg_message_uservideo = 2131297348;
  
  public static final int swipe_refresh_layout = 2131297361;
  
  public static final int tabMode = 2131297365;
  
  public static final int tab_beauty = 2131297366;
  
  public static final int tab_gift_type = 2131297367;
  
  /**
   * tab_gift_type_0 and tab_gift_type_1 are 2131297368 and 2131297369, so for these two, text
   * order and numeric order agree. This breaks once a suffix reaches two digits, as the
   * accessibility_custom_action_ run shows.
   */
  public static final int tab_gift_type_0 = 2131297368;
  
  public static final int tab_gift_type_1 = 2131297369;
  
  public static final int tab_reset_beauty = 2131297371;
  
  public static final int table = 2131297372;
  
  public static final int tag_accessibility_actions = 2131297373;
  
  public static final int tag_accessibility_clickable_spans = 2131297374;
  
  public static final int tag_accessibility_heading = 2131297375;
  
  public static final int tag_accessibility_pane_title = 2131297376;
  
  public static final int tag_screen_reader_focusable = 2131297377;
  
  public static final int tag_transition_group = 2131297378;
  
  public static final int tag_unhandled_key_event_manager = 2131297379;
  
  public static final int tag_unhandled_key_listeners = 2131297380;
  
  public static final int take_modle_parent = 2131297381;
  
  public static final int take_photo = 2131297382;
  
  public static final int take_photo_background_img = 2131297383;
  
  /**
   * text2 comes right after text and before textSpacerNoButtons because the digit sorts before
   * capital S. textWatcher then precedes text_input_password_toggle because W sorts before the
   * underscore.
   */
  public static final int text = 2131297384;
  
  public static final int text2 = 2131297385;
  
  public static final int textSpacerNoButtons = 2131297387;
  
  public static final int textSpacerNoTitle = 2131297388;
  
  public static final int textWatcher = 2131297391;
  
  public static final int text_input_password_toggle = 2131297392;
  
  public static final int text_view_crop = 2131297393;
  
  public static final int text_view_rotate = 2131297394;
  
  public static final int text_view_scale = 2131297395;
  
  public static final int textinput_counter = 2131297396;
  
  public static final int textinput_error = 2131297397;
  
  public static final int textinput_helper_text = 2131297398;
  
  public static final int thumb = 2131297399;
  
  public static final int time = 2131297400;
  
  /**
   * title (2131297402), titleView (2131297404), title_template (2131297405) and toolbar_title
   * (2131297411) are four different ids, not aliases.
   */
  public static final int title = 2131297402;
  
  public static final int titleDividerNoCustom = 2131297403;
  
  public static final int titleView = 2131297404;
  
  public static final int title_template = 2131297405;
  
  public static final int toast_text_view = 2131297409;
  
  public static final int toolbar = 2131297410;
  
  public static final int toolbar_title = 2131297411;
  
  public static final int top = 2131297412;
  
  public static final int topBar = 2131297413;
  
  public static final int topPanel = 2131297414;
  
  public static final int topbar_line = 2131297416;
  
  public static final int touch_auto_view = 2131297417;
  
  public static final int touch_outside = 2131297418;
  
  public static final int track_list_view = 2131297419;
  
  public static final int transition_current_scene = 2131297420;
  
  public static final int transition_layout_save = 2131297421;
  
  public static final int transition_position = 2131297422;
  
  public static final int transition_scene_layoutid_cache = 2131297423;
  
  public static final int transition_transform = 2131297424;
  
  public static final int trimmer_view = 2131297425;
  
  public static final int tv = 2131297426;
  
  public static final int tv_adjust_name = 2131297430;
  
  public static final int tv_album = 2131297435;
  
  public static final int tv_album_name = 2131297436;
  
  public static final int tv_award = 2131297445;
  
  public static final int tv_beauty_des = 2131297450;
  
  public static final int tv_cancel = 2131297457;
  
  public static final int tv_card_tips = 2131297458;
  
  public static final int tv_charge = 2131297460;
  
  public static final int tv_chat_price = 2131297465;
  
  public static final int tv_close_examples = 2131297468;
  
  public static final int tv_connectivity = 2131297471;
  
  public static final int tv_connectivity_unit = 2131297472;
  
  public static final int tv_content = 2131297474;
  
  public static final int tv_continue_send = 2131297475;
  
  public static final int tv_contract_detail = 2131297476;
  
  public static final int tv_count = 2131297478;
  
  public static final int tv_delete = 2131297487;
  
  public static final int tv_desc = 2131297488;
  
  public static final int tv_dialog_action = 2131297490;
  
  public static final int tv_dialog_content = 2131297491;
  
  public static final int tv_dialog_description = 2131297492;
  
  public static final int tv_dialog_subtitle = 2131297494;
  
  public static final int tv_dialog_title = 2131297495;
  
  public static final int tv_distance = 2131297497;
  
  public static final int tv_duration = 2131297498;
  
  public static final int tv_energy = 2131297501;
  
  public static final int tv_energy_tip = 2131297504;
  
  public static final int tv_friend = 2131297518;
  
  public static final int tv_gain_price_tip = 2131297519;
  
  public static final int tv_gift_count = 2131297522;
  
  public static final int tv_gift_name = 2131297523;
  
  public static final int tv_gift_number = 2131297524;
  
  public static final int tv_gift_price = 2131297525;
  
  public static final int tv_indiana_gift = 2131297536;
  
  public static final int tv_indicate = 2131297537;
  
  public static final int tv_join_win = 2131297549;
  
  public static final int tv_left_back = 2131297561;
  
  public static final int tv_live_gift_people_number = 2131297564;
  
  public static final int tv_live_giftrecord_giftname = 2131297565;
  
  public static final int tv_live_giftrecord_giftvalue = 2131297566;
  
  public static final int tv_live_giftrecord_name = 2131297567;
  
  public static final int tv_live_giftrecord_time = 2131297568;
  
  public static final int tv_live_grade = 2131297569;
  
  /**
   * tv_message_sweet (2131297593) follows tv_live_grade (2131297569) with a gap of twenty-four.
   * Within the tv_ run, values stay strictly increasing but are often far from consecutive.
   */
  public static final int tv_message_sweet = 2131297593;
  
  public static final int tv_message_title = 2131297594;
  
  public static final int tv_message_username = 2131297595;
  
  public static final int tv_nickname = 2131297607;
  
  public static final int tv_notify_content = 2131297615;
  
  public static final int tv_notify_status = 2131297616;
  
  public static final int tv_notify_time = 2131297617;
  
  public static final int tv_notify_title = 2131297618;
  
  public static final int tv_open_notice = 2131297620;
  
  public static final int tv_person_info = 2131297629;
  
  public static final int tv_photo_count = 2131297634;
  
  public static final int tv_pk_gift_name = 2131297636;
  
  public static final int tv_pk_gift_tip = 2131297637;
  
  public static final int tv_promit = 2131297642;
  
  public static final int tv_right = 2131297660;
  
  public static final int tv_right_parent = 2131297661;
  
  public static final int tv_right_search_parent = 2131297662;
  
  public static final int tv_search = 2131297663;
  
  public static final int tv_send = 2131297664;
  
  public static final int tv_setting_title = 2131297667;
  
  public static final int tv_show_gift_list = 2131297671;
  
  public static final int tv_sitting_tip = 2131297673;
  
  public static final int tv_sure = 2131297682;
  
  public static final int tv_sweet_value = 2131297685;
  
  public static final int tv_switch_gesture = 2131297687;
  
  public static final int tv_system_simple_content = 2131297688;
  
  public static final int tv_system_time = 2131297689;
  
  public static final int tv_system_tip = 2131297690;
  
  public static final int tv_system_title = 2131297691;
  
  public static final int tv_tab_title = 2131297692;
  
  public static final int tv_take_photo_hint = 2131297698;
  
  public static final int tv_text = 2131297699;
  
  public static final int tv_time = 2131297702;
  
  public static final int tv_title = 2131297704;
  
  public static final int tv_to = 2131297705;
  
  public static final int tv_unread = 2131297709;
  
  public static final int tv_videochat_award = 2131297726;
  
  public static final int tv_warn = 2131297737;
  
  public static final int tv_wealthlevel = 2131297738;
  
  public static final int tv_wealthlevel_icon = 2131297739;
  
  public static final int tv_winning_content = 2131297741;
  
  public static final int tv_wx = 2131297743;
  
  /**
   * ucrop, ucrop_frame and ucrop_photobox hold consecutive values 2131297754 to 2131297756.
   * uniform, unknown, unlabeled, up and useLogo continue straight on to 2131297761 with no gap.
   */
  public static final int ucrop = 2131297754;
  
  public static final int ucrop_frame = 2131297755;
  
  public static final int ucrop_photobox = 2131297756;
  
  public static final int uniform = 2131297757;
  
  public static final int unknown = 2131297758;
  
  public static final int unlabeled = 2131297759;
  
  public static final int up = 2131297760;
  
  public static final int useLogo = 2131297761;
  
  public static final int value = 2131297774;
  
  public static final int video_frames_layout = 2131297779;
  
  public static final int video_frames_recyclerView = 2131297780;
  
  public static final int video_loader = 2131297781;
  
  public static final int video_shoot_tip = 2131297782;
  
  public static final int video_view = 2131297783;
  
  public static final int viewPager = 2131297786;
  
  public static final int view_offset_helper = 2131297790;
  
  public static final int view_overlay = 2131297791;
  
  public static final int visible = 2131297796;
  
  public static final int vp_beauty = 2131297797;
  
  public static final int vp_gift = 2131297799;
  
  public static final int vp_giftdata = 2131297800;
  
  public static final int vv_line1 = 2131297817;
  
  public static final int vv_line2 = 2131297818;
  
  public static final int vv_system_line = 2131297822;
  
  public static final int web_view = 2131297825;
  
  public static final int wide = 2131297828;
  
  /**
   * widget_abfl_detectaction (2131297829) is a different constant from abfl_widget_detectaction
   * (2131296302), despite holding the same words in another order. The same holds for
   * widget_abfl_detectactionresult and abfl_widget_detectactionresult.
   */
  public static final int widget_abfl_detectaction = 2131297829;
  
  public static final int widget_abfl_detectactionresult = 2131297830;
  
  public static final int widget_abfl_guide = 2131297831;
  
  /**
   * widget_dialog_abfl_detectaction (2131297832) and abfl_dialog_widget_detectaction (2131296277)
   * are likewise distinct despite sharing their words.
   */
  public static final int widget_dialog_abfl_detectaction = 2131297832;
  
  public static final int widget_pre_detect_action = 2131297833;
  
  public static final int widget_title_bar = 2131297834;
  
  public static final int withText = 2131297835;
  
  public static final int wrap = 2131297836;
  
  public static final int wrap_content = 2131297837;
  
  public static final int wrapper_controls = 2131297838;
  
  public static final int wrapper_reset_rotate = 2131297839;
  
  public static final int wrapper_rotate_by_angle = 2131297840;
  
  public static final int wrapper_states = 2131297841;
  
  /**
   * wv_system_des holds the largest value, 2131297843, and BLOCK the smallest, 2131296257. That
   * span covers 1587 values, of which the 711 fields use 711 and leave the rest unassigned.
   */
  public static final int wv_system_des = 2131297843;
  
  /**
   * The private constructor, together with final on the class, stops code outside this class from
   * creating an instance or a subclass. All use goes through the static fields.
   */
  private R$id() {}
}

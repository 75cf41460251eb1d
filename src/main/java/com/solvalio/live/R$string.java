/*
 * Gives each named string resource a fixed integer identifier, so other code can refer to a string
 * through a constant instead of its text. Twelve fields are blank finals filled in by the static
 * initializer, and the rest carry their value in the declaration. Both groups share one numbering
 * that rises with the ASCII order of the field names, so the two lists interleave rather than
 * forming separate ranges. The class holds only static state and has no methods, so the only
 * ordering rule is that class initialisation runs the static block before any of those twelve
 * fields can be read.
 */
package com.solvalio.live;

/**
 * Being final, with a private constructor, this class cannot be subclassed or instantiated. Every
 * member is a static int, read as ClassName.field. No two fields share a value, so a value names
 * exactly one string, and giving two fields the same number would make both names resolve to the
 * same entry.
 */
public final class R$string {
  /**
   * This field and the eleven after it are blank finals with no initializer. They are not
   * compile-time constants, so other classes read them from this class at run time instead of
   * copying the number into their own bytecode. They also cannot serve as case labels in a switch,
   * which only accepts constant expressions.
   */
  public static final int big_size;
  /**
   * small_size gets 2131821009 in the static block, which places it between sitwaiting_earn_tip
   * 2131821008 and star_top 2131821010. That is where "small" falls alphabetically between "sitw"
   * and "star".
   */
  public static final int small_size;

  /**
   * close_mic becomes 2131820642 and close_mirror 2131820643, directly after close_gesture
   * 2131820641 and before com_facebook_device_auth_instructions 2131820644. This keeps the
   * name-ordered numbering across both groups of fields.
   */
  public static final int close_mic;
  /**
   * open_mic becomes 2131820921, right after open_gesture 2131820920. Its partner open_mirror
   * follows at 2131820922, before passport_tips_hint 2131820925.
   */
  public static final int open_mic;
  /**
   * The mirror pair is kept next to the mic pair here, but its numbers come from name order, not
   * from the order of declaration. close_mirror (2131820643) is therefore one above close_mic, and
   * open_mirror is one above open_mic.
   */
  public static final int close_mirror;
  public static final int open_mirror;

  /**
   * facous is 2131820801. Because "face" sorts before "faco", it sits just after
   * face_nav_btn_video 2131820800 and before fps 2131820806.
   */
  public static final int facous;
  /**
   * duigou is 2131820699, between downloading 2131820698 and duration_not_enough_three_s
   * 2131820700, since "dui" sorts before "dur".
   */
  public static final int duigou;
  /**
   * no_on_rank is 2131820907, between no_available_player 2131820903 and no_video_info 2131820909.
   * This shows that neighbouring numbers can differ by more than one.
   */
  public static final int no_on_rank;
  /**
   * have_facous is 2131820818, immediately before have_update 2131820819.
   */
  public static final int have_facous;
  /**
   * plus_facous is 2131820936, between please_waiting 2131820935 and power 2131820937. The order
   * "ple" < "plu" < "pow" follows character codes.
   */
  public static final int plus_facous;
  /**
   * manage is 2131820858, after load_gesture_img_faild 2131820857 and before match_ask_charge_tip
   * 2131820861.
   */
  public static final int manage;

  static {
    // Java requires each blank static final to be assigned exactly once here, or compilation
    // fails. The statements appear in name order, but none of them reads another field, so
    // reordering them changes no value. A field left out or assigned twice is a compile error, not
    // a run-time default of zero.
    big_size=2131820627;
    close_mic=2131820642;
    close_mirror=2131820643;
    duigou=2131820699;
    facous=2131820801;
    have_facous=2131820818;
    manage=2131820858;
    no_on_rank=2131820907;
    open_mic=2131820921;
    open_mirror=2131820922;
    plus_facous=2131820936;
    small_size=2131821009;
  }

  /**
   * The empty private constructor stops code outside this class from creating an instance. Without
   * it, the compiler would add a public no-argument constructor.
   */
  private R$string() {
  }

  /**
   * N_A has the smallest value in the class, 2131820544. Each later declaration has a larger
   * number than the one before it. Uppercase names such as N_A, TrackType_ and VideoView_ come
   * first because uppercase letters have lower character codes than lowercase ones.
   */
  public static final int N_A=2131820544;
  public static final int TrackType_audio=2131820545;
  public static final int TrackType_metadata=2131820546;
  public static final int TrackType_subtitle=2131820547;
  public static final int TrackType_timedtext=2131820548;
  public static final int TrackType_unknown=2131820549;
  public static final int TrackType_video=2131820550;
  /**
   * Digits sort before letters, so VideoView_ar_16_9_fit_parent (2131820551) and
   * VideoView_ar_4_3_fit_parent (2131820552) come before VideoView_ar_aspect_fill_parent
   * (2131820553).
   */
  public static final int VideoView_ar_16_9_fit_parent=2131820551;
  public static final int VideoView_ar_4_3_fit_parent=2131820552;
  public static final int VideoView_ar_aspect_fill_parent=2131820553;
  public static final int VideoView_ar_aspect_fit_parent=2131820554;
  public static final int VideoView_ar_aspect_wrap_content=2131820555;
  public static final int VideoView_ar_match_parent=2131820556;
  public static final int VideoView_error_button=2131820557;
  public static final int VideoView_error_text_invalid_progressive_playback=2131820558;
  public static final int VideoView_error_text_unknown=2131820559;
  /**
   * Within the VideoView_player_ names, the uppercase suffixes AndroidMediaPlayer,
   * IjkExoMediaPlayer and IjkMediaPlayer take 2131820560 to 2131820562. The lowercase
   * VideoView_player_none follows at 2131820563.
   */
  public static final int VideoView_player_AndroidMediaPlayer=2131820560;
  public static final int VideoView_player_IjkExoMediaPlayer=2131820561;
  public static final int VideoView_player_IjkMediaPlayer=2131820562;
  public static final int VideoView_player_none=2131820563;
  public static final int VideoView_render_none=2131820564;
  public static final int VideoView_render_surface_view=2131820565;
  public static final int VideoView_render_texture_view=2131820566;
  /**
   * a_cache (2131820567) comes before every abc_ name because the underscore (code 95) sorts below
   * the letter b (code 98). The first abc_ field therefore starts at 2131820568.
   */
  public static final int a_cache=2131820567;
  public static final int abc_action_bar_home_description=2131820568;
  public static final int abc_action_bar_up_description=2131820569;
  public static final int abc_action_menu_overflow_description=2131820570;
  public static final int abc_action_mode_done=2131820571;
  public static final int abc_activity_chooser_view_see_all=2131820572;
  public static final int abc_activitychooserview_choose_application=2131820573;
  public static final int abc_capital_off=2131820574;
  public static final int abc_capital_on=2131820575;
  public static final int abc_font_family_body_1_material=2131820576;
  public static final int abc_font_family_body_2_material=2131820577;
  public static final int abc_font_family_button_material=2131820578;
  public static final int abc_font_family_caption_material=2131820579;
  public static final int abc_font_family_display_1_material=2131820580;
  public static final int abc_font_family_display_2_material=2131820581;
  public static final int abc_font_family_display_3_material=2131820582;
  public static final int abc_font_family_display_4_material=2131820583;
  public static final int abc_font_family_headline_material=2131820584;
  public static final int abc_font_family_menu_material=2131820585;
  public static final int abc_font_family_subhead_material=2131820586;
  public static final int abc_font_family_title_material=2131820587;
  public static final int abc_menu_alt_shortcut_label=2131820588;
  public static final int abc_menu_ctrl_shortcut_label=2131820589;
  public static final int abc_menu_delete_shortcut_label=2131820590;
  public static final int abc_menu_enter_shortcut_label=2131820591;
  public static final int abc_menu_function_shortcut_label=2131820592;
  public static final int abc_menu_meta_shortcut_label=2131820593;
  public static final int abc_menu_shift_shortcut_label=2131820594;
  public static final int abc_menu_space_shortcut_label=2131820595;
  public static final int abc_menu_sym_shortcut_label=2131820596;
  public static final int abc_prepend_shortcut_label=2131820597;
  public static final int abc_search_hint=2131820598;
  public static final int abc_searchview_description_clear=2131820599;
  public static final int abc_searchview_description_query=2131820600;
  public static final int abc_searchview_description_search=2131820601;
  public static final int abc_searchview_description_submit=2131820602;
  public static final int abc_searchview_description_voice=2131820603;
  public static final int abc_shareactionprovider_share_with=2131820604;
  public static final int abc_shareactionprovider_share_with_application=2131820605;
  public static final int abc_toolbar_collapse_description=2131820606;
  /**
   * The step between neighbours is not always one. accept is 2131820607 and agora_app_id is
   * 2131820609, and no field here holds 2131820608. An identifier therefore cannot be worked out
   * by counting declarations from N_A.
   */
  public static final int accept=2131820607;
  public static final int agora_app_id=2131820609;
  public static final int all_photos=2131820610;
  public static final int all_videos=2131820611;
  public static final int allworld=2131820612;
  public static final int already_latest_version=2131820613;
  /**
   * These fields hold constant expressions, so a class that reads app_name gets 2131820614
   * compiled into its own bytecode. If a value here changes, every class that uses it must be
   * recompiled, or it keeps the old number.
   */
  public static final int app_name=2131820614;
  public static final int appbar_scrolling_view_behavior=2131820615;
  public static final int ask_energy_tip=2131820617;
  public static final int ask_free_energy_tip=2131820618;
  public static final int ask_freetry_energy_tip=2131820619;
  public static final int ask_try_energy_tip=2131820620;
  public static final int auth_canceled=2131820622;
  public static final int auth_fail=2131820623;
  public static final int back=2131820626;
  public static final int bit_rate=2131820628;
  public static final int bottom_sheet_behavior=2131820629;
  public static final int call_duration=2131820631;
  public static final int cancel=2131820633;
  public static final int change_camera=2131820634;
  public static final int character_counter_content_description=2131820635;
  public static final int character_counter_pattern=2131820636;
  /**
   * close (2131820639) comes before close_camera (2131820640) because a name sorts before any
   * longer name that starts with it. The statically assigned close_mic and close_mirror then fill
   * 2131820642 and 2131820643.
   */
  public static final int close=2131820639;
  public static final int close_camera=2131820640;
  public static final int close_gesture=2131820641;
  /**
   * The com_facebook_ names come before the common_ names because "com_" sorts below "comm". They
   * run from 2131820644 to 2131820666, and common_google_play_services_enable_button then starts
   * at 2131820667.
   */
  public static final int com_facebook_device_auth_instructions=2131820644;
  public static final int com_facebook_image_download_unknown_error=2131820645;
  public static final int com_facebook_internet_permission_error_message=2131820646;
  public static final int com_facebook_internet_permission_error_title=2131820647;
  public static final int com_facebook_like_button_liked=2131820648;
  public static final int com_facebook_like_button_not_liked=2131820649;
  public static final int com_facebook_loading=2131820650;
  public static final int com_facebook_loginview_cancel_action=2131820651;
  public static final int com_facebook_loginview_log_in_button=2131820652;
  public static final int com_facebook_loginview_log_in_button_continue=2131820653;
  public static final int com_facebook_loginview_log_in_button_long=2131820654;
  public static final int com_facebook_loginview_log_out_action=2131820655;
  public static final int com_facebook_loginview_log_out_button=2131820656;
  public static final int com_facebook_loginview_logged_in_as=2131820657;
  public static final int com_facebook_loginview_logged_in_using_facebook=2131820658;
  public static final int com_facebook_send_button_text=2131820659;
  public static final int com_facebook_share_button_text=2131820660;
  public static final int com_facebook_smart_device_instructions=2131820661;
  public static final int com_facebook_smart_device_instructions_or=2131820662;
  public static final int com_facebook_smart_login_confirmation_cancel=2131820663;
  public static final int com_facebook_smart_login_confirmation_continue_as=2131820664;
  public static final int com_facebook_smart_login_confirmation_title=2131820665;
  public static final int com_facebook_tooltip_default=2131820666;
  public static final int common_google_play_services_enable_button=2131820667;
  public static final int common_google_play_services_enable_text=2131820668;
  public static final int common_google_play_services_enable_title=2131820669;
  public static final int common_google_play_services_install_button=2131820670;
  public static final int common_google_play_services_install_text=2131820671;
  public static final int common_google_play_services_install_title=2131820672;
  public static final int common_google_play_services_notification_channel_name=2131820673;
  public static final int common_google_play_services_notification_ticker=2131820674;
  public static final int common_google_play_services_unknown_issue=2131820675;
  public static final int common_google_play_services_unsupported_text=2131820676;
  public static final int common_google_play_services_update_button=2131820677;
  public static final int common_google_play_services_update_text=2131820678;
  public static final int common_google_play_services_update_title=2131820679;
  public static final int common_google_play_services_updating_text=2131820680;
  public static final int common_google_play_services_wear_update_text=2131820681;
  public static final int common_open_on_phone=2131820682;
  public static final int common_signin_button_text=2131820683;
  public static final int common_signin_button_text_long=2131820684;
  public static final int complete=2131820685;
  public static final int compress_video=2131820686;
  /**
   * After compress_video 2131820686, the next value is 2131820693. The six numbers in between are
   * not assigned to any field in this class.
   */
  public static final int default_filedownloader_notification_content=2131820693;
  public static final int default_filedownloader_notification_title=2131820694;
  public static final int download_tip=2131820696;
  public static final int download_update=2131820697;
  public static final int downloading=2131820698;
  public static final int duration_not_enough_three_s=2131820700;
  public static final int esky_service_exception=2131820702;
  public static final int exit=2131820703;
  public static final int fab_transformation_scrim_behavior=2131820704;
  public static final int fab_transformation_sheet_behavior=2131820705;
  /**
   * The face_ names run in plain character order, not grouped by feature. All face_detect_ fields
   * take 2131820707 to 2131820771, then face_liveness_ continues at 2131820772, and
   * face_nav_btn_video ends the run at 2131820800.
   */
  public static final int face_auth_announce=2131820706;
  public static final int face_detect_action_blink=2131820707;
  public static final int face_detect_action_face_in_screen=2131820708;
  public static final int face_detect_action_mirror=2131820709;
  public static final int face_detect_action_mounth=2131820710;
  public static final int face_detect_action_movein_circle=2131820711;
  public static final int face_detect_action_pitch_down_head=2131820712;
  public static final int face_detect_action_raise_head=2131820713;
  public static final int face_detect_action_turn_left=2131820714;
  public static final int face_detect_action_turn_right=2131820715;
  public static final int face_detect_action_turn_right_or_left=2131820716;
  public static final int face_detect_alert_dialog_msg_cancle_text=2131820717;
  public static final int face_detect_alert_dialog_msg_exit_text=2131820718;
  public static final int face_detect_alert_dialog_msg_light_enough=2131820719;
  public static final int face_detect_alert_dialog_msg_not_too_fast=2131820720;
  public static final int face_detect_alert_dialog_msg_ok_text=2131820721;
  public static final int face_detect_alert_dialog_msg_right_pose=2131820722;
  public static final int face_detect_alert_dialog_msg_timeout=2131820723;
  public static final int face_detect_auth_begin_cancel=2131820724;
  public static final int face_detect_auth_begin_ok=2131820725;
  public static final int face_detect_auth_begin_text=2131820726;
  public static final int face_detect_auth_begin_title=2131820727;
  public static final int face_detect_auth_pass=2131820728;
  public static final int face_detect_btn_text=2131820729;
  public static final int face_detect_camera_configuration_cpu_low_title=2131820730;
  public static final int face_detect_camera_configuration_nofront_text=2131820731;
  public static final int face_detect_camera_configuration_nofront_title=2131820732;
  public static final int face_detect_camera_no_permission_text=2131820733;
  public static final int face_detect_camera_no_permission_title=2131820734;
  public static final int face_detect_camera_open_permission_text=2131820735;
  public static final int face_detect_camera_unconnect_cancle_text=2131820736;
  public static final int face_detect_camera_unconnect_ok_text=2131820737;
  public static final int face_detect_camera_unconnect_text=2131820738;
  public static final int face_detect_camera_unconnect_title=2131820739;
  public static final int face_detect_circle_process_dialog_success=2131820740;
  public static final int face_detect_circle_process_dialog_upload=2131820741;
  public static final int face_detect_dialog_algorithm_init_error=2131820742;
  public static final int face_detect_dialog_btn_cancel=2131820743;
  public static final int face_detect_dialog_btn_ok=2131820744;
  public static final int face_detect_dialog_btn_retry=2131820745;
  public static final int face_detect_dialog_btn_reupload=2131820746;
  public static final int face_detect_dialog_btn_sure=2131820747;
  public static final int face_detect_dialog_interrupt_error=2131820748;
  public static final int face_detect_dialog_network_error=2131820749;
  public static final int face_detect_dialog_preview_frame_error=2131820750;
  public static final int face_detect_dialog_quality_not_enough_error=2131820751;
  public static final int face_detect_dialog_too_much_error=2131820752;
  public static final int face_detect_error_upload_retry_text=2131820753;
  public static final int face_detect_identify=2131820754;
  public static final int face_detect_mine=2131820755;
  public static final int face_detect_recap_fail=2131820756;
  public static final int face_detect_reflect_fail=2131820757;
  public static final int face_detect_sample=2131820758;
  public static final int face_detect_toast_action_too_small=2131820759;
  public static final int face_detect_toast_face_light=2131820760;
  public static final int face_detect_toast_no_dectect_action=2131820761;
  public static final int face_detect_toast_not_in_region=2131820762;
  public static final int face_detect_toast_pitch_angle_not_suitable=2131820763;
  public static final int face_detect_toast_raise_phone=2131820764;
  public static final int face_detect_toast_too_close=2131820765;
  public static final int face_detect_toast_too_dark=2131820766;
  public static final int face_detect_toast_too_far=2131820767;
  public static final int face_detect_toast_too_shake=2131820768;
  public static final int face_detect_top_back_text=2131820769;
  public static final int face_detect_upload_process_text=2131820770;
  public static final int face_detect_windows_close=2131820771;
  public static final int face_liveness_action_fail=2131820772;
  public static final int face_liveness_action_fail_msg=2131820773;
  public static final int face_liveness_action_fail_msg_action_wrong=2131820774;
  public static final int face_liveness_action_fail_msg_face_error=2131820775;
  public static final int face_liveness_action_fail_msg_occlusion=2131820776;
  public static final int face_liveness_action_fail_msg_timeout=2131820777;
  public static final int face_liveness_action_fail_tip_action_wrong=2131820778;
  public static final int face_liveness_action_fail_tip_common=2131820779;
  public static final int face_liveness_action_fail_tip_face_error=2131820780;
  public static final int face_liveness_action_fail_tip_occlusion=2131820781;
  public static final int face_liveness_adjust_fail=2131820782;
  public static final int face_liveness_adjust_fail_msg=2131820783;
  public static final int face_liveness_business_reach_retry_threshold_1=2131820784;
  public static final int face_liveness_business_reach_retry_threshold_2=2131820785;
  public static final int face_liveness_business_reach_retry_threshold_first=2131820786;
  public static final int face_liveness_env_too_bright=2131820787;
  public static final int face_liveness_nav_button_text=2131820788;
  public static final int face_liveness_nav_hint_text=2131820789;
  public static final int face_liveness_nav_tip_text=2131820790;
  public static final int face_liveness_nav_title=2131820791;
  public static final int face_liveness_ok=2131820792;
  public static final int face_liveness_reach_retry_threshold=2131820793;
  public static final int face_liveness_recognize_fail=2131820794;
  public static final int face_liveness_recognize_fail_hint=2131820795;
  public static final int face_liveness_recognize_fail_msg=2131820796;
  public static final int face_liveness_success=2131820797;
  public static final int face_liveness_upload_fail=2131820798;
  public static final int face_liveness_upload_fail_msg=2131820799;
  public static final int face_nav_btn_video=2131820800;
  /**
   * fps is 2131820806. The statically assigned facous (2131820801) lies between face_nav_btn_video
   * and this field, so the constants in this list alone leave 2131820801 unused. A search of these
   * initializers alone misses that use.
   */
  public static final int fps=2131820806;
  public static final int gesture_tips_hint=2131820809;
  public static final int gesture_tips_title=2131820810;
  public static final int get_try_card=2131820811;
  public static final int have_update=2131820819;
  public static final int hide_bottom_view_on_scroll_behavior=2131820820;
  public static final int hk_id_tips_hint=2131820821;
  public static final int hk_id_tips_title=2131820822;
  /**
   * id_hk_back_title (2131820823) comes before identity_back_title (2131820829) because "id_"
   * sorts below "ide", even though the two names look related.
   */
  public static final int id_hk_back_title=2131820823;
  public static final int id_hk_front_title=2131820824;
  public static final int id_hk_hint=2131820825;
  public static final int id_tw_back_title=2131820826;
  public static final int id_tw_front_title=2131820827;
  public static final int id_tw_hint=2131820828;
  public static final int identity_back_title=2131820829;
  public static final int identity_fg_back_title=2131820830;
  public static final int identity_fg_front_title=2131820831;
  public static final int identity_fg_hint=2131820832;
  public static final int identity_front_title=2131820833;
  public static final int identity_hint=2131820834;
  public static final int identity_hk_back_title=2131820835;
  public static final int identity_hk_front_title=2131820836;
  public static final int identity_hk_hint=2131820837;
  public static final int identity_tw_back_title=2131820838;
  public static final int identity_tw_front_title=2131820839;
  public static final int identity_tw_hint=2131820840;
  public static final int ijkplayer_dummy=2131820841;
  public static final int invite_videochat=2131820845;
  public static final int invite_videochat_try=2131820846;
  public static final int jubao=2131820851;
  public static final int layer_tip=2131820853;
  public static final int load_cost=2131820856;
  public static final int load_gesture_img_faild=2131820857;
  public static final int match_ask_charge_tip=2131820861;
  public static final int match_desc=2131820862;
  public static final int match_integral_tip=2131820863;
  public static final int match_videochat=2131820864;
  public static final int match_videochat_connected=2131820865;
  public static final int match_videochat_connecting=2131820866;
  public static final int match_warn_tip=2131820867;
  public static final int max_select=2131820868;
  public static final int max_select_video=2131820869;
  public static final int media_information=2131820871;
  public static final int message=2131820872;
  /**
   * mi__selected_audio_track, with its double underscore, takes 2131820873 and comes before
   * mi_bit_rate at 2131820876. After "mi_", the character compared is an underscore against a
   * letter, and the underscore is lower.
   */
  public static final int mi__selected_audio_track=2131820873;
  public static final int mi__selected_subtitle_track=2131820874;
  public static final int mi__selected_video_track=2131820875;
  public static final int mi_bit_rate=2131820876;
  public static final int mi_channels=2131820877;
  public static final int mi_codec=2131820878;
  public static final int mi_frame_rate=2131820879;
  public static final int mi_language=2131820880;
  public static final int mi_length=2131820881;
  public static final int mi_media=2131820882;
  public static final int mi_pixel_format=2131820883;
  public static final int mi_player=2131820884;
  public static final int mi_profile_level=2131820885;
  public static final int mi_resolution=2131820886;
  public static final int mi_sample_rate=2131820887;
  public static final int mi_stream_fmt1=2131820888;
  public static final int mi_type=2131820889;
  public static final int more_notify=2131820892;
  public static final int mtrl_chip_close_icon_content_description=2131820893;
  public static final int network_error=2131820897;
  public static final int next_time=2131820900;
  public static final int no_album_info=2131820901;
  public static final int no_available_player=2131820903;
  public static final int no_video_info=2131820909;
  /**
   * nonew_notify (2131820910) follows no_video_info (2131820909) because "no_" sorts below "non".
   * notify_no_network then follows at 2131820911.
   */
  public static final int nonew_notify=2131820910;
  public static final int notify_no_network=2131820911;
  public static final int notify_update_domain=2131820912;
  /**
   * notifycation (2131820913) comes after notify_update_domain (2131820912), since the underscore
   * sorts below the letter c.
   */
  public static final int notifycation=2131820913;
  public static final int open_camera=2131820919;
  public static final int open_gesture=2131820920;
  public static final int passport_tips_hint=2131820925;
  public static final int passport_tips_title=2131820926;
  public static final int password_toggle_content_description=2131820927;
  public static final int path_password_eye=2131820928;
  public static final int path_password_eye_mask_strike_through=2131820929;
  public static final int path_password_eye_mask_visible=2131820930;
  public static final int path_password_strike_through=2131820931;
  public static final int please_input_new_message=2131820934;
  public static final int please_waiting=2131820935;
  public static final int power=2131820937;
  /**
   * The pref_key_, pref_summary_ and pref_title_ groups follow each other in name order, from
   * 2131820938 to 2131820980. A key, its summary and its title are therefore far apart in number,
   * even when their suffixes match.
   */
  public static final int pref_key_enable_background_play=2131820938;
  public static final int pref_key_enable_detached_surface_texture=2131820939;
  public static final int pref_key_enable_no_view=2131820940;
  public static final int pref_key_enable_surface_view=2131820941;
  public static final int pref_key_enable_texture_view=2131820942;
  public static final int pref_key_last_directory=2131820943;
  public static final int pref_key_media_codec_handle_resolution_change=2131820944;
  public static final int pref_key_pixel_format=2131820945;
  public static final int pref_key_player=2131820946;
  public static final int pref_key_using_android_player=2131820947;
  public static final int pref_key_using_media_codec=2131820948;
  public static final int pref_key_using_media_codec_auto_rotate=2131820949;
  public static final int pref_key_using_mediadatasource=2131820950;
  public static final int pref_key_using_opensl_es=2131820951;
  public static final int pref_summary_enable_background_play=2131820952;
  public static final int pref_summary_enable_detached_surface_texture=2131820953;
  public static final int pref_summary_enable_no_view=2131820954;
  public static final int pref_summary_enable_surface_view=2131820955;
  public static final int pref_summary_enable_texture_view=2131820956;
  public static final int pref_summary_media_codec_handle_resolution_change=2131820957;
  public static final int pref_summary_using_android_player=2131820958;
  public static final int pref_summary_using_media_codec=2131820959;
  public static final int pref_summary_using_media_codec_auto_rotate=2131820960;
  public static final int pref_summary_using_mediadatasource=2131820961;
  public static final int pref_summary_using_opensl_es=2131820962;
  public static final int pref_title_enable_background_play=2131820963;
  public static final int pref_title_enable_detached_surface_texture=2131820964;
  public static final int pref_title_enable_no_view=2131820965;
  public static final int pref_title_enable_surface_view=2131820966;
  public static final int pref_title_enable_texture_view=2131820967;
  public static final int pref_title_general=2131820968;
  public static final int pref_title_ijkplayer_audio=2131820969;
  public static final int pref_title_ijkplayer_video=2131820970;
  public static final int pref_title_media_codec_handle_resolution_change=2131820971;
  public static final int pref_title_misc=2131820972;
  public static final int pref_title_pixel_format=2131820973;
  public static final int pref_title_player=2131820974;
  public static final int pref_title_render_view=2131820975;
  public static final int pref_title_using_android_player=2131820976;
  public static final int pref_title_using_media_codec=2131820977;
  public static final int pref_title_using_media_codec_auto_rotate=2131820978;
  public static final int pref_title_using_mediadatasource=2131820979;
  public static final int pref_title_using_opensl_es=2131820980;
  /**
   * private_chat_tip (2131820981) follows pref_title_using_opensl_es (2131820980) because "pri"
   * sorts after "pre". private_scheme follows at 2131820982.
   */
  public static final int private_chat_tip=2131820981;
  public static final int private_scheme=2131820982;
  public static final int quick_match_tip=2131820985;
  public static final int recent=2131820986;
  public static final int refuse=2131820988;
  public static final int register_weixin_fail=2131820989;
  public static final int sample=2131820990;
  public static final int search_menu_title=2131820991;
  public static final int seek_cost=2131820992;
  public static final int seek_load_cost=2131820993;
  public static final int send=2131820994;
  public static final int settings=2131821005;
  public static final int show_info=2131821006;
  /**
   * sit_videochat (2131821007) comes before sitwaiting_earn_tip (2131821008). The statically
   * assigned small_size then takes 2131821009, so this part of the sequence mixes both kinds of
   * field.
   */
  public static final int sit_videochat=2131821007;
  public static final int sitwaiting_earn_tip=2131821008;
  public static final int star_top=2131821010;
  public static final int status_bar_notification_info_overflow=2131821011;
  public static final int sure=2131821013;
  public static final int switch_gesture=2131821016;
  public static final int switch_gesture_hint=2131821017;
  public static final int taiwan_id_tips_hint=2131821018;
  public static final int taiwan_id_tips_title=2131821019;
  public static final int tcp_speed=2131821020;
  public static final int time_out_please_try_again_later=2131821021;
  public static final int title_activity_test_ijkplayer=2131821023;
  public static final int title_activity_test_main=2131821024;
  public static final int title_rp_h5=2131821028;
  public static final int title_rp_preview_photo=2131821029;
  public static final int toggle_player=2131821030;
  public static final int toggle_ratio=2131821031;
  public static final int toggle_render=2131821032;
  public static final int total_phone=2131821033;
  /**
   * total_phone is 2131821033 and total_photo is 2131821034, because "phon" sorts below "phot" at
   * the fourth letter.
   */
  public static final int total_photo=2131821034;
  public static final int tracks=2131821035;
  public static final int trimming=2131821036;
  public static final int try_chat_card_asked_tip=2131821037;
  /**
   * The ucrop_ names take 2131821038 to 2131821045 with no gaps, in the order their suffixes sort.
   */
  public static final int ucrop_crop=2131821038;
  public static final int ucrop_error_input_data_is_absent=2131821039;
  public static final int ucrop_label_edit_photo=2131821040;
  public static final int ucrop_label_original=2131821041;
  public static final int ucrop_menu_crop=2131821042;
  public static final int ucrop_mutate_exception_hint=2131821043;
  public static final int ucrop_rotate=2131821044;
  public static final int ucrop_scale=2131821045;
  public static final int upper_body_tips_hint=2131821046;
  public static final int upper_body_tips_title=2131821047;
  /**
   * v_cache (2131821050) comes before vdec (2131821051), for the same underscore-before-letter
   * reason that puts a_cache before abc_.
   */
  public static final int v_cache=2131821050;
  public static final int vdec=2131821051;
  public static final int video_shoot_tip=2131821053;
  public static final int waiting_accept=2131821055;
  public static final int what_percent=2131821056;
  /**
   * xiaohao has the largest value in the class, 2131821057. The numbers used here therefore lie
   * between 2131820544 and 2131821057, and all of them fit in an int.
   */
  public static final int xiaohao=2131821057;
}

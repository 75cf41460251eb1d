/*
 * Holds named int constants for color resources of this module, one per public static final field,
 * read by other code as R$color.<name> and handed to the platform's color lookups. The values are
 * not colors themselves but Android resource ids, so a field's name says nothing about what it
 * draws. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled. In
 * declaration order each value is larger than the one before, which keeps every id distinct, but
 * gaps occur, so no id can be computed from a neighbour.
 */
package com.example.component_common;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated, and
 * every member is reached statically. The $ in the class name is a legal identifier character, so
 * callers spell it as written. Since every field is a constant variable, the fields may serve as
 * case labels in a switch; because no two values are equal, such a switch never gets a
 * duplicate-label error from this class.
 */
public final class R$color {
    /**
     * C_white comes first because uppercase letters sort before lowercase ones in ASCII. Its id,
     * 2131099648, differs from white (2131100053), common_white_color (2131099759) and
     * identity_white (2131099841), so these names are separate resources and cannot be swapped on
     * the assumption that they match.
     */
    public static final int C_white = 2131099648;
    /**
     * ab_face_color_alpha40white holds 2131099649, while the unprefixed alpha40white further down
     * holds 2131099683. A shared suffix does not mean a shared resource, so switching a view from
     * one to the other changes which resource is looked up.
     */
    public static final int ab_face_color_alpha40white = 2131099649;
    public static final int ab_face_color_c_white = 2131099650;
    public static final int ab_face_color_red = 2131099651;
    public static final int ab_face_color_white = 2131099652;
    /**
     * The three dialog entries sit on consecutive ids, 2131099653 to 2131099655. That adjacency
     * follows only from their place in the list, so code must name each constant rather than step
     * from one to the next by adding one.
     */
    public static final int ab_face_dialog_content = 2131099653;
    public static final int ab_face_dialog_negative = 2131099654;
    public static final int ab_face_dialog_positive = 2131099655;
    /**
     * Light and dark variants under one stem each get their own id, for example 2131099656 for the
     * dark form and 2131099657 for the light form here. The caller chooses which one to read;
     * nothing in this class selects a variant for the current theme.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099656;
    public static final int abc_background_cache_hint_selector_material_light = 2131099657;
    public static final int abc_btn_colored_borderless_text_material = 2131099658;
    public static final int abc_btn_colored_text_material = 2131099659;
    public static final int abc_color_highlight_material = 2131099660;
    public static final int abc_hint_foreground_material_dark = 2131099661;
    public static final int abc_hint_foreground_material_light = 2131099662;
    public static final int abc_input_method_navigation_guard = 2131099663;
    public static final int abc_primary_text_disable_only_material_dark = 2131099664;
    public static final int abc_primary_text_disable_only_material_light = 2131099665;
    public static final int abc_primary_text_material_dark = 2131099666;
    public static final int abc_primary_text_material_light = 2131099667;
    public static final int abc_search_url_text = 2131099668;
    public static final int abc_search_url_text_normal = 2131099669;
    public static final int abc_search_url_text_pressed = 2131099670;
    public static final int abc_search_url_text_selected = 2131099671;
    public static final int abc_secondary_text_material_dark = 2131099672;
    public static final int abc_secondary_text_material_light = 2131099673;
    public static final int abc_tint_btn_checkable = 2131099674;
    public static final int abc_tint_default = 2131099675;
    public static final int abc_tint_edittext = 2131099676;
    public static final int abc_tint_seek_thumb = 2131099677;
    public static final int abc_tint_spinner = 2131099678;
    public static final int abc_tint_switch_track = 2131099679;
    /**
     * accent_material_dark and accent_material_light follow the same pattern, with one id per
     * variant, 2131099680 and 2131099681.
     */
    public static final int accent_material_dark = 2131099680;
    public static final int accent_material_light = 2131099681;
    /**
     * The plain lowercase names from here on are ordinary fields like the others. Each holds an id
     * and no color value, so code that needs the color must resolve the id through a resource
     * lookup instead of using the int as a packed color.
     */
    public static final int aliceblue = 2131099682;
    public static final int alpha40white = 2131099683;
    public static final int antiquewhite = 2131099684;
    public static final int aqua = 2131099685;
    public static final int aquamarine = 2131099686;
    public static final int azure = 2131099687;
    public static final int background_floating_material_dark = 2131099688;
    public static final int background_floating_material_light = 2131099689;
    public static final int background_material_dark = 2131099690;
    public static final int background_material_light = 2131099691;
    public static final int beige = 2131099692;
    /**
     * The ids are not contiguous: beige is 2131099692 and bisque is 2131099694, so 2131099693
     * belongs to no field here. Any loop or arithmetic that assumes the ids form an unbroken range
     * skips or misreads entries.
     */
    public static final int bisque = 2131099694;
    public static final int black = 2131099695;
    public static final int black_overlay = 2131099696;
    public static final int blanchedalmond = 2131099697;
    public static final int blue = 2131099698;
    public static final int blueviolet = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099700;
    public static final int bright_foreground_disabled_material_light = 2131099701;
    public static final int bright_foreground_inverse_material_dark = 2131099702;
    public static final int bright_foreground_inverse_material_light = 2131099703;
    public static final int bright_foreground_material_dark = 2131099704;
    public static final int bright_foreground_material_light = 2131099705;
    public static final int brown = 2131099706;
    public static final int browser_actions_bg_grey = 2131099707;
    public static final int browser_actions_divider_color = 2131099708;
    public static final int browser_actions_text_color = 2131099709;
    public static final int browser_actions_title_color = 2131099710;
    public static final int burlywood = 2131099711;
    public static final int button_material_dark = 2131099712;
    public static final int button_material_light = 2131099713;
    public static final int cadetblue = 2131099714;
    public static final int cardview_dark_background = 2131099715;
    public static final int cardview_light_background = 2131099716;
    public static final int cardview_shadow_end_color = 2131099717;
    public static final int cardview_shadow_start_color = 2131099718;
    public static final int chartreuse = 2131099719;
    public static final int chocolate = 2131099720;
    /**
     * Another gap appears here: colorAccent is 2131099721 and colorPrimary is 2131099723. Names in
     * camelCase sit next to snake_case ones, and since Java identifiers are case-sensitive, a
     * reference must match the spelling exactly.
     */
    public static final int colorAccent = 2131099721;
    public static final int colorPrimary = 2131099723;
    public static final int colorPrimaryDark = 2131099724;
    /**
     * The prefixed block from here to com_facebook_likeview_text_color gives every button state
     * its own constant, such as disabled, focused, pressed and selected. A caller that wants a
     * state-specific color names that variant directly.
     */
    public static final int com_facebook_blue = 2131099727;
    public static final int com_facebook_button_background_color = 2131099728;
    public static final int com_facebook_button_background_color_disabled = 2131099729;
    public static final int com_facebook_button_background_color_focused = 2131099730;
    public static final int com_facebook_button_background_color_focused_disabled = 2131099731;
    public static final int com_facebook_button_background_color_pressed = 2131099732;
    public static final int com_facebook_button_background_color_selected = 2131099733;
    public static final int com_facebook_button_border_color_focused = 2131099734;
    public static final int com_facebook_button_login_background_color = 2131099735;
    public static final int com_facebook_button_login_silver_background_color = 2131099736;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131099737;
    public static final int com_facebook_button_text_color = 2131099738;
    public static final int com_facebook_device_auth_text = 2131099739;
    public static final int com_facebook_likeboxcountview_border_color = 2131099740;
    public static final int com_facebook_likeboxcountview_text_color = 2131099741;
    public static final int com_facebook_likeview_text_color = 2131099742;
    public static final int com_smart_login_code = 2131099743;
    /**
     * The bare stem common_google_signin_btn_text_dark (2131099744) is a separate field from its
     * _default variant (2131099745). Dropping the suffix therefore picks a different resource
     * rather than a synonym.
     */
    public static final int common_google_signin_btn_text_dark = 2131099744;
    public static final int common_google_signin_btn_text_dark_default = 2131099745;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099746;
    public static final int common_google_signin_btn_text_dark_focused = 2131099747;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099748;
    public static final int common_google_signin_btn_text_light = 2131099749;
    public static final int common_google_signin_btn_text_light_default = 2131099750;
    public static final int common_google_signin_btn_text_light_disabled = 2131099751;
    public static final int common_google_signin_btn_text_light_focused = 2131099752;
    public static final int common_google_signin_btn_text_light_pressed = 2131099753;
    public static final int common_google_signin_btn_tint = 2131099754;
    /**
     * The common_ fields sort between the prefixed block above and the named colors below. Their
     * ids continue the ascending run without a break, from 2131099755 to 2131099759.
     */
    public static final int common_province_background = 2131099755;
    public static final int common_selection_item_bar = 2131099756;
    public static final int common_text_light_dark_color = 2131099757;
    public static final int common_white_button_pressed = 2131099758;
    public static final int common_white_color = 2131099759;
    public static final int coral = 2131099760;
    public static final int cornflowerblue = 2131099761;
    public static final int cornsilk = 2131099762;
    public static final int crimson = 2131099763;
    public static final int cyan = 2131099764;
    public static final int darkblue = 2131099765;
    public static final int darkcyan = 2131099766;
    public static final int darkgoldenrod = 2131099767;
    /**
     * darkgray (2131099768) and darkgrey (2131099770) are two fields with different ids, and
     * darkgreen sits between them. The same holds for gray and grey, dimgray and dimgrey,
     * lightgray and lightgrey, and slategray and slategrey, so the spellings cannot be treated as
     * aliases.
     */
    public static final int darkgray = 2131099768;
    public static final int darkgreen = 2131099769;
    public static final int darkgrey = 2131099770;
    public static final int darkkhaki = 2131099771;
    public static final int darkmagenta = 2131099772;
    public static final int darkolivegreen = 2131099773;
    public static final int darkorange = 2131099774;
    public static final int darkorchid = 2131099775;
    public static final int darkred = 2131099776;
    public static final int darksalmon = 2131099777;
    public static final int darkseagreen = 2131099778;
    public static final int darkslateblue = 2131099779;
    public static final int darkslategray = 2131099780;
    public static final int darkslategrey = 2131099781;
    public static final int darkturquoise = 2131099782;
    public static final int darkviolet = 2131099783;
    public static final int deeppink = 2131099784;
    public static final int deepskyblue = 2131099785;
    /**
     * The design_ fields, like every field here, are public and final. Renaming or removing one
     * breaks each source file that names it at compile time, while classes compiled earlier keep
     * the inlined number.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099786;
    public static final int design_default_color_primary = 2131099787;
    public static final int design_default_color_primary_dark = 2131099788;
    public static final int design_error = 2131099789;
    public static final int design_fab_shadow_end_color = 2131099790;
    public static final int design_fab_shadow_mid_color = 2131099791;
    public static final int design_fab_shadow_start_color = 2131099792;
    public static final int design_fab_stroke_end_inner_color = 2131099793;
    public static final int design_fab_stroke_end_outer_color = 2131099794;
    public static final int design_fab_stroke_top_inner_color = 2131099795;
    public static final int design_fab_stroke_top_outer_color = 2131099796;
    public static final int design_snackbar_background_color = 2131099797;
    public static final int design_tint_password_toggle = 2131099798;
    /**
     * Names such as detile_parent_normalbg are used exactly as they are spelled. Correcting the
     * spelling would be a rename with the compile-time effect noted above.
     */
    public static final int detile_parent_normalbg = 2131099799;
    public static final int detile_parent_rp_upperbodybg = 2131099800;
    public static final int dim_foreground_disabled_material_dark = 2131099801;
    public static final int dim_foreground_disabled_material_light = 2131099802;
    public static final int dim_foreground_material_dark = 2131099803;
    public static final int dim_foreground_material_light = 2131099804;
    public static final int dimgray = 2131099805;
    public static final int dimgrey = 2131099806;
    public static final int dodgerblue = 2131099807;
    public static final int error_color_material_dark = 2131099808;
    public static final int error_color_material_light = 2131099809;
    /**
     * faceCaptchaTip and faceCaptchaTipSuccess are distinct, 2131099811 and 2131099812. A gap
     * comes just before them, since error_color_material_light ends at 2131099809.
     */
    public static final int faceCaptchaTip = 2131099811;
    public static final int faceCaptchaTipSuccess = 2131099812;
    public static final int firebrick = 2131099813;
    public static final int floralwhite = 2131099814;
    /**
     * A wider gap appears here: floralwhite is 2131099814 and foreground_material_dark is
     * 2131099820, with nothing declared in between.
     */
    public static final int foreground_material_dark = 2131099820;
    public static final int foreground_material_light = 2131099821;
    public static final int forestgreen = 2131099822;
    public static final int fuchsia = 2131099823;
    public static final int gainsboro = 2131099824;
    public static final int ghostwhite = 2131099826;
    public static final int gift_privatechat_energy = 2131099827;
    public static final int gift_videochat_unselect = 2131099828;
    public static final int gold = 2131099829;
    public static final int goldenrod = 2131099830;
    /**
     * gray holds 2131099831 and gray_a30 holds 2131099832. The suffix makes a separate field, not
     * an adjustment of gray applied at runtime.
     */
    public static final int gray = 2131099831;
    public static final int gray_a30 = 2131099832;
    public static final int green = 2131099833;
    public static final int greenyellow = 2131099834;
    public static final int grey = 2131099835;
    public static final int highlighted_text_material_dark = 2131099836;
    public static final int highlighted_text_material_light = 2131099837;
    public static final int honeydew = 2131099838;
    public static final int hotpink = 2131099839;
    public static final int identity_transparent = 2131099840;
    public static final int identity_white = 2131099841;
    /**
     * The ijk_color_blue_ fields are sorted by text, not by the number in the name, so blue_400
     * (2131099845) comes before blue_50 (2131099846) and then blue_500 (2131099847). Code must not
     * infer a shade order from id order.
     */
    public static final int ijk_color_blue_100 = 2131099842;
    public static final int ijk_color_blue_200 = 2131099843;
    public static final int ijk_color_blue_300 = 2131099844;
    public static final int ijk_color_blue_400 = 2131099845;
    public static final int ijk_color_blue_50 = 2131099846;
    public static final int ijk_color_blue_500 = 2131099847;
    public static final int ijk_color_blue_600 = 2131099848;
    public static final int ijk_color_blue_700 = 2131099849;
    public static final int ijk_color_blue_800 = 2131099850;
    public static final int ijk_color_blue_900 = 2131099851;
    public static final int ijk_color_blue_main = 2131099852;
    public static final int ijk_transparent_dark = 2131099853;
    public static final int indianred = 2131099854;
    public static final int indigo = 2131099855;
    public static final int ivory = 2131099856;
    public static final int khaki = 2131099857;
    public static final int lavender = 2131099858;
    public static final int lavenderblush = 2131099859;
    public static final int lawngreen = 2131099860;
    public static final int lemonchiffon = 2131099861;
    public static final int lightblue = 2131099862;
    public static final int lightcoral = 2131099863;
    public static final int lightcyan = 2131099864;
    public static final int lightgoldenrodyellow = 2131099865;
    public static final int lightgray = 2131099866;
    public static final int lightgreen = 2131099867;
    public static final int lightgrey = 2131099868;
    public static final int lightpink = 2131099869;
    public static final int lightsalmon = 2131099870;
    public static final int lightseagreen = 2131099871;
    public static final int lightskyblue = 2131099872;
    public static final int lightslategray = 2131099873;
    public static final int lightslategrey = 2131099874;
    public static final int lightsteelblue = 2131099875;
    public static final int lightyellow = 2131099876;
    public static final int lime = 2131099877;
    public static final int limegreen = 2131099878;
    /**
     * line_282020 holds the id 2131099879, and the digits in its name are part of the identifier
     * only. The int must go through a color lookup like any other field in this class.
     */
    public static final int line_282020 = 2131099879;
    public static final int line_e6ececec = 2131099880;
    public static final int linen = 2131099881;
    public static final int magenta = 2131099883;
    public static final int maroon = 2131099884;
    public static final int match_boy = 2131099885;
    public static final int match_girl = 2131099886;
    public static final int material_blue_grey_800 = 2131099887;
    public static final int material_blue_grey_900 = 2131099888;
    public static final int material_blue_grey_950 = 2131099889;
    public static final int material_deep_teal_200 = 2131099890;
    public static final int material_deep_teal_500 = 2131099891;
    public static final int material_grey_100 = 2131099892;
    public static final int material_grey_300 = 2131099893;
    /**
     * material_grey_50 (2131099894) comes after material_grey_300 (2131099893), again because the
     * suffixes sort as text, not as numbers.
     */
    public static final int material_grey_50 = 2131099894;
    public static final int material_grey_600 = 2131099895;
    public static final int material_grey_800 = 2131099896;
    public static final int material_grey_850 = 2131099897;
    public static final int material_grey_900 = 2131099898;
    public static final int mediumaquamarine = 2131099899;
    public static final int mediumblue = 2131099900;
    public static final int mediumorchid = 2131099901;
    public static final int mediumpurple = 2131099902;
    public static final int mediumseagreen = 2131099903;
    public static final int mediumslateblue = 2131099904;
    public static final int mediumspringgreen = 2131099905;
    public static final int mediumturquoise = 2131099906;
    public static final int mediumvioletred = 2131099907;
    public static final int midnightblue = 2131099908;
    public static final int mintcream = 2131099909;
    public static final int mistyrose = 2131099910;
    public static final int moccasin = 2131099911;
    /**
     * Each mtrl_ field from here to mtrl_textinput_hovered_box_stroke_color has its own id, and
     * selector names resolve through the same lookup path as plain colors from the caller's side.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099912;
    public static final int mtrl_bottom_nav_item_tint = 2131099913;
    public static final int mtrl_btn_bg_color_disabled = 2131099914;
    public static final int mtrl_btn_bg_color_selector = 2131099915;
    public static final int mtrl_btn_ripple_color = 2131099916;
    public static final int mtrl_btn_stroke_color_selector = 2131099917;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099918;
    public static final int mtrl_btn_text_color_disabled = 2131099919;
    public static final int mtrl_btn_text_color_selector = 2131099920;
    public static final int mtrl_btn_transparent_bg_color = 2131099921;
    public static final int mtrl_chip_background_color = 2131099922;
    public static final int mtrl_chip_close_icon_tint = 2131099923;
    public static final int mtrl_chip_ripple_color = 2131099924;
    public static final int mtrl_chip_text_color = 2131099925;
    public static final int mtrl_fab_ripple_color = 2131099926;
    public static final int mtrl_scrim_color = 2131099927;
    public static final int mtrl_tabs_colored_ripple_color = 2131099928;
    public static final int mtrl_tabs_icon_color_selector = 2131099929;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099930;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099931;
    public static final int mtrl_tabs_ripple_color = 2131099932;
    public static final int mtrl_text_btn_text_color_selector = 2131099933;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099934;
    public static final int mtrl_textinput_disabled_color = 2131099935;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099936;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099937;
    public static final int navajowhite = 2131099938;
    public static final int navy = 2131099939;
    /**
     * navy is 2131099939 and next_step_color is 2131099941, another gap of one id.
     */
    public static final int next_step_color = 2131099941;
    public static final int notification_action_color_filter = 2131099942;
    public static final int notification_icon_bg_color = 2131099943;
    public static final int notification_material_background_media_default_color = 2131099944;
    public static final int oldlace = 2131099945;
    public static final int olive = 2131099946;
    public static final int olivedrab = 2131099947;
    public static final int orange = 2131099948;
    public static final int orangered = 2131099949;
    public static final int orchid = 2131099950;
    public static final int palegoldenrod = 2131099951;
    public static final int palegreen = 2131099952;
    public static final int paleturquoise = 2131099953;
    public static final int palevioletred = 2131099954;
    public static final int papayawhip = 2131099955;
    public static final int peachpuff = 2131099956;
    public static final int peru = 2131099957;
    public static final int pink = 2131099958;
    /**
     * pink is 2131099958 and plum is 2131099960, so here too one id between them is unassigned.
     */
    public static final int plum = 2131099960;
    public static final int powderblue = 2131099961;
    public static final int primary_dark_material_dark = 2131099962;
    public static final int primary_dark_material_light = 2131099963;
    public static final int primary_material_dark = 2131099964;
    public static final int primary_material_light = 2131099965;
    public static final int primary_text_default_material_dark = 2131099966;
    public static final int primary_text_default_material_light = 2131099967;
    public static final int primary_text_disabled_material_dark = 2131099968;
    public static final int primary_text_disabled_material_light = 2131099969;
    public static final int purple = 2131099970;
    public static final int recharge_money_text_color = 2131099971;
    public static final int red = 2131099972;
    public static final int ripple_material_dark = 2131099973;
    public static final int ripple_material_light = 2131099974;
    public static final int rosybrown = 2131099975;
    public static final int royalblue = 2131099976;
    public static final int saddlebrown = 2131099977;
    public static final int salmon = 2131099978;
    public static final int sandybrown = 2131099979;
    public static final int seagreen = 2131099980;
    public static final int seashell = 2131099981;
    public static final int secondary_text_default_material_dark = 2131099982;
    public static final int secondary_text_default_material_light = 2131099983;
    public static final int secondary_text_disabled_material_dark = 2131099984;
    public static final int secondary_text_disabled_material_light = 2131099985;
    /**
     * The selector_ fields are ids like every other field. Whether a selector or a single color
     * sits behind one is decided by the resource lookup, not by anything in this class.
     */
    public static final int selector_charge_color = 2131099986;
    public static final int selector_charge_item_color = 2131099987;
    public static final int selector_femalegift_text_color = 2131099988;
    public static final int selector_giftgroup_color = 2131099989;
    public static final int selector_giftgroup_privatechat_color = 2131099990;
    public static final int shadow_color = 2131099991;
    public static final int sienna = 2131099992;
    public static final int silver = 2131099993;
    public static final int skyblue = 2131099994;
    public static final int slateblue = 2131099995;
    public static final int slategray = 2131099996;
    public static final int slategrey = 2131099997;
    public static final int snow = 2131099998;
    public static final int springgreen = 2131099999;
    public static final int steelblue = 2131100000;
    public static final int switch_thumb_disabled_material_dark = 2131100001;
    public static final int switch_thumb_disabled_material_light = 2131100002;
    public static final int switch_thumb_material_dark = 2131100003;
    public static final int switch_thumb_material_light = 2131100004;
    public static final int switch_thumb_normal_material_dark = 2131100005;
    public static final int switch_thumb_normal_material_light = 2131100006;
    /**
     * tan (2131100009) follows switch_thumb_normal_material_light (2131100006), a gap of two ids.
     */
    public static final int tan = 2131100009;
    public static final int teal = 2131100010;
    /**
     * text_4cffffff holds 2131100011 and text_7fffffff holds 2131100013, with text_666666 between
     * them. Each is an id, and none of the letters or digits in these names can be read as the
     * value the field carries.
     */
    public static final int text_4cffffff = 2131100011;
    public static final int text_666666 = 2131100012;
    public static final int text_7fffffff = 2131100013;
    public static final int text_999999 = 2131100014;
    public static final int text_color = 2131100015;
    public static final int text_ff506c = 2131100016;
    public static final int text_hy_color = 2131100017;
    public static final int thistle = 2131100018;
    public static final int tomato = 2131100019;
    public static final int tooltip_background_dark = 2131100020;
    public static final int tooltip_background_light = 2131100021;
    /**
     * transparency_65 (2131100022) and transparent (2131100023) are separate fields with adjacent
     * but unrelated ids.
     */
    public static final int transparency_65 = 2131100022;
    public static final int transparent = 2131100023;
    public static final int turquoise = 2131100024;
    /**
     * Every ucrop_ field up to ucrop_scale_text_view_selector is a separate id; ucrop_color_white
     * (2131100042) and ucrop_color_black (2131100027) are not the same fields as white and black.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131100025;
    public static final int ucrop_color_active_controls_color = 2131100026;
    public static final int ucrop_color_black = 2131100027;
    public static final int ucrop_color_blaze_orange = 2131100028;
    public static final int ucrop_color_crop_background = 2131100029;
    public static final int ucrop_color_default_crop_frame = 2131100030;
    public static final int ucrop_color_default_crop_grid = 2131100031;
    public static final int ucrop_color_default_dimmed = 2131100032;
    public static final int ucrop_color_default_logo = 2131100033;
    public static final int ucrop_color_ebony_clay = 2131100034;
    public static final int ucrop_color_heather = 2131100035;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100036;
    public static final int ucrop_color_inactive_controls_color = 2131100037;
    public static final int ucrop_color_progress_wheel_line = 2131100038;
    public static final int ucrop_color_statusbar = 2131100039;
    public static final int ucrop_color_toolbar = 2131100040;
    public static final int ucrop_color_toolbar_widget = 2131100041;
    public static final int ucrop_color_white = 2131100042;
    public static final int ucrop_color_widget = 2131100043;
    public static final int ucrop_color_widget_active = 2131100044;
    public static final int ucrop_color_widget_background = 2131100045;
    public static final int ucrop_color_widget_rotate_angle = 2131100046;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100047;
    public static final int ucrop_color_widget_text = 2131100048;
    public static final int ucrop_scale_text_view_selector = 2131100049;
    public static final int unselected_color = 2131100050;
    public static final int violet = 2131100051;
    public static final int wheat = 2131100052;
    /**
     * white, at 2131100053, is near the end of the list and sits far from C_white at 2131099648.
     * The two share only part of a name.
     */
    public static final int white = 2131100053;
    public static final int whitesmoke = 2131100054;
    /**
     * yellow holds the largest value, 2131100055. Like every value here it is well below
     * Integer.MAX_VALUE (2147483647), so each id fits in an int.
     */
    public static final int yellow = 2131100055;

    /**
     * The private constructor stops code outside this class from creating instances. Since the
     * class is also final, no subclass can reach it either, so the fields are only read as
     * statics.
     */
    private R$color() {}
}

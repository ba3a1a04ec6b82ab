/*
 * Named integer constants for view identifiers, one public static final int per name, with no
 * methods or other state. Each one is a compile-time constant, so any class that uses it gets the
 * value copied in when that class is compiled and can use the name as a switch case label. If a
 * value is changed, classes compiled against the old value keep it until they are recompiled.
 */
package app.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and an instance holds nothing.
 */
public final class ViewIds {

    /**
     * Values rise down the list, one step apart where entries follow each other without a gap:
     * action_bar is 0x7f09002c and action_bar_activity_content is the next value, 0x7f09002d.
     */
    public static final int action_bar=0x7f09002c;
    public static final int action_bar_activity_content=0x7f09002d;
    public static final int action_bar_container=0x7f09002e;
    public static final int action_bar_root=0x7f09002f;
    public static final int action_bar_spinner=0x7f090030;
    public static final int action_bar_subtitle=0x7f090031;
    public static final int action_bar_title=0x7f090032;
    public static final int action_container=0x7f090033;
    public static final int action_context_bar=0x7f090034;
    public static final int action_divider=0x7f090035;
    public static final int action_image=0x7f090036;
    public static final int action_menu_divider=0x7f090037;
    public static final int action_menu_presenter=0x7f090038;
    public static final int action_mode_bar=0x7f090039;
    public static final int action_mode_bar_stub=0x7f09003a;
    public static final int action_mode_close_button=0x7f09003b;
    public static final int action_text=0x7f09003c;
    public static final int actions=0x7f09003d;
    public static final int activity_chooser_view_content=0x7f09003e;
    public static final int ad_recycler=0x7f09003f;
    public static final int add=0x7f090040;
    public static final int alertTitle=0x7f090041;
    /**
     * Values are not contiguous. app_img at 0x7f090044 is three above alertTitle at 0x7f090041, so
     * a constant's place in the list does not give its value; read the value itself.
     */
    public static final int app_img=0x7f090044;
    public static final int async=0x7f090047;
    public static final int blocking=0x7f09004c;
    public static final int bottom=0x7f09004d;
    public static final int btn_close=0x7f090053;
    public static final int btn_rate_us=0x7f090054;
    public static final int buttonPanel=0x7f090055;
    public static final int checkbox=0x7f09005d;
    public static final int chronometer=0x7f090061;
    public static final int close_img=0x7f090066;
    public static final int content=0x7f09006a;
    public static final int contentPanel=0x7f09006b;
    public static final int custom=0x7f09006d;
    public static final int customPanel=0x7f09006e;
    public static final int decor_content_parent=0x7f090071;
    public static final int default_activity_button=0x7f090072;
    public static final int edit_query=0x7f09007d;
    public static final int end=0x7f09007e;
    public static final int expand_activities_button=0x7f090082;
    public static final int expanded_menu=0x7f090083;
    public static final int forever=0x7f09008c;
    /**
     * Names are kept exactly as written, including mixed forms such as alertTitle beside
     * action_bar. Code refers to them by these exact spellings, so renaming one breaks every use
     * of it.
     */
    public static final int give_us_a_review_landmine_button=0x7f090091;
    public static final int give_us_a_review_landmine_main_layout=0x7f090092;
    public static final int give_us_a_review_landmine_text_1=0x7f090093;
    public static final int give_us_a_review_landmine_text_2=0x7f090094;
    public static final int glide_custom_view_target_tag=0x7f090095;
    public static final int gone=0x7f090096;
    public static final int group_divider=0x7f090097;
    public static final int home=0x7f09009b;
    public static final int icon=0x7f09009d;
    public static final int icon_group=0x7f09009e;
    public static final int image=0x7f0900a0;
    public static final int img_ad=0x7f0900a3;
    public static final int img_add=0x7f0900a4;
    public static final int img_appIcon=0x7f0900a5;

    /**
     * The blank lines around this constant carry no meaning. The value still continues the
     * ascending order: 0x7f0900a9 follows img_appIcon at 0x7f0900a5.
     */
    public static final int img_banner=0x7f0900a9;

    public static final int img_close=0x7f0900ab;
    public static final int img_install_now=0x7f0900b2;
    public static final int info=0x7f0900be;
    public static final int invisible=0x7f0900bf;
    public static final int italic=0x7f0900c0;
    public static final int item_touch_helper_previous_elevation=0x7f0900c1;
    public static final int left=0x7f0900cd;
    public static final int line1=0x7f0900ce;
    public static final int line3=0x7f0900cf;
    public static final int listMode=0x7f0900da;
    public static final int list_item=0x7f0900db;

    public static final int ll_bottom=0x7f0900dc;
    public static final int ll_mainlay=0x7f0900dd;
    public static final int ll_top=0x7f0900de;
    public static final int message=0x7f0900e0;
    /**
     * No two constants share a value. That matters because a switch that uses two equal constants
     * as case labels does not compile.
     */
    public static final int more_app_recycler=0x7f0900ea;
    public static final int multiply=0x7f0900ff;
    public static final int none=0x7f090103;
    public static final int normal=0x7f090104;
    public static final int notification_background=0x7f090105;
    public static final int notification_main_column=0x7f090106;
    public static final int notification_main_column_container=0x7f090107;
    public static final int packed=0x7f09010b;
    public static final int parent=0x7f09010d;
    public static final int parentPanel=0x7f09010e;
    public static final int percent=0x7f090112;
    public static final int progress_circular=0x7f090116;
    public static final int progress_horizontal=0x7f090118;
    public static final int radio=0x7f09011a;
    public static final int right=0x7f090134;
    public static final int right_icon=0x7f090135;
    public static final int right_side=0x7f090136;
    public static final int screen=0x7f09013d;
    public static final int scrollIndicatorDown=0x7f09013f;
    public static final int scrollIndicatorUp=0x7f090140;
    public static final int scrollView=0x7f090141;
    public static final int search_badge=0x7f090143;
    public static final int search_bar=0x7f090144;
    public static final int search_button=0x7f090145;
    public static final int search_close_btn=0x7f090146;
    public static final int search_edit_frame=0x7f090147;
    public static final int search_go_btn=0x7f090148;
    public static final int search_mag_icon=0x7f090149;
    public static final int search_plate=0x7f09014a;
    public static final int search_src_text=0x7f09014b;
    public static final int search_voice_btn=0x7f09014c;
    public static final int select_dialog_listview=0x7f09014e;
    public static final int shortcut=0x7f090150;
    public static final int spacer=0x7f09015c;
    public static final int split_action_bar=0x7f09015d;
    public static final int spread=0x7f09015e;
    public static final int spread_inside=0x7f09015f;
    public static final int src_atop=0x7f090160;
    public static final int src_in=0x7f090161;
    public static final int src_over=0x7f090162;
    public static final int start=0x7f090164;
    public static final int submenuarrow=0x7f090166;
    public static final int submit_area=0x7f090167;
    public static final int tabMode=0x7f09016b;
    public static final int tag_transition_group=0x7f090171;
    public static final int tag_unhandled_key_event_manager=0x7f090172;
    public static final int tag_unhandled_key_listeners=0x7f090173;
    public static final int text=0x7f090176;
    public static final int text2=0x7f090177;
    public static final int textSpacerNoButtons=0x7f090179;
    public static final int textSpacerNoTitle=0x7f09017a;
    public static final int time=0x7f090181;
    public static final int title=0x7f090182;
    public static final int titleDividerNoCustom=0x7f090183;
    public static final int title_template=0x7f090184;
    public static final int top=0x7f090186;
    public static final int topPanel=0x7f090187;
    public static final int tv_appName=0x7f09018e;
    public static final int tv_desc=0x7f09018f;
    public static final int tv_package_name=0x7f090190;
    public static final int tv_title=0x7f090191;
    /**
     * uniform jumps from tv_title at 0x7f090191 to 0x7f0901ab, the widest step in the list. As
     * with the other gaps, the value is fixed and cannot be worked out from the line before it.
     */
    public static final int uniform=0x7f0901ab;
    public static final int up=0x7f0901ad;
    public static final int wrap=0x7f0901b5;
    /**
     * Last and highest value, 0x7f0901b6. A constant with a higher value, placed after this one,
     * keeps the list in ascending order.
     */
    public static final int wrap_content=0x7f0901b6;


}

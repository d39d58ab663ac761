package net.Nortezo.MinecraftSkinCreator;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int title=0x7f010000;
    }
    public static final class color {
        public static final int actionbar_separator=0x7f040000;
        public static final int actionbar_title=0x7f040001;
        public static final int actionbar_background_start=0x7f040002;
        public static final int actionbar_background_end=0x7f040003;
        public static final int actionbar_background_item_pressed_start=0x7f040004;
        public static final int actionbar_background_item_pressed_end=0x7f040005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050003;
        public static final int activity_vertical_margin=0x7f050004;
        public static final int actionbar_height=0x7f050000;
        public static final int actionbar_item_height=0x7f050001;
        public static final int actionbar_item_width=0x7f050002;
        public static final int button_text_size=0x7f050005;
    }
    public static final class drawable {
        public static final int actionbar_back_indicator=0x7f020000;
        public static final int actionbar_background=0x7f020001;
        public static final int actionbar_btn=0x7f020002;
        public static final int actionbar_btn_normal=0x7f020003;
        public static final int actionbar_btn_pressed=0x7f020004;
        public static final int back=0x7f020005;
        public static final int bottom=0x7f020006;
        public static final int checkerboard=0x7f020007;
        public static final int front=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int left=0x7f02000b;
        public static final int right=0x7f02000c;
        public static final int scrollbar=0x7f02000d;
        public static final int scrollbar_transparent=0x7f02000e;
        public static final int share=0x7f02000f;
        public static final int steve=0x7f020010;
        public static final int tool_eyedropper=0x7f020011;
        public static final int tool_eyedropper_selected=0x7f020012;
        public static final int tool_flood_fill=0x7f020013;
        public static final int tool_flood_fill_selected=0x7f020014;
        public static final int tool_pencil=0x7f020015;
        public static final int tool_pencil_selected=0x7f020016;
        public static final int tool_pixel=0x7f020017;
        public static final int tool_pixel_selected=0x7f020018;
        public static final int tool_undo=0x7f020019;
        public static final int top=0x7f02001a;
    }
    public static final class id {
        public static final int btnSaveSave=0x7f0a0014;
        public static final int txtSkinName=0x7f0a0013;
        public static final int btnBugReport=0x7f0a0006;
        public static final int btnRate=0x7f0a0007;
        public static final int btnMinecraftNet=0x7f0a0008;
        public static final int actionbar_home=0x7f0a000a;
        public static final int actionbar_home_logo=0x7f0a000b;
        public static final int actionbar_home_bg=0x7f0a000c;
        public static final int actionbar_home_btn=0x7f0a000d;
        public static final int actionbar_home_is_back=0x7f0a000e;
        public static final int actionbar_actions=0x7f0a000f;
        public static final int actionbar_progress=0x7f0a0010;
        public static final int actionbar_title=0x7f0a0011;
        public static final int actionbar_item=0x7f0a0012;
        public static final int btnBrowseGallery=0x7f0a0035;
        public static final int btnDL=0x7f0a0034;
        public static final int llDownloadForm=0x7f0a0032;
        public static final int pbDownload=0x7f0a0031;
        public static final int etPlayerName=0x7f0a0033;
        public static final int llLoginForm=0x7f0a0001;
        public static final int etEmail=0x7f0a0003;
        public static final int etPass=0x7f0a0004;
        public static final int pbLogin=0x7f0a0000;
        public static final int btnLogin=0x7f0a0005;
        public static final int txtTitle=0x7f0a0002;
        public static final int btnListShare=0x7f0a002c;
        public static final int btnListDelete=0x7f0a002b;
        public static final int btnListEdit=0x7f0a0028;
        public static final int btnListUse=0x7f0a002a;
        public static final int pbListUse=0x7f0a0029;
        public static final int txtListName=0x7f0a0027;
        public static final int imgList=0x7f0a0026;
        public static final int btnToolHelp=0x7f0a0025;
        public static final int btnToolUndo=0x7f0a0024;
        public static final int btnToolEyedropper=0x7f0a0023;
        public static final int btnToolFill=0x7f0a0022;
        public static final int btnToolPencil=0x7f0a0021;
        public static final int btnToolPixel=0x7f0a0020;
        public static final int btnArm=0x7f0a001e;
        public static final int btnLeg=0x7f0a001f;
        public static final int btnBody=0x7f0a001d;
        public static final int btnHead=0x7f0a001b;
        public static final int btnHat=0x7f0a001c;
        public static final int btnSaveAs=0x7f0a001a;
        public static final int btnSave=0x7f0a0019;
        public static final int btnColors=0x7f0a0018;
        public static final int btn3Dfull=0x7f0a0017;
        public static final int btn3D=0x7f0a0016;
        public static final int editorLL=0x7f0a0015;
        public static final int screen=0x7f0a0009;
        public static final int ptsLL=0x7f0a002e;
        public static final int btnPtsCamera=0x7f0a002f;
        public static final int btnPtsGallery=0x7f0a0030;
        public static final int pager=0x7f0a002d;
    }
    public static final class layout {
        public static final int actionbar=0x7f030001;
        public static final int actionbar_item=0x7f030002;
        public static final int account=0x7f030000;
        public static final int dialog_save=0x7f030003;
        public static final int editor=0x7f030004;
        public static final int list_row=0x7f030005;
        public static final int main=0x7f030006;
        public static final int photo_to_skin=0x7f030007;
        public static final int search=0x7f030008;
        public static final int tools_help=0x7f030009;
    }
    public static final class string {
        public static final int hello=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int actionbar_activity_not_found=0x7f060002;
        public static final int email_colon=0x7f060004;
        public static final int pass_colon=0x7f060005;
        public static final int log_in_with_mojang_account=0x7f060003;
        public static final int login=0x7f060006;
        public static final int bug_report=0x7f060007;
        public static final int rate_this_app=0x7f060008;
        public static final int upload_minecraft_net=0x7f06000a;
        public static final int login_info_text=0x7f060009;
        public static final int color=0x7f06000c;
        public static final int save=0x7f06000b;
        public static final int save_as=0x7f06000d;
        public static final int head=0x7f06000e;
        public static final int hat=0x7f06000f;
        public static final int body=0x7f060010;
        public static final int arm=0x7f060011;
        public static final int leg=0x7f060012;
        public static final int help_tools=0x7f060013;
        public static final int edit=0x7f060014;
        public static final int use=0x7f060015;
        public static final int download=0x7f060018;
        public static final int download_someones_skin=0x7f060016;
        public static final int username_colon=0x7f060017;
        public static final int import_from_gallery=0x7f060019;
        public static final int pixel_tool_desc=0x7f06001a;
        public static final int pencil_tool_desc=0x7f06001b;
        public static final int flood_fill_tool_desc=0x7f06001c;
        public static final int color_picker_tool_desc=0x7f06001d;
        public static final int undo=0x7f06001e;
        public static final int logged_in_as=0x7f06001f;
        public static final int current_skin_has_unsaved_changes=0x7f060020;
        public static final int has_been_uploaded=0x7f060021;
        public static final int skin_upload_failed=0x7f060022;
        public static final int his_skin_was_saved_as=0x7f060023;
        public static final int could_not_find_skin=0x7f060024;
        public static final int saved_as_colon=0x7f060025;
        public static final int failed_to_save_skin=0x7f060026;
        public static final int save_skin_as_ddd=0x7f060027;
        public static final int what_call_this_skin=0x7f06002a;
        public static final int skin_file_has_to_be=0x7f060029;
        public static final int do_you_want_to_overwrite=0x7f060028;
        public static final int note_uppercase_lowercase=0x7f06002c;
        public static final int was_saved_as=0x7f06002b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070005;
        public static final int AppTheme=0x7f070006;
        public static final int ActionBar=0x7f070000;
        public static final int ActionBarItem=0x7f070001;
        public static final int ActionBarHomeItem=0x7f070002;
        public static final int ActionBarHomeLogo=0x7f070003;
        public static final int ActionBarProgressBar=0x7f070004;
    }
    public static final class styleable {
        /** Attributes that can be used with a ActionBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionBar_title com.markupartist.android.widget.actionbar:title}</code></td><td></td></tr>
           </table>
           @see #ActionBar_title
         */
        public static final int[] ActionBar = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.markupartist.android.widget.actionbar.R.attr#title}
          attribute's value can be found in the {@link #ActionBar} array.

          @attr name com.markupartist.android.widget.actionbar:title
        */
        public static final int ActionBar_title = 0;
    }
}

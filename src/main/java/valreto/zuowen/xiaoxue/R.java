package valreto.zuowen.xiaoxue;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aa_background_solid_light_holo=0x7f020000;
        public static final int aa_bottom_button_like_icon_normal=0x7f020001;
        public static final int bar=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int ic_clear_normal=0x7f020004;
        public static final int ico=0x7f020005;
        public static final int loading_bg=0x7f020006;
        public static final int textfield_default=0x7f020007;
    }
    public static final class id {
        public static final int LinearLayout002=0x7f060026;
        public static final int adsMogoView=0x7f060003;
        public static final int button_baidu=0x7f060007;
        public static final int button_c_dhg=0x7f06001f;
        public static final int button_c_kt=0x7f06001a;
        public static final int button_c_qm=0x7f060020;
        public static final int button_c_rj=0x7f06001e;
        public static final int button_c_sq=0x7f060019;
        public static final int button_c_sx=0x7f06001d;
        public static final int button_c_th=0x7f06001b;
        public static final int button_c_xj=0x7f060016;
        public static final int button_c_xr=0x7f060014;
        public static final int button_c_xs=0x7f060015;
        public static final int button_c_xw=0x7f060018;
        public static final int button_c_xx=0x7f060017;
        public static final int button_nj_1=0x7f06000c;
        public static final int button_nj_2=0x7f06000d;
        public static final int button_nj_3=0x7f06000e;
        public static final int button_nj_4=0x7f060010;
        public static final int button_nj_5=0x7f060011;
        public static final int button_nj_6=0x7f060012;
        public static final int button_search=0x7f060006;
        public static final int editText1=0x7f060005;
        public static final int imageButton1=0x7f060001;
        public static final int linearLayout2=0x7f060009;
        public static final int linearLayout3=0x7f06000b;
        public static final int linearLayout4=0x7f06000f;
        public static final int linearLayout5=0x7f06001c;
        public static final int linearLayout6=0x7f060021;
        public static final int listView1=0x7f060022;
        public static final int relativeLayout001=0x7f060024;
        public static final int relativeLayout1=0x7f060000;
        public static final int relativeLayout2=0x7f060004;
        public static final int relativeLayout3=0x7f060008;
        public static final int relativeLayout4=0x7f060013;
        public static final int sv111=0x7f060025;
        public static final int textView1=0x7f060002;
        public static final int textView2=0x7f06000a;
        public static final int textView22=0x7f060023;
        public static final int textView3=0x7f060027;
        public static final int textView4=0x7f060028;
        public static final int webview1=0x7f060029;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int mainact=0x7f030001;
        public static final int opening=0x7f030002;
        public static final int search_list=0x7f030003;
        public static final int search_list_zi=0x7f030004;
        public static final int showtxt=0x7f030005;
        public static final int webs=0x7f030006;
    }
    public static final class raw {
        public static final int xxszw=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}

package com.rennerex.bdekii23977.viewbaidu;

public final class R {

    public static final class anim {
        public static final int two_in = 2130968576;
    }

    public static final class array {
        public static final int pinglundate = 2131099648;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int beijing = 2131165184;
        public static final int btnweixuanzhong = 2131165187;
        public static final int btnxuanzhong = 2131165186;
        public static final int title = 2131165189;
        public static final int touming = 2131165185;
        public static final int white = 2131165188;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int banner = 2130837504;
        public static final int banner1 = 2130837505;
        public static final int banner10 = 2130837506;
        public static final int banner11 = 2130837507;
        public static final int banner12 = 2130837508;
        public static final int banner13 = 2130837509;
        public static final int banner14 = 2130837510;
        public static final int banner15 = 2130837511;
        public static final int banner16 = 2130837512;
        public static final int banner17 = 2130837513;
        public static final int banner18 = 2130837514;
        public static final int banner19 = 2130837515;
        public static final int banner2 = 2130837516;
        public static final int banner20 = 2130837517;
        public static final int banner21 = 2130837518;
        public static final int banner22 = 2130837519;
        public static final int banner23 = 2130837520;
        public static final int banner24 = 2130837521;
        public static final int banner3 = 2130837522;
        public static final int banner4 = 2130837523;
        public static final int banner5 = 2130837524;
        public static final int banner6 = 2130837525;
        public static final int banner7 = 2130837526;
        public static final int banner8 = 2130837527;
        public static final int banner9 = 2130837528;
        public static final int banner_yy = 2130837529;
        public static final int bigweishoucang = 2130837530;
        public static final int bigyishoucang = 2130837531;
        public static final int black = 2130837532;
        public static final int blackpress = 2130837533;
        public static final int blackselect = 2130837534;
        public static final int cover = 2130837535;
        public static final int delete = 2130837536;
        public static final int deletepress = 2130837537;
        public static final int deleteseclt = 2130837538;
        public static final int dilan = 2130837539;
        public static final int fabiao = 2130837540;
        public static final int fabiaopress = 2130837541;
        public static final int fabiaoselect = 2130837542;
        public static final int fankui = 2130837543;
        public static final int gengduo = 2130837544;
        public static final int gengduo_item = 2130837545;
        public static final int gengduo_itempress = 2130837546;
        public static final int gengduoitem = 2130837547;
        public static final int gengduopress = 2130837548;
        public static final int gengxin = 2130837549;
        public static final int guanyu = 2130837550;
        public static final int help = 2130837551;
        public static final int helpactivity = 2130837552;
        public static final int huancun = 2130837553;
        public static final int ic_launcher = 2130837554;
        public static final int icon = 2130837555;
        public static final int item = 2130837556;
        public static final int itempress = 2130837557;
        public static final int jiantou = 2130837558;
        public static final int jiantoupress = 2130837559;
        public static final int jiantouseclet = 2130837560;
        public static final int jiaobiao = 2130837561;
        public static final int left_sousuo = 2130837562;
        public static final int listitem = 2130837563;
        public static final int logo_sinaweibo = 2130837564;
        public static final int moren = 2130837565;
        public static final int nei = 2130837566;
        public static final int neikuang = 2130837567;
        public static final int quxiao = 2130837568;
        public static final int searchs = 2130837569;
        public static final int shoucang = 2130837570;
        public static final int shoucangnew = 2130837571;
        public static final int shoucangnewpress = 2130837572;
        public static final int shoucangno = 2130837573;
        public static final int shoucangpress = 2130837574;
        public static final int shurukuang = 2130837575;
        public static final int sousuo = 2130837576;
        public static final int sousuopress = 2130837577;
        public static final int tiao = 2130837578;
        public static final int tijiao = 2130837579;
        public static final int tijiaopress = 2130837580;
        public static final int tijiaoselect = 2130837581;
        public static final int toumingbtn = 2130837582;
        public static final int toumingxing = 2130837583;
        public static final int tuijian = 2130837584;
        public static final int tuijianpress = 2130837585;
        public static final int wai = 2130837586;
        public static final int wenzhangselect = 2130837587;
        public static final int wenzhangshoucang = 2130837588;
        public static final int wenzhangshoucangpress = 2130837589;
        public static final int xiaozai = 2130837590;
        public static final int yidu = 2130837591;
        public static final int yidupress = 2130837592;
        public static final int yijianshuru = 2130837593;
        public static final int yuedu = 2130837594;
        public static final int yy_item = 2130837595;
        public static final int yy_itempress = 2130837596;
        public static final int yyitemseclet = 2130837597;
        public static final int zhu_sousuo = 2130837598;
        public static final int zhuye = 2130837599;
        public static final int zhuyepress = 2130837600;
    }

    public static final class id {
        public static final int action_settings = 2131492928;
        public static final int activity_read_webview = 2131492910;
        public static final int btn1 = 2131492877;
        public static final int btn2 = 2131492881;
        public static final int btn3 = 2131492885;
        public static final int btn4 = 2131492889;
        public static final int btn5 = 2131492892;
        public static final int ed_pingun = 2131492915;
        public static final int editText1 = 2131492868;
        public static final int et_sousuo = 2131492922;
        public static final int fra = 2131492919;
        public static final int fra_jiaobiao = 2131492899;
        public static final int fragment_layout = 2131492875;
        public static final int fukuan_state = 2131492900;
        public static final int horizontalScrollView = 2131492925;
        public static final int im_banner = 2131492921;
        public static final int im_black = 2131492865;
        public static final int im_delete = 2131492904;
        public static final int im_fabiao = 2131492916;
        public static final int im_shoucang = 2131492902;
        public static final int im_title = 2131492920;
        public static final int im_touxiang = 2131492898;
        public static final int im_xiazai = 2131492906;
        public static final int iv_gengduo = 2131492893;
        public static final int iv_middle = 2131492883;
        public static final int iv_shoucang = 2131492886;
        public static final int iv_tuijian = 2131492890;
        public static final int iv_yidu = 2131492882;
        public static final int iv_you = 2131492887;
        public static final int iv_zhuye = 2131492878;
        public static final int iv_zuo = 2131492879;
        public static final int layout_bottom = 2131492876;
        public static final int lin1 = 2131492897;
        public static final int lin_no = 2131492911;
        public static final int lin_yes = 2131492912;
        public static final int lin_yuedu = 2131492896;
        public static final int linerlayout = 2131492926;
        public static final int listView1 = 2131492895;
        public static final int lv_pinglun = 2131492914;
        public static final int pager = 2131492927;
        public static final int rebig = 2131492905;
        public static final int rel = 2131492867;
        public static final int rel_fankui = 2131492871;
        public static final int rel_gengxin = 2131492874;
        public static final int rel_guanyu = 2131492872;
        public static final int rel_help = 2131492870;
        public static final int rel_huancun = 2131492873;
        public static final int relativeLayout1 = 2131492864;
        public static final int scrollView1 = 2131492909;
        public static final int start_imageview = 2131492908;
        public static final int title = 2131492866;
        public static final int tv_content = 2131492903;
        public static final int tv_gengduo = 2131492894;
        public static final int tv_name = 2131492901;
        public static final int tv_num = 2131492918;
        public static final int tv_phoneModel = 2131492917;
        public static final int tv_queding = 2131492924;
        public static final int tv_shoucang = 2131492888;
        public static final int tv_sousuo = 2131492923;
        public static final int tv_tijiao = 2131492869;
        public static final int tv_tuijian = 2131492891;
        public static final int tv_yidu = 2131492884;
        public static final int tv_yiyou = 2131492913;
        public static final int tv_zhuye = 2131492880;
        public static final int view = 2131492907;
    }

    public static final class layout {
        public static final int fankuiactivity = 2130903040;
        public static final int gengduo = 2130903041;
        public static final int guanyuactivity = 2130903042;
        public static final int head = 2130903043;
        public static final int helpactivity = 2130903044;
        public static final int shoucangliebiaolistview = 2130903045;
        public static final int shoucanglistmoban = 2130903046;
        public static final int tuijianlistmoban = 2130903047;
        public static final int two_logo = 2130903048;
        public static final int wenzhangactivity = 2130903049;
        public static final int wenzhanglistmoban = 2130903050;
        public static final int xuangoulistmoban = 2130903051;
        public static final int yiduliebiaolistview = 2130903052;
        public static final int yingdaoye = 2130903053;
        public static final int yiyongliebiaolistview = 2130903054;
        public static final int zhuyeactivity = 2130903055;
        public static final int zhuyeliebiaolistview = 2130903056;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class raw {
        public static final int apc = 2131034112;
        public static final int asn = 2131034113;
        public static final int pl = 2131034114;
    }

    public static final class string {
        public static final int about = 2131296259;
        public static final int action_settings = 2131296257;
        public static final int app_name = 2131296256;
        public static final int hello_world = 2131296258;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
    }
}

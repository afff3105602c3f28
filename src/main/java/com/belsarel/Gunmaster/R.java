package com.belsarel.Gunmaster;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int approveCellular=0x7f06000a;
        public static final int buttonRow=0x7f06000d;
        public static final int cancelButton=0x7f060009;
        public static final int downloaderDashboard=0x7f060002;
        public static final int expandable_main=0x7f060000;
        public static final int pauseButton=0x7f060008;
        public static final int progressAsFraction=0x7f060003;
        public static final int progressAsPercentage=0x7f060004;
        public static final int progressAverageSpeed=0x7f060006;
        public static final int progressBar=0x7f060005;
        public static final int progressTimeRemaining=0x7f060007;
        public static final int resumeOverCellular=0x7f06000e;
        public static final int statusText=0x7f060001;
        public static final int textPausedParagraph1=0x7f06000b;
        public static final int textPausedParagraph2=0x7f06000c;
        public static final int wifiSettingsButton=0x7f06000f;
    }
    public static final class layout {
        public static final int expandable_progrss=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int acr_fire01=0x7f040000;
        public static final int ak47_fire01=0x7f040001;
        public static final int as50_fire01=0x7f040002;
        public static final int beretta93r_fire03=0x7f040003;
        public static final int berret98b_fire01=0x7f040004;
        public static final int buy02=0x7f040005;
        public static final int change_part01=0x7f040006;
        public static final int change_part02=0x7f040007;
        public static final int change_part03=0x7f040008;
        public static final int change_part04=0x7f040009;
        public static final int change_part05=0x7f04000a;
        public static final int change_part06=0x7f04000b;
        public static final int change_part07=0x7f04000c;
        public static final int click_menu01=0x7f04000d;
        public static final int click_menu02=0x7f04000e;
        public static final int crossbow_fire05=0x7f04000f;
        public static final int desert_eagle_fire01=0x7f040010;
        public static final int dragunov_fire01=0x7f040011;
        public static final int equip_part01=0x7f040012;
        public static final int explosion01=0x7f040013;
        public static final int explosion02=0x7f040014;
        public static final int explosion03=0x7f040015;
        public static final int explosion05=0x7f040016;
        public static final int explosion06=0x7f040017;
        public static final int explosion07=0x7f040018;
        public static final int explosion08=0x7f040019;
        public static final int famas_fire02=0x7f04001a;
        public static final int famas_fire03=0x7f04001b;
        public static final int fn2000_fire01=0x7f04001c;
        public static final int g36_fire01=0x7f04001d;
        public static final int glock18_fire06=0x7f04001e;
        public static final int grenade_launcher_fire01=0x7f04001f;
        public static final int hit_to_armor01=0x7f040020;
        public static final int hk416_fire01=0x7f040021;
        public static final int hk416_fire02=0x7f040022;
        public static final int kriss_vector_fire03=0x7f040023;
        public static final int m249_fire01=0x7f040024;
        public static final int m4a1_fire01=0x7f040025;
        public static final int mission_done01=0x7f040026;
        public static final int mk14_fire01=0x7f040027;
        public static final int mp40_fire01=0x7f040028;
        public static final int mp5_fire01=0x7f040029;
        public static final int mp5_fire03=0x7f04002a;
        public static final int mp7_fire02=0x7f04002b;
        public static final int no_money_to_buy01=0x7f04002c;
        public static final int p90_fire01=0x7f04002d;
        public static final int pp2000_fire02=0x7f04002e;
        public static final int pp90m1_fire02=0x7f04002f;
        public static final int ppsh_fire03=0x7f040030;
        public static final int reload01_reach=0x7f040031;
        public static final int reload02=0x7f040032;
        public static final int reload02_reach=0x7f040033;
        public static final int reload03=0x7f040034;
        public static final int reload03_reach=0x7f040035;
        public static final int reload_grenadelauncher=0x7f040036;
        public static final int rpk_fire01=0x7f040037;
        public static final int scarh_fire02=0x7f040038;
        public static final int screenshot01=0x7f040039;
        public static final int sg_552_fire01=0x7f04003a;
        public static final int shotgun_insert_shell_into_chamber01=0x7f04003b;
        public static final int shotgun_reach01=0x7f04003c;
        public static final int silencer_a_fire01=0x7f04003d;
        public static final int silencer_a_fire02=0x7f04003e;
        public static final int silencer_b_fire01=0x7f04003f;
        public static final int silencer_b_fire02=0x7f040040;
        public static final int silencer_c_fire01=0x7f040041;
        public static final int silencer_c_fire02=0x7f040042;
        public static final int silencer_e_fire01=0x7f040043;
        public static final int sks_fire01=0x7f040044;
        public static final int sks_fire02=0x7f040045;
        public static final int spas12_fire01=0x7f040046;
        public static final int striker_fire01=0x7f040047;
        public static final int surfaces01=0x7f040048;
        public static final int surfaces02=0x7f040049;
        public static final int sv98_fire01=0x7f04004a;
        public static final int tar21_fire01=0x7f04004b;
        public static final int trigger01=0x7f04004c;
        public static final int ump45_fire01=0x7f04004d;
        public static final int uzi_fire05=0x7f04004e;
    }
    public static final class string {
        public static final int app_id=0x7f050009;
        public static final int app_name=0x7f050001;
        public static final int button_negative=0x7f050003;
        public static final int button_positive=0x7f050002;
        public static final int dialog_quit=0x7f050004;
        public static final int dlg_title_payment_cancelled=0x7f050021;
        public static final int dlg_title_payment_error=0x7f05001f;
        public static final int dlg_title_payment_success=0x7f050023;
        public static final int dlg_title_samsungaccount_authentication=0x7f050019;
        public static final int erase_data=0x7f050005;
        public static final int erase_negative=0x7f050007;
        public static final int erase_positive=0x7f050006;
        public static final int hello=0x7f050000;
        public static final int in_app_purchase=0x7f050017;
        public static final int invalid_iap_package=0x7f050018;
        public static final int kilobytes_per_second=0x7f050014;
        public static final int msg_authentication_has_been_cancelled=0x7f05001a;
        public static final int msg_failed_to_initialize_iap=0x7f05001d;
        public static final int msg_iap_is_not_installed=0x7f050016;
        public static final int msg_iap_service_bind_failed=0x7f05001b;
        public static final int msg_iap_upgrade_is_requred=0x7f05001c;
        public static final int msg_invalid_purchase=0x7f050022;
        public static final int msg_payment_was_not_processed_successfully=0x7f050020;
        public static final int msg_success_initialize_iap=0x7f05001e;
        public static final int splash_screen=0x7f050008;
        public static final int text_button_cancel=0x7f050013;
        public static final int text_button_pause=0x7f050011;
        public static final int text_button_resume=0x7f050012;
        public static final int text_button_resume_cellular=0x7f05000f;
        public static final int text_button_wifi_settings=0x7f050010;
        public static final int text_expansion_exit=0x7f05000c;
        public static final int text_expansion_message=0x7f05000b;
        public static final int text_expansion_title=0x7f05000a;
        public static final int text_paused_cellular=0x7f05000d;
        public static final int text_paused_cellular_2=0x7f05000e;
        public static final int time_remaining=0x7f050015;
        public static final int waiting_ing=0x7f050024;
    }
}

package com.zalsalin.customer;

public final class R {
  public static final class color {
    public static final int black = 0x7f050041;

    public static final int purple_200 = 0x7f0501f0;

    public static final int purple_500 = 0x7f0501f1;

    public static final int purple_700 = 0x7f0501f2;

    public static final int teal_200 = 0x7f050238;

    public static final int teal_700 = 0x7f050239;

    public static final int white = 0x7f05029f;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_customer_1 = 0x7f07022f;

    public static final int bg_customer_2 = 0x7f070230;

    public static final int bg_customer_3 = 0x7f070231;

    public static final int bg_customer_4 = 0x7f070232;

    public static final int bg_customer_5 = 0x7f070233;

    public static final int bg_customer_blue = 0x7f070234;

    public static final int bg_customer_gray = 0x7f070235;

    public static final int bg_customer_gray2 = 0x7f070236;

    public static final int bg_helper_bord_1 = 0x7f07023a;

    public static final int bg_helper_bord_2 = 0x7f07023b;

    private drawable() {}
  }

  public static final class id {
    public static final int advise_adv = 0x7f080054;

    public static final int advise_app = 0x7f080055;

    public static final int button_1 = 0x7f0800a1;

    public static final int button_2 = 0x7f0800a2;

    public static final int custom_email = 0x7f0800ea;

    public static final int custom_phone = 0x7f0800eb;

    public static final int dialog_img = 0x7f0800fe;

    public static final int dialog_tips = 0x7f080100;

    public static final int edit_desc = 0x7f08011b;

    public static final int edit_desc_num = 0x7f08011c;

    public static final int edit_email = 0x7f08011d;

    public static final int edit_phonenum = 0x7f08011e;

    public static final int feedback_adv_txt1 = 0x7f080157;

    public static final int feedback_adv_txt2 = 0x7f080158;

    public static final int feedback_app_txt1 = 0x7f080159;

    public static final int feedback_app_txt2 = 0x7f08015a;

    public static final int is_adv = 0x7f080198;

    public static final int item_content = 0x7f0801ad;

    public static final int item_deal = 0x7f0801ae;

    public static final int item_time = 0x7f0801af;

    public static final int item_type = 0x7f0801b1;

    public static final int my_record_txt1 = 0x7f0804cb;

    public static final int my_record_txt2 = 0x7f0804cc;

    public static final int no_data = 0x7f0804db;

    public static final int recyclerView = 0x7f08051c;

    public static final int rest = 0x7f080523;

    public static final int reste = 0x7f080524;

    public static final int submit = 0x7f080588;

    public static final int tip_ali = 0x7f0805b8;

    public static final int tips = 0x7f0805b9;

    public static final int tips_wx = 0x7f0805ba;

    public static final int title = 0x7f0805bb;

    public static final int to_course = 0x7f0805bf;

    public static final int to_record_center = 0x7f0805c0;

    public static final int toolbar = 0x7f0805c2;

    public static final int toolbar_back = 0x7f0805c3;

    public static final int top_background = 0x7f0805c8;

    public static final int upload_pic = 0x7f08195a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_course_back = 0x7f0b0033;

    public static final int activity_customer_detail = 0x7f0b0034;

    public static final int activity_customer_service_center = 0x7f0b0035;

    public static final int activity_special_customer_service = 0x7f0b0043;

    public static final int dialog_advise_adv = 0x7f0b0061;

    public static final int dialog_advise_app = 0x7f0b0062;

    public static final int item_customer_center = 0x7f0b0086;

    private layout() {}
  }

  public static final class mipmap {
    public static final int zym_customer_1 = 0x7f0c0036;

    public static final int zym_customer_10 = 0x7f0c0037;

    public static final int zym_customer_11 = 0x7f0c0038;

    public static final int zym_customer_2 = 0x7f0c0039;

    public static final int zym_customer_3 = 0x7f0c003a;

    public static final int zym_customer_4 = 0x7f0c003b;

    public static final int zym_customer_5 = 0x7f0c003c;

    public static final int zym_customer_6 = 0x7f0c003d;

    public static final int zym_customer_7 = 0x7f0c003e;

    public static final int zym_customer_8 = 0x7f0c003f;

    public static final int zym_customer_9 = 0x7f0c0040;

    private mipmap() {}
  }

  public static final class style {
    public static final int Theme_LzyEasyView = 0x7f1001cc;

    private style() {}
  }
}

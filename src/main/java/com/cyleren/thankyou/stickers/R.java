package com.cyleren.thankyou.stickers;

public final class R {
  private R() {}

  public static final class color {
    public static int animatedStickerIndicator=0x7f05001d;
    public static int black=0x7f050022;
    public static int colorAccent=0x7f050035;
    public static int colorPrimary=0x7f050036;
    public static int ic_launcher_background=0x7f050072;
    public static int teal_200=0x7f050317;
    public static int teal_700=0x7f050318;
    public static int textColorPrimary=0x7f050319;
    public static int textColorSecondary=0x7f05031a;
    public static int white=0x7f05031d;
    private color() {}
  }

  public static final class dimen {
    public static int fading_edge_length=0x7f060092;
    public static int margin_from_tray_to_name=0x7f060224;
    public static int preview_side_margin=0x7f06031f;
    public static int sticker_pack_details_image_padding=0x7f060320;
    public static int sticker_pack_details_image_size=0x7f060321;
    public static int sticker_pack_list_item_preview_image_padding=0x7f060322;
    public static int sticker_pack_list_item_preview_image_size=0x7f060323;
    private dimen() {}
  }

  public static final class drawable {
    public static int animated_pack_indicator=0x7f07007b;
    public static int btn_green=0x7f070082;
    public static int btn_green_normal=0x7f070083;
    public static int btn_green_pressed=0x7f070084;
    public static int ic_ad=0x7f0700a3;
    public static int ic_add_circle_outline_24=0x7f0700a4;
    public static int ic_back=0x7f0700a6;
    public static int ic_feedback=0x7f0700af;
    public static int ic_launcher_background=0x7f0700b1;
    public static int ic_launcher_foreground=0x7f0700b2;
    public static int ic_more=0x7f0700b6;
    public static int ic_play_circle_outline_12=0x7f0700bb;
    public static int ic_rate=0x7f0700bc;
    public static int ic_settings=0x7f0700be;
    public static int ic_share=0x7f0700bf;
    public static int item_background=0x7f0700c1;
    public static int sticker_3rdparty_add=0x7f07010c;
    public static int sticker_3rdparty_added=0x7f07010d;
    public static int sticker_3rdparty_email=0x7f07010e;
    public static int sticker_3rdparty_info=0x7f07010f;
    public static int sticker_3rdparty_license=0x7f070110;
    public static int sticker_3rdparty_privacy=0x7f070111;
    public static int sticker_3rdparty_wa=0x7f070112;
    public static int sticker_3rdparty_web=0x7f070113;
    public static int sticker_error=0x7f070114;
    public static int sticker_pack_list_item_background=0x7f070115;
    public static int sticker_placeholder=0x7f070116;
    public static int sticker_preview_background=0x7f070117;
    private drawable() {}
  }

  public static final class id {
    public static int adViewSettings=0x7f080047;
    public static int adViewStickerDetails=0x7f080048;
    public static int adViewStickerList=0x7f080049;
    public static int add_button_on_list=0x7f08004b;
    public static int add_to_whatsapp_button=0x7f08004c;
    public static int already_added_text=0x7f080053;
    public static int appSetting=0x7f080059;
    public static int author=0x7f08005d;
    public static int divider=0x7f0800b0;
    public static int entry_activity_progress=0x7f0800c7;
    public static int error_message=0x7f0800c8;
    public static int loading_image=0x7f08010d;
    public static int pack_name=0x7f080173;
    public static int pack_size=0x7f080174;
    public static int relativeFeedback=0x7f08018a;
    public static int relativeMoreApps=0x7f08018b;
    public static int relativeRateUs=0x7f08018c;
    public static int relativeShare=0x7f08018d;
    public static int relativeViewAd=0x7f08018e;
    public static int settingsAppBar=0x7f0801ae;
    public static int sticker_details_expanded_sticker=0x7f0801d0;
    public static int sticker_list=0x7f0801d1;
    public static int sticker_pack_animation_indicator=0x7f0801d2;
    public static int sticker_pack_details_tap_to_preview=0x7f0801d3;
    public static int sticker_pack_filesize=0x7f0801d4;
    public static int sticker_pack_info=0x7f0801d5;
    public static int sticker_pack_list=0x7f0801d6;
    public static int sticker_pack_publisher=0x7f0801d7;
    public static int sticker_pack_title=0x7f0801d8;
    public static int sticker_packs_list_item_image_list=0x7f0801d9;
    public static int sticker_preview=0x7f0801da;
    public static int toolbarDetails=0x7f080203;
    public static int toolbarMain=0x7f080204;
    public static int tray_image=0x7f080212;
    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0b001c;
    public static int activity_settings=0x7f0b001d;
    public static int activity_sticker_pack_details=0x7f0b001e;
    public static int activity_sticker_pack_list=0x7f0b001f;
    public static int sticker_image_item=0x7f0b0072;
    public static int sticker_packs_list_image_item=0x7f0b0073;
    public static int sticker_packs_list_item=0x7f0b0074;
    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0d0000;
    public static int ic_launcher_foreground=0x7f0d0001;
    public static int ic_launcher_round=0x7f0d0002;
    private mipmap() {}
  }

  public static final class raw {
    public static int loading=0x7f0f0000;
    private raw() {}
  }

  public static final class string {
    public static int add_button_content_description=0x7f10001b;
    public static int add_pack_fail_prompt_update_play_link=0x7f10001c;
    public static int add_pack_fail_prompt_update_whatsapp=0x7f10001d;
    public static int add_to_whatsapp=0x7f10001e;
    public static int admob_app_id=0x7f10001f;
    public static int admob_banner_id=0x7f100020;
    public static int admob_interstitial_id=0x7f100021;
    public static int app_name=0x7f100023;
    public static int cannot_find_play_store=0x7f100032;
    public static int details_pack_already_added=0x7f10004a;
    public static int dev_name=0x7f10004b;
    public static int error_message=0x7f10004e;
    public static int feedback=0x7f100055;
    public static int feedback_email=0x7f100056;
    public static int moreApps=0x7f100080;
    public static int moreAppsLink=0x7f100081;
    public static int rateUs=0x7f1000d3;
    public static int share=0x7f1000df;
    public static int share_message=0x7f1000e0;
    public static int sticker_pack_animation_indicator=0x7f1000e4;
    public static int sticker_pack_details_tap_to_preview=0x7f1000e5;
    public static int support_email=0x7f1000e6;
    public static int title_activity_sticker_pack_info=0x7f1000e7;
    public static int tray_image_content_description=0x7f1000e8;
    public static int viewAd=0x7f1000e9;
    private string() {}
  }

  public static final class style {
    public static int StickerPreviewButtonText=0x7f110193;
    public static int Theme_ThankyouStickers=0x7f110276;
    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f130000;
    public static int data_extraction_rules=0x7f130001;
    private xml() {}
  }
}

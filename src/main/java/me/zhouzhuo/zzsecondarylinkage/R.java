package me.zhouzhuo.zzsecondarylinkage;

public final class R {


    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int footer_root_layout = 0x7f08018f,
                list_item_load_more_pb = 0x7f080258,
                list_item_load_more_tv = 0x7f080259,
                custom_no_data_view = 0x7f08011b,
                refresh_layout = 0x7f080343,
                right_lv = 0x7f08034c,
                left_lv = 0x7f08024f;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f10001e,
                load_more = 0x7f100066,
                loading = 0x7f100067,
                no_need_load = 0x7f10009f;
    }

    public static final class layout {
        private layout() {
        }

        public static final int footer_load_more = 0x7f0b00bb,
                zz_secondary_linkage = 0x7f0b01a4;
    }
}

package com.amazon.android.apay.commonlibrary;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int user_context_msg_color = 0x7f050303;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int loading_text_size = 0x7f0600c4;
        public static int texts_padding = 0x7f060273;
    }

    public static final class id {
        private id() {
        }

        public static int loading_spinner = 0x7f08013f;
        public static int loading_text = 0x7f080140;
    }

    public static final class layout {
        private layout() {
        }

        public static int browsing_activity = 0x7f0b0023;
    }

    public static final class string {
        private string() {
        }

        public static int ApaySDKBrowsingRole = 0x7f0f0001;
        public static int ApaySDKPaymentMetadataRole = 0x7f0f0002;
        public static int canceling_your_amazon_pay_transaction = 0x7f0f0038;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme_Translucent = 0x7f10000b;
    }
}

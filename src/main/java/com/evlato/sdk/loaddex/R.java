package com.evlato.sdk.loaddex;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int webview_real_close = 2131558407;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int LawWebView = 2131296259;
        public static final int LawWebView_PhoneBangHeight = 2131296260;
        public static final int WebViewClose = 2131296264;
        public static final int WebViewLoading = 2131296265;
        public static final int noNetWorkTipLy = 2131297486;
        public static final int refreshBtn = 2131297503;

        private id() {
        }
    }

    public static final class layout {
        public static final int real_why_webiew = 2131493235;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689627;
        public static final int jk_error_html = 2131689709;

        private string() {
        }
    }
}

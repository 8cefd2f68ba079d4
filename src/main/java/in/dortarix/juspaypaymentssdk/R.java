package in.dortarix.juspaypaymentssdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static int juspaypaymentssdk_build_version = 2131689659;
        public static int juspaypaymentssdk_version = 2131689660;

        private string() {
        }
    }
}

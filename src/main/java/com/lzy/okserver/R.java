package com.lzy.okserver;

public final class R {

    private R() {
    }
    
    public static final class string {
        public static final int download_again = 2131624114;
        public static final int file_not_found = 2131624157;
        public static final int net_exception = 2131624578;
        public static final int read_exception = 2131624674;
        public static final int server_data_error = 2131624712;
        public static final int unknown_reason = 2131624792;

        private string() {
        }
    }
}

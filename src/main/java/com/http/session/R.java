package com.http.session;

public final class R {
    /**
     * Convenience class. Should not be instantiated
     */
    private R() {
    }
}

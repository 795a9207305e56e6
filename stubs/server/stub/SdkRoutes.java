/*
 * Stub server paths of the outside-SDK stand-ins: a small binary file (/sdk/sample.bin, 40 000
 * bytes, byte i = i % 251) for the download manager (com.lzy.okserver) to fetch from any host.
 */
package stub;

final class SdkRoutes {

    static final int SAMPLE_SIZE = 40000;

    private SdkRoutes() {
    }

    static void register() {
        StubServer.route("/sdk/sample.bin", req -> {
            byte[] data = new byte[SAMPLE_SIZE];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (i % 251);
            }
            return data;
        });
    }
}

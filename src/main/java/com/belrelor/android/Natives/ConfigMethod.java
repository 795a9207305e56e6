/*
 * Gathers static device and text helpers for the native layer. It finds the first non-loopback
 * IPv4 address and reads a MAC address from it or from eth0, formats MAC bytes as colon-separated
 * hex and packs the last three octets into an int. It also decodes server bytes by a flag and the
 * locale, copies bitmap pixels into a byte array, counts CPU cores from sysfs, and splits or
 * measures strings. Several methods read or write ConfigInfo statics, so ConfigInfo.mContext must
 * be set before non-UTF-8 server text is decoded. Failures mostly end in an empty string, null, 0
 * or 1 instead of an exception.
 */
package com.belrelor.android.Natives;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.File;
import java.io.FileFilter;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class ConfigMethod {

    /**
     * Looks up this app's own package; returns the empty string, not null, if the lookup throws.
     */
    public static String getVersionName1(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Stores the outcome of the interface scan in ConfigInfo.m_ConfigisGetIpOK so other code can
     * read the flag without scanning again.
     */
    public static boolean getBoolLocalIpAddress() {
        String localipaddress = getLocalIpAddress();
        if (localipaddress != null) {
            ConfigInfo.m_ConfigisGetIpOK = true;
            return true;
        }
        ConfigInfo.m_ConfigisGetIpOK = false;
        return false;
    }

    /*
     * 根据服务器字节编码获取相应的字符
     */
    public static String getStringFromeServerString(byte[] source, int iStart, int iEnd) throws UnsupportedEncodingException {
        // The third argument is taken by String as a byte count, so bytes iStart to iStart+iEnd-1
        // are decoded; e.g. iStart 4, iEnd 10 decodes bytes 4..13. Without mbServerUtf8 the locale
        // country picks the charset: TW gives Big5, any other country GBK.
        if (ConfigInfo.mbServerUtf8) {
            return new String(source, iStart, iEnd, "UTF-8");
        } else {
            String Country = ConfigInfo.mContext.getResources().getConfiguration().locale.getCountry();
            if ("TW".equals(Country)) {
                return new String(source, iStart, iEnd, "Big5");
            } else {
                return new String(source, iStart, iEnd, "GBK");
            }
        }
    }

    /*
     * 根据ip获取mac
     */
    public static String getLocalMacAddressFromIp() {
        // Maps the address from getLocalIpAddress to its interface and formats its hardware
        // address with byte2hex; any exception is printed and "" returned.
        String mac_s = "";
        try {
            byte[] mac;
            InetAddress address = InetAddress.getByName(getLocalIpAddress());
            NetworkInterface ne = NetworkInterface.getByInetAddress(address);
            mac = ne.getHardwareAddress();
            mac_s = byte2hex(mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac_s;
    }

    /**
     * Masking with 0xFF turns negative bytes into 0..255 before formatting, e.g. {0x0A, (byte)
     * 0xFF} gives "0a:ff"; an empty array gives "".
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length);
        String tmp = "";
        int length = b.length;
        for (int n = 0; n < length; n++) {
            // 每个字节做与运算,保留十六进制位 转换位十六进制
            tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() == 1) {
                sb.append("0");
                sb.append(tmp);
            } else {
                sb.append(tmp);
            }
            // 每个字节之间用：隔开
            if (n < length - 1) {
                sb.append(":");
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Sizes the array at 4 bytes per pixel, so width and height must match a bitmap that stores 4
     * bytes per pixel; e.g. 2x3 gives 24 bytes. If the copy throws, the array is still returned.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm, int width, int height) {
        byte[] tempbit = new byte[width * height * 4];
        ByteBuffer buf = ByteBuffer.wrap(tempbit);
        try {
            bm.copyPixelsToBuffer(buf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf.array();
    }

    /*
     * mac地址转换为int
     */
    public static int LocalMacAddressToInt(String LocalMacAddress) {
        // Reads the last three octets as one hex number, e.g. "00:11:22:aa:bb:cc" gives 0xaabbcc =
        // 11189196. Null or a count other than six fields gives 0; non-hex fields make parseInt
        // throw NumberFormatException.
        if (LocalMacAddress == null)
            return 0;
        String[] temp = LocalMacAddress.split(":");
        if (temp.length != 6)
            return 0;
        else {
            String _Value = temp[3] + temp[4] + temp[5];
            return Integer.parseInt(_Value, 16);
        }
    }

    /*
     * 获取本机IPv4地址
     */
    public static String getLocalIpAddress() {
        // Returns the first IPv4, non-loopback address in the order interfaces are listed, so IPv6
        // addresses are passed over; null if none exists or the scan throws SocketException.
        try {
            final List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (int i = 0; i < list.size(); i++) {
                List<InetAddress> allAddrOfNetInterface = Collections.list(list.get(i).getInetAddresses());
                // Remove the loopback adress "127.0.0.1"
                for (int j = 0; j < allAddrOfNetInterface.size(); j++) {
                    InetAddress address = allAddrOfNetInterface.get(j);
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (final SocketException e) {
        }
        return null;
    }

    /**
     * Counts only names of cpu plus exactly one digit, so entries like cpufreq are left out. If
     * the directory can't be listed, listFiles gives null, the exception is caught and 1 is
     * returned.
     */
    public static int getNumCores() {
        // Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by a single digit
                // number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());

            // Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
            // Print exception
            e.printStackTrace();
            // Default to return 1 core
            return 1;
        }
    }

    /**
     * Counts characters below 0x80 as one and all others as two, e.g. "ab中" gives 4; null gives 0.
     */
    public static int getStrlength(String str) {
        if (str == null) {
            return 0;
        }
        char[] strary = str.toCharArray();
        int len = 0;
        for (int i = 0; i < strary.length; i++) {
            len++;
            if (!isLetter(strary[i])) {
                len++;
            }
        }
        return len;
    }

    /**
     * char is unsigned, so the quotient is 0 exactly for values 0 to 127.
     */
    public static boolean isLetter(char c) {
        int k = 0x80;
        return (int) c / k == 0 ? true : false;
    }

    /**
     * Returns the pieces between separators in order and drops an empty last piece, e.g. "a,b,"
     * with "," gives {"a","b"}; null Data gives null.
     */
    public static String[] getNode(String Data, String ch) {
        if (Data == null)
            return null;
        int j, lastj;
        Vector TokenList = new Vector();
        int L = ch.length();
        lastj = 0;
        j = 0;
        while ((Data.indexOf(ch, lastj)) >= 0) {
            j = Data.indexOf(ch, lastj);
            TokenList.addElement(Data.substring(lastj, j));
            lastj = j + L;
        }
        if (lastj < Data.length())
            TokenList.addElement(Data.substring(lastj));
        String SD[] = new String[TokenList.size()];
        for (int i = 0; i < TokenList.size(); i++) {
            SD[i] = (String) TokenList.elementAt(i);
        }
        return SD;
    }

    /**
     * Only the interface displayed as exactly "eth0" is used; null if there is none or the scan
     * throws SocketException.
     */
    public static String getLocalEthernetMacAddress() {
        String macAddress = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                if (displayName == null || !displayName.equals("eth0")) {
                    continue;
                }
                byte[] addr = networkInterface.getHardwareAddress();
                macAddress = convertToMac(addr);
                if ((macAddress != null) && (macAddress.startsWith("0:"))) {
                    macAddress = "0" + macAddress;
                }
                return macAddress;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    /**
     * Gives the same two-digit, colon-joined form as byte2hex by branching on sign; a negative
     * byte b becomes 256+b, e.g. -16 gives 240, "f0".
     */
    private static String convertToMac(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            if ((mac[i] >= 0) && (mac[i] < 16)) {
                sb.append("0" + Integer.toHexString(mac[i]));
            } else if (mac[i] >= 16) {
                sb.append(Integer.toHexString(mac[i]));
            } else {
                sb.append(Integer.toHexString(256 + mac[i]));
            }
            if (i != mac.length - 1) {
                sb.append(":");
            }

        }
        return sb.toString();
    }

    /**
     * Falls back to localMacAddr when there is no connection info or it reports no MAC.
     */
    private static String getWifiMacAddr(Context context, String localMacAddr) {
        String macAddr = null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        if (wi != null) {
            macAddr = wi.getMacAddress();
        }
        if (macAddr == null) {
            macAddr = localMacAddr;
        }
        return macAddr;
    }

}

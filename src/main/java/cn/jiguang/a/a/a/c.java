/*
 * Decides whether a Wi-Fi network check should start and, if so, calls start() on a new h.
 * a(Context) runs a chain of gates: a single-run state flag, a non-null context, a prefix test on
 * a_2.c, a stored boolean setting, d.f, a WifiManager and a_2.b. On each rejection it resets the
 * flag to idle. It keys the network by BSSID or SSID and asks the singleton a whether that key is
 * due. The static helpers format IPv4 addresses and run an external command.
 */
package cn.jiguang.a.a.a;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.jiguang.e.a_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class c
{
  private static final String[] z;
  /**
   * Run state shared by a(Context) and c(int); the static block starts it at 2.
   */
  private static AtomicInteger a_4;

  // XOR-decodes the string table.
  static
  {
    // Each pass stores one entry, with slot moving from 0 to 17; the pass that fills slot 17 also
    // creates a_4, so the flag exists before any method runs.
    String[] decoded = new String[18];
    String encoded = "";
    int step = -1;
    int slot = 0;
    outer: while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos;
      int decoding;
      if (length <= 1)
      {
        pos = 0;
        decoding = 1;
      }
      else
      {
        pos = 0;
        decoding = 0;
      }
      while (true)
      {
        if (decoding != 0)
        {
          int keyIndex = pos;
          while (true)
          {
            char ch = chars[pos];
            int key;
            switch (keyIndex % 5)
            {
              case 0:
                key = 58;
                break;
              case 1:
                key = 52;
                break;
              case 2:
                key = 8;
                break;
              case 3:
                key = 18;
                break;
              default:
                key = 65;
                break;
            }
            chars[pos] = (char) (ch ^ key);
            keyIndex++;
            if (length != 0)
            {
              break;
            }
            pos = length;
          }
          pos = keyIndex;
          decoding = 0;
          continue;
        }
        if (length <= pos)
        {
          String value = new String(chars).intern();
          switch (step)
          {
            case 0:
              decoded[slot] = value;
              encoded = "";
              step = 1;
              slot = 2;
              break;
            case 1:
              decoded[slot] = value;
              encoded = "";
              step = 2;
              slot = 3;
              break;
            case 2:
              decoded[slot] = value;
              encoded = "";
              step = 3;
              slot = 4;
              break;
            case 3:
              decoded[slot] = value;
              encoded = "";
              step = 4;
              slot = 5;
              break;
            case 4:
              decoded[slot] = value;
              encoded = "";
              step = 5;
              slot = 6;
              break;
            case 5:
              decoded[slot] = value;
              encoded = "";
              step = 6;
              slot = 7;
              break;
            case 6:
              decoded[slot] = value;
              encoded = "";
              step = 7;
              slot = 8;
              break;
            case 7:
              decoded[slot] = value;
              encoded = "";
              step = 8;
              slot = 9;
              break;
            case 8:
              decoded[slot] = value;
              encoded = "";
              step = 9;
              slot = 10;
              break;
            case 9:
              decoded[slot] = value;
              encoded = "";
              step = 10;
              slot = 11;
              break;
            case 10:
              decoded[slot] = value;
              encoded = "";
              step = 11;
              slot = 12;
              break;
            case 11:
              decoded[slot] = value;
              encoded = "";
              step = 12;
              slot = 13;
              break;
            case 12:
              decoded[slot] = value;
              slot = 14;
              encoded = "";
              step = 13;
              break;
            case 13:
              decoded[slot] = value;
              slot = 15;
              encoded = "";
              step = 14;
              break;
            case 14:
              decoded[slot] = value;
              slot = 16;
              encoded = "";
              step = 15;
              break;
            case 15:
              decoded[slot] = value;
              slot = 17;
              encoded = "";
              step = 16;
              break;
            case 16:
              decoded[slot] = value;
              z = decoded;
              a_4 = new AtomicInteger(2);
              break outer;
            default:
              decoded[slot] = value;
              encoded = "";
              step = 0;
              slot = 1;
              break;
          }
          break;
        }
        decoding = 1;
      }
    }
  }

  // Formats an IPv4 address packed into an int, lowest byte first.
  static String access$5200(int address)
  {
    // Example: 0x0101A8C0 gives 192.168.1.1. Each shift is masked with 0xff, so sign bits from >>
    // on a negative int do not leak in.
    return new StringBuffer().append(address & 0xff).append('.').append(address >> 8 & 0xff).append('.')
        .append(address >> 16 & 0xff).append('.').append(address >> 24 & 0xff).toString();
  }

  // Formats the first four bytes as a dotted IPv4 address.
  static String access$5300(byte[] bytes)
  {
    // Needs at least four bytes or it throws ArrayIndexOutOfBoundsException; & 0xff turns a signed
    // byte such as -64 into 192.
    return new StringBuffer().append(bytes[0] & 0xff).append('.').append(bytes[1] & 0xff).append('.')
        .append(bytes[2] & 0xff).append('.').append(bytes[3] & 0xff).toString();
  }

  public static void a(Context context)
  {
    // Only one check runs at a time: 2 is idle, 1 is running.
    if (a_4.get() != 2)
    {
      cn.jiguang.c.d.c(z[1], z[14]);
      return;
    }
    // Set before the gates; every rejecting branch below puts it back to 2 so the next call can
    // run again.
    c(1);
    if (context == null)
    {
      cn.jiguang.c.d.c(z[1], z[5]);
      c(2);
      return;
    }
    // The value from a_2.c is upper-cased before comparing it with the prefix z[8].
    if (!a_2.c(context).toUpperCase().startsWith(z[8]))
    {
      cn.jiguang.c.d.c(z[1], z[17]);
      c(2);
      return;
    }
    // The stored setting defaults to false, so the check is skipped until it has been set to true.
    if (!cn.jiguang.b.a.d.b(context, z[6], Boolean.valueOf(false)).booleanValue())
    {
      cn.jiguang.c.d.c(z[1], z[7]);
      c(2);
      return;
    }
    if (!cn.jiguang.b.a.d.f(context))
    {
      cn.jiguang.c.d.c(z[1], z[16]);
      c(2);
      return;
    }
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(z[3]);
    if (wifiManager == null)
    {
      cn.jiguang.c.d.c(z[1], z[13]);
      c(2);
      return;
    }
    // When a_2.b fails, this is logged at a different level and the flag is reset.
    if (a_2.b(context, z[2]))
    {
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      String bssid = "";
      String ssid = "";
      if (wifiInfo != null)
      {
        ssid = cn.jiguang.e.j.c(wifiInfo.getSSID());
        // getBSSID may return null; the isEmpty test below turns that into an empty string.
        bssid = wifiInfo.getBSSID();
        cn.jiguang.c.d.e(z[1], z[12] + ssid);
        cn.jiguang.c.d.e(z[1], z[11] + bssid);
      }
      if (TextUtils.isEmpty(bssid))
      {
        bssid = "";
      }
      if (TextUtils.isEmpty(ssid))
      {
        ssid = "";
      }
      // The BSSID identifies the network; the SSID is the fallback.
      String key;
      // If both are empty, the key is empty, and a.b(Context, String) treats an empty key as due.
      if (TextUtils.isEmpty(bssid))
      {
        key = ssid;
      }
      else
      {
        key = bssid;
      }
      // Only reads the stored stamp; this method never writes one.
      boolean expired = a.a().b(context, key);
      a.a();
      // Milliseconds to whole seconds for the log; for example, 600000 becomes 600.
      int intervalSeconds = (int) (a.a(context) / 1000L);
      if (!expired)
      {
        cn.jiguang.c.d.e(z[1], z[4] + intervalSeconds + z[10]);
        c(2);
        return;
      }
      cn.jiguang.c.d.e(z[1], z[9] + intervalSeconds + z[10]);
      // On this path the flag is still 1 when the method returns; nothing in this method resets
      // it.
      new h(wifiManager, key, bssid, ssid, context, 300, 2, (byte) 0).start();
      return;
    }
    cn.jiguang.c.d.g(z[1], z[15]);
    c(2);
  }

  static byte[] access$5400(long value)
  {
    return new byte[]{};
  }

  // Runs the command and waits for it to finish; null on empty input or failure to start.
  static Process b(String command)
  {
    boolean empty = TextUtils.isEmpty(command);
    Process process = null;
    if (empty)
    {
      return null;
    }
    try
    {
      // Runtime.exec splits the string on whitespace, so quoted arguments are not grouped.
      process = Runtime.getRuntime().exec(command);
      try
      {
        // If waiting is interrupted, the exception is ignored and the process is returned while it
        // may still be running.
        process.waitFor();
      }
      catch (InterruptedException e)
      {
      }
    }
    catch (IOException e)
    {
      // On a start failure, process is still null, so null is returned.
      cn.jiguang.c.d.i(z[1], z[0] + e.toString());
    }
    return process;
  }

  static void access$5500(int state)
  {
    // The argument is not used; the flag always goes back to 2.
    c(2);
  }

  static void c(int state)
  {
    // The previous value from getAndSet is discarded, so this acts as a plain atomic write.
    a_4.getAndSet(state);
  }
}

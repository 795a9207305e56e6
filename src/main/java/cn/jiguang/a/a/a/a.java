/*
 * Keeps a persisted map from hashed keys to the last time each was recorded, and answers whether a
 * key is due again. The singleton loads the map from a file in the app cache directory on its
 * first call with a non-null context. a(Context, String) stamps a key and rewrites the file, and
 * b(Context, String) compares the stamp against the interval from a(Context). Keys are hashed with
 * a_2.a before use, so callers pass raw values.
 */
package cn.jiguang.a.a.a;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.e.a_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public final class a
{
  /**
   * Filled once by the static block with nine entries; the methods index into it for the cache
   * file name and log text.
   */
  private static final String[] z;
  private static a b;
  private static final Object c;
  /**
   * Hashed key to last-recorded time in milliseconds; created by b(Context) before any read or
   * write.
   */
  private HashMap<String, Long> a_4 = null;
  /**
   * Stays null until a non-null context is seen; while null, writes are skipped and the map lives
   * only in memory.
   */
  private File d_3 = null;

  // XOR-decodes the string table.
  static
  {
    // Each completed pass stores one entry, with slot moving from 0 up to 8; the pass that fills
    // slot 8 also sets b to null and creates the lock c.
    String[] decoded = new String[9];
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
                key = 30;
                break;
              case 1:
                key = 25;
                break;
              case 2:
                key = 57;
                break;
              case 3:
                key = 42;
                break;
              default:
                key = 64;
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
              continue outer;
            case 1:
              decoded[slot] = value;
              encoded = "";
              step = 2;
              slot = 3;
              continue outer;
            case 2:
              decoded[slot] = value;
              encoded = "";
              step = 3;
              slot = 4;
              continue outer;
            case 3:
              decoded[slot] = value;
              encoded = "";
              step = 4;
              slot = 5;
              continue outer;
            case 4:
              decoded[slot] = value;
              encoded = "";
              step = 5;
              slot = 6;
              continue outer;
            case 5:
              decoded[slot] = value;
              encoded = "";
              step = 6;
              slot = 7;
              continue outer;
            case 6:
              decoded[slot] = value;
              slot = 8;
              encoded = "";
              step = 7;
              continue outer;
            case 7:
              decoded[slot] = value;
              z = decoded;
              b = null;
              c = new Object();
              break outer;
            default:
              decoded[slot] = value;
              encoded = "";
              step = 0;
              slot = 1;
              continue outer;
          }
        }
        decoding = 1;
      }
    }
  }

  private a() {}

  /**
   * Interval in milliseconds; c divides it by 1000 for logging, and b(Context, String) compares it
   * with a time difference.
   */
  public static long a(Context context)
  {
    return cn.jiguang.a.b.a.c(context);
  }

  public static a a()
  {
    if (b == null)
    {
      synchronized (c)
      {
        b = new a();
      }
    }
    return b;
  }

  // Loads the timestamp map from the cache file on first use.
  private void b(Context context)
  {
    if (a_4 == null)
    {
      a_4 = new HashMap<>();
    }
    if (d_3 == null && context != null)
    {
      // The file handle is fixed after the first non-null context, so a failed read below is not
      // retried and the map stays as it was.
      d_3 = new File(context.getCacheDir(), z[2]);
      try
      {
        if (d_3 != null && a_4 != null)
        {
          if (d_3.exists())
          {
            FileInputStream fileStream = new FileInputStream(d_3);
            ObjectInputStream objectStream = new ObjectInputStream(fileStream);
            // Replaces the empty map wholesale with whatever a(Context, String) last wrote.
            a_4 = (HashMap) objectStream.readObject();
            objectStream.close();
          }
          return;
        }
      }
      catch (Exception e)
      {
        cn.jiguang.c.d.i(z[1], z[0] + e.toString());
      }
    }
  }

  // Records the current time for the hashed key and writes the map back to the cache file.
  public final void a(Context context, String value)
  {
    b(context);
    if (TextUtils.isEmpty(value))
    {
      return;
    }
    String key = a_2.a(value);
    // A repeated value overwrites its earlier time, so only the latest stamp per key is kept.
    a_4.put(key, System.currentTimeMillis());
    try
    {
      if (d_3 != null && a_4 != null)
      {
        // The whole map is rewritten each time, truncating the previous file contents.
        FileOutputStream fileStream = new FileOutputStream(d_3);
        ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
        objectStream.writeObject(a_4);
        objectStream.flush();
        objectStream.close();
        return;
      }
    }
    catch (Exception e)
    {
      cn.jiguang.c.d.i(z[1], z[3] + e.toString());
    }
  }

  // True when the key has no stored time or its stored time is older than the configured interval.
  public final boolean b(Context context, String value)
  {
    b(context);
    if (TextUtils.isEmpty(value))
    {
      return true;
    }
    String key = a_2.a(value);
    Long stored = a_4.get(key);
    if (stored == null)
    {
      cn.jiguang.c.d.c(z[1], z[8] + key + z[4]);
      return true;
    }
    long now = System.currentTimeMillis();
    long storedTime = stored;
    long interval = cn.jiguang.a.b.a.c(context);
    cn.jiguang.c.d.c(z[1], z[8] + key + z[5] + now + z[7] + storedTime + z[6] + interval);
    // An interval of 0 makes every stored key report false. Example: now 1,000,000, stored 300,000
    // and interval 600,000 give a gap of 700,000, which exceeds the interval, so true. Math.abs
    // also counts a stored time in the future as a gap.
    return interval != 0L && Math.abs(now - storedTime) > interval;
  }
}

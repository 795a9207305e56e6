/*
 * Android service that sets up the push core when created and hands each start command's action
 * and extras on to a dispatcher. onCreate and onStartCommand both check JCoreInterface.init first
 * and do nothing more when it returns false. On success onCreate builds the binder that onBind
 * returns, records the creating thread and registers the service with the object returned by
 * e.a(). The onDestroy method calls c() on that same object. Every message these methods pass
 * along is taken from the static table strings, which is filled once when the class is loaded.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.b.b;
import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.c.d;
import cn.jiguang.e.a_2;
import cn.jiguang.e.m;
import cn.jiguang.e.n;

public class PushService extends Service {

    private long creatorThreadId;
    /**
     * Stays null until onCreate gets a true result from JCoreInterface.init, so onBind returns
     * null when init failed or has not yet run.
     */
    private cn.jiguang.android.b binder = null;

    /**
     * Holds 16 entries, indices 0 to 15, written once by the static block below; entry 1 is the
     * first argument of every d call in this class.
     */
    private static final String[] strings;

    @Override
    public IBinder onBind(Intent intent) {
        d.c(strings[1], strings[15]);
        b.a(this);
        return this.binder;
    }

    @Override
    public void onCreate() {
        d.e(strings[1], strings[0]);
        d.a(strings[1], strings[5] + Thread.currentThread().getId());
        m recorder = new m();
        // A false result skips all setup below, including super.onCreate, and leaves binder null.
        if (!JCoreInterface.init(this, false)) {
            d.h(strings[1], strings[3]);
        } else {
            b.a(this);
            // Taken after init succeeds, so it is set only when the rest of the setup also runs.
            this.creatorThreadId = Thread.currentThread().getId();
            binder = new cn.jiguang.e.a.a();
            a_2.l(this.getApplicationContext());
            // The same e.a() object receives this once as a Context and once as the service;
            // onDestroy later calls c() on it.
            e.a().a((Context) this);
            e.a().a(this);
            try {
                // An OutOfMemoryError from this call is caught, so creation still reaches the
                // steps that follow.
                n.a(this.getApplicationContext(), 0L);
            } catch (OutOfMemoryError error) {
                d.g(strings[1], strings[4]);
            }

            recorder.a(strings[1], strings[2]);
            super.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d.c(strings[1], strings[6] + Process.myPid());
        e manager = e.a();
        getApplicationContext();
        manager.c();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        d.d(strings[1],
                strings[8] + intent + strings[13]
                        + cn.jiguang.b.a_2.c_3 + strings[12]
                        + g.a_4.get());
        b.a(this);
        // Init is checked again on every start, because the system can deliver a start command to
        // a service whose setup in onCreate failed.
        if (!JCoreInterface.init(this, false)) {
            d.h(strings[1], strings[11]);
        } else {
            try {
                String action = null;
                Bundle extras = null;
                // START_STICKY lets the system restart the service after it is killed and deliver
                // a null intent, so the intent must be checked before it is read.
                if (intent != null) {
                    try {
                        action = intent.getAction();
                        extras = intent.getExtras();
                    } catch (Throwable readError) {
                        d.i(strings[1], strings[9] + readError);
                    }
                }

                if (extras != null) {
                    d.a(strings[1], strings[10] + extras.toString());
                }

                // Both values are needed: an action without extras, or extras without an action,
                // is not dispatched.
                if (action != null && extras != null) {
                    cn.jiguang.b.d.m.a().a(this, action, extras);
                }
            } catch (Throwable error) {
                // Catches failures from the dispatcher as well, so the method always reaches the
                // sticky return.
                d.h(strings[1], strings[7] + error.getMessage());
            }
        }

        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        d.i(strings[1], strings[14]);
        return super.onUnbind(intent);
    }

    // Decodes the XOR-masked string table used by this service.
    static {
        // Sixteen slots, matching the highest index, 15, that the step chain writes.
        String[] decoded = new String[16];
        String encoded = "";
        // Starting at -1 sends the first finished string to the default branch, which writes index
        // 0 and moves to step 0.
        int step = -1;
        int index = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position;
            boolean decoding;
            // Strings of zero or one char start in decoding mode; longer ones first pass through
            // the length check and then switch decoding on.
            if (length <= 1) {
                position = 0;
                decoding = true;
            } else {
                position = 0;
                decoding = false;
            }
            while (true) {
                if (decoding) {
                    int counter = position;
                    while (true) {
                        char current = chars[position];
                        int key;
                        // The key for each char is chosen by its position modulo 5, so the five
                        // keys repeat every five chars; position 7, for example, uses the case 2
                        // key.
                        switch (counter % 5) {
                            case 0:
                                key = 27;
                                break;
                            case 1:
                                key = 19;
                                break;
                            case 2:
                                key = 43;
                                break;
                            case 3:
                                key = 32;
                                break;
                            default:
                                key = 55;
                                break;
                        }
                        chars[position] = (char) (current ^ key);
                        counter++;
                        // For any non-empty string exactly one char is processed per pass; the
                        // outer loop then advances position by one and comes back.
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = counter;
                    decoding = false;
                    continue;
                }
                // Once every char has been processed, the string is interned and stored in the
                // slot for the current step.
                if (length <= position) {
                    String value = new String(chars).intern();
                    // Each case stores the value and sets the next step and index: step -1 fills
                    // slot 0, step 0 fills slot 1, and so on up to step 14, which fills slot 15.
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            step = 1;
                            index = 2;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            step = 2;
                            index = 3;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            step = 3;
                            index = 4;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            step = 4;
                            index = 5;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            step = 5;
                            index = 6;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            step = 6;
                            index = 7;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            step = 7;
                            index = 8;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            step = 8;
                            index = 9;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            step = 9;
                            index = 10;
                            continue outer;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            step = 10;
                            index = 11;
                            continue outer;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            step = 11;
                            index = 12;
                            continue outer;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            step = 12;
                            index = 13;
                            continue outer;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            step = 13;
                            index = 14;
                            continue outer;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            step = 14;
                            continue outer;
                        case 14:
                            decoded[index] = value;
                            // The array is published only after the last slot is filled, so
                            // strings is never seen partly built.
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            step = 0;
                            index = 1;
                            continue outer;
                    }
                }
                // Reached while chars remain, so the next pass processes the char at position.
                decoding = true;
            }
        }
    }
}

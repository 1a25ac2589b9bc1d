/*
 * Singleton dispatcher that takes an action string and an optional Bundle and routes it either to
 * a PushService start or to the core manager. a() lazily creates the single instance under the
 * lock c, and a(Context) records the application context once and decides whether the process is
 * the main package process. Both public entry points log the request and then either queue an n
 * task on the executor from cn.jiguang.b.f.d.a() or, in b, start the service directly when
 * cn.jiguang.b.b.b.c() holds. z holds the log and key strings used throughout and is filled once
 * in the static initializer.
 */
package cn.jiguang.b.d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.e.a_2;
import cn.jiguang.service.Protocol;
import cn.jpush.android.service.PushService;

public final class m {

    /**
     * Sole instance; volatile so the double-checked creation in a() publishes a fully built object
     * to other threads.
     */
    private volatile static m d_2;

    /**
     * String table read by every log call and bundle-key lookup in this class; z[0] is the tag
     * passed to every log call.
     */
    static final String[] z;

    /**
     * Lock for singleton creation, assigned in the static initializer after z.
     */
    private static final Object c;

    /**
     * Application context, set by a(Context) on its first run and set again by the first public
     * method if still null.
     */
    Context b_3;
    /**
     * Once-only guard for a(Context); it is set only after the other fields have been filled.
     */
    private boolean a;
    /**
     * True when the process name from cn.jiguang.b.b.b.b equals the package name, and false when
     * either name is null or they differ.
     */
    boolean f;
    /**
     * Result of a_2.t at first initialization; when false, cn.jiguang.b.b.b.a is reset to 0.
     */
    private boolean e_3;

    /**
     * Double-checked locking: the unlocked read avoids synchronizing once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static m a() {
        if (d_2 == null) {
            synchronized (c) {
                if (d_2 == null) {
                    d_2 = new m();
                }
            }
        }
        return d_2;
    }

    /**
     * Does its work only on the first call; later calls, even with a different Context, change
     * nothing.
     */
    private void a(Context context) {
        if (!a) {
            b_3 = context.getApplicationContext();
            e_3 = a_2.t(context);
            if (!e_3) {
                cn.jiguang.b.b.b.a = 0;
            }
            String processName = cn.jiguang.b.b.b.b(b_3);
            String packageName = b_3.getPackageName();
            // Both names must be non-null before they are compared; a null process name leaves f
            // false.
            if (processName != null && packageName != null && b_3.getPackageName().equals(processName)) {
                f = true;
            } else {
                f = false;
            }
            a = true;
        }
    }

    /**
     * Logs the action and bundle, with z[5] logged when the bundle is null, ensures
     * initialization, then queues an n task with mode 1 rather than doing the work on the calling
     * thread.
     */
    public final void a(Context context, final String action, final Bundle bundle) {
        cn.jiguang.c.d.c(z[0], z[22] + action + z[4] + (bundle == null ?
                z[5] : bundle.toString()));
        a(context);
        // a(Context) skips its body once the guard is set, so this fills the context if it is
        // still null.
        if (b_3 == null) {
            b_3 = context.getApplicationContext();
        }
        cn.jiguang.b.f.d.a().a(new n(this, context, action, bundle, 1));
    }

    public final void b(final Context context, final String action, final Bundle bundle) {
        cn.jiguang.c.d.c(z[0], z[6] + action + z[4] + (bundle == null ? z[5] : bundle.toString()));
        // Stops right after logging unless JCoreInterface.init(context, false) reports success.
        boolean initCore = JCoreInterface.init(context, false);
        if (!initCore) {
            cn.jiguang.c.d.g(z[0], z[7]);
            return;
        }
        a(context);
        if (context == null) {
            cn.jiguang.c.d.g(z[0], z[3]);
        } else if (!cn.jiguang.b.b.b.c()) {
            cn.jiguang.b.f.d.a().a(new n(this, context, action, bundle, 0));
        } else {
            c(context, action, bundle);
        }
    }

    // Handles an action with its bundle through the core manager.
    static void access$3800(m dispatcher, String action, Bundle bundle) {
        cn.jiguang.c.d.c(z[0], z[13] + action + z[4] + bundle);
        // The core manager receives the stored application context before any action is handled.
        cn.jiguang.b.b.e.a().a(dispatcher.b_3);
        // For action z[11], the manager's f() runs only while the value held in
        // cn.jiguang.b.b.g.a_4 is 0.
        if (action.equals(z[11])) {
            if (cn.jiguang.b.b.g.a_4.get() == 0L) {
                cn.jiguang.b.b.e.a().f();
            }
        } else if (action.equals(z[8])) {
            if (cn.jiguang.b.b.g.a_4.get() == 0L) {
                cn.jiguang.b.b.e.a().f();
            } else {
                byte[] data = cn.jiguang.b.e.a.a.b.a(bundle.getByteArray(z[19]), 1);
                int code = bundle.getInt(z[21]);
                Protocol.SendData(cn.jiguang.b.b.g.a_4.get(), data, code);
            }
        } else if (z[16].equals(action)) {
            cn.jiguang.b.b.e.a().b(bundle);
        } else if (z[15].equals(action)) {
            cn.jiguang.b.b.e.a().a(bundle);
        } else if (action.equals(z[17])) {
            String extra = bundle.getString(z[10]);
            b.a();
            b.a(dispatcher.b_3, extra, cn.jiguang.b.b.g.a_4.get(), bundle, cn.jiguang.b.b.e.a().b());
        } else if (action.equals(z[12])) {
            String extra = bundle.getString(z[10]);
            cn.jiguang.b.b.e.a().a(extra, bundle, cn.jiguang.b.a.d.g());
        } else if (action.equals(z[9])) {
            String extra = bundle.getString(z[10]);
            cn.jiguang.b.b.e core = cn.jiguang.b.b.e.a();
            cn.jiguang.b.a.d.g();
            core.a(extra, bundle);
        } else if (action.equals(z[14])) {
            byte[] data = bundle.getByteArray(z[19]);
            int code = bundle.getInt(z[20]);
            String extra = bundle.getString(z[10]);
            cn.jiguang.b.b.e.a();
            cn.jiguang.b.b.e.a(data, extra, code);
        } else {
            // Unknown actions are only logged together with z[18]; nothing is thrown.
            cn.jiguang.c.d.g(z[0], z[18] + action);
        }
    }

    /**
     * Static bridge that ignores the instance and forwards to c.
     */
    static boolean access$4000(m dispatcher, Context context, String action, Bundle bundle) {
        return c(context, action, bundle);
    }

    /**
     * Starts PushService through an explicit Intent that carries the action and the bundle extras;
     * returns true on success and false when starting throws.
     */
    static boolean c(Context context, String action, Bundle bundle) {
        boolean inited = true;
        try {
            Intent service = new Intent(context, PushService.class);
            service.setAction(action);

            // A null bundle is skipped rather than passed to putExtras.
            if (null != bundle)
                service.putExtras(bundle);
            context.startService(service);
        } catch (SecurityException e) {
            cn.jiguang.c.d.h(z[0], z[2] + e.getMessage());
            inited = false;
        } catch (Throwable e) {
            cn.jiguang.c.d.h(z[0], z[1] + e.getMessage());
            inited = false;
        }
        return inited;
    }

    // Decodes the obfuscated string table, then creates the lock.
    static {
        // Twenty-three slots filled in order: the default branch of step, which starts at -1,
        // writes slot 0; each step k from 0 to 20 writes slot k+1 and moves on; step 21 writes
        // slot 22 and leaves the loop.
        String[] strings = new String[23];
        int index = 0;
        String encoded = "";
        int step = -1;

        label:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int phase;
            if (length <= 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    int keyIndex = position;
                    char[] buffer = chars;
                    while (true) {
                        char current = buffer[position];
                        int key;
                        // Each character is XORed with one of five keys picked by its position
                        // modulo 5, so position 5 reuses the key of position 0.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 7;
                                break;
                            case 1:
                                key = 33;
                                break;
                            case 2:
                                key = 26;
                                break;
                            case 3:
                                key = 110;
                                break;
                            default:
                                key = 58;
                                break;
                        }
                        buffer[position] = (char) (key ^ current);
                        position = keyIndex + 1;
                        // For a non-empty string one character is handled per pass, after which
                        // the outer check decides whether any character remains.
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = position;
                        position = length;
                    }
                    phase = 1;
                    continue;
                }
                // Once position reaches the length, the decoded text is interned and stored in the
                // slot for the current step.
                if (length <= position) {
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            strings[index] = decoded;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue label;
                        case 1:
                            strings[index] = decoded;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue label;
                        case 2:
                            strings[index] = decoded;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue label;
                        case 3:
                            strings[index] = decoded;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue label;
                        case 4:
                            strings[index] = decoded;
                            index = 6;
                            encoded = "";
                            step = 5;
                            continue label;
                        case 5:
                            strings[index] = decoded;
                            index = 7;
                            encoded = "";
                            step = 6;
                            continue label;
                        case 6:
                            strings[index] = decoded;
                            index = 8;
                            encoded = "";
                            step = 7;
                            continue label;
                        case 7:
                            strings[index] = decoded;
                            index = 9;
                            encoded = "";
                            step = 8;
                            continue label;
                        case 8:
                            strings[index] = decoded;
                            index = 10;
                            encoded = "";
                            step = 9;
                            continue label;
                        case 9:
                            strings[index] = decoded;
                            index = 11;
                            encoded = "";
                            step = 10;
                            continue label;
                        case 10:
                            strings[index] = decoded;
                            index = 12;
                            encoded = "";
                            step = 11;
                            continue label;
                        case 11:
                            strings[index] = decoded;
                            index = 13;
                            encoded = "";
                            step = 12;
                            continue label;
                        case 12:
                            strings[index] = decoded;
                            index = 14;
                            encoded = "";
                            step = 13;
                            continue label;
                        case 13:
                            strings[index] = decoded;
                            index = 15;
                            encoded = "";
                            step = 14;
                            continue label;
                        case 14:
                            strings[index] = decoded;
                            index = 16;
                            encoded = "";
                            step = 15;
                            continue label;
                        case 15:
                            strings[index] = decoded;
                            index = 17;
                            encoded = "";
                            step = 16;
                            continue label;
                        case 16:
                            strings[index] = decoded;
                            index = 18;
                            encoded = "";
                            step = 17;
                            continue label;
                        case 17:
                            strings[index] = decoded;
                            index = 19;
                            encoded = "";
                            step = 18;
                            continue label;
                        case 18:
                            strings[index] = decoded;
                            index = 20;
                            encoded = "";
                            step = 19;
                            continue label;
                        case 19:
                            strings[index] = decoded;
                            index = 21;
                            encoded = "";
                            step = 20;
                            continue label;
                        case 20:
                            strings[index] = decoded;
                            index = 22;
                            encoded = "";
                            step = 21;
                            continue label;
                        case 21:
                            strings[index] = decoded;
                            break label;
                        default:
                            strings[index] = decoded;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue label;
                    }
                }
                phase = 0;
            }
        }
        // z is published only after all slots are filled, and the lock c is assigned after it.
        z = strings;
        c = new Object();
    }


}

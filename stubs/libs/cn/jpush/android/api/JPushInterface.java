// Stand-in for JPush's JPushInterface: no push service is reached; the alias calls only keep the alias in memory
// (the static fields below) where a test can read it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The alias last set, or null after deleteAlias (and before any call). */
    public static volatile String alias;
    /** The sequence number of the last alias call. */
    public static volatile int lastSequence;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        lastSequence = sequence;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        lastSequence = sequence;
    }
}

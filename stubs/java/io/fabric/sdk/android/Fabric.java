package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Fabric kit loader: the kits it is given are kept in memory, nothing is sent.
 */
public class Fabric {

    private static final List<Object> kits = new ArrayList<>();

    public static void with(Context context, Object... kits) {
        Fabric.kits.addAll(Arrays.asList(kits));
    }
}

/*
 * Resolves the app's storage root, on external storage when DeviceUtil reports an SD card and
 * otherwise in the internal files directory. initDirectoryPath creates the root plus app/ and
 * image/ subfolders, and every path getter goes through getRootPath, which reruns that setup
 * whenever the stored root no longer exists.
 */
package com.raldeto.cps.util;

import com.gznb.common.commonutils.FileUtil;

import java.io.File;

public class Configuration {
    
    private static final String TAG = Configuration.class.getSimpleName();

    /**
     * Holds the current root; it is overwritten by initDirectoryPath, which getRootPath triggers
     * on first use if this path is missing.
     */
    private static String ROOT_PATH = "file:///sdcard/cps/";

    public static void initDirectoryPath() {
        if (DeviceUtil.hasSDCard()) {
            ROOT_PATH = getExternalROOTPath();
        } else {
            ROOT_PATH = getInternalROOTPath();
        }
        File file = new File(ROOT_PATH);
        // The short-circuit order means an existing root skips mkdirs; subfolders are made only
        // when the root exists, was just created, or DeviceUtil reports space at the path.
        if (file.exists() || file.mkdirs() || DeviceUtil.isPathHasSpace(ROOT_PATH)) {
            // Passing false for ownerOnly grants read, write and execute to every user, not just
            // the app.
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
            File file1 = new File(ROOT_PATH + "app/");
            if (!file1.exists())
                file1.mkdir();


            file1 = new File(ROOT_PATH + "image/");
            if (!file1.exists())
                file1.mkdir();
        }
    }

    public static String getRootPath() {
        // Checked on each call, so a deleted root is rebuilt and ROOT_PATH may switch between
        // external and internal storage.
        if (!FileUtil.fileIsExists(ROOT_PATH))
            initDirectoryPath();
        return ROOT_PATH;
    }

    public static String getUserImageDirectoryPath() {
        return getRootPath() + "image/";
    }

    public static String getInstallDirectoryPath() {
        return getRootPath() + "app/";
    }

    public static String getExternalROOTPath() {
        return DeviceUtil.getExternalStorage() + "cps/";
    }

    public static String getInternalROOTPath() {
        return DeviceUtil.getInternalFilesDir();
    }
}

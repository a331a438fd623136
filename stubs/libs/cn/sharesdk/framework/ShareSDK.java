// Stand-in for ShareSDK's ShareSDK: hands out the platform to share to. No share service is reached; the last share
// is kept here where a test can read it.
package cn.sharesdk.framework;

public class ShareSDK {
    /** The platform and params of the last Platform.share call (null until the first). */
    public static volatile Platform lastPlatform;
    public static volatile Platform.ShareParams lastShareParams;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}

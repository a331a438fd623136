// Stand-in for ShareSDK's Platform: one share target. share() records the params in ShareSDK.lastPlatform /
// ShareSDK.lastShareParams and reports success to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public int shareType;
        public String title;
        public String text;
        public String imageUrl;
        public String url;
        public String titleUrl;
        public String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        ShareSDK.lastPlatform = this;
        ShareSDK.lastShareParams = params;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener only ever gets onComplete, with an empty result map, because
                    // the stub never contacts a platform; in ShareSDK a failed or cancelled share
                    // reaches onError or onCancel instead.
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}

// Stand-in for the Facebook SDK (sign-in and sharing), a sign-in service the app does not rebuild.
// The SDK is never initialised here: no Facebook login or share is offered, and the callers take
// their "not available" paths.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public final String quote;
    public final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        quote = builder.quote;
        contentUrl = builder.contentUrl;
    }

    public static final class Builder {
        private String quote;
        private Uri contentUrl;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}

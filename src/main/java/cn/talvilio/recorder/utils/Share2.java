/*
 * Shares one file Uri through the system chooser. The Builder gathers the activity, content type,
 * Uri, chooser title and an optional request code. build hands them to Share2, and shareBySystem
 * turns them into an ACTION_SEND intent.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * System share of one file, built with {@link Builder}; the content type is a
 * {@link ShareContentType}.
 */
public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    /**
     * Opens the system chooser with ACTION_SEND; with a request code the result comes back to
     * the activity's onActivityResult.
     */
    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(builder.contentType);
        send.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
        // Lets the app picked in the chooser read a content Uri that it has no permission for
        // otherwise.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, builder.title);
        // -1 is the Builder's default and means no result is wanted.
        if (builder.requestCode != -1) {
            builder.activity.startActivityForResult(chooser, builder.requestCode);
        } else {
            builder.activity.startActivity(chooser);
        }
    }

    public static class Builder {
        private final Activity activity;
        /**
         * The type used when setContentType is never called.
         */
        private String contentType = ShareContentType.FILE;
        private Uri shareFileUri;
        private String title;
        /**
         * Any other value set through setOnActivityResult makes the share start for a result.
         */
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}

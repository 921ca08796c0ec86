/* Stand-in for ShareSDK's one-key share GUI: a sharing service is not rebuilt here. It keeps the members
 * the app calls and hands what was set to Android's own share chooser. */
package com.galnero.sharedsdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
    private String title;
    private String text;
    /**
     * Set by both setTitleUrl and setUrl, so whichever of the two is called last is what show()
     * shares.
     */
    private String url;
    private String imagePath;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.url = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Builds an ACTION_SEND intent. A set image path makes it an image share with the file as its
     * stream; otherwise it is plain text. A set title becomes the subject.
     */
    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            intent.setType("text/plain");
        }
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // Joins text and url with a space when both are set, so "Hi" and "U" give "Hi U". Either
        // one alone is used as is, and when neither is set EXTRA_TEXT is left out.
        String body = text == null ? url : url == null ? text : text + " " + url;
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        // The title doubles as the chooser heading, with the fixed 分享 used when none was set.
        context.startActivity(Intent.createChooser(intent, title == null ? "分享" : title));
    }
}

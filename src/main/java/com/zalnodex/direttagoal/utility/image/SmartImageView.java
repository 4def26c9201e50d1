/*
 * Both entry points go through Picasso's shared instance. setImageUrl starts an asynchronous load
 * bound to this view. setImage shows a drawable at once.
 */
package com.zalnodex.direttagoal.utility.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * ImageView that loads its picture from a URL with Picasso.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the image at url; null clears the view.
     */
    public void setImageUrl(String url) {
        // Picasso ties the request to this view, so a later call replaces an earlier request still
        // in flight.
        Picasso.get().load(url).into(this);
    }

    /**
     * Shows the drawable (null clears the view) and drops any load still running.
     */
    public void setImage(Drawable drawable) {
        // Cancelling first stops a slower URL load from arriving afterwards and covering the
        // drawable set here.
        Picasso.get().cancelRequest(this);
        setImageDrawable(drawable);
    }
}

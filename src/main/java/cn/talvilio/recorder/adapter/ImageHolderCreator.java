/*
 * Builds each page view of a banner: an ImageView stretched to fill its bounds, loaded by Glide
 * from the item object the banner passes in. Tapping the page shows its index in a long toast.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.to.aboomy.banner.HolderCreator;

public class ImageHolderCreator implements HolderCreator {
    @Override
    public View createView(Context context, final int index, Object o) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner's item object is passed straight to Glide's load, so it must be a kind of
        // source Glide accepts.
        Glide.with(img).load(o).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, index + "", Toast.LENGTH_LONG).show();
            }
        });
        return img;
    }
}

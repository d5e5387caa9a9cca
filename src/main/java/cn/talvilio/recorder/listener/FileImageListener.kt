/*
 * Loads images for the file picker with Glide. Each file goes into the given ImageView, and the
 * launcher icon shows while it loads and if it fails.
 */
package cn.talvilio.recorder.listener

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.talvilio.recorder.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.zp.z_file.listener.ZFileImageListener
import java.io.File

class FileImageListener : ZFileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        val builder: RequestBuilder<Drawable> = Glide.with(imageView.context).load(file)
        // The launcher icon is both the placeholder and the error image, so a failed load looks
        // the same as one still pending.
        builder.apply(RequestOptions().apply {
            placeholder(R.mipmap.ic_launcher)
            error(R.mipmap.ic_launcher)
        }).into(imageView)
    }
}

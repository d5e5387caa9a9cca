// Stand-in for ZFileManager's com.zp.z_file.listener.ZFileImageListener (not served): how the picker would load a
// file's thumbnail.
package com.zp.z_file.listener

import android.widget.ImageView
import java.io.File

abstract class ZFileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}

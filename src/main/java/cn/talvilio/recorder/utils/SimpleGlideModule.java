/*
 * Configures Glide with a 100 MB disk cache created by InternalCacheDiskCacheFactory, which keeps
 * its files under the app's internal cache directory.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class SimpleGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String diskCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/glideCache";
        // 100 * 1024 * 1024 is 104,857,600 bytes. The second setDiskCache call below replaces the
        // first and passes diskCachePath as the cache directory name.
        long size = 100 * 1024 * 1024;//100M
        //设置磁盘缓存大小，保存在内部空间--data/data/包名/cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, size));

        //以该路径为缓存目录名设置磁盘缓存和大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCachePath, size));
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

}

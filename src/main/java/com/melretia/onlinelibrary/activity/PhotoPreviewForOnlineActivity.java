/*
 * Opens a black ViewPager over the photo list passed through the intent, starting at the given
 * index; PhotoPagerAdapter renders each page.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pager over the chat's photos, opened at index; a tap on a photo closes it.
 */
public class PhotoPreviewForOnlineActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, ArrayList<PhotoEntity> photos, int index) {
        Intent intent = new Intent(activity, PhotoPreviewForOnlineActivity.class);
        // PhotoEntity is Serializable, so the whole list travels in the intent as one serializable
        // extra.
        intent.putExtra("photos", photos);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<PhotoEntity> photos = (ArrayList<PhotoEntity>) getIntent().getSerializableExtra("photos");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        // A missing list becomes an empty one, so the adapter never receives null.
        pager.setAdapter(new PhotoPagerAdapter(this, photos == null ? new ArrayList<>() : photos));
        // The index defaults to 0, and setCurrentItem clamps an out-of-range index to the list
        // bounds.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}

/*
 * Reads the app-specific pictures folder once, in onCreate, and shows every file in it in a grid.
 * An anonymous adapter decodes each image only when its cell is requested. Because the array is
 * taken at creation, images saved afterwards appear only in a newly created screen.
 */
package com.selletia.group.tehreekelabaik.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.selletia.group.tehreekelabaik.R;

import java.io.File;

/**
 * Saved work: a grid of the images that WorkActivity wrote to the app's pictures folder.
 */
public class MyGallery extends Activity {
    private File[] files;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the activity_frames layout, which must contain R.id.gridView.
        setContentView(R.layout.activity_frames);
        // listFiles gives null when the folder does not exist yet.
        files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            files = new File[0];
        }
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return files.length;
            }

            public Object getItem(int position) {
                return files[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = getLayoutInflater().inflate(R.layout.poetry_gridview_adapter, null);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes one pixel in four along each side, so a 400x400 file
                // becomes a 100x100 bitmap that takes a sixteenth of the memory.
                options.inSampleSize = 4;
                ImageView imageView = v.findViewById(R.id.image);
                imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath(), options));
                return v;
            }
        });
    }
}

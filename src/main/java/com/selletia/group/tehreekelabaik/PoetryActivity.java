/*
 * Shows every image in Constant.imageGallery in a grid built from the activity_frames layout. Each
 * image is decoded from resources and fitted within half the screen width and height by
 * Constant.createScaledBitmap. Tapping a cell stores its position in Constant.my, sets an OK
 * result with the position as text, and opens WorkActivity. Bitmaps come from cacheImage, which
 * keeps them in imageCache by position and tells the adapter to refresh after each new decode.
 */
package com.selletia.group.tehreekelabaik;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.selletia.group.tehreekelabaik.constant.Constant;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class PoetryActivity extends FragmentActivity {
    private AdView adview;
    String res="";
    GridView gridView;
    private int screenWidth,screenHeight;
    public ImageAdapter galleryAdapter;
    private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
    private HashMap<Integer, Bitmap> imageCache = new HashMap<Integer, Bitmap>();

    private int LIBRARY_PIC_REQUEST = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        gridView = findViewById(R.id.gridView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Bounds for each fitted bitmap; for example, a 1080x1920 display gives 540x960.
        screenWidth = displayMetrics.widthPixels / 2;
        screenHeight =displayMetrics.heightPixels /2;

        Bundle exBundle = getIntent().getExtras();
        if (exBundle != null) {
            exBundle.getInt("Index");
        }





        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The position goes into the static field and, as text, into the result extra; for
                // example, position 2 is sent as "2".
                Constant.my=position;
                returnIntent.putExtra("result", position + "");
                setResult(RESULT_OK, returnIntent);

                startActivity(new Intent(PoetryActivity.this,WorkActivity.class));

            }
        });
        // galleryAdapter must be assigned before the grid draws, because cacheImage calls
        // notifyDataSetChanged on it whenever it decodes a new image.
        galleryAdapter = new ImageAdapter(this, screenWidth,screenHeight);
        gridView.setAdapter(galleryAdapter);



    }
    public class ImageAdapter extends BaseAdapter {
        public Context context;
        private int width;
        private int height;
        private LayoutInflater layoutInflater;

        public ImageAdapter(Context c) {
            context = c;
        }
        public ImageAdapter(Context c, int width,int height) {
            context = c;
            this.width = width;
            this.height= height;
        }
        public int getCount() {
            return Constant.imageGallery.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new poetry_gridview_adapter view on every call and fills its image view with
         * the cached or freshly decoded bitmap for this position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflater.inflate(R.layout.poetry_gridview_adapter, null);
            ImageView imageView = v.findViewById(R.id.image);

            imageView.setImageBitmap(cacheImage(position));

            return v;
        }

    }

    /**
     * Decodes each position once and keeps it in imageCache. On OutOfMemoryError every cached
     * bitmap is dropped and the value assigned before the error is returned, null if decoding
     * failed.
     */
    private Bitmap cacheImage(Integer position) {
        Bitmap captureBitmap = null;
        try {
            if (imageCache.containsKey(position)) {
                captureBitmap = imageCache.get(position);
            } else {
                captureBitmap = BitmapFactory.decodeResource(getResources(), Constant.imageGallery[position],null);
                captureBitmap = Constant.createScaledBitmap(captureBitmap, ScalingUtilities.ScalingLogic.FIT, screenWidth,screenHeight);
                imageCache.put(position, captureBitmap);
                // After a new decode the grid is told to refresh, so repeated getView calls for
                // this position are served from imageCache instead of decoding again.
                galleryAdapter.notifyDataSetChanged();
            }
        } catch (OutOfMemoryError e) {
            imageCache.clear();
        }
        return captureBitmap;
    }

}

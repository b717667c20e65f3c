/*
 * Shows every image listed in Constant.imageGallery as a grid whose cells are a third of the
 * screen width tall. When a cell is tapped, it records the cell's index in the static Constant.my,
 * sets an OK result carrying the index as text, and opens WorkActivity. The adapter asks the
 * enclosing activity's cacheImage for each bitmap. cacheImage decodes a resource once, shrinks it
 * to a quarter of each side and keeps it in a per-activity map keyed by position.
 */
package com.selletia.group.tehreekelabaik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selletia.group.tehreekelabaik.constant.Constant;

import java.util.HashMap;

public class FramesActivity extends Activity {
    /**
     * A third of the screen width in pixels, used as the height of every cell and its image.
     */
    private int columnWidth;
    private GridView gridView;
    private ImageAdapter galleryAdapter;
    /**
     * Scaled bitmaps keyed by grid position. Only cacheImage reads and fills this map, and it
     * lives as long as the activity.
     */
    private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen and no title are set before setContentView, because requestWindowFeature
        // must be called before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_frames);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // On a display 1080 pixels wide this gives 360, so each cell is 360 pixels tall.
        columnWidth = displayMetrics.widthPixels / 3;

        Bundle exBundle = getIntent().getExtras();
        if (exBundle != null) {
            exBundle.getInt("Index");
        }

        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The position is stored in the shared static field and also in the result extra
                // as text; for example, position 4 becomes "4".
                Constant.my=position;
                returnIntent.putExtra("result", position + "");
                // The result only reaches a caller that started this activity for a result, but
                // WorkActivity is opened either way.
                setResult(RESULT_OK, returnIntent);

                startActivity(new Intent(FramesActivity.this, WorkActivity.class));
            }
        });
        galleryAdapter = new ImageAdapter(this, columnWidth);
        gridView.setAdapter(galleryAdapter);
    }
    /**
     * Item count follows Constant.imageGallery, while getItem and getItemId return null and 0, so
     * everything here is driven by position alone.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        private int width;
        private LayoutInflater layoutInflater;

        public ImageAdapter(Context c) {
            context = c;
        }
        public ImageAdapter(Context c, int width) {
            context = c;
            this.width = width;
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
         * Each call inflates a fresh galleryadapter layout and adds a new ImageView that fills the
         * width and is width pixels tall. The cell's own grid params use the same height so the
         * row matches the image.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflater.inflate(R.layout.galleryadapter, null);
            RelativeLayout layout = v.findViewById(R.id.galleryLayout);
            ImageView imageView = new ImageView(context);
            layout.addView(imageView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, width));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, width));
            imageView.setImageBitmap(cacheImage(position));
            return v;
        }

    }

    /**
     * Returns the cached bitmap for the position, or decodes Constant.imageGallery[position] and
     * scales it to a quarter per side before caching it; for example, 800x1200 becomes 200x300.
     */
    private Bitmap cacheImage(Integer position) {
        Bitmap captureBitmap = null;
        try {
            if (cache.containsKey(position)) {
                captureBitmap = cache.get(position);
            } else {
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inPurgeable = true;
                captureBitmap = BitmapFactory.decodeResource(getResources(), Constant.imageGallery[position],null);
                captureBitmap = Bitmap.createScaledBitmap(captureBitmap, captureBitmap.getWidth()/4, captureBitmap.getHeight()/4, true);
                cache.put(position, captureBitmap);
            }
        } catch (OutOfMemoryError e) {
            // Dropping every cached bitmap frees memory for later cells. This call then returns
            // whatever was assigned before the error: null, or the unscaled decode.
            cache.clear();
        }
        return captureBitmap;
    }
}

/*
 * Lets the user photograph something with the device camera, lay the chosen frame over it and save
 * the pair as a PNG. onCreate wires three buttons to onClick, and the camera's reply arrives in
 * onActivityResult, which fills the photo view. onResume reloads the frame from the static
 * Constant.my each time the screen returns to the front. save renders workLayout, the parent of
 * both image views, so the file holds exactly what is stacked on screen.
 */
package com.selletia.group.tehreekelabaik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.selletia.group.tehreekelabaik.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera editor: the chosen frame, Constant.imageGallery[Constant.my], over a photo from the
 * camera, saved together as one image in the app's pictures folder.
 */
public class WorkActivity extends Activity implements View.OnClickListener {

    /**
     * Any value works as long as onActivityResult compares against the same one, because that
     * comparison is how the camera's reply is told apart from other results.
     */
    private static final int CAMERA_REQUEST = 304;
    private FrameLayout workLayout;
    private ImageView photo,frame;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since Android refuses window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_work);
        workLayout=findViewById(R.id.workLayout);
        photo=findViewById(R.id.photo);
        frame=findViewById(R.id.frame);
        findViewById(R.id.cameraBtn).setOnClickListener(this);
        findViewById(R.id.framesBtn).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FramesActivity brings this editor back to the front with a new Constant.my.
        frame.setImageResource(Constant.imageGallery[Constant.my]);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.cameraBtn:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                break;
            case R.id.framesBtn:
                startActivity(new Intent(this, FramesActivity.class));
                break;
            case R.id.saveBtn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // No output file was given to the camera, so its reply carries only a small thumbnail
            // bitmap in the "data" extra.
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * Draws the photo and its frame as the screen shows them into one new PNG file.
     */
    private void save() {
        Bitmap bitmap = Bitmap.createBitmap(workLayout.getWidth(), workLayout.getHeight(), Bitmap.Config.ARGB_8888);
        workLayout.draw(new Canvas(bitmap));
        // A millisecond timestamp names each file, so every save adds a new image instead of
        // replacing the last one.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

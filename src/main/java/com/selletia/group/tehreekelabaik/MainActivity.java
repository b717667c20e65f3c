/*
 * Home screen with three text buttons drawn in a font from assets. One opens PoetryActivity, one
 * opens MyGallery, and the start button opens WorkActivity once the device has a camera and both
 * camera and external storage permissions are granted. When a permission is missing, it asks for
 * both. onRequestPermissionsResult then opens WorkActivity only if every result is a grant, and
 * otherwise toasts which permissions were denied. StartApp ads are set up in onCreate with a
 * splash screen and an interstitial preference, and the ad object is told of the activity's
 * resume, pause and back-press events.
 */
package com.selletia.group.tehreekelabaik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selletia.group.tehreekelabaik.gallery.MyGallery;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends Activity implements View.OnClickListener {


    private TextView startBtn,frameButton,myWork;
    /**
     * Request code for the combined camera and storage request. onRequestPermissionsResult treats
     * this code and REQUEST_CODE_STORAGE_PERMS the same way.
     */
    private static final int REQUEST_CODE_CAMERA_PERMS = 302;
    private static final int REQUEST_CODE_STORAGE_PERMS = 303;
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Title removal must happen before setContentView, and the splash is set up before the
        // layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.DEEP_BLUE)
                        .setLogo(R.mipmap.ic_launcher)
                        .setAppName("Tlp Photo Maker")
        );
        setContentView(R.layout.activity_main);
        // Sets the spacing of automatic interstitials to three activities.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setActivitiesBetweenAds(3));
        // robo.ttf must be present in assets, because createFromAsset throws when the font file
        // cannot be found.
        Typeface customFontTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "robo.ttf");
        startBtn=findViewById(R.id.startBtn);
        frameButton=findViewById(R.id.frameButton);
        startBtn.setTypeface(customFontTypeface);
        myWork=findViewById(R.id.myWork);
        myWork.setTypeface(customFontTypeface);
        frameButton.setTypeface(customFontTypeface);
        frameButton.setOnClickListener(this);
        startBtn.setOnClickListener(this);
        myWork.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.startBtn:
                PackageManager pm = getPackageManager();
                // A device without a camera only gets a toast and never reaches the permission
                // check.
                if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA))
                {
                    if (!hasPermissions())
                    {
                        requestNecessaryPermissions();
                    }
                    else
                    {
                        startActivity(new Intent(MainActivity.this,WorkActivity.class));
                    }
                }else{
                    Toast.makeText(this,"Your Device doesn't have Camera",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frameButton:
                startActivity(new Intent(this,PoetryActivity.class));
                break;
            case R.id.myWork:
                startActivity(new Intent(MainActivity.this, MyGallery.class));
                break;
        }


    }


    /**
     * Checks camera first, then storage, and stops at the first one not granted, so true means
     * both are granted.
     */
    @SuppressLint("WrongConstant")
    private boolean hasPermissions(){
        boolean value =  true;
        for(String perms : new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}){
            if(checkCallingOrSelfPermission(perms) !=
                    PackageManager.PERMISSION_GRANTED) {
                value = false;
                break;
            }
        }
        return value;
    }

    private void requestNecessaryPermissions(){
        String[] permissions = new String[]{
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Runtime permission requests exist only from API 23, so on older versions nothing is
        // requested here.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestPermissions(permissions, REQUEST_CODE_CAMERA_PERMS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the dialog was cancelled, so it counts as denied.
        boolean allowed = grantResults.length > 0;
        // For both known codes every result is ANDed into allowed; for example, {GRANTED, DENIED}
        // gives false. Any other code leaves allowed as just whether results were non-empty.
        switch (requestCode){
            case REQUEST_CODE_CAMERA_PERMS:

                for (int res : grantResults){
                    allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
                }

                break;
            case REQUEST_CODE_STORAGE_PERMS:

                for (int res : grantResults){
                    allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
                }

                break;
            default:
                break;
        }

        if (allowed){
            startActivity(new Intent(MainActivity.this, WorkActivity.class));
        }else{
            // shouldShowRequestPermissionRationale returns false after a "don't ask again" denial,
            // so that permission gets no toast.
            if (!allowed  && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show();
                } if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Resume and pause are passed on to the ad object after the activity's own handling.
     */
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    /**
     * The ad object sees the back press before super runs, which may finish the activity.
     */
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

}

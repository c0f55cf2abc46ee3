package app.AlviTia.gpslocations;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;

public class StartScreen extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    public static List<String> perm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);

        //INTERSITIAL ADS
        mInterstitialAd = new InterstitialAd(this);
        MobileAds.initialize(this, getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        perm = Arrays.asList(getResources().getStringArray(R.array.permissions));


        Button button = (Button) findViewById(R.id.BuSaveSetting);
        button.setOnClickListener(new View.OnClickListener() {
            @TargetApi(23)
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    if (Build.VERSION.SDK_INT >= 23)
                        requestPermissions(INITIAL_PERMS, 123);
                    else {
                        Intent i = new Intent(StartScreen.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }

                }
                // after the ad is dismissed, continue with the permission request
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (Build.VERSION.SDK_INT >= 23)
                            requestPermissions(INITIAL_PERMS, 123);
                        else {
                            Intent i = new Intent(StartScreen.this, MainActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                });
            }
        });


    }
    private static final String[] INITIAL_PERMS={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.SEND_SMS,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS



    };
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        boolean ispermissions = true;
        switch(requestCode){
            case 123:

                for(int p=0;p<INITIAL_PERMS.length;p++){
                    if (!checkPermission(perm.get(p))){
                        ispermissions = false;
                    }
                }
                if (ispermissions) {
                    Intent i = new Intent(StartScreen.this, MainActivity.class);
                    startActivity(i);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Test", Toast.LENGTH_LONG).show();

                }
                break;
        }

    }
    private boolean checkPermission(String permission){
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }
}

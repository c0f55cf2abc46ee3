package app.AlviTia.gpslocations.phonefinder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.AlviTia.gpslocations.MainActivity;
import app.AlviTia.gpslocations.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Settings extends AppCompatActivity {
    Button Submit,edit;
    EditText sec;
    TextView sectext;
String chk1;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Submit = (Button) findViewById(R.id.submit);
        sec = (EditText) findViewById(R.id.security);
        edit = (Button) findViewById(R.id.edit);
        sectext = (TextView) findViewById(R.id.sectext);

        mAdView = (AdView) findViewById(R.id.adView6);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        MobileAds.initialize(this, getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Details", Context.MODE_PRIVATE);
        chk1 = prefs.getString("Security","0");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sec.setVisibility(View.VISIBLE);
                Submit.setVisibility(View.VISIBLE);
                sec.setText(chk1);
                sectext.setVisibility(View.GONE);
                edit.setVisibility(View.INVISIBLE);
            }
        });
        if(chk1 != "0"){
            sectext.setText("Your Code: "+chk1);
            sectext.setVisibility(View.VISIBLE);
            sec.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            Submit.setVisibility(View.INVISIBLE);
        }
        else {
            edit.setVisibility(View.INVISIBLE);
            sectext.setVisibility(View.GONE);
            sec.setVisibility(View.VISIBLE);
            Submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String passcode = sec.getText().toString();
                    if (passcode != null && passcode.length() > 0) {
                        SharedPreferences pref = getApplicationContext().getSharedPreferences("Details", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("Security", passcode);
                        editor.commit();
                        Toast.makeText(Settings.this, "Successfully Entered!", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(Settings.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(Settings.this, "Please Enter Code!", Toast.LENGTH_SHORT).show();

                    }

                }
            });
        }

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passcode = sec.getText().toString();
                if (passcode != null && passcode.length() > 0) {
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("Details", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("Security", passcode);
                    editor.commit();
                    Toast.makeText(Settings.this, "Successfully Entered!", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(Settings.this, MainActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(Settings.this, "Please Enter Code!", Toast.LENGTH_SHORT).show();

                }

            }
        });




    }
    @Override
    public void onBackPressed()
    {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
        }
        else {
            finish();;
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}

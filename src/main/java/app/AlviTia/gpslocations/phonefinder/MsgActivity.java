package app.AlviTia.gpslocations.phonefinder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.TextView;

public class MsgActivity extends AppCompatActivity {

    String num;
    String security;
    String latlong;
    String showmap = "2845";
    public static TextView smsT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String chk = intent.getStringExtra("Message");
        num = intent.getStringExtra("Sender");
        SharedPreferences loginPreferences = getSharedPreferences("Details",MODE_PRIVATE);
        security = loginPreferences.getString("Security", null);

        if (chk != null && security != null && security.length() > 0)
        if (chk.equals(security)) {
            sendLocation(getApplicationContext());
        }
        if (chk != null)
        if (chk.contains(showmap)) {
            String[] cord = chk.split(",");
            if (cord.length > 1)
            showPlacesOnMap(cord[0], cord[1],"");
        }


    }
    private void showPlacesOnMap(String lati,String longi,String place) {

        String uri = "http://maps.google.com/maps?q=loc:" + lati + ","
                + longi + " (" + "here" + ")";
        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        startActivity(i);
    }

    public void sendLocation(Context ref){
        SingleShotLocationProvider.requestSingleUpdate(ref,
                new SingleShotLocationProvider.LocationCallback() {

                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        Log.d("Location", "my location is " + location.toString());
                        sendSms(location.latitude+","+location.longitude);

                    }
                });



    }
    public void sendSms(String cord){
        latlong = cord;
        String message = cord + ","+showmap;
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(this, SMSReceiver.class), 0);
        SmsManager sms = SmsManager.getDefault();
        sms.sendTextMessage(num, null, message, pi, null);
    }
}

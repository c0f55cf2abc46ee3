/*
 * Shows the main screen and, when its settings button is tapped, opens the Settings activity,
 * where the security code is set; the button wiring is all this class does beyond inflating
 * activity_main.
 */
package app.AlviTia.gpslocations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import app.AlviTia.gpslocations.phonefinder.Settings;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast assumes R.id.settings in activity_main is a Button; if the layout lacks that
        // id, findViewById gives null and the next line throws.
        Button settings = (Button) findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Settings.class);
                startActivity(i);
            }
        });
    }
}

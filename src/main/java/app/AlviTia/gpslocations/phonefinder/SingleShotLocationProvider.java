/*
 * Gets one location fix and hands it to a caller's callback as a bare latitude and longitude pair.
 * requestSingleUpdate picks the GPS provider when it is enabled and the network provider
 * otherwise, then registers a one-shot listener. The callback does not run during the call; it
 * fires later, once, when the fix arrives on the calling thread's looper.
 */
package app.AlviTia.gpslocations.phonefinder;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class SingleShotLocationProvider {

    public interface LocationCallback {
        void onNewLocationAvailable(GPSCoordinates location);
    }

    public static void requestSingleUpdate(Context context, final LocationCallback callback) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // The listener is bound to the calling thread's looper, so the caller must be on a thread
        // with a looper, such as the main thread, and the callback runs there too.
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }
        }, Looper.myLooper());
    }

    /**
     * Keeps only the two coordinates in degrees from the Location; accuracy, time and provider are
     * dropped.
     */
    public static class GPSCoordinates {
        public double latitude;
        public double longitude;

        public GPSCoordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}

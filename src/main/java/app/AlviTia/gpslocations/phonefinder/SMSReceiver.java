/*
 * Turns each incoming SMS into a MsgActivity launch, passing the message body as the Message extra
 * and the sender's number as the Sender extra, which MsgActivity reads to decide what to do.
 */
package app.AlviTia.gpslocations.phonefinder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // One launch per SmsMessage part, so a text split into several parts starts MsgActivity
        // once for each part, each carrying only that part's body.
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Intent i = new Intent(context, MsgActivity.class);
            // A receiver's context is not an Activity, so startActivity needs NEW_TASK here or
            // Android throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Message", sms.getMessageBody());
            i.putExtra("Sender", sms.getOriginatingAddress());
            context.startActivity(i);
        }
    }
}

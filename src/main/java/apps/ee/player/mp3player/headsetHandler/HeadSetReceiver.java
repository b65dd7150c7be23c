/*
 * Turns system headset broadcasts into calls on the HeadsetCallbacks that the receiving context
 * implements. An unplug event fires onHeadsetUnplugged. Media-button key-downs map to play/pause,
 * next or previous. Plug-in events and any other keys are ignored.
 */
package apps.ee.player.mp3player.headsetHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class HeadSetReceiver extends BroadcastReceiver {

    HeadsetCallbacks listener;


    @Override
    public void onReceive(Context context, Intent intent) {

        // The context delivering the broadcast must implement HeadsetCallbacks, or this cast
        // throws ClassCastException.
        listener = (HeadsetCallbacks) context;

        if(intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {

            // A missing extra yields -1. That value and 1 (plugged in) both fall through with no
            // callback, so only 0 reaches the listener.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0:
                    listener.onHeadsetUnplugged();
                    break;

                case 1:
                    break;

                default:
            }

        }

        // Both branches call equals on the action, so the intent must carry an action. The key
        // event extra must also be present for getKeyCode to work.
        if(intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)){

            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int keycode = event.getKeyCode();
            int action = event.getAction();


            // Only ACTION_DOWN counts, so each press fires once and the key-up is ignored.
            if((keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) && action == KeyEvent.ACTION_DOWN){

                listener.onPlayPause();
            }

            // Next and previous keep the same key-down rule as play/pause.
            if(keycode == KeyEvent.KEYCODE_MEDIA_NEXT && action == KeyEvent.ACTION_DOWN){

                listener.onNextTrack();
            }

            if(keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS && action == KeyEvent.ACTION_DOWN){

                listener.onPreviousTrack();

            }

        }

    }
}

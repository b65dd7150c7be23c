/*
 * Handles three custom broadcast actions, compared ignoring case, by driving the
 * PlaybackController that the receiving context implements. Play/pause marks playback as playing
 * if it was not, then toggles and sends command 6. Next sends command 2, previous sends 3. Any
 * exception from the controller is caught and dropped.
 */
package apps.ee.player.mp3player.notificationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {

    PlaybackController listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        // This cast sits outside the try blocks, so a context that is not a PlaybackController
        // throws here. An intent with no action throws at the first comparison.
        listener = (PlaybackController)context;

        String action = intent.getAction();
        if(action.equalsIgnoreCase("apps.ee.player.mp3player.ACTION_PLAY_PAUSE")){
            try{
                if(!listener.isPlaying()){
                    listener.setPlaying(true);
                }

                listener.togglePlayback();
                listener.sendCommand(6);
            }catch(Exception e){
            }
        }
        else if(action.equalsIgnoreCase("apps.ee.player.mp3player.ACTION_NEXT")){
            try{
                listener.sendCommand(2);
            }catch(Exception e){
            }
        }
        else if(action.equalsIgnoreCase("apps.ee.player.mp3player.ACTION_PREV")){
            try{
                listener.sendCommand(3);
            }catch(Exception e){
            }

        }
    }
}

/*
 * Binder holding one MediaPlayerService, so a client in the same process can call the service
 * directly through getService. The tests hand one of these to Robolectric's bindService.
 */
package apps.ee.player.mp3player.notificationManager;

import android.os.Binder;

/**
 * What MediaPlayerService.onBind returns: hands the bound activity the service itself.
 */
public class MediaPlayerBinder extends Binder {
    final MediaPlayerService service;

    public MediaPlayerBinder(MediaPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    public MediaPlayerService getService() {
        return this.service;
    }
}

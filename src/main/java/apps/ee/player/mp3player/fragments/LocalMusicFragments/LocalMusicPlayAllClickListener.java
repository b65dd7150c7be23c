/*
 * Forwards a tap on the Songs tab's play-all button to fragment.host, which must be set by then.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.view.View;

/**
 * Play-all button of the Songs tab. The host decides what "play all" queues.
 */
class LocalMusicPlayAllClickListener implements View.OnClickListener
{
    final LocalMusicFragment fragment;
    LocalMusicPlayAllClickListener(LocalMusicFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.host.onPlayAllSongs();
    }
}

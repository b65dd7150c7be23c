package apps.ee.player.mp3player.model;

/**
 * Ties a song to its source and a selection flag. equals is not overridden, so
 * PlayQueue.removeEntry matches only this exact object.
 */
public class PlaylistEntry {

    boolean selected;
    Song song;
    PlaybackSource source;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Song getSong() {
        return song;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public PlaybackSource getSource() {
        return source;
    }

    public void setSource(PlaybackSource source) {
        this.source = source;
    }

    public PlaylistEntry(boolean selected, Song song, PlaybackSource source){


        this.selected = selected;
        this.song = song;
        this.source = source;

    }
}

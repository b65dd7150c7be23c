package apps.ee.player.mp3player.model;

/**
 * Either a song (the flag true) or a PlaybackSource (false). equals is not overridden, so
 * PlayQueue.removeEntry matches only this exact object.
 */
public class PlaylistEntry {

    boolean selected;
    Song song;
    PlaybackSource source;

    public boolean isSong() {
        return selected;
    }

    public void setIsSong(boolean isSong) {
        this.selected = isSong;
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

    public PlaylistEntry(boolean isSong, Song song, PlaybackSource source){


        this.selected = isSong;
        this.song = song;
        this.source = source;

    }
}

/*
 * Holds a list of PlaylistEntry tracks, empty at construction. setTracks replaces the list
 * reference.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class TrackList {


    public List<PlaylistEntry> getTracks() {
        return tracks;
    }

    public void setTracks(List<PlaylistEntry> tracks) {
        this.tracks = tracks;
    }

    private List<PlaylistEntry> tracks;

    public TrackList (){

        tracks = new ArrayList<>();

    }


}

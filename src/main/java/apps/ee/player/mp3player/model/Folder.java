/*
 * A named list of PlaylistEntry tracks. The list constructor and setTracks keep the caller's list,
 * while the name-only constructor makes an empty ArrayList.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class Folder {

    private String name;
    private List<PlaylistEntry> tracks;


    public Folder(List<PlaylistEntry> tracks, String name){

        this.tracks = tracks;
        this.name = name;
    }

    public Folder(String name){

        this.name = name;
        this.tracks = new ArrayList<>();
    }

    public List<PlaylistEntry> getTracks() {
        return tracks;
    }

    public void setTracks(List<PlaylistEntry> tracks) {
        this.tracks = tracks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Appends to the current list. A fixed-size or unmodifiable list passed in earlier makes this
     * throw.
     */
    public void addTrack (PlaylistEntry track){

        tracks.add(track);
    }





}

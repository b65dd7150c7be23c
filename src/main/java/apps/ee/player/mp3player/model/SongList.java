/*
 * A name paired with a list of songs. The constructor and setSongs keep the caller's list
 * reference, and nothing here checks for nulls.
 */
package apps.ee.player.mp3player.model;

import java.util.List;

public class SongList {

    private String name;
    private List<Song> songs;

    public SongList(String name, List<Song> songs){

        this.name = name;
        this.songs = songs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }
}

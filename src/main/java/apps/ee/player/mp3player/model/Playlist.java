/*
 * A playlist name and its songs. The constructor and setSongs store the given list reference, so
 * changes made through that list show here. No null checks are made.
 */
package apps.ee.player.mp3player.model;

import java.util.List;

public class Playlist {


    private String name;
    private List<Song> songs;


    public Playlist(String name, List<Song> songs){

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

/*
 * Holds an album name and its songs. The two-argument constructor and setSongs keep the caller's
 * list reference, so outside changes to that list show here. The one-argument constructor starts
 * with an empty ArrayList.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class Album {


    private String name;
    private List<Song> songs;

    public Album(String name, List<Song> songs){

        this.name = name;
        this.songs = songs;
    }

    public Album(String name){

        this.name = name;
        this.songs = new ArrayList<Song>();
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

/*
 * Holds the album list, empty at construction. The field is package-visible, so same-package code
 * may read it directly.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class Library {

    List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }


    public Library (){

        albums = new ArrayList<Album>();
    }
}

/*
 * Raw Comparator that orders Song objects by their album string using case-sensitive compareTo, so
 * "Zoo" precedes "abc". A null album throws NullPointerException.
 */
package apps.ee.player.mp3player.tagging.sorting;

import apps.ee.player.mp3player.model.Song;

import java.util.Comparator;

public class SongAlbumComparator implements Comparator {

    @Override
    public int compare(Object o, Object o2) {

        return compareByAlbum((Song)o, (Song) o2);
    }

    public int compareByAlbum(Song s1, Song s2){

        return s1.getAlbum().toString().compareTo(s2.getAlbum().toString());
    }
}

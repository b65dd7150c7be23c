/*
 * Raw Comparator that orders Playlist objects by name using String.compareTo, which is
 * case-sensitive, so "Zen" sorts before "ambient". Other types throw ClassCastException, and a
 * null name throws NullPointerException.
 */
package apps.ee.player.mp3player.tagging.sorting;

import apps.ee.player.mp3player.model.Playlist;

import java.util.Comparator;

public class PlaylistNameComparator implements Comparator {

    @Override
    public int compare(Object o, Object o2) {

        return compareByName ((Playlist)o, (Playlist) o2);
    }

    public int compareByName(Playlist s1, Playlist s2){

        return s1.getName().toString().compareTo(s2.getName().toString());
    }
}

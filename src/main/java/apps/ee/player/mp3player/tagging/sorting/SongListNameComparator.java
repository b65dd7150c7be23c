/*
 * Raw Comparator that orders SongList objects by name with case-sensitive String.compareTo, so
 * uppercase sorts first. Other types throw ClassCastException, and null names throw
 * NullPointerException.
 */
package apps.ee.player.mp3player.tagging.sorting;

import apps.ee.player.mp3player.model.SongList;

import java.util.Comparator;

public class SongListNameComparator implements Comparator {

    @Override
    public int compare(Object o, Object o2) {

        return compareByName ((SongList)o, (SongList) o2);
    }

    public int compareByName(SongList s1, SongList s2){

        return s1.getName().toString().compareTo(s2.getName().toString());
    }
}

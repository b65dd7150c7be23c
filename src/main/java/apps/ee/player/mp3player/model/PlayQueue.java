/*
 * The entry list behind a play queue. It starts as an empty ArrayList, and callers may replace it
 * or change it through getEntries.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class PlayQueue {

    private List<PlaylistEntry> entries;

    public List<PlaylistEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<PlaylistEntry> entries) {
        this.entries = entries;
    }

    public void addEntry(PlaylistEntry entry){

        entries.add(entry);
    }

    /**
     * Removes only the first entry for which equals returns true, and later duplicates stay. For
     * example, [a, b, a] minus a gives [b, a]. With no match, nothing changes.
     */
    public void removeEntry(PlaylistEntry entry){

        for(int i = 0; i < entries.size(); i++){

            if(entry.equals(entries.get(i))){

                entries.remove(i);
                return;
            }
        }
    }

    public PlayQueue(){

        entries = new ArrayList<>();
    }
}

/*
 * Append-only record of PlaylistEntry objects. It starts as an empty ArrayList, and setEntries
 * swaps in another list that addEntry then appends to.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class History {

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

    public History (){

        entries = new ArrayList<>();
    }
}

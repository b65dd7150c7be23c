/*
 * Ordered list of Folder items, empty at construction. addItem appends to whichever list setItems
 * installed last.
 */
package apps.ee.player.mp3player.model;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

    private List<Folder> items;

    public Catalog(){

        items = new ArrayList<Folder>();
    }

    public List<Folder> getItems() {
        return items;
    }

    public void setItems(List<Folder> items) {
        this.items = items;
    }

    public void addItem(Folder item){

        items.add(item);
    }
}

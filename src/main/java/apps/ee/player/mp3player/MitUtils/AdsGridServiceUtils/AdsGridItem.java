/*
 * No constructor or setter assigns the three fields: Gson fills them by field name, and a key
 * missing from the JSON leaves its field null.
 */
package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

/**
 * One app of the ads grid as the server lists it (Gson fills the fields): its name, store link
 * and icon address.
 */
public class AdsGridItem {
    private String name;
    private String link;
    private String icon;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }
}

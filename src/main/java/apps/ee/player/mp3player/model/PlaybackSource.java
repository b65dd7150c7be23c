/*
 * Plain data holder with three getters, no setters and no constructor. Its fields are set only by
 * reflection, so any of them may be null when a saved list lacks it.
 */
package apps.ee.player.mp3player.model;

/**
 * An entry that is not a local song, such as a stream: its title, the path or address played,
 * and the address of its image (Gson fills the fields from the saved lists).
 */
public class PlaybackSource {
    private String path;
    private String title;
    private String imageUrl;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

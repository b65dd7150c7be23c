package apps.ee.player.mp3player.model;

/**
 * An entry that is not a local song, such as a stream: its title, the path or address played,
 * and the address of its image.
 */
public class PlaybackSource {
    private String path;
    private String title;
    private String imageUrl;

    public PlaybackSource(String title, String path, String imageUrl) {
        this.title = title;
        this.path = path;
        this.imageUrl = imageUrl;
    }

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

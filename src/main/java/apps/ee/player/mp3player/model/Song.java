/*
 * Plain data holder for one audio item's media-store id, album, artist, title, file path and
 * duration. Each field has a plain getter and setter, with no validation or copying, so any value,
 * including null strings, is accepted.
 */
package apps.ee.player.mp3player.model;

public class Song {


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private String title;
    private String path;
    private long duration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private long id;

    private String album;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    private String artist;



   /**
    * Arguments come in the order id, album, artist, title, path, duration, which differs from the
    * field order. Swapping two String arguments still compiles.
    */
   public Song(long id, String album, String artist, String title, String path, long duration){

        this.id = id;
        this.album = album;
        this.artist = artist;
        this.title = title;
        this.path = path;
        this.duration = duration;
    }
}

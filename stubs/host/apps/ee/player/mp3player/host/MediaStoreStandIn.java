// Stands in for the device's MediaStore audio provider (authority "media"): it lists the audio
// files of one folder with their real tags and length, writes edited tags back into the files
// (jaudiotagger does that work), and registers each file with Robolectric's MediaPlayer.
package apps.ee.player.mp3player.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A ContentProvider over the audio files of a folder (and its subfolders). Register it with
 * {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, "media")} after
 * {@link #setFolder(File)}. A row's _ID is the file's place, from 1, in the sorted list of paths.
 */
public class MediaStoreStandIn extends ContentProvider {
    // Held so the setting is not lost with a collected logger.
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");
    private static File folder;

    public static void setFolder(File dir) {
        folder = dir.getAbsoluteFile();
        TAGGER_LOG.setLevel(Level.OFF);
    }

    public boolean onCreate() {
        return true;
    }

    /**
     * Every file's row, with the projection's columns. Only a "column=?" selection is honoured;
     * the sort order is ignored.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // The uri is never read, so every uri, even one naming a single row id, lists the whole
        // folder; MediaStore picks its table and row from the uri.
        for (Map<String, Object> row : rows(selection, selectionArgs)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Writes TITLE, ARTIST and ALBUM from the values into the tags of the files the selection picks
     * ("_id=?", as MediaTagWriter asks). Returns how many files were written.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (Map<String, Object> row : rows(selection, selectionArgs)) {
            try {
                AudioFile audioFile = AudioFileIO.read(new File((String) row.get(MediaStore.Audio.Media.DATA)));
                Tag tag = audioFile.getTagOrCreateAndSetDefault();
                tag.setField(FieldKey.TITLE, values.getAsString(MediaStore.Audio.Media.TITLE));
                tag.setField(FieldKey.ARTIST, values.getAsString(MediaStore.Audio.Media.ARTIST));
                tag.setField(FieldKey.ALBUM, values.getAsString(MediaStore.Audio.Media.ALBUM));
                audioFile.commit();
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /** Reads the folder's files and keeps those matching a "column=?" selection, if there is one. */
    private static List<Map<String, Object>> rows(String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String column = selection != null && selection.replace(" ", "").endsWith("=?")
                ? selection.replace(" ", "").replace("=?", "") : null;
        List<File> files = new ArrayList<>();
        collect(folder, files);
        for (int i = 0; i < files.size(); i++) {
            Map<String, Object> row = read(files.get(i), i + 1);
            if (row != null && (column == null || String.valueOf(row.get(column)).equals(selectionArgs[0]))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    /** The row of one audio file, or null if jaudiotagger cannot read it. */
    private static Map<String, Object> read(File file, long id) {
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            Tag tag = audioFile.getTagOrCreateDefault();
            long duration = Math.round(audioFile.getAudioHeader().getPreciseTrackLength() * 1000);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                    new ShadowMediaPlayer.MediaInfo((int) duration, 0));
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.Audio.Media._ID, id);
            row.put(MediaStore.Audio.Media.TITLE, tag.getFirst(FieldKey.TITLE));
            row.put(MediaStore.Audio.Media.ARTIST, tag.getFirst(FieldKey.ARTIST));
            row.put(MediaStore.Audio.Media.ALBUM, tag.getFirst(FieldKey.ALBUM));
            row.put(MediaStore.Audio.Media.DATA, file.getPath());
            row.put(MediaStore.Audio.Media.DURATION, duration);
            return row;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for every uri, whereas MediaStore reports the MIME type of the rows a uri
     * names.
     */
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Adds nothing and returns null, whereas MediaStore inserts a row and returns its uri.
     */
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Removes nothing and reports 0 rows, whereas MediaStore deletes the rows the selection
     * matches.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}

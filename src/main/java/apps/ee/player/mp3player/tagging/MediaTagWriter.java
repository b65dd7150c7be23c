/*
 * Writes new title, artist and album values into the MediaStore row for one audio item on external
 * storage. The row is found by _ID using a bound "?" placeholder, so the id is passed as text
 * rather than spliced into the clause. For example, id 42 becomes selectionArgs {"42"}. The count
 * of updated rows is discarded, so an id with no row changes nothing.
 */
package apps.ee.player.mp3player.tagging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaTagWriter {


    public static void updateTrackTags (String title, String artist, String album, long id, Context context){

        ContentResolver contentResolver = context.getContentResolver();
        Uri mediaStoreUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);

        String whereClause = MediaStore.Audio.Media._ID + "=?";

        String [] selectionArgs = new String[]{String.valueOf(id)};

        contentResolver.update(mediaStoreUri, values, whereClause, selectionArgs);


    }



}

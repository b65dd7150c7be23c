/*
 * Reads the cover embedded in an audio file with MediaMetadataRetriever, decodes it with
 * BitmapFactory and puts it into the ImageView. If there is no usable cover, it shows the default
 * music drawable. Every call opens the file again, and nothing is cached.
 */
package apps.ee.player.mp3player.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import apps.ee.player.mp3player.R;

/**
 * Shows a song's cover: the art embedded in its file, else the default music image. Loads on the
 * calling thread.
 */
public class ImageLoader {
    final Context context;
    /**
     * Which list this loader draws for (e.g. "folder"). Every list shows the same art.
     */
    public String source;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void displayImage(String path, ImageView imageView) {
        byte[] picture = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // getEmbeddedPicture gives null for a file with no picture, which also leads to the
            // default image.
            picture = retriever.getEmbeddedPicture();
            retriever.release();
        } catch (Exception e) {
            // A file the retriever cannot open shows the default image.
        }
        // decodeByteArray returns null for bytes it cannot decode, so unreadable art also falls
        // back to the default.
        Bitmap bitmap = picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_defaultmusic);
        }
    }
}

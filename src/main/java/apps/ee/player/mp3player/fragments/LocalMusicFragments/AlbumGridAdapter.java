/*
 * Feeds the album grid. The framework's onCreateViewHolder and onBindViewHolder delegate to typed
 * createHolder and bindHolder, which inflate list_item_album and fill in the art and name. Because
 * the list is shared rather than copied, the owner's changes appear once the RecyclerView is told
 * to rebind.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Album;

import java.util.List;

/**
 * One card per Album: the art of its first song and its name. The list is held by reference.
 */
public class AlbumGridAdapter extends RecyclerView.Adapter
{
    private List<Album> albums;
    /**
     * One loader per adapter, built from the constructor's context; it loads art from a song's
     * file path.
     */
    ImageLoader imageLoader;

    public AlbumGridAdapter(List<Album> albums, Context context)
    {
        this.albums = albums;
        this.imageLoader = new ImageLoader(context);
    }

    public AlbumViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the card itself; parent is still passed
        // so the layout params are resolved against it.
        return new AlbumViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_album, parent, false));
    }

    public void bindHolder(AlbumViewHolder holder, int position)
    {
        Album album = albums.get(position);
        // Albums are built from songs, so each one has a first song.
        imageLoader.displayImage(album.getSongs().get(0).getPath(), holder.albumArt);
        holder.nameText.setText(album.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates AlbumViewHolder.
        bindHolder((AlbumViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        // Read on every call, so the count follows the shared list as it changes.
        return albums.size();
    }
}

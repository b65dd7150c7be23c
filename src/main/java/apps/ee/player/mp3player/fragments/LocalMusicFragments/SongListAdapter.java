/*
 * Feeds the song list. The framework's create and bind calls delegate to typed createHolder and
 * bindHolder, which inflate list_item_song and fill in the thumbnail, title and artist of each
 * Song.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Song;

import java.util.List;

/**
 * One row per Song: its art, title and artist. The list is held by reference, so the owner filters
 * or reloads it in place and calls notifyDataSetChanged.
 */
public class SongListAdapter extends RecyclerView.Adapter
{
    private List<Song> songs;
    /**
     * One loader per adapter, built from the constructor's context; art is looked up by the song's
     * file path.
     */
    ImageLoader imageLoader;

    public SongListAdapter(List<Song> songs, Context context)
    {
        this.songs = songs;
        this.imageLoader = new ImageLoader(context);
    }

    public SongViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new SongViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_song, parent, false));
    }

    public void bindHolder(SongViewHolder holder, int position)
    {
        Song song = songs.get(position);
        // Every bind asks for the image again, so a recycled row gets the new song's art rather
        // than keeping the old one.
        imageLoader.displayImage(song.getPath(), holder.thumbnail);
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates SongViewHolder.
        bindHolder((SongViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        // Read on every call, so filtering or reloading the shared list in place changes the count
        // without building a new adapter.
        return songs.size();
    }
}

/*
 * Binds each Album in the given list to one row built from playlist_custom_row, holding the list
 * by reference so the item count always equals its current size. RecyclerView's create and bind
 * calls go to createHolder and bindHolder, which fill the folder name, album art and three song
 * slots. A row lists the getAlbum value of at most the first three songs and shows moreLabel only
 * when a folder has three or more.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Album;
import apps.ee.player.mp3player.model.Song;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
    List<Album> folders;
    Context context;
    ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createHolder as a
        // PlaylistViewHolder.
        bindHolder((PlaylistViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PlaylistAdapter(List<Album> folders, Context context) {
        this.folders = folders;
        this.context = context;
        // Each adapter builds its own ImageLoader from the context passed in, separate from the
        // fragment's.
        imageLoader = new ImageLoader(context);
    }

    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_custom_row, parent, false);
        PlaylistViewHolder viewHolder = new PlaylistViewHolder(this, view);
        return viewHolder;
    }

    public void bindHolder(PlaylistViewHolder holder, int position) {

        // position must lie between 0 and folders.size() minus 1, which getItemCount guarantees
        // for RecyclerView's calls.
        Album folder = folders.get(position);
        List<Song> songs = folder.getSongs();

        holder.folderName.setText(folder.getName());

        // With three or more songs, only the first three fill the slots; a folder of 5 songs shows
        // songs 0, 1 and 2 plus moreLabel.
        if (songs.size() >= 3) {
            String songListData[] = new String[3];

            for (int i = 0; i < 3; i++) {
                songListData[i] = songs.get(i).getAlbum();
                imageLoader.displayImage(songs.get(i).getPath(),
                        holder.albumArt);
                holder.songNames[i].setText(songListData[i]);
            }

            holder.moreLabel.setVisibility(View.VISIBLE);

        } else {

            // With fewer than three songs, only that many slots are written; the later slots are
            // cleared and moreLabel hidden, as a recycled row may still show another folder's.
            int size = songs.size();
            String songListData[] = new String[3];

            // For example, with 1 song this loop fills slot 0 and the next loop clears slots 1 and
            // 2; with 0 songs all three are cleared.
            for (int i = 0; i < size; i++) {
                songListData[i] = songs.get(i).getAlbum();
                imageLoader.displayImage(songs.get(i).getPath(),
                        holder.albumArt);
                holder.songNames[i].setText(songListData[i]);
            }
            for (int i = size; i < 3; i++) {
                holder.songNames[i].setText("");
            }
            holder.moreLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}

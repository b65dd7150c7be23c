package apps.ee.player.mp3player.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Folder;

import java.util.List;

/**
 * One card per Folder, showing its name and track count.
 */
public class PlaylistCardAdapter extends RecyclerView.Adapter {
    Context context;
    ImageLoader imageLoader;
    List<Folder> playlists;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPlaylistCard((PlaylistCardViewHolder) viewHolder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createPlaylistCardHolder(viewGroup, viewType);
    }

    public PlaylistCardAdapter(List<Folder> list, Context context) {
        this.playlists = list;
        this.context = context;
        this.imageLoader = new ImageLoader(context);
    }

    public PlaylistCardViewHolder createPlaylistCardHolder(ViewGroup viewGroup, int viewType) {
        return new PlaylistCardViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item_card_holder, viewGroup, false));
    }

    /**
     * getTracks() must not return null.
     */
    public void bindPlaylistCard(PlaylistCardViewHolder playlistCardViewHolder, int position) {
        Folder folder = this.playlists.get(position);
        playlistCardViewHolder.titleView.setText(folder.getName());
        // Only counts above one get the plural: 3 gives "3 Songs", while 0 and 1 give "0 Song" and
        // "1 Song".
        if (folder.getTracks().size() > 1) {
            playlistCardViewHolder.songCountView.setText(String.valueOf(folder.getTracks().size()) + " Songs");
        } else {
            playlistCardViewHolder.songCountView.setText(String.valueOf(folder.getTracks().size()) + " Song");
        }
    }

    public int getItemCount() {
        return this.playlists.size();
    }
}

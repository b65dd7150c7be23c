package apps.ee.player.mp3player.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Cards for PlaylistEntry items, each shown either from its Song or from its PlaybackSource. Both
 * cases reuse the song card layout.
 */
public class MixedCardAdapter extends RecyclerView.Adapter {
    Context context;
    ImageLoader imageLoader;
    private List<PlaylistEntry> entries;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindMixedCard((MixedCardViewHolder) viewHolder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createMixedCardHolder(viewGroup, viewType);
    }

    public MixedCardAdapter(List<PlaylistEntry> list, Context context) {
        this.entries = list;
        this.context = context;
        this.imageLoader = new ImageLoader(context);
    }

    public MixedCardViewHolder createMixedCardHolder(ViewGroup viewGroup, int viewType) {
        return new MixedCardViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_layout2, viewGroup, false));
    }

    public void bindMixedCard(MixedCardViewHolder mixedCardViewHolder, int position) {
        PlaylistEntry playlistEntry = this.entries.get(position);
        // Song entries are drawn from their Song exactly as CardAdapter does. All others take
        // the source branch below.
        if (playlistEntry.isSong()) {
            Song song = playlistEntry.getSong();
            this.imageLoader.displayImage(song.getPath(), mixedCardViewHolder.backImage);
            mixedCardViewHolder.titleView.setText(song.getTitle());
            mixedCardViewHolder.artistView.setText(song.getArtist());
            return;
        }
        PlaybackSource source = playlistEntry.getSource();
        Picasso.with(this.context).load(source.getPath()).resize(100, 100).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic).into(mixedCardViewHolder.backImage);
        mixedCardViewHolder.titleView.setText(source.getTitle());
        // Artist is cleared explicitly because a recycled holder may still show a song's artist.
        mixedCardViewHolder.artistView.setText("");
    }

    public int getItemCount() {
        return this.entries.size();
    }
}

package apps.ee.player.mp3player.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Song;

import java.util.List;

/**
 * RecyclerView adapter with one card per Song. The list is held by reference, so later changes
 * need a notify call to appear.
 */
public class CardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Song> items;
    ImageLoader imageLoader;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCard((CardViewHolder) viewHolder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCardHolder(viewGroup, viewType);
    }

    public CardAdapter(List<Song> list, Context context) {
        this.items = list;
        this.context = context;
        this.imageLoader = new ImageLoader(context);
    }

    public CardViewHolder createCardHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new CardViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_layout2, viewGroup, false));
    }

    /**
     * Title shows the song name, not the album. The image is looked up by the song's file path.
     */
    public void bindCard(CardViewHolder cardViewHolder, int position) {
        Song song = this.items.get(position);
        this.imageLoader.displayImage(song.getPath(), cardViewHolder.backImage);
        cardViewHolder.titleView.setText(song.getTitle());
        cardViewHolder.artistView.setText(song.getArtist());
    }

    public int getItemCount() {
        return this.items.size();
    }
}

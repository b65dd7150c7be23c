/*
 * Binds each AdsGridItem to a reused or newly inflated cell: the count and items come straight
 * from the wrapped list, and getView fills the cell's icon and name for that position.
 */
package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cells of the trending apps screen: each app's icon (loaded by Picasso) and name.
 */
class TrendingGridAdapter extends BaseAdapter {
    final Context context;
    final List<AdsGridItem> items;
    private LayoutInflater inflater;

    TrendingGridAdapter(Context context, List<AdsGridItem> items) {
        this.context = context;
        // The list is kept as given, not copied, so positions match the list the caller holds.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Ids are the positions themselves, so they only stay tied to an app while the list does
        // not change.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is refilled rather than inflated again; the icon and name are set on
        // every call, so nothing from the cell's previous item remains.
        if (view == null) {
            view = inflater.inflate(R.layout.item_trending_app, parent, false);
        }
        AdsGridItem item = items.get(position);
        ImageView icon = view.findViewById(R.id.img_trending_icon);
        // The box shows until the icon has loaded, and stays if it cannot be loaded.
        Picasso.with(context).load(item.getIcon()).placeholder(R.drawable.ic_ads_box).error(R.drawable.ic_ads_box).into(icon);
        ((TextView) view.findViewById(R.id.txt_trending_name)).setText(item.getName());
        return view;
    }
}

package apps.ee.player.mp3player.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.model.Folder;

import java.util.List;

/**
 * ListView adapter with one row per Folder name. The row count follows the list size.
 */
public class PlaylistListAdapter extends BaseAdapter {
    Context context;
    List<Folder> playlists;

    public long getItemId(int position) {
        return 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public PlaylistListAdapter(List<Folder> list, Context context) {
        this.playlists = list;
        this.context = context;
    }

    public int getCount() {
        return this.playlists.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playlist_list_row, parent, false);
        ((TextView) row.findViewById(R.id.playlist_name_holder)).setText(this.playlists.get(position).getName());
        return row;
    }
}

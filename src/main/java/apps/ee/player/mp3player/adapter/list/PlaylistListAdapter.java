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

    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public PlaylistListAdapter(List<Folder> list, Context context) {
        this.playlists = list;
        this.context = context;
    }

    public int getCount() {
        return this.playlists.size();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playlist_list_row, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.playlist_name_holder)).setText(this.playlists.get(i).getName());
        return inflate;
    }
}

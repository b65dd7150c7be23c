package apps.ee.player.mp3player.fragments.SettingsFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import apps.ee.player.mp3player.R;

import java.util.ArrayList;

/**
 * Grid of theme color swatches. Every item must be a string that Color.parseColor accepts, or
 * getView throws.
 */
public class ColorGridAdapter extends BaseAdapter {

    ArrayList<String> colors;
    private LayoutInflater inflater;
    final SettingsFragment fragment;



    /**
     * The list is stored as given, not copied. Items are read as Strings.
     */
    public ColorGridAdapter(SettingsFragment fragment, Context context, ArrayList<String> colors) {
        this.fragment = fragment;
        this.colors = colors;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        //how many items there are in the dataset represented by this Adapter
        return colors.size();
    }

    @Override
    public Object getItem(int i) {
        //the item at index i of the dataset
        return colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //returns a view to display the item at position i of this dataset
        if (view == null) {
            //there is no view to re-use, so we need to create a new one
            view = inflater.inflate(R.layout.row_grid_color, null);
        }

        ImageView colorSelection = view.findViewById(R.id.img_colorselection_row);

        // The image and filter are set on every call because a recycled view still shows the
        // previous position's swatch.
        colorSelection.setImageResource(R.drawable.img_color);
        Log.e("=======", "=========" + colors.get(i));

        // MULTIPLY tints the white-independent parts of the drawable by the swatch color.
        colorSelection.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colors.get(i)), PorterDuff.Mode.MULTIPLY));

        // A new listener is set on every bind so that a recycled view picks the color of its
        // current position.
        colorSelection.setOnClickListener(new ColorItemClickListener(this, i));

        return view;
    }
}

/*
 * Turns a list of color strings into swatches, one inflated item per entry whose single view is
 * painted with the parsed color. The adapter keeps the caller's list reference, so row count and
 * colors follow that list's contents.
 */
package app.keyboard.main.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.ThemeListActivity;

import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ViewHolder> {
    public ThemeListActivity activity;
    public List<String> colors;

    public ColorPaletteAdapter(ThemeListActivity activity, List<String> colors) {
        this.activity = activity;
        this.colors = colors;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_color_palette, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor takes strings such as "#FF0000" (opaque red) or "#80FF0000"
        // (half-transparent red), and throws IllegalArgumentException on any string it cannot
        // parse.
        holder.colorView.setBackgroundColor(Color.parseColor(colors.get(position)));
    }

    public int getItemCount() {
        return colors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
        }
    }
}

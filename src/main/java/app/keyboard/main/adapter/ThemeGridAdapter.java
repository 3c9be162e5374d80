/*
 * Shows a fixed array of theme names in a recycler view, one text label per cell, inflated from
 * the theme grid item layout. Row count is the array length, and each position shows the name at
 * the same index.
 */
package app.keyboard.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.ThemeListActivity;

public class ThemeGridAdapter extends RecyclerView.Adapter<ThemeGridAdapter.ViewHolder> {
    public ThemeListActivity activity;
    /**
     * Positions map straight to indexes: position 0 shows "Custom Theme", position 1 shows "More",
     * and positions 2 to 16 show the rest, seventeen entries in all.
     */
    public String[] names = {"Custom Theme", "More", "Light Gray", "Night Rider", "Razzmatazz", "Blue Lagoon",
            "Rose Taupe", "Fire Engine Red", "Brink Pink", "Oxford Blue", "Lucky Point", "Royal Blue",
            "Link Water", "Gunmetal", "Studio", "Chambray", "Finlandia"};

    public ThemeGridAdapter(ThemeListActivity activity) {
        this.activity = activity;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_theme_grid, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(names[position]);
    }

    public int getItemCount() {
        return names.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.theme_name);
        }
    }
}

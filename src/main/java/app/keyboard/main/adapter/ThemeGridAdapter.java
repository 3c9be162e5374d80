package app.keyboard.main.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.punjabivoicetypingkeyboard.activity.ThemeListActivity;

public class ThemeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThemeGridAdapter(ThemeListActivity activity) {
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public int getItemCount() {
        return 0;
    }
}

/*
 * Shows a list of drawer menu entries. Each entry has a title, an icon, a visibility flag and a
 * click listener. `onCreateViewHolder` always inflates `menu_item` into a `DraerItemViewHolder`,
 * which `onBindViewHolder` then fills from the `MenuItem` at the resolved position.
 * `MenuItem.create` builds the entries that the constructor receives.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter {
    private List<MenuItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` creates nothing but `DraerItemViewHolder`.
        bindItem((DraerItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DrawerAdapter(List<MenuItem> items) {
        this.items = items;
    }

    public DraerItemViewHolder createItemViewHolder(ViewGroup parent, int viewtype) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new DraerItemViewHolder(v);
    }

    public void bindItem(DraerItemViewHolder holder, int index) {
        // A position below zero means no usable index, so the row is left unbound.
        index = resolvePosition(holder, index);
        if (index < 0) {
            return;
        }
        // Both branches set visibility, because a recycled row may still carry GONE from an
        // earlier hidden entry. A hidden entry keeps its position but takes up no space.
        if(items.get(index).visible) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else{
            holder.itemView.setVisibility(View.GONE);
        }
        holder.tvText.setText(items.get(index).titleRes);
        holder.ivIcon.setImageResource(items.get(index).iconRes);
        // Replaces any listener left from the row's earlier binding; a null listener removes it.
        holder.itemView.setOnClickListener(items.get(index).clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * `getAdapterPosition` returns -1 while the holder has no adapter position. In that case the
     * position `RecyclerView` passed in is used. For example, -1 and 4 give 4, while 2 and 4 give
     * 2.
     */
    private int resolvePosition(DraerItemViewHolder holder, int position) {
        int adaptPosition = holder.getAdapterPosition();
        return adaptPosition >= 0 ? adaptPosition : position;
    }

    public class DraerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;
        @BindView(R.id.tvText)
        protected TextView tvText;

        public DraerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class MenuItem {
        public int titleRes;
        public int iconRes;
        public boolean visible;
        public View.OnClickListener clickListener;

        public static MenuItem create(int titleRes, int iconRes, View.OnClickListener clickListener) {
            // Entries made with this overload are visible by default.
            return create(titleRes, iconRes, true, clickListener);
        }

        public static MenuItem create(int titleRes, int iconRes, boolean visible, View.OnClickListener clickListener) {
            MenuItem item = new MenuItem();
            item.titleRes = titleRes;
            item.iconRes = iconRes;
            item.visible = visible;
            item.clickListener = clickListener;
            return item;
        }
    }
}

/*
 * Shows feed items as plain TextViews in a RecyclerView and reports taps to an Itemistener by
 * adapter position. setData can swap the list, which redraws all rows; a null list counts as
 * empty.
 */
package cn.ralsavex.videoleap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralsavex.videoleap.bean.VideoBean;

import java.util.List;

/**
 * The feed's items, each showing its text; a tap calls item1Click with its position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context context;
    private List<VideoBean.ListBean> list;
    private Itemistener itemistener;

    public VideoAdapter(Context context, List<VideoBean.ListBean> list, Itemistener itemistener) {
        this.context = context;
        this.list = list;
        this.itemistener = itemistener;
    }

    public void setData(List<VideoBean.ListBean> list) {
        this.list = list;
        // notifyDataSetChanged rebinds every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Padding is in pixels: 16 on the left and right, 32 on the top and bottom.
        textView.setPadding(16, 32, 16, 32);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it stays right after
                // items move; it can be NO_POSITION (-1) while a change is pending.
                itemistener.item1Click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface Itemistener {
        void item1Click(int pos);
    }
}

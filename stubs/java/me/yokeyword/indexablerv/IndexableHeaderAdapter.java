// Stand-in for IndexableRecyclerView's IndexableHeaderAdapter (not served): a header section of an indexed list, under its own index.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}

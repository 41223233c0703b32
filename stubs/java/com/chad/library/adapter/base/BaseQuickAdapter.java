// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseQuickAdapter),
// with the members the app calls: a RecyclerView adapter that inflates one layout per row and binds it in convert, with a header, an empty view, item and item-child clicks.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ItemClickListener;
import unnamed.OnItemChildClickListener;
import unnamed.SpanSizeLookup;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private final List<T> data;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private ItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Shows the caller's list itself (as the library does): rows the caller adds show on notify. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    /** Binds one row to its item. */
    protected abstract void convert(VH holder, T item);

    /** Partial bind for notifyItemChanged(position, payload); binds nothing by default. */
    protected void convert(VH holder, T item, List<?> payloads) {
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the data with a copy of the list (null or empty clears it). */
    public void setList(Collection<? extends T> list) {
        List<T> newList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        data.addAll(newList);
        notifyDataSetChanged();
    }

    /** Appends the items after the current rows. */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /** Appends one item. */
    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    /** Removes the item at that data position. */
    public void removeAt(int position) {
        // A negative position is ignored here, as is one past the end. The library checks only the
        // upper bound, so a negative position throws there.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, data.size() - internalPosition);
    }

    /** The view shown in place of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(lp != null ? new RecyclerView.LayoutParams(lp.width, lp.height)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Adds the view at the end of the header above the rows; returns its index. */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = headerLayout.getChildCount();
        detach(header);
        headerLayout.addView(header, index);
        // The first header refreshes every row here, whereas the library notifies a single
        // insertion at the header's position.
        if (index == 0) {
            notifyDataSetChanged();
        }
        return index;
    }

    /** Taps on these views of a row reach the item-child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /** The span of each data row in a GridLayoutManager. */
    public void setGridSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** The view with that id in the row at that layout position, or null while it isn't laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getViewOrNull(viewId) : null;
    }

    private int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    private void compatibilityDataSizeChanged(int size) {
        if (data.size() == size) {
            notifyDataSetChanged();
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** The view type of the data row at that data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Creates the holder of a data row. */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Always builds a plain BaseViewHolder. The library creates the adapter's own ViewHolder
     * subclass by reflection when VH is one, so an adapter that declares its own holder class gets
     * a BaseViewHolder under that type here unless it overrides this.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            detach(headerLayout);
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == EMPTY_VIEW) {
            detach(emptyLayout);
            return createBaseViewHolder(emptyLayout);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    /** Item clicks on the row and child clicks on the registered views, by data position. */
    protected void bindViewClickListener(final VH holder) {
        // Listeners are set on every new row and checked at click time, so a listener set after
        // rows exist still works. The library sets the row and child listeners only when its item
        // or child click listener was already set when the row was created.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPosition(holder);
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setClickable(true);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
    }

    private int dataPosition(VH holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - getHeaderLayoutCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isFixedViewType(holder.getItemViewType())) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (!isFixedViewType(holder.getItemViewType())) {
            convert(holder, data.get(position - getHeaderLayoutCount()), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup defLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(gridManager, type, position - getHeaderLayoutCount());
                    }
                    return defLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}

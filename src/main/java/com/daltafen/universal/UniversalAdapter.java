/*
 * Flattens the keyed sections into one run of adapter positions: an optional header at 0, then
 * each section's rows in insertion order, then an optional footer. The count, the view type and
 * the bind each walk the sections the same way, so they must agree on order, which the
 * LinkedHashMap keeps. A section's view type is its index among the sections. Three flags hold the
 * loading state: mAutoLoadMore and a listener decide whether the footer exists, mLoading blocks a
 * second request, and mFailed turns the footer into a retry. The caller ends each load with
 * notifyMoreFinish or setLoadMoreFailed.
 */
package com.daltafen.universal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.meterial.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list made of sections, each a data list with its provider, shown in the order they were
 * registered; an optional header above them; and, while load-more is on and a listener is set, a
 * footer at the end. Scrolling down to the end asks the listener for more; after a failure the
 * footer offers a retry instead.
 */
public class UniversalAdapter extends RecyclerView.Adapter<UniversalViewHolder> {

    /**
     * Negative, so they can never equal a section's view type, which counts up from 0.
     */
    private static final int TYPE_HEADER = -100;
    private static final int TYPE_FOOTER = -101;

    private static class Section {
        List data;
        final UniversalProvider provider;

        Section(List data, UniversalProvider provider) {
            this.data = data;
            this.provider = provider;
        }

        /**
         * A null list is an empty section, so a section can be registered before its data arrives
         * and simply adds no rows.
         */
        int size() {
            return data == null ? 0 : data.size();
        }
    }

    /**
     * Insertion order is both display order and view-type order; putting an existing key again
     * replaces its section but keeps its place.
     */
    private final Map<String, Section> mSections = new LinkedHashMap<>();
    private boolean mHeaderEnable;
    private UniversalViewHolder mHeader;
    private Object mHeaderData;
    /**
     * On by default, but the footer only appears once a listener is set as well.
     */
    private boolean mAutoLoadMore = true;
    private boolean mLoading;
    private boolean mFailed;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Asks only while scrolling down and once the list can't scroll further down, which
            // means the footer is in view; mLoading and mFailed stop a second request while one is
            // pending or after a failure.
            if (dy > 0 && hasFooter() && !mLoading && !mFailed && !recyclerView.canScrollVertically(1)) {
                loadMore(recyclerView);
            }
        }
    };

    /**
     * Keeps the list itself: what the caller later adds to it shows after a notify.
     */
    public void registerHolder(String key, List data, UniversalProvider provider) {
        // No notify is made here, so call one after registering a section.
        mSections.put(key, new Section(data, provider));
    }

    /**
     * The list registered or set under key, or null when no such section exists.
     */
    public List getDatas(String key) {
        Section section = mSections.get(key);
        return section == null ? null : section.data;
    }

    /**
     * An unknown key is ignored, and the adapter isn't notified.
     */
    public void setData(String key, List data) {
        Section section = mSections.get(key);
        if (section != null) {
            section.data = data;
        }
    }

    public void addDatas(String key, List data) {
        Section section = mSections.get(key);
        if (section != null && section.data != null && data != null) {
            // Appends into the registered list itself, so the caller's own list grows too; nothing
            // happens for an unknown key or a null list on either side, and no notify is made.
            section.data.addAll(data);
        }
    }

    public void setHeaderEnable(boolean enable) {
        mHeaderEnable = enable;
    }

    /**
     * The header is this one holder for good: it is never recycled, and it is bound at position 0
     * with the header data.
     */
    public void addHeaderViewHolder(UniversalViewHolder header) {
        mHeader = header;
        header.setIsRecyclable(false);
    }

    public void setHeaderData(Object data) {
        mHeaderData = data;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        mAutoLoadMore = enable;
        // Clearing mFailed means re-enabling also leaves the retry state, so the next scroll to
        // the end can ask again.
        mFailed = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoring(boolean loading) {
        // Lets the caller mark a load as running so scrolling won't ask again; notifyMoreFinish or
        // setLoadMoreFailed clear it.
        mLoading = loading;
    }

    /**
     * A load has ended; hasMore keeps load-more on or turns it off.
     */
    public void notifyMoreFinish(boolean hasMore) {
        mLoading = false;
        mFailed = false;
        // With hasMore false the footer goes away and getItemCount drops by one; true keeps it.
        mAutoLoadMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * A load has failed: the footer offers a retry, and scrolling asks for nothing until it is
     * tapped.
     */
    public void setLoadMoreFailed() {
        mLoading = false;
        mFailed = true;
        notifyDataSetChanged();
    }

    private void loadMore(RecyclerView recyclerView) {
        // Set before posting, so scroll callbacks that come before the post runs don't queue a
        // second request.
        mLoading = true;
        // the listener may answer at once, and a scroll callback must not change the data
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private boolean hasHeader() {
        return mHeaderEnable && mHeader != null;
    }

    private boolean hasFooter() {
        return mAutoLoadMore && mOnLoadMoreListener != null;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: header on, sections of 3, 0 and 2 rows, footer on, gives 1 + 3 + 0 + 2 + 1 = 7.
        int count = headerCount();
        for (Section section : mSections.values()) {
            count += section.size();
        }
        return hasFooter() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        // Example with a header and sections of 3 and 2: position 5 gives index 4, past the first
        // section (4 - 3 = 1) and inside the second, so type 1; position 6 runs past both and is
        // the footer.
        int index = position - headerCount();
        int type = 0;
        for (Section section : mSections.values()) {
            if (index < section.size()) {
                return type;
            }
            index -= section.size();
            type++;
        }
        // Any position past all sections is the footer; getItemCount counts that extra row only
        // while hasFooter() is true.
        return TYPE_FOOTER;
    }

    @Override
    public UniversalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return mHeader;
        }
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.universal_load_more, parent, false);
            return new FooterViewHolder(view, new OnTryListener() {
                @Override
                public void onTry() {
                    // Clears the failure and marks loading, then redraws the last row (the footer)
                    // so it shows loading again; unlike the scroll path, it calls the listener at
                    // once instead of posting.
                    mFailed = false;
                    mLoading = true;
                    notifyItemChanged(getItemCount() - 1);
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
        // A section's type is its index, so the sections are copied in order to a list and that
        // one's provider builds the holder; the copy is made for every new holder.
        return new ArrayList<>(mSections.values()).get(viewType).provider.newInstance(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(UniversalViewHolder holder, int position) {
        holder.setPosition(position);
        // Compared by identity, since the header is the single stored holder.
        if (holder == mHeader) {
            holder.setData(mHeaderData);
        } else if (holder instanceof FooterViewHolder) {
            // The footer's data is the failure flag, which picks its text and whether a tap
            // retries.
            holder.setData(mFailed);
        } else {
            // Same walk as getItemViewType, but it binds the item at the remaining index of the
            // section it lands in.
            int index = position - headerCount();
            for (Section section : mSections.values()) {
                if (index < section.size()) {
                    holder.setData(section.data.get(index));
                    return;
                }
                index -= section.size();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Added on attach and removed on detach, so scrolling only triggers loads while this
        // adapter is set on the list.
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    /**
     * The load-more row: "loading" while more may come, a retry that calls back after a failure.
     */
    private static class FooterViewHolder extends UniversalViewHolder<Boolean> {
        private TextView mText;
        private final OnTryListener mOnTryListener;

        FooterViewHolder(View itemView, OnTryListener onTryListener) {
            super(itemView);
            mOnTryListener = onTryListener;
        }

        @Override
        protected void initView(View itemView) {
            // initView runs from the superclass constructor, before mOnTryListener is assigned;
            // the click handler reads it only later, on a tap.
            mText = (TextView) itemView.findViewById(R.id.universal_load_more_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mData is the failure flag bound in onBindViewHolder, so a tap while loading
                    // does nothing.
                    if (mData) {
                        mOnTryListener.onTry();
                    }
                }
            });
        }

        @Override
        public void refreshUi(Boolean failed) {
            mText.setText(failed ? R.string.universal_load_failed : R.string.universal_loading);
        }
    }
}

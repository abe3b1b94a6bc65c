// Stand-in for FlowLayout (com.zhy TagFlowLayout, not served): a flow layout of tags from its adapter that keeps the selection and tells its listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(v -> onTag(v, position));
            addView(tag);
            if (adapter.preselected.contains(i)) {
                selected.add(i);
            }
            // Tags are marked with setSelected and added as they are, so only state_selected in a
            // tag's drawables reacts; the library wraps each tag in a checkable view that reacts
            // to state_checked.
            tag.setSelected(selected.contains(i));
        }
    }

    private void onTag(View view, int position) {
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                selected.remove(position);
            } else if (maxSelectCount == 1 && selected.size() == 1) {
                getChildAt(selected.iterator().next()).setSelected(false);
                selected.clear();
                selected.add(position);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
            }
            view.setSelected(selected.contains(position));
            if (onSelectListener != null) {
                onSelectListener.onSelected(new TreeSet<>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }
}

/*
 * Pauses or resumes animations on list items through the SvgaEventCallback interface. An item
 * takes part when it implements the interface itself, or when it is a MultiListItemDataWrapper
 * whose view holder does. The list methods check these two cases in that order and skip everything
 * else, including null entries. Null or empty lists and null arguments do nothing.
 */
package com.almefen.dating.util;

import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.util.NullCheckUtils;

import java.util.List;

public class SvgaAnimHelper
{
    public static <T extends SvgaEventCallback> void pauseAnim(T svg)
    {
        if (svg != null)
            svg.onAnimPause();
    }
    
    public static void pauseViewHolderAnim(MultiListItemDataWrapper<?, ?> wrapper)
    {
        if (wrapper != null)
        {
            Object viewHolder = wrapper.getViewHolder();
            // The view holder may be missing or of another type; only a holder implementing
            // SvgaEventCallback is paused.
            if (viewHolder instanceof SvgaEventCallback)
            {
                SvgaEventCallback svgaViewHolder = (SvgaEventCallback) viewHolder;
                svgaViewHolder.onAnimPause();
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    public static void pauseIfAnimatable(Object item)
    {
        if (item instanceof SvgaEventCallback)
        {
            pauseAnim((SvgaEventCallback)item);
        }
    }
    
    public static void pauseAll(List<?> list)
    {
        if (NullCheckUtils.isNullOrEmpty(list))
        {
            return;
        }
        
        // The size is read once, so the list must not shrink while the loop runs.
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            Object item = list.get(i);
            // The direct check wins: a wrapper that itself implements SvgaEventCallback is paused
            // directly, and its view holder is left alone. Duplicate entries are paused once for
            // each time they appear.
            if (item instanceof SvgaEventCallback)
            {
                pauseAnim((SvgaEventCallback)item);
            }
            else if (item instanceof MultiListItemDataWrapper)
            {
                pauseViewHolderAnim((MultiListItemDataWrapper<?,?>)item);
            }
        }
    }
    
    public static <T extends SvgaEventCallback> void resumeAnim(T svg)
    {
        if (svg != null)
            svg.onAnimResume();
    }
    
    @SuppressWarnings("unchecked")
    public static void resumeViewHolderAnim(MultiListItemDataWrapper<?, ?> wrapper)
    {
        if (wrapper != null)
        {
            Object viewHolder = wrapper.getViewHolder();
            if (viewHolder instanceof SvgaEventCallback)
            {
                SvgaEventCallback svgaViewHolder = (SvgaEventCallback) viewHolder;
                svgaViewHolder.onAnimResume();
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    public static void resumeIfAnimatable(Object item)
    {
        if (item instanceof SvgaEventCallback)
        {
            resumeAnim((SvgaEventCallback)item);
        }
    }
    
    public static void resumeAll(List<?> list)
    {
        if (NullCheckUtils.isNullOrEmpty(list))
        {
            return;
        }
        
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            Object item = list.get(i);
            // Same order of checks as pauseAll, so the items resumed here are the same ones
            // pauseAll pauses.
            if (item instanceof SvgaEventCallback)
            {
                resumeAnim((SvgaEventCallback)item);
            }
            else if (item instanceof MultiListItemDataWrapper)
            {
                resumeViewHolderAnim((MultiListItemDataWrapper<?,?>)item);
            }
        }
    }
}

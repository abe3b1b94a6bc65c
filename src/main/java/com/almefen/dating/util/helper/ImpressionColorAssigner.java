/*
 * Chooses a background for each tag by starting at a random colour index and stepping forward
 * cyclically until the colour differs from both relevant earlier neighbours. Neighbours come from
 * getNeighborIndexes and are read from drawables already assigned earlier in the same pass, so
 * order matters.
 */
package com.almefen.dating.util.helper;

import android.util.Pair;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImpressionBean;

import java.util.List;
import java.util.Random;

/**
 * 用户印象标签
 * 4色循环 背景
 * 算法：一行四个 上下 左右都不相同
 */
public class ImpressionColorAssigner {
    /**
     * Mutates the beans in place and returns the same list; a null or empty list is returned
     * untouched.
     */
    public static List<ImpressionBean> assignBgDrawables(List<ImpressionBean> data) {
        if(NullCheckUtils.isNullOrEmpty(data))
            return data;
        Random random = new Random();
        //从0到3一次循环
        int[] bgDrawables = {
                R.drawable.bg_impression_tag_blue,
                R.drawable.bg_impression_tag_purple,
                R.drawable.bg_impression_tag_pink,
                R.drawable.bg_impression_tag_yellow
        };

        int i = -1;
        for (ImpressionBean bean : data) {
            i++;
            // A random starting colour makes the pattern differ between calls.
            int next = random.nextInt(4);
            if(i == 0){
                bean.setBgDrawableId(bgDrawables[next]);
                continue;
            }
            Pair<Integer, Integer> neighborIndexes = getNeighborIndexes(i);
            int top = neighborIndexes.first == -1 ? -1 : data.get(neighborIndexes.first).getBgDrawableId();
            int left = neighborIndexes.second == -1 ? -1 : data.get(neighborIndexes.second).getBgDrawableId();
            // At most two of the four colours are excluded, so this loop ends within three steps.
            // Example: next=1 (purple), with purple on top and pink on the left, steps to 2 (pink,
            // rejected) and then to 3 (yellow).
            while (bgDrawables[next] == top || bgDrawables[next] == left){
                next++;
                if(next >= 4){
                    next = 0;
                }
            }
            bean.setBgDrawableId(bgDrawables[next]);
        }
        return data;
    }

    /** 返回上一个数据和左边的数据 没有的话数值会是-1 */
    private static Pair<Integer,Integer> getNeighborIndexes(int index){
        // For example, index 2 gives (1,-1), index 4 gives (0,-1), and index 5 gives (1,4).
        if(index == 0)
            return new Pair<>(-1,-1);
        if(index < 4)
            return new Pair<>(index - 1,-1);
        if(index % 4 == 0)
            return new Pair<>(index - 4,-1);
        return new Pair<>(index - 4,index - 1);
    }


}

package com.elvonia.aibar.utils.tools;

import com.elvonia.aibar.entity.SortLocationModel;

import java.util.Comparator;

/**
 * Orders a sorted list by its first letters, A to Z, with "#" (no letter) last.
 */
public class PinyinEComparator implements Comparator<SortLocationModel> {

    @Override
    public int compare(SortLocationModel o1, SortLocationModel o2) {
        return PinyinComparator.compareLetters(o1.getLetters(), o2.getLetters());
    }
}

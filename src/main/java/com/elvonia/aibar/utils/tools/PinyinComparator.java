package com.elvonia.aibar.utils.tools;

import com.elvonia.aibar.entity.SortTeamModel;

import java.util.Comparator;

/**
 * Orders the team list by its first letters, A to Z, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<SortTeamModel> {

    @Override
    public int compare(SortTeamModel o1, SortTeamModel o2) {
        return compareLetters(o1.getLetters(), o2.getLetters());
    }

    static int compareLetters(String l1, String l2) {
        boolean none1 = "#".equals(l1);
        boolean none2 = "#".equals(l2);
        if (none1 || none2) {
            return none1 == none2 ? 0 : none1 ? 1 : -1;
        }
        return l1.compareTo(l2);
    }
}

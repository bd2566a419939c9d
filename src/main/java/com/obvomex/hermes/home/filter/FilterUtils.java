/*
 * Static helpers for selection lists. The three operation methods toggle a value in a list in
 * place: they remove it when it is present and insert it at the front when it is absent. The two
 * join methods turn a list into a separator-joined string, and operationStrings chains both by
 * toggling first and then joining. No state is kept between calls.
 */
package com.obvomex.hermes.home.filter;

import android.text.TextUtils;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class FilterUtils {

    // Toggles the value: removes it if present, otherwise inserts it at the front
    public static ArrayList<Integer> operationids(@Nullable ArrayList<Integer> list, Integer value) {
        if (list != null) {
            if (list.contains(value)) {
                // Because value is an Integer, this calls remove(Object) and drops the first
                // element equal to value; a primitive int would instead remove by index.
                list.remove(value);
            } else {
                // Inserting at index 0 puts the newest selection first, e.g. [3] toggled with 7
                // gives [7, 3].
                list.add(0, value);
            }
        }
        return list;
    }

    public static ArrayList<String> operationList(@Nullable ArrayList<String> list, String value) {
        if (list != null) {
            if (list.contains(value)) {
                list.remove(value);
            } else {
                list.add(0, value);
            }
        }
        return list;
    }

    public static String operationStrings(@Nullable ArrayList<String> list, String value, String s) {
        if (list != null) {
            if (list.contains(value)) {
                list.remove(value);
            } else {
                list.add(0, value);
            }
        }
        // The caller's list is changed before the join, so it keeps the toggle; a null list joins
        // to an empty string.
        return listStringToString(list, s);
    }

    /**
     * List转换String
     *
     * @param list ：需要转换的List
     */
    public static String listIntegerToString(ArrayList<Integer> list, String separator) {
        if (TextUtils.isEmpty(separator)) {
            separator = ",";
        }
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                // The separator goes only between items, so [1, 2, 3] gives 1,2,3, and an empty or
                // null list gives an empty string.
                if (i != list.size() - 1) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }

    public static String listStringToString(ArrayList<String> list, String separator) {
        if (TextUtils.isEmpty(separator)) {
            separator = ",";
        }
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i != list.size() - 1) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }
}

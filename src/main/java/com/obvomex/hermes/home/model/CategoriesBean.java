/*
 * Serializable holder for one first-level group: its name, its CategoriesInfoBean list, an open
 * flag, and two pairs of id and name lists, one pair named for a current selection. The four
 * selection lists start as empty ArrayLists. Getters return the live lists and setters store the
 * given reference, so a caller's add or clear changes this bean's state directly.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoriesBean implements Serializable {

    private String first_level_name;
    /**
     * Unlike the selection lists, this starts null, so getCategories() returns null until
     * setCategories is called. Serializing the bean succeeds only if every element is itself
     * Serializable.
     */
    private List<CategoriesInfoBean> categories;
    private boolean isOpen;
    /**
     * Ids and names are kept in separate lists that nothing here keeps aligned. The setters may
     * install null, after which the matching getter returns null.
     */
    private ArrayList<Integer> categories_select_ids = new ArrayList<>();
    private ArrayList<Integer> current_categories_select_ids = new ArrayList<>();

    private ArrayList<String> categories_select_names = new ArrayList<>();
    private ArrayList<String> current_categories_select_names = new ArrayList<>();

    public ArrayList<String> getCurrent_categories_select_names() {
        return current_categories_select_names;
    }

    public void setCurrent_categories_select_names(ArrayList<String> current_categories_select_names) {
        this.current_categories_select_names = current_categories_select_names;
    }

    public ArrayList<String> getCategories_select_names() {
        return categories_select_names;
    }

    public void setCategories_select_names(ArrayList<String> categories_select_names) {
        this.categories_select_names = categories_select_names;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public ArrayList<Integer> getCurrent_categories_select_ids() {
        return current_categories_select_ids;
    }

    public void setCurrent_categories_select_ids(ArrayList<Integer> current_categories_select_ids) {
        this.current_categories_select_ids = current_categories_select_ids;
    }

    public ArrayList<Integer> getCategories_select_ids() {
        return categories_select_ids;
    }

    public void setCategories_select_ids(ArrayList<Integer> categories_select_ids) {
        this.categories_select_ids = categories_select_ids;
    }

    public String getFirst_level_name() {
        return first_level_name;
    }

    public void setFirst_level_name(String first_level_name) {
        this.first_level_name = first_level_name;
    }

    public List<CategoriesInfoBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesInfoBean> categories) {
        this.categories = categories;
    }


}

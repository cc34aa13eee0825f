/*
 * Keeps one shared category list, plus a NumberRangeSelector filter and an amount, behind a lazily
 * created instance. getInstance allocates the empty list only on its first call, so the list is
 * null until then. getCategories logs the size and each title before returning the live list
 * itself. getCategoryTitles builds a new list of the titles, in list order.
 */
package app.booking2;

import android.util.Log;

import com.mobile.oway.myapplication.destinationV2.response.categories.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryCache {
    private static CategoryCache instance;
    static List<Category> categories;
    NumberRangeSelector filter;
    Double amount;

    public static CategoryCache getInstance(){
        if (instance == null){
            instance = new CategoryCache();
            categories = new ArrayList<>();
        }
        return instance;
    }

    public List<Category> getCategories(){

        Log.e("category size ", Integer.toString(categories.size()));
        for (int i = 0; i < categories.size(); i++) {
            Log.e(" Category " +i, categories.get(i).getCategoryTitle());
        }
        return categories;
    }

    public List<String> getCategoryTitles(){
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            titles.add(categories.get(i).getCategoryTitle());
        }
        return titles;
    }

    public NumberRangeSelector getFilter(){ return filter;}

    public Double getAmount(){ return amount;}

    public void setFilter(NumberRangeSelector filter){this.filter = filter;}

    public void setAmount(Double amount){this.amount = amount;}
}

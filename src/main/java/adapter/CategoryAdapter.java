/*
 * Binds tour categories to checkable rows and keeps their check marks in step with the shared
 * selection list held by CategoryCache. Each bind reads the cache to decide the check state, and a
 * tap adds or removes the category directly in that list, so the cache is the only record of what
 * is selected. Categories are matched by code, not by object identity, so a category loaded again
 * from a fresh response still shows as checked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.destinationV2.response.categories.Category;

import java.util.ArrayList;
import java.util.List;

import app.booking2.CategoryCache;

/**
 * The tour categories of the filter screen, one checkable row each. The checked ones are the
 * categories held in CategoryCache, which the tour list filters by; a tap adds or removes the row's
 * category there.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final Context context;
    private final List<Category> items;

    public CategoryAdapter(Context context, List<Category> items) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<>();
    }

    /** Redraws the check marks from the categories in CategoryCache (after they were cleared). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's multiple-choice row holds a CheckedTextView with id text1, which the
        // holder looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = items.get(position);
        holder.checkText.setText(category.getCategoryTitle());
        holder.checkText.setChecked(indexInCache(category) >= 0);
        // The listener captures this row's category, and each bind attaches a new one, so a
        // recycled holder never toggles its previous category.
        holder.itemView.setOnClickListener(v -> {
            List<Category> selected = CategoryCache.getInstance().getCategories();
            // The index is looked up again at tap time, because other rows may have changed the
            // cache since this row was bound.
            int index = indexInCache(category);
            if (index >= 0) {
                // Removes by position, since index is an int; this is the remove(int) overload,
                // not remove(Object).
                selected.remove(index);
            } else {
                selected.add(category);
            }
            // The new mark is the opposite of what was found: index -1 means the category was just
            // added, so the row shows checked.
            holder.checkText.setChecked(index < 0);
        });
    }

    /** Position of the category in CategoryCache (matched by code), or -1. */
    private int indexInCache(Category category) {
        List<Category> selected = CategoryCache.getInstance().getCategories();
        for (int i = 0; i < selected.size(); i++) {
            String code = selected.get(i).getCategoryCode();
            // Cached entries with a null code are skipped, so a category whose own code is null
            // never matches and is never shown as checked.
            if (code != null && code.equals(category.getCategoryCode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView checkText;

        CategoryViewHolder(View view) {
            super(view);
            checkText = view.findViewById(android.R.id.text1);
        }
    }
}

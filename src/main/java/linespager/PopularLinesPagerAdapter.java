/*
 * Turns a list of popular lines into pager pages. getItem packs each line into a new LinePage's
 * argument Bundle as a Serializable, and the page reads it back in onCreateView, including after
 * the fragment manager recreates it. The page builds a horizontal RecyclerView in code and hands
 * the line's info list to LineInfoAdapter, which treats a null list as empty.
 */
package linespager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of PopularLinesFragment: one page per line (its tab shows the line's filterBy), each page a
 * row of that line's entries as cards (image and title). A tap opens the entry's mobile link.
 */
public class PopularLinesPagerAdapter extends FragmentPagerAdapter {

    /**
     * May be null; getCount then reports 0, so the pager has no position to ask getItem or
     * getPageTitle for.
     */
    private final ArrayList<PopularLineResponse.DataObj.Line> lines;

    public PopularLinesPagerAdapter(FragmentManager fm, Context context, ArrayList<PopularLineResponse.DataObj.Line> lines) {
        super(fm);
        this.lines = lines;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager has no fragment for the position
        // yet; on later visits it reattaches that fragment.
        return LinePage.newInstance(lines.get(position));
    }

    @Override
    public int getCount() {
        // The fragment sets the adapter even when the server sent no lines.
        return lines == null ? 0 : lines.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return lines.get(position).getFilterBy();
    }

    /** One line's entries in a horizontal list. */
    public static class LinePage extends Fragment {
        private static final String ARG_LINE = "line";

        static LinePage newInstance(PopularLineResponse.DataObj.Line line) {
            Bundle args = new Bundle();
            // The line goes through the arguments rather than a field, so a page that the fragment
            // manager restores finds it again.
            args.putSerializable(ARG_LINE, line);
            LinePage page = new LinePage();
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
            // Missing arguments or a missing line give a null list, which LineInfoAdapter shows as
            // empty.
            PopularLineResponse.DataObj.Line line = getArguments() == null ? null
                    : (PopularLineResponse.DataObj.Line) getArguments().getSerializable(ARG_LINE);
            list.setAdapter(new LineInfoAdapter(line == null ? null : line.getInfo()));
            return list;
        }
    }

    static class LineInfoAdapter extends RecyclerView.Adapter<LineInfoAdapter.InfoHolder> {
        private final List<PopularLineResponse.DataObj.Line.Info> infos;

        LineInfoAdapter(List<PopularLineResponse.DataObj.Line.Info> infos) {
            this.infos = infos;
        }

        @NonNull
        @Override
        public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rest_line_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
            // infos is non-null here, because getItemCount returns 0 for a null list.
            PopularLineResponse.DataObj.Line.Info info = infos.get(position);
            holder.title.setText(info.getTitle());
            Glide.with(holder.image).load(info.getImage()).into(holder.image);
            // Each bind sets a new listener, replacing the one a recycled holder kept, so a tap
            // always acts on the entry now shown.
            holder.itemView.setOnClickListener(v -> {
                // A missing redirect or an empty mobile link means the tap has no effect.
                if (info.getRedirectUrl() != null && !TextUtils.isEmpty(info.getRedirectUrl().getMobile())) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getRedirectUrl().getMobile())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return infos == null ? 0 : infos.size();
        }

        static class InfoHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;

            InfoHolder(View view) {
                super(view);
                image = view.findViewById(R.id.restLineImage);
                title = view.findViewById(R.id.restLineTitle);
            }
        }
    }
}

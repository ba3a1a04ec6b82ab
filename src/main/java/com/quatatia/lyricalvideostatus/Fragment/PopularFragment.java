/*
 * Shows the popular-videos list. onCreateView inflates the layout, binds the progress bar through
 * ButterKnife, finds the RecyclerView and no-data text, shows the list when the static
 * popularVideoList on AppUtils has items, and attaches a vertical PopularVideoAdapter. The
 * Unbinder kept from that bind is released in onDestroyView, so the two methods work as a pair.
 */
package com.quatatia.lyricalvideostatus.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatatia.lyricalvideostatus.R;

import app.adapters.PopularVideoAdapter;
import d.i.a.network.AppUtils;

public class PopularFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.progress_category)
    public ProgressBar progress_category;
    public PopularVideoAdapter adapter;

    public TextView noDataText;
    public Unbinder unbinder;
    public RecyclerView recyclerView;

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears progress_category through the generated binding; the unbinder field is set only
        // in onCreateView, so this relies on that method having reached the bind call.
        unbinder.unbind();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View v = layoutInflater.inflate(R.layout.fragment_popular, viewGroup, false);
        try {
            // Fills progress_category from this view through PopularFragment_ViewBinding; the
            // returned Unbinder is kept for onDestroyView.
            this.unbinder = ButterKnife.bind(this, v);

            recyclerView = v.findViewById(R.id.recycler_videos);

            noDataText = v.findViewById(R.id.txt_data_not);

            // With zero items the views keep the layout's own visibility; only a non-empty list
            // hides the text and shows the list.
            if (AppUtils.popularVideoList.size() > 0) {
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new PopularVideoAdapter(getContext());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

}

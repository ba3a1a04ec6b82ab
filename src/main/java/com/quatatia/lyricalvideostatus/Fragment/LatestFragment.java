/*
 * Shows the latest-videos list. When the view is created it inflates the layout, finds the
 * RecyclerView and the no-data text, and shows the list instead of the text only when the static
 * latestVideoList on AppUtils holds at least one item. The list then gets a vertical
 * LinearLayoutManager and a LatestVideoAdapter that is given only the context.
 */
package com.quatatia.lyricalvideostatus.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatia.lyricalvideostatus.R;

import app.adapters.LatestVideoAdapter;
import d.i.a.network.AppUtils;

public class LatestFragment extends Fragment implements View.OnClickListener {

    public LatestFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.linear_trending_section)
    public LinearLayout linear_trending_section;

    @BindView(R.id.card_image_container)
    public CardView card_image_container;
    public LatestVideoAdapter adapter;

    public TextView noDataText;
    public RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_latest, container, false);

        // Any exception during setup is printed and swallowed, so the inflated view is still
        // returned, just without a working list.
        try {
            recyclerView = v.findViewById(R.id.reycler_category);

            noDataText = v.findViewById(R.id.txt_data_not);

            // Only the non-empty case changes visibility; with zero items both views keep whatever
            // visibility the layout gives them.
            if (AppUtils.latestVideoList.size() > 0) {
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new LatestVideoAdapter(getContext());
            recyclerView.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }


    @Override
    public void onClick(View v) {

        // Clicks on the trending section reach an empty case, so such a click does nothing.
        switch (v.getId()) {
            case R.id.linear_trending_section:
                break;
        }
    }

}

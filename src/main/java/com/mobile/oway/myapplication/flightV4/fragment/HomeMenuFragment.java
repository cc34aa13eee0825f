/*
 * Inflates an image-list layout through its generated binding, keeps the binding and its root view
 * in fields, and calls initLayout once the view exists.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.ImageListBinding;

import com.mobile.oway.myapplication.flightV4.fragment.adapter.HomeMenuAdapter;
import com.mobile.oway.myapplication.flightV4.model.HomeMenuData;

import java.util.ArrayList;

public class HomeMenuFragment extends Fragment {

    View rootView = null;
    ImageListBinding homeMenuBinding ;
    HomeMenuAdapter adapter;
    ArrayList<HomeMenuData> homeMenuDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToParent leaves adding the returned root to the fragment
        // manager, so the view is attached to the container only once.
        homeMenuBinding = ImageListBinding.inflate(inflater, container, false);
        rootView = homeMenuBinding.getRoot();
        initLayout();
        return rootView;
    }

    private void initLayout() {
    }
}

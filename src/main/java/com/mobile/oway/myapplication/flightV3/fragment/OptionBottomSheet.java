/*
 * Shows a list of strings as options in a full-width bottom sheet and reports which one is tapped.
 * newInstance packs the list and menu type into the arguments, and onCreateView unpacks them into
 * an OptionAdapter. The adapter calls back onItemSelected, which forwards the position and item id
 * to the static listener and closes the sheet. onDestroyView clears the static adapter and
 * onDestroy clears the static listener, so setListener must be called again for each new sheet.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.adapter.OptionAdapter;

import com.mobile.oway.myapplication.R;

public class OptionBottomSheet extends BottomSheetDialogFragment implements OptionAdapter.OnItemSelectedListener {

    private static String  ITEM_LIST_KEY= "item_list";
    private static String  MENU_TYPE_KEY= "menu_type";

    /**
     * Static, so it holds the adapter of whichever sheet built its view last; onDestroyView sets
     * it back to null.
     */
    public static OptionAdapter adapter;

    List<String> items= new ArrayList<>();

    /**
     * Static and shared by every instance: the last setListener call on any sheet decides who
     * receives selections, and onDestroy clears it.
     */
    public static OnOptionSelectedListener listener;

    RecyclerView recyclerView;
    int menuType;

    public static OptionBottomSheet newInstance(List<String> items,int menuType) {

        Bundle args = new Bundle();
        OptionBottomSheet fragment = new OptionBottomSheet();
        // The cast needs a list that really is Serializable, such as ArrayList. A null list leaves
        // the key out, and onCreateView then reads null into items.
        if(items!=null)
        args.putSerializable(ITEM_LIST_KEY, (Serializable) items);

        args.putInt(MENU_TYPE_KEY,menuType);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Dismisses even when no listener is set, so a tap always closes the sheet.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder, int position, int itemId) {
        if (listener != null)
            listener.onItemSelected(position,itemId);
        this.dismiss();
    }

    public interface OnOptionSelectedListener {
        void onItemSelected(int position, int itemId);
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        // Gives the window full width and wrap-content height. The transparent background means
        // only the inflated layout's own drawing shows.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // newInstance always sets arguments. When they exist, items is replaced by the stored
        // list, or by null if none was stored, which discards the empty default.
        if(getArguments()!=null) {
            items = (List<String>) getArguments().getSerializable(ITEM_LIST_KEY);
            menuType=getArguments().getInt(MENU_TYPE_KEY);
        }
        view  = inflater.inflate(R.layout.fragment_option_bottom_sheet, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.option_list);
        adapter = new OptionAdapter(items,menuType,getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // Registered after setAdapter; the adapter reports the tapped row's position and id
        // through onItemSelected.
        adapter.setListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

}

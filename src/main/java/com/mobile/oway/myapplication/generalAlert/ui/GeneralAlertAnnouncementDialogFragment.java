package com.mobile.oway.myapplication.generalAlert.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.generalAlert.data.GeneralAlertRevampResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one announcement of the general-alert list (title, image, text, optional link). Its close button
 * asks the listener to close it; when it is closed it hands the next position and the list back to the
 * listener, which shows the next one. A dialog rebuilt after a rotation has no listener set; it closes itself
 * and hands the next position to the screen or the search form shown with it.
 */
public class GeneralAlertAnnouncementDialogFragment extends DialogFragment {

    public interface DismissClickListener {
        /** The close button was tapped; the host closes the dialog (closeDialog). */
        void onClose();

        /** The dialog is gone; the host shows the announcement at nextPosition, if any. */
        void onDismiss(int nextPosition, List<? extends GeneralAlertRevampResponse.GeneralAlertData> dataList);
    }

    private Context context;
    private GeneralAlertRevampResponse.GeneralAlertData alert;
    private int position;
    private List<? extends GeneralAlertRevampResponse.GeneralAlertData> dataList;
    private DismissClickListener dismissClickListener;

    public GeneralAlertAnnouncementDialogFragment() {
    }

    /**
     * Callers pass the screen that shows the dialog, the announcement, its position and the list. All but the
     * screen are kept in the arguments and context is the screen the dialog is shown in, so a dialog that the
     * fragment manager rebuilds (after a rotation) has them again.
     */
    public GeneralAlertAnnouncementDialogFragment(Context context, GeneralAlertRevampResponse.GeneralAlertData alert,
                                                  int position, List<? extends GeneralAlertRevampResponse.GeneralAlertData> dataList) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("alert", alert);
        arguments.putInt("position", position);
        arguments.putSerializable("dataList", new ArrayList<>(dataList));
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireActivity();
        alert = (GeneralAlertRevampResponse.GeneralAlertData) requireArguments().getSerializable("alert");
        position = requireArguments().getInt("position");
        dataList = (List<? extends GeneralAlertRevampResponse.GeneralAlertData>) requireArguments().getSerializable("dataList");
    }

    public void setonDismissClickListener(DismissClickListener dismissClickListener) {
        this.dismissClickListener = dismissClickListener;
    }

    /** Closes the announcement (the next one then shows). */
    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_general_alert_dialog, container, false);
        TextView title = view.findViewById(R.id.coreAlertTitle);
        TextView description = view.findViewById(R.id.coreAlertDescription);
        ImageView image = view.findViewById(R.id.coreAlertImage);
        Button link = view.findViewById(R.id.coreAlertLink);
        Button close = view.findViewById(R.id.coreAlertClose);

        title.setText(alert.getTitle());
        description.setText(alert.getDescription());
        if (TextUtils.isEmpty(alert.getImage())) {
            image.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(alert.getImage()).into(image);
        }
        if (TextUtils.isEmpty(alert.getLinkURL())) {
            link.setVisibility(View.GONE);
        } else {
            link.setOnClickListener(v -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alert.getLinkURL())));
                dismiss();
            });
        }
        close.setOnClickListener(v -> {
            if (dismissClickListener != null) {
                dismissClickListener.onClose();
            } else {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Callers set the screen that shows the dialog as the listener; a rebuilt dialog reports to that
        // screen or to the search form shown with it.
        if (dismissClickListener == null) dismissClickListener = getActivity() instanceof DismissClickListener ? (DismissClickListener) getActivity()
                : (DismissClickListener) getParentFragmentManager().getFragments().stream().filter(f -> f instanceof DismissClickListener).findFirst().orElse(null);
        // A dialog taken down with its screen (state saved: the phone turns or the screen closes) was not closed
        // by the user, so the next one is not shown on that screen; after a rotation this one is rebuilt.
        if (dismissClickListener != null && !isStateSaved()) {
            dismissClickListener.onDismiss(position + 1, dataList);
        }
    }
}

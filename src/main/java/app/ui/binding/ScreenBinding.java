package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.ResourceIds;
import views.ViewFinder;

/** View binding for a layout whose root is a LinearLayout. */
public final class ScreenBinding {

    /**
     * The root the views were found under, cast to LinearLayout by bind. The same object is also
     * exposed as panel3.
     */
    private final LinearLayout rootView;
    public final TextView text1;
    public final RelativeLayout row1;
    public final TextView text2;
    public final RelativeLayout row2;
    public final TextView text3;
    public final RelativeLayout row3;
    public final TextView text4;
    public final RelativeLayout row4;
    public final TextView text5;
    public final RelativeLayout row5;
    public final LinearLayout panel1;
    public final TextView text6;
    public final RelativeLayout row6;
    public final TextView text7;
    public final TextView text8;
    public final RelativeLayout row7;
    public final ImageButton button;
    public final RelativeLayout row8;
    public final TextView text9;
    public final TextView text10;
    public final RelativeLayout row9;
    public final RelativeLayout row10;
    public final TextView text11;
    public final RelativeLayout row11;
    public final LinearLayout panel2;
    public final RelativeLayout row12;
    public final TextView text12;
    public final TextView text13;
    public final TextView text14;
    public final TextView text15;
    public final RelativeLayout row13;
    /**
     * Never looked up by id. bind passes the root layout in this slot, so panel3 and the root are
     * one object.
     */
    public final LinearLayout panel3;
    public final LinearLayout panel4;
    public final TextView text16;
    public final RelativeLayout row14;
    public final TextView text17;
    public final TextView text18;
    public final TextView text19;
    public final RelativeLayout row15;
    public final TextView text20;
    public final TextView text21;
    public final RelativeLayout row16;
    public final TextView text22;
    public final TextView text23;
    public final RelativeLayout row17;
    public final TextView text24;
    public final TextView text25;
    public final TextView text26;
    public final TextView text27;
    public final RelativeLayout row18;
    public final TextView text28;
    public final RelativeLayout row19;
    public final TextView text29;
    public final TextView text30;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * Parameters follow the field order one for one. Many neighbours share a type (TextView,
     * RelativeLayout), so a swapped pair in the call at the end of bind still compiles but binds
     * the wrong views. Keep that call in step with this list.
     */
    private ScreenBinding(LinearLayout rootView, TextView text1, RelativeLayout row1, TextView text2, RelativeLayout row2, TextView text3, RelativeLayout row3, TextView text4, RelativeLayout row4, TextView text5, RelativeLayout row5, LinearLayout panel1, TextView text6, RelativeLayout row6, TextView text7, TextView text8, RelativeLayout row7, ImageButton button, RelativeLayout row8, TextView text9, TextView text10, RelativeLayout row9, RelativeLayout row10, TextView text11, RelativeLayout row11, LinearLayout panel2, RelativeLayout row12, TextView text12, TextView text13, TextView text14, TextView text15, RelativeLayout row13, LinearLayout panel3, LinearLayout panel4, TextView text16, RelativeLayout row14, TextView text17, TextView text18, TextView text19, RelativeLayout row15, TextView text20, TextView text21, RelativeLayout row16, TextView text22, TextView text23, RelativeLayout row17, TextView text24, TextView text25, TextView text26, TextView text27, RelativeLayout row18, TextView text28, RelativeLayout row19, TextView text29, TextView text30, View divider1, View divider2, View divider3, View divider4) {
        this.rootView = rootView;
        this.text1 = text1;
        this.row1 = row1;
        this.text2 = text2;
        this.row2 = row2;
        this.text3 = text3;
        this.row3 = row3;
        this.text4 = text4;
        this.row4 = row4;
        this.text5 = text5;
        this.row5 = row5;
        this.panel1 = panel1;
        this.text6 = text6;
        this.row6 = row6;
        this.text7 = text7;
        this.text8 = text8;
        this.row7 = row7;
        this.button = button;
        this.row8 = row8;
        this.text9 = text9;
        this.text10 = text10;
        this.row9 = row9;
        this.row10 = row10;
        this.text11 = text11;
        this.row11 = row11;
        this.panel2 = panel2;
        this.row12 = row12;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.row13 = row13;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.text16 = text16;
        this.row14 = row14;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.row15 = row15;
        this.text20 = text20;
        this.text21 = text21;
        this.row16 = row16;
        this.text22 = text22;
        this.text23 = text23;
        this.row17 = row17;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
        this.text27 = text27;
        this.row18 = row18;
        this.text28 = text28;
        this.row19 = row19;
        this.text29 = text29;
        this.text30 = text30;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Looks up every required child of rootView by id and wraps them. All must be present: the
     * first null lookup ends the search and fails the whole bind, so a partly filled binding is
     * never returned. A view found under an id but of another class fails its cast with
     * ClassCastException instead.
     */
    public static ScreenBinding bind(View rootView) {
        int id;
        // id keeps the last looked-up id so a missing view can be reported below
        missing: {
            // The lookups run in this fixed order and stop at the first miss. Only that one id is
            // named in the error, even if later ones are missing too.
            id = ResourceIds.screenText1;
            TextView text1 = (TextView) ViewFinder.findView(rootView, id);
            if (text1 == null) break missing;
            id = ResourceIds.screenRow1;
            RelativeLayout row1 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row1 == null) break missing;
            id = ResourceIds.screenText2;
            TextView text2 = (TextView) ViewFinder.findView(rootView, id);
            if (text2 == null) break missing;
            id = ResourceIds.screenRow2;
            RelativeLayout row2 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row2 == null) break missing;
            id = ResourceIds.screenText3;
            TextView text3 = (TextView) ViewFinder.findView(rootView, id);
            if (text3 == null) break missing;
            id = ResourceIds.screenRow3;
            RelativeLayout row3 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row3 == null) break missing;
            id = ResourceIds.screenText4;
            TextView text4 = (TextView) ViewFinder.findView(rootView, id);
            if (text4 == null) break missing;
            id = ResourceIds.screenRow4;
            RelativeLayout row4 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row4 == null) break missing;
            id = ResourceIds.screenText5;
            TextView text5 = (TextView) ViewFinder.findView(rootView, id);
            if (text5 == null) break missing;
            id = ResourceIds.screenRow5;
            RelativeLayout row5 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row5 == null) break missing;
            id = ResourceIds.screenPanel1;
            LinearLayout panel1 = (LinearLayout) ViewFinder.findView(rootView, id);
            if (panel1 == null) break missing;
            id = ResourceIds.screenText6;
            TextView text6 = (TextView) ViewFinder.findView(rootView, id);
            if (text6 == null) break missing;
            id = ResourceIds.screenRow6;
            RelativeLayout row6 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row6 == null) break missing;
            id = ResourceIds.screenText7;
            TextView text7 = (TextView) ViewFinder.findView(rootView, id);
            if (text7 == null) break missing;
            id = ResourceIds.screenText8;
            TextView text8 = (TextView) ViewFinder.findView(rootView, id);
            if (text8 == null) break missing;
            id = ResourceIds.screenRow7;
            RelativeLayout row7 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row7 == null) break missing;
            id = ResourceIds.screenButton;
            ImageButton button = (ImageButton) ViewFinder.findView(rootView, id);
            if (button == null) break missing;
            id = ResourceIds.screenRow8;
            RelativeLayout row8 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row8 == null) break missing;
            id = ResourceIds.screenText9;
            TextView text9 = (TextView) ViewFinder.findView(rootView, id);
            if (text9 == null) break missing;
            id = ResourceIds.screenText10;
            TextView text10 = (TextView) ViewFinder.findView(rootView, id);
            if (text10 == null) break missing;
            id = ResourceIds.screenRow9;
            RelativeLayout row9 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row9 == null) break missing;
            id = ResourceIds.screenRow10;
            RelativeLayout row10 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row10 == null) break missing;
            id = ResourceIds.screenText11;
            TextView text11 = (TextView) ViewFinder.findView(rootView, id);
            if (text11 == null) break missing;
            id = ResourceIds.screenRow11;
            RelativeLayout row11 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row11 == null) break missing;
            id = ResourceIds.screenPanel2;
            LinearLayout panel2 = (LinearLayout) ViewFinder.findView(rootView, id);
            if (panel2 == null) break missing;
            id = ResourceIds.screenRow12;
            RelativeLayout row12 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row12 == null) break missing;
            id = ResourceIds.screenText12;
            TextView text12 = (TextView) ViewFinder.findView(rootView, id);
            if (text12 == null) break missing;
            id = ResourceIds.screenText13;
            TextView text13 = (TextView) ViewFinder.findView(rootView, id);
            if (text13 == null) break missing;
            id = ResourceIds.screenText14;
            TextView text14 = (TextView) ViewFinder.findView(rootView, id);
            if (text14 == null) break missing;
            id = ResourceIds.screenText15;
            TextView text15 = (TextView) ViewFinder.findView(rootView, id);
            if (text15 == null) break missing;
            id = ResourceIds.screenRow13;
            RelativeLayout row13 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row13 == null) break missing;
            // A root that is not a LinearLayout throws ClassCastException here. That only happens
            // after the thirty-one lookups above have all succeeded, so a missing view among them
            // is reported first.
            LinearLayout rootLayout = (LinearLayout) rootView;
            // panel3 gets no lookup of its own. Its slot is filled with rootLayout in the
            // constructor call below.
            id = ResourceIds.screenPanel4;
            LinearLayout panel4 = (LinearLayout) ViewFinder.findView(rootView, id);
            if (panel4 == null) break missing;
            id = ResourceIds.screenText16;
            TextView text16 = (TextView) ViewFinder.findView(rootView, id);
            if (text16 == null) break missing;
            id = ResourceIds.screenRow14;
            RelativeLayout row14 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row14 == null) break missing;
            id = ResourceIds.screenText17;
            TextView text17 = (TextView) ViewFinder.findView(rootView, id);
            if (text17 == null) break missing;
            id = ResourceIds.screenText18;
            TextView text18 = (TextView) ViewFinder.findView(rootView, id);
            if (text18 == null) break missing;
            id = ResourceIds.screenText19;
            TextView text19 = (TextView) ViewFinder.findView(rootView, id);
            if (text19 == null) break missing;
            id = ResourceIds.screenRow15;
            RelativeLayout row15 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row15 == null) break missing;
            id = ResourceIds.screenText20;
            TextView text20 = (TextView) ViewFinder.findView(rootView, id);
            if (text20 == null) break missing;
            id = ResourceIds.screenText21;
            TextView text21 = (TextView) ViewFinder.findView(rootView, id);
            if (text21 == null) break missing;
            id = ResourceIds.screenRow16;
            RelativeLayout row16 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row16 == null) break missing;
            id = ResourceIds.screenText22;
            TextView text22 = (TextView) ViewFinder.findView(rootView, id);
            if (text22 == null) break missing;
            id = ResourceIds.screenText23;
            TextView text23 = (TextView) ViewFinder.findView(rootView, id);
            if (text23 == null) break missing;
            id = ResourceIds.screenRow17;
            RelativeLayout row17 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row17 == null) break missing;
            id = ResourceIds.screenText24;
            TextView text24 = (TextView) ViewFinder.findView(rootView, id);
            if (text24 == null) break missing;
            id = ResourceIds.screenText25;
            TextView text25 = (TextView) ViewFinder.findView(rootView, id);
            if (text25 == null) break missing;
            id = ResourceIds.screenText26;
            TextView text26 = (TextView) ViewFinder.findView(rootView, id);
            if (text26 == null) break missing;
            id = ResourceIds.screenText27;
            TextView text27 = (TextView) ViewFinder.findView(rootView, id);
            if (text27 == null) break missing;
            id = ResourceIds.screenRow18;
            RelativeLayout row18 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row18 == null) break missing;
            id = ResourceIds.screenText28;
            TextView text28 = (TextView) ViewFinder.findView(rootView, id);
            if (text28 == null) break missing;
            id = ResourceIds.screenRow19;
            RelativeLayout row19 = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (row19 == null) break missing;
            id = ResourceIds.screenText29;
            TextView text29 = (TextView) ViewFinder.findView(rootView, id);
            if (text29 == null) break missing;
            id = ResourceIds.screenText30;
            TextView text30 = (TextView) ViewFinder.findView(rootView, id);
            if (text30 == null) break missing;
            // The dividers are kept as plain View, so no cast is applied and any view class under
            // these ids is accepted.
            id = ResourceIds.screenDivider1;
            View divider1 = ViewFinder.findView(rootView, id);
            if (divider1 == null) break missing;
            id = ResourceIds.screenDivider2;
            View divider2 = ViewFinder.findView(rootView, id);
            if (divider2 == null) break missing;
            id = ResourceIds.screenDivider3;
            View divider3 = ViewFinder.findView(rootView, id);
            if (divider3 == null) break missing;
            id = ResourceIds.screenDivider4;
            View divider4 = ViewFinder.findView(rootView, id);
            if (divider4 == null) break missing;
            // rootLayout is passed twice: once as the root and once in the panel3 position.
            return new ScreenBinding(rootLayout, text1, row1, text2, row2, text3, row3, text4, row4, text5, row5, panel1, text6, row6, text7, text8, row7, button, row8, text9, text10, row9, row10, text11, row11, panel2, row12, text12, text13, text14, text15, row13, rootLayout, panel4, text16, row14, text17, text18, text19, row15, text20, text21, row16, text22, text23, row17, text24, text25, text26, text27, row18, text28, row19, text29, text30, divider1, divider2, divider3, divider4);
        }
        // Reached only through break missing, while id still holds the id whose lookup returned
        // null. getResourceName gives it in package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException naming that resource, raised before
        // any binding object exists.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

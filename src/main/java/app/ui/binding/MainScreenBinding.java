/*
 * Holds typed references to the views of one screen layout, all filled in a single pass by bind.
 * bind looks up 50 child ids beneath the given root in a fixed order, with each step nested inside
 * the previous success. It builds ListItemBinding3 and MainScreenIncludedBinding from the views
 * found under two of those ids. Only when every lookup succeeds does it call the private
 * constructor, which copies the references into final fields. The first null lookup drops straight
 * to a single NullPointerException that names that id. No inflate method is defined here, so
 * callers pass bind a root that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.MyExpandableListView;
import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding {
  /**
   * The root given to bind, cast to RelativeLayout only after all 50 lookups have succeeded.
   */
  private final RelativeLayout rootView;

  /**
   * Each field's declared type is what bind casts the found view to, so a view of an unrelated
   * class under that id fails with ClassCastException, not with the missing-view exception.
   */
  public final ImageButton imageButton;
  public final LinearLayout linearLayout1;
  public final RecyclerView recyclerView1;
  public final RelativeLayout relativeLayout1;
  public final Button button;
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  /**
   * Typed as the app's own list view class, so the view under R.id.expandableListView must be that
   * class or a subclass of it.
   */
  public final MyExpandableListView expandableListView;
  public final RelativeLayout relativeLayout2;
  public final FrameLayout frameLayout;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final LinearLayout linearLayout2;
  public final TextView textView8;
  public final TextView textView9;
  public final TextView textView10;
  public final TextView textView11;
  public final RelativeLayout relativeLayout3;
  public final RelativeLayout relativeLayout4;
  public final LinearLayout linearLayout3;
  public final LinearLayout linearLayout4;
  public final LinearLayout linearLayout5;
  /**
   * This is a nested binding, not a view. It is built from the view found under
   * R.id.listItem, the root of an included layout.
   */
  public final ListItemBinding3 listItem;
  public final LinearLayout linearLayout6;
  public final RadioButton radioButton1;
  public final RadioButton radioButton2;
  public final RadioButton radioButton3;
  /**
   * Found by its own id, separately from the radio buttons; bind does not check whether any of
   * those buttons sit inside this group.
   */
  public final RadioGroup radioGroup;
  public final RadioButton radioButton4;
  public final RecyclerView recyclerView2;
  public final RelativeLayout relativeLayout5;
  public final RelativeLayout relativeLayout6;
  public final TextView textView12;
  public final TextView textView13;
  public final TextView textView14;
  public final TextView textView15;
  public final TextView textView16;
  public final TextView textView17;
  public final TextView textView18;
  public final TextView textView19;
  /**
   * Declared as plain View, so any widget under R.id.view satisfies it and only its absence can
   * make that lookup fail.
   */
  public final View view;
  public final TextView travelTypeTitle;
  public final RelativeLayout relativeLayout;
  public final LinearLayout linearLayout;
  public final RecyclerView recyclerView;
  /**
   * A nested binding built by MainScreenIncludedBinding.bind from the view under
   * R.id.includedBinding, not a view itself.
   */
  public final MainScreenIncludedBinding includedBinding;
  public final RadioButton radioButton;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, which means
   * swapping two TextView arguments in the call inside bind would still compile but store each
   * view in the other's field.
   */
  private MainScreenBinding(RelativeLayout rootView, ImageButton imageButton, LinearLayout linearLayout1, RecyclerView recyclerView1, RelativeLayout relativeLayout1, Button button, TextView textView1, TextView textView2, TextView textView3, MyExpandableListView expandableListView, RelativeLayout relativeLayout2, FrameLayout frameLayout, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout2, TextView textView8, TextView textView9, TextView textView10, TextView textView11, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ListItemBinding3 listItem, LinearLayout linearLayout6, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, RadioButton radioButton4, RecyclerView recyclerView2, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, View view, TextView travelTypeTitle, RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, MainScreenIncludedBinding includedBinding, RadioButton radioButton) {
    // Each assignment only copies a reference; nothing is created, checked or changed here, so
    // every non-null guarantee on these fields comes from bind.
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.linearLayout1 = linearLayout1;
    this.recyclerView1 = recyclerView1;
    this.relativeLayout1 = relativeLayout1;
    this.button = button;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.expandableListView = expandableListView;
    this.relativeLayout2 = relativeLayout2;
    this.frameLayout = frameLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.linearLayout2 = linearLayout2;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.listItem = listItem;
    this.linearLayout6 = linearLayout6;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.radioButton4 = radioButton4;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view = view;
    this.travelTypeTitle = travelTypeTitle;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
    this.radioButton = radioButton;
  }

  // Looks up every required child view; throws naming the first missing id.
  public static MainScreenBinding bind(View rootView) {
    // id is one variable reassigned before each search. When a search yields null, every enclosing
    // if is skipped and control reaches the throw at the end with id still set to that view's id.
    int id = R.id.imageButton;
    // findChildViewById searches the root's descendants and not the root itself, so an id set on
    // the root view alone would read as missing.
    ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
    // Each body runs only with a non-null view, so every later step may rely on all earlier locals
    // being set.
    if (imageButton != null) {
      id = R.id.linearLayout1;
      // Any LinearLayout subclass, RadioGroup for one, would also pass this cast.
      LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 != null) {
        id = R.id.recyclerView1;
        RecyclerView recyclerView1 = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (recyclerView1 != null) {
          id = R.id.relativeLayout1;
          RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
          if (relativeLayout1 != null) {
            id = R.id.button;
            // Any Button subclass, such as AppCompatButton, under R.id.button passes this cast.
            Button button = (Button)ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
              id = R.id.textView1;
              TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
              if (textView1 != null) {
                id = R.id.textView2;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                  id = R.id.textView3;
                  TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (textView3 != null) {
                    id = R.id.expandableListView;
                    // Cast to the custom list view class; a stock ExpandableListView under this id
                    // would fail the cast unless it is that class.
                    MyExpandableListView expandableListView = (MyExpandableListView)ViewBindings.findChildViewById(rootView, id);
                    if (expandableListView != null) {
                      id = R.id.relativeLayout2;
                      RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                      if (relativeLayout2 != null) {
                        id = R.id.frameLayout;
                        // FrameLayout subclasses such as ScrollView also pass this cast.
                        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                          id = R.id.textView4;
                          TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                          if (textView4 != null) {
                            // Worked case: if the layout lacks textView5, id becomes
                            // R.id.textView5 here, the search returns null, the if below is
                            // skipped, and the exception names textView5 even though all twelve
                            // earlier views were found.
                            id = R.id.textView5;
                            TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                              id = R.id.textView6;
                              TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (textView6 != null) {
                                id = R.id.textView7;
                                TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (textView7 != null) {
                                  id = R.id.linearLayout2;
                                  LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                  if (linearLayout2 != null) {
                                    id = R.id.textView8;
                                    TextView textView8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (textView8 != null) {
                                      id = R.id.textView9;
                                      TextView textView9 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                      if (textView9 != null) {
                                        id = R.id.textView10;
                                        TextView textView10 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (textView10 != null) {
                                          id = R.id.textView11;
                                          TextView textView11 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (textView11 != null) {
                                            id = R.id.relativeLayout3;
                                            RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (relativeLayout3 != null) {
                                              id = R.id.relativeLayout4;
                                              RelativeLayout relativeLayout4 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                              if (relativeLayout4 != null) {
                                                id = R.id.linearLayout3;
                                                LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout3 != null) {
                                                  id = R.id.linearLayout4;
                                                  LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                  if (linearLayout4 != null) {
                                                    id = R.id.linearLayout5;
                                                    LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout5 != null) {
                                                      id = R.id.listItem;
                                                      View listItemView = ViewBindings.findChildViewById(rootView, id);
                                                      if (listItemView != null) {
                                                        // The found view is handed to the nested bind at
                                                        // once, before the next id is tried; if that call
                                                        // throws, its exception propagates from here and the
                                                        // shared throw at the end is not reached.
                                                        ListItemBinding3 listItem = ListItemBinding3.bind(listItemView);
                                                        // The search resumes on the outer root, not inside
                                                        // listItemView, because every lookup passes
                                                        // rootView.
                                                        id = R.id.linearLayout6;
                                                        LinearLayout linearLayout6 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout6 != null) {
                                                          id = R.id.radioButton1;
                                                          // Needs a RadioButton exactly or a subclass; another
                                                          // CompoundButton such as CheckBox under this id
                                                          // fails the cast.
                                                          RadioButton radioButton1 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                          if (radioButton1 != null) {
                                                            id = R.id.radioButton2;
                                                            RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                            if (radioButton2 != null) {
                                                              id = R.id.radioButton3;
                                                              RadioButton radioButton3 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                              if (radioButton3 != null) {
                                                                id = R.id.radioGroup;
                                                                RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                if (radioGroup != null) {
                                                                  id = R.id.radioButton4;
                                                                  RadioButton radioButton4 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                  if (radioButton4 != null) {
                                                                    id = R.id.recyclerView2;
                                                                    // recyclerView1, recyclerView2 and recyclerView are
                                                                    // three separate ids, each searched on its own, so
                                                                    // any one of them missing fails the whole bind.
                                                                    RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (recyclerView2 != null) {
                                                                      id = R.id.relativeLayout5;
                                                                      RelativeLayout relativeLayout5 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                      if (relativeLayout5 != null) {
                                                                        id = R.id.relativeLayout6;
                                                                        RelativeLayout relativeLayout6 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (relativeLayout6 != null) {
                                                                          id = R.id.textView12;
                                                                          TextView textView12 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                          if (textView12 != null) {
                                                                            id = R.id.textView13;
                                                                            TextView textView13 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView13 != null) {
                                                                              id = R.id.textView14;
                                                                              TextView textView14 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (textView14 != null) {
                                                                                id = R.id.textView15;
                                                                                TextView textView15 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView15 != null) {
                                                                                  id = R.id.textView16;
                                                                                  TextView textView16 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                  if (textView16 != null) {
                                                                                    id = R.id.textView17;
                                                                                    TextView textView17 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView17 != null) {
                                                                                      id = R.id.textView18;
                                                                                      TextView textView18 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                      if (textView18 != null) {
                                                                                        id = R.id.textView19;
                                                                                        TextView textView19 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView19 != null) {
                                                                                          id = R.id.view;
                                                                                          // No cast is applied, so the result is kept as a
                                                                                          // plain View.
                                                                                          View view = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (view != null) {
                                                                                            id = R.id.travelTypeTitle;
                                                                                            // From here on the generic return type of
                                                                                            // findChildViewById is inferred from the assignment
                                                                                            // instead of written as a cast; a view of the wrong
                                                                                            // class still ends in ClassCastException at this
                                                                                            // assignment.
                                                                                            TextView travelTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (travelTypeTitle != null) {
                                                                                              id = R.id.relativeLayout;
                                                                                              RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                              if (relativeLayout != null) {
                                                                                                id = R.id.linearLayout;
                                                                                                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (linearLayout != null) {
                                                                                                  id = R.id.recyclerView;
                                                                                                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (recyclerView != null) {
                                                                                                    id = R.id.includedBinding;
                                                                                                    View includedBindingView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (includedBindingView != null) {
                                                                                                      // Built only after its view is confirmed non-null,
                                                                                                      // and before the final radioButton lookup, so a
                                                                                                      // missing radioButton is reported after this nested
                                                                                                      // bind has already run.
                                                                                                      MainScreenIncludedBinding includedBinding = MainScreenIncludedBinding.bind(includedBindingView);
                                                                                                      id = R.id.radioButton;
                                                                                                      // Searched last, so a layout missing only this id
                                                                                                      // fails after all 49 earlier searches and both
                                                                                                      // nested binds have run.
                                                                                                      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (radioButton != null) {
                                                                                                        // Argument order mirrors the constructor's parameter
                                                                                                        // list, and every argument is non-null by the
                                                                                                        // enclosing checks. The root is cast to
                                                                                                        // RelativeLayout here, so a root of another type
                                                                                                        // fails only after every child has been found.
                                                                                                        return new MainScreenBinding((RelativeLayout)rootView, imageButton, linearLayout1, recyclerView1, relativeLayout1, button, textView1, textView2, textView3, expandableListView, relativeLayout2, frameLayout, textView4, textView5, textView6, textView7, linearLayout2, textView8, textView9, textView10, textView11, relativeLayout3, relativeLayout4, linearLayout3, linearLayout4, linearLayout5, listItem, linearLayout6, radioButton1, radioButton2, radioButton3, radioGroup, radioButton4, recyclerView2, relativeLayout5, relativeLayout6, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, view, travelTypeTitle, relativeLayout, linearLayout, recyclerView, includedBinding, radioButton);
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        } 
                                                                                      } 
                                                                                    } 
                                                                                  } 
                                                                                } 
                                                                              } 
                                                                            } 
                                                                          } 
                                                                        } 
                                                                      } 
                                                                    } 
                                                                  } 
                                                                } 
                                                              } 
                                                            } 
                                                          } 
                                                        } 
                                                      } 
                                                    } 
                                                  } 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // For a missing textView5 this produces a message of the form "Missing required view with ID:
    // <package>:id/textView5"; an id unknown to the root's Resources would raise
    // Resources.NotFoundException here instead.
    String resourceName = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, so a caller that catches by type
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

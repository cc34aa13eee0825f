/*
 * Gives typed access to the views of one inflated layout tree, so callers can use fields instead
 * of searching by id. The static bind method is the only way to build an instance. It looks up
 * each required child by its R.id value in a fixed order and casts each result to the widget class
 * its field expects. It calls the private constructor only after every lookup has returned a view.
 * The root handed to bind is stored as rootView and is also passed in as expandedContainer. When
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource entry, so no partly filled object is ever created.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references and nothing else: no inflation, listeners or data. The constructor is
 * private and bind calls it only after testing each looked-up argument against null, so every
 * public field of an instance is non-null. Final fixes only which view a field points to; the
 * views themselves stay mutable and belong to the tree that was passed to bind.
 */
public final class ExpandedItemBinding {
    /**
     * The view handed to bind, narrowed to RelativeLayout. It is private, but the same object is
     * also stored in the public expandedContainer, so the root can still be reached from outside
     * through that field.
     */
    private final RelativeLayout rootView;

    /**
     * First in the lookup sequence. If the passed view has no child with this id, the error names
     * closeButton and none of the later ids are searched.
     */
    public final ImageButton closeButton;

    /**
     * Typed LinearLayout, and bind casts the found view to that class. Changing this view's tag in
     * the layout to another container type therefore makes bind throw ClassCastException instead
     * of the missing-view NullPointerException.
     */
    public final LinearLayout authorLayout;

    /**
     * Third lookup. Like every TextView field, it is matched by id anywhere under the root, not
     * only inside authorLayout, so moving it to a different parent in the layout does not break
     * binding.
     */
    public final TextView authorName;

    /**
     * Fourth lookup, cast to LinearLayout. The same cast rule as authorLayout applies: the id must
     * belong to a LinearLayout or a subclass of it.
     */
    public final LinearLayout authorDetailsLayout;

    public final TextView authorPlaceholder;

    public final TextView authorSubtitle;

    /**
     * Seventh lookup, cast to RelativeLayout. The RelativeLayout fields (avatarLayout,
     * coverLayout, hintsLayout, statusLayout, statusFrozen, statusLocked, rarityLayout,
     * submitLayout, submitTimer) all require that exact class or a subclass in the layout.
     */
    public final RelativeLayout avatarLayout;

    /**
     * Eighth lookup. A missing avatarLabel is reported only if the seven lookups before it
     * succeeded, because the first null ends the search.
     */
    public final TextView avatarLabel;

    /**
     * Ninth lookup. Together with coverTitle, coverCard and coverSubtitle, it fills lookup
     * positions nine to twelve.
     */
    public final RelativeLayout coverLayout;

    public final TextView coverTitle;

    /**
     * Cast to androidx.cardview.widget.CardView, so the layout must use that class or a subclass.
     * Another card widget under the same id would fail the cast.
     */
    public final CardView coverCard;

    public final TextView coverSubtitle;

    /**
     * Thirteenth lookup and the second CardView. It follows the same cast rule as coverCard.
     */
    public final CardView hintsCard;

    /**
     * Divider fields are typed plain View and are assigned without a cast. Any widget class
     * carrying this id satisfies the check; only its presence matters.
     */
    public final View topDivider;

    /**
     * Fifteenth lookup. It sits between the two dividers in the sequence, so it is checked after
     * topDivider and before middleDivider.
     */
    public final RelativeLayout hintsLayout;

    /**
     * Sixteenth lookup, stored as plain View like the other dividers.
     */
    public final View middleDivider;

    /**
     * Seventeenth lookup. statusFrozen and statusLocked are searched from the root rather than
     * from this layout, so the binding does not depend on whether they are nested inside it.
     */
    public final RelativeLayout statusLayout;

    /**
     * Eighteenth lookup. Like every field here it is non-null once an instance exists; its
     * visibility or other state is not touched by this class.
     */
    public final RelativeLayout statusFrozen;

    public final RelativeLayout statusLocked;

    /**
     * Twentieth lookup, opening the run of profile views that ends at profileNote.
     */
    public final TextView profileName;

    /**
     * Twenty-first lookup, the third CardView cast.
     */
    public final CardView profileCard;

    public final TextView profilePlaceholder;

    public final TextView profileNote;

    /**
     * Twenty-fourth lookup, one step before the root cast in bind. If the root is not a
     * RelativeLayout, that cast can only be reached after this view and bottomDivider have been
     * found.
     */
    public final RelativeLayout rarityLayout;

    /**
     * Twenty-fifth and last lookup before bind casts the root itself.
     */
    public final View bottomDivider;

    /**
     * Has no id lookup of its own. bind passes the root into this slot, so it is the same
     * RelativeLayout as rootView, and changes to its visibility, layout params or children affect
     * the whole bound tree.
     */
    public final RelativeLayout expandedContainer;

    /**
     * Twenty-sixth lookup, the first one after the root cast. The sequence goes straight from
     * bottomDivider to here because expandedContainer needs no search.
     */
    public final TextView expandedContentBody;

    public final TextView expandedContentIntro;

    /**
     * Cast to Button. Since Button extends TextView, a TextView field would also accept this view,
     * but this field rejects a plain TextView with ClassCastException.
     */
    public final Button submitSecret;

    /**
     * Twenty-ninth lookup. It is followed by submitLocked and submitTimer, which are searched from
     * the root like every other view.
     */
    public final RelativeLayout submitLayout;

    public final TextView submitLocked;

    /**
     * Thirty-first lookup, cast to RelativeLayout. timerText and timerMessage come right after it
     * in the sequence.
     */
    public final RelativeLayout submitTimer;

    /**
     * Thirty-second lookup. bind stores the reference only and sets no text, so whatever this view
     * shows comes from the layout or from code using the binding.
     */
    public final TextView timerText;

    public final TextView timerMessage;

    /**
     * Thirty-fourth lookup. It precedes the hints panel and its two lists in the sequence.
     */
    public final TextView hintsLabel;

    /**
     * Thirty-fifth lookup, the third LinearLayout cast.
     */
    public final LinearLayout expandedHintsPanel;

    /**
     * Cast to androidx.recyclerview.widget.RecyclerView. bind attaches no adapter and does not
     * otherwise configure the list; it only checks that the view exists.
     */
    public final RecyclerView expandedHintsList;

    /**
     * Thirty-seventh lookup. It is a separate RecyclerView from expandedHintsList and, like it,
     * gets no adapter here.
     */
    public final RecyclerView expandedTagsList;

    public final TextView hintsSummary;

    /**
     * Thirty-ninth lookup, the last CardView cast. It is checked well after the other author
     * views, so if it is missing, the earlier author lookups have already succeeded.
     */
    public final CardView authorPictureBackground;

    /**
     * Fortieth lookup. It starts the run of content TextViews that fill positions forty to
     * forty-three.
     */
    public final TextView expandedContentPlaceholder;

    /**
     * Forty-first lookup. Like expandedContentPostTime it is a plain TextView, and bind applies no
     * formatting or value to it.
     */
    public final TextView expandedContentPostDate;

    public final TextView expandedContentPostTime;

    /**
     * Forty-third lookup, followed by the two expandedSecret TextViews.
     */
    public final TextView expandedContentTitle;

    /**
     * Forty-fourth lookup. If an id occurs more than once under the root, the field gets whichever
     * match the search reaches first.
     */
    public final TextView expandedSecretLabel;

    public final TextView expandedSecretTitle;

    /**
     * Forty-sixth lookup, the next-to-last divider.
     */
    public final View lowerDivider;

    /**
     * Forty-seventh and final lookup. Its null check is the last guard before bind builds the
     * instance.
     */
    public final View footerDivider;

    /**
     * Only bind calls this, passing arguments by position. The parameter order matches the field
     * order, with rootView first and expandedContainer twenty-seventh, right after bottomDivider.
     * Many neighbouring parameters share a type, such as runs of TextView, so swapping two of them
     * still compiles but binds the wrong view. Adding a field means changing this list, the
     * assignments and the argument list in bind at matching positions.
     */
    private ExpandedItemBinding(RelativeLayout rootView, ImageButton closeButton, LinearLayout authorLayout,
            TextView authorName, LinearLayout authorDetailsLayout, TextView authorPlaceholder,
            TextView authorSubtitle, RelativeLayout avatarLayout, TextView avatarLabel,
            RelativeLayout coverLayout, TextView coverTitle, CardView coverCard, TextView coverSubtitle,
            CardView hintsCard, View topDivider, RelativeLayout hintsLayout, View middleDivider,
            RelativeLayout statusLayout, RelativeLayout statusFrozen, RelativeLayout statusLocked,
            TextView profileName, CardView profileCard, TextView profilePlaceholder, TextView profileNote,
            RelativeLayout rarityLayout, View bottomDivider, RelativeLayout expandedContainer,
            TextView expandedContentBody, TextView expandedContentIntro, Button submitSecret,
            RelativeLayout submitLayout, TextView submitLocked, RelativeLayout submitTimer,
            TextView timerText, TextView timerMessage, TextView hintsLabel, LinearLayout expandedHintsPanel,
            RecyclerView expandedHintsList, RecyclerView expandedTagsList, TextView hintsSummary,
            CardView authorPictureBackground, TextView expandedContentPlaceholder,
            TextView expandedContentPostDate, TextView expandedContentPostTime,
            TextView expandedContentTitle, TextView expandedSecretLabel, TextView expandedSecretTitle,
            View lowerDivider, View footerDivider) {
        // Plain copies with no checks. The values are non-null only because bind tests each
        // looked-up one before calling.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.authorLayout = authorLayout;
        this.authorName = authorName;
        this.authorDetailsLayout = authorDetailsLayout;
        this.authorPlaceholder = authorPlaceholder;
        this.authorSubtitle = authorSubtitle;
        this.avatarLayout = avatarLayout;
        this.avatarLabel = avatarLabel;
        this.coverLayout = coverLayout;
        this.coverTitle = coverTitle;
        this.coverCard = coverCard;
        this.coverSubtitle = coverSubtitle;
        this.hintsCard = hintsCard;
        this.topDivider = topDivider;
        this.hintsLayout = hintsLayout;
        this.middleDivider = middleDivider;
        this.statusLayout = statusLayout;
        this.statusFrozen = statusFrozen;
        this.statusLocked = statusLocked;
        this.profileName = profileName;
        this.profileCard = profileCard;
        this.profilePlaceholder = profilePlaceholder;
        this.profileNote = profileNote;
        this.rarityLayout = rarityLayout;
        this.bottomDivider = bottomDivider;
        // The one assignment whose argument did not come from an id lookup. It receives the same
        // reference as rootView.
        this.expandedContainer = expandedContainer;
        this.expandedContentBody = expandedContentBody;
        this.expandedContentIntro = expandedContentIntro;
        this.submitSecret = submitSecret;
        this.submitLayout = submitLayout;
        this.submitLocked = submitLocked;
        this.submitTimer = submitTimer;
        this.timerText = timerText;
        this.timerMessage = timerMessage;
        this.hintsLabel = hintsLabel;
        this.expandedHintsPanel = expandedHintsPanel;
        this.expandedHintsList = expandedHintsList;
        this.expandedTagsList = expandedTagsList;
        this.hintsSummary = hintsSummary;
        this.authorPictureBackground = authorPictureBackground;
        this.expandedContentPlaceholder = expandedContentPlaceholder;
        this.expandedContentPostDate = expandedContentPostDate;
        this.expandedContentPostTime = expandedContentPostTime;
        this.expandedContentTitle = expandedContentTitle;
        this.expandedSecretLabel = expandedSecretLabel;
        this.expandedSecretTitle = expandedSecretTitle;
        this.lowerDivider = lowerDivider;
        this.footerDivider = footerDivider;
    }

    /**
     * Looks up each required view with ViewBindings.findChildViewById, which returns null rather
     * than throwing when no child has the id. Each lookup has its own if, so the constructor is
     * reached only when all forty-seven lookups return a view. Any null drops out of the nesting
     * to the throw at the end. The lookups follow field order, so the first missing id in that
     * order is the one reported, and views after it go unchecked. Every call repeats all the
     * searches.
     */
    public static ExpandedItemBinding bind(View view) {
        // id is reassigned before every lookup but read again only on the failure path, where it
        // still holds the id whose lookup returned null. For example, if authorName is absent, id
        // equals R.id.authorName when control falls out, and that entry is named in the message.
        int id = R.id.closeButton;
        // The cast runs before the null check, and casting null is allowed in Java. So a missing
        // view reaches the if as null, while a view of another class throws ClassCastException
        // here.
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        // Every non-null branch opens the next lookup; there is no else. Returning from the
        // innermost block is the only way to skip the throw below.
        if (closeButton != null) {
            id = R.id.authorLayout;
            LinearLayout authorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (authorLayout != null) {
                id = R.id.authorName;
                TextView authorName = (TextView) ViewBindings.findChildViewById(view, id);
                if (authorName != null) {
                    id = R.id.authorDetailsLayout;
                    LinearLayout authorDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (authorDetailsLayout != null) {
                        id = R.id.authorPlaceholder;
                        TextView authorPlaceholder = (TextView) ViewBindings.findChildViewById(view, id);
                        if (authorPlaceholder != null) {
                            id = R.id.authorSubtitle;
                            TextView authorSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (authorSubtitle != null) {
                                id = R.id.avatarLayout;
                                RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (avatarLayout != null) {
                                    id = R.id.avatarLabel;
                                    TextView avatarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (avatarLabel != null) {
                                        id = R.id.coverLayout;
                                        RelativeLayout coverLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (coverLayout != null) {
                                            id = R.id.coverTitle;
                                            TextView coverTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (coverTitle != null) {
                                                id = R.id.coverCard;
                                                CardView coverCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                if (coverCard != null) {
                                                    id = R.id.coverSubtitle;
                                                    TextView coverSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (coverSubtitle != null) {
                                                        id = R.id.hintsCard;
                                                        CardView hintsCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                        if (hintsCard != null) {
                                                            id = R.id.topDivider;
                                                            // Assigned without a cast because the field is plain
                                                            // View. The null test is the only requirement this
                                                            // divider has to meet.
                                                            View topDivider = ViewBindings.findChildViewById(view, id);
                                                            if (topDivider != null) {
                                                                id = R.id.hintsLayout;
                                                                RelativeLayout hintsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (hintsLayout != null) {
                                                                    id = R.id.middleDivider;
                                                                    View middleDivider = ViewBindings.findChildViewById(view, id);
                                                                    if (middleDivider != null) {
                                                                        id = R.id.statusLayout;
                                                                        RelativeLayout statusLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (statusLayout != null) {
                                                                            id = R.id.statusFrozen;
                                                                            RelativeLayout statusFrozen = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (statusFrozen != null) {
                                                                                id = R.id.statusLocked;
                                                                                RelativeLayout statusLocked = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (statusLocked != null) {
                                                                                    id = R.id.profileName;
                                                                                    TextView profileName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (profileName != null) {
                                                                                        id = R.id.profileCard;
                                                                                        CardView profileCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                        if (profileCard != null) {
                                                                                            id = R.id.profilePlaceholder;
                                                                                            TextView profilePlaceholder = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (profilePlaceholder != null) {
                                                                                                id = R.id.profileNote;
                                                                                                TextView profileNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (profileNote != null) {
                                                                                                    id = R.id.rarityLayout;
                                                                                                    RelativeLayout rarityLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (rarityLayout != null) {
                                                                                                        id = R.id.bottomDivider;
                                                                                                        View bottomDivider = ViewBindings.findChildViewById(view, id);
                                                                                                        if (bottomDivider != null) {
                                                                                                            // The root is cast only here, after the first
                                                                                                            // twenty-five lookups have succeeded. If view is not
                                                                                                            // a RelativeLayout, bind throws ClassCastException
                                                                                                            // at this point. A view missing earlier in the
                                                                                                            // sequence is still reported first, as the
                                                                                                            // NullPointerException. This one reference is later
                                                                                                            // passed for both rootView and expandedContainer.
                                                                                                            RelativeLayout rootView = (RelativeLayout) view;
                                                                                                            id = R.id.expandedContentBody;
                                                                                                            TextView expandedContentBody = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (expandedContentBody != null) {
                                                                                                                id = R.id.expandedContentIntro;
                                                                                                                TextView expandedContentIntro = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (expandedContentIntro != null) {
                                                                                                                    id = R.id.submitSecret;
                                                                                                                    // A Button is required here. A TextView carrying
                                                                                                                    // this id passes the null test but fails this cast.
                                                                                                                    Button submitSecret = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (submitSecret != null) {
                                                                                                                        id = R.id.submitLayout;
                                                                                                                        RelativeLayout submitLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (submitLayout != null) {
                                                                                                                            id = R.id.submitLocked;
                                                                                                                            TextView submitLocked = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (submitLocked != null) {
                                                                                                                                id = R.id.submitTimer;
                                                                                                                                RelativeLayout submitTimer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (submitTimer != null) {
                                                                                                                                    id = R.id.timerText;
                                                                                                                                    TextView timerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (timerText != null) {
                                                                                                                                        id = R.id.timerMessage;
                                                                                                                                        TextView timerMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (timerMessage != null) {
                                                                                                                                            id = R.id.hintsLabel;
                                                                                                                                            TextView hintsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (hintsLabel != null) {
                                                                                                                                                id = R.id.expandedHintsPanel;
                                                                                                                                                LinearLayout expandedHintsPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (expandedHintsPanel != null) {
                                                                                                                                                    id = R.id.expandedHintsList;
                                                                                                                                                    // Casts to the androidx RecyclerView class. A list
                                                                                                                                                    // widget of any other class under this id throws
                                                                                                                                                    // ClassCastException instead of being reported as
                                                                                                                                                    // missing.
                                                                                                                                                    RecyclerView expandedHintsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (expandedHintsList != null) {
                                                                                                                                                        id = R.id.expandedTagsList;
                                                                                                                                                        RecyclerView expandedTagsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (expandedTagsList != null) {
                                                                                                                                                            id = R.id.hintsSummary;
                                                                                                                                                            TextView hintsSummary = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (hintsSummary != null) {
                                                                                                                                                                id = R.id.authorPictureBackground;
                                                                                                                                                                CardView authorPictureBackground = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (authorPictureBackground != null) {
                                                                                                                                                                    id = R.id.expandedContentPlaceholder;
                                                                                                                                                                    TextView expandedContentPlaceholder = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (expandedContentPlaceholder != null) {
                                                                                                                                                                        id = R.id.expandedContentPostDate;
                                                                                                                                                                        TextView expandedContentPostDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (expandedContentPostDate != null) {
                                                                                                                                                                            id = R.id.expandedContentPostTime;
                                                                                                                                                                            TextView expandedContentPostTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (expandedContentPostTime != null) {
                                                                                                                                                                                id = R.id.expandedContentTitle;
                                                                                                                                                                                TextView expandedContentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (expandedContentTitle != null) {
                                                                                                                                                                                    id = R.id.expandedSecretLabel;
                                                                                                                                                                                    TextView expandedSecretLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (expandedSecretLabel != null) {
                                                                                                                                                                                        id = R.id.expandedSecretTitle;
                                                                                                                                                                                        TextView expandedSecretTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (expandedSecretTitle != null) {
                                                                                                                                                                                            id = R.id.lowerDivider;
                                                                                                                                                                                            View lowerDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (lowerDivider != null) {
                                                                                                                                                                                                id = R.id.footerDivider;
                                                                                                                                                                                                View footerDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                // The last guard. Entering its body means all
                                                                                                                                                                                                // forty-seven lookups were non-null, which is the
                                                                                                                                                                                                // only path that returns.
                                                                                                                                                                                                if (footerDivider != null) {
                                                                                                                                                                                                    // The root layout also serves as the expanded container.
                                                                                                                                                                                                    return new ExpandedItemBinding(rootView, closeButton, authorLayout, authorName, authorDetailsLayout, authorPlaceholder, authorSubtitle, avatarLayout, avatarLabel, coverLayout, coverTitle, coverCard, coverSubtitle, hintsCard, topDivider, hintsLayout, middleDivider, statusLayout, statusFrozen, statusLocked, profileName, profileCard, profilePlaceholder, profileNote, rarityLayout, bottomDivider, rootView, expandedContentBody, expandedContentIntro, submitSecret, submitLayout, submitLocked, submitTimer, timerText, timerMessage, hintsLabel, expandedHintsPanel, expandedHintsList, expandedTagsList, hintsSummary, authorPictureBackground, expandedContentPlaceholder, expandedContentPostDate, expandedContentPostTime, expandedContentTitle, expandedSecretLabel, expandedSecretTitle, lowerDivider, footerDivider);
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
        // Reached only after some lookup returned null, since the innermost block returns.
        // getResourceName turns the integer id into a name of the form package:type/entry, so the
        // message identifies the view by name rather than by number. view must be non-null here
        // because its Resources are read.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever gets a binding with an absent
        // view. For example, a layout without timerText produces "Missing required view with ID: "
        // followed by a name ending in id/timerText, after thirty-one lookups have succeeded and
        // before the remaining fifteen are tried.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds a FrameLayout-rooted layout holding two constraint groups, a LinearLayout and several text
 * views. inflate creates the tree and hands the root to bind, which checks each child by id in a
 * fixed sequence and only then builds the binding. A missing child raises a NullPointerException
 * carrying that id's resource name. The exposed fields are the asset group, the container, label
 * and secondary, plus the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

public final class GroupedLabelsBinding implements androidx.viewbinding.ViewBinding {
    public final Group asset;
    public final LinearLayout container;
    public final AppCompatTextView label;
    public final AppCompatTextView secondary;

    /**
     * Private and read through getRoot, which narrows the ViewBinding return type to FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Fields are filled by position: the group in fourth place becomes asset, and the second and
     * third text views become label and secondary. bind passes its lookups in this same order, so
     * swapping two arguments of the same type compiles but wires the wrong view.
     */
    public GroupedLabelsBinding(FrameLayout frameLayout, View view, View view2, Group group, AppCompatTextView appCompatTextView, LinearLayout linearLayout, Group group2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.asset = group;
        this.container = linearLayout;
        this.label = appCompatTextView2;
        this.secondary = appCompatTextView3;
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * i is set before each lookup, so the throw reports the first id that came back null. For
     * example, if 2131362130 is absent, the Group lookups never run and the message names that id.
     */
    public static GroupedLabelsBinding bind(View view) {
        int i = 2131361915;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            i = 2131362130;
            View findViewById2 = view.findViewById(i);
            if (findViewById2 != null) {
                i = 2131362540;
                Group group = (Group) view.findViewById(i);
                if (group != null) {
                    i = 2131362542;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                    if (appCompatTextView != null) {
                        i = 2131362544;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                        if (linearLayout != null) {
                            i = 2131362553;
                            Group group2 = (Group) view.findViewById(i);
                            if (group2 != null) {
                                i = 2131362554;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                                if (appCompatTextView2 != null) {
                                    i = 2131362556;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(i);
                                    if (appCompatTextView3 != null) {
                                        i = 2131362558;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(i);
                                        if (appCompatTextView4 != null) {
                                            // The cast of the root to FrameLayout happens only
                                            // after all nine children were found.
                                            return new GroupedLabelsBinding((FrameLayout) view, findViewById, findViewById2, group, appCompatTextView, linearLayout, group2, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit for an incomplete layout. Callers of bind see a NullPointerException, not
        // a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached and adds the root itself when requested, so a null parent is acceptable
     * only with attachToParent false. bind then checks that the inflated layout has every required
     * child.
     */
    public static GroupedLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558776, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

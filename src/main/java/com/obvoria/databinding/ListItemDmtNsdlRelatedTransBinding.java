/*
 * Binds the views of the list_item_dmt_nsdl_related_trans layout to typed fields. The root is a
 * LinearLayout holding three inner LinearLayouts, a RelativeLayout and five text views. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up all nine children
 * by id in a fixed order and throws on the first one it cannot find. This row has no
 * tvLabelMobile, and its relMainContainer is a RelativeLayout rather than the LinearLayout used
 * under the same id in the trans-history row.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Exposes the three inner LinearLayouts as fields alongside the text views, so callers can act on
 * those containers as well as their text.
 */
public final class ListItemDmtNsdlRelatedTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMOSTransId;

  @NonNull
  public final LinearLayout llRRN;

  @NonNull
  public final LinearLayout llYBTransId;

  /**
   * Declared as RelativeLayout, so this layout must give relMainContainer that type even though
   * another row layout uses a LinearLayout for the same id.
   */
  @NonNull
  public final RelativeLayout relMainContainer;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvClientTransId;

  @NonNull
  public final AppCompatTextView tvDMTTransId;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  /**
   * Private, so instances come only from bind, with each argument already found and null-checked.
   */
  private ListItemDmtNsdlRelatedTransBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMOSTransId, @NonNull LinearLayout llRRN,
      @NonNull LinearLayout llYBTransId, @NonNull RelativeLayout relMainContainer,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvClientTransId,
      @NonNull AppCompatTextView tvDMTTransId, @NonNull AppCompatTextView tvRRN,
      @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.llMOSTransId = llMOSTransId;
    this.llRRN = llRRN;
    this.llYBTransId = llYBTransId;
    this.relMainContainer = relMainContainer;
    this.tvAmount = tvAmount;
    this.tvClientTransId = tvClientTransId;
    this.tvDMTTransId = tvDMTTransId;
    this.tvRRN = tvRRN;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmtNsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmtNsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step below, so the view
    // is added at most once, and only to a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dmt_nsdl_related_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmtNsdlRelatedTransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves it holding the first missing view. For
    // example, if llMOSTransId and llRRN are found but llYBTransId is not, the exception names
    // llYBTransId and the six later lookups never run.
    missingId: {
      id = R.id.llMOSTransId;
      LinearLayout llMOSTransId = ViewBindings.findChildViewById(rootView, id);
      if (llMOSTransId == null) {
        break missingId;
      }

      id = R.id.llRRN;
      LinearLayout llRRN = ViewBindings.findChildViewById(rootView, id);
      if (llRRN == null) {
        break missingId;
      }

      id = R.id.llYBTransId;
      LinearLayout llYBTransId = ViewBindings.findChildViewById(rootView, id);
      if (llYBTransId == null) {
        break missingId;
      }

      id = R.id.relMainContainer;
      // The found view is cast to RelativeLayout on assignment. If the layout gives this id a
      // different view type, this line throws ClassCastException instead of reaching the
      // missing-view message.
      RelativeLayout relMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (relMainContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClientTransId;
      AppCompatTextView tvClientTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransId == null) {
        break missingId;
      }

      id = R.id.tvDMTTransId;
      AppCompatTextView tvDMTTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvDMTTransId == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ListItemDmtNsdlRelatedTransBinding((LinearLayout) rootView, llMOSTransId, llRRN,
          llYBTransId, relMainContainer, tvAmount, tvClientTransId, tvDMTTransId, tvRRN,
          tvTransStatus);
    }
    // Resolves the stored id to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

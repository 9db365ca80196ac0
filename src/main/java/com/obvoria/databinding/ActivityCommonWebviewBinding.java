/*
 * Holds the views of a web view screen: an included toolbar wrapped in its own binding, and a
 * WebView. Each inflate overload loads the layout, can add it to a parent, and calls bind. bind
 * checks the toolbar before the web view and throws, naming whichever is found missing first.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated layout, not the parent, as the view
    // handed to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, R.id.includeViewToolbar);
      if (includeViewToolbar == null) {
        id = R.id.includeViewToolbar;
        break missingId;
      }
      // The toolbar binding is created before the web view lookup, so any exception it throws
      // comes ahead of the webView check.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommonWebviewBinding((LinearLayout) rootView, binding_includeViewToolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

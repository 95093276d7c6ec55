// Small working replacement for the stateful-layout library (renamed, served by no registry): a frame that
// shows either its content (the children from the layout), a progress view or an empty view. The empty view
// is inflated from the layout that the attribute app:emptyLayout names.
package cz.garberix.jakub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class SimpleStatefulLayout extends FrameLayout {
  private View progressView;
  private View emptyView;

  public SimpleStatefulLayout(Context context) {
    this(context, null);
  }

  public SimpleStatefulLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    ProgressBar progress = new ProgressBar(context);
    setProgressView(progress);
    int emptyLayoutAttr = context.getResources().getIdentifier("emptyLayout", "attr", context.getPackageName());
    if (attrs != null && emptyLayoutAttr != 0) {
      TypedArray values = context.obtainStyledAttributes(attrs, new int[] {emptyLayoutAttr});
      int emptyLayout = values.getResourceId(0, 0);
      values.recycle();
      if (emptyLayout != 0) {
        setEmptyView(LayoutInflater.from(context).inflate(emptyLayout, this, false));
      }
    }
  }

  public View getProgressView() {
    return progressView;
  }

  public void setProgressView(View view) {
    progressView = replace(progressView, view);
  }

  public View getEmptyView() {
    return emptyView;
  }

  public void setEmptyView(View view) {
    emptyView = replace(emptyView, view);
  }

  public void showContent() {
    show(null);
  }

  public void showProgress() {
    show(progressView);
  }

  public void showEmpty() {
    show(emptyView);
  }

  private View replace(View old, View view) {
    if (old != null) {
      removeView(old);
    }
    if (view != null) {
      view.setVisibility(GONE);
      addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    return view;
  }

  /** Shows the given state view, or the content when it is null. */
  private void show(View state) {
    for (View child : contentViews()) {
      child.setVisibility(state == null ? VISIBLE : GONE);
    }
    if (progressView != null) {
      progressView.setVisibility(state == progressView ? VISIBLE : GONE);
    }
    if (emptyView != null) {
      emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
    }
  }

  private List<View> contentViews() {
    List<View> views = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != progressView && child != emptyView) {
        views.add(child);
      }
    }
    return views;
  }
}

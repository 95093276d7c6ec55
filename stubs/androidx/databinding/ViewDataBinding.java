// Stand-in for the androidx data-binding runtime (not served by any registry): the base of the generated
// bindings. mapBindings walks the inflated tree and puts each view in the slot that its root tag
// ("layout/NAME_0"), "binding_N" tag, id or include gives it, as the generated *BindingImpl classes expect.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseIntArray;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
  private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

  private final View mRoot;
  private boolean mPendingRebind = false;

  /**
   * bindingComponent and localFieldCount are ignored, and no field observers exist, so nothing
   * here calls onFieldChange, while androidx keeps one observer slot per local field.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public void executePendingBindings() {
    mPendingRebind = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected void requestRebind() {
    if (!mPendingRebind) {
      mPendingRebind = true;
      // Runs on the root view's message queue, where androidx posts to the next Choreographer
      // frame instead.
      mRoot.post(this::executePendingBindings);
    }
  }

  protected void setRootTag(View view) {
    sBindings.put(view, this);
  }

  /**
   * Empty here, so an included binding runs its bindings alone, where androidx records this
   * binding as its container and runs them through it.
   */
  protected void setContainedBinding(ViewDataBinding binding) {
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executePendingBindings();
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : sBindings.get(view);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
    } else if (tag != null && tag.startsWith("binding_")) {
      index = parseTagInt(tag, "binding_".length());
    }
    if (index >= 0) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
      int idIndex = viewsWithIds.get(view.getId(), -1);
      if (idIndex >= 0 && bindings[idIndex] == null) {
        bindings[idIndex] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (index >= 0 && includes != null && bindIncluded(bindingComponent, child, bindings, includes, index)) {
        continue;
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static boolean bindIncluded(DataBindingComponent bindingComponent, View child, Object[] bindings,
      IncludedLayouts includes, int parentIndex) {
    Object childTag = child.getTag();
    if (parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null
        || !(childTag instanceof String)) {
      return false;
    }
    String tag = (String) childTag;
    String name = tag.substring(tag.indexOf('/') + 1, Math.max(tag.lastIndexOf('_'), tag.indexOf('/') + 1));
    String[] layouts = includes.layouts[parentIndex];
    for (int k = 0; k < layouts.length; k++) {
      // Each include binds one child view, where androidx also binds an included merge layout by
      // collecting its several root views and binding them together.
      if (layouts[k].equals(name) && bindings[includes.indexes[parentIndex][k]] == null) {
        bindings[includes.indexes[parentIndex][k]] =
            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
        return true;
      }
    }
    return false;
  }

  private static int parseTagInt(String tag, int start) {
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}

package app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import g.k.c;
import g.k.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper whose lookups start empty. With nothing registered, no tag or layout id
 * resolves to a binding.
 */
public class AppDataBinderMapper extends c {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public int a(String tag) {
    // A null tag gives 0, the same result as a name missing from idsByName.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = BrLookup.idsByName.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding a(e_2 bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown id, so the tag check runs only for ids mapped to
    // a positive value.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<c> a() {
    ArrayList<c> result = new ArrayList<c>(2);
    result.add(new g.k.i.b.a());
    result.add(new h.g.a.a());
    return result;
  }

  public static class BrLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }
}

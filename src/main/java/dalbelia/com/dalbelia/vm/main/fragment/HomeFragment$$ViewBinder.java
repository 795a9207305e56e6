/*
 * Binds the home fragment's view fields by looking up each layout id in the given source and
 * casting it to the field's type, and clears those fields again on request. bind does every lookup
 * at once inside the InnerUnbinder constructor and returns that object as the Unbinder. The
 * unbinder keeps the fragment until unbind, which nulls each bound field and then its own
 * reference, so it works exactly once. The ids and field names here must match the @BindView
 * fields declared in HomeFragment.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type bound lets the same binder serve HomeFragment or any subclass of it, since only fields
 * declared in HomeFragment are touched.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the constructor, so a missing or mistyped view fails during bind
    // rather than later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails if the id is absent from the source; the quoted text names the
      // field in that error so the broken binding can be found.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      // The AsType variant also casts the found view to the given class, so a layout whose view
      // type differs from the field's type fails here, naming the field.
      target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyHomeCourse = finder.findRequiredViewAsType(source, R.id.ly_home_course, "field 'lyHomeCourse'", LinearLayout.class);
      target.lyHomeStudy = finder.findRequiredViewAsType(source, R.id.ly_home_study, "field 'lyHomeStudy'", LinearLayout.class);
      target.lyHomeMnExam = finder.findRequiredViewAsType(source, R.id.ly_home_mn_exam, "field 'lyHomeMnExam'", LinearLayout.class);
      // The field lyHomeMyTest is bound to the id ly_home_my_text, the same id
      // HomeFragment.onClick switches on for this tile.
      target.lyHomeMyTest = finder.findRequiredViewAsType(source, R.id.ly_home_my_text, "field 'lyHomeMyTest'", LinearLayout.class);
      target.lyHomeMyPlan = finder.findRequiredViewAsType(source, R.id.ly_home_my_plan, "field 'lyHomeMyPlan'", LinearLayout.class);
      target.lyHomeMyExam = finder.findRequiredViewAsType(source, R.id.ly_home_my_exam, "field 'lyHomeMyExam'", LinearLayout.class);
      target.lyHomeCode = finder.findRequiredViewAsType(source, R.id.ly_home_code, "field 'lyHomeCode'", LinearLayout.class);
      target.lyHomeLibrary = finder.findRequiredViewAsType(source, R.id.ly_home_library, "field 'lyHomeLibrary'", LinearLayout.class);
      target.etHomeSearch = finder.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
      target.rlHomeSearch = finder.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slHomeView = finder.findRequiredViewAsType(source, R.id.sl_home_view, "field 'slHomeView'", PullableScrollView.class);
      // The refresh container field takes its view from the id rl_menu_home.
      target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_menu_home, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
      target.ivLiveVideo = finder.findRequiredViewAsType(source, R.id.iv_live_video, "field 'ivLiveVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the target reference was nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the fragment's references to the destroyed view tree, so old
      // views are not kept alive between onDestroyView and the next onCreateView.
      target.vBar = null;
      target.ivTitleBack = null;
      target.lyTitleBack = null;
      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyHomeCourse = null;
      target.lyHomeStudy = null;
      target.lyHomeMnExam = null;
      target.lyHomeMyTest = null;
      target.lyHomeMyPlan = null;
      target.lyHomeMyExam = null;
      target.lyHomeCode = null;
      target.lyHomeLibrary = null;
      target.etHomeSearch = null;
      target.rlHomeSearch = null;
      target.plHomeShow = null;
      target.slHomeView = null;
      target.pullToRefreshLayout = null;
      target.ivLiveVideo = null;

      // Cleared last, after the fields, so the guard above detects any repeated call.
      this.target = null;
    }
  }
}

/*
 * Connects an ArchivesActivity to the views in its layout and later disconnects them. bind hands
 * the finder, target and source to InnerUnbinder. Its constructor looks up each of the thirteen
 * view ids and writes the typed view into the matching activity field, and unbind later sets those
 * same fields back to null. The unbinder keeps the target between the two calls, so unbind must
 * follow bind and can succeed only once.
 */
package dalbelia.com.dalbelia.vm.study;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArchivesActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.study.ArchivesActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder already holds every bound view, because all lookups run inside its
   * constructor before this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.study.ArchivesActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
     * class, and the quoted field name goes into that message. A layout lacking any of these
     * thirteen ids therefore stops binding before the activity can use a half-filled set of
     * fields.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvArchivesName = finder.findRequiredViewAsType(source, R.id.tv_archives_name, "field 'tvArchivesName'", TextView.class);
      target.tvArchivesWork = finder.findRequiredViewAsType(source, R.id.tv_archives_work, "field 'tvArchivesWork'", TextView.class);
      target.tvArchivesIdCard = finder.findRequiredViewAsType(source, R.id.tv_archives_id_card, "field 'tvArchivesIdCard'", TextView.class);
      target.btnArchivesExam = finder.findRequiredViewAsType(source, R.id.btn_archives_exam, "field 'btnArchivesExam'", Button.class);
      target.btnArchivesTraining = finder.findRequiredViewAsType(source, R.id.btn_archives_training, "field 'btnArchivesTraining'", Button.class);
      target.btnArchivesStudy = finder.findRequiredViewAsType(source, R.id.btn_archives_study, "field 'btnArchivesStudy'", Button.class);
      target.lyTab = finder.findRequiredViewAsType(source, R.id.ly_tab, "field 'lyTab'", LinearLayout.class);
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slPullScrollView = finder.findRequiredViewAsType(source, R.id.sl_pull_scroll_view, "field 'slPullScrollView'", PullableScrollView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
      target.ivUserPic = finder.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    }

    /**
     * Reading target into a local and clearing this.target only at the end means a second call
     * hits the null check and throws IllegalStateException. Without it, the repeat would silently
     * null fields again. After a successful call, the activity holds none of these views.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvArchivesName = null;
      target.tvArchivesWork = null;
      target.tvArchivesIdCard = null;
      target.btnArchivesExam = null;
      target.btnArchivesTraining = null;
      target.btnArchivesStudy = null;
      target.lyTab = null;
      target.plHomeShow = null;
      target.slPullScrollView = null;
      target.rlPullToLayout = null;
      target.ivUserPic = null;

      this.target = null;
    }
  }
}

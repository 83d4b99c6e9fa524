/*
 * Binds the recommend fragment's views and click handlers to the inflated layout. bind looks up
 * each required view by id, casts it into the matching fragment field, and attaches one debounced
 * listener to each clickable view; the listener forwards to a fragment click method. unbind then
 * nulls the view fields so the fragment keeps no views after they are torn down. findRequiredView
 * fails when an id is missing from the layout, so every id used here must exist in the fragment's
 * layout.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.calmeria.androidapp.R;
import com.broil.support.widget.ClearEditText;

/**
 * The binder is generic over subclasses of the fragment, so one binder serves any subclass;
 * ButterKnife finds it by the $$ViewBinder suffix on the class name.
 */
public class Recommend_MainFragment$$ViewBinder<T extends Recommend_MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed over by the fragment; the quoted strings only name the target
   * in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.recommendMainLayout = finder.castView(finder.findRequiredView(source, R.id.recommend_main_layout, "field 'recommendMainLayout'"), R.id.recommend_main_layout, "field 'recommendMainLayout'");
    target.recommendMainInfoLayout = finder.castView(finder.findRequiredView(source, R.id.recommend_main_info_layout, "field 'recommendMainInfoLayout'"), R.id.recommend_main_info_layout, "field 'recommendMainInfoLayout'");
    target.recommendInfoLayout = finder.castView(finder.findRequiredView(source, R.id.recommend_info_layout, "field 'recommendInfoLayout'"), R.id.recommend_info_layout, "field 'recommendInfoLayout'");
    // The info button needs both a field and a listener, so the view found once is kept in a local
    // and used for both the cast and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.recommend_info_btn, "field 'recommendInfoBtn' and method 'onRecommendInfoClick'");
    target.recommendInfoBtn = finder.castView(view, R.id.recommend_info_btn, "field 'recommendInfoBtn'");
    view.setOnClickListener(new RecommendInfoClickListener(this, target));
    target.recommendRankLayout = finder.castView(finder.findRequiredView(source, R.id.recommend_rank_layout, "field 'recommendRankLayout'"), R.id.recommend_rank_layout, "field 'recommendRankLayout'");
    // Binding goes by id, not by name: rank_text and rank_icon fill the recommendLevel fields, and
    // invite_code_text fills personCodeText.
    target.recommendLevelText = finder.castView(finder.findRequiredView(source, R.id.recommend_rank_text, "field 'recommendLevelText'"), R.id.recommend_rank_text, "field 'recommendLevelText'");
    target.recommendLevelIcon = finder.castView(finder.findRequiredView(source, R.id.recommend_rank_icon, "field 'recommendLevelIcon'"), R.id.recommend_rank_icon, "field 'recommendLevelIcon'");
    target.monthRewardText = finder.castView(finder.findRequiredView(source, R.id.month_reward_text, "field 'monthRewardText'"), R.id.month_reward_text, "field 'monthRewardText'");
    target.totalRewardText = finder.castView(finder.findRequiredView(source, R.id.total_reward_text, "field 'totalRewardText'"), R.id.total_reward_text, "field 'totalRewardText'");
    target.recommendNumberText = finder.castView(finder.findRequiredView(source, R.id.recommend_number_text, "field 'recommendNumberText'"), R.id.recommend_number_text, "field 'recommendNumberText'");
    target.personCodeText = finder.castView(finder.findRequiredView(source, R.id.invite_code_text, "field 'personCodeText'"), R.id.invite_code_text, "field 'personCodeText'");
    target.generateCodeEdit = finder.castView(finder.findRequiredView(source, R.id.generate_code_edit, "field 'generateCodeEdit'"), R.id.generate_code_edit, "field 'generateCodeEdit'");
    target.generateCodeLayout = finder.castView(finder.findRequiredView(source, R.id.generate_code_layout, "field 'generateCodeLayout'"), R.id.generate_code_layout, "field 'generateCodeLayout'");
    target.personCodeLayout = finder.castView(finder.findRequiredView(source, R.id.person_code_layout, "field 'personCodeLayout'"), R.id.person_code_layout, "field 'personCodeLayout'");
    target.shareGridview = finder.castView(finder.findRequiredView(source, R.id.share_gridview, "field 'shareGridview'"), R.id.share_gridview, "field 'shareGridview'");
    target.personRecommenderEdit = finder.castView(finder.findRequiredView(source, R.id.person_recommender_edit, "field 'personRecommenderEdit'"), R.id.person_recommender_edit, "field 'personRecommenderEdit'");
    target.recommendPersonLayout = finder.castView(finder.findRequiredView(source, R.id.recommend_person_layout, "field 'recommendPersonLayout'"), R.id.recommend_person_layout, "field 'recommendPersonLayout'");
    // The last four views have click methods but no fields, so the local is reused only to attach
    // each listener, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.generate_btn, "method 'onGenerateCodeClick'");
    view.setOnClickListener(new GenerateCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit_recommender_btn, "method 'onSubtmitClick'");
    view.setOnClickListener(new SubmitRecommenderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recommend_ruler_text, "method 'onRecommendRulerClick'");
    view.setOnClickListener(new RecommendRulerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.show_code_btn, "method 'onShowQrcodeClick'");
    view.setOnClickListener(new ShowQrcodeClickListener(this, target));
  }

  /**
   * Only the view fields are cleared; the listeners set in bind stay on the views and still hold
   * the fragment until those views are released.
   */
  @Override public void unbind(T target) {
    target.recommendMainLayout = null;
    target.recommendMainInfoLayout = null;
    target.recommendInfoLayout = null;
    target.recommendInfoBtn = null;
    target.recommendRankLayout = null;
    target.recommendLevelText = null;
    target.recommendLevelIcon = null;
    target.monthRewardText = null;
    target.totalRewardText = null;
    target.recommendNumberText = null;
    target.personCodeText = null;
    target.generateCodeEdit = null;
    target.generateCodeLayout = null;
    target.personCodeLayout = null;
    target.shareGridview = null;
    target.personRecommenderEdit = null;
    target.recommendPersonLayout = null;
  }
}

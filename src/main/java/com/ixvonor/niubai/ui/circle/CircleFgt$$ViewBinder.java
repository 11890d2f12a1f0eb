/*
 * Connects CircleFgt's view fields and its click handler to an inflated layout. bind looks up each
 * id in the source, casts it into the matching field of the target, and gives every clickable view
 * a debounced listener that forwards to target.btnClick. unbind clears the same twelve fields, so
 * the fragment holds no view references once its views are gone. bind needs a source that contains
 * every listed id, and unbind is its counterpart when the view is destroyed.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

// Generated code from Butter Knife. Do not modify!
public class CircleFgt$$ViewBinder<T extends CircleFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in the fixed order the ids appear here; the first id that is missing stops binding at
   * that point, leaving every later field unset and every later listener unattached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the lookup and is used in the error if the id is absent;
    // it names both a field and a method because this view feeds both.
    view = finder.findRequiredView(source, R.id.mine_circle_imgv_2, "field 'mineCircleImgv2' and method 'btnClick'");
    // castView assigns the view to a MyCircleImageView field and fails with the given description
    // if the view is of another type.
    target.mineCircleImgv2 = finder.castView(view, R.id.mine_circle_imgv_2, "field 'mineCircleImgv2'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches btnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each listener passes the clicked view itself, which btnClick uses to pick its case by
          // view id.
          target.btnClick(p0
          );
        }
      });
    // The title bar gets a field but no listener; CircleFgt only hides or shows it.
    view = finder.findRequiredView(source, R.id.relatly_title, "field 'relayTitle'");
    target.relayTitle = finder.castView(view, R.id.relatly_title, "field 'relayTitle'");
    view = finder.findRequiredView(source, R.id.mine_circle_imgv_1, "field 'mineCircleImgv1' and method 'btnClick'");
    target.mineCircleImgv1 = finder.castView(view, R.id.mine_circle_imgv_1, "field 'mineCircleImgv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    // The joined, recommended and interest slots below follow the same pattern: assign the field,
    // then route clicks to the one shared btnClick.
    view = finder.findRequiredView(source, R.id.imgv_join_cirile_1, "field 'imgvJoinCirile1' and method 'btnClick'");
    target.imgvJoinCirile1 = finder.castView(view, R.id.imgv_join_cirile_1, "field 'imgvJoinCirile1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_join_cirile_2, "field 'imgvJoinCirile2' and method 'btnClick'");
    target.imgvJoinCirile2 = finder.castView(view, R.id.imgv_join_cirile_2, "field 'imgvJoinCirile2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_circle_imgv_1, "field 'recommendCircleImgv1' and method 'btnClick'");
    target.recommendCircleImgv1 = finder.castView(view, R.id.recommend_circle_imgv_1, "field 'recommendCircleImgv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_circle_imgv_2, "field 'recommendCircleImgv2' and method 'btnClick'");
    target.recommendCircleImgv2 = finder.castView(view, R.id.recommend_circle_imgv_2, "field 'recommendCircleImgv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_circle_imgv_3, "field 'recommendCircleImgv3' and method 'btnClick'");
    target.recommendCircleImgv3 = finder.castView(view, R.id.recommend_circle_imgv_3, "field 'recommendCircleImgv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.interest_imgv_1, "field 'interestImgv1' and method 'btnClick'");
    target.interestImgv1 = finder.castView(view, R.id.interest_imgv_1, "field 'interestImgv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.interest_imgv_2, "field 'interestImgv2' and method 'btnClick'");
    target.interestImgv2 = finder.castView(view, R.id.interest_imgv_2, "field 'interestImgv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.interest_imgv_3, "field 'interestImgv3' and method 'btnClick'");
    target.interestImgv3 = finder.castView(view, R.id.interest_imgv_3, "field 'interestImgv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    // The recommend container is a field only, so onSuccess can hide the whole recommended section
    // at once.
    view = finder.findRequiredView(source, R.id.recommend_linerly, "field 'recommendLinerly'");
    target.recommendLinerly = finder.castView(view, R.id.recommend_linerly, "field 'recommendLinerly'");
    // The search icon and the interest-refresh text have listeners but no fields, because the
    // fragment never touches them except through btnClick.
    view = finder.findRequiredView(source, R.id.imgv_search, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_interest_exchange, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0
          );
        }
      });
  }

  /**
   * Clears only the twelve fields set in bind, in any order; the click listeners stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mineCircleImgv2 = null;
    target.relayTitle = null;
    target.mineCircleImgv1 = null;
    target.imgvJoinCirile1 = null;
    target.imgvJoinCirile2 = null;
    target.recommendCircleImgv1 = null;
    target.recommendCircleImgv2 = null;
    target.recommendCircleImgv3 = null;
    target.interestImgv1 = null;
    target.interestImgv2 = null;
    target.interestImgv3 = null;
    target.recommendLinerly = null;
  }
}

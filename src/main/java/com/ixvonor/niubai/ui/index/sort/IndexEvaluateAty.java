/*
 * Shows the reviews for one merchant and item: summary scores at the top, a list below, and a
 * radio group that filters all, satisfied or unsatisfied reviews. Every request goes through
 * Comment.commentList with this activity as callback, the Merchant_id and goods_id extras, a page
 * number as text and the filter type. Request code 1 means a first page that replaces everything,
 * and code 2 means a next page that is appended. The fields p and type are shared by the refresh,
 * filter and load-more paths: a first-page request resets p to 1, and each success of either kind
 * increments it. Results return through onSuccess, onError or httpThrowable, which also end the
 * refresh and load-more indicators.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.EvaluateAdapter;
import com.ixvonor.niubai.domain.EvaluateInfo;
import com.ixvonor.niubai.domain.EvaluateResult;
import com.ixvonor.niubai.http.Comment;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

public class IndexEvaluateAty extends BaseAty implements PtrHandler {
    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.tv_general)
    TextView mTvGeneral;
    @Bind(R.id.tv_fuwu)
    TextView mTvFuwu;
    @Bind(R.id.rb_fuwu_pinfen)
    RatingBar mRbFuwuPinfen;
    @Bind(R.id.tv_fuwu_pinfen)
    TextView mTvFuwuPinfen;
    @Bind(R.id.tv_caipin)
    TextView mTvCaipin;
    @Bind(R.id.rb_caipin_pinfen)
    RatingBar mRbCaipinPinfen;
    @Bind(R.id.tv_caipin_pinfen)
    TextView mTvCaipinPinfen;
    @Bind(R.id.rb_pinlun_all)
    RadioButton mRbPinlunAll;
    @Bind(R.id.rb_pinlun_good)
    RadioButton mRbPinlunGood;
    @Bind(R.id.rb_pinlun_nogood)
    RadioButton mRbPinlunNogood;
    @Bind(R.id.rg_pinlun)
    RadioGroup mRgPinlun;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created by the first successful first-page response and reused afterwards, so later first
     * pages replace its rows instead of building a new adapter.
     */
    private EvaluateAdapter mAdapter;

    /**
     * Page number for the next load-more request. First-page requests send the literal "1" and set
     * p to 1; their success raises p to 2, so the following load-more asks for page 2, then 3, and
     * so on.
     */
    int p;

    /**
     * Filter sent with each request, starting as "1": "1" all, "2" satisfied, "3" unsatisfied,
     * matching the radio buttons handled in initListener.
     */
    String type="1";

    @Override
    public int getLayoutId() {
        return R.layout.index_evaluate_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the starting intent carries extras; the same extras later supply Merchant_id and
        // goods_id for every request.
        mActionBar.setTitle(getIntent().getExtras().getString("title"));
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(this,mPtrFrame);
        // The frame calls back into this activity for checkCanDoRefresh and onRefreshBegin.
        mPtrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // With auto load enabled, reaching the end of the list triggers onLoadMore without a tap
        // on the footer.
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Requests page p with code 2, so onSuccess appends these rows instead of
                // replacing the list.
                Comment comment = new Comment();
                comment.commentList(2, IndexEvaluateAty.this, getIntent().getExtras().getString("Merchant_id"), p + "", type, getIntent().getExtras().getString("goods_id"));

            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        mRgPinlun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching filter restarts paging: load-more is re-enabled (not empty, has more),
                // p goes back to 1, and page "1" of the chosen type is requested with code 1. An
                // id other than the three buttons leaves type unchanged but still reloads.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                setAppThemeSpace(R.dimen.y170);
                p = 1;
                switch (checkedId) {
                    case R.id.rb_pinlun_all:
                        type = "1";
                        break;
                    case R.id.rb_pinlun_good:
                        type = "2";
                        break;
                    case R.id.rb_pinlun_nogood:
                        type = "3";
                        break;
                }
                showLoadingContent();
                Comment comment = new Comment();
                comment.commentList(1, IndexEvaluateAty.this, getIntent().getExtras().getString("Merchant_id"), "1", type, getIntent().getExtras().getString("goods_id"));
            }
        });


    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // Resets load-more and the page before showing the loading view, so this reload behaves
        // like a filter switch that keeps the current type.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        p = 1;
        showLoadingContent();
        Comment comment = new Comment();
        comment.commentList(1, this, getIntent().getExtras().getString("Merchant_id"), "1", type, getIntent().getExtras().getString("goods_id"));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.menu_search){
            startActivity(IndexSearchAllAty.class,null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list itself rather than the passed content view, so a pull only starts
        // refreshing while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Same first-page request as requestData, but without showLoadingContent; the pull header
        // stays until a response callback calls refreshComplete.
        p = 1;
        Comment comment = new Comment();
        comment.commentList(1, this, getIntent().getExtras().getString("Merchant_id"), "1", type, getIntent().getExtras().getString("goods_id"));

    }
    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        // A transport failure ends both the pull refresh and load-more, with has-more false, so
        // auto load-more stays off until a first page succeeds again.
        mPtrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1: {
                // Code 1 answers a first-page request from requestData, a filter change or a pull
                // refresh.
                EvaluateResult evaluateResult = AppJsonUtil.getObject(result, EvaluateResult.class);
                initMessage(evaluateResult);
                List<EvaluateInfo> list = evaluateResult.getComment();
                if (mAdapter == null) {
                    mAdapter = new EvaluateAdapter(this, list, R.layout.index_datial_pinjia_item);
                    mSwipeTarget.setAdapter(mAdapter);
                } else {
                    mAdapter.removeAll();
                    mAdapter.addAll(list);
                }
                // An empty first page turns load-more off, hides the list container and shows
                // mLlEmpty; a non-empty one does the reverse and allows further pages.
                if (list.size() <= 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                    loadMoreListViewContainer.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);

                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    loadMoreListViewContainer.setVisibility(View.VISIBLE);
                    mLlEmpty.setVisibility(View.GONE);
                }
                mPtrFrame.refreshComplete();
                // After page 1 this makes p equal 2 for the next load-more.
                p++;

            }
            break;
            case 2: {
                EvaluateResult evaluateResult = AppJsonUtil.getObject(result, EvaluateResult.class);
                // An empty next page sets has-more false so the footer stops requesting; p is
                // still incremented either way.
                if (evaluateResult.getComment().size() > 0) {
                    mAdapter.addAll(evaluateResult.getComment());
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                p++;
            }
            break;
        }
        // The base handler runs only after the list has been updated, for both codes.
        super.onSuccess(result, what);
    }

    /**
     * Fills the header from a result: the general text, the service and dish scores as text with a
     * 分 suffix and as star ratings, and the three filter labels with their counts. For example, a
     * total count of 12 gives "全部(12)". Both scores must parse as floats, because Float.parseFloat
     * throws otherwise.
     */
    private void initMessage(EvaluateResult evaluateResult) {
        mTvGeneral.setText(evaluateResult.getGeneral());
        mTvFuwuPinfen.setText(evaluateResult.getService_attitude() + "分");
        mRbFuwuPinfen.setRating(Float.parseFloat(evaluateResult.getService_attitude()));
        mRbCaipinPinfen.setRating(Float.parseFloat(evaluateResult.getDishes_score()));
        mTvCaipinPinfen.setText(evaluateResult.getDishes_score() + "分");
        mRbPinlunAll.setText("全部(" + evaluateResult.getAll_comment_num() + ")");
        mRbPinlunGood.setText("满意(" + evaluateResult.getGood_comment_num() + ")");
        mRbPinlunNogood.setText("不满意(" + evaluateResult.getBad_comment_num() + ")");

    }

    @Override
    public void onError(String error, int what) {
        // Any error ends both indicators and turns load-more off; only a first-page error (code 1)
        // goes further.
        mPtrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
        if (what == 1) {
            // The error body is parsed as an EvaluateResult too, so the header still shows scores
            // and counts while the list is emptied and the empty view is shown.
            EvaluateResult evaluateResult = AppJsonUtil.getObject(error, EvaluateResult.class);
            initMessage(evaluateResult);
            if (mAdapter != null) {
                mAdapter.removeAll();
            }
            loadMoreListViewContainer.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
            isInitRequestData = false;
        }
        super.onError(error, what);
    }



}

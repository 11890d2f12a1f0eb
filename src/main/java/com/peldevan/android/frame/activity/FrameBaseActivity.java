/*
 * Activity base that drives the shared FramePage. onCreate registers the activity with AppManager,
 * makes the wrapped page the content view and runs the hooks; onDestroy closes the dialog and
 * unregisters it. The ApiListener callbacks hand each outcome to FramePage, and isInitRequestData
 * decides whether a failure shows the error page. addFragment swaps fragments in one container and
 * keeps one instance per class by using the class name as its tag. finish chooses between a slide
 * transition and none.
 */
package com.peldevan.android.frame.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.fragment.IBaseFragement;
import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.utils.AppManager;
import com.peldevan.android.frame.utils.Toolkit;

/**
 * Activity 基类。onCreate 中依次：把 getLayoutId() 的布局放进带加载页和错误页的页面，
 * initViews → initData → initListener → requestData（setIsInitRequestData() 为 true 时）。
 * 作为 ApiListener：成功或失败都关闭加载框；首次加载失败显示错误页，点“重新加载”再次 requestData。
 */
public abstract class FrameBaseActivity extends AppCompatActivity implements ApiListener, AdapterCallback {
    protected Context mContext;
    /** 整页加载中 */
    protected View loadingView;
    /** 首次加载失败时的错误页 */
    protected View ll_error_group;
    /** 自动发起的首次加载还没有成功 */
    protected boolean isInitRequestData;
    /** finish 时是否播放退出动画 */
    protected boolean hasAnimiation = true;
    /**
     * Retry restores the first-load flag so another failure shows the error page again, then shows
     * the loading page and requests.
     */
    private final FramePage mPage = new FramePage() {
        @Override
        void retry() {
            isInitRequestData = true;
            showLoadingContent();
            requestData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added here and removed in onDestroy, so AppManager holds the activity only for its
        // lifetime.
        AppManager.getInstance().addActivity(this);

        // With no parent, the page keeps its own size rules and becomes the whole content view.
        setContentView(mPage.inflate(getLayoutInflater(), null, getLayoutId()));
        loadingView = mPage.loadingView;
        ll_error_group = mPage.errorGroup;

        // The hooks run after the content view is set, so findViewById works in initViews.
        initViews();
        initData();
        initListener();
        isInitRequestData = setIsInitRequestData();
        if (isInitRequestData) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the window goes away.
        dismissLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish so it applies to this closing; 0, 0 turns
        // the animation off.
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /** 页面布局 */
    public abstract int getLayoutId();

    public abstract void initData();

    public void initViews() {
    }

    public void initListener() {
    }

    /** 请求网络数据 */
    public void requestData() {
    }

    /** 设置自动请求网络数据 */
    public boolean setIsInitRequestData() {
        return true;
    }

    public void btnClick(View view) {
    }

    /** addFragment 使用的容器 id */
    public int getFragmentContainerId() {
        // Subclasses that use addFragment override this; the value picks both the container to add
        // into and the fragments to hide.
        return 0;
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(Toolkit.intent(this, cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(Toolkit.intent(this, cls, bundle), requestCode);
    }

    /**
     * 在 getFragmentContainerId() 中显示 fragmentClass 的实例（同类只建一个，其余隐藏），
     * 并在它创建视图之前把 data 交给它的 onComeIn
     */
    public void addFragment(Class<?> fragmentClass, Object data) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The class name is the tag, so the manager holds at most one instance per class and a
        // second call shows the existing one.
        String tag = fragmentClass.getName();
        for (Fragment f : manager.getFragments()) {
            // Null entries are skipped, and every other fragment in the same container is hidden
            // so only the target is visible.
            if (f != null && f.getId() == getFragmentContainerId() && !tag.equals(f.getTag())) {
                transaction.hide(f);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; a failure becomes an unchecked exception
                // naming the class.
                fragment = (Fragment) fragmentClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create " + tag, e);
            }
            transaction.add(getFragmentContainerId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Called before the transaction is committed, so an existing fragment also receives the
        // data before it is shown again.
        if (fragment instanceof IBaseFragement) {
            ((IBaseFragement) fragment).onComeIn(data);
        }
        // Allowing state loss lets this run after the state is saved, at the cost of the change
        // being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /** Fragment 向 Activity 传数据 */
    public void intoActivity(Object response, int action) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // A finishing activity does not get the dialog shown.
        mPage.showLoadingDialog(this, !isFinishing());
    }

    public void dismissLoadingDialog() {
        mPage.dismissLoadingDialog();
    }

    public void showLoadingContent() {
        mPage.showLoadingContent();
    }

    public void dismissLoadingContent() {
        // Hides only the loading page; the error page is untouched.
        loadingView.setVisibility(View.GONE);
    }

    /** 加载页和错误页从顶部让出 dimenResId 的高度，让上方的标题或标签栏仍可见 */
    public void setAppThemeSpace(int dimenResId) {
        // The dimension resource is converted to pixels first.
        mPage.setTopSpace(getResources().getDimensionPixelSize(dimenResId));
    }

    @Override
    public void onSuccess(String result, int what) {
        mPage.succeeded();
        // Clearing the flag after any success means a later failed refresh only closes the loading
        // views.
        isInitRequestData = false;
    }

    @Override
    public void onError(String result, int what) {
        // A failure during a first load, while the loading page shows, becomes the error page;
        // other failures only close the loading views.
        mPage.failed(isInitRequestData);
    }

    @Override
    public void httpThrowable(Throwable e, boolean isOnCallback, int what) {
        // Treated the same as onError.
        mPage.failed(isInitRequestData);
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
    }

    @Override
    public void adapterInfotoActiity(Object data) {
    }
}

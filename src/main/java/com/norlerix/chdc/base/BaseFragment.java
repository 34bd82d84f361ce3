/*
 * Base for fragments: inflates the layout once, binds views, runs subclass hooks and loads data
 * lazily when the fragment is shown. onCreateView calls initData with the arguments, then
 * initView, marks the fragment prepared, calls onLazyLoad and finally setListener. Whenever the
 * fragment later becomes visible to the user, setUserVisibleHint resets pageNum and loads again.
 * The request helpers work like BaseActivity's but use the attached activity as their context.
 */
package com.norlerix.chdc.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlerix.chdc.http.CallHttpServer;
import com.norlerix.chdc.http.HttpListener;
import com.norlerix.chdc.utils.SpUtils;

import org.xutils.http.RequestParams;

public abstract class  BaseFragment extends Fragment {

    protected View mRootView;
    protected Activity mActivity;
    /**
     * 是否可视
     */
    protected boolean mIsVisible;
    /**
     * 标志位，标志已经初始化完成。
     */
    protected boolean mIsPrepare;
    protected  Unbinder unbinder;

    protected int pageNum = 1;
    protected int pageSize = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is the context passed to every addRequest call.
        mActivity = getActivity();
    }

    /**
     * Stores dateType under the "dateType" key of the arguments, which onCreateView later passes
     * to initData.
     */
    public static BaseFragment newInstance(String dateType) {
        BaseFragment fragment = getFragment();
        Bundle dateBundle = new Bundle();
        dateBundle.putString("dateType", dateType);
        fragment.setArguments(dateBundle);
        return fragment;
    }

    protected static BaseFragment getFragment() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Later calls reuse the first inflated root, so the view state survives when the
        // fragment's view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        }

        ViewGroup parent = (ViewGroup) mRootView.getParent();

        // A reused root can still sit inside the container it was first added to; clearing that
        // parent detaches it so it can be returned again.
        if(parent != null){
            parent.removeAllViews();
        }
        // The Unbinder is kept so onDestroyView can release this binding; each onCreateView binds
        // once, and each onDestroyView unbinds once.
        unbinder = ButterKnife.bind(this, mRootView);
        // 初始化碎片
        initData(getArguments());
        // 初始化view 绑定数据
        initView();
        // The flag must be set before any visibility change can trigger a load through
        // onVisibleToUser.
        mIsPrepare = true;
        onLazyLoad();
        // 绑定监听
        setListener();
        return mRootView;
    }

    protected abstract int setLayoutResouceId();

    protected void initData(Bundle savedInstanceState){}

    protected void initView(){}

    protected void setListener() {
    }

    protected  void onLazyLoad(){}

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,int what){
        CallHttpServer.getRequestInstance().add(mActivity, requestParams, listener,what, clazz, true,
                false, true);
    }

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                  boolean showLoading,int what){
        CallHttpServer.getRequestInstance().add(mActivity, requestParams, listener,what, clazz, showLoading,
                false, true);
    }

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                  boolean showLoading){
        CallHttpServer.getRequestInstance().add(mActivity, requestParams, listener,0, clazz, showLoading,
                false, true);
    }

    protected <T> void  addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                   boolean showLoading, boolean isUseCache, boolean usePresenter) {
        CallHttpServer.getRequestInstance().add(mActivity,requestParams, listener,0,clazz
                , showLoading, isUseCache, usePresenter);
    }

    protected RequestParams getParame(String url){
        String token = SpUtils.getInstance().getString("token","");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("token",token);

        return requestParams;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisibleToUser();
        }
    }

    /**
     * 可见时调用。。
     */
    protected  void onVisibleToUser(){
        // Paging restarts from the first page, so a list showing page 3 reloads from page 1.
        if (mIsPrepare && mIsVisible) {
            pageNum = 1;
            onLazyLoad();
        }
    }

    /**
     * Returns null before the root view exists. The cast is unchecked, so a mismatched type fails
     * at the caller's assignment.
     */
    protected  <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            return null;
        }
        return (T) mRootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; it must run only once per binding, because a second unbind
        // throws.
        unbinder.unbind();
    }
}

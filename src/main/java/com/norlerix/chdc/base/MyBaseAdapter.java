/*
 * Base list adapter that keeps the rows in a list and hands layout, holder creation and binding to
 * subclasses. getView inflates a row from the layout id returned by getView(), wraps it in the
 * holder from getHolder, stores the holder as the view's tag and calls bindEvent with the
 * position. addDatas, addData, delItem and delAll refresh the list view; setData does not.
 */
package com.norlerix.chdc.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlerix.chdc.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public abstract class MyBaseAdapter<E, T extends BaseHolder> extends BaseAdapter {

    /**
     * adapter 的基类
     * @param <E>
     * @param <T>
     */

    protected List<E> data = new ArrayList<>();
    protected Context mContext;
    /**
     * Builds a request with the stored token as the "token" header, the same way BaseActivity
     * does.
     */
    protected RequestParams getParame(String url){
        String token = SpUtils.getInstance().getString("token","");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("token",token);

        return requestParams;
    }

    public MyBaseAdapter() {}

    /**
     * Keeps the caller's list object itself, so the adapter's later changes also appear in that
     * list.
     */
    public MyBaseAdapter(List<E> data) {
        this.data = data;
    }

    public List<E> getData() {
        return data;
    }

    /**
     * Replaces the list without a refresh, so call notifyDataSetChanged afterwards.
     */
    public void setData(List<E> data) {
        this.data = data;
    }

    /**
     * Appends to the current list, which must support add.
     */
    public void addDatas(List<E> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(E e) {
        this.data.add(e);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after a removal.
        return position;
    }

    /**
     * 删除集合里的内容
     *
     * @param position 要删除的item
     */
    public void delItem(int position) {
        // Positions at or past the end are ignored: with three items, position 3 does nothing.
        if (data != null && data.size() > position) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }


    /**
     * 清空该list。
     */
    public void delAll() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Refreshed on every call, so it is set before any subclass's bindEvent uses it.
        mContext = parent.getContext();
        BaseHolder holder = null;
        // 不复用 convertView，每次都重新创建
        if (convertView == null) {
            convertView = getItemView(getView(), parent);
            holder = getHolder(convertView);
            convertView.setTag(holder);
        } else {
            convertView = getItemView(getView(), parent);
            holder = getHolder(convertView);
            convertView.setTag(holder);
        }

        bindEvent((T) holder, position);
        return convertView;
    }

    protected abstract int getView();

    protected abstract T getHolder(View convertView);

    protected View getItemView(int viewId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false);
    }

    protected abstract void bindEvent(T holder, int position);

}

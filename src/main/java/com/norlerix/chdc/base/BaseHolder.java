/*
 * Binds each holder subclass's annotated view fields to the row view it is constructed with.
 */
package com.norlerix.chdc.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder {
    // ButterKnife 基类ViewHolder
    public BaseHolder(View convertView) {
       ButterKnife.bind(this, convertView);
    }
}

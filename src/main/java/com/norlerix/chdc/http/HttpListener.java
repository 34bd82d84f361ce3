package com.norlerix.chdc.http;

/**
 * Http回调
 */
public interface HttpListener<T> {

	/**
	 * 返回成功
	 * 
	 * @param t
	 * @param count
	 */
	public void onSucceed(T t, int count);
	
}

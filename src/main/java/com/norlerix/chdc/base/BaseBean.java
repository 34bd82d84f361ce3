/*
 * Generic response wrapper holding a string status code and a payload of type T; it is
 * Serializable so it can be stored in Bundles and Intents. isTokened and isOkCode sort the code
 * into fixed sets by exact string match.
 */
package com.norlerix.chdc.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

    protected String code;
    protected T obj;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    /**
     * Calling equals on the literals means a null code gives false here and in isOkCode, with no
     * exception.
     */
    public boolean isTokened(){
        if ("902000".equals(code) || "902001".equals(code) || "902002".equals(code)){
            return true;
        }
        return false;
    }

    /**
     * Only an exact match with one of the listed codes counts; any other value returns false.
     */
    public boolean isOkCode(){
        if ("900000".equals(code) || "900002".equals(code) || "900004".equals(code)
                || "900006".equals(code) || "900100".equals(code) || "900101".equals(code)
                ||"900105".equals(code)
                ||"900400".equals(code) ||"900401".equals(code)  ||"900600".equals(code)
                || "900610".equals(code) || "900304".equals(code) || "900206".equals(code)
                || "900200".equals(code)){
            return true;
        }
        return false;
    }

    private boolean isEmpty(){

        return obj == null || obj == "";
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code='" + code + '\'' +
                ", obj=" + obj +
                '}';
    }
}

/*
 * Callback for one request: success with the result, or error with a message.
 */
package cn.ralsavex.videoleap.rxjava;

public interface RequestBack<T> {
    void success(T t);

    void error(String errormsg);
}

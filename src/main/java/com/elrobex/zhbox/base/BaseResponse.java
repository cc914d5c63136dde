package com.elrobex.zhbox.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The envelope of every API reply: status 0 is success, msg the server's message, data the
 * payload.
 */
public class BaseResponse<T> {
    public int status;
    public String msg;
    public T data;

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread.
     */
    public static <O> Observable<O> observe(Observable<O> source) {
        // subscribeOn puts the request on io, and observeOn moves the reply to the main thread,
        // where views may be touched.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload of a successful reply; any other status fails with the server's msg.
     */
    public T unwrap() throws Exception {
        // A null msg gives an Exception whose getMessage is null.
        if (status != 0) {
            throw new Exception(msg);
        }
        return data;
    }

    /**
     * The account SDK's replies use the same envelope.
     */
    public T sdkunwrap() throws Exception {
        // Same rule as unwrap: any status but 0 throws.
        return unwrap();
    }
}

/*
 * Talks to the feed server with Retrofit and RxJava. getApi builds a single Api proxy on first
 * use, with the base_url string resource, Gson parsing and RxJava 2 call adapters. getDataChannel
 * sends a GET with the map as its query string and hands the parsed VideoBean, or an error
 * message, to a RequestBack.
 */
package cn.ralsavex.videoleap.rxjava;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.application.MyApplication;
import cn.ralsavex.videoleap.bean.VideoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class HttpUtils {
    interface Api {
        @GET("api/api_open.php")
        Observable<VideoBean> getData(@QueryMap Map<String, String> map);
    }

    /**
     * Null until the first getApi call, then reused.
     */
    private static Api api;

    private static Api getApi() {
        if (api == null) {
            // MyApplication's instance must exist by the first request, because the base URL is
            // read from its resources.
            api = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * Asks the feed with the map as query, off the main thread; the answer comes back on it.
     */
    public static void getDataChannel(Map<String, String> map, final RequestBack<VideoBean> requestBack) {
        // A map of {a=list, c=data} becomes api/api_open.php?a=list&c=data, with the parameter
        // order not fixed.
        getApi().getData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoBean>() {
                    @Override
                    public void accept(VideoBean videoBean) {
                        requestBack.success(videoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A throwable without a message gives the text null, so error never
                        // receives a null string.
                        requestBack.error(String.valueOf(throwable.getMessage()));
                    }
                });
    }
}

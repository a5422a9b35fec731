/*
 * Shows a paged video feed in a two-column staggered grid with pull-to-refresh and load-more. init
 * builds the grid, the adapter and both listeners. initData requests a page using the shared
 * fields page and maxtime. On success it replaces or extends listBeans, stores the returned
 * maxtime and pushes the list to the adapter. Tapping an item either shows a ready ad or opens
 * VideoStartAct with the position and the current maxtime.
 */
package cn.ralsavex.videoleap.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.act.VideoStartAct;
import cn.ralsavex.videoleap.adapter.VideoAdapter;
import cn.ralsavex.videoleap.base.BaseFragment;
import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.bean.VideoBean;
import cn.ralsavex.videoleap.rxjava.HttpUtils;
import cn.ralsavex.videoleap.rxjava.RequestBack;

import com.maoerduo.adlibrary.ATMManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.comm_recycle)
    RecyclerView comm_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private final String TAG = HomeFragment.class.getSimpleName();
    private VideoAdapter videoAdapter;
    /**
     * This is "0" on the first load and after a refresh. Otherwise it holds the value from the
     * last successful response, which is sent back with the next request.
     */
    private String maxtime="0";
    /**
     * 0 means the next success replaces the list. Load-more raises it, and the error handler gives
     * the page back.
     */
    private int page=0;
    private static boolean hasPreloaded = false, hasInited = false;  //全局标志位
    /**
     * The adapter receives this list at construction, but a success on page 0 swaps in the
     * response's own list and passes it on through setData.
     */
    List<VideoBean.ListBean> listBeans=new ArrayList<>();


    @Override
    protected void init() {

        // Two vertical spans are used, and GAP_HANDLING_NONE stops items from being shifted
        // between columns to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        comm_recycle.setLayoutManager(staggeredGridLayoutManager);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        comm_recycle.setLayoutManager(staggeredGridLayoutManager);
        comm_recycle.setHasFixedSize(true);
        comm_recycle.setNestedScrollingEnabled(false);

        //内容不满一页时不触发加载更多

        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // An ad takes precedence: if the ad manager is ready, a tap shows the ad and does not open
        // VideoStartAct for that tap.
        videoAdapter = new VideoAdapter(getActivity(), listBeans,
            new VideoAdapter.Itemistener() {
                @Override
                public void item1Click(int pos) {

                    MobclickAgent.onEvent(getContext(), "click_funnyvideo_onevide");

                    if (ATMManager.getInstance().isReady()) {
                        ATMManager.getInstance().show();
                    } else {
                        Intent intent = new Intent(getActivity(), VideoStartAct.class);
                        intent.putExtra("position", pos);
                        intent.putExtra("maxtime", maxtime);
                        startActivity(intent);
                    }

                }

            });
        comm_recycle.setAdapter(videoAdapter);


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reset and reload run 1000 ms later on the layout. finishRefresh is called as
                // soon as initData returns, not from the request callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=0;
                        maxtime="0";
                        initData();
                        refreshlayout.finishRefresh();

                    }
                }, 1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. For example, page 0 becomes 1 and the
                // request asks for "1"; if it fails, the error handler restores 0.
                page++;
                initData();
                refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
                refreshLayout.setEnableFooterTranslationContent(true);
                refreshlayout.finishLoadmore();
            }
        });

    }

    @Override
    protected void initData() {


        // Only page and maxtime vary; the other three parameters are fixed. A first load sends
        // page "0" and maxtime "0".
        Map<String,String> map=new HashMap<>();
        map.put("a","list");
        map.put("c","data");
        map.put("type","41");
        map.put("page",page+"");
        map.put("maxtime",maxtime);




        HttpUtils.getDataChannel(map, new RequestBack<VideoBean>() {

            @Override
            public void success(VideoBean videoBean) {
                // After a refresh (page 0), only the new results remain. On page 1 and later, the
                // results are appended; for example, 20 items plus 20 more become 40.
                if (page==0){
                    listBeans.clear();
                    listBeans=videoBean.getList();
                }else {
                    List<VideoBean.ListBean> list=videoBean.getList();
                    listBeans.addAll(list);
                }
                // Each success moves maxtime forward, and the next load-more request and
                // VideoStartAct both receive this value.
                maxtime=videoBean.getInfo().getMaxtime();
                videoAdapter.setData(listBeans);
            }

            @Override
            public void error(String errormsg) {
                // The list and maxtime keep their values; a failed load-more gives its page back so
                // the next one asks for it again.
                BaseLog.LogE("error","errormsg----》"+errormsg);
                if (page > 0) page--;
            }
        });

    }

    @Override
    protected int provieResourceID() {
        return R.layout.home_fragment;
    }


    private ProgressDialog loadingDlg = null;
}

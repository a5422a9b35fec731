/*
 * Routes clicks on six views (four tiles plus tv_edit and tv_camera) to one of three screens.
 * onClick hands each click to a GlobalClickListener from the ad library. When that listener's
 * onViewClick fires, it stores the view id in clickViewId and calls startNext. startNext maps the
 * id to a launcher, and each launcher logs an analytics event before starting its activity.
 */
package cn.ralsavex.videoleap.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.act.VideoListAct;
import cn.ralsavex.videoleap.act.VideoRecordAct;
import cn.ralsavex.videoleap.base.BaseFragment;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;

import com.maoerduo.adlibrary.GlobalClickListener;
import com.umeng.analytics.MobclickAgent;

public class EditFragment extends BaseFragment {


    private final String TAG = EditFragment.class.getSimpleName();
    /**
     * The view with id Video_clip is bound to the field named Video_editing, so the id and the
     * field name differ.
     */
    @BindView(R.id.Video_clip)
    RelativeLayout Video_editing;
    @BindView(R.id.Video_shooting)
    RelativeLayout Video_shooting;
    @BindView(R.id.Video_watermarking)
    RelativeLayout Video_watermarking;
    @BindView(R.id.Video_wallpaper)
    RelativeLayout Video_wallpaper;

    @Override
    protected void init() {

    }


    @Override
    protected void initData() {


    }

    /**
     * startNext reads the id from clickViewId rather than taking a parameter, so the id must be
     * stored before it is called.
     */
    private GlobalClickListener mGlobalClickListener = new GlobalClickListener() {
        @Override
        protected void onViewClick(View view) {
            clickViewId = view.getId();
            startNext();
        }
    };
    /**
     * This is written only by onViewClick. Until the first click it holds 0, which matches no case
     * in startNext.
     */
    private int clickViewId;
    private boolean isVivoAdClcked;
    private boolean isShowVivoAd;
    private boolean isShowAd;
    private boolean isClickAd;

    /**
     * The generated binding attaches this method to all six ids, so each id listed here must exist
     * in the layout.
     */
    @OnClick({R.id.Video_shooting, R.id.Video_clip, R.id.Video_watermarking, R.id.Video_wallpaper,
        R.id.tv_edit, R.id.tv_camera})
    public void onClick(View view) {
        mGlobalClickListener.onClick(view);
    }

    /**
     * Two ids lead to each screen: tv_edit and Video_clip open selection, tv_camera and
     * Video_shooting open recording, and Video_wallpaper and Video_watermarking open the list. Any
     * other id does nothing.
     */
    public void startNext() {

        switch (clickViewId) {
            case R.id.tv_edit: //编辑视频
                startVideoEditing();
                break;
            case R.id.tv_camera: //拍摄视频
            case R.id.Video_shooting: //拍摄视频
                startVideoRecord();
                break;
            case R.id.Video_clip: //剪辑视频
                startVideoEditing();
                break;
            case R.id.Video_wallpaper: //视频壁纸
            case R.id.Video_watermarking://添加水印
                startVideoPlay();
                break;
        }
    }

    private void startVideoEditing() {
        MobclickAgent.onEvent(getContext(), "click_editevideo");
        startActivity(new Intent(getActivity(), VideoSelectActivity.class));
    }

    private void startVideoPlay() {
        MobclickAgent.onEvent(getContext(), "click_playvideo");
        startActivity(new Intent(getActivity(), VideoListAct.class));
    }

    private void startVideoRecord() {
        MobclickAgent.onEvent(getContext(), "click_photograph");
        startActivity(new Intent(getActivity(), VideoRecordAct.class));
    }

    /**
     * This layout must contain all six ids above, because the binding class requires each one.
     */
    @Override
    protected int provieResourceID() {
        return R.layout.edit_fragment;
    }

}

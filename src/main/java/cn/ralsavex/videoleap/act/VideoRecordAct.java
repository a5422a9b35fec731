/*
 * Runs a portrait camera screen that records MPEG-4 clips of up to five minutes into a "zxy"
 * folder on external storage, then lets the user discard a clip or send its path to the trimming
 * screen. SurfaceCallback ties the camera to the preview surface: it opens the camera on creation,
 * configures it on each change and releases camera and recorder on destruction. The start button
 * calls startRecord, which hands the unlocked camera to the shared MediaRecorder and runs a
 * one-second CountDownTimer for the elapsed-time label; stopRecord or the timer's end closes the
 * file and registers it with the media store. The camera, mRecorder, isRecording, path and
 * cameraPosition fields are shared by these steps. At start-up the newest clip in the folder
 * supplies a frame for the gallery button.
 */
package cn.ralsavex.videoleap.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.bean.VideoList;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;
import cn.ralsavex.videoleap.utils.AdGdtUtils;
import cn.ralsavex.videoleap.utils.AdMobUtils;
import cn.ralsavex.videoleap.utils.CommonUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.maoerduo.adlibrary.ATMManager;
import com.maoerduo.adlibrary.GlobalClickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecordAct extends BaseActivity {
    /**
     * Total allowed length, 5 * 60 * 1000 = 300000 ms. It sets the countdown length, the
     * recorder's max duration and the base that formatTime subtracts from.
     */
    private static final long COUNT_DOWN_TIME = 5 * 60 * 1000; //视频时长
    private static final String TAG = "VideoStartAct";
    /**
     * Set true only after MediaRecorder.start succeeds and cleared by stopRecord. The start button
     * checks it to decide whether a tap starts or stops.
     */
    private boolean isRecording = false;
    /**
     * Created lazily by startRecord, returned to its initial state by reset after each stop, and
     * released and nulled when the surface is destroyed.
     */
    private MediaRecorder mRecorder;
    private TextView videostar_img;


    private Camera.Parameters parameters = null;
    private SurfaceHolder holder = null;
    private SurfaceHolder mHolder;
    private Camera camera;
    private boolean choose = true;
    /**
     * Also picks the orientation hint in startRecord (1 gives 90, 0 gives 270) and the direction
     * change() switches toward.
     */
    private int cameraPosition = 1;//0代表前置摄像头，1代表后置摄像头
    /**
     * Folder that getPathList scans. initView must assign it before getLatestVideoThumb runs.
     */
    private File videoDir;


    @BindView(R.id.preview)
    SurfaceView surfaceView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.exit_image)
    ImageView exit_image;
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.start_lz)
    ImageView start_lz;
    @BindView(R.id.switch_camear)
    ImageView switch_camear;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.lj)
    RoundedImageView lj;
    @BindView(R.id.lamp_open)
    ImageView lamp_open;
    @BindView(R.id.lamp_close)
    ImageView lamp_close;
    //定时器
    private CountDownTimer mTimer;
    private OrientationEventListener orientationListener;
    /**
     * Absolute path of the latest clip, a millisecond timestamp plus ".mp4". Assigned in
     * startRecord before prepare, then used for the media scan and the save action.
     */
    private String path;
    //录制的时长
    private int timer = 0;
    /**
     * Holds the clips with non-empty urls collected by getLatestVideoThumb. It is sorted by path
     * in descending order before index 0 is read.
     */
    private ArrayList<VideoList> videoLists = new ArrayList<>();
    private boolean isAdLoad;
    /**
     * Handles the views bound through onClick, dispatching by view id.
     */
    private GlobalClickListener mGlobalListener = new GlobalClickListener() {

        @Override
        protected void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.exit: //退出
                    finish();

                    break;
                case R.id.exit_image:   //放弃录制
                    // Discard: returns the controls to the idle layout, cancels the countdown and
                    // zeroes the tick counter so the next clip starts from 00:00.
                    exit_image.setVisibility(View.GONE);
                    save.setVisibility(View.GONE);
                    exit.setVisibility(View.VISIBLE);
                    lj.setVisibility(View.VISIBLE);
                    start_lz.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                    start_lz.setImageResource(R.mipmap.ps);
                    switch_camear.setVisibility(View.VISIBLE);
                    lamp_open.setVisibility(View.VISIBLE);
                    mTimer.cancel();
                    timer = 0;
                    break;
                case R.id.save: //保存录制

                    // Save: resets the controls and counter the same way, then opens the trimmer
                    // with the file that stopRecord has just closed.
                    exit_image.setVisibility(View.GONE);
                    save.setVisibility(View.GONE);
                    exit.setVisibility(View.VISIBLE);
                    lj.setVisibility(View.VISIBLE);
                    start_lz.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                    start_lz.setImageResource(R.mipmap.ps);
                    lamp_open.setVisibility(View.VISIBLE);
                    switch_camear.setVisibility(View.VISIBLE);
                    mTimer.cancel();
                    timer = 0;
                    lj.setVisibility(View.VISIBLE);
                    VideoTrimmerActivity.call(VideoRecordAct.this, path);
                    break;
                case R.id.switch_camear: //前后置相机切换
                    change(v);

                    break;
                // Both lamp views share one handler; flashHandler reads the camera's current mode
                // to decide which way to toggle.
                case R.id.lamp_close:
                case R.id.lamp_open:
                    flashHandler();
                    break;

                case R.id.lj:
                    ActivityUtils.startActivity(VideoSelectActivity.class);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setState(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the IronSource ads SDK, here and in onPause.
        IronSource.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The countdown and the orientation listener would outlive the screen.
        if (mTimer != null) mTimer.cancel();
        if (orientationListener != null) orientationListener.disable();
        super.onDestroy();
    }



    @Override
    public int intiLayout() {
        return R.layout.video_record_act;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The folder is also checked again in startRecord, so a folder deleted while the screen is
        // open is recreated before the next clip.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "zxy");
        if (!file.exists()) {
            //如果不存在的话，创建,mkdir 只能创建一层目录，如果想创建多层固定的目录，需要用到mkdirs();
            file.mkdirs();
        }
        videoDir = new File(Environment.getExternalStorageDirectory(), "zxy");
        // videoDir must already be set above, because getPathList reads it.
        getLatestVideoThumb();
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setFixedSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView.getHolder().setKeepScreenOn(true);// 屏幕常亮
        // The camera exists only between surfaceCreated and surfaceDestroyed. Code that touches
        // it, such as flashHandler, must tolerate null.
        surfaceView.getHolder().addCallback(new SurfaceCallback());// 为SurfaceView的句柄添加一个回调函数
        holder = surfaceView.getHolder();
        start_lz.setOnClickListener(new View.OnClickListener() {  //开启录制开关
            @Override
            public void onClick(View v) {

                // A ready ATMManager ad takes the tap instead; the user taps again to actually
                // start or stop.
                if (ATMManager.getInstance().isReady()) {
                    ATMManager.getInstance().show();
                    return;
                }

                if (!isRecording) {
                    startRecord();
                    // startRecord leaves isRecording false when any setup step fails. Returning
                    // here keeps the idle icon and starts no countdown.
                    if (!isRecording) return;
                    time.setVisibility(View.VISIBLE);
                    start_lz.setImageResource(R.mipmap.psz);
                    //开启定时
                    mTimer = new CountDownTimer(COUNT_DOWN_TIME, 1000) {
                        //每隔1秒会回调一次onTick()
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Hidden on every tick so the camera cannot be swapped while the
                            // recorder holds it.
                            switch_camear.setVisibility(View.GONE);
                            // Counts ticks, which is about one per elapsed second. The stop branch
                            // reads it as the minimum-length check.
                            timer++;

                            // Shows elapsed time. With 297000 ms left, 300000 - 297000 + 1 = 3001
                            // ms, formatted as "00:03". The first tick, near 300000 ms left, shows
                            // "00:00".
                            time.setText(formatTime(COUNT_DOWN_TIME - millisUntilFinished + 1));
                        }

                        //倒计时结束后会回调这个函数
                        @Override
                        public void onFinish() {
                            Log.e("zpan", "======onFinish=====");
                            // Reached after the full five minutes. It shows the same discard/save
                            // layout as a manual stop and closes the recorder.
                            exit_image.setVisibility(View.VISIBLE);
                            save.setVisibility(View.VISIBLE);
                            exit.setVisibility(View.GONE);
                            lj.setVisibility(View.GONE);
                            start_lz.setVisibility(View.GONE);
                            stopRecord();
                        }
                    };
                    mTimer.start();
                    choose = false;
                } else {
                    //用于控制是否弹出提示
                    if (timer < 4) {
                        // Fewer than 4 ticks rejects the stop. For example, a tap after 2 seconds
                        // shows this toast and the recording keeps running.
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("视频录制时间太短");
                        return;
                    }
                    choose = true;
                    mTimer.cancel();
                    switch_camear.setVisibility(View.VISIBLE);
                    exit_image.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                    lj.setVisibility(View.GONE);
                    start_lz.setVisibility(View.GONE);
                    lamp_open.setVisibility(View.GONE);
                    switch_camear.setVisibility(View.GONE);
                    // Runs after the layout switch, so the discard and save buttons are visible
                    // once the file is closed.
                    stopRecord();

                }
            }
        });
        // Idle icon; it is swapped to the recording icon only after a successful start.
        start_lz.setImageResource(R.mipmap.ps);

    }

    /**
     * Lists the clips in videoDir, builds a VideoList for each on an io thread and collects them
     * on the main thread. On completion it puts the newest clip's frame on the lj button. Names
     * written by startRecord are millisecond timestamps of equal digit count, so a descending path
     * order puts the newest first.
     */
    private void getLatestVideoThumb() {
        if (getPathList() != null && getPathList().size() > 0) {
            Observable.fromIterable(getPathList())
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, VideoList>() {  //地址转化为图片对象
                        @Override
                        public VideoList apply(String path) throws Exception {
                            Log.e(TAG, "initView: videoPath" + path);
                            try {
                                // A file the VideoList constructor rejects becomes an entry with
                                // an empty url. onNext drops it, so one bad file does not end the
                                // stream.
                                return new VideoList(path);
                            } catch (Exception e) {
                                return new VideoList("", null);
                            }
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoList>() {
                public void onSubscribe(Disposable d) {

                }

                public void onNext(VideoList video) {
                    if (TextUtils.isEmpty(video.getUrl())) return;
                    videoLists.add(video);
                }

                public void onError(Throwable e) {
                    e.printStackTrace();
                    // An error still tries to show a thumbnail from the entries collected so far.
                    Collections.sort(videoLists, new Comparator<VideoList>() {
                        @Override
                        public int compare(VideoList o1, VideoList o2) {
                            int result = o2.getUrl().compareToIgnoreCase(o1.getUrl());  //按路径降序排列
                            Log.e(TAG, "compare: result=" + result);

                            return result;
                        }
                    });
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(videoLists.get(0).getUrl());
                    Bitmap bitmap = media.getFrameAtTime();
                    lj.setImageBitmap(bitmap);
                }

                public void onComplete() {
                    Collections.sort(videoLists, new Comparator<VideoList>() {
                        @Override
                        public int compare(VideoList o1, VideoList o2) {
                            // Case-insensitive descending order, for example ".../200.mp4" before
                            // ".../150.mp4".
                            return o2.getUrl().compareToIgnoreCase(o1.getUrl());  //按路径降序排列
                        }
                    });
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        media.setDataSource(videoLists.get(0).getUrl());
                        // Without a time argument, getFrameAtTime lets the retriever choose a
                        // representative frame.
                        Bitmap bitmap = media.getFrameAtTime();
                        lj.setImageBitmap(bitmap);
                        media.release();
                    } catch (Exception e) {
                        // A file that is no readable video keeps the placeholder.
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /* 录制视频 */
    private void startRecord() {
        // Reused across clips; the reset in stopRecord puts it back into the state where sources
        // can be set again.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder(); // Create MediaRecorder
        }
        // The preview must stop and the camera must be unlocked before MediaRecorder can take it
        // over; the camera stays unlocked afterwards.
        if (camera != null) {
            camera.stopPreview();
            camera.unlock();
            mRecorder.setCamera(camera);
        }
        try {
            // Set sources 设置信号的来源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);  //设置所录制的声音编码格式
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);    //设置所录制的视频编码格式
            mRecorder.setVideoFrameRate(30);    //视频录制的帧速率
            // 设置预览视频大小
            surfaceView.getHolder().setFixedSize(1280, 720);
            int videoWidth = 1280;//视频的长度
            int videoHeight = 720;//视频的高度

            mRecorder.setVideoSize(videoWidth, videoHeight);  //录制视频的画面大小
            // 5 * 1024 * 1024 = 5242880 bits per second.
            mRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);  //录制视频的码率
            // The hint only sets rotation metadata in the file. Players rotate the back camera's
            // frames by 90 and the front camera's by 270 so both play upright.
            if (cameraPosition == 1) {
                //视频旋转90度
                mRecorder.setOrientationHint(90);
            } else {
                //视频旋转270度
                mRecorder.setOrientationHint(270);
            }

            // Caps the file at the length of the on-screen countdown, which then stops it.
            mRecorder.setMaxDuration((int) COUNT_DOWN_TIME); // 设置最大录像时间

            // Gives the recorder the same surface the camera preview was drawing on.
            mRecorder.setPreviewDisplay(
                    surfaceView.getHolder().getSurface());   //控件显示的  setPreviewDisplay:指定一个要用于视频录制的预览界面显示类。

            //判断文件夹是否存在
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "zxy");
            if (!file.exists()) {
                //如果不存在的话，创建,mkdir 只能创建一层目录，如果想创建多层固定的目录，需要用到mkdirs();
                file.mkdirs();
            }
            //视频录制路径
            String mPath = Environment.getExternalStorageDirectory() + File.separator + "zxy" + File.separator;
            //录制视频的名字
            path = mPath + System.currentTimeMillis() + ".mp4";
            Log.i("视频的路径", "" + path);
            Log.i("视频的名字", "" + path);
            // A new timestamp each time, so each clip gets its own file and nothing is
            // overwritten.
            mRecorder.setOutputFile(path);

            // prepare must succeed before start; a failure in either skips the isRecording line
            // below.
            mRecorder.prepare();  //准备录制
            mRecorder.start();//开始

            isRecording = true;  //是否正在录制视频
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure goes through stopRecord, whose own catch absorbs stop() on a
            // recorder that never started, so isRecording ends up false and no countdown starts.
            stopRecord();
        }
    }

    /**
     * Loads an IronSource interstitial only in the Google flavor and only when the app info
     * enables IronSource.
     */
    private void prepareLoadAd() {
        if (CommonUtils.isGoogleFlavor()) { //是谷歌渠道的才有广告，其他渠道不显示广告
            // 判断是否开启了广告
            if (AdGdtUtils.getAppInfo().isOpenIronSrc()) {
                IronSource.loadInterstitial();
            }
        }
    }

    //停止录制
    private void stopRecord() {
        // stop() throws when the recorder never started or got no data, and mRecorder may still be
        // null here. Either way the exception is swallowed so isRecording is always cleared, and
        // reset() returns the recorder to its initial state so startRecord can reconfigure and
        // reuse it.
        try {
            mRecorder.stop();  //停止视频录制
            //更新数据库
            updateMediaDataBase(path);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRecorder != null) mRecorder.reset();
        }
        isRecording = false; //视频是否正在录制

        // 如果广告已加载并且是google渠道则展示广告
        if (isAdLoad) { //如果广告加载完成则显示广告
            if (CommonUtils.isGoogleFlavor()) {
                if (AdGdtUtils.getAppInfo().isOpenIronSrc()) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                    }
                }
            }
        }
    }

    /**
     * Shows the shared AdMob interstitial only when one has finished loading; otherwise it does
     * nothing.
     */
    private void showAd() {
        InterstitialAd mInterstitialAd = AdMobUtils.getInterstitialInstance(getApplicationContext());

        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    private void startLoadAd() {
        InterstitialAd mInterstitialAd = AdMobUtils.getInterstitialInstance(getApplicationContext());

        // Requests an ad only when none is loading or already loaded, so repeated calls do not
        // stack requests.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);  //去请求服务器广告
        }
    }

    /**
     * update系统相册
     */
    private void updateMediaDataBase(String videoPath) {
        // Before KitKat a media-mounted broadcast for the file URI triggers a rescan. From KitKat
        // on, only this one file is scanned, and the completion callback just logs the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + videoPath)));
        } else {
            String[] paths = new String[]{videoPath};
            MediaScannerConnection.scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        }
    }

    //预览SurfaceHolder.Callback
    private final class SurfaceCallback implements SurfaceHolder.Callback {

        // 销毁的时候调用
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releases the recorder before the camera, so the recorder lets go before the camera
            // closes. Nulling the camera makes flashHandler and change() skip work until the
            // surface returns.
            releaseMediaRecorder();
            try {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {

            }
        }

        // 创建的时候调用
        public void surfaceCreated(SurfaceHolder holder) {
            // Kept so change() can attach a newly opened camera to the same surface.
            mHolder = holder;
            try {
                // The no-argument open picks the first back-facing camera, which matches
                // cameraPosition's starting value of 1.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
                // Set from the display rotation here; surfaceChanged then overrides it with a
                // fixed 90 in initCameraParams.
                camera.setDisplayOrientation(getPreviewDegree(VideoRecordAct.this));  //预览显示方向
                camera.startPreview();         //开启预览
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //当SurfaceView的视图发生改变的时候被调用
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
            try {
                // Needs a non-null camera. If open failed in surfaceCreated, the resulting
                // exception is swallowed and the preview stays unconfigured.
                initCameraParams(VideoRecordAct.this);
            } catch (Exception e) {

            }
        }
    }

    //调整预览界面显示方向
    public static int getPreviewDegree(Activity activity) {
        //获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Converts a Surface rotation constant to degrees, for example ROTATION_270 to 270. Any
        // other value leaves 0.
        int degree = 0;
        //根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        return degree;
    }

    //释放MediaRecorder
    private void releaseMediaRecorder() {
        // Nulling lets startRecord create a fresh recorder the next time the surface comes back.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /* 初始化摄像头参数 */
    public void initCameraParams(Activity activity) {
        // Reads, edits and writes back a single Parameters object; nothing takes effect until
        // setParameters at the end.
        Camera.Parameters params = camera.getParameters();       //拿到目前照相机的参数
        //获取设备预览区的比例大小
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

        if (previewSizes.size() > 0) {
            // Takes the first size in the driver's list, whatever its dimensions.
            Camera.Size cs = previewSizes.get(0);
            params.setPreviewSize(cs.width, cs.height);
        }
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();

        if (pictureSizes.size() > 0) {  //存在
            Camera.Size size = pictureSizes.get(0); //拿到位置为0的位置
            // Keeps the first size below 100 * 100 * 1000 = 10,000,000 pixels. For example,
            // 4000x3000 = 12,000,000 is skipped and 3264x2448 = 7,990,272 is chosen. If none
            // qualifies, entry 0 stays.
            for (Camera.Size s : pictureSizes) {     //遍历摄像机获取到的支持的分辨率
                if (s.width * s.height < (100 * 100 * 1000)) { //如果像素数小于一千万则使用这个分辨率
                    size = s;
                    break;
                }
            }
            params.setPictureSize(size.width, size.height);//摄像头拍摄分辨率
        }

        // The JPEG format, quality and rotation settings apply to still pictures, not to the video
        // stream.
        params.setPictureFormat(ImageFormat.JPEG);  //指定拍摄图片的format
        params.setJpegQuality(100);                  //指定获得图像的质量
        params.setJpegThumbnailQuality(100);         //缩略图的质量

        List<String> focusModes = params.getSupportedFocusModes();

        //设置对焦的模式
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        screenDirectionListener();

        int rotationAngle = 90; // 设置照片的方向为竖直，只针对拍照
        params.setRotation(rotationAngle);

        // Forces portrait preview, whatever getPreviewDegree chose in surfaceCreated.
        camera.setDisplayOrientation(90);
        // An unsupported value makes setParameters throw. The caller's catch swallows it, and none
        // of these settings apply.
        camera.setParameters(params);

    }

    /* 屏幕旋转的监听方向 */
    private void screenDirectionListener() {
        // Built once and re-enabled on every surfaceChanged; onDestroy disables it. Its callback
        // does nothing.
        if (orientationListener == null) orientationListener = new OrientationEventListener(getBaseContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
            }
        };
        orientationListener.enable();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.exit, R.id.exit_image, R.id.lj, R.id.save, R.id.switch_camear, R.id.lamp_close, R.id.lamp_open})
    public void onClick(View view) {
        // Routes the Butter Knife clicks for all the listed ids into mGlobalListener.
        mGlobalListener.onClick(view);


    }

    /**
     * Toggles only between OFF and TORCH. Any other mode, including null on cameras without flash,
     * leaves the light and the icon unchanged.
     */
    public void flashHandler() {
        if (camera == null) return;
        Camera.Parameters param = camera.getParameters();
        String flashMode = param.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            turnOn(param);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            turnOff(param);
        }

    }

    /* 开启闪光灯 */
    private void turnOn(Camera.Parameters param) {
        // Torch keeps the LED lit continuously through preview and recording. The lamp_open view
        // then shows the lamp_close image, which serves as the off control.
        param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(param);
        lamp_open.setImageResource(R.mipmap.lamp_close);
    }

    /* 关闭闪光灯 */
    private void turnOff(Camera.Parameters param) {
        param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(param);
        lamp_open.setImageResource(R.mipmap.lamp_open);
    }


    //前后摄像头转换
    //Camera.CameraInfo是用来存放摄像头信息的类
    //CAMERA_FACING_BACK后置摄像头
    //CAMERA_FACING_FRONT前置摄像头
    public void change(View v){
        // Walks the camera ids for the first one facing the other way, reopens it on mHolder and
        // flips cameraPosition. For example, with back at id 0, front at id 1 and cameraPosition
        // 1, id 0 is skipped and id 1 opens, giving cameraPosition 0. If the camera is null or no
        // match exists, only the icon changes.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras(); // get cameras number
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo); // get camerainfo
            /* 当前是后置摄像头，转换为前置摄像头 */
            if (cameraPosition == 1) {
                //当前是后置摄像头
                switch_camear.setImageResource(R.drawable.ic_back_camera);
                if (cameraInfo.facing ==Camera.CameraInfo.CAMERA_FACING_FRONT){ // 代表摄像头的方位，目前有定义值两个分别是CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    if (camera != null){
                        camera.stopPreview();// 停掉原来摄像头的预览
                        camera.release();   // 释放资源
                        camera = null;  // 取消原来摄像头
                        // The old camera must be released first, because a camera held by this
                        // process cannot be opened again.
                        camera = Camera.open(i); // 打开当前选中的摄像头
                        try {
                            camera.setPreviewDisplay(mHolder);//通过surfaceview显示取景画面
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Fixed portrait preview, the same value initCameraParams applies.
                        camera.setDisplayOrientation(90);
                        camera.startPreview();  // 开始预览
                        cameraPosition = 0;
                        break;
                    }
                }
            }

            /* 当前是前置摄像头，转换为后置摄像头 */
            else {
                //当前是前置摄像头
                switch_camear.setImageResource(R.drawable.ic_front_camera);
                if (cameraInfo.facing ==Camera.CameraInfo.CAMERA_FACING_BACK){ // 代表摄像头的方位，目前有定义值两个分别是CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    if (camera != null){
                        camera.stopPreview();// 停掉原来摄像头的预览
                        camera.release();   // 释放资源
                        camera = null;  // 取消原来摄像头
                        camera = Camera.open(i); // 打开当前选中的摄像头
                        try {
                            camera.setPreviewDisplay(mHolder);//通过surfaceview显示取景画面
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        camera.setDisplayOrientation(90);
                        camera.startPreview();  // 开始预览
                        cameraPosition = 1;
                        break;
                    }
                }
            }
        }
    }

    ////////Toast相关/////////
    private void CustomTimeToast(String msg, boolean isTrue) {
        // Builds a centered toast from a custom layout, with the check icon shown only when
        // isTrue. One Timer shows it immediately, and a second cancels it, along with the first
        // Timer, after 1000 ms.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_collection, null);
        TextView text = view.findViewById(R.id.collection_succ);
        ImageView collection_true = view.findViewById(R.id.collection_true);
        if (!isTrue) {
            collection_true.setVisibility(View.GONE);
        } else {
            collection_true.setVisibility(View.VISIBLE);
        }
        text.setText(msg);
        final Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0);
        Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, 1000);
    }

    public String formatTime(long millis) {
        // Converts milliseconds to zero-padded "mm:ss". For example, 65000 gives 65 s, then minute
        // 1 and second 5, so "01:05". Minutes do not wrap at 60, so 3600000 gives "60:00".
        int second = (int) (millis / 1000);
        int minute = second / 60;
        second = second % 60;
        String time;
        if (minute < 10) {
            if (second < 10) {
                time = "0" + minute + ":" + "0" + second;
            } else {
                time = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                time = minute + ":" + "0" + second;
            } else {
                time = minute + ":" + second;
            }
        }
        return time;
    }

    /**
     * Suffixes are matched case-sensitively, so a name ending in ".MP4" is not listed.
     */
    private List<String> videoTypes = Arrays.asList(".mp4", ".mov", ".rmvb", ".avi", ".flv", ".mkv");

    /**
     * Returns absolute paths of matching files directly inside videoDir, without recursion. It
     * returns an empty list when videoDir is not a directory.
     */
    public List<String> getPathList() {
        List<String> list = new ArrayList<>();
        String path = videoDir.getAbsolutePath();
        File f = new File(path);
        Log.e(TAG, "media是否是文件夹" + f.isDirectory());
        if (f.isDirectory()) {
            File[] array = f.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    // 过滤条件
                    for (String type : videoTypes) {
                        if (filename.endsWith(type)) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            Log.e(TAG, "文件数量" + array.length);
            for (int i = 0; i < array.length; i++) {  //筛选将所有合适的文件加入列表中
                File f1 = array[i];
                // Skips entries removed between the listing and this check.
                if (f1.exists()) {
                    list.add(f1.getAbsolutePath());
                }
            }
        }
        Log.e(TAG, "图片或者视频的数量：" + list.size());
        return list;
    }

    @Override
    public void onBackPressed() {
        // A ready ATMManager ad consumes the back press; the next press, with no ad ready, leaves
        // the screen.
        if (ATMManager.getInstance().isReady()) {
            ATMManager.getInstance().show();
            return;
        }
        super.onBackPressed();
    }
}

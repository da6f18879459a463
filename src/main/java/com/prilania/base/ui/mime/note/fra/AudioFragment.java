/*
 * Runs a recorder screen that passes microphone audio to an AudioRecordListener supplied at
 * construction. initView builds the recorder instance, the capture settings and a callback object.
 * startRecord then asks for permissions, creates a new file, and hands the path, settings, two
 * numeric values and the callback to the recorder before calling v. The callback sends every
 * sixtieth sample to the wave view and forwards starts, data and finishes to the listener, reading
 * the audioFile field that startRecord last set. startRecord and stopRecord assume initView has
 * already run, because the recorder and the permission helper are created there.
 */
package com.prilania.base.ui.mime.note.fra;

import android.Manifest;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lhzjsxx.fyyd.R;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.FraAudioBinding;
import com.prilania.base.entitys.AudioRecordListener;
import com.prilania.base.utils.FileUtil;

import java.io.File;

import io.reactivex.rxjava3.functions.Consumer;
import tech.oom.idealrecorder.a_2;
import tech.oom.idealrecorder.b_2;

public class AudioFragment extends BaseFragment<FraAudioBinding, BasePresenter> {

    private a_2 idealRecorder;
    private a_2.i recordConfig;
    private b_2 statusListener;
    private RxPermissions rxPermissions;
    /**
     * May be null; every callback that uses it checks first.
     */
    private AudioRecordListener listener;
    private File audioFile;

    public AudioFragment(AudioRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_audio;
    }

    private void initData() {
        rxPermissions = new RxPermissions(mContext);
        //单例模式
        a_2.k().l(mContext);
        idealRecorder = a_2.k();
        // 录音参数构建
        recordConfig = new a_2.i(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        statusListener = new b_2() {
            @Override
            public void g() {
                ToastUtils.showShort("录音开始");
                if(listener != null)
                    listener.onStartRecord();
            }

            @Override
            public void a(String message) {

            }

            @Override
            public void c(final short[] originDataArea, final int withdrawingDataCount) {
                // Only indices 0, 60, 120 and so on below withdrawingDataCount reach the wave
                // view. With a count of 200 that is four values (0, 60, 120, 180), while the
                // listener still gets the full array and count.
                for (int i = 0; i < withdrawingDataCount; i+=60) {
                    binding.waveView.a(originDataArea[i]);
                }
                if(listener != null){
                    listener.onRecordDataChange(originDataArea, withdrawingDataCount);
                }
            }

            @Override
            public void b(String message) {
            }

            @Override
            public void h() {
                ToastUtils.showShort("录音结束");
                if(listener != null)
                    listener.onRecordFinished(audioFile);
            }

            @Override
            public void e(int error, String message) {

            }

            @Override
            public void i(int volumeDB) {

            }
        };
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    public void startRecord(){
        // request emits one Boolean that is true only when both permissions are granted; otherwise
        // a toast is shown and nothing starts.
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if(aBoolean){
                    try {
                        // crateAudioFile rethrows I/O failures as RuntimeException; catching it
                        // here shows a toast and returns before the recorder is touched.
                        audioFile = FileUtil.crateAudioFile();
                    }catch (Exception e){
                        ToastUtils.showShort("录音文件创建失败，请重新进入应用");
                        return;
                    }
                    idealRecorder.s(audioFile.getAbsolutePath());
                    // The second value is 1*60*60*1000 = 3,600,000.
                    idealRecorder.r(recordConfig).q(1 * 60 * 60 *1000L).u(200L);
                    idealRecorder.t(statusListener);
                    // v is called last, after the path, settings and callback have been passed in.
                    idealRecorder.v();
                }else{
                    ToastUtils.showShort("请授权录音权限");
                }
            }
        });

    }

    public void stopRecord(){
        // Fails with a NullPointerException if called before initView, because idealRecorder is
        // assigned in initData.
        idealRecorder.w();
    }
}

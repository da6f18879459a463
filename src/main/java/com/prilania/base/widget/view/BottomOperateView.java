/*
 * The note editor's bottom bar: five icon tabs over a ViewPager2, used as buttons for recording,
 * toggling the rich text edit state, inserting an image, drawing a doodle and opening a text
 * panel. Every tap, repeat taps included, goes through onTabChosen, which runs the action and sets
 * the pager height to 200dp for the first and last tabs and to 0 for the rest. The host context
 * must be a FragmentActivity that is also an AudioRecordListener and a NoteEditActivity. Image and
 * doodle results go to the listener from setListener.
 */
package com.prilania.base.widget.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lhzjsxx.fyyd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.entitys.AudioRecordListener;
import com.prilania.base.entitys.EditState;
import com.prilania.base.ui.mime.note.NoteEditActivity;
import com.prilania.base.ui.mime.note.NoteEditViewModel;
import com.prilania.base.ui.mime.note.fra.AudioFragment;
import com.prilania.base.ui.mime.note.fra.TextFragment;
import com.prilania.base.utils.DimenUtil;
import com.prilania.base.utils.FileUtil;
import com.prilania.base.widget.dialog.DoodleDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功   能：笔记编辑界面 底部操作区域
 */
public class BottomOperateView extends LinearLayout implements DoodleDialog.DoodleSaveListener {

    /**
     * Pages by tab position. Only positions 0 and 4 hold real content.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private View inflatedView;
    private AudioFragment audioFragment;
    private TextFragment textFragment;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private final Context context;
    private NoteEditViewModel viewModel;
    // 用于使用富文本编辑能力
    private RichTextView richTextView;
    private final FragmentActivity activity;
    private ImageActionListener listener;

    public BottomOperateView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        activity = (FragmentActivity) context;
        // The order matters: setupViewPager needs the views and fragments from initViews, and
        // setupTabListener needs tabLayout.
        initViews();
        setupViewPager();
        setupTabListener();
    }


    private void showDoodleDialog() {
        // 获取当前Activity的FragmentManager
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // This view implements DoodleSaveListener, so a finished doodle comes back through
        // onDoodleSave.
        new DoodleDialog(BottomOperateView.this).show(fragmentManager, "");
    }

    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChosen(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection is routed the same way so that taps on the already selected tab
                // still act. For example, a second tap on tab 0 stops the recording it started.
                onTabChosen(tab);
            }
        });
    }

    /**
     * Whether audioFragment is recording. Only toggleRecording flips it.
     */
    private boolean recording = false;
    /**
     * Tab icons by position. toggleRecording swaps index 0 between the microphone and a pause
     * icon.
     */
    private int[] iconResIds = {R.mipmap.ic_micro, R.mipmap.ic_finish, R.mipmap.ic_image, R.mipmap.ic_doodle, R.mipmap.ic_compose};

    private void toggleRecording() {
        if (!recording) {
            audioFragment.startRecord();
        } else {
            audioFragment.stopRecord();
        }
        // The flag flips only after the fragment call returns, so if startRecord or stopRecord
        // throws, the flag and icon stay as they were.
        recording = !recording;
        if (recording) { // 正在录音时展示暂停图标
            tabLayout.getTabAt(0).setIcon(R.mipmap.ic_rect_pause);
        } else {
            tabLayout.getTabAt(0).setIcon(R.mipmap.ic_micro);
        }

    }

    private void onTabChosen(TabLayout.Tab tab) {
        // viewPager高度默认设置为0，具体viewpager布局高度需要自行控制
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Reset to 0 first so the three action-only tabs collapse the pager. Cases 0 and 4 then
        // override it.
        layoutParams.height = DimenUtil.dp2px(context, 0);

        switch (tab.getPosition()) {
            case 0:
                toggleRecording();
                layoutParams.height = DimenUtil.dp2px(context, 200);
                break;
            case 1:
                toggleEditState();
                break;
            case 2:
                requestStoragePermission();
                break;
            case 3:
                showDoodleDialog();
                break;
            case 4:
                layoutParams.height = DimenUtil.dp2px(context, 200);
                break;
        }
        // The new height takes effect only once the params are set back on the pager.
        viewPager.setLayoutParams(layoutParams);
    }


    private void initViews() {
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(NoteEditViewModel.class);
        inflatedView = LayoutInflater.from(context).inflate(R.layout.view_operate_area, this);
        tabLayout = inflatedView.findViewById(R.id.tab_layout);
        viewPager = inflatedView.findViewById(R.id.view_pager);
        // audioFragment and textFragment are kept so toggleRecording and bindRichText can call
        // them directly.
        fragments.add(audioFragment = new AudioFragment((AudioRecordListener) context));
        // Blank pages for tabs 1 to 3, which only trigger actions. They keep the page count equal
        // to iconResIds.length.
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        // 第4个fragment只展示图标，点击直接弹框
        fragments.add(new Fragment());
        fragments.add(textFragment = new TextFragment((NoteEditActivity) context));
    }

    private void setupViewPager() {
        viewPager.setAdapter(new FragmentStateAdapter((FragmentActivity) context) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances rather than new ones, so the fields above refer
                // to the fragments actually shown.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Swiping is disabled, so pages change only through tab taps, which pass through
        // onTabChosen.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        // The mediator makes one tab per adapter item, five in all, and attach links tab selection
        // to pager position.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 设置每个 Tab 的图标
                tab.setIcon(ContextCompat.getDrawable(context, iconResIds[position]));
            }
        }).attach();
    }


    private void showImageOptions(XPopup.Builder builder, Boolean granted) throws Throwable {
        // RxPermissions emits true here only when both requested permissions are granted.
        if (granted) {
            String[] items = {"手机拍摄", "从本地选择图片"};
            builder.asCenterList("", items, new OnSelectListener() {

                @Override
                public void onSelect(int position, String text) {
                    switch (position) {
                        case 0:
                            // listener is used without a null check, so setListener must have been
                            // called before this option is picked.
                            listener.onTakePhoto();
                            break;
                        case 1:
                             listener.onChooseImageFormAlbum();
                            break;
                    }
                }
            }).show();
        } else {
            ToastUtil.show("请授予文件访问权限");
        }
    }

    private void requestStoragePermission() {
        XPopup.Builder builder = new XPopup.Builder(context);
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // A new request is made each time tab 2 is chosen. The answer arrives asynchronously and
        // is passed to showImageOptions.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    showImageOptions(builder, granted);
                });
    }

    private void toggleEditState() {
        if (richTextView != null) {
            // Any state other than NORMAL switches back to NORMAL, so repeated taps alternate
            // between exactly these two states.
            if (richTextView.getEditState().equals(EditState.NORMAL)) {
                richTextView.setEditState(EditState.EDITABLE);
            } else {
                richTextView.setEditState(EditState.NORMAL);
            }
        }
    }

    @Override
    public void onDoodleSave(Bitmap bitmap) {
        // With no listener, the bitmap is not written to disk at all.
        if (listener != null) {
            File file = saveBitmapToFile(bitmap);
            listener.onDoodleSaved(file);
        }
    }

    /**
     * textFragment is created in initViews, so this works any time after construction. Until it
     * runs, the second tab does nothing.
     */
    public void bindRichText(RichTextView richTextView) {
        this.richTextView = richTextView;
        textFragment.bindRichTextView(richTextView);
    }

    /**
     * 将 Bitmap 保存为图片文件
     *
     * @return 保存的文件对象
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        File photoFile = FileUtil.crateImageFile();
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // JPEG at quality 100, the highest. Any transparency in the doodle is lost, since JPEG
            // has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return photoFile;
        } catch (IOException e) {
            // Rethrown unchecked, so a missing or unwritable file propagates out of onDoodleSave to
            // the dialog that called it.
            throw new RuntimeException(e);
        }


    }


    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to act on the image menu choices and on a saved doodle file.
     */
    public interface ImageActionListener {
        void onTakePhoto();
        void onChooseImageFormAlbum();
        void onDoodleSaved(File onDoodleImageFile);
    }
}

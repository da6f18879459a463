/*
 * Lets the user build or edit a note as a vertical list of rich child views in one container (text
 * paragraphs, audio recordings, images and linked files) and saves it to the local database. A
 * note passed in the intent is replayed into the container in its stored order; otherwise a new
 * note starts with today's date. Camera, gallery and file pickers return through onActivityResult,
 * and recordings arrive through the audio listener callbacks; each adds a child view and scrolls
 * to the bottom. The shared view model carries the background colour and the edit mode, and its
 * observers repaint the page and push the mode to the children by reflection. On save, the
 * children are read back in container order into RichViewInfo entries, and the note is inserted or
 * updated before the activity closes.
 */
package com.prilania.base.ui.mime.note;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lhzjsxx.fyyd.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.dao.NoteDao;
import com.prilania.base.databinding.ActivityNoteEditBinding;
import com.prilania.base.entitys.AudioRecordListener;
import com.prilania.base.entitys.EditState;
import com.prilania.base.entitys.FileType;
import com.prilania.base.entitys.Note;
import com.prilania.base.entitys.RichViewInfo;
import com.prilania.base.utils.FileUtil;
import com.prilania.base.widget.view.BottomOperateView;
import com.prilania.base.widget.view.RichAudioView;
import com.prilania.base.widget.view.RichFileView;
import com.prilania.base.widget.view.RichImageView;
import com.prilania.base.widget.view.RichTextView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 富文本编辑显示页
 */
public class NoteEditActivity extends BaseActivity<ActivityNoteEditBinding, BasePresenter>
        implements AudioRecordListener, BottomOperateView.ImageActionListener {
    /**
     * Assigned only inside saveNote, right before the insert or update that uses it.
     */
    private NoteDao noteDao;                // 数据库访问类
    /**
     * Null means a new note; saveNote uses this to choose between insert and update, and the
     * update writes back into this same object.
     */
    private Note srcNote;                   // 要编辑的笔记
    private NoteEditViewModel viewModel;    // 数据绑定对象


    /**
     * The extra must hold a Serializable Note; without it the page opens empty as a new note.
     */
    public static final String EXTRA_SRC_NOTE = "EXTRA_SRC_NOTE";   // 传递的参数对应的key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained from a provider scoped to this activity, so the background and edit mode live
        // in one shared object that observers and the save path both read.
        viewModel = new ViewModelProvider(this).get(NoteEditViewModel.class);
        setDataBindingLayout(R.layout.activity_note_edit);
    }

    @Override
    public void initView() {
        initData();
        // Runs after initData so the blank paragraph lands below any loaded content; a note that
        // already ends in a paragraph gets none, so reopening and saving adds no blank ones.
        int childCount = binding.container.getChildCount();
        if(childCount==0 || !(binding.container.getChildAt(childCount - 1) instanceof RichTextView)){
            appendParagraph(null, null);
        }
    }

    @Override
    public void bindEvent() {     // 对应的数据变化对应的逻辑
        // 点击容器时，若最后一个控件不是文本段落，则添加一个新段落
        binding.container.setOnClickListener(v -> {
            int childCount = binding.container.getChildCount();
            // Unlike initView, an empty container gets nothing here; a tap only adds a paragraph
            // after a trailing audio, image or file view.
            if(childCount>0 &&
                    !(binding.container.getChildAt(childCount - 1) instanceof RichTextView)){
                appendParagraph(null, null);
            }
        });
        // 退出当前的Activity
        binding.icReturn.setOnClickListener(v -> finish());
        // 根据监听函数，在背景值发生变化的时候改变Activity布局的背景
        viewModel.backgroundValue.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer backgroundValue) {
                // 颜色值为空时使用白色背景
                if (backgroundValue != null) {
                    binding.mainPage.setBackgroundColor(backgroundValue);
                } else {
                    binding.mainPage.setBackground(null);
                    binding.mainPage.setBackgroundColor(Color.WHITE);
                }
            }
        });
        // 在编辑状态值发生变化时执行的函数
        viewModel.editStateValue.observe(this, new Observer<EditState>() {
            @Override
            public void onChanged(EditState editState) {
                // Runs on every setValue and once with the current value when observation starts;
                // it reads the mode again from the view model rather than using the argument.
                updateChildEditState();
            }
        });
        // 确认按钮
        binding.icYes.setOnClickListener(v->{
            // 根据所开状态的不同，进行响应的操作
            if(viewModel.editStateValue.getValue().equals(EditState.EDITABLE)){
                // 结束编辑状态，删除已完成的控件并在最后添加一个新段落
                deleteFinishedView();
                // Finished views are removed first so the NORMAL mode pushed by the observer
                // reaches only the views that remain. The new paragraph is added after the switch,
                // so it does not receive this mode change.
                viewModel.editStateValue.setValue(EditState.NORMAL);
                appendParagraph(null, null);
            }else{
                // 保存操作
                // 如果标题为空不允许保存
                if(checkBeforeSave()){
                    // The title check runs first, and saveNote runs only if the action manager
                    // calls onContinue; otherwise nothing is written and the page stays open.
                    CoreManager.getInstance().runAction(NoteEditActivity.this,
                            new CoreManager.ActionCallback() {
                                @Override
                                public void onContinue() {
                                    saveNote();
                                }
                            });

                }
            }
        });
        // 设置底部操作界面的监听
        binding.operateArea.setListener(this);
    }

    // 对原富文本的数据进行了初始化
    private void initData(){
        // 进行笔记对象的初始化
        srcNote = (Note) getIntent().getSerializableExtra(EXTRA_SRC_NOTE);
        if(srcNote!=null){
            // 根据原笔记初始化界面
            initViewBySrcNote();
        }else{
            // The pattern prints the month unpadded and the day with two digits, so the 5th of
            // March shows as "3月05日".
            binding.date.setText(DateFormat.format("M月dd日", new Date()));
        }
    }

    // 初始化笔记所有界面的信息
    private void initViewBySrcNote(){
        // 设置背景
        if(srcNote.background!=null){
            // 通过ViewModel设置背景，页面显示它，保存时也沿用它
            viewModel.backgroundValue.setValue(srcNote.background);
        }
        // 标题信息直接显示
        binding.noteTitle.setText(srcNote.title);
        // 设置时间信息，最后笔记修改时间；从未修改的笔记显示添加时间
        binding.date.setText(DateFormat.format("M月dd日",
                srcNote.modifiedDate != null ? srcNote.modifiedDate : srcNote.addedDate));
        // 按顺序加载richview以便更新UI
        for(RichViewInfo richViewInfo: srcNote.richViewInfoList){
            // Children are added in list order, so the saved sequence of paragraphs, audio, images
            // and files comes back unchanged.
            switch (richViewInfo.richViewType){
                case RICH_TEXT_VIEW:
                    // 根据保存的信息创建文本段落
                    RichTextView richTextView = new RichTextView(mContext, richViewInfo, (v)->{
                        // 在当前段落后面添加新的段落
                        appendParagraph((RichTextView)v, binding.container.indexOfChild(v)+1);
                    });
                    // 当段落EditText获得焦点的时候，底下的控件自动绑定
                    richTextView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if(hasFocus){
                                // 绑定richTextView
                                binding.operateArea.bindRichText(richTextView);
                            }
                        }
                    });
                    binding.container.addView(richTextView);
                    break;
                case RICH_AUDIO_VIEW:
                    // 创建一个语音控件
                    RichAudioView richAudioView = new RichAudioView(mContext, richViewInfo.filePath, richViewInfo.duration);
                    // 设置布局参数
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Loaded audio views get a 20 px top margin only, while a new recording in
                    // onStartRecord gets 10 px above and below.
                    layoutParams.setMargins(0, 20, 0, 0);
                    richAudioView.setLayoutParams(layoutParams);
                    richAudioView.setBackgroundColor(Color.TRANSPARENT);
                    // 添加到布局中
                    binding.container.addView(richAudioView);
                    break;
                case RICH_IMAGE_VIEW:
                    // afterAppend is false while loading, so no scroll is scheduled for each
                    // stored image or file.
                    appendImageView(richViewInfo.filePath, richViewInfo.comment, false);
                    break;
                case RICH_FILE_VIEW:
                    appendLinkFile(richViewInfo.filePath, richViewInfo.fileType, false);
                    break;
                default:
                    break;

            }
        }
    }

    private void initContent(){

    }

    ///////////////////////////////////// 处理中间的内容布局

    // 根据Uri对应的文件路径创建一个rich的ImageView布局
    private void appendImageView(Uri imgUri){
        // The content Uri is turned into a file path by FileUtil, and afterAppend is true so the
        // page scrolls to the new image.
        appendImageView(FileUtil.getFilePathByUri(mContext, imgUri), null, true);
    }
    private void appendImageView(String filePath, String comment, boolean afterAppend){
        // 在布局中添加一个imageView，图片来源filePath
        LinearLayout imgView = new RichImageView(mContext, filePath, comment);
        // 设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(1, 10, 1, 1);
        imgView.setLayoutParams(layoutParams);
        // 添加到布局
        binding.container.addView(imgView);
        if(afterAppend){
            // The scroll is requested only after the image view has been attached; afterViewAppend
            // then posts again on the container.
            imgView.post(()->{
                afterViewAppend();
            });
        }
    }

    // 把一个文件写入到布局中
    private void appendLinkFile(Uri uri, FileType fileType){
        String filePath = FileUtil.getFilePathByUri(mContext, uri);
        appendLinkFile(filePath, fileType, true);
    }

    private void appendLinkFile(String filePath, FileType fileType, boolean afterAppend){
        // 创建一个RichLinkView
        RichFileView richLinkView = new RichFileView(mContext, filePath, fileType);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set here; the other margins stay at their default of zero.
        layoutParams.topMargin = 20;
        richLinkView.setLayoutParams(layoutParams);
        binding.container.addView(richLinkView);
        if(afterAppend){
            richLinkView.post(()->{
                afterViewAppend();
            });
        }
    }

    /**
     * Passing a null index appends the paragraph at the end; any other index inserts it there and
     * shifts the later children down by one.
     */
    private void appendParagraph(RichTextView richTextView, Integer index){
        RichTextView richTextView1 = new RichTextView(mContext, richTextView, (v)->{
            //添加下一段落
            int nextIndex = binding.container.indexOfChild(v)+1;
            appendParagraph((RichTextView) v, nextIndex);
        });
        // 设置新添加段落的焦点处理事件
        richTextView1.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // 绑定当前段落
                    binding.operateArea.bindRichText(richTextView1);
                }
            }
        });
        // 添加到布局中的某个位置
        if(index==null){
            binding.container.addView(richTextView1);
        }else{
            binding.container.addView(richTextView1, index);
        }
        // Paragraphs request the scroll directly, without first posting on the new view as the
        // image and file paths do.
        afterViewAppend();
    }

    // 添加控件后滚动到最底部
    private void afterViewAppend(){
        // Posting waits until the container has handled the pending addition, so the full scroll
        // reaches the new bottom edge.
        binding.container.post(()-> {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        });
    }

    ///////////////////////////////////// 处理底部的逻辑函数
    // 创建一个临时文件，用于存储拍摄的照片
    private File tempPhotoFile;
    /**
     * Each request code must be distinct, because onActivityResult uses it alone to tell which
     * picker answered.
     */
    private static final int CODE_TAKE_PHOTO = 1;           // 表示当前打开了摄像头
    private static final int CODE_CHOOSE_IMAGE = 3;         // 表示当前打开的照片列表
    private static final int CODE_CHOOSE_NORMAL_FILE = 4;   // 打开一般文件系统
    private static final int CODE_CHOOSE_AUDIO_FILE = 5;    // 打开音频文件系统
    private static final int CODE_CHOOSE_VIDEO_FILE = 6;    // 打开视频文件系统

    // 对拍照按钮的处理
    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 要先有文件的路径，然后获取文件对应的URI，然后装到extra中去
        tempPhotoFile = FileUtil.crateImageFile();
        // The authority must match a FileProvider the app declares; the camera app receives this
        // content Uri instead of a raw file path.
        photoFileUri = FileProvider.getUriForFile(mContext, "com.lhzjsxx.fyyd",
                tempPhotoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
        startActivityForResult(intent, CODE_TAKE_PHOTO);
    }

    private Uri photoFileUri;

    // 打开系统的照片选择
    @Override
    public void onChooseImageFormAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, CODE_CHOOSE_IMAGE);
    }

    // 打开系统的文件选择
    public void onChooseLinkFile(FileType fileType) {
        // 根据类型创建的不同的Intent
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The enum's type string is used as the MIME filter for the system picker.
        intent.setType(fileType.type);
        // Any FileType other than these three builds the intent but starts no activity.
        switch (fileType){
            case NORMAL:
                startActivityForResult(intent, CODE_CHOOSE_NORMAL_FILE);
                break;
            case AUDIO:
                startActivityForResult(intent, CODE_CHOOSE_AUDIO_FILE);
                break;
            case VIDEO:
                startActivityForResult(intent, CODE_CHOOSE_VIDEO_FILE);
                break;
        }
    }

    // 当结果通过创建系统Activity返回的时候，就会回调这个函数
    // 可以通过requestCode判断是否是对应的动作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只有在请求成功的情况下才能处理
        if(resultCode==RESULT_OK){
            // 根据数据处理逻辑
            switch (requestCode){
                case CODE_TAKE_PHOTO:
                    // 把照片的临时路径添加到布局中
                    appendImageView(tempPhotoFile.getPath(), null, true);
                    break;
                case CODE_CHOOSE_IMAGE:
                    // 从选择图片界面返回
                    Uri imgUri = Objects.requireNonNull(data).getData();
                    // 把文件放到布局里面
                    appendImageView(imgUri);
                    break;
                case CODE_CHOOSE_NORMAL_FILE:
                    //获取文件的URI地址
                    Uri uri = Objects.requireNonNull(data).getData();
                    appendLinkFile(uri, FileType.NORMAL);
                    break;
                case CODE_CHOOSE_AUDIO_FILE:
                    //获取文件的URI地址
                    uri = Objects.requireNonNull(data).getData();
                    appendLinkFile(uri, FileType.AUDIO);
                    break;
                case CODE_CHOOSE_VIDEO_FILE:
                    //获取文件的URI地址
                    uri = Objects.requireNonNull(data).getData();
                    appendLinkFile(uri, FileType.VIDEO);
                    break;
            }
        }
    }

    private RichAudioView curPlayerView;    // 当前的播放View
    // 开始录制
    @Override
    public void onStartRecord() {
        // Each recording creates a fresh view and replaces this reference; earlier recordings stay
        // in the container.
        curPlayerView = new RichAudioView(mContext);
        // 设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        curPlayerView.setLayoutParams(layoutParams);
        curPlayerView.setBackgroundColor(Color.TRANSPARENT);
        // 添加到布局中
        binding.container.addView(curPlayerView);
        // 通知控件开始录制
        curPlayerView.onStartRecord();
    }

    // 录音数据变化
    @Override
    public void onRecordDataChange(short[] data, int size) {
        // Forwards to the view created by onStartRecord, so that call must come first.
        curPlayerView.onRecordDataChange(data, size);
    }

    // 录音文件保存
    @Override
    public void onRecordFinished(File file) {
        // The finished file goes to the same current view that received the live data.
        curPlayerView.onRecordFinished(file);
    }

    // 涂鸦保存后创建一个ImageView，把对应的图片显示上去
    @Override
    public void onDoodleSaved(File file) {
        appendImageView(file.getAbsolutePath(), null, true);
    }

    ///////////////////////////////////// 实现笔记的保存逻辑(基于上面的逻辑)



    // 判断给当前Note设置值
    public void setNoteInfo(Note note){
        // 从container中依次取下需要持久化的view，记录信息到note的列表中
        int childCount = binding.container.getChildCount();
        // Children are read in on-screen order, so the saved list keeps the displayed layout.
        for(int i=0;i<childCount;++i){
            View view = binding.container.getChildAt(i);
            RichViewInfo richViewInfo;
            if(view instanceof RichTextView){
                richViewInfo = new RichViewInfo((RichTextView) view);
            }else if(view instanceof RichAudioView){
                richViewInfo = new RichViewInfo((RichAudioView) view);
            }else if(view instanceof RichImageView){
                richViewInfo = new RichViewInfo((RichImageView) view);
            }else{
                // Any child that is not a text, audio or image view is treated as a file view.
                richViewInfo = new RichViewInfo((RichFileView) view);
            }
            note.richViewInfoList.add(richViewInfo);
        }
    }

    // 保存数据库前检测标题是否为空
    private boolean checkBeforeSave(){
        // Only an empty title is rejected; a title made of spaces passes this check.
        if(StringUtils.isEmpty(binding.noteTitle.getText().toString())){
            // 显示toast
            ToastUtils.showShort("请输入笔记标题");
            return false;
        }
        return true;
    }

    // 把结果保存到数据库中
    private void saveNote(){
        // 创建访问数据库对象
        noteDao = DatabaseManager.getInstance(mContext).getNoteDao();
        if(srcNote==null){
            // 新建笔记
            saveNewNote();
        }else{
            saveModifyResult();
        }
        // 显示保存结果
        ToastUtils.showShort("笔记保存成功");
        // 直接退出当前页面
        finish();
    }

    // 保存新的笔记操作
    private void saveNewNote(){
        // 创建新的笔记并初始化内容
        Note note = new Note();
        // 对笔记标题属性赋值
        note.title = binding.noteTitle.getText().toString();
        // This is white from the view model default unless a stored background or a later change
        // replaced it.
        note.background = viewModel.backgroundValue.getValue();
        note.addedDate = new Date();
        // addedDate and modifiedDate are set from separate Date objects, so a new note also has a
        // modified date and the page shows that date when it is reopened.
        note.modifiedDate = new Date();
        setNoteInfo(note);
        // 把对应的数据保存到本地
        noteDao.insert(note);
    }

    // 保存修改笔记的信息
    private void saveModifyResult(){
        srcNote.title = binding.noteTitle.getText().toString();
        srcNote.background = viewModel.backgroundValue.getValue();
        srcNote.modifiedDate = new Date();
        // setNoteInfo only appends, so the list is replaced first; otherwise the old entries would
        // stay ahead of the new ones.
        srcNote.richViewInfoList = new ArrayList<>();
        setNoteInfo(srcNote);
        noteDao.update(srcNote);
    }

    // 当编辑状态发生改变的时候
    private void updateChildEditState(){
        // 把所有的编辑状态设置为某个值
        int childCount = binding.container.getChildCount();
        for(int i=0;i<childCount;++i){
            View view = binding.container.getChildAt(i);
            // getDeclaredMethod finds only methods declared by the view's own class, so views that
            // merely inherit setEditState are skipped.
            Class clazz = view.getClass();
            try {
                Method method = clazz.getDeclaredMethod("setEditState", EditState.class);
                if(method!=null){
                    // Every matching child receives the same current mode; errors thrown inside
                    // the call are swallowed and the loop continues.
                    method.invoke(view, viewModel.editStateValue.getValue());
                }
            } catch (NoSuchMethodException e) {
                // 没有该方法的控件直接跳过
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }


    // 删除状态为FINISHED的View
    private void deleteFinishedView(){
        // 先获取所有的view
        int childCount = binding.container.getChildCount();
        // 用于存储需要去除的view
        List<View> deleteList = new ArrayList<>();
        // Views are only collected here and removed after the loop, so removal cannot shift the
        // indices the loop is walking.
        for(int i=0;i<childCount;++i){
            View view = binding.container.getChildAt(i);
            Class clazz = view.getClass();
            try {
                Method method = clazz.getDeclaredMethod("getEditState");
                if(method!=null){
                    // 如果是完成状态，加入删除列表
                    EditState editState = (EditState) method.invoke(view);
                    // Only views reporting FINISHED are removed; views without a declared
                    // getEditState are kept.
                    if(editState.equals(EditState.FINISHED)){
                        deleteList.add(view);
                    }
                }
            } catch (NoSuchMethodException e) {
                // 没有该方法的控件直接跳过
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            }
        }
        // 依次删除列表中的view
        for(View deleteView: deleteList){
            binding.container.removeView(deleteView);
        }
    }

    @Override
    public void onClickCallback(View view) {
    }


}

/*
 * Lists txt, epub and pdf files found through ContentResolverUtil and lets the user select them,
 * sort them by time or size, and switch between a list and a three-column grid. Selected files can
 * then be added to a stored JSON list of paths or deleted from disk. Three MutableLiveData values
 * drive the screen: conditionIndex re-sorts fileList, layoutManager swaps the RecyclerView layout
 * and its toggle buttons, and selectedFileList refreshes the footer counts and the select-all
 * checkbox. selectedFileList is handed to FileAdapter, and every change to fileList is pushed to
 * the adapter through addAllAndClear.
 */
package com.prilania.base.ui.mime.book.fra;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lhzjsxx.fyyd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.d.i;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.d.o;
import com.prilania.base.databinding.FraSmartImportBinding;
import com.prilania.base.entitys.FileEntity;
import com.prilania.base.entitys.LinearSpaceDecoration;
import com.prilania.base.ui.adapter.FileAdapter;
import com.prilania.base.utils.ContentResolverUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SmartImportFragment extends BaseFragment<FraSmartImportBinding, BasePresenter> {
    private String keyWord = "";
    /**
     * Extensions passed to the search in initData; only files with these extensions reach the
     * list.
     */
    private String[] fileExtNames = new String[]{"txt", "epub", "pdf"};
    private List<FileEntity> fileList = new ArrayList<FileEntity>();
    /**
     * The conditionIndex value indexes this array: 0 sorts by time and 1 by size, matching both
     * the cases in sortByCondition and the positions in the sort popup.
     */
    private static String[] conditionLabels = new String[]{"按时间排序","按大小排序"};
    /**
     * Starts at 0, so sorting by time is the default.
     */
    private MutableLiveData<Integer> conditionIndex = new MutableLiveData<Integer>(0);
    private MutableLiveData<RecyclerView.LayoutManager> layoutManager = new MutableLiveData<RecyclerView.LayoutManager>();
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private FileAdapter fileAdapter;
    private int activeColor;
    private int inActiveColor;
    /**
     * Starts as an empty list rather than null, because several methods call size() or stream() on
     * getValue() directly. Changes are made by setting a new list so that observers fire.
     */
    private MutableLiveData<List<FileEntity>> selectedFileList = new MutableLiveData<List<FileEntity>>(new ArrayList<FileEntity>());

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_smart_import;
    }

    @Override
    public void initView() {
        // Both managers are kept as fields so the layout toggles always swap between the same two
        // instances.
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new LinearSpaceDecoration(40));
        // The adapter receives the selection LiveData itself, so the adapter and this fragment
        // share one selection.
        fileAdapter = new FileAdapter(mContext, fileList, R.layout.item_file_linear, selectedFileList);
        binding.recycler.setAdapter(fileAdapter);
        initData();
    }

    private void initData() {
        // Searches with the extension list and the empty keyWord. When results arrive, they
        // replace fileList and refill the adapter.
        ContentResolverUtil.searchFileList(this, Arrays.asList(fileExtNames), keyWord, list -> {
            fileList = list;
            fileAdapter.addAllAndClear(list);
        });
        // Black marks enabled footer labels and grey marks disabled ones in
        // setFooterIconLabelState.
        activeColor = ContextCompat.getColor(mContext, R.color.black);
        inActiveColor = ContextCompat.getColor(mContext, R.color.grey);
        // Holding the linear manager here means the layoutManager observer receives it once
        // registered, and shows the grid toggle.
        layoutManager.setValue(linearLayoutManager);
    }

    @Override
    public void bindEvent() {
        binding.sort.setOnClickListener(v -> {
            showSortMenu(v);
        });
        binding.layoutLinear.setOnClickListener(v -> {
            layoutManager.setValue(linearLayoutManager);
        });
        binding.layoutGrid.setOnClickListener(v -> {
            layoutManager.setValue(gridLayoutManager);
        });
        conditionIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // The initial 0 is also delivered when observation starts. With no files yet, both
                // the sort and the label update on binding.sort are skipped.
                if (fileList.size() > 0) {
                    sortByCondition();
                }
            }
        });
        layoutManager.observe(this, new Observer<RecyclerView.LayoutManager>() {
            @Override
            public void onChanged(RecyclerView.LayoutManager layoutManager) {
                // Shows the button for the other mode: in grid mode the linear toggle is visible
                // and the grid toggle hidden, and the reverse in list mode.
                boolean isGrid = layoutManager instanceof GridLayoutManager;
                binding.layoutLinear.setVisibility(isGrid ? View.VISIBLE : View.GONE);
                binding.layoutGrid.setVisibility(isGrid ? View.GONE : View.VISIBLE);
                binding.recycler.setLayoutManager(layoutManager);
                // Setting the adapter again after the manager changes rebinds all items under the
                // new layout.
                binding.recycler.setAdapter(fileAdapter);
            }
        });
        selectedFileList.observe(this, new Observer<List<FileEntity>>() {
            @Override
            public void onChanged(List<FileEntity> fileEntities) {
                setFooterIconLabelState();
            }
        });
        binding.addEnable.setOnClickListener(v -> {
            handleAdd();
        });
        binding.deleteEnable.setOnClickListener(v -> {
            handleDelete();
        });
        binding.checkbox.setOnCheckedChangeListener((view, isChecked) -> {
            // isPressed separates a user tap from the setChecked call in setFooterIconLabelState.
            // Without this check, deselecting one file while all were selected would uncheck the
            // box programmatically and clear the whole selection.
            if (view.isPressed()){
                if (isChecked){
                    // A copy, so that later changes to fileList do not alter the selection list.
                    selectedFileList.setValue(new ArrayList<>(fileList));
                } else {
                    selectedFileList.setValue(new ArrayList<>());
                }
                // The adapter is redrawn because the selection changed outside its own item
                // clicks.
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 删除
     */
    private void handleDelete() {
        // Passes the storage-management permission name with a callback. Deletion runs only when
        // the callback reports success; otherwise a toast asks for file permission.
        o.e(this, true, false, new o.c_2() {
            @Override
            public void requestResult(boolean isSuccess) {
                if (isSuccess) {
                    deleteSelectedFile();
                } else {
                    ToastUtil.show("请授予文件控制权限");
                }
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void deleteSelectedFile() {
        // The stream calls need API level N (24).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedFileList.getValue().stream()
                    .map(i -> new File(i.filePath))
                    .collect(Collectors.toList())
                    .forEach(file -> {
                        // Files that are already missing are skipped here, and they still count as
                        // removed below.
                        if (file.exists()) {
                            file.delete();
                        }
                    });
            // Only entries whose file is gone leave the list; a file that could not be deleted stays.
            List<FileEntity> deleted = selectedFileList.getValue().stream()
                    .filter(i -> !new File(i.filePath).exists()).collect(Collectors.toList());
            // Success is reported only if every selected entry is now missing; for example, with 3
            // selected and 2 gone, the failure message shows.
            ToastUtil.show(deleted.size() == selectedFileList.getValue().size() ? "文件删除成功" : "文件删除失败");
            fileList.removeAll(deleted);
            // A new empty list clears the selection and, through its observer, resets the footer
            // counts to 0.
            selectedFileList.setValue(new ArrayList<>());
            fileAdapter.addAllAndClear(fileList);
        }
    }

    /**
     * 加入
     */
    private void handleAdd() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            List<String> selectedsPathList = selectedFileList.getValue().stream()
                    .map(i->i.filePath)
                    .collect(Collectors.toList());
            Gson gson = new Gson();
            Type type = TypeToken.getParameterized(List.class, String.class).getType();
            // The value stored under KEY_IMPORTED_BOOKS is parsed as a JSON array of strings; when
            // gson returns null, the list starts empty.
            List<String> importedPathList = gson.fromJson(i.b(mContext,"KEY_IMPORTED_BOOKS"),type);
            if (importedPathList==null){
                importedPathList = new ArrayList<>();
            }
            // Selected paths are appended to those stored before, and the combined list is written
            // back as JSON under the same key.
            importedPathList.addAll(selectedsPathList);
            i.d(mContext,"KEY_IMPORTED_BOOKS",gson.toJson(importedPathList));
        }

        ToastUtil.show("加入成功");
    }

    /**
     * 更新底部悬浮工具栏图标文字样式
     */
    private void setFooterIconLabelState() {
        int selectedCount = selectedFileList.getValue().size();
        boolean hasSelected = selectedCount>0;
        binding.addDisable.setVisibility(hasSelected?View.GONE:View.VISIBLE);
        binding.addEnable.setVisibility(hasSelected?View.VISIBLE:View.GONE);
        binding.addLabel.setText(String.format("加入书架(%d)",selectedCount));
        binding.addLabel.setTextColor(hasSelected?activeColor:inActiveColor);
        binding.deleteDisable.setVisibility(hasSelected?View.GONE:View.VISIBLE);
        binding.deleteEnable.setVisibility(hasSelected?View.VISIBLE:View.GONE);
        binding.deleteLabel.setText(String.format("删除(%d)",selectedCount));
        binding.deleteLabel.setTextColor(hasSelected?activeColor:inActiveColor);
        // Select-all is checked only when at least one file exists and every file is selected.
        // With 5 files, 5 selected checks it and 4 unchecks it; with 0 files it stays unchecked
        // even though both sizes are 0.
        boolean checkBoxState = fileList.size()!= 0 && selectedFileList.getValue().size()==fileList.size();
        // This fires the checkbox listener, but the listener's isPressed guard ignores it.
        binding.checkbox.setChecked(checkBoxState);
        binding.checkboxLabel.setTextColor(checkBoxState?activeColor:inActiveColor);
    }

    /**
     * 显示排序菜单
     */
    private void showSortMenu(View v) {
        new XPopup.Builder(mContext)
                .atView(v)
                .asAttachList(conditionLabels, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Picking the option that is already active is ignored, because setValue
                        // would notify the observer and re-sort even with an equal value.
                        if (position != conditionIndex.getValue()) {
                            conditionIndex.setValue(position);
                        }
                    }
                })
                .show();
    }

    /**
     * 按条件重新排序
     */
    private void sortByCondition() {
        int index = conditionIndex.getValue();
        // The sort button shows the label of the chosen order.
        binding.sort.setText(conditionLabels[index]);
        switch (index){
            case 0://按时间排序
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    // Comparing b to a gives descending order, so the latest modifyData comes
                    // first; the result is a new list that replaces fileList.
                    fileList = fileList.stream()
                            .sorted((a,b)->b.modifyData.compareTo(a.modifyData))
                            .collect(Collectors.toList());
                }
                break;
            case 1://按大小排序
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    // Largest first: for example, sizes 10, 300 and 50 become 300, 50, 10.
                    fileList = fileList.stream()
                            .sorted((a,b)->b.fileSize.compareTo(a.fileSize))
                            .collect(Collectors.toList());
                }
                break;
            default:
                //do nothing
                break;
        }
        // The adapter is refilled with the reordered list.
        fileAdapter.addAllAndClear(fileList);
    }

    @Override
    public void onClickCallback(View v) {
    }
}

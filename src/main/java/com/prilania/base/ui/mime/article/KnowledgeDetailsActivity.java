/*
 * Shows one DBKnowledgeEntity. start() puts the entity into an Intent under the key "knowledge",
 * and initView reads it back and shows its title and publish time. initView then builds a vertical
 * list backed by DBContentAdapter and fills it through show(), which delivers the entity's content
 * blocks on the main thread. Tapping a block whose type is "1" passes that block's getCt() value
 * to imageBuilder and shows imageDialog. bindEvent uses adapterOne, imageBuilder and imageDialog,
 * all created in initView, so bindEvent must run after initView.
 */
package com.prilania.base.ui.mime.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.lhzjsxx.fyyd.R;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.dialog.d;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.base.databinding.ActivityDetailsBinding;
import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.ui.adapter.DBContentAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 *   知识详情
 */
public class KnowledgeDetailsActivity extends WrapperBaseActivity<ActivityDetailsBinding, BasePresenter> {
    /**
     * Created in initView with no data; show() later replaces its contents.
     */
    private DBContentAdapter adapterOne;
    private d imageDialog;
    /**
     * The builder is kept alongside the result of its a() call so that item clicks can call b on
     * it before showing the dialog.
     */
    private d.a_2 imageBuilder;
    /**
     * The loading dialog appears first. The content list is then emitted on an io() thread and
     * handled on the main thread, where the loading dialog is hidden and the adapter's items are
     * replaced and redrawn.
     */
    private void show(DBKnowledgeEntity itemBean) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<DBContentEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DBContentEntity>> emitter) throws Exception {
                emitter.onNext(itemBean.getContent());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DBContentEntity>>() {
            @Override
            public void accept(List<DBContentEntity> itemBeans) throws Exception {
               hideLoadingDialog();
                adapterOne.addAllAndClear(itemBeans);
                adapterOne.notifyDataSetChanged();
            }
        });
    }

    /**
     * The entity is stored with putExtra under "knowledge", the same key initView uses with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, DBKnowledgeEntity itemBean) {
        Intent intent = new Intent(context, KnowledgeDetailsActivity.class);
        intent.putExtra("knowledge", itemBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details);
    }
    @Override
    public void bindEvent() {
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<DBContentEntity>() {
            @Override
            public void onItemClick(View view, int position, DBContentEntity data) {
                // Calling equals on the literal keeps a block with a null type from throwing; such
                // a block does nothing on click.
                if("1".equals(data.getType())){
                    imageBuilder.b(data.getCt());
                    imageDialog.show();
                }
            }
        });

    }

    @Override
    public void initView() {
        // Assigns the builder and the dialog it produces in one expression so both stay available
        // for later clicks.
        imageDialog =(imageBuilder= new d.a_2(mContext)).a();

        Intent intent = getIntent();
        DBKnowledgeEntity itemBean = (DBKnowledgeEntity) intent.getSerializableExtra("knowledge");
        initToolBar("");
        binding.tvTitleName.setText(itemBean.getTitle());
        // A null or empty publish time is shown as an empty string.
        binding.tvTime.setText(!StringUtils.isEmpty(itemBean.getPublish_time()) ? itemBean.getPublish_time() : "");

        // Vertical scrolling is disabled for this layout manager, so the recycler itself never
        // scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The null list means the adapter starts empty until show() delivers the content.
        adapterOne = new DBContentAdapter(mContext, null, R.layout.item_details);
        binding.recycler.setAdapter(adapterOne);

        show(itemBean);


        c_2.c().j(this);
    }


    @Override
    public void onClickCallback(View v) {

    }
}

/*
 * Lets the user pick one dictionary entry from local storage and returns its name to the calling
 * screen. initByBundle reads the dict type, and initViewsAndEvents sets a title for the brand or
 * model type. It then loads the matching entries through BoxQueryUtil on a new thread and handles
 * them on the main thread. A non-empty result fills the list and installs a click listener that
 * returns the chosen name. An empty result shows the text view instead of the list.
 */
package com.pridezo.worker.plan.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.offline.storage.constant.DictTypeConst;
import com.pridezo.worker.offline.storage.entity.DictEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.offline.adapter.OffLineBrandModelAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OffLineBrandModelChoiceActivity extends BaseActivity {

    @BindView(R2.id.lv_num)
    ListView lv_num;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    private int dictType;
    private OffLineBrandModelAdapter brandModelAdapter;

    @Override
    protected void initByBundle(Bundle bundle) {
        // A missing key makes getInt return 0, and that value is then used for both the title
        // check and the query.
        dictType = bundle.getInt("dictType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brand_choice;
    }

    @Override
    protected void initViewsAndEvents() {

        // Any other dict type leaves the title unchanged, but the query below still runs with that
        // type.
        if (dictType == DictTypeConst.HOUSE_DEVICE_BRAND){
            setTitleString("选择品牌");
        }else if (dictType == DictTypeConst.HOUSE_DEVICE_MODEL){
            setTitleString("选择型号");
        }
        //得到字典数据
        Observable.create((ObservableOnSubscribe<List<DictEntity>>) emitter -> {
            List<DictEntity> list = BoxQueryUtil.getInstance().getDictEntity(dictType);
            emitter.onNext(list);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dictEntityList -> {
                    if (dictEntityList != null && dictEntityList.size() > 0) {
                        tv_content.setVisibility(View.GONE);
                        lv_num.setVisibility(View.VISIBLE);
                        // The adapter is created only when entries exist; the click listener below
                        // reads from this same instance.
                        brandModelAdapter = new OffLineBrandModelAdapter(mActivity);
                        lv_num.setAdapter(brandModelAdapter);
                        lv_num.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent();
                            intent.putExtra("dictType", dictType);
                            // The name is taken from the adapter's list at the clicked position,
                            // and the caller receives it together with dictType under RESULT_OK
                            // before this screen closes.
                            intent.putExtra("dictName", brandModelAdapter.getList().get(position).dictName);
                            setResult(RESULT_OK, intent);
                            finish();
                        });
                        // The entries are appended to the newly created adapter, whose list the
                        // click listener indexes by position.
                        brandModelAdapter.addListBottom(dictEntityList);
                    } else {
                        tv_content.setVisibility(View.VISIBLE);
                        lv_num.setVisibility(View.GONE);
                    }
                });

    }


}

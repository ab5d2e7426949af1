/*
 * Shows either a device brand list or a model list and returns the tapped entry's name to the
 * caller. The mode comes from the brandModel extra: 2 selects brands through BrandAdapter, 3
 * selects models through ModekAdapter. initViewsAndEvents asks BrandPresenter for the device
 * enumeration, and the deviceEnum callback fills the adapter for the current mode and switches
 * between the list and the tv_content placeholder.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.BrandAdapter;
import com.pridezo.worker.plan.adapter.ModekAdapter;
import com.pridezo.worker.plan.bean.DeviceEnumBean;
import com.pridezo.worker.plan.contract.BrandContract;
import com.pridezo.worker.plan.presenter.BrandPresenter;

public class BrandChoiceActivity extends BaseActivity implements BrandContract.View {
    @BindView(R.id.lv_num)
    ListView lv_num;
    @BindView(R.id.tv_content)
    TextView tv_content;
    BrandContract.Presenter presenter;
    BrandAdapter brandAdapter;
    ModekAdapter ModelAdapter;
    /**
     * Mode read from the brandModel extra; Bundle.getInt gives 0 when the key is absent, and any
     * value other than 2 or 3 leaves the title unset and makes deviceEnum do nothing.
     */
    private int anInt;

    @Override
    protected void initByBundle(Bundle bundle) {
        anInt = bundle.getInt("brandModel");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brand_choice;
    }

    @Override
    protected void initViewsAndEvents() {
        if(anInt ==2){
            setTitleString("选择品牌");
        }else if(anInt ==3){
            setTitleString("选择型号");
        }

        presenter = new BrandPresenter(this,REQUEST_KEY);
        presenter.deviceEnum();
        // Both adapters are built with the mode, but deviceEnum attaches only the one matching
        // anInt to lv_num.
        brandAdapter = new BrandAdapter(this,anInt);
        ModelAdapter = new ModekAdapter(this,anInt);
        lv_num.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if(anInt ==2 ){
                    // position indexes the adapter for the current mode, since that is the one
                    // deviceEnum attached to the list.
                    DeviceEnumBean.DeviceBrandListBean brandListBean = brandAdapter.getList().get(position);
                    intent.putExtra("type",brandListBean.getDictName());
                }else if( anInt ==3){
                    DeviceEnumBean.DeviceBrandModelListBean modekListBean = ModelAdapter.getList().get(position);
                    intent.putExtra("type",modekListBean.getDictName());
                }
                // Both modes return result code 2 with the name under the key type; with any other
                // mode the intent carries no extra.
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public void deviceEnum(DeviceEnumBean deviceEnumBean) {
       if(anInt ==2 ){
            // The adapter is attached after its data is added; the placeholder takes the list's
            // place when the brand list is null or empty.
            brandAdapter.addListBottom(deviceEnumBean.getDeviceBrandList());
            lv_num.setAdapter(brandAdapter);
           if(deviceEnumBean.getDeviceBrandList() != null && deviceEnumBean.getDeviceBrandList().size() > 0){
               tv_content.setVisibility(View.GONE);
               lv_num.setVisibility(View.VISIBLE);
           }else {
               tv_content.setVisibility(View.VISIBLE);
               lv_num.setVisibility(View.GONE);
           }
        }else if( anInt ==3){
            ModelAdapter.addListBottom(deviceEnumBean.getDeviceBrandModelList());
            lv_num.setAdapter(ModelAdapter);
           if(deviceEnumBean.getDeviceBrandModelList() != null && deviceEnumBean.getDeviceBrandModelList().size() > 0){
               tv_content.setVisibility(View.GONE);
               lv_num.setVisibility(View.VISIBLE);
           }else {
               tv_content.setVisibility(View.VISIBLE);
               lv_num.setVisibility(View.GONE);
           }
        }

    }
}

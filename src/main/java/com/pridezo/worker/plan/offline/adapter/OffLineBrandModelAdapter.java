package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;

import com.pridezo.worker.offline.storage.entity.DictEntity;
import com.pridezo.worker.plan.adapter.TextRowAdapter;

/**
 * Offline appliance brands or models (dictionary entries) to pick from, one name a row.
 */
public class OffLineBrandModelAdapter extends TextRowAdapter<DictEntity> {

    public OffLineBrandModelAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(DictEntity item) {
        // Shows dictName as stored, with no fallback when it is null or empty.
        return item.dictName;
    }
}

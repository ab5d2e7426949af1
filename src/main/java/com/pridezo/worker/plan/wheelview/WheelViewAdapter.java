package com.pridezo.worker.plan.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The adapter for WheelView
 */
public interface WheelViewAdapter {
	// Gets items count
	int getItemsCount();

	// Get a View that displays an empty wheel item placed before the first or after
	// the last wheel item.
	View getEmptyItem(View convertView, ViewGroup parent);

	// Get a View that displays the data at the specified position in the data set
	View getItem(int index, View convertView, ViewGroup parent);

	// Register an observer that is called when changes happen to the data used by this adapter.
	void registerDataSetObserver(DataSetObserver observer);

	// Unregister an observer that has previously been registered with this adapter.
	void unregisterDataSetObserver(DataSetObserver observer);
}

/*
 * Data-binding mapper for this module that maps no layouts itself: both getDataBinder calls return
 * null and getLayoutId returns 0 for every tag. It only converts the module's two binding-variable
 * ids back to their names.
 */
package kso.mm.dayrangepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.timepicker.BR;

/**
 * Mapper of the day-range-picker module. Its calendar layouts are merged into the app's resources
 * and bound through the app's mapper, so this one only names the module's binding variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Null tells the data-binding runtime this mapper does not handle the layout, so another
        // mapper must.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BR._all) {
            return "_all";
        }
        // Any id other than _all and viewModel has no name here.
        return localId == BR.viewModel ? "viewModel" : null;
    }
}

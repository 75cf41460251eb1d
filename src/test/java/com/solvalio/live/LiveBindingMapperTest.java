/*
 * Checks the live module's data-binding mapper by reading its private static layoutIdMap through
 * reflection. Each layout id in it is inflated twice: once through DataBindingUtil, and once as a
 * plain view passed to the mapper's getDataBinder. Both must give the same binding class. The
 * layout's resource entry name is the assertion message, so a failure names the layout.
 */
package com.solvalio.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The live data-binding mapper: every layout it maps inflates through DataBindingUtil into its
 * Binding class, with the views in the binding's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBindingMapperTest {

    @Test
    public void everyMappedLayoutBinds() throws Exception {
        // The map is private and static, so setAccessible is needed and get(null) reads it without
        // an instance.
        Field field = LiveDataBinderMapper.class.getDeclaredField("layoutIdMap");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        // A Material Components theme wraps the application, so layouts that use Material widgets
        // or theme attributes can inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        LiveDataBinderMapper mapper = new LiveDataBinderMapper();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            // A parent FrameLayout is passed with attachToRoot false, so the root's layout params
            // resolve without attaching the view anywhere.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(name, binding);
            // The mapper gets a freshly inflated view, not the first binding's root, so the two
            // bindings are made independently.
            assertSame(name, binding.getClass(), mapper.getDataBinder(null, inflater.inflate(layoutId, null, false), layoutId).getClass());
            // Runs the binding expressions once, so an error in a layout's expressions fails while
            // that layout is being checked.
            binding.executePendingBindings();
        }
    }
}

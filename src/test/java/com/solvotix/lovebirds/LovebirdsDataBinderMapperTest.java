/*
 * Checks LovebirdsDataBinderMapper against the generated layout resources by reflection. The first
 * test walks every field of R.layout and asks the mapper for the id of that layout's data-binding
 * tag. For each layout the mapper knows, it inflates it, checks the binding's package, checks that
 * all public instance fields are set, and runs its bindings. The second test pins down that the
 * chat card binding's renamed fields point at the views with the expected ids.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app module's mapper: each of its 58 layouts inflates through DataBindingUtil into a binding of
 * com.solvotix.lovebirds.databinding with every bound view found.
 */
@RunWith(RobolectricTestRunner.class)
public class LovebirdsDataBinderMapperTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        LovebirdsDataBinderMapper mapper = new LovebirdsDataBinderMapper();
        // The theme wrapper gives the inflated views the app theme, so theme attributes in the
        // layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CommonAppTheme));
        int bound = 0;
        for (java.lang.reflect.Field layout : R.layout.class.getFields()) {
            // The mapper looks up tags of the form layout/<name>_0. For example,
            // nearby_female_adapter becomes layout/nearby_female_adapter_0.
            String tag = "layout/" + layout.getName() + "_0";
            int layoutId = mapper.getLayoutId(tag);
            // 0 means the mapper has no binding for this layout, so plain layouts are skipped and
            // not counted.
            if (layoutId == 0) continue;
            // The mapper's id must equal the resource id read from the static R field.
            assertEquals(tag, layout.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(tag, binding);
            assertTrue(tag, binding.getClass().getName().startsWith("com.solvotix.lovebirds.databinding."));
            // A binding's public instance fields are its bound views. A null one means that view
            // was not found in the inflated layout.
            for (java.lang.reflect.Field f : binding.getClass().getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(tag + " " + f.getName(), f.get(binding));
                }
            }
            // Runs the binding expressions with no variables set, which must not throw.
            binding.executePendingBindings();
            bound++;
        }
        // Fails if a layout is added to or dropped from the mapper without this count being
        // updated.
        assertEquals(58, bound);
    }

    @Test
    public void chatCardFieldsAreItsOwnTextViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CommonAppTheme));
        com.solvotix.lovebirds.databinding.ChatCardBinding card = DataBindingUtil.inflate(inflater, R.layout.nearby_female_adapter, null, false);
        assertEquals(R.id.tv_nickname, card.nicknameText.getId());
        assertEquals(R.id.tv_chat_price, card.chatPriceText.getId());
        assertEquals(R.id.tv_distance, card.distanceText.getId());
    }
}

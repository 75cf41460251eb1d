/*
 * Checks that inflating each of the module's layouts through DataBindingUtil yields the binding
 * class expected for it, and that every public instance field of that binding is filled in. Layout
 * names are paired with binding class names in a flat array. Each name is resolved to an id by
 * reflection on R.layout and inflated with the module's theme.
 */
package com.example.component_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * component_common's mapper hands out the binding of each of its 38 layouts, with every bound
 * view found in the inflated layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentDataBinderMapperTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        // LinkedHashMap keeps the array's order, so layouts are checked in listed order; a
        // repeated layout name would overwrite the earlier pair, and the count check below would
        // then fail.
        Map<String, String> layouts = new LinkedHashMap<>();
        // Even indexes hold layout names, and odd indexes hold the simple name of the binding
        // class expected in the binding package.
        String[] pairs = {
                "activity_function", "ToolbarBinding", "adapter_live_giftrecord", "LiveGiftRecordBinding",
                "adapter_search_fragment", "ProfileHeaderBindingImpl", "adjust_filter", "BeautyItemBindingImpl",
                "adjust_imgtv", "PictureItemBindingImpl", "adjust_seekbar", "AdjustSeekBarBindingImpl",
                "beauty_board_layout", "TabPagerBinding2", "beauty_function_layout", "RecyclerViewBinding",
                "beautyface_layout", "AdjustPanelBinding", "dialog_lottie_activity_layout", "LotteryGainBindingImpl",
                "dialog_warn_tip", "DialogBindingImpl", "dialogfragment_connectivity", "UserInfoBindingImpl",
                "dialogfragment_order_notify", "UserDialogBindingImpl", "dialogfragment_single_button", "DialogBinding",
                "dialogfragment_two_button", "DialogAltBinding", "dialogfragment_videochat_greet", "VideoProfileBindingImpl",
                "female_gift_board", "GiftPanelBindingImpl", "female_giftdata_adapter", "GiftItemBindingImpl",
                "filter_layout", "BeautyFilterBinding", "fragment_user_search", "SearchBinding",
                "gift_board", "PkGiftBinding", "gift_indiana_detail", "LotteryBinding",
                "gift_winning", "WinningDialogBinding", "giftdata_adapter", "ItemGiftBinding",
                "giftdata_fragment", "GiftPagerBinding", "item_gift_indiana_detail", "IndianaGiftItemBinding",
                "mirror_layout", "MirrorButtonsBinding", "share_df", "ShareMenuBindingImpl",
                "stbeautyboard_layout", "BeautyPanelBindingImpl", "tiepaper_adapter_layout", "TiepaperItemBindingImpl",
                "tiepaper_layout", "LoadMoreListBindingImpl", "update_df", "ButtonCardBinding",
                "update_splash_df", "ClickableCardBinding", "wealth_level_app_layout", "WealthLevelItemBinding",
                "wealth_level_databinding_layout", "VipLevelBindingImpl", "wealth_level_layout", "GradeClickBindingImpl",
                "wealth_level_message_layout", "WealthLevelBindingImpl", "web_activity", "WebPageBinding"};
        // Steps by two; an array of odd length would throw on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            layouts.put(pairs[i], pairs[i + 1]);
        }
        // 76 strings must give 38 distinct pairs.
        assertEquals(38, layouts.size());
        // Wrapping the application in CommonAppTheme lets theme attributes used by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CommonAppTheme));
        for (Map.Entry<String, String> e : layouts.entrySet()) {
            // Reads the static int field of R.layout with that name; a layout that does not exist
            // fails with NoSuchFieldException.
            int layoutId = R.layout.class.getField(e.getKey()).getInt(null);
            // A null parent with attachToParent false inflates the layout on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(e.getKey(), binding);
            // The layout name is the assertion message, so a failure names the layout that broke.
            assertEquals(e.getKey(), "com.example.component_common.binding." + e.getValue(), binding.getClass().getName());
            // getFields returns public fields, inherited ones included; static ones are skipped,
            // so each bound view and any other public instance field must be non-null.
            for (java.lang.reflect.Field f : binding.getClass().getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(e.getKey() + "." + f.getName(), f.get(binding));
                }
            }
            // Runs the binding expressions once with no variables set.
            binding.executePendingBindings();
        }
    }
}

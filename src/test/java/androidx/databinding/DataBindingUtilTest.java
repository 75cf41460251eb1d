package androidx.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.example.component_common.R;
import com.example.component_common.binding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {

    @Test
    public void inflatesFunctionLayoutIntoToolbarBindingThroughAppMapper() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_function, null, false);

        assertTrue(binding instanceof ToolbarBinding);
        ToolbarBinding toolbar = (ToolbarBinding) binding;
        View root = toolbar.getRoot();
        assertSame(root.findViewById(R.id.cl_head), toolbar.clHead);
        assertSame(root.findViewById(R.id.iv_back), toolbar.ivBack);
        assertSame(root.findViewById(R.id.tv_title), toolbar.tvTitle);
        assertSame(root.findViewById(R.id.iv_right), toolbar.ivRight);
        assertSame(root.findViewById(R.id.fl_container), toolbar.flContainer);
        // the root now leads back to its binding, by the mapper's tag lookup as well
        assertSame(toolbar, DataBindingUtil.findBinding(toolbar.tvTitle));
        assertSame(toolbar, DataBindingUtil.bind(root));
    }
}

/*
 * Shows a list of albums in a bottom sheet dialog, and leaves the data, the adapter and the click
 * action to a subclass. onCreate measures the row and screen heights. onCreateDialog builds the
 * list and scrolls to the selected album. onStart caps the sheet height when the rows would not
 * all fit. Subclasses must fill mAlbumList and mSelectPosition before onCreateDialog runs, because
 * the adapter and the scroll position are taken from them there.
 */
package com.example.album;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.decoration.RecycleViewDivider;
import com.example.album.entity.Album;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public abstract class AlbumListDF<T extends Album> extends BottomSheetDialogFragment {

    protected ArrayList<T> mAlbumList = new ArrayList<>();
    /**
     * Index of the selected album in mAlbumList. It stays 0 if a subclass sets nothing.
     */
    protected int mSelectPosition ;

    private int mItemHeight;
    private int mPeekHeightMax;

    /**
     * Returns the full display height in pixels, or 0 when the fragment has no activity. On the
     * getRealSize path this height includes the system bars.
     */
    private int getScreenHeight() {
        if (Build.VERSION.SDK_INT > 17) {
            Activity activity = getActivity();
            if (activity == null) {
                return 0;
            }
            Point point = new Point();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getRealSize(point);
            return point.y;
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            return dm.heightPixels;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mAlbumList and mSelectPosition across configuration changes,
        // and onCreate is not called again, so subclasses do not add the list a second time.
        this.setRetainInstance(true);
        // Each row counts as 80 dp, which is 240 px at density 3.
        mItemHeight = (int) (80f * getResources().getDisplayMetrics().density);
        // The division runs first, so the remainder is dropped: a 2340 px screen gives 234 * 9 =
        // 2106 px.
        mPeekHeightMax = getScreenHeight() / 10 * 9;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.album_list_df, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        AlbumListAdapter<T> adapter = getAdapter();
        adapter.setSelectPosition(mSelectPosition);
        // The listener has to be set before setAdapter, because the adapter attaches click
        // handlers only when it creates holders and only if a listener is present then.
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(mSelectPosition);
        dialog.setContentView(view);
        return dialog;
    }

    public abstract void onItemClick(ViewGroup parent, View itemView, T item, int Position);

    public abstract AlbumListAdapter<T> getAdapter();

    @Override
    public void onStart() {
        super.onStart();
        // With 240 px rows and a 2106 px cap, 8 rows (1920 px) keep the default sheet. 9 rows
        // (2160 px) fix the sheet height to 2106 px.
        if (mAlbumList.size() * mItemHeight <= mPeekHeightMax) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = mPeekHeightMax;
            bottomSheet.setLayoutParams(layoutParams);
            // The sheet is forced to the expanded state only when a row other than the first is
            // selected. A first-row selection keeps the default state.
            if (mSelectPosition > 0) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}

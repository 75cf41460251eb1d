/*
 * Shows a focusable popup of call settings above an anchor view, with camera, mic, report,
 * switch-camera and mirror items. show inflates the layout and places it, then wires each button
 * to report its fixed id and the shared MenuStatus to the caller's listener, and redraws the
 * labels from that status. The status is the caller's own object, so changes the listener makes
 * appear on the next redraw. dismiss closes the window and drops it, so a later show builds a new
 * one.
 */
package com.solvotix.onetonechat.component;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;

public class VideoChatSettingsPopup {
  /**
   * Same object the caller passed to show. The click handlers and updateMenuText read it, and the
   * camera handler also writes it.
   */
  private MenuStatus menuStatus;
  private PopupWindow popupWindow;

  public void show(final boolean small, final android.view.View anchor,
                       final MenuStatus menuStatus,
                       final MenuItemClickListener menuItemListener) {
         View  contentView = View.inflate(Utils.getApp(), R.layout.videochat_setting, null);
      this.menuStatus = menuStatus;
      // 设置按钮的点击事件
      final TextView cameraButton = contentView.findViewById(R.id.tv_camera_switch);
      final TextView micButton = contentView.findViewById(R.id.tv_mic_switch);
      final TextView reportButton = contentView.findViewById(R.id.tv_jubao);
      final TextView changeCameraButton = contentView.findViewById(R.id.tv_change_camera);
      final TextView mirror = contentView.findViewById(R.id.tv_mirror);
      // In small mode the camera toggle is hidden and disabled, but as INVISIBLE rather than GONE
      // it still keeps its space.
      if(small){
        cameraButton.setVisibility(View.INVISIBLE);
        cameraButton.setEnabled(false);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) changeCameraButton.getLayoutParams();
        // -1 is ConstraintLayout's UNSET, so this drops the switch-camera button's top-to-bottom
        // constraint before the view is shown.
        params.topToBottom = -1;
      }
      // 创建一个PopupWindow
      int width = (int) (ScreenUtils.getScreenWidth()*0.91f);
      // Width is 91% of the screen and height is 28%, or 14% in small mode. For example, a
      // 1080x2340 screen gives width 982 and height 655, or 327 when small.
      int height = small?  (int) (ScreenUtils.getScreenHeight()*0.14f) :(int) (ScreenUtils.getScreenHeight()*0.28f);
      // The window itself is width by WRAP_CONTENT and focusable; height is used only to place it.
      popupWindow = new PopupWindow(contentView, width, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
      // A transparent background together with outside-touchable lets a tap outside the popup
      // dismiss it.
      popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
      popupWindow.setOutsideTouchable(true);

      int[] location = new int[2];
      anchor.getLocationOnScreen(location);

      // Centres the popup horizontally and puts its top height plus 30 px above the anchor's top
      // on screen. With the numbers above, x is 49 and y is anchorTop minus 685.
      popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, (ScreenUtils.getScreenWidth()-width)/2,
          location[1] - height - 30);

      // Labels are drawn once before any click, so they match the incoming status.
      updateMenuText(cameraButton, micButton, changeCameraButton, mirror);

      cameraButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (menuItemListener != null) {
                  // The listener sees the camera flag before it is flipped below.
                  menuItemListener.onMenuItemClick(0, VideoChatSettingsPopup.this.menuStatus);
              }
              // Only the camera flag is toggled here; the other items change their label only if
              // the listener updates the status.
              VideoChatSettingsPopup.this.menuStatus.setCameraClosed(!VideoChatSettingsPopup.this.menuStatus.isCameraClosed());
              updateMenuText(cameraButton, micButton, changeCameraButton, mirror);
          }
      });

      micButton.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              if (menuItemListener != null) {
                  menuItemListener.onMenuItemClick(1, VideoChatSettingsPopup.this.menuStatus);
              }
              updateMenuText(cameraButton, micButton, changeCameraButton, mirror);
          }

      });

      reportButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (menuItemListener != null) {
                  menuItemListener.onMenuItemClick(2, VideoChatSettingsPopup.this.menuStatus);
              }
              // Report closes the popup instead of redrawing the labels.
              popupWindow.dismiss();
          }
      });

      changeCameraButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (menuItemListener != null) {
                  menuItemListener.onMenuItemClick(3, VideoChatSettingsPopup.this.menuStatus);
              }
              updateMenuText(cameraButton, micButton, changeCameraButton, mirror);
          }
      });

      mirror.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (menuItemListener != null) {
                  menuItemListener.onMenuItemClick(4, VideoChatSettingsPopup.this.menuStatus);
              }
              updateMenuText(cameraButton, micButton, changeCameraButton, mirror);
          }
      });
  }

  /**
   * Can be called repeatedly or before show, because of the null check.
   */
  public void dismiss(){
      if (popupWindow != null && popupWindow.isShowing()) {
          popupWindow.dismiss();
      }
      popupWindow = null;
  }

  /**
   * Each label names the action a tap would take: a closed flag shows the open text and vice
   * versa. Selected state follows the same flag, and switch-camera's selected state follows
   * menuLocked. Needs show to have set menuStatus first.
   */
  private void updateMenuText(TextView cameraButton, TextView micButton, TextView changeCameraButton, TextView mirror) {
      FxLog.printLogD("mMenuStatus", "mMenuStatus:" + menuStatus);
      if (menuStatus.isCameraClosed()) {
          cameraButton.setText(Utils.getApp().getResources().getString(R.string.open_camera));
      }else {
          cameraButton.setText(Utils.getApp().getResources().getString(R.string.close_camera));
      }
      cameraButton.setSelected(menuStatus.isCameraClosed());

      if (menuStatus.isMicClosed()) {
          micButton.setText(Utils.getApp().getResources().getString(R.string.open_mic));
      }else {
          micButton.setText(Utils.getApp().getResources().getString(R.string.close_mic));

      }
      if(menuStatus.isMirrorClosed()){
          mirror.setText(Utils.getApp().getResources().getString(R.string.open_mirror));
      }else{
          mirror.setText(Utils.getApp().getResources().getString(R.string.close_mirror));

      }
      mirror.setSelected(menuStatus.isMirrorClosed());
      micButton.setSelected(menuStatus.isMicClosed());
      changeCameraButton.setSelected(menuStatus.menuLocked);

  }

  /**
   * Defaults are camera on, mic and mirror closed, and menu unlocked.
   */
  static class MenuStatus {
      @Override
      public String toString() {
          return "MenuStatus{" +
              "isCameraClosed=" + cameraClosed +
              ", isMicClosed=" + micClosed +
              '}';
      }

      private boolean cameraClosed;
	  private boolean micClosed = true;
      private boolean mirrorClosed = true;

      private boolean menuLocked;


      boolean isCameraClosed() {
          return cameraClosed;
      }

      void setCameraClosed(boolean cameraClosed) {
          this.cameraClosed = cameraClosed;
      }

      void setMicClosed(boolean micClosed) {
          this.micClosed = micClosed;
      }


      void setMenuLocked(boolean menuLocked) {
          this.menuLocked = menuLocked;
      }

      boolean isMicClosed() {
          return micClosed;
      }

      /**
       * Flips the mirror flag and returns whether mirroring is now on. From the default closed
       * state, the first call returns true.
       */
      boolean switchMirror() {
          mirrorClosed = !mirrorClosed;
          return !mirrorClosed;
      }

      boolean isMirrorClosed() {
          return mirrorClosed;
      }
  }

  public interface MenuItemClickListener {
      /**
       *
       * @param menuId 0:camera,1:mic,2:report,3:change camera,4:mirror
       * @param status current view status
       */
      void onMenuItemClick(int menuId, MenuStatus status);
  }
}

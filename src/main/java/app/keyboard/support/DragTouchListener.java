/*
 * Moves a floating overlay window as the finger drags it, and treats a short, nearly still touch
 * as a tap that calls service.showCollapsed(). ACTION_DOWN saves the raw touch point and the
 * window's current position into the service's shared fields initialX, initialY, lastX and lastY.
 * ACTION_MOVE and ACTION_UP measure offsets from those, so a down event must come first. On
 * release the vertical position is clamped so the overlay and its bar stay on screen.
 */
package app.keyboard.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class DragTouchListener implements View.OnTouchListener {
    public final CBTranslatorWatcherService service;
    public long downTime = 0;
    public long upTime = 0;

    public DragTouchListener(CBTranslatorWatcherService s){
        service = s;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Changes are written into the overlay's existing params object and then pushed with
        // updateViewLayout.
        WindowManager.LayoutParams paramsF =
                (WindowManager.LayoutParams) CBTranslatorWatcherService.overlayView.getLayoutParams();
        int x_cord = (int) event.getRawX();
        int y_cord = (int) event.getRawY();
        int x_cord_Destination;
        int y_cord_Destination;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int x_diff = x_cord - service.initialX;
                int y_diff = y_cord - service.initialY;
                // A tap needs less than 5 px of travel on both axes and less than 300 ms between
                // down and up. upTime is only set inside this branch.
                if (Math.abs(x_diff) < 5 && Math.abs(y_diff) < 5) {
                    upTime = System.currentTimeMillis();
                    if (upTime - downTime < 300) {
                        service.showCollapsed();
                    }
                }
                // Worked example: with screen height 1920, bar 100 and overlay 400, the lowest
                // allowed y is 1920 - 500 = 1420, so a target of 1500 becomes 1420 and -20 becomes
                // 0.
                y_cord_Destination = service.lastY + y_diff;
                int barHeight = service.getIconSizePx();
                if (y_cord_Destination < 0) {
                    y_cord_Destination = 0;
                } else if (y_cord_Destination + (barHeight + CBTranslatorWatcherService.overlayView.getHeight())
                        > service.screenSize.y)
                {
                    y_cord_Destination = service.screenSize.y - (barHeight + CBTranslatorWatcherService.overlayView.getHeight());
                }
                paramsF.y = y_cord_Destination;
                service.windowManager.updateViewLayout(CBTranslatorWatcherService.overlayView, paramsF);
                return true;
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                service.initialX = x_cord;
                service.initialY = y_cord;
                service.lastX = paramsF.x;
                service.lastY = paramsF.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The x offset is subtracted while the y offset is added. For example, down at
                // rawX 500 with lastX 40, then a move to 530, gives x = 40 - 30 = 10.
                x_cord_Destination = service.lastX - (x_cord - service.initialX);
                y_cord_Destination = service.lastY + (y_cord - service.initialY);
                paramsF.x = x_cord_Destination;
                paramsF.y = y_cord_Destination;
                service.windowManager.updateViewLayout(CBTranslatorWatcherService.overlayView,
                        paramsF);
                return true;
        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }
}

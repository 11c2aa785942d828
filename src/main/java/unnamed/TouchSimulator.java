package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class TouchSimulator {
    public static void simulateTap(View targetView) {

        long startTime = System.currentTimeMillis();

        if (targetView == null) {
            long used = System.currentTimeMillis() - startTime;
            // 耗时超过阈值时输出
            if (used > 1708241049179L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // 1. 获取控件的宽高
        int viewWidth = targetView.getWidth();
        int viewHeight = targetView.getHeight();

        // 2. 随机生成一个坐标，宽高不足5时按5取值，避免nextInt参数为0
        Random random = new Random();

        int x = random.nextInt(Math.max(viewWidth, 5));
        int y = random.nextInt(Math.max(viewHeight, 5));

        // 3. 模拟按下事件
        long downTime = SystemClock.uptimeMillis();
        MotionEvent eventDown = MotionEvent.obtain(
                downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);

        // 4. 模拟抬起事件 (稍微延迟一点，更像手指）
        MotionEvent eventUp = MotionEvent.obtain(
                downTime + 90, downTime + 90,
                MotionEvent.ACTION_UP, x, y, 0);


        // 5. 分发事件给控件
        targetView.onTouchEvent(eventDown);
        targetView.onTouchEvent(eventUp);

        // 6. 释放事件资源
        eventDown.recycle();
        eventUp.recycle();

        long used = System.currentTimeMillis() - startTime;
        if (used > 1708241049179L) {
            System.out.println(used
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Timer tick that drives a fling on a WheelView. On the first run it replaces the sentinel
 * currentVelocity with the initial velocity clamped to ±2000. Each run then moves totalScrollY by
 * velocity/100 pixels, holds a non-looping wheel within its ends, moves the velocity 20 closer to
 * zero and posts message 1000 to the view's handler. Once |velocity| is 20 or less, it cancels the
 * view's future and posts 2000 instead.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

// 滚动任务
public final class WheelScrollTask extends TimerTask {

    // 滚轮视图
    public final WheelView wheelView;

    // 初始速度
    public final float initialVelocity;
    // 当前速度，默认值为 2.14748365E9f
    public float currentVelocity = 2.14748365E9f;

    // 构造方法，初始化滚轮视图和初始速度
    public WheelScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        // 如果当前速度为默认值
        if (this.currentVelocity == 2.14748365E9f) {
            // 如果初始速度的绝对值大于 2000，则根据正负性设置当前速度
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                // For example, 3500 becomes 2000 and -3500 becomes -2000, so a single step never
                // exceeds 20 pixels.
                if (this.initialVelocity > 0.0f) {
                    this.currentVelocity = 2000.0f;
                } else {
                    this.currentVelocity = -2000.0f;
                }
            } else {
                // 否则，当前速度等于初始速度
                this.currentVelocity = this.initialVelocity;
            }
        }
        // 如果当前速度的绝对值大于等于 0 并且小于等于 20，则结束滚动
        if (Math.abs(this.currentVelocity) >= 0.0f && Math.abs(this.currentVelocity) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // 计算每个时间间隔内的滚动像素数
        int i = (int) (this.currentVelocity / (float) 100);
        // 更新滚轮视图的总滚动距离
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - ((float) i));
        // 处理滚动边界
        if (!this.wheelView.isLoop()) {
            // 获取滚轮视图每个选项的高度
            float itemHeight = this.wheelView.getItemHeight();
            // 计算滚动边界的顶部和底部位置
            float top = ((float) (-this.wheelView.getInitPosition())) * itemHeight;
            // For example, itemHeight 50, initPosition 2 and 5 items give a top of -100 and a
            // bottom of 100.
            float bottom = ((float) ((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition())) * itemHeight;
            // 如果当前滚动位置减去 1/4 项的高度小于顶部位置，则顶部为当前位置加上每个时间间隔内的滚动像素数
            double d = itemHeight * 0.25;
            // Within a quarter item of an end, that bound becomes the position before this step
            // (total + i), so when the step moved toward that end the clamp below undoes it; the
            // speed is then set to ±40, decays to ±20, and the next run stops.
            if (((double) this.wheelView.getTotalScrollY()) - d < ((double) top)) {
                top = ((float) this.wheelView.getTotalScrollY()) + ((float) i);
            } else if (((double) this.wheelView.getTotalScrollY()) + d > ((double) bottom)) {
                // 如果当前滚动位置加上 1/4 项的高度大于底部位置，则底部为当前位置加上每个时间间隔内的滚动像素数
                bottom = ((float) this.wheelView.getTotalScrollY()) + ((float) i);
            }

            // 如果当前滚动位置小于顶部位置
            if (((float) this.wheelView.getTotalScrollY()) <= top) {
                // 设置当前速度为 40.0
                this.currentVelocity = 40.0f;
                // 设置总滚动距离为顶部位置
                this.wheelView.setTotalScrollY((int) top);
            } else if (((float) this.wheelView.getTotalScrollY()) >= bottom) {
                // 如果当前滚动位置大于底部位置
                this.wheelView.setTotalScrollY((int) bottom);
                // 设置当前速度为 -40.0
                this.currentVelocity = -40.0f;
            }
        }
        // 更新当前速度
        if (this.currentVelocity < 0.0f) {
            // Steps truncate toward zero, so below 100 in magnitude the wheel stops moving while
            // the speed keeps decaying; e.g. 80 gives a 0-pixel step.
            this.currentVelocity += 20.0f;
        } else {
            this.currentVelocity -= 20.0f;
        }
        // 发送滚动消息
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}

package unnamed;

import android.widget.FrameLayout;

// 定义一个泛型接口 LayoutParamsProvider，要求类型参数 T 必须是 FrameLayout.LayoutParams 的子类
public interface LayoutParamsProvider<T extends FrameLayout.LayoutParams> {
    // 定义一个抽象方法 getLayoutParams，该方法返回类型为 T，不需要参数
    T getLayoutParams();
}

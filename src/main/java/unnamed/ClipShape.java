package unnamed;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

// 导入 Android 图形相关类
// 导入 Nullable 注解，表示可能为 null

public interface ClipShape {
    // 枚举类型，表示剪切形状的类型
    public enum ShapeType {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE;
    }

    // 获取边框样式，可能为 null
    @Nullable
    HighlightConfig getBorderStyle();

    // 获取剪切形状的类型
    ShapeType getShapeType();

    // 获取剪切形状的角数
    int getCornerCount();

    // 获取剪切形状的半径
    float getRadius();

    // 获取指定视图的边界矩形
    RectF getViewBounds(final View view);
}

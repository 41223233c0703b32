/*
 * Binds GameTaskBean rows for a task list: task image, game name, a start or done label from the
 * task state, and a description line. Taps on btn_task reach the base adapter's child-click
 * listener.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.GameTaskBean;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.CollectionUtils;
import unnamed.ImageLoader;

public class TaskListAdapter extends BaseQuickAdapter<GameTaskBean, BaseViewHolder> {
    public Context context;

    public TaskListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.btn_task);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GameTaskBean bean) {
        ImageLoader.load(context, bean.getTaskImg(), (ImageView) holder.getView(R.id.ask_img));
        holder.setText(R.id.ask_title, bean.getGameName());
        // State 1 shows the start label and state 2 the done label; any other value leaves the
        // state text as it was.
        if (bean.getTaskState() == 1) {
            holder.setText(R.id.tv_task_state, BaseApplication.getInstance().getString(R.string.npg_star));
        } else if (bean.getTaskState() == 2) {
            holder.setText(R.id.tv_task_state, BaseApplication.getInstance().getString(R.string.npg_done));
        }

        // The description is a random entry of the play_game_info array, chosen again on every
        // bind, so the same row can change text after scrolling. The bean's own description is
        // used only when that array is empty.
        List<String> dataList = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.play_game_info));
        if (!CollectionUtils.isEmpty(dataList)) {
            Random rand = new Random();
            int randomIndex = rand.nextInt(dataList.size());
            String texto = dataList.get(randomIndex);
            holder.setText(R.id.ask_desc, texto);
        } else {
            holder.setText(R.id.ask_desc, bean.getGameDesc());
        }
    }
}

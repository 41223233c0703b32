package unnamed;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.FriendListBean;

/**
 * Friend list row of one reward under its friend: the amount, and whether it was credited
 * (status "1") or is still pending.
 */
public class FriendItemProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_reward;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        FriendListBean.ListBean reward = (FriendListBean.ListBean) item;
        helper.setText(R.id.tv_reward_amount, AppHelper.getCurrencySymbol() + reward.getAmount());
        helper.setText(R.id.tv_reward_status, getContext().getString(
                "1".equals(reward.getStatus()) ? R.string.withdraw_state_5 : R.string.pendingpay));
    }
}

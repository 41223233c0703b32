/*
 * Binds one invited friend to the item_friend_header layout for a node-based list adapter.
 */
package unnamed;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.FriendListBean;

/**
 * Friend list row of one invited friend: avatar, name and the total of the credited rewards.
 */
public class FriendHeaderProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // The node adapter routes items of view type 1 to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_header;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Only FriendListBean nodes may reach this provider; any other node fails the cast.
        FriendListBean friend = (FriendListBean) item;
        ImageLoader.load(getContext(), friend.getHead_img_url(), helper.getView(R.id.civ_friend_head));
        helper.setText(R.id.tv_friend_name, friend.getUsername());
        // The reward follows the currency symbol with no space between them.
        helper.setText(R.id.tv_friend_reward, AppHelper.getCurrencySymbol() + friend.getReward());
    }
}

/*
 * Shows a two-level friend list in which FriendListBean nodes are headers and
 * FriendListBean.ListBean nodes are their entries, each drawn by one of the two node providers
 * registered in the constructor.
 */
package com.dorbefen.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dorbefen.app.bean.FriendListBean;

import java.util.List;

import unnamed.FriendHeaderProvider;
import unnamed.FriendItemProvider;

public class FriendListAdapter extends BaseNodeAdapter {
    public FriendListAdapter (){
        super();
        addNodeProvider(new FriendHeaderProvider());
        addNodeProvider(new FriendItemProvider());
    }


    /**
     * The returned numbers are matched against the item types of the registered providers: 1 for a
     * FriendListBean, 2 for a ListBean, and -1 for any other node class.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode baseNode=data.get(position);
        if (baseNode instanceof FriendListBean){
            return 1;
        }else if (baseNode instanceof FriendListBean.ListBean){
            return 2;
        }
        return -1;
    }
}

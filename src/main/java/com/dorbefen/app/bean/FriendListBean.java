package com.dorbefen.app.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * One invited friend of the friend list, a group node whose children are the rewards the friend
 * brought (ListBean). reward is the sum of the credited rewards, as text.
 */
public class FriendListBean extends BaseNode {

    private List<BaseNode> childNode;
    private String username;
    private String reward;
    private String id;
    private String head_img_url;

    public FriendListBean(List<ListBean> childNode, String username, String reward, String id, String head_img_url) {
        this.childNode = new ArrayList<BaseNode>(childNode);
        this.username = username;
        this.reward = reward;
        this.id = id;
        this.head_img_url = head_img_url;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getUsername() {
        return username;
    }

    public String getReward() {
        return reward;
    }

    public String getId() {
        return id;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    /**
     * One reward from the friend; status "1" means credited.
     */
    public static class ListBean extends BaseNode {
        private String status;
        private double amount;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }
    }
}

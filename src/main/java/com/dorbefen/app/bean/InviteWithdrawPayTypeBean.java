package com.dorbefen.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * A withdraw method of the withdraw config, with the form fields it asks for.
 */
public class InviteWithdrawPayTypeBean {

    private String method;
    private String method_id;
    private String open;
    private List<fieldsBean> list;

    public InviteWithdrawPayTypeBean(String method, String method_id, String open, List<fieldsBean> list) {
        this.method = method;
        this.method_id = method_id;
        this.open = open;
        this.list = list;
    }

    public String getMethod() {
        return method;
    }

    public String getMethod_id() {
        return method_id;
    }

    public List<fieldsBean> getList() {
        return list;
    }

    /**
     * One form field. type "text" is typed in (item type 0); type "select" is picked from data
     * (item type 1), the pick setting name and code. parameter is the request key; content starts
     * as the preset account.
     */
    public static class fieldsBean implements MultiItemEntity {
        private String type;
        private String txt;
        private String parameter;
        private List<bankBean> data;
        private String account_id;
        private String content;
        private String name;
        private String code;

        public fieldsBean(String type, String txt, String parameter, List<bankBean> data, String account_id, String content) {
            this.type = type;
            this.txt = txt;
            this.parameter = parameter;
            this.data = data;
            this.account_id = account_id;
            this.content = content;
        }

        @Override
        public int getItemType() {
            return "select".equals(type) ? 1 : 0;
        }

        public String getType() {
            return type;
        }

        public String getTxt() {
            return txt;
        }

        public String getParameter() {
            return parameter;
        }

        public List<bankBean> getData() {
            return data;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * One option of a select field; the picker shows its name.
         */
        public static class bankBean implements IPickerViewData {
            private String name;
            private String code;

            @Override
            public String getPickerViewText() {
                return name;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

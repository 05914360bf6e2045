/*
 * Plain data holder for an order-list response: a status code and message wrap a DataDTO, which
 * holds a page of order records and a total count. Nothing is validated or converted. Every getter
 * returns exactly what was set, and unset fields stay 0, 0.0 or null. Fields are snake_case and
 * their accessors keep those names (getData_list, getUse_able), so renaming a field changes its
 * accessor names too.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import java.util.List;

public  class OrderModel {

    /**
     * Returned exactly as set; this class gives no meaning to any value.
     */
    private int code;
    /**
     * Null until set, so callers reading getData() must handle null.
     */
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One page of results: the record list plus a total that is stored separately.
     */
    public static class DataDTO {

        /**
         * Null until setData_list is called.
         */
        private List<DataListDTO> data_list;
        /**
         * Stored independently of data_list, so nothing keeps it equal to data_list.size().
         */
        private int total;

        public List<DataListDTO> getData_list() {
            return data_list;
        }

        public int getTotal() {
            return total;
        }

        public void setData_list(List<DataListDTO> data_list) {
            this.data_list = data_list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One order record; ids are ints and times are raw strings.
         */
        public static class DataListDTO {

            private int app_id;
            private int channel;
            /**
             * Kept as strings exactly as set; no date parsing happens here.
             */
            private String create_time;
            private int good_id;
            private String goods_name;
            /**
             * Held as a double, so a price such as 9.9 is stored as the nearest binary value, not
             * exactly.
             */
            private double goods_price;
            private int goods_times;
            private int goods_type;
            private int id;
            private int is_new;
            /**
             * order_no and third_order_no are separate strings; nothing here links or checks them.
             */
            private String order_no;
            private String pay_time;
            /**
             * status, is_new and use_able are plain ints; this class defines no allowed values for
             * them.
             */
            private int status;
            private String third_order_no;
            private int use_able;
            private int user_id;

            public int getApp_id() {
                return app_id;
            }

            public int getChannel() {
                return channel;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getGood_id() {
                return good_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_times() {
                return goods_times;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getId() {
                return id;
            }

            public int getIs_new() {
                return is_new;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getPay_time() {
                return pay_time;
            }

            public int getStatus() {
                return status;
            }

            public String getThird_order_no() {
                return third_order_no;
            }

            public int getUse_able() {
                return use_able;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_times(int goods_times) {
                this.goods_times = goods_times;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setThird_order_no(String third_order_no) {
                this.third_order_no = third_order_no;
            }

            public void setUse_able(int use_able) {
                this.use_able = use_able;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}

/*
 * A plain bean with snake_case fields and matching getters and setters. It is Serializable, so a
 * whole item can be put in an Intent or Bundle extra.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

import java.io.Serializable;

/** A VIP goods item as the server lists it. */
public class GoodsEntity implements Serializable {
    private int id;
    /**
     * String fields stay null until set, and no getter substitutes a default.
     */
    private String goods_name;
    private String goods_desc;
    private String goods_badge;
    /**
     * Unset numeric fields, prices included, read as 0, since nothing here assigns other defaults.
     */
    private double goods_price;
    private double original_price;
    private int vip_type;
    private int goods_duration;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public String getGoods_desc() { return goods_desc; }
    public void setGoods_desc(String goods_desc) { this.goods_desc = goods_desc; }
    public String getGoods_badge() { return goods_badge; }
    public void setGoods_badge(String goods_badge) { this.goods_badge = goods_badge; }
    public double getGoods_price() { return goods_price; }
    public void setGoods_price(double goods_price) { this.goods_price = goods_price; }
    public double getOriginal_price() { return original_price; }
    public void setOriginal_price(double original_price) { this.original_price = original_price; }
    public int getVip_type() { return vip_type; }
    public void setVip_type(int vip_type) { this.vip_type = vip_type; }
    public int getGoods_duration() { return goods_duration; }
    public void setGoods_duration(int goods_duration) { this.goods_duration = goods_duration; }
}

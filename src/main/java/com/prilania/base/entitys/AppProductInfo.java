package com.prilania.base.entitys;

/**
 * A VIP product as the server describes it (read from its JSON); VipInfoAdapter shows one a row.
 */
public class AppProductInfo {
    private Integer id;
    private String product_name;
    private String vip_type;
    private String original_price;
    private String price;

    public Integer getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * Holds one ZhuanYun cart line: its cart id, tracking number and company, category, item name and
 * description, quantity, weight, size, a thumbnail and a selected flag. Quantity and weight are
 * kept as text. Three fields, daishou_package_id, good_id and size, can be set but have no getter,
 * so code outside this class cannot read them back.
 */
package com.draverel.suqibuyapp.bean;

public class ZhuanYunCartItem {
    private String cart_id;
    private String daishou_package_id;
    private String good_id;
    private String expresss_company_name;
    private String express_no;
    private String cat_name;
    private String item_name;
    private String item_description;
    /**
     * Stored as text, so callers must parse it before summing quantities or weights across items.
     */
    private String qty;
    private String weight;
    private String size;
    private String item_thumb;
    /**
     * Starts false; it is written only by setSeletedStatus and read only by getSelectedStatus, so
     * search for both names when tracing selection.
     */
    private boolean selectedStatus;

    public String getCart_id() {
        return cart_id;
    }

    public String getExpresss_company_name() {
        return expresss_company_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getQty() {
        return qty;
    }

    public String getWeight() {
        return weight;
    }

    public String getItem_thumb() {
        return item_thumb;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setDaishou_package_id(String daishou_package_id) {
        this.daishou_package_id = daishou_package_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setExpresss_company_name(String expresss_company_name) {
        this.expresss_company_name = expresss_company_name;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setItem_thumb(String item_thumb) {
        this.item_thumb = item_thumb;
    }

    public boolean getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * The only way to change the selected flag once the object exists.
     */
    public void setSeletedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}

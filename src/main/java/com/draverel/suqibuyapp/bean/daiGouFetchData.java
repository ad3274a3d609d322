/*
 * Holds a product's fetched details as a serializable bean: title, id, main picture, shop and
 * seller fields, the currently selected SKU with its stock and price, shipping fee, URL, web and
 * count, plus the full SKU list and attribute groups. Nested static classes describe each SKU and
 * each attribute group with its selectable items. Every field is public and also has a getter and
 * setter, so callers can use either path. Implementing Serializable lets a whole object graph,
 * nested lists included, be written out by standard Java serialization.
 */
package com.draverel.suqibuyapp.bean;

import java.io.Serializable;
import java.util.List;

public class daiGouFetchData implements Serializable {

    public String ptitle;
    public String pid;
    public String mainpic;
    public String shop_name;
    public String sellerNick;
    public String shopid;
    public String selected_sku;
    /**
     * Being a primitive int, this reads 0 until set, while the String fields here read null.
     */
    public int selected_stock;
    /**
     * Prices, the shipping fee and count are kept as Strings, so no numeric parsing or validation
     * happens in this class.
     */
    public String selected_price;
    public String shipping_fee;

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String url;
    public String web;
    public String count;
    public String seller_id;
    /**
     * Both lists stay null until set. The setters store the given reference and the getters return
     * it, so changes made through a caller's list also change this object.
     */
    public List<SkusEntity> skus;
    public List<AttributesEntity> attributes;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMainpic() {
        return mainpic;
    }

    public void setMainpic(String mainpic) {
        this.mainpic = mainpic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * These accessors form the bean property "seller_nick" while the field is named sellerNick.
     * Code that maps by property name and code that maps by field name therefore see different
     * keys for the same value.
     */
    public String getSeller_nick() {
        return sellerNick;
    }

    public void setSeller_nick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSelected_sku() {
        return selected_sku;
    }

    public void setSelected_sku(String selected_sku) {
        this.selected_sku = selected_sku;
    }

    public int getSelected_stock() {
        return selected_stock;
    }

    public void setSelected_stock(int selected_stock) {
        this.selected_stock = selected_stock;
    }

    public String getSelected_price() {
        return selected_price;
    }

    public void setSelected_price(String selected_price) {
        this.selected_price = selected_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public List<SkusEntity> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusEntity> skus) {
        this.skus = skus;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    /**
     * Must implement Serializable because the outer class holds a List of these; a
     * non-serializable element would make Java serialization of the outer object fail with
     * NotSerializableException.
     */
    public static class SkusEntity implements Serializable {
        public String key;
        public String price;
        public String skuId;
        /**
         * Per-SKU stock; like selected_stock it defaults to 0 when never assigned.
         */
        public int stock;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * One attribute group: a label plus its selectable items, which stay null until setItems is
     * called.
     */
    public static class AttributesEntity implements Serializable {
        public String label;
        public List<ItemsEntity> items;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        /**
         * Static nested so it can be created and serialized without an enclosing AttributesEntity
         * instance.
         */
        public static class ItemsEntity implements Serializable {
            public String key;
            public String name;
            public String icon;
            /**
             * Defaults to false. Its accessors isIs_selected and setIs_selected form the bean
             * property "is_selected", which differs from the field name isSelected.
             */
            public boolean isSelected;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public boolean isIs_selected() {
                return isSelected;
            }

            public void setIs_selected(boolean is_selected) {
                this.isSelected = is_selected;
            }
        }
    }
}

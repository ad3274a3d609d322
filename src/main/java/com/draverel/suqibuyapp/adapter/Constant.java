/*
 * The arrays run in parallel: FORBIDDEN_GOODS[i] and NOTES[i] belong to FORBIDDEN_CATEGORIES[i],
 * NOTES[i][j] describes FORBIDDEN_GOODS[i][j], and customerServiceContents[i] answers
 * customerServiceTitles[i].
 */
package com.draverel.suqibuyapp.adapter;

/** Fixed texts of the expandable help lists: forbidden goods (groups, items, notes) and customer-service questions. */
public class Constant {
    public static final String[] FORBIDDEN_CATEGORIES = {"危险品", "违禁品", "限运物品"};
    public static final String[][] FORBIDDEN_GOODS = {
            {"易燃易爆物品", "腐蚀性物品"},
            {"毒品及吸毒工具", "枪支弹药及管制刀具"},
            {"液体、膏状及粉末", "带电池的电子产品"}};
    public static final String[][] NOTES = {
            {"打火机、火柴、烟花爆竹、油漆、香水等", "强酸、强碱、汞、电池液等"},
            {"各国法律禁止的麻醉药品和精神药品", "仿真枪、弓弩、刀剑及其零部件"},
            {"化妆品、饮料、奶粉等须走指定渠道", "手机、充电宝等含锂电池物品须走指定渠道"}};

    public static final String[] customerServiceTitles = {"包裹多久能入库？", "如何支付运费？", "包裹丢失或损坏怎么办？"};
    /**
     * Each answer is a single string with <b> markup, and the FAQ test expects it on screen as
     * rendered by Html.fromHtml.
     */
    public static final String[][] customerServiceContents = {
            {"仓库签收后一般 1-2 个工作日内完成入库，入库后可在<b>我的代收包裹</b>中查看。"},
            {"运费从账户余额中扣除，余额不足时请先在<b>我的</b>页面充值。"},
            {"请在签收后 7 天内联系在线客服，按<b>赔偿标准</b>处理。"}};
}

package com.lorlalio.business.zdsmaterial.cloudstore.constants;

/**
 * The detail pages (PC and mobile) of the zds material bills that messages and to-dos link to,
 * relative to common.env.base-host; the bill's id follows.
 */
public class CommonConstants {

    public static final String 物资验收PC详情 = "ejc-zdsmaterial-frontend/#/accept/card?id=";
    public static final String 物资验收移动端详情 = "ejc-zdsmaterial-mobile/#/accept/card?id=";
    public static final String 调入订单PC详情 = "ejc-zdsmaterial-frontend/#/allotOrderIn/card?id=";
    public static final String 云仓调出订单PC详情 = "ejc-zdsmaterial-frontend/#/allotOrderOut/card?id=";
    public static final String 大区调出订单PC详情 = "ejc-zdsmaterial-frontend/#/regionAllotOrderOut/card?id=";
    public static final String 物资发票登记审核PC详情 = "ejc-zdsmaterial-frontend/#/matInvoice/card?id=";
    public static final String 物资自制发票登记审核PC详情 = "ejc-zdsmaterial-frontend/#/matInvoiceSelf/card?id=";
    public static final String 分包发票登记审核PC详情 = "ejc-zdsmaterial-frontend/#/subInvoice/card?id=";
    public static final String 分包自制发票登记审核PC详情 = "ejc-zdsmaterial-frontend/#/subInvoiceSelf/card?id=";
    public static final String 分包联系单审核PC详情 = "ejc-zdsmaterial-frontend/#/subRelate/card?id=";
}

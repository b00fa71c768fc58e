package com.lorlalio.business.datalake.vo;

/**
 * 市场价格（数据湖 Mysteel）; its callers read none of its fields.
 */
public class MarketPriceVO {

}

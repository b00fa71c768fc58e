package com.lorlalio.business.datalake.vo;

/**
 * 市场价格（数据湖 Mysteel）
 * No caller reads a field of it.
 */
public class MarketPriceVO {

}

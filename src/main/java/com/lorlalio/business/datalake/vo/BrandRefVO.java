package com.lorlalio.business.datalake.vo;

/**
 * 品牌参照（数据湖 Mysteel）
 * No caller reads a field of it.
 */
public class BrandRefVO {

}

package com.lorlalio.business.datalake.vo;

/**
 * 地区参照（数据湖 Mysteel）
 * No caller reads a field of it.
 */
public class RegionRefVO {

}

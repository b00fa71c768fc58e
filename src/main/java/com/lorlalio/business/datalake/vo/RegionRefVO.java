package com.lorlalio.business.datalake.vo;

/**
 * 地区参照（数据湖 Mysteel）; its callers read none of its fields.
 */
public class RegionRefVO {

}

package com.lorlalio.business.contractbase.pool.contractpool.vo;

/**
 * 按负责人查询合同的条件
 */
public class HeadUserVO {
}

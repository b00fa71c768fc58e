/*
 * Carries one supplierId filter; Lombok @Data generates its getter and setter.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import lombok.Data;

/**
 * 按供应商查询合同的条件
 */
@Data
public class SupplyVO {

    private Long supplierId;
}

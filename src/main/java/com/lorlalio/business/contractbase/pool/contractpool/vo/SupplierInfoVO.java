/*
 * Combines list filters (supplierIds, orgIds) with one supplierId and two BigDecimal amounts;
 * Lombok @Data supplies the accessors.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

/**
 * 供应商及其合同结算金额
 */
@Data
public class SupplierInfoVO {

    private List<Long> supplierIds;

    private List<Long> orgIds;

    private Long supplierId;

    private BigDecimal contractTaxMny;

    private BigDecimal settleTaxMny;
}

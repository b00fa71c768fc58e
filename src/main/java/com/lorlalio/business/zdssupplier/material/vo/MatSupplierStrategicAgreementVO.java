/*
 * A material supplier's strategic agreement with a company. It holds the company and category, the
 * sign and end dates, the limit and signed contract amounts, the brand, and the org.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 物资供应商的战略协议
 */
@Data
public class MatSupplierStrategicAgreementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private String companyId;
    private String companyName;
    private String categoryId;
    private String categoryName;
    private Long employeeId;
    private Date strategicSignTime;
    private Date strategicEndTime;
    /**
     * BigDecimal keeps exact decimals. BigDecimal.equals also compares scale, so Lombok's equals
     * treats a limitMny of 1.0 and one of 1.00 as different.
     */
    private BigDecimal limitMny;
    private BigDecimal signContractMny;
    private String memo;
    private String matBrandId;
    private String matBrandName;
    private Long orgId;
}

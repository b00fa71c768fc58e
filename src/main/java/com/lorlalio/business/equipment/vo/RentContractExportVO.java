/*
 * Holds one rent contract as a serializable value for export: text codes and names, integer status
 * and type codes, Long ids of linked records, the signing date, and BigDecimal amounts and rates.
 */
package com.lorlalio.business.equipment.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, Integer, Long, Date, BigDecimal) is itself Serializable, so whole
 * instances can be serialized.
 */
public class RentContractExportVO implements Serializable {
    /**
     * Fixed version id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2779265683203439571L;
    /**
     * 单据编码
     */
    private String billCode;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 合同状态
     */
    private Integer contractStatus;
    /**
     * 所属项目
     */
    private Long projectId;
    /**
     * 机构
     */
    private Long orgId;
    /**
     * 业务员
     */
    private Long employeeId;
    /**
     * 客户
     */
    private Long customerId;
    /**
     * 供应商
     */
    private Long supplierId;
    /**
     * 签订日期
     */
    private Date signDate;
    /**
     * 合同金额
     */
    private BigDecimal contractMny;
    /**
     * 税款
     */
    private BigDecimal taxMny;
    /**
     * 合同价(含税)
     */
    private BigDecimal contractTaxMny;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 支付比例
     */
    private BigDecimal payScale;
    /**
     * 租赁类型
     */
    private Integer rentType;
    /**
     * 备注
     */
    private String memo;
    /**
     * 单据状态
     */
    private Integer billState;
}

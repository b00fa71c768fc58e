/*
 * Flat Lombok bean without a base class or id; fastjson, which EasyExcelUtil uses for bean rows,
 * keys it by these property names.
 */
package com.lorlalio.business.excel.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 验收明细：验收单的一行材料，带单据编号与合同名称
 */
@Data
public class CheckDetailVO {

    private String contractName;

    private String billCode;

    private String materialName;

    private String spec;

    private String unit;

    private BigDecimal checkNum;

    private BigDecimal checkTaxPrice;

    private BigDecimal checkTaxMny;

    private String memo;
}

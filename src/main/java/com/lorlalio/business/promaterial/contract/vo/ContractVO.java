/*
 * Holds two contract amounts, contractMny and contractTaxMny, a contract property code and the
 * detail rows. ContractServiceImpl.queryDetail builds it from a ContractEntity with BeanMapper.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资支出合同（合同池的物资支出合同列表的一行；结算读其金额、合同性质与明细）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractMny;
    private BigDecimal contractTaxMny;
    private String contractPropertyCode;
    private List<ContractDetailVO> contractDetailList;
}

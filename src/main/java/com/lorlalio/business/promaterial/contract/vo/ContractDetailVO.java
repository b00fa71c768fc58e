/*
 * View of one contract row carrying the material and its type, a quantity, a change type and two
 * amounts. ContractServiceImpl.queryDetail fills a list of these from the contract entity's detail
 * rows.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Long contractId;
    private Long materialId;
    private Long materialTypeId;
    private BigDecimal num;
    private String changeType;
    private BigDecimal money;
    private BigDecimal detailTaxMny;
}

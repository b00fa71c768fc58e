/*
 * Holds one non-main-material cost line of a contract or contract change, linked by contractId,
 * changeId and changeBid. Nothing here computes or checks the amounts, so costMny, costTax and
 * costTaxMny hold whatever the caller sets. Each String-typed counterpart is also set separately
 * from its BigDecimal field.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates accessors for the instance fields only, so the static serialVersionUID gets
 * none.
 */
@Getter
@Setter
public class ContractOtherCostVO extends BaseVO {

	private static final long serialVersionUID = 1L;

    private String treeIndex;
    /**
     * 非主材费名称
     */
    private String costName;
    /**
     * 非主材费数量
     */
    private BigDecimal costNum;
    /**
     * 非主材费单价
     */
    private BigDecimal costPrice;
    /**
     * 非主材费税率
     */
    private BigDecimal costTaxRate;
    /**
     * 非主材费含税单价
     */
    private BigDecimal costTaxPrice;
    /**
     * 非主材费金额
     */
    private BigDecimal costMny;
    /**
     * 非主材费含税金额
     */
    private BigDecimal costTaxMny;
    /**
     * 非主材费税额
     */
    private BigDecimal costTax;
    /**
     * 非主材费备注
     */
    private String costMemo;
    /**
     * 变更id
     */
    private Long changeId;
    /**
     * 变更bid
     */
    private Long changeBid;

    /**
     * 合同id
     */
    private Long contractId;

    //变更类型
    private String changeType;
  	//非主材费单价String
  	private String costPriceStr;
  	//非主材费税率String
  	private String costTaxRateStr;
  	//非主材费含税单价String
  	private String costTaxPriceStr;
  	//非主材费金额String
  	private String costMnyStr;
  	//非主材费含税金额String
  	private String costTaxMnyStr;
  	//非主材费税额String
  	private String costTaxStr;

}

/*
 * Steel material contract as the service passes it around; pushContract reads its inherited id and
 * its contractType and hands the rest to BeanMapper for the pool VO.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract: the fields of its entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String contractName;

    private Integer contractType;

    private String performanceStatus;

    private String purchaseType;

    /**
     * A String, matching the List<String> of ids that queryContractByTargetResultId filters
     * contracts by.
     */
    private String targetResultId;

    private Long orgId;

    private Long projectId;
    private List<PromaterialContractDetailVO> contractDetailList;

    private String contractPropertyCode;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}

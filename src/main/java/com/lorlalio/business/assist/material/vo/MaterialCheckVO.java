/*
 * Carries one check bill: its date, contract, delivery, state and flags. The checked rows travel
 * as entities in checkDetailList.
 */
package com.lorlalio.business.assist.material.vo;

import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialCheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Formatted by Jackson as yyyy-MM-dd in GMT+8, so only the calendar day survives a round trip.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDate;

    private Long contractId;

    private String billCode;

    private Integer billState;

    private List<MaterialCheckDetailEntity> checkDetailList;

    private String checkSource;

    private Long createUserId;

    private Long deliveryId;

    private Integer settleFlag;

    private Integer supplierSignStatus;
}

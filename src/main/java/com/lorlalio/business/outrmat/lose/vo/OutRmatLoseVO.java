/*
 * Carries a loss-bill header and its rows between callers and OutRmatLoseServiceImpl, which maps
 * it to and from OutRmatLoseEntity.
 */
package com.lorlalio.business.outrmat.lose.vo;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatLoseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private List<OutRmatLoseDetailVO> loseDetailList;

    private Integer supplierSignStatus;

    /**
     * Neither this nor billStateName is a field of OutRmatLoseEntity, so neither has a column.
     */
    private String supplierSignStatusName;

    private String billStateName;

    /**
     * Same yyyy-MM-dd GMT+8 format as the entity's billDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDate;

    private Integer billPushFlag;

    private Integer settleFlag;

    private Long supplierId;

    private String billCode;
}

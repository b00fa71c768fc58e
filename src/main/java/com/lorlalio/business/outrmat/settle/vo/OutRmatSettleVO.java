/*
 * Transfer form of OutRmatSettleEntity, with the same field names and types but no column
 * bindings, so otherList is an ordinary property here. Jackson formats settleDate and
 * supOperateTime to yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.outrmat.settle.vo;

import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleOtherEntity;
import java.math.BigDecimal;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;

    private String billCode;

    private Integer billPushFlag;

    private Integer billState;

    private Long contractId;

    /**
     * Typed with the entity class itself, as in OutRmatSettleEntity.
     */
    private List<OutRmatSettleOtherEntity> otherList;

    private String projectDeptCode;

    private Long projectDeptId;

    private String projectDeptName;

    private String projectOrgCode;

    private Long projectOrgId;

    private String projectOrgName;

    private Integer supplierSignStatus;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    /**
     * The entity leaves this field unformatted, so a value passed through this VO's JSON keeps
     * only the day and loses its time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supOperateTime;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;
}

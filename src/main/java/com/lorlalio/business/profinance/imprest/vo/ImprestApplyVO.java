/*
 * View of one 备用金 apply that mirrors ImprestApplyEntity's columns, adds text forms of the two
 * status codes and carries repayment lines as ImprestBackDetailVO, each with its own bill's code
 * and state.
 */
package com.lorlalio.business.profinance.imprest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备用金（借款）申请; detailList holds the repayments made against it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImprestApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String parentOrgName;
    private String employeeName;
    private String memo;
    private BigDecimal applyMny;
    private BigDecimal payMny;
    private Integer payStatus;
    /**
     * No entity column backs this or backStatusStr; whoever builds the VO has to fill them.
     */
    private String payStatusStr;
    private Date payTime;
    private BigDecimal deductMny;
    private BigDecimal backMny;
    private BigDecimal surplusMny;
    private Integer backStatus;
    private String backStatusStr;
    private List<ImprestBackDetailVO> detailList;
}

/*
 * Gathers a contract's rent calculation for a rentDate, with bill state, settle flag, org, project
 * and separate daily, month and num line lists; without callSuper, equality ignores BaseVO's
 * fields.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.util.List;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RentCalculateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date rentDate;

    private Integer settleFlag;

    private List<RentCalculateDailyVO> dailyList;

    private List<RentCalculateMonthVO> monthList;

    private List<RentCalculateNumVO> numList;

    private Long orgId;

    private Long projectId;
}

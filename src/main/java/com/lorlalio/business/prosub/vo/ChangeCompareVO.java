/*
 * Groups the four kinds of rows compared for a change (details, other costs, clauses and payment
 * terms), each list typed with its own row VO.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeCompareVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<ChangeDetailVO> detailList;

    private List<ChangeOtherCostVO> otherCostList;

    private List<ChangeClauseVO> clauseList;

    private List<ChangePaymentVO> paymentList;
}

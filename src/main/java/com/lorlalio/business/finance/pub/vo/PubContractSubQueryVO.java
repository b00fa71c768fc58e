/*
 * Lombok @Data holder whose field names match the @Param names of
 * PayContractMapper.selectSubThisPay and selectSubSumPay.
 */
package com.lorlalio.business.finance.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

@Data
public class PubContractSubQueryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<Long> settleIdList;

    private Long contractId;

    private Long projectId;

    private Long settleId;

    private String settleDate;
}

/*
 * Holds a clause name and content keyed by contractId and orgId, the same four fields as
 * OtherContractClauseVO.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 其他支出合同条款的历史
 */
@Data
public class OtherContractClauseHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String clauseName;

    private String clauseContent;
}

/*
 * Text of one clause, recorded against a contract (contractId) and a record (recordId).
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 条款记录
 */
@Data
public class RecordClauseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String clauseContent;

    private Long contractId;

    private Long recordId;
}

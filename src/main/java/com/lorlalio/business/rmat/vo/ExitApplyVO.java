/*
 * Data holder for an exit apply's bill code, its states, its org, its confirm flag and its commit
 * id. Lombok's equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退场申请 as the suppliers' system takes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExitApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Integer applyState;
    private Integer confirmFlag;
    private String commitId;
}

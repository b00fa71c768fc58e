/*
 * Beyond BaseVO it carries only the id of the owning apply, and its equals and hashCode include
 * BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of an exit apply.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExitApplyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long applyId;
}

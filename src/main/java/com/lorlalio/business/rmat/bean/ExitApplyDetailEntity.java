/*
 * Maps ejc_rmat_exit_apply_detail, with applyId as its only own column. Lombok's equals compares
 * only applyId, not the inherited fields.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A row of an exit apply.
 */
@Data
@TableName("ejc_rmat_exit_apply_detail")
public class ExitApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long applyId;
}

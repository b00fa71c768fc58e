package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 退场申请: an org's apply for an exit of rental materials, pushed to the supplier, who confirms
 * (1) or refuses (2) it; exit bills name it by applyId.
 */
@Data
@TableName("ejc_rmat_exit_apply")
public class ExitApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Integer applyState;
    private Integer confirmFlag;
    private String commitId;
}

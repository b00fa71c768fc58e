/*
 * Maps one row of ejc_other_settle_detail, which holds only a code and an orgId beyond what
 * BaseEntity supplies; @Data generates the accessors.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 其它结算明细
 */
@Data
@TableName("ejc_other_settle_detail")
public class OtherSettleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long orgId;
}

/*
 * Maps one row of ejc_other_supplement, which has its own billCode and billState and points at a
 * contract through contractId.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 补充协议
 */
@Data
@TableName("ejc_other_supplement")
public class SupplementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String billCode;

    private Integer billState;
}

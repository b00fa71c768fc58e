/*
 * Maps one row of ejc_other_supplement_clause: a clause name and content attached to a contract
 * through contractId and scoped by orgId, with @Data accessors.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 补充协议的条款
 */
@Data
@TableName("ejc_other_supplement_clause")
public class SupplementClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String clauseName;

    private String clauseContent;
}

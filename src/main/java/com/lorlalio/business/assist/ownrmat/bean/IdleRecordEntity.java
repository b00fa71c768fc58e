/*
 * Maps to the table ejc_assistownrmat_idle_record. Each row stores an idle quantity as a
 * BigDecimal for one material, keyed by organization and project.
 */
package com.lorlalio.business.assist.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_idle_record")
public class IdleRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal idleNum;

    private Long materialId;

    private Long orgId;

    private Long projectId;
}

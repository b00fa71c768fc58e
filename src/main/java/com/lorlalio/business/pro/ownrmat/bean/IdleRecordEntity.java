/*
 * Maps rows of table ejc_proownrmat_idle_record and adds material, organization and project ids
 * and a use quantity held as a BigDecimal. Lombok's @Data supplies the accessors, and equality
 * also compares BaseEntity's fields.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proownrmat_idle_record")
public class IdleRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private Long orgId;

    private Long projectId;

    private BigDecimal useNum;
}

/*
 * MyBatis-Plus entity for table ejc_assistrmat_batch_plan that adds a bill code and an integer
 * plan state to BaseEntity.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_batch_plan")
public class BatchPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer planState;
}

/*
 * Maps to the table ejc_assistownrmat_allot_out_detail through MyBatis-Plus and adds no columns
 * beyond BaseEntity's.
 */
package com.lorlalio.business.assist.ownrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_allot_out_detail")
public class AllotOutDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

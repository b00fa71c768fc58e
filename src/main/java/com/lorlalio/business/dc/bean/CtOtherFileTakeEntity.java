/*
 * MyBatis-Plus entity for table ct_other_file_take; it declares no fields, so any mapped fields
 * come from BaseEntity.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ct_other_file_take")
public class CtOtherFileTakeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

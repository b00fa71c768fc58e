/*
 * MyBatis-Plus entity for ejc_assiststore_handle; besides the BaseEntity columns, it maps a bill
 * state and a project id.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assiststore_handle")
public class HandleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long projectId;
}

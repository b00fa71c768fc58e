/*
 * MyBatis-Plus entity for ejc_assiststore_pick_return; it declares no columns of its own.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assiststore_pick_return")
public class PickReturnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

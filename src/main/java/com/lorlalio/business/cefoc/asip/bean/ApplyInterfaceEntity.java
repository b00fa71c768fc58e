package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Rows of table cefoc_asip_apply_interface: the interfaces a user applied for.
 */
@TableName("cefoc_asip_apply_interface")
public class ApplyInterfaceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

}

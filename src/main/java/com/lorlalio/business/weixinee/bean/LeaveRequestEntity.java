/*
 * MyBatis-Plus maps it to ejc_leave_request; with no fields and no Lombok here, only BaseEntity's
 * properties are read and written.
 */
package com.lorlalio.business.weixinee.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 请假申请
 */
@TableName("ejc_leave_request")
public class LeaveRequestEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

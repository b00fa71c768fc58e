/*
 * Maps table ejc_ecard_user_info with no fields of its own and, unlike its neighbours, no Lombok
 * annotations.
 */
package com.lorlalio.business.ecard.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 打卡用户信息
 */
@TableName("ejc_ecard_user_info")
public class UserInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

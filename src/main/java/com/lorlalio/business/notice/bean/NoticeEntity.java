/*
 * Maps table ejc_notice, adding no fields; any mapped columns come from BaseEntity.
 */
package com.lorlalio.business.notice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_notice")
public class NoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

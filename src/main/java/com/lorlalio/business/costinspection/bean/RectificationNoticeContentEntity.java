package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 整改通知内容：sourceId is the site tracking rectify row it answers; pid the notice.
 */
@Data
@TableName("ejc_costinspection_rectification_notice_content")
public class RectificationNoticeContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long sourceId;

    private Integer editFlag;
}

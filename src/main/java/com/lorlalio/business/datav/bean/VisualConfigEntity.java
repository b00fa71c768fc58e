/*
 * MyBatis-Plus entity holding the detail and component settings of a visual, linked to the visual
 * by visualId.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 大屏配置：一个大屏一行
 */
@Data
@TableName("ejc_visual_config")
public class VisualConfigEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * References VisualEntity, whose row this configuration belongs to.
     */
    private Long visualId;

    private String detail;

    private String component;
}

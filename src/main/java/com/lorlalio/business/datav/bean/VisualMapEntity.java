/*
 * MyBatis-Plus entity for a custom map, with a name and its data.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 自定义地图：data 为地图数据
 */
@Data
@TableName("ejc_visual_map")
public class VisualMapEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * The map data is stored as a single string.
     */
    private String data;
}

/*
 * Value object for a custom map with a name and a string data payload; accessors come from Lombok.
 */
package com.lorlalio.business.datav.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 自定义地图
 */
@Data
public class VisualMapVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;

    private String data;
}

package com.lorlalio.business.costinspection.dto;

import lombok.Data;

/**
 * A row of the 检查表模版内容 reference when it is asked for one level (type or parentId).
 */
@Data
public class InspectionModleContentDTO {

    private Long id;

    private Long tid;

    private Long parentId;

    private String name;

    private String item;
}

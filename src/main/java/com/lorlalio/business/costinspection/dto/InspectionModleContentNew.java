package com.lorlalio.business.costinspection.dto;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the 检查表模版内容 reference tree: children hang under the node whose tid is their
 * parentId.
 */
@Data
public class InspectionModleContentNew {

    private Long id;

    private Long tid;

    private Long parentId;

    private String name;

    private String item;

    private Boolean isLeaf;

    private List<InspectionModleContentNew> children = new ArrayList<>();
}

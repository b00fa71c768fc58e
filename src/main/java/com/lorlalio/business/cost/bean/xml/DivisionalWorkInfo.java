package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * A divisional work of a unit work's bill table, with its bill items. Attributes are kept as the file writes them.
 */
@Data
public class DivisionalWorkInfo {

    private String name;

    private String code;

    private String attr;

    private String unit;

    private String quantity;

    private String total;

    private String totalCode;

    private String remark;

    private String zgj;

    private List<ListProjectInfo> listProjects;
}

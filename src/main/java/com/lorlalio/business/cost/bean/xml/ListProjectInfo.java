package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * A bill item (of the bill table or the preliminaries). Attributes are kept as the file writes them.
 */
@Data
public class ListProjectInfo {

    private String code;

    private String name;

    private String attr;

    private String content;

    private String unit;

    private String quantity;

    private String price;

    private String calcType;

    private String calcBasis;

    private String formula;

    private String rate;

    private String total;

    private String major;

    private String totalCode;

    private String specialty;

    private String listingIdentity;

    private String remark;

    private List<ListProjectInfo> innerListProjectInfos;
}

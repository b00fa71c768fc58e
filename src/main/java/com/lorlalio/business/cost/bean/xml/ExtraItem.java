package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

/**
 * A row of the extra items table. Attributes are kept as the file writes them.
 */
@Data
public class ExtraItem {

    private String name;

    private String code;

    private String calcVariable;

    private String calcBasis;

    private String unit;

    private String quantity;

    private String price;

    private String formula;

    private String rate;

    private String total;

    private String kind;

    private String xmlb;

    private String remark;
}

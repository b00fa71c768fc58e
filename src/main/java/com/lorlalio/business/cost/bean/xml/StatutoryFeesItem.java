package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

/**
 * The statutory fees row. Attributes are kept as the file writes them.
 */
@Data
public class StatutoryFeesItem {

    private String ordCode;

    private String calcVariable;

    private String name;

    private String calcBasis;

    private String kindCode;

    private String formula;

    private String rate;

    private String total;

    private String remark;
}

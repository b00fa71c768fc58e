package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * A summary row of a unit work; its OrdCode says which table is attached. Attributes are kept as the file writes them.
 */
@Data
public class SummaryItemInfo {

    private String ordCode;

    private String name;

    private String calcVariable;

    private String calcBasis;

    private String kindCode;

    private String formula;

    private String qfjs;

    private String rate;

    private String total;

    private String remark;

    private List<DivisionalWorkInfo> billTables;

    private List<ListProjectInfo> preliminariesByTotal;

    private List<ListProjectInfo> preliminariesByPrice;

    private List<ExtraItem> extraTables;

    private StatutoryFeesItem statutoryFeesItem;

    private TaxItem taxItem;
}

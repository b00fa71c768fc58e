package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * A unit work of a .ydbx project; RelFileName names the archive entry of its summary. Attributes are kept as the file writes them.
 */
@Data
public class UnitWorks {

    private String relFileName;

    private List<SummaryItemInfo> summaryItemInfos;

    private String number;

    private String name;

    private String softNum;

    private String total;

    private String specialty;

    private String purposes;

    private String scale;

    private String valuationMethod;

    private String taxModel;

    private String listingIdentity;

    private String normIdentity;

    private String remark;
}

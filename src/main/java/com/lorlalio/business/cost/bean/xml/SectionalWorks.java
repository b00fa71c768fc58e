package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * A sectional work of a .ydbx project: its unit works. Attributes are kept as the file writes them.
 */
@Data
public class SectionalWorks {

    private List<UnitWorks> unitWorks;

    private String name;

    private String total;

    private String scale;

    private String segment;

    private String ratios;

    private String remark;
}

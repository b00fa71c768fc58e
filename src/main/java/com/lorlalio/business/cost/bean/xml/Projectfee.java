package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

import java.util.List;

/**
 * The project fee of a .ydbx project: its sectional works. Attributes are kept as the file writes them.
 */
@Data
public class Projectfee {

    private String name;

    private String total;

    private String softNum;

    private String scale;

    private String remark;

    private List<SectionalWorks> sectionalWorks;
}

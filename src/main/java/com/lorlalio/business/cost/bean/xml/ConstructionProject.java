package com.lorlalio.business.cost.bean.xml;

import lombok.Data;

/**
 * The project of a .ydbx file (the root of its Projects.xml). Attributes are kept as the file writes them.
 */
@Data
public class ConstructionProject {

    private Projectfee projectfee;

    private String number;

    private String name;

    private String segment;

    private String projectAdress;

    private String fileKind;

    private String standardName;

    private String scale;

    private String explains;

    private String version;
}

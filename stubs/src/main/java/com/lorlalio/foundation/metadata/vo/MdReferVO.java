package com.lorlalio.foundation.metadata.vo;

import lombok.Data;

/**
 * Stand-in for the metadata of a bill type's bills: the service path that holds them
 * (projectName), their table, the metadata id and their entity's class name.
 */
@Data
public class MdReferVO {

    private String projectName;

    private String tableName;

    private Long metadataId;

    /** The simple class name of the bills' entity. */
    private String entityName;
}

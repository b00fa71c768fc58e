package com.lorlalio.foundation.metadata.vo;

import lombok.Data;

/**
 * Stand-in for the metadata of a bill type's bills: the service path that holds them
 * (projectName), their table and the metadata id.
 */
@Data
public class MdReferVO {

    private String projectName;

    private String tableName;

    private Long metadataId;
}

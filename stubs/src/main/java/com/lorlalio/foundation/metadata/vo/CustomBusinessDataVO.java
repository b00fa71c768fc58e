package com.lorlalio.foundation.metadata.vo;

import lombok.Data;

/**
 * Stand-in for the platform metadata's custom field data of one bill: its fields and values as a
 * JSON text.
 */
@Data
public class CustomBusinessDataVO {

    private Long businessId;
    private String businessData;
}

package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's metadata attribute: columnPos H (header), HR (header relation) or B
 * (sub-table).
 */
@Data
public class MdAttributeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long entityId;
    private String columnPos;
    private String dataFormat;
}

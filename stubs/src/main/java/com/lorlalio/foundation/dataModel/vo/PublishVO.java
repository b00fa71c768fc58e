package com.lorlalio.foundation.dataModel.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform's publish request: the ids of the rows to publish and the address of
 * the target environment.
 */
@Data
public class PublishVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String target;
    private List<Long> ids;
}

package com.lorlalio.business.market.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A warn parameter of a tenant, as the task centre hands it to a warn job: the ratio (a percentage
 * as given, the job divides it by 100) and the warn level.
 */
@Data
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantId;

    private Double value;

    private String warnLevel;
}

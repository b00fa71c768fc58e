package com.lorlalio.business.market.query;

import java.io.Serializable;

import lombok.Data;

/**
 * The department whose employees are asked for.
 */
@Data
public class EmployeeQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long deptId;
}

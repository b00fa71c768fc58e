package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A row of the HR system's project employee report (queryEmployeeReport). The statement that would
 * fill it has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class ProjectEmployeeVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

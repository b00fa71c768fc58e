package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * An org of the HR system (queryHrOrgData). The statement that would fill it has no SQL in any part
 * and no job reaches it, so it carries no field.
 */
@Data
public class HrOrgVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

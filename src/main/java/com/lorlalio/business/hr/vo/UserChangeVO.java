package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A row of the HR system's personnel change report (queryUserChangeData). The statement that would
 * fill it has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class UserChangeVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

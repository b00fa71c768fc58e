package com.lorlalio.business.hr.vo.hrm;

import java.io.Serializable;

import lombok.Data;

/**
 * A part-time job of a person of the HR system (refPartTimeUserList). The statement that would fill it
 * has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class UserJobVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A person with a registered qualification of the HR system (queryRegisterReport). The statement that
 * would fill it has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class RegisterTypeDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

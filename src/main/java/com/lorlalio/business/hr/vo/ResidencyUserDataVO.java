package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A person of the HR system with a residence permit (queryResidencyUserData). The statement that would
 * fill it has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class ResidencyUserDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

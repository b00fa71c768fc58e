package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * An org or dictionary entry of the HR system for references (refAllOrgData, refAllDictData). The
 * statement that would fill it has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class OrgDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

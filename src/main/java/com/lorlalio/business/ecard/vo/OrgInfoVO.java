/*
 * Mirrors OrgInfoEntity field for field, photoPath included, as a plain Lombok transfer object.
 */
package com.lorlalio.business.ecard.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class OrgInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long unitId;

    private String createUserName;

    private String updateUserName;

    private String photoPath;
}

/*
 * Carries a seal destruction bill's code and owning org to callers; Lombok generates accessors,
 * and equality includes BaseVO's fields.
 */
package com.lorlalio.business.seal.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SealDistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;
}

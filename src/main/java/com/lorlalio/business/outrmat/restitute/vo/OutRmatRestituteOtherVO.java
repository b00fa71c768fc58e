/*
 * Carries one restituteId on top of BaseVO's fields, matching OutRmatRestituteOtherEntity.
 */
package com.lorlalio.business.outrmat.restitute.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatRestituteOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long restituteId;
}

/*
 * Fieldless BaseVO subclass taken by IValidateService.validateHandle; equality comes from BaseVO's
 * fields alone.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HandleVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

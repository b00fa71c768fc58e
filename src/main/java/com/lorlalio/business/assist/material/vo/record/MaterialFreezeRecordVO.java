/*
 * Declares no fields of its own and carries only BaseVO's data, with Lombok's equals covering
 * those fields.
 */
package com.lorlalio.business.assist.material.vo.record;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialFreezeRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

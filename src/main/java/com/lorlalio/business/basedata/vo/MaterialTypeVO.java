/*
 * Carries a material type's code, name and firstRelation value.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class MaterialTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String firstRelation;
}

/*
 * A BaseVO subtype declaring no fields and no Lombok accessors.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SubjectMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

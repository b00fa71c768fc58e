/*
 * Adds no fields to BaseVO and only names the check payload.
 */
package com.lorlalio.business.tradematerial.check.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

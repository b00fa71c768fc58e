/*
 * Row type of getContrastInfo; it declares no fields of its own.
 */
package com.lorlalio.business.managePlan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ManagePlanContrastVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

/*
 * Page element and save body for DistributeCarManageApi; it declares no fields beyond BaseVO.
 */
package com.lorlalio.business.production.task.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class UnitdistributionVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

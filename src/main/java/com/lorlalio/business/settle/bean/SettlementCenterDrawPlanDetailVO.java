/*
 * One draw-plan detail row that queryListByProjectId returns, filled from the remote JSON by field
 * name.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SettlementCenterDrawPlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private Long pid;
    private String settlementCenterMajor;
    private String settlementCenterMajorName;
}

/*
 * Value object carrying bidStatus, the prequalification, registration-data and tender flags, memo
 * and sourceId on top of BaseVO. Lombok generates its accessors.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 投标立项标识的更新：memo 为 "add" 时直接写入 registDataFlag，否则按报名资料重新计算。
 */
@Data
public class ProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String bidStatus;

    private Integer prequalificationFlag;

    private Integer registDataFlag;

    private Integer tenderFlag;

    private String memo;

    private Long sourceId;
}

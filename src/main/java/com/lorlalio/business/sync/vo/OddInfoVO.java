package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a 零星用工单 sent to the sync service: sourceType 1 lines are written back from its answer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer sourceType;
    private List<OddRedirectVO> oddRedirectEntities;
}

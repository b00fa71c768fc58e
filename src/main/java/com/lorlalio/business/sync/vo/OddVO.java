package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 零星用工单，sent to the sync service (IOddSyncApi): its source and its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer oddSource;
    private List<OddInfoVO> oddInfoEntities;
}

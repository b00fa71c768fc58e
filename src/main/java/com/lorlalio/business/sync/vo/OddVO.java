package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 零星用工单，sent to the sync service (IOddSyncApi).
 */
public class OddVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

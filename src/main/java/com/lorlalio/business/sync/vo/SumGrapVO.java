package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 图形进度汇总，sent to the sync service (IGrapSyncApi.syncImg).
 */
public class SumGrapVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

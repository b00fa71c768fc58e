package com.lorlalio.business.steelstructure.proother.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for other-cost rows, paged by settle type and contract id.
 */
public interface IProotherSettleOtherService extends IBaseService<ProotherSettleOtherEntity> {

    IPage<ProotherSettleOtherEntity> selectPageOther(Page<ProotherSettleOtherEntity> page, Integer settleType, Long contractId);
}

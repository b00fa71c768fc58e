/*
 * Service contract for other-settle entries, adding one paged query by settle type and contract to
 * the base service; its implementation hands the call straight to the mapper.
 */
package com.lorlalio.business.steelstructure.proother.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherSettleOtherService extends IBaseService<SettleOtherEntity> {

    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Integer settleType, Long contractId);
}

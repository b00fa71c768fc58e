/*
 * Service contract for settle-other rows, exposing one paged query by settle type and contract id
 * on top of the base service operations.
 */
package com.lorlalio.business.proother.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> otherPage, Integer settleType, Long contractId);
}

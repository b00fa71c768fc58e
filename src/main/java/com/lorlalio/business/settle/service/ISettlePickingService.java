/*
 * Service contract for picking settle rows: a date-bounded list, a paged entity list and a paged
 * VO list for building a settle bill.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettlePickingService extends IBaseService<SettlePickingEntity> {
    List<SettlePickingEntity> queryPickingList(Integer settleType,
                                               Long contractId, Date settleDate);

    /**
     * Pages picking entities by settle type and contract, the same inputs that the mapper's
     * selectPagePicking takes.
     */
    IPage<SettlePickingEntity> selectPageSalary(Page<SettlePickingEntity> page, Integer settleType,Long contractId);

    /**
     * Takes a QueryParam where the mapper takes a QueryWrapper.
     */
    List<SettlePickingVO> queryPickingListForSettle(IPage<SettlePickingVO> page, Integer settleType,
                                                    Long contractId, String settleDate, QueryParam queryParam);
}

/*
 * Service contract for odd-job settle rows that adds list, deduction, paged and settle-building
 * queries to the generic base service for SettleOddjobEntity.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleOddjobService extends IBaseService<SettleOddjobEntity> {
    List<SettleOddjobEntity> queryOddjobList(Integer settleType,Long contractId, Date settleDate);

    /**
     * 查询零工扣款
     *
     * @param settleType
     * @param contractId
     * @param settleDate
     * @return
     */
    List<SettleOddjobEntity> queryOddjobDeductList(Integer settleType,Long contractId, Date settleDate);

    /**
     * Pages odd-job entities by settle type and contract, the same inputs that the mapper's
     * selectPageOddjob takes.
     */
    IPage<SettleOddjobEntity> selectPageSalary(Page<SettleOddjobEntity> page, Integer settleType,Long contractId);


    /**
     * Project and supplier ids pass through to the mapper alongside the framework QueryParam
     * filter.
     */
    List<SettleOddjobVO> queryOddjobListForSettle(IPage<SettleOddjobVO> page, Integer settleType, Long contractId, String settleDate,Long projectId,Long supplierId, QueryParam queryParam);
}

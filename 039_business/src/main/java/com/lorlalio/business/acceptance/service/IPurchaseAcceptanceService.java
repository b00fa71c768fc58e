/*
 * Declares the purchase acceptance queries keyed by contract, which return view objects for paging
 * and listing, on top of the generic entity operations inherited from IBaseService.
 */
package com.lorlalio.business.acceptance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.acceptance.vo.PurchaseAcceptanceVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IPurchaseAcceptanceService extends IBaseService<PurchaseAcceptanceEntity> {

    /**
     * Returns one page of view objects matching the query parameters for the given contract;
     * pageIndex and pageSize choose the slice.
     */
    public IPage<PurchaseAcceptanceVO> refPurchaseAcceptanceData(QueryParam param, Long contractId, Integer pageIndex, Integer pageSize);

    /**
     * 统计合同下在某日之前的单据数量
     * @return Integer
     */
    Integer countBillNum(Long contractId, Date date);

    /**
     * 查询合同下的验收单
     */
    List<PurchaseAcceptanceVO> queryListByContract(Long contractId);
}

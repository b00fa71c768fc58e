/*
 * Service contract for acceptance bills: the base service plus a paged reference query by
 * contract, a bill count by project and fill date, and a save-or-update that returns a view
 * object.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.PurchaseAcceptanceVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;

public interface IPurchaseAcceptanceService extends IBaseService<PurchaseAcceptanceEntity> {
    IPage<PurchaseAcceptanceVO>refPurchaseAcceptanceData(QueryParam param, Long contractId, Integer pageIndex, Integer pageSize);

    /**
     * The API endpoint calls this after confirming both keys are present in the request.
     */
    Integer countBillNum(Long projectId, Date fillDate);

    PurchaseAcceptanceVO saveOrUpdateAccepts(PurchaseAcceptanceEntity entity);
}

/*
 * Adds three operations to the base service for settlement bills.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName ISubSettleService
 * @Description 供应商结算服务接口类
 **/
public interface ISubSettleService extends IBaseService<SubSettleEntity> {

    /**
     * SubSettleBpmServiceImpl calls this after final approval, once fillStatus 1 is saved, and
     * ignores the returned String.
     */
    String pushSubSettleBill(SubSettleEntity Entity);

    CommonResponse<String> subSettleCommitSyncBill(HttpServletRequest request);

    String  updateApproveStatus(Long id, Integer result, String message);
}

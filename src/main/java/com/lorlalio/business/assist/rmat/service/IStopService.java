/*
 * Extends IBaseService for StopEntity with save-or-update of a StopVO, String-returning contract
 * and time validations, a sign sync update read from a request, and boolean push and delete-push
 * calls. It mirrors the start service method for method.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 停租申请单 服务类
 * </p>
 */
public interface IStopService extends IBaseService<StopEntity> {

    StopVO saveOrUpdate(StopVO stopVO);

    String validateContract(Long sectionId, Long contractId);

    String validateTime(StopVO stopVO, String entryType);

    boolean pushBillToSupCenter(StopEntity stopEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(StopEntity stopEntity);
}

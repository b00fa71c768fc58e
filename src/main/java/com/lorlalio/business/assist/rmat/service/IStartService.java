/*
 * Extends IBaseService for StartEntity with save-or-update of a StartVO, String-returning contract
 * and time validations, a sign sync update read from a request, and boolean push and delete-push
 * calls. It has the same shape as the stop service.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 复工申请单 服务类
 * </p>
 */
public interface IStartService extends IBaseService<StartEntity> {

    StartVO saveOrUpdate(StartVO startVO);

    String validateContract(Long sectionId, Long contractId);

    String validateTime(StartVO startVO, String entryType);

    boolean pushBillToSupCenter(StartEntity startEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(StartEntity startEntity);
}

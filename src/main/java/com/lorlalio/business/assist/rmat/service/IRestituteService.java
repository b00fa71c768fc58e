/*
 * Extends IBaseService for RestituteEntity with String-returning contract and time validations, a
 * sign sync update read from a request, and boolean push and delete-push calls, the same method
 * set as the lose service.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRestituteService extends IBaseService<RestituteEntity> {

	String validateContract(Long sectionId, Long contractId);

	String validateTime(RestituteVO restituteVO, String type);

	boolean pushBillToSupCenter(RestituteEntity bean);

	String updateBillSupSignSyncInfo(HttpServletRequest request);

	boolean delPushBill(RestituteEntity restituteEntity);
}

/*
 * Extends IBaseService for LoseEntity with String-returning contract and time validations, a sign
 * sync update read from a request, and boolean push and delete-push calls that take the entity.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ILoseService extends IBaseService<LoseEntity> {

    String validateContract(Long sectionId, Long contractId);

    String validateTime(LoseVO losevo, String loseNumber);

    boolean pushBillToSupCenter(LoseEntity bean);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(LoseEntity bean);

}

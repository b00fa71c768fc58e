/*
 * Service contract for LoseEntity bills, extending the base service with a save read from an HTTP
 * request, a confirm-state update taking a LoseVO, and a delete.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ILoseService extends IBaseService<LoseEntity> {
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(LoseVO loseVO);

    String billDel(LoseEntity loseEntiy);

}

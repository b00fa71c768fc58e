/*
 * Service contract for StartEntity bills, extending the base service with a save read from an HTTP
 * request, a confirm-state update taking a StartVO, and a delete, each returning a String.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.StartEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IStartService extends IBaseService<StartEntity> {
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(StartVO startVO);

    String billDel(StartEntity startEntity);
}

/*
 * Service contract for SettleEntity bills, extending the base service with a save read from an
 * HTTP request, a delete, and a confirm-state update taking a SettleVO, each returning a String.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.SettleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISettleService extends IBaseService<SettleEntity> {
    String saveSyncBill(HttpServletRequest request);

    String billDel(SettleEntity entity);

    String updateBillConfirmState(SettleVO vO);

}

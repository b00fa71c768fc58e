/*
 * Contract for StartEntity bills over IBaseService: a save reading the raw HttpServletRequest, a
 * confirm-state update taking a StartVO, and a delete taking the entity, each returning a String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.StartEntity;
import com.lorlalio.business.supbusiness.prormat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IStartService extends IBaseService<StartEntity> {

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(StartVO pushBillParam);

    String billDel(StartEntity syncBill);

}

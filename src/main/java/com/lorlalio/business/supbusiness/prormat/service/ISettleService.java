/*
 * Contract for SettleEntity bills over IBaseService: a save reading the raw request, a delete
 * taking the entity, and a confirm-state update taking a SettleVO, each returning a String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prormat.vo.SettleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISettleService extends IBaseService<SettleEntity> {

    String saveSyncBill(HttpServletRequest request);

    String billDel(SettleEntity syncBill);

    String updateBillConfirmState(SettleVO pushBillParam);

}

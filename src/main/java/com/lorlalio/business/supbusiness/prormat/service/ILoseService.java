/*
 * Contract for LoseEntity bills over IBaseService: a save reading the raw request, a confirm-state
 * update taking a LoseVO, and a delete taking the entity, each returning a String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.LoseEntity;
import com.lorlalio.business.supbusiness.prormat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ILoseService extends IBaseService<LoseEntity> {

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(LoseVO pushBillParam);

    String billDel(LoseEntity syncBill);

}

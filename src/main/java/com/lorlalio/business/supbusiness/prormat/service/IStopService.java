/*
 * Contract for StopEntity bills over IBaseService: a save reading the raw request, a confirm-state
 * update taking a StopVO, and a delete taking the entity, each returning a String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.StopEntity;
import com.lorlalio.business.supbusiness.prormat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IStopService extends IBaseService<StopEntity> {

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(StopVO pushBillParam);

    String billDel(StopEntity syncBill);

}

/*
 * Service contract for StopEntity bills, extending the base service with a save read from an HTTP
 * request, a confirm-state update taking a StopVO, and a delete.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.StopEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IStopService extends IBaseService<StopEntity> {
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(StopVO stopVO);

    String billDel(StopEntity stopEntity);
}

/*
 * Service contract for RestituteEntity bills, extending the base service with a save read from an
 * HTTP request, a confirm-state update taking a RestituteVO, and a delete, each returning a String
 * result.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRestituteService extends IBaseService<RestituteEntity> {
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(RestituteVO restituteVOVO);

    String billDel(RestituteEntity restituteEntity);

}

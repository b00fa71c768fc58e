/*
 * Contract for RestituteEntity bills over IBaseService: a save reading the raw HttpServletRequest,
 * a confirm-state update taking a RestituteVO, and a delete taking the entity, each returning a
 * String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.prormat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRestituteService extends IBaseService<RestituteEntity> {

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(RestituteVO pushBillParam);

    String billDel(RestituteEntity syncBill);

}

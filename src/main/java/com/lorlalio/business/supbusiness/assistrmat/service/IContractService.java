/*
 * Service contract for ContractEntity, adding to the base service a save built from an HTTP
 * request and a delete returning a String result.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IContractService extends IBaseService<ContractEntity> {
    String saveSyncBill(HttpServletRequest request);

    String billDel(ContractEntity entity);
}

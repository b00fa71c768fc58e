/*
 * Contract for ContractEntity bills over IBaseService: a save that reads the raw
 * HttpServletRequest and a delete that takes the entity, both returning a String.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IContractService extends IBaseService<ContractEntity> {

    String saveSyncBill(HttpServletRequest request);

    String billDel(ContractEntity syncBill);


}

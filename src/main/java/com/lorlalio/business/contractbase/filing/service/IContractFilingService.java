/*
 * Service for contract filings. Beyond the inherited base operations, it pushes filing status to
 * source bills, saves filings, and fetches contract details as JSON for a contract sub type.
 */
package com.lorlalio.business.contractbase.filing.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.entity.ContractFilingEntity;
import com.lorlalio.business.contractbase.filing.vo.ContractFilingVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractFilingService extends IBaseService<ContractFilingEntity> {

     void updateFilingStatus(ContractFilingEntity contractFilingVO, Integer status,Integer refStatus);

     ContractFilingVO saveOrUpdateFilingVO(ContractFilingVO saveorUpdateVO);

     JSONObject queryContractDetail(String id, String contractSubType);
}

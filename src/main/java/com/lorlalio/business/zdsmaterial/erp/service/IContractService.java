/*
 * Extends the base CRUD service for contracts with batch lookup by source ids and two integer
 * counts scoped by org, page marker and tenant. It also adds the ids of transferred contracts in
 * an org and a payment history lookup wrapped in a JSON response.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractService extends IBaseService<ContractEntity> {

    List<ContractEntity> getBySourceIds(List<String> sourceIds);

    Integer performanceNum(Long orgId, String thisPage,Long tenantId);

    Integer finishedNum(Long orgId, String thisPage,Long tenantId);

    List<Long> getAllTransferContractIds(Long orgId);

    CommonResponse<JSONObject> getMEPaymentHistory(String MEId);

}

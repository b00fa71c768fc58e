package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * Contracts can be looked up by their source contract id or, in the next method, by their
     * code.
     */
    ContractVO getOneBySourceContractId(String sourceContractId);

    ContractVO getOneByCode(String code);

    ContractVO saveContract(ContractVO contractVO);

    List<ContractEntity> getBySourceIds(List<String> sourceIds);

    /**
     * These counts are scoped by org, a period string and tenant.
     */
    Integer performanceNum(Long orgId, String thisPage,Long tenantId);

    Integer finishedNum(Long orgId, String thisPage,Long tenantId);

    String thisYearContract(Long orgId, String thisPage,Long tenantId);

    /**
     * The count and the page use the same query map, so keep their filters in step.
     */
    int countContractAndOrder(Map<String, Object> queryParam);

    List<Map> pageContractAndOrder(Map<String, Object> queryParam);

    BigDecimal thisYearContractMny(Long orgId,String thisYear,Long tenantId);

    void cancelBill(List<Long> billIds);

    /**
     * Sync results are written back against the source id, not the local id.
     */
    List<String> getSyncList();

    void updateSyncResult(String sourceId, String syncResult);

    List<Long> getAllTransferContractIds(Long orgId);

    CommonResponse<JSONObject> getMEPaymentHistory(String MEId);

    void checkPlanNum(ContractVO contract);

    ContractPerformanceVO getContractPerformance(Long id);
}

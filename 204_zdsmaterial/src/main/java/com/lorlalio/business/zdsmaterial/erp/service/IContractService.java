/*
 * Contract service built on IBaseService<ContractEntity>. It offers single reads that return
 * ContractVO and batch reads by string source ids. It also has per-organisation, per-year and
 * per-user counts and amounts, a count and page pair over one condition map, cancellation by Long
 * ids, and a sync list whose outcome is written back by id and status.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IContractService extends IBaseService<ContractEntity> {
    ContractVO getOneBySourceContractId(String oriContractId);

    ContractVO getOneByCode(String code);

    ContractVO saveContract(ContractVO contract);

    List<ContractEntity> getBySourceIds(List<String> contractIds);

    Integer performanceNum(Long orgId, String year, Long userId);

    Integer finishedNum(Long orgId, String year, Long userId);

    String thisYearContract(Long orgId, String year, Long userId);

    int countContractAndOrder(Map<String, Object> condition);

    /**
     * Rows come back as raw Map objects rather than typed beans, so callers read each field by its
     * key.
     */
    List<Map> pageContractAndOrder(Map<String, Object> condition);

    BigDecimal thisYearContractMny(Long orgId, String year, Long userId);

    void cancelBill(List<Long> contractIds);

    List<String> getSyncList();

    void updateSyncResult(String id, String status);

    List<Long> getAllTransferContractIds(Long id);
}

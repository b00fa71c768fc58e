package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.AuditorSetVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subcontracts and the supplier information attached to them.
 */
public interface ISubContractService extends IBaseService<SubContractEntity> {

    List<SubContractEntity> getAllBySourceIds(List<String> sourceIds);

    void AuditorSetStatus(AuditorSetVO auditor);

    /**
     * These counts take a month number, while thisYearContractMny takes a year string.
     */
    Integer performanceNum(Long orgId, String monthNumber,Long tenantId);

    Integer finishSettleNum(Long orgId, String monthNumber,Long tenantId);

    Integer settleNum(Long orgId, String monthNumber,Long tenantId);

    BigDecimal thisYearContractMny(Long orgId, String thisYear,Long tenantId);

    void cancelContract(List<Long> subContractIds);

    List<SupplierVO> getAllSubSupInfoBySourceIds(List<String> subIds);

    List<String> getSyncList();

    void updateSyncResult(String sourceId, String syncResult);

    /**
     * Subcontract supplier information can be looked up by tenant or by id.
     */
    SupplierVO getSubSupInfoByTenant(Long tenantId);

    SupplierVO getSubSupInfoById(Long id);

    List<SubContractEntity> getAllFujiaListByConId(Long id);
}

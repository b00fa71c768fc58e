/*
 * Sub-contract service over SubContractEntity. It mixes entity reads by string source ids with
 * supplier data returned as SupplierVO. It also carries per-organisation, per-year and per-user
 * statistics, a status update from an AuditorSetVO, and cancellation by Long ids. Its sync list of
 * string ids has results written back by id and status.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.AuditorSetVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

public interface ISubContractService extends IBaseService<SubContractEntity> {
    List<SubContractEntity> getAllBySourceIds(List<String> sourceIds);

    void AuditorSetStatus(AuditorSetVO vo);

    Integer performanceNum(Long orgId, String year, Long userId);

    Integer finishSettleNum(Long orgId, String year, Long userId);

    Integer settleNum(Long orgId, String year, Long userId);

    BigDecimal thisYearContractMny(Long orgId, String year, Long userId);

    void cancelContract(List<Long> contractIds);

    List<SupplierVO> getAllSubSupInfoBySourceIds(List<String> supIds);

    List<String> getSyncList();

    void updateSyncResult(String id, String status);

    SupplierVO getSubSupInfoByTenant(Long tenant);

    SupplierVO getSubSupInfoById(Long supplierId);
}

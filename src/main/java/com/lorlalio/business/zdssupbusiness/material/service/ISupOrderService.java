/*
 * Service contract for SupOrderEntity covering lookup by a String source id, deletion and state
 * updates, batch fetch by ids, monthly counts for a supplier id, and contract amount totals.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ISupOrderService extends IBaseService<SupOrderEntity> {

    SupOrderEntity getBySourceId(String sourceId);

    String billDel(SupOrderEntity entity);

    String updateBillConfirmState(Long id);

    String updatePMOrderInfo(SupOrderEntity entity);

    List<SupOrderEntity> getAllByIds(List<Long> orderIds);

    /**
     * yearMonth is a String passed together with a supplier id, and both count methods share this
     * signature.
     */
    Integer pendingOrderNum(Long supId, String yearMonth);

    Integer orderShipNum(Long supId, String yearMonth);

    BigDecimal thisYearContractMny(List<String> cList);

    Map<Long, BigDecimal> accContractTaxMny(List<Long> contractIds);
}

/*
 * Service contract for SupAcceptEntity covering lookup by source id, saving synced bills, pushing
 * and deleting bills, conversion to an OutRecordEntity, and sign-status updates.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.vo.SupAcceptVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupAcceptService extends IBaseService<SupAcceptEntity> {

    SupAcceptEntity getBySourceId(Long deliveryId);

    boolean saveSyncBill(SupAcceptEntity supAccept);

    String pushAccept(SupAcceptVO data);

    String billDel(SupAcceptEntity entity);

    /**
     * Returns an OutRecordEntity for the given accept entity, which ties this service to the
     * out-record types.
     */
    OutRecordEntity pushToRecord(SupAcceptEntity entity);

    SupAcceptVO saveSignAcceptStatus(SupAcceptVO data);

    List<SupAcceptVO> getByDeliveryId(Long id);

    Integer queryNoSignature(Long id);
}

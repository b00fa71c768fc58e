/*
 * Serves out-store bills on top of the base CRUD service. materialSummary passes straight through
 * to the mapper's query. updateBillSupSignSyncInfo reads the bill id from the request parameters,
 * has the supplier's signature recorded on the loaded bill, and saves it.
 */
package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.MaterialSummaryDto;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.promaterial.out.service.IOutStoreService;
import com.lorlalio.business.promaterial.utils.SupSignInfo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * 领料出库
 */
@Service
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    @Override
    public List<MaterialSummaryDto> materialSummary(String orgId, Date startTime, Date endTime) {
        return baseMapper.materialSummary(orgId, startTime, endTime);
    }

    /**
     * 供方签字回写：签字人、时间与签字附件记到出库单上，单据改为已签字；单据不存在时答复原因
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // billId is passed on as the raw parameter string. An id that matches no bill returns the
        // not-found message, which the controller turns into an error.
        OutStoreEntity entity = super.getById(request.getParameter("billId"));
        if (entity == null) {
            return "出库单不存在";
        }
        // The request, the bill type code and the bill's own id go to SupSignInfo. Whatever signOn
        // sets on the entity reaches the database only through the save that follows.
        SupSignInfo.store(request, "EJCBT202203000000002", entity.getId()).signOn(entity);
        super.saveOrUpdate(entity, false);
        // Returning null tells the controller that the sign-back succeeded.
        return null;
    }
}

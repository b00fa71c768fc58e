/*
 * Looks up the reconciliation named by the billId request parameter and lets SupSignInfo record
 * the signature against it, then saves it. The null return is what the controller reads as
 * success.
 */
package com.lorlalio.business.promaterial.reconciliation.service.impl;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.business.promaterial.reconciliation.mapper.ReconciliationMapper;
import com.lorlalio.business.promaterial.reconciliation.service.IReconciliationService;
import com.lorlalio.business.promaterial.utils.SupSignInfo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service("reconciliationService")
public class ReconciliationServiceImpl extends BaseServiceImpl<ReconciliationMapper, ReconciliationEntity> implements IReconciliationService {

    /**
     * 供方签字回写：签字人、时间与签字附件记到结算清单上，单据改为已签字；单据不存在时答复原因
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // An unknown id returns the not-found message, and nothing is stored or saved.
        ReconciliationEntity entity = super.getById(request.getParameter("billId"));
        if (entity == null) {
            return "结算清单不存在";
        }
        // store runs first, with the fixed string and the entity's id, and signOn then acts on the
        // entity. The save below writes whatever signOn set.
        SupSignInfo.store(request, "BT220314000000002", entity.getId()).signOn(entity);
        super.saveOrUpdate(entity, false);
        return null;
    }
}

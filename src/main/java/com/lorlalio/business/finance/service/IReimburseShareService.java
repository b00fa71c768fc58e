/*
 * Declares the reimbursement-share service, which adds a per-reimbursement total of amounts
 * already shared elsewhere to the IBaseService CRUD template.
 */
package com.lorlalio.business.finance.service;

import java.util.Map;
import java.util.List;
import java.math.BigDecimal;
import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReimburseShareService extends IBaseService<ReimburseShareEntity> {

    /** 各报销单在其他分摊单中已分摊的金额合计 */
    Map<Long, BigDecimal> getSumOrgReimburseMny(Long shareId, List<Long> reimburseIds);
}

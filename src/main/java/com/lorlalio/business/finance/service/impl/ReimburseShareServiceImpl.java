/*
 * Spring service for reimburse share entities whose one custom method turns the mapper's
 * per-reimbursement sum rows for a share into a lookup map keyed by reimbursement id.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ReimburseShareCostDetailEntity;
import java.util.Map;
import java.util.List;
import java.util.HashMap;
import java.math.BigDecimal;
import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.business.finance.mapper.ReimburseShareMapper;
import com.lorlalio.business.finance.service.IReimburseShareService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReimburseShareServiceImpl extends BaseServiceImpl<ReimburseShareMapper, ReimburseShareEntity> implements IReimburseShareService {

    @Override
    public Map<Long, BigDecimal> getSumOrgReimburseMny(Long shareId, List<Long> reimburseIds) {
        Map<Long, BigDecimal> map = new HashMap<>();
        // An empty id list skips the mapper call and yields an empty map; a null list throws here.
        if (!reimburseIds.isEmpty()) {
            for (ReimburseShareCostDetailEntity row : baseMapper.sumOrgReimburseMny(shareId, reimburseIds)) {
                // If two rows carry the same reimbursement id, the later row's amount replaces the
                // earlier one.
                map.put(row.getReimburseId(), row.getBodyReimburseShareMny());
            }
        }
        return map;
    }
}

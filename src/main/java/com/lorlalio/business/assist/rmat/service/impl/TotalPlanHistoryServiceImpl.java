/*
 * Spring bean "totalPlanHistoryService" over TotalPlanHistoryMapper and TotalPlanHistoryEntity.
 * The one method it adds, the lookup by change id, throws UnsupportedOperationException naming the
 * interface and method, so only inherited BaseServiceImpl operations return results.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanHistoryEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanHistoryMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanHistoryService;
import com.lorlalio.business.assist.rmat.vo.TotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("totalPlanHistoryService")
public class TotalPlanHistoryServiceImpl extends BaseServiceImpl<TotalPlanHistoryMapper, TotalPlanHistoryEntity> implements ITotalPlanHistoryService {

    @Override
    public TotalPlanHistoryVO queryDetailByChangeId(Long changeId) {
        throw new UnsupportedOperationException("ITotalPlanHistoryService.queryDetailByChangeId");
    }
}

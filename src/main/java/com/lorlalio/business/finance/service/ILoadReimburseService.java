/*
 * Service contract over LoadReimburseEntity: a save, a count keyed by org and ids, a cost push and
 * pull group, and budget reads returning a BigDecimal or a ParamsCheckSpreadVO.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.vo.LoadReimburseVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import java.math.BigDecimal;

public interface ILoadReimburseService extends IBaseService<LoadReimburseEntity> {
    LoadReimburseVO insertOrUpdate(LoadReimburseVO vo);

    Map<String, Object> countAmt(Long orgId, List<Long> ids);

    /**
     * pushCost takes the VO and answers with a CommonResponse, while costPush takes the entity and
     * returns void, so costPush can report failure to its caller only by exception.
     */
    CommonResponse<LoadReimburseVO> pushCost(LoadReimburseVO vo);

    void costPush(LoadReimburseEntity entity);

    void pullCost(Long id);

    BigDecimal totalBudgetMny(LoadReimburseVO vo);

    ParamsCheckSpreadVO checkBudgetParams(LoadReimburseVO vo);

    BigDecimal fetchSjzcje(Long projectId);
}

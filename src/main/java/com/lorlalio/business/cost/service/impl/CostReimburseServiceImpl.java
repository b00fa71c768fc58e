/*
 * Reimbursement service that reuses the cost-application budget check. It copies a reimbursement
 * VO into a CostApplyVO and hands that to ICostApplyService, so a single budget rule covers both
 * kinds of bill.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.business.cost.mapper.CostReimburseMapper;
import com.lorlalio.business.cost.service.ICostApplyService;
import com.lorlalio.business.cost.service.ICostReimburseService;
import com.lorlalio.business.cost.vo.CostApplyDetailVO;
import com.lorlalio.business.cost.vo.CostApplyVO;
import com.lorlalio.business.cost.vo.CostReimburseDetailVO;
import com.lorlalio.business.cost.vo.CostReimburseVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 费用报销服务
 */
@Service("costReimburseService")
public class CostReimburseServiceImpl extends BaseServiceImpl<CostReimburseMapper, CostReimburseEntity> implements ICostReimburseService {

    @Autowired
    private ICostApplyService costApplyService;

    /**
     * 累计费用申请金额及报销金额加上本单金额，按费用项不能超出该项目预算金额：与费用申请同一校验，本单（按id）不重复累计。
     */
    @Override
    public void checkCostBudget(CostReimburseVO saveOrUpdateVO) {
        CostApplyVO applyVO = new CostApplyVO();
        // The id is carried over because the application check relies on it to recognise the bill
        // being checked.
        applyVO.setId(saveOrUpdateVO.getId());
        applyVO.setProjectId(saveOrUpdateVO.getProjectId());
        // A null detail list skips the loop, so the check still runs, but with no detail lines.
        if (saveOrUpdateVO.getCostReimburseDetailList() != null) {
            for (CostReimburseDetailVO detail : saveOrUpdateVO.getCostReimburseDetailList()) {
                CostApplyDetailVO d = new CostApplyDetailVO();
                // The reimbursement's cost item takes the place of the application's cost type,
                // and its name takes the place of the type name.
                d.setCostType(detail.getCostItem());
                d.setCostTypeName(detail.getCostItemName());
                d.setCostAmount(detail.getCostAmount());
                // This adds to the list that CostApplyVO initialises empty, so no null check is
                // needed here.
                applyVO.getCostApplyDetailList().add(d);
            }
        }
        // Nothing is returned here. Whatever the application check does on an over-budget result
        // reaches the caller directly.
        costApplyService.checkCostBudget(applyVO);
    }
}

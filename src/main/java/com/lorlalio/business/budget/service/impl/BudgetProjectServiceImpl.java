/*
 * Saves and reads single ejc_invest_budget_project rows, converting between BudgetProjectVO and
 * BudgetProjectEntity with BeanMapper in both directions; pushCost throws
 * UnsupportedOperationException on any call.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectMapper;
import com.lorlalio.business.budget.service.IBudgetProjectService;
import com.lorlalio.business.budget.vo.BudgetProjectVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 已启动工程预算（弃审时读其变更状态）
 */
@Service("budgetProjectService")
public class BudgetProjectServiceImpl extends BaseServiceImpl<BudgetProjectMapper, BudgetProjectEntity> implements IBudgetProjectService {

    @Override
    public CommonResponse<BudgetProjectVO> saveOrUpdate(BudgetProjectVO budgetProjectVO) {
        // The VO becomes an entity first so the save works on the entity, and the reply is mapped
        // back from that entity rather than from the input, so values the save sets on it reach
        // the caller.
        BudgetProjectEntity entity = BeanMapper.map(budgetProjectVO, BudgetProjectEntity.class);
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, BudgetProjectVO.class));
    }

    @Override
    public BudgetProjectVO queryDetail(Long id) {
        // Maps only the header row found by id into its VO.
        return BeanMapper.map(selectById(id), BudgetProjectVO.class);
    }

    /** Nothing in this program calls it, and nothing tells where the cost is pushed to. */
    @Override
    public CommonResponse<BudgetProjectVO> pushCost(BudgetProjectVO bill) {
        throw new UnsupportedOperationException("pushCost");
    }
}

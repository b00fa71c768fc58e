/*
 * Builds a ContractLightVO from one execution-plan detail row. The row is loaded by id through the
 * injected plan detail service. A progress status is derived from which actual and predicted dates
 * are set. Name, light type, planned start and finish, and actual start and finish are then copied
 * onto the result. No state is kept besides the injected service.
 */
package com.lorlalio.business.fill.service.impl;

import com.lorlalio.business.fill.bean.ContractLightEntity;
import com.lorlalio.business.fill.cons.FillConstant;
import com.lorlalio.business.fill.mapper.ContractLightMapper;
import com.lorlalio.business.fill.service.IContractLightService;
import com.lorlalio.business.fill.vo.ContractLightVO;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractLightService")
public class ContractLightServiceImpl extends BaseServiceImpl<ContractLightMapper, ContractLightEntity> implements IContractLightService {
    @Autowired
    private IExecPlanDetailService execPlanDetailService;

    @Override
    public ContractLightVO getContractLevelInfo(Long bid) {
        ContractLightVO contractLightVO = new ContractLightVO();
        ExecPlanDetailEntity execPlanDetailEntity = execPlanDetailService.selectById(bid);
        // Status stays null when none of the three rules match, for example when actual start and
        // predicted finish are set without actual finish, or when actual finish is set without
        // actual start.
        Integer status = null;
        if (null == execPlanDetailEntity.getActualStart() && null == execPlanDetailEntity.getActualFinish()) {
            status = FillConstant.NOT_STAR;
        }
        // Underway needs a predicted finish as well as an actual start; an actual start alone
        // leaves the status null.
        if (null != execPlanDetailEntity.getActualStart() && null != execPlanDetailEntity.getPredictFinish() && null == execPlanDetailEntity.getActualFinish()) {
            status = FillConstant.UNDERWAY;
        }
        // The three rules cannot overlap: the first needs actual start null, the second needs
        // actual finish null, and this one needs both set.
        if (null != execPlanDetailEntity.getActualStart() && null != execPlanDetailEntity.getActualFinish()) {
            status = FillConstant.FINISHED;
        }
        contractLightVO.setStatus(status);
        contractLightVO.setPlanName(execPlanDetailEntity.getName());
        contractLightVO.setLightType(execPlanDetailEntity.getLightType());
        contractLightVO.setStarDate(execPlanDetailEntity.getStart());
        contractLightVO.setEndDate(execPlanDetailEntity.getFinish());
        contractLightVO.setActualStart(execPlanDetailEntity.getActualStart());
        contractLightVO.setActualEnd(execPlanDetailEntity.getActualFinish());
        return contractLightVO;
    }
}

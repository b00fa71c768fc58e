/*
 * Registered as the Spring bean promaterialMasterPlanChangeService over MasterPlanChangeMapper,
 * and the inherited BaseServiceImpl does the table reads and writes. Each method declared here
 * throws UnsupportedOperationException with the interface name and method name as its message, so
 * a stack trace shows which member was reached.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanChangeMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanChangeService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 钢结构总计划变更: the change bills of steel master plans, which the plan change hook reads and
 * writes through the base service. The card members, which nothing in the program calls, throw
 * {@link UnsupportedOperationException}.
 */
@Service("promaterialMasterPlanChangeService")
public class MasterPlanChangeServiceImpl extends BaseServiceImpl<MasterPlanChangeMapper, MasterPlanChangeEntity> implements IMasterPlanChangeService {

    /**
     * Throws for every project id, null included, before reading anything, so it never returns
     * null to mean there is no open change.
     */
    @Override
    public MasterPlanChangeEntity getUnFinishedChange(Long projectId) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.getUnFinishedChange");
    }

    /**
     * Throws without touching the entity, so nothing is saved and no id is set on the argument.
     */
    @Override
    public MasterPlanChangeEntity saveOrUpdatePlanChange(MasterPlanChangeEntity masterPlanChangeEntity) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.saveOrUpdatePlanChange");
    }

    /**
     * A null or empty id list throws just the same, and no row is deleted.
     */
    @Override
    public void deleteChangePlan(List<Long> ids) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.deleteChangePlan");
    }

    /**
     * Throws for any change id, so no list comes back, not even an empty one.
     */
    @Override
    public List<MasterPlanChangeHisVO> queryDetailRecord(Long changeId) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.queryDetailRecord");
    }

    /**
     * Neither argument is read, so both flag values throw alike.
     */
    @Override
    public MasterPlanChangeVO queryDetail(Long id, boolean isReturnDetailList) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.queryDetail");
    }

    /**
     * Never returns a CommonResponse, even for bad input; the exception takes the place of any
     * error response.
     */
    @Override
    public CommonResponse<MasterPlanChangeVO> saveOrUpdateMasterPlan(MasterPlanChangeVO uploadVo, Boolean isSubmit) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.saveOrUpdateMasterPlan");
    }

    /**
     * Throws for any VO, so no check result, passing or failing, is ever produced.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(MasterPlanChangeVO masterPlanChangeVO) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.targetCostCtrl");
    }

    /**
     * Throws for any id, null included, before any lookup.
     */
    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IMasterPlanChangeService.viewTargetCostCtrlInfo");
    }
}

/*
 * Registers the Spring bean "rentTotalPlanService", which binds RentTotalPlanMapper and
 * RentTotalPlanEntity into BaseServiceImpl and implements IRentTotalPlanService. Each interface
 * method overridden here throws UnsupportedOperationException at once, with the interface and
 * method name as its message. Only the members inherited from BaseServiceImpl do any work through
 * this bean.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.rent.mapper.RentTotalPlanMapper;
import com.lorlalio.business.rent.service.IRentTotalPlanService;
import com.lorlalio.business.rent.vo.RentChangeTotalPlanSubVO;
import com.lorlalio.business.rent.vo.RentTotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The service of RentTotalPlanEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentTotalPlanService")
public class RentTotalPlanServiceImpl extends BaseServiceImpl<RentTotalPlanMapper, RentTotalPlanEntity> implements IRentTotalPlanService {

    /**
     * Throws before reading the entity, so nothing is written and no state changes; a caller that
     * reaches this gets the exception, not a silent no-op.
     */
    @Override
    public void saveOrUpdates(RentTotalPlanEntity entity) {
        throw new UnsupportedOperationException("IRentTotalPlanService.saveOrUpdates");
    }

    @Override
    public void delByPlanId(Long planId) {
        throw new UnsupportedOperationException("IRentTotalPlanService.delByPlanId");
    }

    @Override
    public void test() {
        throw new UnsupportedOperationException("IRentTotalPlanService.test");
    }

    @Override
    public void delete(List<RentTotalPlanVO> idList) {
        throw new UnsupportedOperationException("IRentTotalPlanService.delete");
    }

    /**
     * The throw happens whatever rentTotalPlanVO and isSql hold, including null, so no VO is ever
     * returned.
     */
    @Override
    public RentTotalPlanVO insertOrUpdate(RentTotalPlanVO rentTotalPlanVO, Boolean isSql) {
        throw new UnsupportedOperationException("IRentTotalPlanService.insertOrUpdate");
    }

    @Override
    public ExecutionVO targetCost(RentTotalPlanEntity entity) {
        throw new UnsupportedOperationException("IRentTotalPlanService.targetCost");
    }

    /**
     * This method and viewTargetCostCtrlInfo return no ParamsCheckVO at all; callers get the
     * exception instead of an empty check result.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(RentTotalPlanVO vo) {
        throw new UnsupportedOperationException("IRentTotalPlanService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long planId) {
        throw new UnsupportedOperationException("IRentTotalPlanService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentTotalPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IRentTotalPlanService.queryDetail");
    }

    @Override
    public void syncCost(Long planId) {
        throw new UnsupportedOperationException("IRentTotalPlanService.syncCost");
    }

    /**
     * No list, empty or otherwise, comes back for any planId, including null.
     */
    @Override
    public List<RentChangeTotalPlanSubVO> queryChangeCompare(Long planId) {
        throw new UnsupportedOperationException("IRentTotalPlanService.queryChangeCompare");
    }
}

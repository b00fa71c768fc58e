/*
 * Spring service for purchase plan details. Most methods forward straight to the detail mapper.
 * Its own logic gives each detail an id and a "pd-" serial number built from that id, then finds
 * details by those serial numbers with a MyBatis-Plus IN query and maps them to view objects.
 */
package com.lorlalio.business.zdsmaterial.plan.purchase.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.mapper.PurchasePlanDetailMapper;
import com.lorlalio.business.zdsmaterial.plan.purchase.service.IPurchasePlanDetailService;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePlanDetailService")
public class PurchasePlanDetailServiceImpl extends BaseServiceImpl<PurchasePlanDetailMapper, PurchasePlanDetailEntity> implements IPurchasePlanDetailService {

    /**
     * A typed handle to the detail mapper for its custom methods; the inherited list call in
     * findAllByMaterialNos goes through the base class instead.
     */
    @Autowired
    private PurchasePlanDetailMapper mapper;

    /**
     * <p>查询物料的总采购计划</p>
     *
     * @param materialIds
     * @param projectId
     * @return
     */
    @Override
    public List<PurchasePlanDetailVO> selectPlanSumByMaterialIds(List<Long> materialIds, Long projectId) {
        return mapper.selectPlanSumByMaterialIds(materialIds, projectId);
    }

    @Override
    public List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params) {
        return mapper.countChangeNum(params);
    }

    @Override
    public List<PurchasePlanDetailEntity> setMaterialNo(List<PurchasePlanDetailEntity> list) {
        // Mutates the given list in place and returns the same list; a null list or element throws
        // NullPointerException.
        for (PurchasePlanDetailEntity e : list) {
            // Keeps any existing id and generates one only when it is missing, so the serial
            // number can always be built from an id.
            if (null == e.getId()) {
                e.setId(IdWorker.getId());
            }
            // Always overwrites the serial number. For example, an id of 42 gives "pd-42", so
            // serial numbers are unique exactly when ids are.
            e.setMaterialSerialNo("pd-" + e.getId());
        }
        return list;
    }

    @Override
    public List<PurchasePlanDetailVO> findAllByMaterialNos(List<String> materialSerialNos) {
        List<PurchasePlanDetailVO> resp = new ArrayList<>();
        QueryWrapper<PurchasePlanDetailEntity> query = new QueryWrapper<>();
        // Matches rows whose material_serial_no equals any of the given values.
        query.in("material_serial_no", materialSerialNos);

        List<PurchasePlanDetailEntity> eList = super.list(query);
        // With no matching rows the result stays the empty ArrayList created above, so callers get
        // an empty list, never null.
        if (CollectionUtils.isNotEmpty(eList)) {
            resp = BeanMapper.mapList(eList, PurchasePlanDetailVO.class);
        }
        return resp;
    }

    @Override
    public List<PurchasePlanDetailEntity> getAllMaterialByProjectAndMaterialIds(Long projectId, List<Long> materialIds,
                                                                                Long planId, List<Integer> billStates) {
        return mapper.getAllMaterialByProjectAndMaterialIds(projectId, materialIds, planId, billStates);
    }

}

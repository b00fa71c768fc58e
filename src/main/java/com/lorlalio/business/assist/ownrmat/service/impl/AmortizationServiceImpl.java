/*
 * Resolves residual-rate settings for a set of materials by walking up the organization tree.
 * getResidualRate queries enabled material-level rows at the starting organization, then asks
 * IOrgApi for that organization's parent and repeats until every material is matched or the chain
 * ends. The nearest organization's setting wins. saveOrUpdate and turnSwitch each throw
 * UnsupportedOperationException.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AmortizationMapper;
import com.lorlalio.business.assist.ownrmat.service.IAmortizationService;
import com.lorlalio.business.assist.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.assist.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Map;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Service("amortizationService")
public class AmortizationServiceImpl extends BaseServiceImpl<AmortizationMapper, AmortizationEntity> implements IAmortizationService {

    /**
     * Used only to read each organization's parent id during the climb in getResidualRate.
     */
    @Autowired
    private IOrgApi orgApi;

    @Override
    public Boolean saveOrUpdate(AmortizationVO amortizationVO) {
        throw new UnsupportedOperationException("IAmortizationService.saveOrUpdate");
    }

    @Override
    public String turnSwitch(AmortizationVO amortizationVO) {
        throw new UnsupportedOperationException("IAmortizationService.turnSwitch");
    }

    @Override
    public Map<Long, AmortizationEntity> getResidualRate(ResidualVO residualVO) {
        // 每个材料取本组织启用的按材料设置（rowType 2），没有的再到上级组织去找
        Map<Long, AmortizationEntity> map = new HashMap<>();
        // Copies the ids into a mutable list, so removing matches never changes the caller's list.
        // A null list becomes empty, the loop never runs, and an empty map comes back without any
        // query.
        List<Long> materialIds = new ArrayList<>(residualVO.getMaterialIds() == null ? new ArrayList<>() : residualVO.getMaterialIds());
        Long orgId = residualVO.getOrgId();
        // The climb ends at a null or non-positive org id, or once no ids are left. Example:
        // materials [5, 7] at org 30 with parent 20. Org 30 has a row for 5, leaving [7]; org 20
        // has a row for 7, leaving [], and the loop stops.
        while (orgId != null && orgId > 0L && !materialIds.isEmpty()) {
            LambdaQueryWrapper<AmortizationEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(AmortizationEntity::getOrgId, orgId);
            queryWrapper.eq(AmortizationEntity::getAmortizationStatus, 1);
            queryWrapper.eq(AmortizationEntity::getRowType, 2);
            queryWrapper.in(AmortizationEntity::getMaterialId, materialIds);
            for (AmortizationEntity entity : super.list(queryWrapper)) {
                map.put(entity.getMaterialId(), entity);
                // getMaterialId returns a Long, so this calls remove(Object) and drops the id
                // itself. With a primitive long it would remove by index instead.
                materialIds.remove(entity.getMaterialId());
            }
            CommonResponse<OrgVO> org = orgApi.detailById(orgId);
            // A failed or empty org lookup ends the climb, so any materials still unmatched are
            // simply missing from the map.
            orgId = org.isSuccess() && org.getData() != null ? org.getData().getParentId() : null;
        }
        return map;
    }
}

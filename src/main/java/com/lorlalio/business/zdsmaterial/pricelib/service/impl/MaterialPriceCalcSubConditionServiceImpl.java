/*
 * Loads the price calculation conditions under a set of settings, sorted by sequence, and on
 * request attaches each condition's detail rows. The details of all conditions come from the
 * detail service in one batch, keyed by condition id, rather than one query per condition.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcSubConditionEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.MaterialPriceCalcSubConditionMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcSubConditionService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceSubConditionDetailService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The conditions of the price calculation settings, in their order (sequence).
 */
@Service("materialPriceCalcSubConditionService")
public class MaterialPriceCalcSubConditionServiceImpl extends BaseServiceImpl<MaterialPriceCalcSubConditionMapper, MaterialPriceCalcSubConditionEntity>
        implements IMaterialPriceCalcSubConditionService {

    /**
     * Used only to batch-load the condition details when a view is asked for.
     */
    @Autowired
    private IMaterialPriceSubConditionDetailService detailService;

    /**
     * The conditions of the settings; with isNeedView, each with its details. No caller narrows them by a type.
     */
    @Override
    public List<MaterialPriceCalcSubConditionVO> getAllByPids(List<Long> pIds, String type, boolean isNeedView) {
        // Rows come in ascending sequence across all the given settings, so each setting's
        // conditions keep their order but settings are interleaved in the result.
        List<MaterialPriceCalcSubConditionVO> conditions = BeanMapper.mapList(
                list(new QueryWrapper<MaterialPriceCalcSubConditionEntity>().in("pid", pIds).orderByAsc("sequence")),
                MaterialPriceCalcSubConditionVO.class);
        // The empty check avoids a detail query over no condition ids.
        if (isNeedView && !conditions.isEmpty()) {
            Map<Long, List<MaterialPriceSubConditionDetailVO>> details = detailService.getAllByConditionIds(
                    conditions.stream().map(BaseVO::getId).collect(Collectors.toList()));
            // A condition without detail rows gets null from the map, not an empty list, so
            // readers of detailList must allow null; for example with conditions 5 and 6 where
            // only 5 has details, 6 is left with null.
            conditions.forEach(condition -> condition.setDetailList(details.get(condition.getId())));
        }
        return conditions;
    }
}

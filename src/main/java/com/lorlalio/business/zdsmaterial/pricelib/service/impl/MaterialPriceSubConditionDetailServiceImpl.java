/*
 * Reads the detail rows of many price calculation conditions in one query and groups them by
 * condition id (pid), keeping each group in creation order.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceSubConditionDetailEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.MaterialPriceSubConditionDetailMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceSubConditionDetailService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * The details (calculation elements) of the price calculation conditions (pid).
 */
@Service("materialPriceSubConditionDetailService")
public class MaterialPriceSubConditionDetailServiceImpl extends BaseServiceImpl<MaterialPriceSubConditionDetailMapper, MaterialPriceSubConditionDetailEntity>
        implements IMaterialPriceSubConditionDetailService {

    /**
     * Conditions without details are absent from the map rather than mapped to an empty list.
     */
    @Override
    public Map<Long, List<MaterialPriceSubConditionDetailVO>> getAllByConditionIds(List<Long> conditionIds) {
        // groupingBy adds rows in encounter order, so the create_time then id order holds inside
        // each list; for example rows (pid 5, t1), (pid 6, t2), (pid 5, t3) give 5 with t1 then
        // t3, and 6 with t2.
        return BeanMapper.mapList(list(new QueryWrapper<MaterialPriceSubConditionDetailEntity>().in("pid", conditionIds)
                        .orderByAsc("create_time", "id")), MaterialPriceSubConditionDetailVO.class)
                .stream().collect(Collectors.groupingBy(MaterialPriceSubConditionDetailVO::getPid));
    }
}

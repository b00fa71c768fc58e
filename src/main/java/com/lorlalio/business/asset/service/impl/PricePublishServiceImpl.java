/*
 * Looks up price publish detail rows by turning each entry of the caller's map into an equality
 * condition on the matching snake_case column, then running one select through the injected
 * mapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.asset.bean.PricePublishDetailEntity;
import com.lorlalio.business.asset.mapper.PricePublishDetailMapper;
import com.lorlalio.business.asset.service.IPricePublishService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pricePublishService")
public class PricePublishServiceImpl implements IPricePublishService {

    @Autowired
    private PricePublishDetailMapper detailMapper;

    @Override
    public List<PricePublishDetailEntity> queryDetail(Map<String, Object> param) {
        QueryWrapper<PricePublishDetailEntity> wrapper = new QueryWrapper<>();
        // Keys must be camelCase field names, so billCode becomes bill_code. Conditions are ANDed,
        // an empty map adds no WHERE condition at all, and a null map throws NullPointerException.
        param.forEach((field, value) -> wrapper.eq(StringUtils.camelToUnderline(field), value));
        return detailMapper.selectList(wrapper);
    }
}

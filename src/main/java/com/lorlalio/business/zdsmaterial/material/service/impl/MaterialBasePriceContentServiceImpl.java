package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialBasePriceContentMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("materialBasePriceContentService")
public class MaterialBasePriceContentServiceImpl extends BaseServiceImpl<MaterialBasePriceContentMapper, MaterialBasePriceContentEntity> implements IMaterialBasePriceContentService {

    /** The price lines of the base price bills priceIds. */
    @Override
    public List<MaterialBasePriceContentEntity> select(List<Long> priceIds) {
        return baseMapper.select(priceIds);
    }

    /** A page of the price lines that match queryParam, of the material categories given (all when none). */
    @Override
    public List<MaterialBasePriceContentEntity> selectData(QueryParam queryParam, IPage<MaterialBasePriceContentVO> page, List<Long> categorys) {
        return baseMapper.selectData(changeToQueryWrapper(queryParam), page, categorys);
    }

    /** Of the price lines that match queryParam, the latest of each material, brand, supplier and area. */
    @Override
    public List<MaterialBasePriceContentVO> getLatestPrice(QueryParam queryParam) {
        return BeanMapper.mapList(baseMapper.getLatestPrice(changeToQueryWrapper(queryParam)), MaterialBasePriceContentVO.class);
    }
}

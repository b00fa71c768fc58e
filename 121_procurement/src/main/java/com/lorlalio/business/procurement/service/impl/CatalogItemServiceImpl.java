/*
 * Spring service bean named catalogItemService that takes generic CRUD from BaseServiceImpl and
 * forwards the paged view query to CatalogItemMapper with no extra logic.
 */
package com.lorlalio.business.procurement.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.mapper.CatalogItemMapper;
import com.lorlalio.business.procurement.service.ICatalogItemService;
import com.lorlalio.business.procurement.vo.CatalogItemVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @ClassName: CatalogItemServiceImpl
 * @Description: 目录细类服务类
 **/
@Service("catalogItemService")
public class CatalogItemServiceImpl extends BaseServiceImpl<CatalogItemMapper, CatalogItemEntity> implements ICatalogItemService {

    @Override
    public List<CatalogItemVO> queryCatalogItemPageData(Page<CatalogItemVO> page, Map<String, Object> params) {
        // baseMapper is typed as CatalogItemMapper through BaseServiceImpl's first type argument,
        // and page and params pass through unchanged, so nothing is checked here.
        return this.baseMapper.queryCatalogItemPageData(page,params);
    }
}

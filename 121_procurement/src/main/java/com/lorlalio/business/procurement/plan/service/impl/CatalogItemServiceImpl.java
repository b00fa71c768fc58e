/*
 * Offers a paged catalog item query that passes its filters straight to the mapper and adds the
 * tenant from the invocation context. Callers cannot pass a tenant, so results are always scoped
 * to the current one.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.procurement.plan.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.plan.mapper.CatalogItemMapper;
import com.lorlalio.business.procurement.plan.service.ICatalogItemService;
import com.lorlalio.business.procurement.plan.vo.CatalogItemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 虚拟目录子表
 */
@Service("planCatalogItemService")
public class CatalogItemServiceImpl extends BaseServiceImpl<CatalogItemMapper, CatalogItemEntity> implements ICatalogItemService {

    @Override
    public List<CatalogItemVO> queryCatalogItemPageData(IPage<CatalogItemVO> page, String innerCode, String code, String name, String searchText, String businessType, Integer enabled) {

        // The page object is passed through to the mapper query, and the tenant id is inserted
        // before the enabled filter in the mapper's argument order.
        return baseMapper.queryCatalogItemPageData(page, innerCode, code, name, searchText, businessType, InvocationInfoProxy.getTenantid(), enabled);
    }
}

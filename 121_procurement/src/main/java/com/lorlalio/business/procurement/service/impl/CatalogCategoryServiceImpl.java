package com.lorlalio.business.procurement.service.impl;

import com.lorlalio.business.procurement.bean.CatalogCategoryEntity;
import com.lorlalio.business.procurement.mapper.CatalogCategoryMapper;
import com.lorlalio.business.procurement.service.ICatalogCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: CatalogCategoryServiceImpl
 * @Description: 目录大类服务类
 **/
@Service("catalogCategoryService")
public class CatalogCategoryServiceImpl extends BaseServiceImpl<CatalogCategoryMapper, CatalogCategoryEntity> implements ICatalogCategoryService {


}

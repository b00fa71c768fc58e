package com.lorlalio.business.procurement.service;

import com.lorlalio.business.procurement.bean.CatalogCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: ICatalogCategoryService
 * @Description: 目录大类接口类
 **/
public interface ICatalogCategoryService extends IBaseService<CatalogCategoryEntity> {


}

/*
 * Service contract for catalog items that adds one paged lookup, returning view objects, to the
 * inherited generic service.
 */
package com.lorlalio.business.procurement.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.vo.CatalogItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ICatalogItemService
 * @Description: 目录细类接口类
 **/
public interface ICatalogItemService extends IBaseService<CatalogItemEntity> {

    /**
     * It has the same signature as the mapper query that the shown implementation delegates to.
     */
    List<CatalogItemVO> queryCatalogItemPageData(Page<CatalogItemVO> page, Map<String, Object> params);
}

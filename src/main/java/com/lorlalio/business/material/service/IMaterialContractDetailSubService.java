/*
 * Queries over contract detail sub-lines. Each one fills a caller-supplied IPage and filters with
 * a QueryParam.
 */
package com.lorlalio.business.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialContractDetailSubService extends IBaseService<MaterialContractDetailSubEntity> {

    /**
     * Takes an id in addition to the page and the filter. queryResidualQuantity4Settle has the
     * same signature and return type, so the two differ only in their implementations.
     */
    List<MaterialContractDetailSubEntity> queryResidualQuantity(IPage<MaterialContractDetailSubEntity> page, QueryParam queryParam, Long id);

    List<MaterialContractDetailSubEntity> queryResidualQuantity4Settle(IPage<MaterialContractDetailSubEntity> page, QueryParam queryParam, Long id);

    List<MaterialContractDetailSubEntity> queryContractDetailAsset(IPage<MaterialContractDetailSubEntity> page, QueryParam queryParam);
}

package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MatSupplierManagerEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatSupplierManagerService extends IBaseService<MatSupplierManagerEntity> {

    /**
     * Lookup by a single user id, returning entities rather than VOs.
     */
    List<MatSupplierManagerEntity> getAllByUserId(Long userId);

    /**
     * Takes a generic QueryParam and returns an untyped JSONObject.
     */
    JSONObject queryCategoryList(QueryParam param);

    /**
     * Returns only Long ids, not entities.
     */
    List<Long> getAllByCategoryIdAndEmpIds(Long categoryId, List<Long> orgIds);

    List<MatSupplierManagerEntity> getAllByCategoryIds(List<Long> categoryIds);

    List<MatSupplierManagerEntity> getAllByIds(List<Long> ids);

    /**
     * Takes no arguments, so the caller cannot narrow the exported set.
     */
    List<MatSupplierManagerVO> getExportList();
}

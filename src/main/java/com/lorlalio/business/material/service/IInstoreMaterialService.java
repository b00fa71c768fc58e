/*
 * Declares queries over in-store material lines: a list by wrapper, a summed amount, a store
 * summary, and paged stock searches whose page numbers start at 1, since the implementation
 * subtracts one to get the row offset.
 */
package com.lorlalio.business.material.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The lines of the material in-store bills, and the stock of the stores they make.
 */
public interface IInstoreMaterialService extends IBaseService<InstoreMaterialEntity> {

    List<InstoreMaterialVO> querylist(QueryWrapper<InstoreMaterialEntity> queryWrapper);

    BigDecimal countAmount(QueryParam param);

    /**
     * searchObject is JSON text that may carry material category, name, spec and unit filters.
     * pageNum and pageSize must both be non-null.
     */
    IPage<InstoreMaterialVO> queryStoreCanUseNumPageData(String searchText, String searchObject, String outDate, Long storeId, Integer pageNum, Integer pageSize);

    /**
     * A null pageNumber makes the implementation pass no row offset.
     */
    IPage<InstoreMaterialVO> storematerialList(Long storeId, String searchText, Integer pageNumber, Integer pageSize);

    InstoreMaterialVO censusStorematerial(Long storeIid);

    /**
     * materialIds and map go unchanged to both the count query and the list query.
     */
    IPage<InstoreMaterialVO> queryUsableSubMaterialList(String searchText, String outDate, Long storeId, Integer pageNumber, Integer pageSize, List<Long> materialIds, HashMap<String, String> map);

    List<InstoreMaterialVO> querySubMaterialStoreInfo(Long storeId, Date checkDate, Long materialId, double inventory);
}

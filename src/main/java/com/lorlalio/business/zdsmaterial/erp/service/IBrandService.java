/*
 * Brand service over BrandEntity. Name lookups return maps keyed by String, holding either
 * entities or BrandVO, while other reads take source id or Long id lists. It pushes brands to ERP
 * from a DataPushErpParam and updates brand and relation enable settings from a BrandVO. A long
 * count pairs with a page query over one condition map.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IBrandService extends IBaseService<BrandEntity> {
    Map<String, BrandEntity> getAllByNames(List<String> names);

    Map<String, BrandVO> getAllVoMapByNames(List<String> names);

    BrandEntity getOneByName(String name);

    List<BrandEntity> getAllBySourceIds(List<String> sourceIds);

    List<BrandVO> getAllByIds(List<Long> ids);

    void pushBrandToErp(DataPushErpParam param);

    void updateBrandEnable(BrandVO param);

    long countBrandPool(Map<String, Object> condition);

    List<BrandVO> pageBrandPool(Map<String, Object> condition);

    void updateRelationEnable(BrandVO param);
}

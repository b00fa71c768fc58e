/*
 * Material price service over ErpMaterialPriceEntity, adding one batch read that takes a list of
 * Long ids and returns ErpMaterialPriceVO objects.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ErpMaterialPriceEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ErpMaterialPriceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @desc 物资报价信息 服务类
 */
public interface IErpMaterialPriceService extends IBaseService<ErpMaterialPriceEntity> {
    List<ErpMaterialPriceVO> getAllByErpMaterialIds(List<Long> ids);
}

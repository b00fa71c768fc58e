/*
 * Declares the historical-price service over PriceHistoryEntity. It adds an initialisation step,
 * MaterialPriceHistoryApiVO lookups for one material id, a list or a Long-keyed map, a show switch
 * taking an Integer code, and a parameter check returning ParamsCheckVO.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @描述 历史价格Service接口
 */
public interface IPriceHistoryService extends IBaseService<PriceHistoryEntity> {
    void initPriceHistory();

    MaterialPriceHistoryApiVO getMaterialPriceHistoryApiVO(Long materialId);

    List<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOS(List<Long> materialId);

    Boolean historyPriceShow(Integer code);

    ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO unitPriceApiVO);

    Map<Long, MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOMap(List<Long> materialIds);

}

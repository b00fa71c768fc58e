/*
 * Service contract for material price history records on top of IBaseService. It declares a bulk
 * initialisation, single, list and map lookups by material id and rentCalculationType, a display
 * switch chosen by busiType, and a parameter check that returns a ParamsCheckVO.
 */
package com.lorlalio.business.pro.pricelib.service;

import com.lorlalio.business.pro.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.business.pro.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: 项目中材料历史价格 接口类
 */
public interface IPriceHistoryService extends IBaseService<PriceHistoryEntity> {

    void initPriceHistory();

    MaterialPriceHistoryApiVO getMaterialPriceHistoryApiVO(Long materialId, String rentCalculationType);

    List<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOS(List<Long> materialId,String rentCalculationType);

    Boolean historyPriceShow(Integer busiType);

    ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO priceHistoryApiVO);

    /**
     * Same inputs as the list lookup, but the result is keyed by material id for direct access.
     */
    Map<Long,MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOMap(List<Long> materialIds, String rentCalculationType);
}

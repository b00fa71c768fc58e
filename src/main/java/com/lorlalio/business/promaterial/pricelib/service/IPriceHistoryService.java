package com.lorlalio.business.promaterial.pricelib.service;

import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;

/**
 * 项目中材料历史价格: the price check of a settlement's rows against their price history.
 */
public interface IPriceHistoryService {

    ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO priceHistoryApiVO);
}

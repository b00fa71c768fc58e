package com.lorlalio.business.promaterial.pricelib.service.impl;

import com.lorlalio.business.promaterial.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;

import org.springframework.stereotype.Service;

/**
 * The settlements' price history check. No job calls it: the settlement's checks
 * (SettlementServiceImpl.priceCheckParams) have no caller, and the module keeps no price history.
 */
@Service("priceHistoryService")
public class PriceHistoryServiceImpl implements IPriceHistoryService {

    @Override
    public ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO priceHistoryApiVO) {
        throw new UnsupportedOperationException("IPriceHistoryService.priceCheckParams");
    }
}

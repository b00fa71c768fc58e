/*
 * Spring service bean priceSettlementService over PriceSettlementEntity, typed on
 * PriceSettlementMapper through BaseServiceImpl. It declares no methods of its own, so every
 * operation it offers comes from the base class.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.PriceSettlementMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceSettlementService;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceSettlementService")
public class PriceSettlementServiceImpl extends BaseServiceImpl<PriceSettlementMapper, PriceSettlementEntity> implements IPriceSettlementService {
    /**
     * Named from this.getClass(), so a subclass would log under its own class name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Required field injection: startup fails without IShareMaterialApi and IProjectSetApi beans.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    @Autowired
    private IProjectSetApi projectSetApi;

}

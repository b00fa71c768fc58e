/*
 * Declares the collected rent price service on top of IBaseService: one parameterless save and two
 * lookups that map a list of document ids to RentPriceContractCollectVO lists.
 */
package com.lorlalio.business.pricelib.service;

import com.lorlalio.business.pricelib.bean.RentPriceContractCollectEntity;
import com.lorlalio.business.pricelib.vo.RentPriceContractCollectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentPriceContractCollectService extends IBaseService<RentPriceContractCollectEntity> {

    public void savePriceContractToHistoryByTiming();

    List<RentPriceContractCollectVO> getPriceContractByDocIds(List<Long> docIds,Integer type);

    List<RentPriceContractCollectVO> getGuidePriceAreaByDocIds(List<Long> docIds);
}

/*
 * Service contract for PriceContractCollectEntity rows. It adds three operations to the inherited
 * base service: one with no input or result, and two that turn a list of document ids into view
 * objects.
 */
package com.lorlalio.business.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.bean.PriceContractCollectEntity;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 *@Description 采购复价汇总库表 服务类
 */
public interface IPriceContractCollectService extends IBaseService<PriceContractCollectEntity> {

    void savePriceContractToHistoryByTiming();

    List<PriceContractCollectVO> getPriceContractByDocIds(List<Long> docIdList);

    List<PriceContractCollectVO> getGuidePriceAreaByDocIds(List<Long> docIdList);
}

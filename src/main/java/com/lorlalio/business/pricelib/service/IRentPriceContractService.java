/*
 * Declares rent price contract operations over IBaseService: paged, detail and trend queries all
 * driven by one QueryParam, a removal by id, and a save for a given date.
 */
package com.lorlalio.business.pricelib.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.bean.RentPriceContractEntity;
import com.lorlalio.business.pricelib.vo.PriceLibVO;
import com.lorlalio.business.pricelib.vo.PriceTrendVo;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IRentPriceContractService extends IBaseService<RentPriceContractEntity> {

    IPage<PriceLibVO> queryPriceLibListByTime(QueryParam queryParam);

    /**
     * The caller supplies the price library date, so the interface itself reads no clock and the
     * choice of date stays with the caller.
     */
    void savePriceContractByTiming(Date priceLibDate);

    PriceLibVO queryPriceLibDetail(QueryParam queryParam);

    List<PriceTrendVo> queryPriceTrendContractList(QueryParam queryParam);

    void removePriceContractDetail(Long id);

    IPage<RentPriceContractVO> queryPriceContractListDetail(QueryParam queryParam);
}

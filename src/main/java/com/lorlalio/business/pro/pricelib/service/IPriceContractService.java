/*
 * Declares the service contract for price-library bill records built on PriceContractEntity and
 * the generic IBaseService. It covers generating records up to an end time, querying the price
 * library paged, unpaged for Excel, or as one detail. It also covers listing contract details and
 * price trends, and deleting a contract detail by id.
 */
package com.lorlalio.business.pro.pricelib.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pro.pricelib.bean.PriceContractEntity;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.pro.pricelib.vo.PriceLibVO;
import com.lorlalio.business.pro.pricelib.vo.PriceTrendVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * @ClassName: 价库单据 接口类
 */
public interface IPriceContractService extends IBaseService<PriceContractEntity> {
    void savePriceContractByTiming(Date endTime);

    IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param);

    List<PriceLibVO> queryPriceLibListByTimeExcel(QueryParam param);

    PriceLibVO queryPriceLibDetail(QueryParam param);

    /**
     * Unlike the QueryParam-based queries, this one takes its time window and code as explicit
     * arguments.
     */
    List<PriceLibVO> queryPriceLibList(Date startTime, Date endTime,String code);

    IPage<PriceContractVO> queryPriceContractListDetail(QueryParam param);

    List<PriceTrendVo> queryPriceTrendContractList(QueryParam param);

    void removePriceContractDetail(Long id);
}

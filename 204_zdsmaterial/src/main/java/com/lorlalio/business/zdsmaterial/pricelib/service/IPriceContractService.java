/*
 * Declares the price-contract service over PriceContractEntity. It covers timed contract syncs,
 * price-library queries, detail and trend lists for contracts, checks and settlements, removal of
 * one source's details by id, and an org id list. Most queries take a QueryParam; paged variants
 * return IPage, and the export and trend variants return plain lists.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceContractEntity;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceCheckVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceSettlementVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceTrendVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * @描述 材料多规格合同Service接口
 */
public interface IPriceContractService extends IBaseService<PriceContractEntity> {

    public void savePriceContractByTiming(Date nowDate);
    public IPage<PriceLibVO> queryPriceLibListByTime(QueryParam queryParam);

    public List<PriceLibVO> queryPriceLibListByTimeExcel(QueryParam queryParam);

    public PriceLibVO queryPriceLibDetail(QueryParam queryParam);

    /**
     * Unlike its neighbours, takes the time window and inner code as plain arguments instead of a
     * QueryParam.
     */
    List<PriceLibVO> queryPriceLibList(Date startTime, Date endTime, String innerCode);

    public IPage<PriceContractVO> queryPriceContractListDetail(QueryParam queryParam);

    public IPage<PriceCheckVO> queryPriceCheckListDetail(QueryParam queryParam);

    public IPage<PriceSettlementVO> queryPriceSettleListDetail(QueryParam queryParam);

    public List<PriceTrendVo> queryPriceTrendContractList(QueryParam queryParam);

    public List<PriceTrendVo> queryPriceTrendCheckList(QueryParam queryParam);

    public List<PriceTrendVo> queryPriceTrendSettleList(QueryParam queryParam);

    public void removePriceContractDetail(Long contractId);

    public void removePriceCheckDetail(Long priceCheckId);

    public void removePriceSettleDetail(Long priceSettleId);

    public List<Long> queryOrgIdList();

    /**
     * Combines an explicit time window and org id list with a QueryParam in one call.
     */
    List<PriceLibVO> queryPriceLibListAll(Date startTime, Date endTime, List<Long> orgIds, QueryParam queryParam);

    /**
     * A second timed contract sync, driven by an Integer named day rather than a Date.
     */
    public void savePriceContractByTimingNew(Integer day);
}

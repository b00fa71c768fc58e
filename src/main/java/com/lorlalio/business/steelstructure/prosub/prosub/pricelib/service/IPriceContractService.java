package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractVO;
import com.lorlalio.business.prosub.pricelib.vo.PriceLibVO;
import com.lorlalio.business.prosub.pricelib.vo.PriceTrendVo;
import com.lorlalio.business.prosub.pricelib.bean.PriceContractEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * @ClassName IPriceContractService
 * @Description 合同库、历史库Service接口
 */
public interface IPriceContractService extends IBaseService<PriceContractEntity> {

    /**
     * @Description 按时间查询价格库列表
     */
    IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param);

    /**
     * @Description 定时批量转入价格库
     */
    void savePriceContractByTiming(Date time);

    /**
     * @Description 查询价格库详情
     */
    PriceLibVO queryPriceLibDetail(QueryParam param);

    /**
     * @Description 查询价格趋势
     */
    List<PriceTrendVo> queryPriceTrendContractList(QueryParam param);

    /**
     * @Description 删除详情数据
     */
    void removePriceContractDetail(Long id);

    /**
     * @Description 价格库/历史库，选择成本编码
     */
    IPage<PriceContractVO> queryPriceContractListDetail(QueryParam param);
}

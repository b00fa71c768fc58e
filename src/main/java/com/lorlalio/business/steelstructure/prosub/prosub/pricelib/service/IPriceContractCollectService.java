package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.business.prosub.pricelib.bean.PriceContractCollectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IPriceContractCollectService
 * @Description 合同归集Service接口
 */
public interface IPriceContractCollectService extends IBaseService<PriceContractCollectEntity> {

    /**
     * @Description 定时批量转入历史库
     */
    void savePriceContractToHistoryByTiming();

    /**
     * @Description 查询合同单价
     */
    List<PriceContractCollectVO> getPriceContractByDocIds(List<Long> docIdList);

    /**
     * @Description 查询指导价（价格区间）
     */
    List<PriceContractCollectVO> getGuidePriceAreaByDocIds(List<Long> docIdList);
}

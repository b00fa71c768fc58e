package com.lorlalio.business.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceContractCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 *@Description 采购复价汇总库表 Mapper 接口
 */
@Mapper
public interface PriceContractCollectMapper extends BaseCrudMapper<PriceContractCollectEntity> {

    /**
     * 删除所有数据
     */
    @Delete("delete from ejc_prosub_price_contract_collect")
    void delPriceContractCollectAll();
}

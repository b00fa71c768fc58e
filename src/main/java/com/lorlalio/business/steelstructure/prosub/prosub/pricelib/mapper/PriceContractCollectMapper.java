/*
 * Maps contract collection price entities through the shared CRUD mapper and adds one statement
 * that empties their table.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceContractCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PriceContractCollectMapper
 * @Description 合同归集Mapper接口
 */
@Mapper
public interface PriceContractCollectMapper extends BaseCrudMapper<PriceContractCollectEntity> {

    /**
     * The statement has no where clause, so each call removes every row in the table.
     */
    @Delete("delete from ejc_prosub_price_contract_collect")
    void delPriceContractCollectAll();
}

/*
 * MyBatis mapper for PriceHistoryEntity with the BaseCrudMapper operations plus one bulk delete.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceHistoryMapper extends BaseCrudMapper<PriceHistoryEntity> {

    /**
     * There is no WHERE clause, so each call removes every row in the history table.
     */
    @Delete("delete from ejc_promaterial_price_history")
    public void delPriceHistoryAll();
}

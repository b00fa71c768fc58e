/*
 * MyBatis mapper for PriceHistoryEntity: inherited CRUD plus one statement that empties the
 * ejc_prormat_price_history table.
 */
package com.lorlalio.business.pro.pricelib.mapper;

import com.lorlalio.business.pro.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceHistoryMapper extends BaseCrudMapper<PriceHistoryEntity> {

    /**
     * The statement has no WHERE clause, so every row in the table is removed in one call.
     */
    @Delete("delete from ejc_prormat_price_history")
    void delPriceHistoryAll();
}

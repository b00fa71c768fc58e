/*
 * MyBatis mapper for rent price contract collections that adds a bulk delete to the inherited
 * CRUD.
 */
package com.lorlalio.business.pricelib.mapper;

import com.lorlalio.business.pricelib.bean.RentPriceContractCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentPriceContractCollectMapper extends BaseCrudMapper<RentPriceContractCollectEntity> {

    /**
     * Has no where clause, so it removes every row in the table.
     */
    @Delete({"delete from ejc_proequipment_rent_price_contract_collect"})
    void delPriceContractCollectAll();
}

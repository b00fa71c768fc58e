/*
 * MyBatis mapper for StuffBidEntity that adds one aggregate query over the bid detail table.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffBidDetailEntity;
import com.lorlalio.business.tender.stuff.bean.StuffBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface StuffBidMapper extends BaseCrudMapper<StuffBidEntity> {
    /**
     * Returns one entity per bid_supplier_id among the detail rows whose bid_id matches. Only
     * tender_num, which is summed over those rows, and bid_supplier_id are selected.
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_stuff_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<StuffBidDetailEntity> selectBidSupplier(Long id);
}

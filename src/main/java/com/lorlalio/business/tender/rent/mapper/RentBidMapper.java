/*
 * MyBatis mapper for rent bids that inherits the shared CRUD operations and adds a per-supplier
 * total of bid detail quantities.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentBidDetailEntity;
import com.lorlalio.business.tender.rent.bean.RentBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentBidMapper extends BaseCrudMapper<RentBidEntity> {

    /**
     * Reads the detail table rather than the bid table and returns one entity per bid_supplier_id,
     * with tender_num holding the group's sum: rows of 3 and 5 for one supplier give tender_num 8.
     * Other entity fields stay unset, and rows are not filtered by dr.
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_rent_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<RentBidDetailEntity> selectBidSupplier(Long id);
}

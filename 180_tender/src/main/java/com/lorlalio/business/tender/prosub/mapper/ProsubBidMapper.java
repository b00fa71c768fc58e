/*
 * Mapper for the bid table: the shared create, read, update and delete methods come from
 * BaseCrudMapper, and one extra query totals detail quantities per bidding supplier for a given
 * bid.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubBidDetailEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName ProsubBidMapper
 * @Description 分包招标投标Mapper
 **/
@Mapper
public interface ProsubBidMapper extends BaseCrudMapper<ProsubBidEntity> {


    /**
     * Groups every detail row of bid id by bid_supplier_id and sums tender_num. Only these two
     * columns come back, so other fields of each ProsubBidDetailEntity stay unset. Example: rows
     * (supplier 7, 2), (7, 3), (9, 1) give two entities, (7, 5) and (9, 1).
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_prosub_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<ProsubBidDetailEntity> selectBidSupplier(Long id);


}

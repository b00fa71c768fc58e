/*
 * MyBatis mapper for notice supplier rows that inherits the shared CRUD operations and adds a
 * state update.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentNoticeSupplierMapper extends BaseCrudMapper<RentNoticeSupplierEntity> {
    /**
     * Sets state to 1 for the row with this id whatever its current state. It returns true when
     * MyBatis reports a changed row.
     */
    @Update("UPDATE ejc_tender_rent_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}

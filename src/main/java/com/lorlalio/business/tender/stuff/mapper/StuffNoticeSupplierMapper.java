/*
 * MyBatis mapper for StuffNoticeSupplierEntity that adds a state update.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface StuffNoticeSupplierMapper extends BaseCrudMapper<StuffNoticeSupplierEntity> {

    /**
     * Sets state to 1 on the row with this id whatever its current state, so repeating the call
     * changes nothing further.
     */
    @Update("UPDATE ejc_tender_stuff_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}

/*
 * Handles notice supplier rows through the base CRUD operations and adds a direct update that
 * marks one row's state.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * C30公告邀请供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubNoticeSupplierMapper extends BaseCrudMapper<SubNoticeSupplierEntity> {

    /**
     * Sets state to 1 whatever its current value. The Boolean is true when the id matched a row.
     */
    @Update("UPDATE ejc_tender_sub_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}

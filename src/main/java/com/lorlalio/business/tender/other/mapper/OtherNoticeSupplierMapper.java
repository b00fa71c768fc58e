/*
 * Mapper for notice supplier rows, adding an update that sets one row's state to 1.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 产品招采参与供应商表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherNoticeSupplierMapper extends BaseCrudMapper<OtherNoticeSupplierEntity>{

    /**
     * Sets state to 1 for the given id only; returns false when no row matched.
     */
    @Update("UPDATE ejc_tender_other_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}

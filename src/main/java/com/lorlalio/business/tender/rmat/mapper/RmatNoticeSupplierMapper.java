/*
 * MyBatis mapper for notice supplier rows, adding a single-row state update.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
* 物资加工-中标公告供应商信息表 Mapper 接口
*/
@Mapper
public interface RmatNoticeSupplierMapper extends BaseCrudMapper<RmatNoticeSupplierEntity> {

    /**
     * Sets state to 1 for one id, whatever its current state or dr is. Returns true when a row was
     * updated.
     */
    @Update("UPDATE ejc_tender_rmat_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}

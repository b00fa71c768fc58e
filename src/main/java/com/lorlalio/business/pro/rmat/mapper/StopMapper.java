/*
 * MyBatis mapper for StopEntity that adds to BaseCrudMapper a delete by id that also removes the
 * row's detail rows.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.StopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StopMapper extends BaseCrudMapper<StopEntity> {

    /**
     * The LEFT JOIN lets the stop row be deleted even when no detail row points to it through
     * stop_id.
     */
    @Delete("DELETE m,s FROM ejc_prormat_stop m LEFT JOIN ejc_prormat_stop_detail s ON m.id = s.stop_id WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);
}

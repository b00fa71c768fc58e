/*
 * MyBatis mapper for StartEntity that adds to BaseCrudMapper a delete by id that also removes the
 * row's detail rows.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.StartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StartMapper extends BaseCrudMapper<StartEntity> {

    /**
     * The LEFT JOIN lets the start row be deleted even when no detail row points to it through
     * start_id.
     */
    @Delete("DELETE m,s FROM ejc_prormat_start m LEFT JOIN ejc_prormat_start_detail s ON m.id = s.start_id WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);
}

/*
 * MyBatis mapper for project relation detail rows: generic CRUD plus a lookup that takes source
 * project ids and a relate id to leave out, and returns the ids already linked by other relations.
 */
package com.lorlalio.business.profinance.mapper;

import com.lorlalio.business.profinance.bean.GlodonProjectRelateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GlodonProjectRelateDetailMapper extends BaseCrudMapper<GlodonProjectRelateDetailEntity> {

    /**
     * 已被其他项目主体（relateId 以外）关联的广联达项目ID
     */
    List<Long> selectUseGlodonProjectIds(@Param("sourceProjectIds") List<Long> sourceProjectIds, @Param("relateId") Long relateId);
}

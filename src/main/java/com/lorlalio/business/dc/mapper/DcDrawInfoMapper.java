/*
 * MyBatis mapper for DcDrawInfoEntity, adding a batch list lookup to the inherited CRUD methods.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 图纸图号 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawInfoMapper extends BaseCrudMapper<DcDrawInfoEntity> {

    /**
     * Binds the whole list under the name dcDrawInfoEntityList, which the mapped statement must
     * use to iterate it.
     */
    List<DcDrawInfoEntity> checkDcDrawInfoEntityList(@Param("dcDrawInfoEntityList") List<DcDrawInfoEntity> dcDrawInfoEntityList);
}

/*
 * MyBatis mapper for DcFileissueRecordEntity, adding a lookup by source id to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcFileissueRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcFileissueRecordMapper extends BaseCrudMapper<DcFileissueRecordEntity> {

    /**
     * The boxed Long lets callers pass null, which reaches the statement as sourceId.
     */
    List<DcFileissueRecordEntity> queryChildren(@Param("sourceId") Long sourceId);
}

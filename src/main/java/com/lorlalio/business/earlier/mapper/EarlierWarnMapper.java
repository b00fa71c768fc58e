/*
 * MyBatis mapper for EarlierWarnEntity that adds one project-scoped list query on top of the
 * operations inherited from BaseCrudMapper.
 */
package com.lorlalio.business.earlier.mapper;

import com.lorlalio.business.earlier.bean.EarlierWarnEntity;
import com.lorlalio.business.earlier.vo.EarlierWarnVO;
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
public interface EarlierWarnMapper extends BaseCrudMapper<EarlierWarnEntity> {

    /**
     * The argument is bound under the name projectId, the name the mapped statement must use; rows
     * come back as EarlierWarnVO, not as entities.
     */
    List<EarlierWarnVO> queryEarlierWarnList(@Param("projectId") Long projectId);
}

/*
 * Mapper over the material flow rows (RmatFlowEntity) that adds two lookups, one returning a
 * single date and one returning MaxTimeVO rows, both filtered by a map of named parameters.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.vo.MaxTimeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MaterialMapper
 */
@Mapper
public interface MaterialMapper extends BaseCrudMapper<RmatFlowEntity> {

    public Date getLastDate(Map<String, Object> param);

    List<MaxTimeVO> getMaxTime(Map<String, Object> param);
}

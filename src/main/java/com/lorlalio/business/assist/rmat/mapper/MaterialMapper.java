/*
 * Standalone MyBatis mapper with two queries, each driven by a parameter map the caller builds; it
 * does not extend BaseCrudMapper.
 */
package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.vo.MaxTimeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MaterialMapper
 */
@Mapper
public interface MaterialMapper {

    /**
     * The map's keys must match the placeholders that the bound statement reads.
     */
    public Date getLastDate(Map<String, Object> param);

    List<MaxTimeVO> getMaxTime(Map<String, Object> param);
}

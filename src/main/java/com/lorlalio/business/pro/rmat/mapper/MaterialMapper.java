/*
 * Standalone mapper, not built on BaseCrudMapper, that exposes two queries whose inputs arrive as
 * a key-value map.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.vo.MaxTimeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialMapper {


    /**
     * Returns null when no row matches; more than one row makes MyBatis throw.
     */
    Date getLastDate(Map<String, Object> params);

    List<MaxTimeVO> getMaxTime(Map<String, Object> params);
}

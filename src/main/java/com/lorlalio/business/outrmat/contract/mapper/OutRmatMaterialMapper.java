/*
 * MyBatis mapper with two queries that each take a parameter map: one returns a single Date, the
 * other a list of MaxTimeVO rows.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.assist.rmat.vo.MaxTimeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatMaterialMapper {

    Date getLastDate(Map<String, Object> params);

    List<MaxTimeVO> getMaxTime(Map<String, Object> params);
}

/*
 * MyBatis mapper that does not extend BaseCrudMapper; its two queries take a parameter map and
 * return one Date or a list of MaxTimeVO.
 */
package com.lorlalio.business.assist.ownrmat.mapper;

import com.lorlalio.business.assist.ownrmat.vo.MaxTimeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ValidateMapper{

    Date getLastDate(Map<String, Object> paramMap);

    List<MaxTimeVO> getMaxTime(Map<String, Object> paramMap);
}

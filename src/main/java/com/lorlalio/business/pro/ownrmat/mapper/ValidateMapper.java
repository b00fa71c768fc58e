/*
 * MyBatis mapper with two queries that each take a parameter map; getLastDate returns a single
 * Date and getMaxTime returns MaxTimeVO rows, and neither has annotation SQL.
 */
package com.lorlalio.business.pro.ownrmat.mapper;

import com.lorlalio.business.pro.ownrmat.vo.MaxTimeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ValidateMapper {

    /**
     * 取上一次的盘点日期
     * @param param
     * @return
     */
    public Date getLastDate(Map<String, Object> param);

    /**
     * 获取物资最大的盘点日期
     * @param param
     * @return
     */
    List<MaxTimeVO> getMaxTime(Map<String, Object> param);
}

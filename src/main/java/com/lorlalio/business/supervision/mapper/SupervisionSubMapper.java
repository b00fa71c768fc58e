/*
 * MyBatis mapper for supervision item records. It adds one query to the inherited CRUD operations:
 * the items due a message, selected by a date string bound as the date parameter.
 */
package com.lorlalio.business.supervision.mapper;

import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupervisionSubMapper extends BaseCrudMapper<SupervisionSubEntity> {
    List<SupervisionSubEntity> getSendMsgTaskList(@Param("date") String nowDateStr);
}

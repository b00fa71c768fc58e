/*
 * The MyBatis mapper for the task-history entity, which inherits the base CRUD and adds one paged
 * query that returns BpmUserAnaVO rows rather than entities.
 */
package com.lorlalio.business.bpmana.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.BpmUserAnaVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BpmUserAnaMapper extends BaseCrudMapper<BpmUserAnaEntity> {

    /**
     * The Page argument carries the page request for MyBatis-Plus pagination, and the wrapper is
     * bound under the name ew so that the statement's SQL can splice in its conditions.
     */
    List<BpmUserAnaVO> queryUserAnaList(Page<BpmUserAnaVO> page, @Param("ew") QueryWrapper wrapper);
}

/*
 * MyBatis mapper for apply records. Besides the CRUD inherited from the base mapper, it declares
 * two custom list queries that receive a condition wrapper under the name "ew".
 */
package com.lorlalio.business.othprice.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.othprice.bean.OtherApplyEntity;
import com.lorlalio.business.othprice.vo.OtherApplySubVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OtherApplyMapper extends BaseCrudMapper<OtherApplyEntity> {

    /**
     * Takes no page argument, so every row matching the wrapper's conditions is returned.
     */
    List<OtherApplySubVO> queryApplySubList(@Param("ew") QueryWrapper queryWrapper);

    /**
     * A second query that also takes a MyBatis-Plus page object and a project id bound as
     * projectId.
     */
    List<OtherApplySubVO> queryAllApplyData(IPage<OtherApplySubVO> page, @Param("ew") QueryWrapper queryWrapper,@Param("projectId") Long projectId);

}

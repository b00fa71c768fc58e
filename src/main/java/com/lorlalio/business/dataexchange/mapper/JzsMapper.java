/*
 * MyBatis mapper for JzsEntity that adds one paged query, which JzsServiceImpl calls with a
 * zero-based row offset as begin.
 */
package com.lorlalio.business.dataexchange.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.bean.JzsEntity;
import com.lorlalio.business.dataexchange.vo.JzsVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface JzsMapper extends BaseCrudMapper<JzsEntity>{

    IPage<List<JzsVo>> queryConstructorInfo(Integer begin, Integer pageSize);
}

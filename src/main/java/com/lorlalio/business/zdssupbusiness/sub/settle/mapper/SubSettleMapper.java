/*
 * MyBatis mapper for settlement records, inheriting CRUD from BaseCrudMapper and adding one paged,
 * wrapper-filtered list query for a single user.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubSettleMapper extends BaseCrudMapper<SubSettleEntity> {
    List<SubSettleVO> queryListByUserId(@Param("ew") QueryWrapper<Object> queryWrapper, @Param("page") IPage<SubSettleVO> page,@Param("userId") Long userId);
}

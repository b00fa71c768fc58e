/*
 * MyBatis mapper for EnterpriseInfoEntity. It adds one custom paged select that returns
 * performance view rows instead of entities.
 */
package com.lorlalio.business.honesty.mapper;

import com.lorlalio.business.honesty.bean.EnterpriseInfoEntity;
import com.lorlalio.business.honesty.vo.EnterprisePerformanceVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EnterpriseInfoMapper extends BaseCrudMapper<EnterpriseInfoEntity> {

    List<EnterprisePerformanceVO> queryPerformanceList(Page<EnterprisePerformanceVO> page, @Param("ew") Wrapper<?> wrapper);
}

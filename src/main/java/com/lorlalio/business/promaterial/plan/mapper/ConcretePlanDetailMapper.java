/*
 * MyBatis mapper for ConcretePlanDetailEntity that adds a paged, wrapper-filtered query returning
 * ConcretePlanDetailVO rows.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConcretePlanDetailMapper extends BaseCrudMapper<ConcretePlanDetailEntity> {

    /**
     * When MyBatis-Plus pagination is registered, the leading Page argument pages the query. The
     * wrapper's conditions are bound under the standard wrapper name.
     */
    List<ConcretePlanDetailVO> geMaterialDetail(Page<ConcretePlanDetailVO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}

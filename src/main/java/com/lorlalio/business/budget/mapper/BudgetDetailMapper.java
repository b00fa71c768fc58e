package com.lorlalio.business.budget.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.budget.bean.BudgetDetailEntity;
import com.lorlalio.business.budget.vo.BudgetDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预算明细Mapper接口
 */
@Mapper
public interface BudgetDetailMapper extends BaseCrudMapper<BudgetDetailEntity> {

    /**
     * 项目生效预算下带材料的明细（参照），按 page 分页并计总数
     */
    List<BudgetDetailVO> queryBudgetRefData(IPage<BudgetDetailVO> page, @Param(Constants.WRAPPER) Wrapper<BudgetDetailVO> wrapper);
}

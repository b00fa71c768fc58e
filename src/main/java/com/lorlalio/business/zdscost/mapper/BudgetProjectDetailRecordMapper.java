/*
 * MyBatis mapper for record-detail rows that adds one package-tree query to the inherited base
 * CRUD statements.
 */
package com.lorlalio.business.zdscost.mapper;

import com.lorlalio.business.zdscost.bean.BudgetProjectDetailRecordEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预算项目明细备案  数据Mapper接口
 *
 */
@Mapper
public interface BudgetProjectDetailRecordMapper extends BaseCrudMapper<BudgetProjectDetailRecordEntity> {

    /**
     * The argument reaches the mapped statement under the name budgetId.
     */
    List<BudgetProjectDetailPackageVO> queryPackageTree(@Param("budgetId")Long id);

}

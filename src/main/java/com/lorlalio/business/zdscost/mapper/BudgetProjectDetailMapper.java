/*
 * MyBatis mapper for detail rows that adds paged and unpaged package queries and an item-code
 * lookup to the inherited CRUD statements.
 */
package com.lorlalio.business.zdscost.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预算项目明细  数据Mapper接口
 *
 */
@Mapper
public interface BudgetProjectDetailMapper extends BaseCrudMapper<BudgetProjectDetailEntity> {

    List<Map> queryPackageList(Page page, @Param("projectSid")String id, @Param("packageFlag")String packageFlag, @Param("packageCode")String packageCode, @Param("packageName")String  packageName);

    List<BudgetProjectDetailPackageVO> queryPackageTree(@Param("budgetId") Long id);

    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses for wrapper conditions, so its
     * filters join the budgetId filter.
     */
    List<BudgetProjectDetailPackageVO> queryPackageDetailList(Page<BudgetProjectDetailPackageVO> page, @Param("budgetId")Long budgetId, @Param("ew") QueryWrapper queryWrapper);

    List<BudgetProjectDetailPackageVO> queryDianLiangPackCode(@Param("budgetId") Long id);

    /**
     * Both ids are bound by name, and only the item codes come back, as strings.
     */
    List<String> queryItemCodeList(@Param("budgetId")Long budgetId, @Param("changeId")Long changeId);
}

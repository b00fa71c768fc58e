/*
 * Mapper for settlement list rows, adding a paged VO query to the base CRUD operations.
 */
package com.lorlalio.business.promaterial.reconciliation.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.business.promaterial.reconciliation.vo.ReconciliationVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName ReconciliationMapper.java
 * @Description 结算清单Mapper
 */
@Mapper
public interface ReconciliationMapper extends BaseCrudMapper<ReconciliationEntity> {
    /**
     * Binds the wrapper as "ew" and the page as "page" so the mapped SQL can refer to them by
     * those names.
     */
    List<ReconciliationVO> queryData(@Param("ew") QueryWrapper<Object> wrapper,
                                     @Param("page") IPage<ReconciliationVO> page);
}

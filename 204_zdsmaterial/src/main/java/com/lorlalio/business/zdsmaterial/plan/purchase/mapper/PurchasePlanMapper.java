/*
 * MyBatis mapper for purchase plan rows: besides the inherited CRUD methods it adds a filtered
 * list query and a count. Both take the same key-value parameter map, so one filter map can yield
 * the matching rows and their total.
 */
package com.lorlalio.business.zdsmaterial.plan.purchase.mapper;

import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchasePlanMapper extends BaseCrudMapper<PurchasePlanEntity> {

    /**
     * <p>根据条件查询</p>
     *
     * @param params
     * @return
     */
    List<PurchasePlanEntity> getList(Map<String, Object> params);

    /**
     * 计算条数
     *
     * @param params
     * @return
     */
    long count(Map<String, Object> params);
}

/*
 * MyBatis mapper for the payment application entity, adding insert and update methods that take an
 * entity and a daily finance query keyed by a date string to the base CRUD operations.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.mapper;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMPayApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商贸公司付款申请表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ZzyjTradePayApplyMapper extends BaseCrudMapper<PMPayApplyEntity> {

    Integer insertData(@Param("entity") PMPayApplyEntity zzyjTradePayApplyEntity);

    Integer updateData(@Param("entity") PMPayApplyEntity zzyjTradePayApplyEntity);

    /**
     * Returns each row as a column-to-value map, in the form the controller passes back to
     * callers.
     */
    List<Map<String, Object>> dailyFinanceInfo(@Param("dateStr") String dateStr);
}

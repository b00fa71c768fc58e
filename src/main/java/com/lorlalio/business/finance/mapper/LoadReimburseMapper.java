/*
 * MyBatis mapper for LoadReimburseEntity. It adds one BigDecimal query, fetchSjzcje, that takes a
 * project id and an optional bill id, as its existing note describes.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LoadReimburseMapper extends BaseCrudMapper<LoadReimburseEntity> {


    /** 项目实际支出金额（生效的单据），billId 不为空时除去该单据 */
    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("billId") Long billId);
}

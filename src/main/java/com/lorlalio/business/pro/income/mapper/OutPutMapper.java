/*
 * MyBatis mapper for OutPutEntity rows that adds, beyond the BaseCrudMapper operations, a
 * selectProject query returning an OutPutVO.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.OutPutEntity;
import com.lorlalio.business.pro.income.vo.OutPutVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutPutMapper extends BaseCrudMapper<OutPutEntity> {

    OutPutVO selectProject(@Param("id") Long id);
}

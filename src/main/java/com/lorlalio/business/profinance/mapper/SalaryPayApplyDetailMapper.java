/*
 * MyBatis mapper for salary pay apply detail rows: generic CRUD plus a batch update that sets one
 * pay state and one pay date on every id in idList.
 */
package com.lorlalio.business.profinance.mapper;

import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SalaryPayApplyDetailMapper extends BaseCrudMapper<SalaryPayApplyDetailEntity> {

    void updatePayStateByIds(@Param("idList") List<Long> idList, @Param("payState") Integer payState, @Param("payDate") Date payDate);
}

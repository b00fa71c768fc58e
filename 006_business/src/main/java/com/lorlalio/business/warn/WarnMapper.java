/*
 * MyBatis mapper with four argument-free queries: two return warning entities and two return
 * salary payment application entities.
 */
package com.lorlalio.business.warn;

import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WarnMapper {

    List<WarnEntity> selectCheckList();

    List<WarnEntity> selectOutputValueList();

    List<SalaryPayApplyEntity> salaryPayFailWarnExecute();

    List<SalaryPayApplyEntity> salaryPayFailNoRepeatWarnExecute();
}

/*
 * Declares four salary-data reads that take no parameters, so each returns every row its mapped
 * SQL selects, with no paging and no filters. It uses BaseUserEntity as its CRUD type, which gives
 * it the same inherited base operations as BaseUserMapper.
 */
package com.lorlalio.business.hr.mapper;

import com.lorlalio.business.hr.bean.BaseUserEntity;
import com.lorlalio.business.hr.vo.salarySystem.SalaryAttendanceDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryJobDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryTransferDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryUserDataVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SalaryUserMapper extends BaseCrudMapper<BaseUserEntity> {

    List<SalaryUserDataVO> queryAllUserSalary();

    List<SalaryJobDataVO> queryAllJobSalary();

    List<SalaryAttendanceDataVO> queryAllAttendanceSalary();

    List<SalaryTransferDataVO> queryAllTransferSalary();
}

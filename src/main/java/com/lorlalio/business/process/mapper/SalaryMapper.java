/*
 * MyBatis mapper for SalaryEntity that, besides the inherited CRUD operations, declares one query,
 * checkContract, returning SalaryVO rows for a contract id and project code.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.SalaryEntity;
import com.lorlalio.business.process.vo.SalaryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SalaryMapper extends BaseCrudMapper<SalaryEntity> {

    List<SalaryVO> checkContract(Long contractId, String projectCode);
}

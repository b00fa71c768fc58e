/*
 * MyBatis mapper for framework contracts that adds two queries to BaseCrudMapper. One returns
 * ContractFrameVO rows and the other a total count, both over the same filter arguments.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractFrameMapper extends BaseCrudMapper<ContractFrameEntity> {

    List<ContractFrameVO> queryContractFrame(@Param("date")Date date, @Param("projectId")Long projectId, @Param("orgIds")List<Long> orgIds, @Param("pageNumber")Integer pageNumber, @Param("pageSize")Integer pageSize);

    Long queryFrameTotal(@Param("date")Date date, @Param("projectId")Long projectId, @Param("orgIds")List<Long> orgIds, @Param("pageNumber")Integer pageNumber, @Param("pageSize")Integer pageSize);

}

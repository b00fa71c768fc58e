/*
 * Mapper for contract material detail rows. It adds a bulk delete and five dashboard queries that
 * share one signature: a project id, a list of document ids and an int contract type. Each query
 * returns ContractDataModelVO rows.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.dataModel.vo.ContractDataModelVO;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同物料信息
 */
@Mapper
public interface ContractDetailMapper extends BaseCrudMapper<ContractDetailEntity> {

    void deleteByIds(@Param("ids")List<Long>  ids);

    /**
     * contractType is a primitive int, so it can never be null and must always be supplied.
     */
    List<ContractDataModelVO> queryContractDataModel(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

    /**
     * The following four queries take exactly the same parameters as the one above, so one
     * argument set can be passed to each of them.
     */
    List<ContractDataModelVO> queryContractDataModelByContract(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);
    List<ContractDataModelVO> queryContractDataModelByChange(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);
    List<ContractDataModelVO> queryContractDataModelByPlan(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);
    List<ContractDataModelVO> queryContractDataModelBySettle(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

}

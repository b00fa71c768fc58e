/*
 * MyBatis mapper for ContractDetailEntity that adds a bulk operation over an id list and five read
 * queries returning ContractDataModelVO rows. All five queries take the same project id, document
 * id list and contract type, so a caller can switch between them without changing its arguments.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.dataModel.vo.ContractDataModelVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractDetailMapper extends BaseCrudMapper<ContractDetailEntity> {
    /**
     * The id list is bound under the name ids, which the mapped statement must use.
     */
    void deleteByIds(@Param("ids") List<Long> ids);

    /**
     * contractType is a primitive int and can never be null, while projectId and docIdList are
     * references that can arrive as null.
     */
    List<ContractDataModelVO> queryContractDataModel(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

    List<ContractDataModelVO> queryContractDataModelByContract(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

    List<ContractDataModelVO> queryContractDataModelByChange(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

    List<ContractDataModelVO> queryContractDataModelByPlan(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);

    List<ContractDataModelVO> queryContractDataModelBySettle(@Param("projectId") Long projectId, @Param("docIdList") List<Long> docIdList, @Param("contractType") int contractType);
}

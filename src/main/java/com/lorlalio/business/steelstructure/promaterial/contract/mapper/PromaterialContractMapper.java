/*
 * Declares the MyBatis data access for material contracts, adding custom queries to the inherited
 * CRUD operations. Each method runs the statement of the same name in this mapper's namespace.
 * Batch lookups take a list of contract ids bound as contractIds. Report queries take a
 * MyBatis-Plus QueryWrapper bound as ew, the name MyBatis-Plus uses for wrapper conditions.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractMaterialReportVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialMaterialReportVO;
import com.lorlalio.business.steelstructure.promaterial.dataModel.vo.MaterialDataModelVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PromaterialContractMapper extends BaseCrudMapper<PromaterialContractEntity> {
    List<PromaterialContractChangeVO> getContractChangeList(@Param("contractIds") List<Long> idList);

    List<PromaterialSettlementVO> getSettlementList(@Param("contractIds") List<Long> idList);

    List<PromaterialMaterialReportVO>quueryMaterialByProject(Page page, @Param("ew") QueryWrapper queryWrapper, @Param("projectId") Long projectId);

    List<PromaterialContractMaterialReportVO> quueryMaterialByOrg(Page page, @Param("ew") QueryWrapper queryWrapper);

    /**
     * This and the next two queries share the contractIds binding and the same row type.
     */
    List<PromaterialContractMaterialReportVO> getOrderNum(@Param("contractIds") List<Long> idList);

    List<PromaterialContractMaterialReportVO> getCheckNum(@Param("contractIds") List<Long> ids);

    List<PromaterialContractMaterialReportVO> getSettleNum(@Param("contractIds") List<Long> ids);

    /**
     * This and the next three queries bind projectId, contractId and ew under the same names.
     */
    List<MaterialDataModelVO> queryMaterialDataModelList(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param("ew") QueryWrapper<MaterialDataModelVO> materialDataModelVOQueryWrapper);

    List<MaterialDataModelVO> queryContractByMaterialTypeIdList(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param("ew") QueryWrapper<MaterialDataModelVO> materialDataModelVOQueryWrapper);

    List<MaterialDataModelVO> queryListByMaterialId(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param("ew") QueryWrapper<MaterialDataModelVO> materialDataModelVOQueryWrapper);

    List<MaterialDataModelVO> queryListByMaterialTypeId(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param("ew") QueryWrapper<MaterialDataModelVO> materialDataModelVOQueryWrapper);
}

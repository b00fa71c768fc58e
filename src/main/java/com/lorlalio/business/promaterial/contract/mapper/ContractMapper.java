/*
 * Declares contract queries on top of the BaseCrudMapper methods for ContractEntity. The batch
 * lookups take a list of contract ids, and the report and data-model queries take a MyBatis-Plus
 * QueryWrapper bound as ew. Two annotated SELECTs read a project's contract rows from two schemas
 * in one statement.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.vo.ContractChangeVO;
import com.lorlalio.business.promaterial.contract.vo.ContractMaterialReportVO;
import com.lorlalio.business.promaterial.contract.vo.MaterialReportVO;
import com.lorlalio.business.promaterial.dataModel.vo.MaterialDataModelVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

    List<ContractChangeVO> getContractChangeList(@Param(value = "contractIds") List<Long> contractIds);

    List<SettlementVO> getSettlementList(@Param(value = "contractIds") List<Long> contractIds);

    /**
     * When a Page is the first argument, MyBatis-Plus pagination applies its bounds, and the
     * wrapper bound as ew supplies extra conditions.
     */
    List<MaterialReportVO> quueryMaterialByProject(Page page, @Param(value = "ew") QueryWrapper wrapper, @Param("projectId") Long projectId);

    List<ContractMaterialReportVO> quueryMaterialByOrg(Page page, @Param(value = "ew") QueryWrapper wrapper);

    List<ContractMaterialReportVO> getOrderNum(@Param(value = "contractIds") List<Long> contractIds);

    List<ContractMaterialReportVO> getCheckNum(@Param(value = "contractIds") List<Long> contractIds);

    List<ContractMaterialReportVO> getSettleNum(@Param(value = "contractIds") List<Long> contractIds);

    List<MaterialDataModelVO> queryMaterialDataModelList(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param(value = "ew") QueryWrapper wrapper);

    List<MaterialDataModelVO> queryContractByMaterialTypeIdList(@Param(value = "projectId") Long projectId,@Param(value = "contractId") Long contractId, @Param(value = "ew") QueryWrapper wrapper);

    List<MaterialDataModelVO> queryListByMaterialId(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param(value = "ew") QueryWrapper wrapper);

    List<MaterialDataModelVO> queryListByMaterialTypeId(@Param(value = "projectId") Long projectId, @Param(value = "contractId") Long contractId, @Param(value = "ew") QueryWrapper wrapper);

    /**
     * UNION, not UNION ALL, removes duplicates, so an id present in both tables comes back once;
     * only rows with dr = 0 for the given project are read.
     */
    @Select("SELECT id FROM `ejc-promaterial`.`ejc_promaterial_contract`\n" +
            "where dr = 0 and project_id = #{projectId}\n" +
            "union\n" +
            "SELECT id FROM `ejc-prormat`.`ejc_prormat_contract`\n" +
            "where dr = 0 and project_id = #{projectId}")
    List<Long> queryContractByProjectId(@Param("projectId") Long projectId);

    /**
     * Counts rows whose bill_state is 2 or 5 across both tables. Each row scores 1 or 0 and SUM
     * adds them, so states 2, 5 and 1 in one table and 2 in the other give 3. UNION merges rows
     * with the same id and score, so such a pair counts once, and SUM over no rows yields null.
     */
    @Select("select sum(a.num) as tatal from (\n" +
            "SELECT id,if(bill_state in (2,5),1,0) as num FROM `ejc-promaterial`.`ejc_promaterial_contract`\n" +
            "where dr = 0 and project_id = #{projectId}\n" +
            "union\n" +
            "SELECT id,if(bill_state in (2,5),1,0) as num  FROM `ejc-prormat`.`ejc_prormat_contract`\n" +
            "where dr = 0 and project_id = #{projectId}) as a")
    Integer queryBpmNumByProjectId(@Param("projectId")Long projectId);
}

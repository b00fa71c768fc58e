/*
 * Declares the MyBatis mapper for contract pool records, inheriting the generic CRUD operations of
 * BaseCrudMapper for ContractPoolEntity and adding custom reads and deletes. Each method runs the
 * mapped statement whose id matches its name, so renaming a method breaks that link. Arguments
 * marked with @Param reach the SQL under the annotated name, while a lone unannotated object or
 * map exposes its properties or keys directly.
 */
package com.lorlalio.business.contractbase.pool.contractpool.mapper;

import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.dto.ContractDTO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.business.contractbase.vo.report.SubUnitTopVO;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 合同
 */
@Mapper
public interface ContractPoolMapper extends BaseCrudMapper<ContractPoolEntity> {

    /**
     * Deletion is keyed by the source id, not the primary key, so every row carrying that source
     * id is affected by the statement.
     */
    void deleteBySourceId(@Param("sourceId") Long sourceId);

    /** Drops the deleted row (dr 1) that holds this id, so a contract deleted and pushed again can take its id. */
    void purgeDeletedById(@Param("id") Long id);

    List<ContractDTO> queryContractList(SupplyVO supplyVO);

    /**
     * As with queryContractList, the HeadUserVO's properties are read directly by name.
     */
    List<ContractDTO> getContractListByHeadUser(HeadUserVO supplyVO);

    /**
     * Period bounds and year or month are passed as strings, so their format must match what the
     * SQL compares against; the org list is bound as ordIdsList.
     */
    List<SubUnitTopVO> queryContractionSubUnitTopN(@Param("sourceType") String sourceType, @Param("year") String year, @Param("beginQuarterDate") String beginQuarterDate, @Param("endQuarterDate") String endQuarterDate, @Param("month") String month, @Param("ordIdsList") List<Long> ordIdsList);

    /**
     * The SQL refers to the annotated names such as grade_id and supply_type, not the Java
     * parameter names, so those strings must stay in step with the statement; pageIndex and
     * pageSize drive paging.
     */
    List<SupplierVO> queryContractInfo(@Param("suplyId") Long suplyId, @Param("orgIds") List<Long> orgIds,
                                       @Param("orderName") String orderName, @Param("orderValue") String orderValue, @Param("personal") String personal,
                                       @Param("grade_id") String gradeId, @Param("supply_type") List<String> supplyType, @Param("punish_type") String punishType
            , @Param("searchText") String searchText, @Param("searchTexts") List<String> searchTexts, @Param("pageIndex") Long pageIndex, @Param("pageSize") Long pageSize);

    /**
     * Takes the same filters as queryContractInfo without paging, so the two must be changed
     * together or a page total will not match its rows.
     */
    Long queryCount(@Param("suplyId") Long suplyId, @Param("orgIds") List<Long> orgIds,
                    @Param("orderName") String orderName, @Param("orderValue") String orderValue, @Param("personal") String personal,
                    @Param("grade_id") String gradeId, @Param("supply_type") List<String> supplyType, @Param("punish_type") String punishType
            , @Param("searchText") String searchText, @Param("searchTexts") List<String> searchTexts);

    /**
     * Returns only ids, bound from the orgIds list.
     */
    List<Long> getSupplierIds(@Param("orgIds") List<Long> orgIds);

    /**
     * Filters come from map keys chosen by the caller; a missing key reaches the SQL as null.
     */
    List<ContractPoolEntity> queryMdmPage(Map<String, Object> params);

    List<ContractVO> queryPromaterialOutlayContractList();

    /**
     * Each of these four queries shares the same five filters and returns every row as a map of
     * column label to value rather than a typed object.
     */
    List<Map<String, Object>> queryContractByConditionProsub(@Param("parentOrgIds") List<Long> parentOrgIds,
                                                             @Param("supplierIds") List<Long> supplierIds,
                                                             @Param("contractType") String contractType,
                                                             @Param("startTime") String startTime,
                                                             @Param("endTime") String endTime);

    List<Map<String, Object>> queryContractByConditionMaterial(@Param("parentOrgIds") List<Long> parentOrgIds,
                                                               @Param("supplierIds") List<Long> supplierIds,
                                                               @Param("contractType") String contractType,
                                                               @Param("startTime") String startTime,
                                                               @Param("endTime") String endTime);

    List<Map<String, Object>> queryContractByConditionMechanical(@Param("parentOrgIds") List<Long> parentOrgIds,
                                                                 @Param("supplierIds") List<Long> supplierIds,
                                                                 @Param("contractType") String contractType,
                                                                 @Param("startTime") String startTime,
                                                                 @Param("endTime") String endTime);

    List<Map<String, Object>> queryContractByConditionProincome(@Param("parentOrgIds") List<Long> parentOrgIds,
                                                                @Param("supplierIds") List<Long> supplierIds,
                                                                @Param("contractType") String contractType,
                                                                @Param("startTime") String startTime,
                                                                @Param("endTime") String endTime);
}

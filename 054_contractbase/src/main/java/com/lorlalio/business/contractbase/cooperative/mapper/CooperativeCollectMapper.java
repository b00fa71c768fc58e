/*
 * MyBatis mapper for CooperativeCollectEntity rows in ejc_conbase_cooperative_collect. To the
 * inherited CRUD set it adds a whole-table delete, a full read and four ratio report queries. The
 * four report queries share one parameter shape: organisation ids, a date window, one name filter,
 * ratio bounds and an order value. Each parameter is bound under its @Param name, and each query
 * returns CooperativeRatioVO rows.
 */
package com.lorlalio.business.contractbase.cooperative.mapper;

import com.lorlalio.business.contractbase.cooperative.bean.CooperativeCollectEntity;
import com.lorlalio.business.contractbase.cooperative.vo.CooperativeRatioVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CooperativeCollectMapper extends BaseCrudMapper<CooperativeCollectEntity> {

    /**
     * The statement has no where clause, so it removes every row in the table, not only those of
     * one organisation or period; it returns void, so callers cannot tell how many rows went.
     */
    @Delete("delete from ejc_conbase_cooperative_collect")
    void delCooperativeCollectAll();

    /**
     * Takes no filter, so the whole table is loaded into one list and memory use grows with the
     * row count.
     */
    List<CooperativeCollectEntity> getAllCooperativeData();

    /**
     * Dates, ratio bounds and the order value all arrive as strings, so any parsing or comparison
     * happens inside the statement; orgIds is a list that the statement receives under the name
     * orgIds.
     */
    List<CooperativeRatioVO> queryProjectCooperativeRatioBySupplier(@Param("orgIds") List<Long> orgIds,
                                                                    @Param("startDate")  String startDate,
                                                                    @Param("endDate")  String endDate,
                                                                    @Param("projectName")  String projectName,
                                                                    @Param("minRatio")  String minRatio,
                                                                    @Param("maxRatio")  String maxRatio,
                                                                    @Param("orderValue")  String orderValue);

    /**
     * Same seven parameters as queryProjectCooperativeRatioBySupplier; only the statement behind
     * the method name differs.
     */
    List<CooperativeRatioVO> queryProjectCooperativeRatioByBill(@Param("orgIds") List<Long> orgIds,
                                                                @Param("startDate")  String startDate,
                                                                @Param("endDate")  String endDate,
                                                                @Param("projectName")  String projectName,
                                                                @Param("minRatio")  String minRatio,
                                                                @Param("maxRatio")  String maxRatio,
                                                                @Param("orderValue")  String orderValue);

    /**
     * Supplier-side counterpart of the project queries: the name filter is supplierName instead of
     * projectName, and the other six parameters are the same.
     */
    List<CooperativeRatioVO> querySupplierCooperativeRatioByProject(@Param("orgIds") List<Long> orgIds,
                                                                    @Param("startDate")  String startDate,
                                                                    @Param("endDate")  String endDate,
                                                                    @Param("supplierName")  String supplierName,
                                                                    @Param("minRatio")  String minRatio,
                                                                    @Param("maxRatio")  String maxRatio,
                                                                    @Param("orderValue")  String orderValue);

    /**
     * Mirrors querySupplierCooperativeRatioByProject parameter for parameter.
     */
    List<CooperativeRatioVO> querySupplierCooperativeRatioByBill(@Param("orgIds") List<Long> orgIds,
                                                                 @Param("startDate")  String startDate,
                                                                 @Param("endDate")  String endDate,
                                                                 @Param("supplierName")  String supplierName,
                                                                 @Param("minRatio")  String minRatio,
                                                                 @Param("maxRatio")  String maxRatio,
                                                                 @Param("orderValue")  String orderValue);
}

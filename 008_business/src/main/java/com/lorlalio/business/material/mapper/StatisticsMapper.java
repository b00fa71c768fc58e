/*
 * Declares the MyBatis statements behind statistics lists, which return JSONObject rows, plus
 * single-value and map totals. It extends no base mapper, so only the statements listed here
 * exist. Most lists come as a count method and a page method with matching filters, and the page
 * method adds startLine and pageSize. Callers should pass identical filters to both so the total
 * and the pages stay in step.
 */
package com.lorlalio.business.material.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.material.vo.MaterialSubjectsVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StatisticsMapper {

    /**
     * The caller builds the SQL text and binds it as sql. The count and page methods must receive
     * the same text for their totals to agree.
     */
    Long queryInStoreDetailsPageListCount(@Param("sql") String sql);

    /**
     * Each row comes back as a JSONObject, with column labels as its keys.
     */
    List<JSONObject> queryInStoreDetailsPageList(@Param("sql") String sql, @Param("startLine") Integer startLine, @Param("pageSize") Integer pageSize);

    Long queryOutStoreDetailsPageListCount(@Param("sql") String sql);

    List<JSONObject> queryOutStoreDetailsPageList(@Param("sql") String sql, @Param("startLine") Integer startLine, @Param("pageSize") Integer pageSize);

    /**
     * The first map is named distributedProject in Java but is bound as maps, the same name the
     * page method uses.
     */
    Long queryInOutStorePageListCount(@Param("maps") Map<String, String> distributedProject,
                                      @Param("searchText") String searchText, @Param("orgIds") String orgIds,
                                      @Param("ciDate") String ciDate, @Param("moDate") String moDate,
                                      @Param("projectIds") List<Long> projectIds,
                                      @Param("materialCategoryIds") List<Long> materialCategoryIds,
                                      @Param("materialNames") List<Long> materialNames);

    /**
     * Takes the count method's filters plus startLine and pageSize, which sit between the dates
     * and projectIds in the argument order.
     */
    List<JSONObject> queryInOutStorePageList(@Param("maps") Map<String, String> maps,
                                             @Param("searchText") String searchText, @Param("orgIds") String orgIds,
                                             @Param("ciDate") String ciDate, @Param("moDate") String moDate,
                                             @Param("startLine") Integer startLine, @Param("pageSize") Integer pageSize,
                                             @Param("projectIds") List<Long> projectIds,
                                             @Param("materialCategoryIds") List<Long> materialCategoryIds,
                                             @Param("materialNames") List<Long> materialNames
    );

    /**
     * Adds begin and end dates and four name filters to the in and out dates. Its count partner,
     * queryInOutStoreMaterialCount, takes the same arguments without startLine and pageSize.
     */
    List<JSONObject> queryInOutStoreMaterialList(
            @Param("maps") Map<String, String> maps,
            @Param("searchText") String searchText,
            @Param("orgIds") String orgIds,
            @Param("inDate") String inDate,
            @Param("outDate") String outDate,
            @Param("beginDate") String beginDate,
            @Param("endDate") String endDate,
            @Param("projectIds") List<Long> projectIds,
            @Param("startLine") Integer startLine,
            @Param("pageSize") Integer pageSize,
            @Param("materialCategoryIds") List<Long> materialCategoryIds,
            @Param("materialNames") List<Long> materialNames,
            @Param("orgNameFilter") String orgNameFilter,
            @Param("storeNameFilter") String storeNameFilter,
            @Param("materialNameFilter") String materialNameFilter,
            @Param("materialSpecFilter") String materialSpecFilter
    );

    Long queryInOutStoreMaterialCount(
            @Param("maps") Map<String, String> maps,
            @Param("searchText") String searchText,
            @Param("orgIds") String orgIds,
            @Param("inDate") String inDate,
            @Param("outDate") String outDate,
            @Param("beginDate") String beginDate,
            @Param("endDate") String endDate,
            @Param("projectIds") List<Long> projectIds,
            @Param("materialCategoryIds") List<Long> materialCategoryIds,
            @Param("materialNames") List<Long> materialNames,
            @Param("orgNameFilter") String orgNameFilter,
            @Param("storeNameFilter") String storeNameFilter,
            @Param("materialNameFilter") String materialNameFilter,
            @Param("materialSpecFilter") String materialSpecFilter
    );

    /**
     * storeId and materialId are Strings here and pass to the SQL as given. The result is null
     * when the statement yields no row or a NULL value.
     */
    BigDecimal queryOutStoreNumByStoreIdAndMaterialId(@Param("orgIds") String orgIds, @Param("ciDate") String ciDate, @Param("moDate") String moDate
            , @Param("storeId") String storeId, @Param("materialId") String materialId, @Param("projectIds") List<Long> projectIds);

    BigDecimal queryReturnStoreNumByStoreIdAndMaterialId(@Param("orgIds") String orgIds, @Param("ciDate") String ciDate, @Param("moDate") String moDate
            , @Param("storeId") String storeId, @Param("materialId") String materialId, @Param("projectIds") List<Long> projectIds);

    Long queryPlanInOutStorePageListCount(@Param("maps") Map<String, String> maps, @Param("projectId") String projectId
            , @Param("startDay") String startDay, @Param("endDay") String endDay);

    /**
     * Unlike the other page methods, this one takes startLine but no pageSize.
     */
    List<JSONObject> queryPlanInOutStorePageList(@Param("maps") Map<String, String> maps, @Param("projectId") String projectId
            , @Param("startDay") String startDay, @Param("endDay") String endDay, @Param("startLine") Integer startLine);

    List<JSONObject> queryPlanOutStoreListTopN(@Param("projectId") String projectId, @Param("topN") Integer topN);

    Map<String, BigDecimal> queryReturnStoreNumByProjectIdAndMaterialId(@Param("projectId") String projectId
                                                                                , @Param("startDay") String startDay, @Param("endDay") String endDay,
                                                                                @Param("materialId") String materialId);


    List<MaterialSubjectsVO> queryMaterialCost(@Param("projectId") Long projectId, @Param("tenantId") Long tenantId);
}

/*
 * Declares MyBatis statements over stock rows: paged store lists with matching count methods,
 * wrapper-driven and per-project totals, and per-store material quantities. Each method runs the
 * statement with the same id in this interface's namespace, and the SQL sees the @Param names, not
 * the Java parameter names. For paged lists, callers run the count and then a page with startLine
 * and pageSize, using the same filters for both.
 */
package com.lorlalio.business.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.vo.InstoreAccountSumVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface InstoreMaterialMapper extends BaseCrudMapper<InstoreMaterialEntity> {

    /**
     * Count partner of queryStoreCanUseNumPageData, so pass identical filters. The Java parameter
     * materialType is bound as materialTypeName.
     */
    Long queryStoreCanUseNumPageDataCount(@Param("searchText") String searchText, @Param("outDate") String outDate,
                                          @Param("storeId") Long storeId, @Param("materialTypeName") String materialType,
                                          @Param("materialName") String materialName,
                                          @Param("materialSpec") String materialSpec, @Param("materialUnit") String materialUnit);

    /**
     * Single-row select: no row returns null, and two or more rows make MyBatis throw
     * TooManyResultsException.
     */
    InstoreMaterialVO censusStorematerial(@Param("storeId") Long storeId);

    List<InstoreMaterialVO> queryStoreCanUseNumPageData(@Param("searchText") String searchText, @Param("outDate") String outDate,
                                                        @Param("storeId") Long storeId, @Param("startLine") Integer startLine,
                                                        @Param("pageSize") Integer pageSize,
                                                        @Param("materialTypeName") String materialType, @Param("materialName") String materialName,
                                                        @Param("materialSpec") String materialSpec, @Param("materialUnit") String materialUnit);

    /**
     * Total for storematerialList with the same storeId and searchText.
     */
    Long countStorematerialList(@Param("storeId") Long storeId, @Param("searchText") String searchText);

    List<InstoreMaterialVO> storematerialList(@Param("storeId") Long storeId, @Param("searchText") String searchText,
                                              @Param("startLine") Integer startLine, @Param("pageSize") Integer pageSize);

    /**
     * The wrapper is bound under Constants.WRAPPER so the SQL can splice in its conditions. It is typed
     * on InstoreEntity, not on the material entity.
     */
    BigDecimal countAmount(@Param(Constants.WRAPPER) QueryWrapper<InstoreEntity> eq);

    /**
     * Count partner of queryUsableSubMaterialPageList; the HashMap reaches the SQL as map.
     */
    Long queryUsableSubMaterialCount(@Param("searchText") String searchText, @Param("outDate") String outDate,
                                          @Param("storeId") Long storeId, @Param("materialIds") List<Long> materialIds, @Param("map") HashMap<String, String> map);

    List<InstoreMaterialVO> queryUsableSubMaterialPageList(@Param("searchText") String searchText, @Param("outDate") String outDate,
                                                           @Param("storeId") Long storeId, @Param("startLine") Integer startLine,
                                                           @Param("pageSize") Integer pageSize, @Param("materialIds") List<Long> materialIds,
                                                           @Param("map") HashMap<String, String> map);

    /**
     * inventory is a primitive double and cannot be null; outDate is a Date here, not a String.
     */
    List<InstoreMaterialVO> querySubMaterialStoreInfo(@Param("storeId") Long storeId, @Param("outDate") Date outDate, @Param("materialId")Long materialId, @Param("inventory") double inventory);

    Map<String, BigDecimal> queryStoreLeftMoneyAndMaterialTypeNumByProjectId(@Param("projectId") Long projectId);

    /**
     * A single unannotated Map, so the SQL reads its keys directly.
     */
    List<InstoreMaterialVO> instoreNumCount(Map<String, Object> params);

    /**
     * The list parameter named projectId is bound as projectIds.
     */
    List<InstoreAccountSumVO> amountSum(@Param("projectIds")List<Long> projectId);

    /**
     * Null when the statement yields no row or a NULL value, so check it before arithmetic.
     */
    BigDecimal fetchLastTotalAmount(@Param("projectId") Long projectId, @Param("instoreId") Long instoreId);

    List<InstoreMaterialVO> storeNumCount(@Param("storeIds") List<Long> storeIds, @Param("materialIds") List<Long> materialIds);
}

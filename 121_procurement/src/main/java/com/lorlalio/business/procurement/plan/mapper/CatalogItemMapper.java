/*
 * Gives MyBatis data access for CatalogItemEntity: the operations inherited from BaseCrudMapper
 * plus one filtered, paged query that returns CatalogItemVO rows rather than entities.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.procurement.plan.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.plan.vo.CatalogItemVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CatalogItemMapper extends BaseCrudMapper<CatalogItemEntity> {

    List<CatalogItemVO> queryCatalogItemPageData(IPage<CatalogItemVO> page,
                                          @Param("innerCode") String innerCode,
                                          @Param("code") String code,
                                          @Param("name") String name,
                                          @Param("searchText") String searchText,
                                          @Param("businessType") String businessType,
                                          @Param("tenantId") Long tenantId,
                                          @Param("enabled") Integer enabled);

}

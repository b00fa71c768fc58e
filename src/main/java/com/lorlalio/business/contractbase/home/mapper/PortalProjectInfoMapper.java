/*
 * MyBatis mapper over PortalProjectInfoEntity that adds queries for company and unit lists,
 * project ID lists filtered by status and org, and group-code lookups.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PortalProjectInfoMapper extends BaseCrudMapper<PortalProjectInfoEntity> {

    List<PortalProjectInfoEntity> getParentCompanyInfo();

    List<PortalProjectInfoEntity> getCompanyInfo(@Param("parentId") String id);

    /**
     * Both filters are Strings, including the org ID, and are bound as projectStatus and orgId.
     */
    List<Long> queryProjectPoolList(@Param("projectStatus")String projectStatus,@Param("orgId") String projectPoolByUser);

    List<Long> getPromarketIds(@Param("orgType") String orgType);

    /**
     * Returns a primitive int, so MyBatis throws if the statement yields null rather than
     * returning zero.
     */
    int queryProjectId(@Param("projectId") String projectId);

    List<Long> queryProjectinfo(@Param("projectStatus")String projectStatus, @Param("orgId")String projectPoolByUser);

    List<Long> queryProjectinfo1(@Param("projectStatus")String projectStatus,@Param("orgId") String projectPoolByUser);

    List<OrgVO> getCompanyInfos();

    List<OrgVO> getUnitInfo();

    List<Long> getUnitIds(Long id);

    List<Long> getUnitIdy(Long id);

    List<PortalProjectInfoEntity> getParentCompanyInfos();

    List<Map<String,String>> getByJtCode(@Param("jtCodes")List<String> jtCodeList);

    List<PortalProjectInfoEntity> queryListByCondition(@Param("projectType") String projectType, @Param("engineeringType") String engineeringType, @Param("country") String country, @Param("projectModel") String projectModel, @Param("orgIds") List<Long> orgIds);
}

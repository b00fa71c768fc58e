/*
 * Declares organization queries that MyBatis binds to mapped SQL, added on top of the CRUD methods
 * inherited from BaseCrudMapper for BaseOrgEntity. Two of the queries take a loose criteria map
 * and the third takes an organization code and a date range.
 */
package com.lorlalio.business.hr.mapper;

import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hr.vo.OrgDataVO;
import com.lorlalio.business.hr.vo.hrm.UserJobVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BaseOrgMapper extends BaseCrudMapper<BaseOrgEntity> {

    /**
     * The keys in the map must match the names that the mapped SQL reads.
     */
    List<OrgDataVO> refAllOrgData(Map<String, Object> params);

    List<OrgDataVO> refAllDictData(Map<String, Object> params);

    /**
     * The dates arrive as strings, so the SQL decides how they are compared.
     */
    List<UserJobVO> refPartTimeUserList(String orgCode, String beginDate, String endDate);

}

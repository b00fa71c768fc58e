/*
 * Declares the lookup queries for organization, dictionary and part-time staff reference data, on
 * top of the generic BaseOrgEntity service.
 */
package com.lorlalio.business.hr.service;

import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hr.vo.OrgDataVO;
import com.lorlalio.business.hr.vo.hrm.UserJobVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * The parameter maps go to the mapper unchanged, and refPartTimeUserList takes either an empty
 * table name or a personnel-library name, which BaseOrgServiceImpl turns into a table name.
 */
public interface IBaseOrgService extends IBaseService<BaseOrgEntity> {

    /**
     * 查询所有组织参照数据
     */
    List<OrgDataVO> refAllOrgData(Map<String, Object> param);

    /**
     * 查询所有档案参照数据
     */
    List<OrgDataVO> refAllDictData(Map<String, Object> param);

    /**
     * 查询兼职人员数据
     */
    List<UserJobVO> refPartTimeUserList(String userCode, String jobState, String tableName);
}

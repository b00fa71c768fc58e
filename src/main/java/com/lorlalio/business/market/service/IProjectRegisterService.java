/*
 * Declares the project register operations the market module exposes on top of the base service.
 * These cover saving single, imported and synced projects, the code check, status counts, enabling
 * and disabling, and deletion. They also cover lookups by user and for the basic information API,
 * and the ERP push and delete.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.query.EmployeeQuery;
import com.lorlalio.business.market.vo.DingTalkDeptVO;
import com.lorlalio.business.market.vo.DingTalkEmployeeVO;
import com.lorlalio.business.market.vo.ProjectInfoApiVO;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IProjectRegisterService extends IBaseService<ProjectRegisterEntity> {

    ProjectRegisterEntity queryById(Long id);

    ProjectRegisterVO saveProject(ProjectRegisterVO projectRegister);

    void saveImportProject(List<ProjectRegisterVO> projectRegisterVOList);

    Map<String, Integer> countProjectNum(QueryParam queryParam);

    /**
     * Returns true when another project of the same tenant already has the code; the VO's id, when
     * set, excludes that row itself.
     */
    boolean codeUsedCheck(ProjectRegisterVO projectRegisterVO);

    void changeValidStatus(ProjectRegisterVO projectVO);

    /**
     * Returns only the ids of the rows the query matches; queryByEleControl is passed straight to
     * the base queryList.
     */
    List<Long> queryProIdsByProperties(QueryParam queryParam, boolean queryByEleControl);

    CommonResponse<List<ProjectRegisterVO>> queryProjectByUserId(Long userId);

    ProjectRegisterVO saveSyncProject(ProjectRegisterVO projectRegisterVO);

    /**
     * Returns a message when the project is missing and null when it was removed, so callers treat
     * null as success.
     */
    String delProject(Long id);

    List<ProjectInfoApiVO> queryProjectList();

    List<DingTalkDeptVO> queryDeptList();

    List<DingTalkEmployeeVO> queryEmployeeList(EmployeeQuery employeeQuery);

    /**
     * 项目登记推送金蝶：createOperation 为 true 时新建，否则更新金蝶中同编码的项目
     */
    void pushSaveOrUpdateProjectRegisterDetail(ProjectRegisterVO projectRegisterVO, Boolean createOperation);

    /**
     * 删除金蝶项目（先反审核再删除）
     */
    void deleteProjectRegisterDetail(Long projectId);
}

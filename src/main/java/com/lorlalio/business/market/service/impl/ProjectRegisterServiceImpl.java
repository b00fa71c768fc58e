/*
 * Local saves map a VO to the entity, default its valid status, write it, and read it back before
 * recording the main org; imports and synced projects reuse that same path. Queries build a
 * QueryParam of eq and in parameters and hand it to the base queryList. ERP work goes through
 * three private helpers: queryErpProjectId finds the ERP id by code, callErp signs in afresh and
 * posts one service call, and checkErpResult turns a failed response into a BusinessException. A
 * push or delete therefore stops at the first failed call.
 */
package com.lorlalio.business.market.service.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.mapper.ProjectRegisterMapper;
import com.lorlalio.business.market.service.IMainOrgRecordService;
import com.lorlalio.business.market.query.EmployeeQuery;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.DingTalkDeptVO;
import com.lorlalio.business.market.vo.DingTalkEmployeeVO;
import com.lorlalio.business.market.vo.ProjectInfoApiVO;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.market.vo.PushKingdeeProjectEstablishVO;
import com.lorlalio.business.market.vo.PushKingdeeUnAuditVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The market project registers: saving (with the main org record), the code check, the counts of
 * projects under construction ("2") and finished ("3"), enabling and disabling, deleting; the
 * tenant's valid projects, orgs and a department's employees for the basic information API; the
 * push of a project to the ERP (jindie.erp.*: saved, or updated and deleted by its code there).
 */
@Service("projectRegisterService")
public class ProjectRegisterServiceImpl extends BaseServiceImpl<ProjectRegisterMapper, ProjectRegisterEntity> implements IProjectRegisterService {

    /**
     * Business status values counted by countProjectNum; any other status is in neither count.
     */
    private static final String STATUS_BUILDING = "2";
    private static final String STATUS_FINISHED = "3";

    /**
     * Cookie name read from the sign-in response and sent back as a header of the same name on the
     * service call.
     */
    private static final String ERP_SESSION = "kdservice-sessionid";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${jindie.erp.erpUrl}")
    private String erpUrl;

    /**
     * Sign-in values sent in the login body; each falls back to its default when the property is
     * absent.
     */
    @Value("${jindie.erp.acctID:ACCT_ID_PLACEHOLDER}")
    private String acctID;

    @Value("${jindie.erp.username:demo}")
    private String username;

    @Value("${jindie.erp.password:000000}")
    private String password;

    @Value("${jindie.erp.lcid:2052}")
    private String lcid;

    @Autowired
    private IMainOrgRecordService mainOrgRecordService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IUserApi userApi;

    @Override
    public ProjectRegisterEntity queryById(Long id) {
        return selectById(id);
    }

    /**
     * Returns the row as stored rather than the input: the entity is written, read back by id and
     * mapped again. The main org id and name are then copied from the input, because the entity
     * has no such fields and the round trip drops them.
     */
    @Override
    public ProjectRegisterVO saveProject(ProjectRegisterVO projectRegister) {
        ProjectRegisterEntity entity = BeanMapper.map(projectRegister, ProjectRegisterEntity.class);
        // isBlank also covers null and whitespace, so a project saved without a valid status is
        // stored as valid ("0").
        if (StringUtils.isBlank(entity.getValidStatus())) {
            entity.setValidStatus("0");
        }
        saveOrUpdate(entity, false);
        ProjectRegisterVO saved = BeanMapper.map(selectById(entity.getId()), ProjectRegisterVO.class);
        saved.setMainOrgId(projectRegister.getMainOrgId());
        saved.setMainOrgName(projectRegister.getMainOrgName());
        // A main org record is saved only when the caller gave a main org id; otherwise none is
        // written.
        if (saved.getMainOrgId() != null) {
            mainOrgRecordService.save(saved);
        }
        return saved;
    }

    /**
     * Saves each VO in list order through saveProject, one write per item; an empty list saves
     * nothing.
     */
    @Override
    public void saveImportProject(List<ProjectRegisterVO> projectRegisterVOList) {
        for (ProjectRegisterVO vo : projectRegisterVOList) {
            saveProject(vo);
        }
    }

    @Override
    public Map<String, Integer> countProjectNum(QueryParam queryParam) {
        // Copies only the filter params, search text and fuzzy fields into a fresh QueryParam, so
        // nothing else set on the incoming one reaches queryList.
        QueryParam param = new QueryParam();
        param.getParams().putAll(queryParam.getParams());
        param.setSearchText(queryParam.getSearchText());
        param.getFuzzyFields().addAll(queryParam.getFuzzyFields());
        // All matching rows are loaded and counted in memory. For example, statuses 2, 2, 3 and 1
        // give buildingNum 2 and finishNum 1, and both keys are present with 0 when nothing
        // matches.
        List<ProjectRegisterEntity> list = queryList(param, false);
        Map<String, Integer> numMap = new HashMap<>();
        numMap.put("buildingNum", (int) list.stream().filter(p -> STATUS_BUILDING.equals(p.getStatus())).count());
        numMap.put("finishNum", (int) list.stream().filter(p -> STATUS_FINISHED.equals(p.getStatus())).count());
        return numMap;
    }

    @Override
    public boolean codeUsedCheck(ProjectRegisterVO projectRegisterVO) {
        // The VO's tenant id wins over the current context's, so a check can be made for another
        // tenant.
        Long tenantId = projectRegisterVO.getTenantId() != null ? projectRegisterVO.getTenantId() : InvocationInfoProxy.getTenantid();
        LambdaQueryWrapper<ProjectRegisterEntity> query = Wrappers.lambdaQuery();
        query.eq(BaseEntity::getTenantId, tenantId);
        query.eq(ProjectRegisterEntity::getCode, projectRegisterVO.getCode());
        // The condition is added only for an existing project. Editing project 5 with its own code
        // does not count row 5 as a clash, while a new project with a taken code returns true.
        query.ne(projectRegisterVO.getId() != null, BaseEntity::getId, projectRegisterVO.getId());
        return count(query) > 0;
    }

    @Override
    public void changeValidStatus(ProjectRegisterVO projectVO) {
        // Sets only validStatus on the row with that id, without checking the value or the row's
        // existence; an unknown id updates nothing and raises no error.
        LambdaUpdateWrapper<ProjectRegisterEntity> update = Wrappers.lambdaUpdate();
        update.eq(BaseEntity::getId, projectVO.getId());
        update.set(ProjectRegisterEntity::getValidStatus, projectVO.getValidStatus());
        update(update);
    }

    @Override
    public List<Long> queryProIdsByProperties(QueryParam queryParam, boolean queryByEleControl) {
        return queryList(queryParam, queryByEleControl).stream().map(BaseEntity::getId).collect(Collectors.toList());
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryProjectByUserId(Long userId) {
        CommonResponse<List<OrgVO>> orgResp = orgApi.findProjectOrgsByUserId(userId);
        // A failed org lookup is returned as an error carrying the org service's message.
        if (!orgResp.isSuccess()) {
            return CommonResponse.error(orgResp.getMsg());
        }
        // With no project orgs the result is an empty success list, and no query runs with an
        // empty in-list.
        if (CollectionUtils.isEmpty(orgResp.getData())) {
            return CommonResponse.success(new ArrayList<>());
        }
        QueryParam param = new QueryParam();
        // Keeps valid projects whose project department is one of the user's project orgs; no
        // tenant condition is added here.
        param.getParams().put("projectDepartmentId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getParams().put("validStatus", new Parameter("eq", "0"));
        return CommonResponse.success(BeanMapper.mapList(queryList(param, false), ProjectRegisterVO.class));
    }

    /**
     * Synced projects get no handling of their own; they are saved exactly as in saveProject.
     */
    @Override
    public ProjectRegisterVO saveSyncProject(ProjectRegisterVO projectRegisterVO) {
        return saveProject(projectRegisterVO);
    }

    @Override
    public String delProject(Long id) {
        // Only the local row is removed; the ERP copy is deleted separately through
        // deleteProjectRegisterDetail.
        if (selectById(id) == null) {
            return "项目不存在或已被删除。";
        }
        removeById(id);
        return null;
    }

    @Override
    public List<ProjectInfoApiVO> queryProjectList() {
        QueryParam param = new QueryParam();
        // The tenant comes from the invocation context, so the list covers only the caller's
        // tenant and only valid ("0") projects.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("validStatus", new Parameter("eq", "0"));
        return BeanMapper.mapList(queryList(param, false), ProjectInfoApiVO.class);
    }

    @Override
    public List<DingTalkDeptVO> queryDeptList() {
        // Only the children returned for the tenant's root org become departments; the root itself
        // is not in the list, and a tenant without a root org gets an empty list.
        OrgVO root = orgApi.findOrgByTenantId(InvocationInfoProxy.getTenantid()).getData();
        List<DingTalkDeptVO> depts = new ArrayList<>();
        if (root == null) {
            return depts;
        }
        for (OrgVO org : orgApi.findChildrenByParentId(root.getId()).getData()) {
            DingTalkDeptVO dept = new DingTalkDeptVO();
            dept.setDeptId(org.getId());
            dept.setName(org.getName());
            dept.setParentId(org.getParentId());
            depts.add(dept);
        }
        return depts;
    }

    @Override
    public List<DingTalkEmployeeVO> queryEmployeeList(EmployeeQuery employeeQuery) {
        // Employees come from the user API for the query's department id and are mapped to
        // DingTalkEmployeeVO without any filtering.
        return BeanMapper.mapList(userApi.getEmployeeList(employeeQuery.getDeptId()).getData(), DingTalkEmployeeVO.class);
    }

    @Override
    public void pushSaveOrUpdateProjectRegisterDetail(ProjectRegisterVO projectRegisterVO, Boolean createOperation) {
        // Values are read from the stored row, so only the VO's id matters here and unsaved edits
        // on the VO are not pushed.
        ProjectRegisterEntity project = selectById(projectRegisterVO.getId());
        if (project == null) {
            throw new BusinessException("项目不存在或已被删除。");
        }
        PushKingdeeProjectEstablishVO push = new PushKingdeeProjectEstablishVO();
        PushKingdeeProjectEstablishVO.Model model = new PushKingdeeProjectEstablishVO.Model();
        // A null createOperation counts as an update. An update first looks up the ERP id by code
        // and throws if the ERP has none; both paths then call Save, differing only in whether FID
        // is set.
        if (!Boolean.TRUE.equals(createOperation)) {
            model.setFID(queryErpProjectId(push.getFormId(), project.getCode()));
        }
        model.setFNumber(project.getCode());
        model.setFName(project.getName());
        model.setFProjectName(project.getName());
        model.setFProjectStatus(project.getStatus());
        // The org's code fills all three org references; a null orgId or an unknown org leaves
        // them unset rather than failing.
        OrgVO org = project.getOrgId() == null ? null : orgApi.getOneById(project.getOrgId()).getData();
        if (org != null) {
            model.setFCreateOrgId(PushKingdeeProjectEstablishVO.refFNumber(org.getCode()));
            model.setFUseOrgId(PushKingdeeProjectEstablishVO.refFNumber(org.getCode()));
            model.setFOrgId(PushKingdeeProjectEstablishVO.refFNumber(org.getCode()));
        }
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe; dates go
        // out as year-month-day with no time, and null dates are left out.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (project.getPlannedCommencementDate() != null) {
            model.setFPlannedSstartDate(sdf.format(project.getPlannedCommencementDate()));
        }
        if (project.getPlannedFinishDate() != null) {
            model.setFPlannedEndDate(sdf.format(project.getPlannedFinishDate()));
        }
        push.getData().setModel(model);
        checkErpResult(callErp("DynamicFormService.Save", JSON.toJSONString(push)));
    }

    @Override
    public void deleteProjectRegisterDetail(Long projectId) {
        ProjectRegisterEntity project = selectById(projectId);
        if (project == null) {
            throw new BusinessException("项目不存在或已被删除。");
        }
        // The same request, carrying the form id of a project push and the ERP id found by code,
        // is used for both calls.
        PushKingdeeUnAuditVO request = new PushKingdeeUnAuditVO(new PushKingdeeProjectEstablishVO().getFormId());
        request.getData().setIds(String.valueOf(queryErpProjectId(request.getFormId(), project.getCode())));
        // UnAudit goes first and its result is checked, so a failed UnAudit throws before Delete
        // is attempted; the local row is never touched by this method.
        checkErpResult(callErp("DynamicFormService.UnAudit", JSON.toJSONString(request)));
        checkErpResult(callErp("DynamicFormService.Delete", JSON.toJSONString(request)));
    }

    /**
     * The ERP's id of the project of that code on the form.
     */
    private Long queryErpProjectId(String formId, String code) {
        JSONObject query = new JSONObject();
        query.put("FormId", formId);
        query.put("FieldKeys", "FID");
        // Single quotes in the code are doubled for the filter, so O'K becomes FNumber='O''K'; a
        // null code is sent as an empty string.
        query.put("FilterString", "FNumber='" + StringUtils.defaultString(code).replace("'", "''") + "'");
        // The response is read as rows of field values, and the first column of the first row is
        // FID, so with several matches the first one wins.
        JSONArray rows = JSON.parseArray(callErp("DynamicFormService.ExecuteBillQuery", query.toJSONString()));
        if (rows == null || rows.isEmpty()) {
            throw new BusinessException("金蝶中没有编码为" + code + "的项目");
        }
        return rows.getJSONArray(0).getLong(0);
    }

    /**
     * Signs in to the ERP, then posts the body to the service named, with the session.
     */
    private String callErp(String service, String body) {
        // Each call signs in again and uses the new session, so one delete makes three sign-ins:
        // the id query, UnAudit and Delete.
        String base = "http://" + erpUrl + "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.";
        JSONObject login = new JSONObject();
        login.put("acctID", acctID);
        login.put("username", username);
        login.put("password", password);
        login.put("lcid", lcid);
        String session = HttpRequest.post(base + "AuthService.ValidateUser.common.kdsvc")
                .body(login.toJSONString()).execute().getCookieValue(ERP_SESSION);
        String url = base + service + ".common.kdsvc";
        // Request bodies and responses are logged in full at info level.
        logger.info("------url：{}，json：{}", url, body);
        String backData = HttpRequest.post(url).header(ERP_SESSION, session).body(body).execute().body();
        logger.info("------返回结果：{}", backData);
        return backData;
    }

    private void checkErpResult(String backData) {
        // A success carries Result.ResponseStatus.IsSuccess true. A missing Result or
        // ResponseStatus puts the raw response in the message, and a false or absent IsSuccess
        // puts the Errors value there.
        JSONObject result = JSON.parseObject(backData).getJSONObject("Result");
        JSONObject status = result == null ? null : result.getJSONObject("ResponseStatus");
        if (status == null || !status.getBooleanValue("IsSuccess")) {
            throw new BusinessException("金蝶接口调用失败：" + (status == null ? backData : status.getString("Errors")));
        }
    }
}

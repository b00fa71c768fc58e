/*
 * Serves HTTP endpoints for employee records: Excel template download and a two-step import,
 * validated save with bill-code generation, detail, delete, an org-scoped paged list, export,
 * reference paging, field checks and attachment copying. saveOrUpdate calls the public check
 * endpoints (ID number, work code, phone) directly as Java methods and uses each CommonResponse's
 * Boolean data as the verdict and its message as the error text. New records get a bill code from
 * the bill code API. Records whose isAddByPool is 0 are re-saved as new records with their child
 * rows detached. The list endpoint limits rows to the caller's tenant and to organizations under
 * the user's authorized orgs.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dc.bean.CertSubEntity;
import com.lorlalio.business.dc.bean.ContractSubEntity;
import com.lorlalio.business.dc.bean.EducationSubEntity;
import com.lorlalio.business.dc.bean.EmpInfoEntity;
import com.lorlalio.business.dc.bean.FamilySubEntity;
import com.lorlalio.business.dc.bean.ProjectSubEntity;
import com.lorlalio.business.dc.service.ICertSubService;
import com.lorlalio.business.dc.service.IContractSubService;
import com.lorlalio.business.dc.service.IEducationSubService;
import com.lorlalio.business.dc.service.IEmpEntryService;
import com.lorlalio.business.dc.service.IEmpInfoService;
import com.lorlalio.business.dc.service.IEmpPoolService;
import com.lorlalio.business.dc.service.IFamilySubService;
import com.lorlalio.business.dc.service.IProjectSubService;
import com.lorlalio.business.dc.vo.EmpInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("empInfo")
public class EmpInfoController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed with the tenant id to the bill code API when a code is generated in
     * saveOrUpdate.
     */
    private final static String BILL_CODE = "hr_emp_info";


    /**
     * Used by the import, save, detail, delete, list, export and reference handlers; the check
     * endpoints use iEmpInfoService, which is injected with the same interface type.
     */
    @Autowired
    private IEmpInfoService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IEmpInfoService iEmpInfoService;

    @Autowired
    private IEmpEntryService iEmpentryService;

    @Autowired
    IEmpPoolService iEmpPoolService;

    @Autowired
    private IProjectSubService projectSubService;

    @Autowired
    private ICertSubService certSubService;

    @Autowired
    private IEducationSubService educationSubService;

    @Autowired
    private IContractSubService contractSubService;

    @Autowired
    private IFamilySubService familySubService;

    @Autowired
    private IAttachmentApi attachmentApi;


    @RequestMapping("/importDownTemplate")
    @ResponseBody
    public void planImportDownTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The response is initialized first, then the named template file is written to it under
        // the given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "empInfo-import.xlsx", "人资信息采集导入模板");
    }


    @RequestMapping(value = "/essentialImportUpload", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> essentialImportUpload(HttpServletRequest request) {
        // Upload parsing is left entirely to the service, and its response is returned unchanged
        // so the client can review rows before calling essentialImportSaveData.
        CommonResponse<JSONObject> response = service.essentialImportUpload(request);

        return response;
    }

    @RequestMapping(value = "/essentialImportSaveData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<EmpInfoVO>> essentialImportSaveData(@RequestBody List<EmpInfoVO> importVos) {
        // An empty or null list is refused before the service is called, so nothing is saved.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        }
        service.essentialImportSaveData(importVos);
        // On success the submitted list is echoed back, not re-read from storage.
        return CommonResponse.success(importVos);
    }

    /**
     * 保存或修改单据
     */

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public
    @ResponseBody
    CommonResponse<EmpInfoVO> saveOrUpdate(@RequestBody EmpInfoVO saveOrUpdateVO) {
        // From here on the entity, including its child lists, is what gets validated and saved;
        // the VO is used again only as input to bill code generation.
        EmpInfoEntity entity = BeanMapper.map(saveOrUpdateVO, EmpInfoEntity.class);
        // The flag becomes true only when a work code is supplied, so the work-code check below
        // runs only for records that carry one.
        Boolean workCodeIsEmpty = false;
        if (entity.getWorkCode() != null) {
            workCodeIsEmpty = true;
        }
        //判断是否能通过
        if (!((entity.getId() != null && entity.getId() != 0) || checkIdNo(entity.getIdNo()).getData())) {
            return CommonResponse.error(checkIdNo(entity.getIdNo()).getMsg());
        }
        if (!((entity.getId() != null && entity.getId() != 0) || !workCodeIsEmpty || checkWorkCode(entity.getWorkCode()).getData())) {
            return CommonResponse.error(checkWorkCode(entity.getWorkCode()).getMsg());

        }
        if (!((entity.getId() != null && entity.getId() != 0) || checkPhone(entity.getContactPhone()).getData())) {
            return CommonResponse.error(checkPhone(entity.getContactPhone()).getMsg());
        }
        // This branch handles an existing id whose isAddByPool is 1, which is the flag new records
        // receive below. Its checks exclude the record's own id, so the record's current ID number
        // and work code do not count against it.
        if (entity.getId() != null && entity.getIsAddByPool() == 1) {
            // Without a work code, only the ID number (ignoring this id) and the phone length are
            // checked before saving.
            if (entity.getWorkCode() == null) {
                if (!(checkIdNoById(entity.getIdNo(), entity.getId()).getData())) {
                    return CommonResponse.error(checkIdNoById(entity.getIdNo(), entity.getId()).getMsg());
                } else {
                    if (!(checkPhone(entity.getContactPhone()).getData())) {
                        return CommonResponse.error(checkPhone(entity.getContactPhone()).getMsg());
                    }
                }
                service.saveOrUpdate(entity, false);
                EmpInfoVO vo = BeanMapper.map(entity, EmpInfoVO.class);
                return CommonResponse.success("保存或修改单据成功！", vo);
            } else {
                // With a work code the order is ID number, then work code, then phone, and the
                // first failure returns its message without saving.
                if (!(checkIdNoById(entity.getIdNo(), entity.getId()).getData())) {

                    return CommonResponse.error(checkIdNoById(entity.getIdNo(), entity.getId()).getMsg());
                } else {
                    // The work-code check ignores rows with this id and rows with this ID number,
                    // so a code already held by a row with the same ID number is accepted.
                    if (!(checkWorkCodeById(entity.getWorkCode(), entity.getId(), entity.getIdNo()).getData())) {
                        return CommonResponse.error(checkWorkCodeById(entity.getWorkCode(), entity.getId(), entity.getIdNo()).getMsg());
                    } else if (!(checkPhone(entity.getContactPhone()).getData())) {
                        return CommonResponse.error(checkPhone(entity.getContactPhone()).getMsg());
                    }
                }
                service.saveOrUpdate(entity, false);
                EmpInfoVO vo = BeanMapper.map(entity, EmpInfoVO.class);
                return CommonResponse.success("保存或修改单据成功！", vo);
            }
        } else {

            Long poolId = null;
            // A new record gets a fresh bill code and isAddByPool 1, so its next save goes through
            // the branch that checks uniqueness against other ids.
            if (entity.getId() == null || entity.getId() == 0) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                // If code generation fails, a BusinessException is thrown before anything is
                // saved.
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
                entity.setIsAddByPool(1);
            } else {
                // A record with isAddByPool 0 is not updated in place: it gets a new bill code
                // and, with its id cleared, is saved as a new record. Any other value skips this
                // block and the entity is saved unchanged.
                if (entity.getIsAddByPool() == 0) {
                    BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                    CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                    if (!billCode.isSuccess()) {
                        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                    }
                    entity.setBillCode(billCode.getData());
                    entity.setId(null);
                    // Each child row loses its id, pid and version so that it is saved as a new
                    // row rather than one belonging to the source record; these loops iterate each
                    // list directly.
                    List<CertSubEntity> certSubEntityList = entity.getCertSubList();
                    for (CertSubEntity certSubEntity : certSubEntityList) {
                        certSubEntity.setId(null);
                        certSubEntity.setPid(null);
                        certSubEntity.setVersion(null);
                    }
                    List<ContractSubEntity> contractSubEntityList = entity.getContractSubList();
                    for (ContractSubEntity contractSubEntity : contractSubEntityList) {
                        contractSubEntity.setId(null);
                        contractSubEntity.setPid(null);
                        contractSubEntity.setVersion(null);
                    }

                    List<EducationSubEntity> educationSubEntities = entity.getEducationSubList();
                    for (EducationSubEntity educationSubEntity : educationSubEntities) {
                        educationSubEntity.setId(null);
                        educationSubEntity.setPid(null);
                        educationSubEntity.setVersion(null);
                    }

                    List<FamilySubEntity> familySubEntityList = entity.getFamilySubList();
                    for (FamilySubEntity familySubEntity : familySubEntityList) {
                        familySubEntity.setId(null);
                        familySubEntity.setPid(null);
                        familySubEntity.setVersion(null);
                    }
                    // Project rows are tagged by origin: a row with no id (or id 0) was added
                    // during this edit and gets isAddBySystem 1, while a row with an id is copied
                    // from the source, cleared like the other children, and gets 2.
                    List<ProjectSubEntity> projectSubEntityList = entity.getProjectSubList();
                    for (ProjectSubEntity projectSubEntity : projectSubEntityList) {
                        if (projectSubEntity.getId() == null || projectSubEntity.getId() == 0) {
                            projectSubEntity.setIsAddBySystem(1);
                        } else {
                            projectSubEntity.setId(null);
                            projectSubEntity.setPid(null);
                            projectSubEntity.setVersion(null);
                            projectSubEntity.setIsAddBySystem(2);
                        }
                    }
                    // The copy is marked 2, so later saves of it take neither the new-record nor
                    // the copy path.
                    entity.setIsAddByPool(2);
                }
            }

            // After saving, deleteFileByParam is called for the same six attachment categories
            // that the copy endpoints at the end of this class transfer.
            service.saveOrUpdate(entity, false);
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","photoAttachment");
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","signatureAttachment");
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","idAttachment");
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","certAttachment");
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","fileAttachment");
            attachmentApi.deleteFileByParam(poolId,"BT230807000000001","contractAttachment");
            EmpInfoVO vo = BeanMapper.map(entity, EmpInfoVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        }
    }

    /**
     * 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public
    @ResponseBody
    CommonResponse<EmpInfoVO> queryDetail(Long id) {
        EmpInfoEntity entity = service.selectById(id);
        EmpInfoVO vo = BeanMapper.map(entity, EmpInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public
    @ResponseBody
    CommonResponse<String> delete(@RequestBody List<EmpInfoVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (EmpInfoVO vo : vos) {
            }
        }
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public
    @ResponseBody
    CommonResponse<IPage<EmpInfoVO>> queryList(@RequestBody QueryParam param) {
        //查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's own fuzzy-field list, so name and workCode are
        // always matched fuzzily whatever the client sent.
        fuzzyFields.add("name");
        fuzzyFields.add("workCode");
        //租户id
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        /*
         *  获取当前登录用户以及所有下级组织信息，通过组织id in
         * */
        // 1、获取当前组织
        UserContext userContextCache = sessionManager.getUserContext();
        // Authorized org ids arrive as one comma-separated string; when it is blank the session's
        // current org is used as the single parent instead.
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 2、获取所有下级组织
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // For example "3,7" becomes [3, 7] and the children of both are fetched. A part that
            // is not a plain number, such as " 7" with a space, makes parseLong throw
            // NumberFormatException. A failed lookup throws a BusinessException with this message
            // through getRespData.
            orgVOList = (List<OrgVO>) getRespData(this.iOrgApi.findChildrenByParentIds(
                            Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()))
                    , true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // 2、获取所有下级组织
            orgVOList = (List<OrgVO>) getRespData(this.iOrgApi.findChildrenByParentId(
                            InvocationInfoProxy.getOrgId())
                    , true, "查询失败，获取当前本下组织信息失败。");
        }

        // 3、根据不同的组织类型取出ids
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 (departments, per the comment above) are collected apart from all other
        // org types, because the two lists filter different columns.
        orgVOList.stream().forEach(org -> {
            // 部门
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });


        // Non-department orgs take precedence and filter on parentOrgId. Department ids, filtering
        // on orgId, are used only when no other org type was returned. If both lists are empty, no
        // org filter is added and only the tenant filter applies.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else {
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        //执行查询
        IPage<EmpInfoEntity> page = service.queryPage(param, false);
        //构造分页数据并返回
        IPage<EmpInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpInfoVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote CommonResponse. When isMustSuc is true and the call failed, it throws a
     * BusinessException with errMsg, or with the generic RPC failure text if errMsg is blank.
     * Otherwise it returns the data as Object, which callers must cast, and which may be whatever
     * the failed response holds when success is not required.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public
    @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        //租户id
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //查看所有数据
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter here uses the ids of the current org's children on orgId, without the
        // authorized-org lookup or the department split used in queryList.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //执行查询
        List<EmpInfoEntity> list = service.queryList(param);
        //导出
        Map<String, Object> beans = new HashMap<String, Object>();
        // The export template reads the rows under the key "records"; a different key would leave
        // the sheet empty.
        beans.put("records", list);
        ExcelExport.getInstance().export("EmpInfo-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refEmpInfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EmpInfoVO>> refEmpInfoData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                     String condition, String searchObject, String searchText) {
        // The query is built only from request parameters: page number and size are required,
        // while searchText and searchObject may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only a tenant filter is applied here, with no organization scoping, unlike queryList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
        }
        IPage<EmpInfoEntity> page = service.queryPage(param, false);
        //构造分页数据并返回
        IPage<EmpInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpInfoVO.class));
        List<EmpInfoVO> records = pageData.getRecords();
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/checkIdNo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkIdNo(String idNo) {
        if (idNo == null || idNo.length() == 0) {
            return CommonResponse.error("身份证不能为空!!", false);
        }
        if (idNo != null && idNo.length() != 18) {
            return CommonResponse.error("当前输入身份证长度为 " + idNo.length() + ",请输入18位身份证", false);
        }
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("idNo", new Parameter("eq", idNo));
        // Only rows with dr equal to 0 count as duplicates.
        detailParam.getParams().put("dr", new Parameter("eq", 0));
        List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
        if (empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) {
            return CommonResponse.success("验证成功", true);
        } else {
            return CommonResponse.error("验证失败,该身份证已在系统中,请从人员池新增", false);
        }
    }

    @RequestMapping(value = "/checkIdNoById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkIdNoById(String idNo, Long id) {
        if (idNo == null || idNo.length() == 0) {
            return CommonResponse.error("身份证不能为空!!", false);
        }
        if (idNo != null && idNo.length() != 18) {
            return CommonResponse.error("当前输入身份证长度为 " + idNo.length() + ",请输入18位身份证", false);
        }
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("idNo", new Parameter("eq", idNo));
        detailParam.getParams().put("dr", new Parameter("eq", 0));
        detailParam.getParams().put("id", new Parameter("ne", id));
        List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
        if (empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) {
            return CommonResponse.success("验证成功", true);
        } else {
            return CommonResponse.error("验证失败,该身份证已在系统中,请从人员池新增", false);
        }
    }


    @RequestMapping(value = "/checkWorkCode", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkWorkCode(String workCode) {
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("workCode", new Parameter("eq", workCode));
        detailParam.getParams().put("dr", new Parameter("eq", 0));
        List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
        if (empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) {
            return CommonResponse.success("验证成功", true);
        } else {
            return CommonResponse.error("验证失败,该工号已在系统中,请检查工号是否有误", false);
        }
    }

    @RequestMapping(value = "/checkWorkCodeById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkWorkCodeById(String workCode, Long id, String idNo) {
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("workCode", new Parameter("eq", workCode));
        detailParam.getParams().put("dr", new Parameter("eq", 0));
        detailParam.getParams().put("id", new Parameter("ne", id));
        detailParam.getParams().put("idNo", new Parameter("ne", idNo));
        List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
        if (empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) {
            return CommonResponse.success("验证成功", true);
        } else {
            return CommonResponse.error("验证失败,该工号已在系统中,请检查工号是否有误", false);
        }
    }

    @RequestMapping(value = "/checkPhone", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkPhone(String phone) {
        if (phone == null) {
            return CommonResponse.error("联系电话不能为空!!", false);
        }
        if (phone.length() == 11) {

            return CommonResponse.success("成功", true);
        } else {
            return CommonResponse.error("当前联系电话长度为 " + phone.length() + ",请输入11位电话号码", false);
        }
    }

    @RequestMapping(value = "/copyAttachment", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copyAttachment(Long oldId,Long id) {
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","photoAttachment",String.valueOf(id),"BT230807000000001","photoAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","signatureAttachment",String.valueOf(id),"BT230807000000001","signatureAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","idAttachment",String.valueOf(id),"BT230807000000001","idAttachment");
            return CommonResponse.success("ok");
    }

    @RequestMapping(value = "/copyDetailAttachment", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copyDetailAttachment(Long oldId,Long id) {
        // Copies only the certificate attachment category from oldId to id.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","certAttachment",String.valueOf(id),"BT230807000000001","certAttachment");
        return CommonResponse.success("ok");
    }
    @RequestMapping(value = "/copyDetailEduAttachment", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copyDetailEduAttachment(Long oldId,Long id) {
        // Copies only the fileAttachment category, which this endpoint's name ties to education
        // details.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","fileAttachment",String.valueOf(id),"BT230807000000001","fileAttachment");
        return CommonResponse.success("ok");
    }
    @RequestMapping(value = "/copyDetailConAttachment", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copyDetailConAttachment(Long oldId,Long id) {
        // Copies only the contract attachment category from oldId to id, and returns "ok" once the
        // call finishes.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldId),"BT230807000000001","contractAttachment",String.valueOf(id),"BT230807000000001","contractAttachment");
        return CommonResponse.success("ok");
    }
}

/*
 * Spring REST controller for purchase requirement bills. It saves new and change bills, builds
 * change drafts from an existing bill, and serves detail, paged, reference and export queries. It
 * also parses an uploaded Excel material list and accepts bills pushed from other systems. Bill
 * rows are read and written through IRequirementSubmitService, while bill codes, organisation
 * trees, project pool data and attachment copies come from remote APIs whose CommonResponse
 * success flag is checked. A change takes two calls: addChange returns an unsaved draft that
 * points at the original, and saveOrUpdate later persists it and marks the original as changing.
 * syncNew gathers every validation problem into one message, logs each call as a RecordEntity, and
 * hands only an error-free bill to the service.
 */
package com.lorlalio.business.zdstender.requirement.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdstender.requirement.bean.CentralPurTypeEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitEntity;
import com.lorlalio.business.zdstender.requirement.constants.RequirementApprStatusEnums;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.service.ICentralPurTypeService;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitService;
import com.lorlalio.business.zdstender.requirement.vo.RequireMaterialImportVO;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitFileVO;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitSubVO;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitVO;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.business.zdstender.util.CommonUtils;
import com.lorlalio.framework.core.util.ComputeUtil;
import org.apache.commons.lang3.time.DateUtils;
import com.lorlalio.business.zdstender.util.SqlInjectUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 采购需求提报主实体
 */

@RestController
@RequestMapping("requirementSubmit")
@Api(value = "采购需求提报主实体", tags = "采购需求提报主实体")
public class RequirementSubmitController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key passed to the bill code service in saveOrUpdate. Only new bills whose source
     * type is the submit type get a generated code from it.
     */
    private static final String BILL_CODE = "REQUIREMENT_SUBMIT"; //单据类型编码

    /**
     * Header persistence service. Every bill read, count, page, list, save and delete in this
     * controller goes through it, and syncNew hands the final write to it.
     */
    @Autowired
    private IRequirementSubmitService service;

    /**
     * Supplies the current user's name for the creator and modifier fields, and the authorised
     * organisation ids used to scope list and export queries.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Used by addChange to copy each attachment's stored file, so that a change draft gets its own
     * file ids.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Looked up by id in syncNew to fill the purchase type's code and name from stored data.
     */
    @Autowired
    private ICentralPurTypeService centralPurTypeService;
    @Autowired
    private IZDSMaterialCategoryApi materialCategoryApi;
    /**
     * Resolves a pushed project code to its project pool entry in syncNew, which supplies the
     * project and organisation fields.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;
    /**
     * Stores one request record for each syncNew call, on both the error path and the success
     * path.
     */
    @Autowired
    private IRecordService recordService;
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private CallBackDataUtils callBackDataUtils;

    /**
     * 主表新增或更新
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value="新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RequirementSubmitVO> saveOrUpdate(@ApiParam(name="saveOrUpdateVO", required=true)
    @RequestBody RequirementSubmitVO saveOrUpdateVO) {
        // The VO is mapped to an entity first, so every default below and the final save act on
        // the entity. The VO is used again only to build the bill code parameter.
        RequirementSubmitEntity entity = BeanMapper.map(saveOrUpdateVO, RequirementSubmitEntity.class);
        // A blank source type is treated as an ordinary submitted bill. That choice decides both
        // whether a code is generated and which change-status branch runs below.
        if(StringUtils.isBlank(entity.getSourceType())) {
            entity.setSourceType(RequirementConsts.SUBMIT_BILL);
        }
        //修改单据
        if(entity.getId() != null && entity.getId() != 0){
            //被修改人名称
            entity.setModifyUserName(sessionManager.getUserContext().getUserName());
        }else{
            // Reached only for a new bill, meaning its id is null or 0; an existing id only
            // records the modifier's name. A submit-type bill gets its code from the remote
            // service, and a failed response throws BusinessException before anything is written.
            if(RequirementConsts.SUBMIT_BILL.equals(entity.getSourceType())) {
                //单据编码
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
            }
            // Submit bills start as unchanged. Any other source type is a change bill built from
            // an original, named by sourceId, and this branch rewrites that original before the
            // change itself is saved.
            if(RequirementConsts.SUBMIT_BILL.equals(entity.getSourceType())) {
                entity.setChangeStatus(RequirementConsts.UN_CHANGE);
            }else {
                RequirementSubmitEntity sourceBill = service.selectById(entity.getSourceId());
                // Counts the non-deleted bills already derived from the same original, so that
                // each new change gets the next sequence number.
                QueryWrapper<RequirementSubmitEntity> changeCount = new QueryWrapper<>();
                changeCount.eq("source_id", entity.getSourceId());
                changeCount.eq("dr", BaseVO.DR_UNDELETE);
                long count = service.count(changeCount);

                // A change code is the original code plus "-0" and the one-based sequence. With
                // code R100 and no earlier change the result is R100-01; with two earlier changes
                // it is R100-03; with nine earlier changes it is R100-010, because the zero is
                // always prefixed.
                entity.setBillCode(sourceBill.getBillCode() + "-0" + (count + 1));
                // The id is assigned here, before the save, so that the original can store it as
                // changeId before the change row exists.
                entity.setId(IdWorker.getId());
                sourceBill.setChangeStatus(RequirementConsts.CHANGING);
                sourceBill.setChangeId(entity.getId());
                sourceBill.setChangeBillCode(entity.getBillCode());
                // The original is saved first, marked CHANGING and given the change's id and code.
                // addChange reads this mark and, on later calls, returns the pending change
                // instead of building another draft.
                service.saveOrUpdate(sourceBill, false);
            }
            //创建人id
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
            // Every new bill, whether submitted or a change, starts in the 申请 approval status and
            // takes the invocation user id and session user name as its creator.
            entity.setApprStatus(RequirementApprStatusEnums.申请.getStatusCode());
            //创建人名称
            entity.setCreateUserName(sessionManager.getUserContext().getUserName());
        }

        // Both branches end in this one save. The returned VO is mapped from the entity, so it
        // carries the generated code or the change id and code set above.
        service.saveOrUpdate(entity, false);
        RequirementSubmitVO vo = BeanMapper.map(entity, RequirementSubmitVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 变更采购需求
     *
     * @param id
     * @return
     */
    @ApiOperation(value="变更采购需求")
    @RequestMapping(value = "/addChange", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RequirementSubmitVO> addChange(@RequestBody Long id) {
        // Builds a change draft of bill id without saving it. If the bill is already CHANGING, the
        // stored change named by changeId is returned instead, so repeated calls give back the
        // same pending change.
        RequirementSubmitEntity entity = service.selectById(id);
        if(RequirementConsts.CHANGING.equals(entity.getChangeStatus())){
            RequirementSubmitEntity curChange = service.selectById(entity.getChangeId());
            return CommonResponse.success(BeanMapper.map(curChange, RequirementSubmitVO.class));
        }
        // The draft is a mapped entity whose sourceType CHANGE_BILL and sourceId lead saveOrUpdate
        // into its change branch when the draft is saved.
        RequirementSubmitEntity change = BeanMapper.map(entity, RequirementSubmitEntity.class);
        change.setSourceType(RequirementConsts.CHANGE_BILL);
        change.setSourceId(entity.getId());

        CommonUtils.clearInvalidData(change);

        // Commit and creator details are cleared because the draft is a new, uncommitted bill.
        // saveOrUpdate's new-bill branch fills the creator from the session when the draft is
        // saved.
        change.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        change.setCommitDate(null);
        change.setCommitUserCode(null);
        change.setCommitUserName(null);

        change.setCreateUserId(null);
        change.setCreateUserName(null);
        change.setModifyUserName(null);
        // Each detail keeps the id of the row it came from in sourceId. It then gets a fresh id
        // and row state add, so the draft's rows never share ids with the original's rows.
        change.getDetailList().forEach(detail -> {
            detail.setSourceId(detail.getId());
            CommonUtils.clearInvalidData(detail);
            detail.setId(IdWorker.getId());
            detail.setRowState("add");
        });
        // Attachments get the same treatment plus a physical copy. The stored file is copied under
        // the new row id, and the copy's id replaces fileId. A failed copy aborts the draft with
        // BusinessException, and copies already made for earlier files in the loop are not
        // reverted here.
        change.getFileList().forEach(file -> {
            file.setSourceId(file.getId());
            file.setSourceMainId(entity.getId());
            CommonUtils.clearInvalidData(file);
            file.setId(IdWorker.getId());
            file.setRowState("add");
            CommonResponse<AttachmentVO> copyRes = attachmentApi.copyFile(file.getFileId().toString(), file.getId().toString(),
                    RequirementConsts.BILL_TYPE_SUBMIT, RequirementConsts.COMMON_FILE_SOURCE_TYPE, false);
            if(!copyRes.isSuccess()){
                throw new BusinessException("文件处理失败！");
            }
            file.setFileId(copyRes.getData().getId());
        });
        // 最后根据接口返回的格式再进行输出
        return CommonResponse.success("查询详情数据成功！", BeanMapper.map(change, RequirementSubmitVO.class));
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RequirementSubmitVO> queryDetail(@RequestParam Long id) {
        // 查询逻辑
        RequirementSubmitEntity entity = service.selectById(id);
        RequirementSubmitVO vo = BeanMapper.map(entity, RequirementSubmitVO.class);
        // 最后根据接口返回的格式再进行输出
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RequirementSubmitVO> vos) {
        // Deletion is delegated whole to the service. The controller adds no checks of its own and
        // always answers with success unless the service throws.
        service.delete(vos);
        // 最后根据接口返回的格式再进行输出
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RequirementSubmitVO>> queryList(@RequestBody QueryParam param) {
        // Adds the columns to match by fuzzy search on top of any the client sent. The client's
        // list is changed in place, so names already present are added a second time.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("requirementName");
        fuzzyFields.add("belongUnit");
        fuzzyFields.add("materialCategoryNames");
        fuzzyFields.add("commitUserName");
        // Every list is limited to the caller's tenant, under the key tenantId.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // Authorised ids in the session form a comma-separated list such as "11,12", and the
        // children of all of them are fetched. Without that list, the children of the invocation's
        // org are fetched. A non-numeric entry makes Long.parseLong throw, and a failed lookup
        // throws through getRespData.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Children whose org type is 5 go into departmentIds; every other child goes into
        // commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        // Orgs not of type 5 take precedence. If any exist, the filter is parentOrgId in that list
        // and the type-5 ids are ignored; orgId is used only when every child has type 5. Example:
        // children of types 1, 5 and 5 give parentOrgId in the one type-1 id. With no children at
        // all, no org filter is added and only the tenant limits the result.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        // The service's entity page is rebuilt as a page of VOs that keeps the current page, the
        // size and the total, so the client gets the same paging data.
        IPage<RequirementSubmitEntity> page = service.queryPage(param, false);
        IPage<RequirementSubmitVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequirementSubmitVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a CommonResponse. With isMustSuc true, a failed response throws BusinessException
     * carrying errMsg, or a generic RPC failure text when errMsg is blank. With isMustSuc false,
     * the data is returned even from a failed response and may be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if ((isMustSuc) && (!resp.isSuccess())) {
            throw new BusinessException(StringUtils.isNoneBlank((CharSequence[]) new String[]{errMsg}) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same fuzzy, tenant and org scoping as queryList through initParam, which also
        // overrides the paging. The rows are then fetched with service.queryList rather than
        // queryPage.
        initParam(param);
        List<RequirementSubmitEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<RequirementSubmitVO> vos = BeanMapper.mapList(list, RequirementSubmitVO.class);
        // Status codes become display text for the template. Change status maps UN_CHANGE to 未变更
        // and CHANGING to 变更中; every other value, null included, becomes 已变更.
        vos.stream().forEach(vo -> {
            //审批状态
            vo.setApprStatusStr(RequirementApprStatusEnums.getByCode(vo.getApprStatus()).getStatusName());
            //变更状态
            vo.setChangeStatusStr(RequirementConsts.UN_CHANGE.equals(vo.getChangeStatus()) ? "未变更" : (RequirementConsts.CHANGING.equals(vo.getChangeStatus()) ? "变更中" : "已变更"));
            //单据状态
            vo.setBillStateStr(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        });
        // The rows are handed to the export template under the key records, and the workbook is
        // written straight to the response.
        beans.put("records", vos);
        ExcelExport.getInstance().export("RequirementSubmit-export.xlsx", beans, response);
    }

    /**
     * 初始化查询参数
     *
     * @param param
     */
    private void initParam(QueryParam param) {
        // Builds the export criteria in place on param. The org scoping repeats queryList step for
        // step, so a change to one should be made in the other as well. Here the tenant filter
        // uses the key tenant_id, while queryList uses tenantId.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("requirementName");
        fuzzyFields.add("belongUnit");
        fuzzyFields.add("materialCategoryNames");
        fuzzyFields.add("commitUserName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 are set after the client's values, so any paging sent with an
        // export request is overwritten.
        param.setPageIndex(1);
        param.setPageSize(-1);

        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
    }


    /**
     * 主表参照
     *
     * @param pageNumber, pageSize, condition, searchObject, searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRequirementSubmitData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RequirementSubmitVO>> refRequirementSubmitData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                               String condition, String searchObject, String searchText) {
        // Reference lookup: pages over bills by search text and search object, with a tenant
        // filter only. Unlike queryList, no organisation scope is added here.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<RequirementSubmitEntity> page = service.queryPage(param, false);
        IPage<RequirementSubmitVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequirementSubmitVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping("/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response) {
        // Sets up the response and streams the material import template file under the given
        // display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "RequirementSubmit-material-import.xlsx", "采购需求清单导入模板");

    }

    @PostMapping("/excelImport")
    @ResponseBody // 返回json格式的数据
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {
        // The cast needs a multipart request; any other request type throws ClassCastException
        // here.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Each uploaded file name is checked, and the loop stops at the first file whose extension
        // is not xls or xlsx. If every file passes, mf is left at the last file iterated, and only
        // that file is parsed below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slash, pipe, colon, question mark, asterisk, double quote, angle brackets and
            // control characters become underscores before the extension is read.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<RequireMaterialImportVO> successList = new ArrayList<RequireMaterialImportVO>();
        List<RequireMaterialImportVO> errorList = new ArrayList<RequireMaterialImportVO>();
        // Each row comes back as a list of cell strings, read by position.
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (null != result && result.size() > 0) {
            // More than 10000 rows rejects the whole upload before any row is checked.
            if (result.size() > 10000) {
                return CommonResponse.error("数据超过10000条，请分批上传！");
            }
            List<String> datas;
            RequireMaterialImportVO vo = null;
            // Cells are read by fixed column: 0 material, 1 spec, 2 unit, 3 quantity, 4 brand, 5
            // delivery date, 6 project code, 7 project name, 8 engineer, 9 manager, 10 memo. Every
            // row must hold at least 11 cells, or get throws IndexOutOfBoundsException.
            for (int i = 0; i < result.size(); i++) {
                datas = result.get(i);
                vo = new RequireMaterialImportVO();
                // Every row, valid or not, gets a fresh id before it is checked.
                vo.setId(IdWorker.getId());
                vo.setMaterialName(datas.get(0));
                vo.setPropertyValue(datas.get(1));
                vo.setDetailUnitName(datas.get(2));
                vo.setBrandNames(datas.get(4));
                vo.setProjectCode(datas.get(6));
                vo.setProjectName(datas.get(7));
                vo.setProfessionalEmpName(datas.get(8));
                vo.setProjectManagerName(datas.get(9));
                vo.setDetailMemo(datas.get(10));
                // Required cells are checked in column order, and only the first blank one is
                // reported for a row. The memo in column 10 is optional. Quantity and date are set
                // only after they parse, so rows in errorList may lack them.
                if (StringUtils.isBlank(datas.get(0))) {
                    vo.setErrorMsg("物资名称不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(1))) {
                    vo.setErrorMsg("规格型号不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(2))) {
                    vo.setErrorMsg("单位不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(3))) {
                    vo.setErrorMsg("数量不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(4))) {
                    vo.setErrorMsg("品牌不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(5))) {
                    vo.setErrorMsg("到货日期不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(6))) {
                    vo.setErrorMsg("项目编码不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(7))) {
                    vo.setErrorMsg("项目名称不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(8))) {
                    vo.setErrorMsg("专业工程师不能为空！");
                    errorList.add(vo);
                } else if (StringUtils.isBlank(datas.get(9))) {
                    vo.setErrorMsg("项目经理不能为空！");
                    errorList.add(vo);
                } else {
                    // The quantity must convert through ComputeUtil.toBigDecimal. A failure
                    // records the error, and continue skips the rest of the row, so a bad quantity
                    // hides any date problem on the same row.
                    try {
                        vo.setRequireNum(ComputeUtil.toBigDecimal(datas.get(3)));
                    } catch (Exception e) {
                        vo.setErrorMsg("数量必须填写数值类型");
                        errorList.add(vo);
                        continue;
                    }
                    try {
                        // The date cell must follow yyyy-MM-dd. DateUtils.parseDate parses
                        // leniently, so an out-of-range day or month may roll over into a later
                        // date instead of failing.
                        vo.setDeliveryDate(DateUtils.parseDate(datas.get(5).toString(), "yyyy-MM-dd"));
                    } catch (Exception e) {
                        vo.setErrorMsg("到货日期必按照(年-月-日，例：2026-01-01)格式填写");
                        errorList.add(vo);
                        continue;
                    }
                    // Only rows that passed every check get row state add and go into successList.
                    vo.setRowState("add");
                    successList.add(vo);
                }
            }
        }
        // The response carries both lists with their counts; no row is saved by this method.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("successNum", successList.size());
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }

    /**
     * Excel序列值转日期
     *
     * @param serial
     * @return
     */
    public Date excelSerialToDate(double serial) {
        // Excel 把 1900 年当作闰年，基准日期 1899-12-30 已抵消该偏差，序列值 < 60 时加一天（1900-02-29 不存在）
        if (serial < 60) {
            // Example: serial 59 becomes 60 and serial 61 stays 61, so the two land 60 and 61 days
            // after the base date.
            serial += 1;
        }

        // Only the year, month and day are set below, so the result keeps the hour, minute and
        // second of the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(1899, Calendar.DECEMBER, 30); // 基准日期：1899-12-30
        // The int cast drops any fraction: 100.75 adds 100 days, so the time of day in an Excel
        // serial is lost.
        cal.add(Calendar.DATE, (int) serial);

        return cal.getTime();
    }

    /**
     * Inbound push from another system. The JSON is checked in raw form, converted to a VO and
     * checked again, and each problem is appended to errorBuilder instead of thrown, so one call
     * reports all problems. Remote lookups still run after earlier errors, so their messages join
     * the same list. Any error ends in a saved failure record and an error response with the full
     * text; otherwise a record is saved and the bill goes to service.syncNew.
     */
    @RequestMapping(value = "/syncNew", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncNew(@RequestBody JSONObject jsonParam) {
        try {
            logger.info("采购需求同步接口-开始接收数据：" + JSONObject.toJSONString(jsonParam));
            StringBuilder errorBuilder = new StringBuilder();

            // One strict formatter serves both the delivery and upload time checks. With leniency
            // off, an impossible value such as month 13 or hour 25 fails instead of rolling into
            // the next unit.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setLenient(false); // 严格模式，不允许宽松解析

            JSONArray detailListArray = jsonParam.getJSONArray("detailList");
            if (detailListArray != null && !detailListArray.isEmpty()) {
                // The raw detail checks run on the JSON strings, so a message quotes the value
                // exactly as sent. They form one chain per detail: once requireNum is missing or
                // not numeric, that detail's deliveryDate is not checked.
                for (int i = 0; i < detailListArray.size(); i++) {
                    JSONObject detail = detailListArray.getJSONObject(i);
                    // Messages use one-based positions, so the first detail is reported as 第1条.
                    int idx = i + 1;
                    // =====================【1. 先校验 & 修剪 requireNum】=====================
                    if (detail.containsKey("requireNum") && detail.get("requireNum") != null) {
                        // The trimmed value must match an optional minus sign, digits and an
                        // optional point followed by digits. 12, -3 and 0.50 pass, while 1., .5,
                        // 1e3 and 1,000 are reported.
                        String requireNum = detail.getString("requireNum").trim();
                        // 校验数字
                        if (!requireNum.matches("^-?\\d+(\\.\\d+)?$")) {
                            errorBuilder.append("第" + idx + "条明细：requireNum 必须是数字/小数，当前值：" + requireNum + "\n");
                            logger.info("第" + idx + "条明细：requireNum 必须是数字/小数，当前值：" + requireNum + "\n");
                        }
                        // =====================【2. 校验 deliveryDate】=====================
                        else if (detail.containsKey("deliveryDate") && detail.get("deliveryDate") != null) {
                            String deliveryDate = detail.getString("deliveryDate").trim();
                            try {
                                // The parsed Date is thrown away; only whether the string parses
                                // matters here.
                                sdf.parse(deliveryDate);
                            } catch (Exception e) {
                                errorBuilder.append("第" + idx + "条明细：deliveryDate 格式错误，必须为 yyyy-MM-dd HH:mm:ss，当前值：" + deliveryDate + "\n");
                                logger.info("第" + idx + "条明细：deliveryDate 格式错误，必须为 yyyy-MM-dd HH:mm:ss，当前值：" + deliveryDate + "\n");
                            }
                        } else {
                            errorBuilder.append("第" + idx + "条明细：deliveryDate 不能为空\n");
                            logger.info("第" + idx + "条明细：deliveryDate 不能为空\n");
                        }
                    } else {
                        errorBuilder.append("第" + idx + "条明细：requireNum 不能为空\n");
                        logger.info("第" + idx + "条明细：requireNum 不能为空\n");
                    }
                }
            }

            // ===================== 2. 校验 fileList【必输：uploadTime】 =====================
            JSONArray fileListArray = jsonParam.getJSONArray("fileList");
            // Every attachment in the raw list needs uploadTime, in the same format as delivery
            // dates. Attachments themselves are optional.
            if (fileListArray != null && !fileListArray.isEmpty()) {
                for (int i = 0; i < fileListArray.size(); i++) {
                    JSONObject file = fileListArray.getJSONObject(i);
                    int idx = i + 1;
                    if (file.containsKey("uploadTime") && file.get("uploadTime") != null) {
                        String uploadTime = file.getString("uploadTime").trim();
                        try {
                            sdf.parse(uploadTime);
                        } catch (Exception e) {
                            errorBuilder.append("第" + idx + "个文件：uploadTime 格式错误，必须为 yyyy-MM-dd HH:mm:ss，当前值：" + uploadTime + "\n");
                            logger.info("第" + idx + "个文件：uploadTime 格式错误，必须为 yyyy-MM-dd HH:mm:ss，当前值：" + uploadTime + "\n");
                        }
                    } else {
                        errorBuilder.append("第" + idx + "个文件：uploadTime 不能为空\n");
                        logger.info("第" + idx + "个文件：uploadTime 不能为空\n");
                    }
                }
            }

            // The JSON becomes a VO only after the raw checks, and every field check below acts on
            // the typed VO.
            RequirementSubmitVO requirementSubmitVO = jsonParam.toJavaObject(RequirementSubmitVO.class);

            // Header checks are separate ifs, so each field reports at most one of blank or too
            // long, and every field is checked even after earlier failures. Limits: 64 for
            // creator, project code and requirement name; 256 for project name; 1024 for category
            // names; 100 for source system and source bill id; 50 for source code.
            if (StringUtils.isBlank(requirementSubmitVO.getCreateUserName())) {
                errorBuilder.append("接收处理失败，创建人名称【createUserName】为空\n");
                logger.info("接收处理失败，创建人名称【createUserName】为空\n");
            } else if (requirementSubmitVO.getCreateUserName().length() > 64) {
                errorBuilder.append("接收处理失败，创建人名称【createUserName】长度不能超过64个字符\n");
                logger.info("接收处理失败，创建人名称【createUserName】长度不能超过64个字符\n");
            }
            if (StringUtils.isBlank(requirementSubmitVO.getProjectCode())) {
                errorBuilder.append("接收处理失败，项目编码【projectCode】为空\n");
                logger.info("接收处理失败，项目编码【projectCode】为空\n");
            } else if (requirementSubmitVO.getProjectCode().length() > 64) {
                errorBuilder.append("接收处理失败，项目编码【projectCode】长度不能超过64个字符\n");
                logger.info("接收处理失败，项目编码【projectCode】长度不能超过64个字符\n");
            }

            if (StringUtils.isBlank(requirementSubmitVO.getProjectName())) {
                errorBuilder.append("接收处理失败，项目名称【projectName】为空\n");
                logger.info("接收处理失败，项目名称【projectName】为空\n");
            } else if (requirementSubmitVO.getProjectName().length() > 256) {
                errorBuilder.append("接收处理失败，项目名称【projectName】长度不能超过256个字符\n");
                logger.info("接收处理失败，项目名称【projectName】长度不能超过256个字符\n");
            }

            if (StringUtils.isBlank(requirementSubmitVO.getRequirementName())) {
                errorBuilder.append("接收处理失败，需求名称【requirementName】为空\n");
                logger.info("接收处理失败，需求名称【requirementName】为空\n");
            } else if (requirementSubmitVO.getRequirementName().length() > 64) {
                errorBuilder.append("接收处理失败，需求名称【requirementName】长度不能超过64个字符\n");
                logger.info("接收处理失败，需求名称【requirementName】长度不能超过64个字符\n");
            }

            if (StringUtils.isBlank(requirementSubmitVO.getMaterialCategoryNames())) {
                errorBuilder.append("接收处理失败，材料分类名称【materialCategoryNames】为空\n");
                logger.info("接收处理失败，材料分类名称【materialCategoryNames】为空\n");
            }
            else if (requirementSubmitVO.getMaterialCategoryNames().length() > 1024) {
                errorBuilder.append("接收处理失败，材料分类名称【materialCategoryNames】长度不能超过1024个字符\n");
                logger.info("接收处理失败，材料分类名称【materialCategoryNames】长度不能超过1024个字符\n");
            }
            // Only presence is checked here; whether the id exists is checked by the lookup
            // further down.
            if (null == requirementSubmitVO.getCentralPurTypeId()) {
                errorBuilder.append("接收处理失败，集采品类id标识【centralPurTypeId】为空\n");
                logger.info("接收处理失败，集采品类id标识【centralPurTypeId】为空\n");
            }
            if (StringUtils.isBlank(requirementSubmitVO.getSourceSystem())) {
                errorBuilder.append("接收处理失败，来源系统标识【sourceSystem】为空\n");
                logger.info("接收处理失败，来源系统标识【sourceSystem】为空\n");
            } else if (requirementSubmitVO.getSourceSystem().length() > 100) {
                errorBuilder.append("接收处理失败，来源系统标识【sourceSystem】长度不能超过100个字符\n");
                logger.info("接收处理失败，来源系统标识【sourceSystem】长度不能超过100个字符\n");
            }
            if (StringUtils.isBlank(requirementSubmitVO.getSourceBillId())) {
                errorBuilder.append("接收处理失败，来源业务单据主键【sourceBillId】为空\n");
                logger.info("接收处理失败，来源业务单据主键【sourceBillId】为空\n");
            } else if (requirementSubmitVO.getSourceBillId().length() > 100) {
                errorBuilder.append("接收处理失败，来源业务单据主键【sourceBillId】长度不能超过100个字符\n");
                logger.info("接收处理失败，来源业务单据主键【sourceBillId】长度不能超过100个字符\n");
            }
            if (StringUtils.isBlank(requirementSubmitVO.getSourceCode())) {
                errorBuilder.append("接收处理失败，来源单据编码【sourceCode】为空\n");
                logger.info("接收处理失败，来源单据编码【sourceCode】为空\n");
            } else if (requirementSubmitVO.getSourceCode().length() > 50) {
                errorBuilder.append("接收处理失败，来源单据编码【sourceCode】长度不能超过50个字符\n");
                logger.info("接收处理失败，来源单据编码【sourceCode】长度不能超过50个字符\n");
            }

            // An empty or missing detail list counts as one error, and the detail loops below then
            // run zero times.
            if (ListUtil.isEmpty(requirementSubmitVO.getDetailList())) {
                errorBuilder.append("接收处理失败，需求明细子表【detailList】为空\n");
                logger.info("接收处理失败，需求明细子表【detailList】为空\n");
            }

            // The pattern checks on header fields run whatever the blank and length results were,
            // so one field can add two messages, for example too long and also containing a
            // matched pattern.
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getCreateUserName())) {
                errorBuilder.append("接收处理失败，创建人名称【createUserName】包含非法特殊字符\n");
                logger.info("接收处理失败，创建人名称【createUserName】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getProjectCode())) {
                errorBuilder.append("接收处理失败，项目编码【projectCode】包含非法特殊字符\n");
                logger.info("接收处理失败，项目编码【projectCode】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getProjectName())) {
                errorBuilder.append("接收处理失败，项目名称【projectName】包含非法特殊字符\n");
                logger.info("接收处理失败，项目名称【projectName】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getRequirementName())) {
                errorBuilder.append("接收处理失败，需求名称【requirementName】包含非法特殊字符\n");
                logger.info("接收处理失败，需求名称【requirementName】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getMaterialCategoryNames())) {
                errorBuilder.append("接收处理失败，材料分类名称【materialCategoryNames】包含非法特殊字符\n");
                logger.info("接收处理失败，材料分类名称【materialCategoryNames】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getSourceSystem())) {
                errorBuilder.append("接收处理失败，来源系统标识【sourceSystem】包含非法特殊字符\n");
                logger.info("接收处理失败，来源系统标识【sourceSystem】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getSourceBillId())) {
                errorBuilder.append("接收处理失败，来源业务单据主键【sourceBillId】包含非法特殊字符\n");
                logger.info("接收处理失败，来源业务单据主键【sourceBillId】包含非法特殊字符\n");
            }
            if (SqlInjectUtils.containsSqlInjection(requirementSubmitVO.getSourceCode())) {
                errorBuilder.append("接收处理失败，来源单据编码【sourceCode】包含非法特殊字符\n");
                logger.info("接收处理失败，来源单据编码【sourceCode】包含非法特殊字符\n");
            }

            // A null detail list becomes an empty one, so this loop and the copy loop further down
            // do nothing.
            List<RequirementSubmitSubVO> detailList = requirementSubmitVO.getDetailList() == null ? new ArrayList<>() : requirementSubmitVO.getDetailList();
            for (int i = 0; i < detailList.size(); i++) {
                // For each detail, blank and length checks run first in field order, then the
                // pattern checks. Limits: material 128, spec 1024, unit 128, brand 1024, project
                // name 256, project code 64, engineer 64, manager 64.
                RequirementSubmitSubVO detail = detailList.get(i);
                int index = i + 1;
                // 每条明细只记录第一处错误
                if (StringUtils.isBlank(detail.getMaterialName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细材料名称【materialName】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细材料名称【materialName】为空\n");
                } else if (detail.getMaterialName().length() > 128) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细材料名称【materialName】长度不能超过128个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细材料名称【materialName】长度不能超过128个字符\n");
                } else if (StringUtils.isBlank(detail.getPropertyValue())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细规格型号【propertyValue】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细规格型号【propertyValue】为空\n");
                } else if (detail.getPropertyValue().length() > 1024) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细规格型号【propertyValue】长度不能超过1024个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细规格型号【propertyValue】长度不能超过1024个字符\n");
                } else if (StringUtils.isBlank(detail.getDetailUnitName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细计量单位【detailUnitName】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细计量单位【detailUnitName】为空\n");
                } else if (detail.getDetailUnitName().length() > 128) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细计量单位【detailUnitName】长度不能超过128个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细计量单位【detailUnitName】长度不能超过128个字符\n");
                } else if (StringUtils.isBlank(detail.getBrandNames())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细品牌名称【brandNames】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细品牌名称【brandNames】为空\n");
                } else if (detail.getBrandNames().length() > 1024) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细品牌名称【brandNames】长度不能超过1024个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细品牌名称【brandNames】长度不能超过1024个字符\n");
                } else if (StringUtils.isBlank(detail.getProjectName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目名称【projectName】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细项目名称【projectName】为空\n");
                } else if (detail.getProjectName().length() > 256) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目名称【projectName】长度不能超过256个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目名称【projectName】长度不能超过256个字符\n");
                } else if (StringUtils.isBlank(detail.getProjectCode())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目编码【projectCode】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细项目编码【projectCode】为空\n");
                } else if (detail.getProjectCode().length() > 64) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目编码【projectCode】长度不能超过64个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目编码【projectCode】长度不能超过64个字符\n");
                } else if (StringUtils.isBlank(detail.getProfessionalEmpName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】为空\n");
                } else if (detail.getProfessionalEmpName().length() > 64) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】长度不能超过64个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】长度不能超过64个字符\n");
                } else if (StringUtils.isBlank(detail.getProjectManagerName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目经理【projectManagerName】为空\n");
                    logger.info("接收处理失败，第" + index + "条明细项目经理【projectManagerName】为空\n");
                } else if (detail.getProjectManagerName().length() > 64) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目经理【projectManagerName】长度不能超过64个字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目经理【projectManagerName】长度不能超过64个字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getMaterialName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细材料名称【materialName】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细材料名称【materialName】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getPropertyValue())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细规格型号【propertyValue】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细规格型号【propertyValue】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getDetailUnitName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细计量单位【detailUnitName】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细计量单位【detailUnitName】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getBrandNames())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细品牌名称【brandNames】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细品牌名称【brandNames】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getProjectName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目名称【projectName】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目名称【projectName】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getProjectCode())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目编码【projectCode】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目编码【projectCode】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getProfessionalEmpName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细专业工程师【professionalEmpName】包含非法特殊字符\n");
                } else if (SqlInjectUtils.containsSqlInjection(detail.getProjectManagerName())) {
                    errorBuilder.append("接收处理失败，第" + index + "条明细项目经理【projectManagerName】包含非法特殊字符\n");
                    logger.info("接收处理失败，第" + index + "条明细项目经理【projectManagerName】包含非法特殊字符\n");
                }
            }

            // Present attachments are checked in the same first-failure order. Limits: file name
            // 255, uploader 50, type 255, size 255. filePath must not be blank but has no length
            // limit.
            if (!ListUtil.isEmpty(requirementSubmitVO.getFileList())) {
                List<RequirementSubmitFileVO> fileList = requirementSubmitVO.getFileList();
                for (int i = 0; i < fileList.size(); i++) {
                    RequirementSubmitFileVO fileVO = fileList.get(i);
                    int index = i + 1;
                    // 每个附件只记录第一处错误
                    if (StringUtils.isBlank(fileVO.getFileName())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件名称【fileName】为空\n");
                        logger.info("接收处理失败，第" + index + "个附件名称【fileName】为空\n");
                    } else if (fileVO.getFileName().length() > 255) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件名称【fileName】长度不能超过255个字符\n");
                        logger.info("接收处理失败，第" + index + "个附件名称【fileName】长度不能超过255个字符\n");
                    } else if (StringUtils.isBlank(fileVO.getUploadPerson())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件上传人名称【uploadPerson】为空\n");
                        logger.info("接收处理失败，第" + index + "个附件上传人名称【uploadPerson】为空\n");
                    } else if (fileVO.getUploadPerson().length() > 50) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件上传人名称【uploadPerson】长度不能超过50个字符\n");
                        logger.info("接收处理失败，第" + index + "个附件上传人名称【uploadPerson】长度不能超过50个字符\n");
                    } else if (StringUtils.isBlank(fileVO.getFileType())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件类型【fileType】为空\n");
                        logger.info("接收处理失败，第" + index + "个附件类型【fileType】为空\n");
                    } else if (fileVO.getFileType().length() > 255) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件类型【fileType】长度不能超过255个字符\n");
                        logger.info("接收处理失败，第" + index + "个附件类型【fileType】长度不能超过255个字符\n");
                    } else if (StringUtils.isBlank(fileVO.getSize())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件大小【size】为空\n");
                        logger.info("接收处理失败，第" + index + "个附件大小【size】为空\n");
                    } else if (fileVO.getSize().length() > 255) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件大小【size】长度不能超过255个字符\n");
                        logger.info("接收处理失败，第" + index + "个附件大小【size】长度不能超过255个字符\n");
                    } else if (StringUtils.isBlank(fileVO.getFilePath())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件文件下载地址【filePath】为空\n");
                        logger.info("接收处理失败，第" + index + "个附件文件下载地址【filePath】为空\n");
                    } else if (SqlInjectUtils.containsSqlInjection(fileVO.getFileName())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件名称【fileName】包含非法特殊字符\n");
                        logger.info("接收处理失败，第" + index + "个附件名称【fileName】包含非法特殊字符\n");
                    } else if (SqlInjectUtils.containsSqlInjection(fileVO.getUploadPerson())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件上传人【uploadPerson】包含非法特殊字符\n");
                        logger.info("接收处理失败，第" + index + "个附件上传人【uploadPerson】包含非法特殊字符\n");
                    } else if (SqlInjectUtils.containsSqlInjection(fileVO.getFileType())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件类型【fileType】包含非法特殊字符\n");
                        logger.info("接收处理失败，第" + index + "个附件类型【fileType】包含非法特殊字符\n");
                    } else if (SqlInjectUtils.containsSqlInjection(fileVO.getSize())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件大小【size】包含非法特殊字符\n");
                        logger.info("接收处理失败，第" + index + "个附件大小【size】包含非法特殊字符\n");
                    } else if (SqlInjectUtils.containsSqlInjection(fileVO.getFilePath())) {
                        errorBuilder.append("接收处理失败，第" + index + "个附件地址【filePath】包含非法特殊字符\n");
                        logger.info("接收处理失败，第" + index + "个附件地址【filePath】包含非法特殊字符\n");
                    }
                }
            }

            // The project lookup runs even when projectCode failed validation. A failed or empty
            // response adds an error and leaves projectPoolSetVO null, which skips the project and
            // org overwrite below.
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getOneByCode(requirementSubmitVO.getProjectCode());
            if (!projectResp.isSuccess() || projectResp.getData() == null) {
                errorBuilder.append("接收处理失败，项目编码【" + requirementSubmitVO.getProjectCode() + "】未在项目池中查到，请先推送项目！\n");
                logger.info("接收处理失败，项目编码【" + requirementSubmitVO.getProjectCode() + "】未在项目池中查到，请先推送项目！\n");
            }
            ProjectPoolSetVO projectPoolSetVO = projectResp.getData();
            // When the purchase type is found, its stored code, name and id replace the values the
            // caller sent.
            CentralPurTypeEntity centralPurTypeEntity = centralPurTypeService.selectById(requirementSubmitVO.getCentralPurTypeId());
            if (null == centralPurTypeEntity) {
                errorBuilder.append("接收处理失败，根据集采品类id【" + requirementSubmitVO.getCentralPurTypeId() + "】未查询到对应信息！\n");
                logger.info("接收处理失败，根据集采品类id【" + requirementSubmitVO.getCentralPurTypeId() + "】未查询到对应信息！\n");
            } else {
                requirementSubmitVO.setCentralPurTypeCode(centralPurTypeEntity.getCode());
                requirementSubmitVO.setCentralPurTypeName(centralPurTypeEntity.getName());
                requirementSubmitVO.setCentralPurTypeId(centralPurTypeEntity.getId());
            }

            // The effective date and the push date share one instant.
            Date now = new Date();
            requirementSubmitVO.setEffectiveDate(now);
            requirementSubmitVO.setBillPushDate(now);
            // Project and organisation fields come from the project pool and replace the caller's
            // projectCode and projectName. orgId becomes the project department, and the parentOrg
            // fields become the owning org.
            if (projectPoolSetVO != null) {
                requirementSubmitVO.setProjectId(projectPoolSetVO.getId());
                requirementSubmitVO.setProjectCode(projectPoolSetVO.getCode());
                requirementSubmitVO.setProjectName(projectPoolSetVO.getName());
                requirementSubmitVO.setOrgId(projectPoolSetVO.getProjectDepartmentId());
                requirementSubmitVO.setOrgCode(projectPoolSetVO.getProjectDepartmentCode());
                requirementSubmitVO.setOrgName(projectPoolSetVO.getProjectDepartmentName());
                requirementSubmitVO.setParentOrgId(projectPoolSetVO.getOrgId());
                requirementSubmitVO.setParentOrgName(projectPoolSetVO.getOrgName());
                requirementSubmitVO.setParentOrgCode(projectPoolSetVO.getOrgCode());
            }

            // The second-level unit is resolved from the orgId set above; if the project was not
            // found, that orgId is whatever the caller sent. Its id and short name fill
            // belongUnit.
            CommonResponse<OrgVO> secOrgData = iOrgApi.getSecOrgInfo(requirementSubmitVO.getOrgId());
            if (secOrgData.isSuccess() && secOrgData.getData() != null) {
                OrgVO secOrg = secOrgData.getData();
                requirementSubmitVO.setBelongUnitId(secOrg.getId());
                requirementSubmitVO.setBelongUnit(secOrg.getShortName());
            }else{
                errorBuilder.append("接收处理失败，未查到二级单位\n");
                logger.info("接收处理失败，未查到二级单位\n");
            }

            // Fixed initial values for bill state, approval status, change status and source type;
            // none of them comes from the request.
            requirementSubmitVO.setBillState(0);
            requirementSubmitVO.setApprStatus(0);
            requirementSubmitVO.setChangeStatus("0");
            requirementSubmitVO.setSourceType("0");


            // The pushed bill takes the caller's sourceCode as its own bill code instead of one
            // from the bill code service. That is why the second duplicate check below compares
            // bill_code with sourceCode.
            requirementSubmitVO.setBillCode(requirementSubmitVO.getSourceCode());
            // The header id is fixed before saving, so each detail's pid and the record's
            // requestId can refer to it.
            requirementSubmitVO.setId(IdWorker.getId());

            // Header project and org values overwrite each detail's own values, so the detail
            // projectName and projectCode checked above are replaced by the header's. Each detail
            // also gets a new id.
            for (int i = 0; i < detailList.size(); i++) {
                RequirementSubmitSubVO detail = detailList.get(i);
                detail.setProjectId(requirementSubmitVO.getProjectId());
                detail.setProjectName(requirementSubmitVO.getProjectName());
                detail.setProjectCode(requirementSubmitVO.getProjectCode());
                detail.setOrgId(requirementSubmitVO.getOrgId());
                detail.setOrgName(requirementSubmitVO.getOrgName());
                detail.setOrgCode(requirementSubmitVO.getOrgCode());
                detail.setParentOrgId(requirementSubmitVO.getParentOrgId());
                detail.setParentOrgName(requirementSubmitVO.getParentOrgName());
                detail.setParentOrgCode(requirementSubmitVO.getParentOrgCode());
                detail.setId(IdWorker.getId());
                detail.setPid(requirementSubmitVO.getId());

            }

            // 3. 来源单据已存在校验（根据来源单据主键sourceBillId）
            QueryWrapper<RequirementSubmitEntity> sourceBillWrapper = new QueryWrapper<>();
            // Duplicate check: any stored bill with the same sourceBillId blocks this push unless
            // its appr_status is 3, so a bill in that status can be pushed again.
            sourceBillWrapper.eq("source_bill_id", requirementSubmitVO.getSourceBillId());
            sourceBillWrapper.ne("appr_status", 3); // 审核状态不等于3
            List<RequirementSubmitEntity> existEntityList = service.list(sourceBillWrapper);
            if (ListUtil.isNotEmpty(existEntityList) && existEntityList.size() > 0) {
                errorBuilder.append("接收处理失败，来源单据已存在sourceBillId【" + requirementSubmitVO.getSourceBillId() + "】，且审核状态不是审核驳回！\n");
                logger.info("接收处理失败，来源单据已存在sourceBillId【" + requirementSubmitVO.getSourceBillId() + "】，且审核状态不是审核驳回！\n");
            }

            // 4. 来源单据已存在校验（根据单据编码sourceCode）
            QueryWrapper<RequirementSubmitEntity> sourceCodeWrapper = new QueryWrapper<>();
            // The same rule keyed on bill_code equal to sourceCode. Because billCode was set from
            // sourceCode, the message at this step shows the sourceCode value.
            sourceCodeWrapper.eq("bill_code", requirementSubmitVO.getSourceCode());
            sourceCodeWrapper.ne("appr_status", 3); // 审核状态不等于3
            List<RequirementSubmitEntity> existCodeEntityList = service.list(sourceCodeWrapper);
            if (ListUtil.isNotEmpty(existCodeEntityList) && existCodeEntityList.size() > 0) {
                errorBuilder.append("接收处理失败，来源单据已存在，sourceCode【" + requirementSubmitVO.getBillCode() + "】，且审核状态不是审核驳回！\n");
                logger.info("接收处理失败，来源单据已存在，sourceCode【" + requirementSubmitVO.getBillCode() + "】，且审核状态不是审核驳回！\n");
            }

            // 5. 【无论正常/异常，都保存请求记录】
            RecordEntity record = new RecordEntity();
            // The record's requestId is the new header id. platformName is the owning org name and
            // stays null when the project lookup failed.
            record.setRequestId(requirementSubmitVO.getId().toString());
            record.setApiUrl("/requirementSubmit/syncNew");
            record.setApiParams(JSONObject.toJSONString(jsonParam));
            record.setApiCallTime(new Date());
            record.setPlatformName(requirementSubmitVO.getParentOrgName());
            //若失败：记录错误详情
            if (errorBuilder.length() > 0) {
                // With any error, the record is saved with processSuccess 0 and the full error
                // text, and that same text is returned; service.syncNew is never called.
                record.setProcessSuccess(0);
                record.setProcessResult(errorBuilder.toString());
                // 6. 保存记录
                recordService.save(record);
                logger.info("新增请求记录, requestId={}, 错误信息={}", requirementSubmitVO.getSourceBillId(), errorBuilder.toString());
                // 7. 有任何错误，直接返回
                return CommonResponse.error(errorBuilder.toString());
            }
            // 6. 保存记录
            recordService.save(record);
            // On the success path the record is saved before the business call, with
            // processSuccess and processResult left unset. If service.syncNew then throws, the
            // catch below saves a second record under a new random requestId.
            logger.info("新增请求记录, requestId={}", requirementSubmitVO.getSourceBillId());

            // 最终执行业务
            return service.syncNew(requirementSubmitVO);
        } catch (Exception e) {
            // Any exception from parsing, remote calls, lookups or the service ends up here. It is
            // logged and recorded with the exception message under a fresh id that is not the
            // header id, and the caller gets only a generic message.
            logger.error("采购需求同步信息异常", e);
            // 1. 先记录到库
            RecordEntity record = new RecordEntity();
            record.setRequestId(IdWorker.getId()+"");
            record.setApiUrl("/requirementSubmit/syncNew");
            record.setApiParams(JSONObject.toJSONString(jsonParam));
            record.setApiCallTime(new Date());
            record.setProcessSuccess(0);
            record.setProcessResult(e.getMessage());

            recordService.save(record);
            return CommonResponse.error("服务暂时不可用，请稍后再试！");
        }
    }

}

/*
 * Exposes HTTP endpoints for subcontract settlement bills: save, detail lookup, approval status
 * change, deletion, paged listing, Excel export and a reference picker. Most endpoints convert
 * between SubSettleVO and SubSettleEntity with BeanMapper and hand persistence and queries to
 * ISubSettleService. Before it persists anything, saving enriches the bill through remote APIs. It
 * copies the default template attachment for new bills, generates a bill code, and resolves the
 * collaboration user ids of the party B contact and project manager. Listing and export share the
 * same org scoping, built from the session's authorized org ids and their child orgs. noAuthDetail
 * sets up the invocation context itself through initContext before it calls the user API.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleFileVO;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleTemplateVO;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.api.ISubManagerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分包结算管理Controller
 */
@Controller
@RequestMapping("subSettle")
@Api(value = "分包结算管理", tags = "分包结算管理")
public class SubSettleController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Generates the bill number for new settlements in saveOrUpdate.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Fetches child organizations for the org scoping that queryList and excelExport apply.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to BillCodeParam.build when a new bill needs a generated number.
     */
    private static final String BILL_CODE = "SUB_SETTLE";
    @Autowired
    private ISubSettleService service;

    /**
     * Source of the current user's context: the creator id on save, and the authorized org ids on
     * list and export.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Copies the default template attachment on save and loads attachment metadata for the detail
     * view.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 默认附件模板id
     */
    private final Long DEFAULT_TMPLE_FILE = 852598949071032396L;
    /**
     * 附件来源类型
     */
    private final String templateSourceType = "subTemplateFile";

    /**
     * Resolves the party B contact to its collaboration user id (supUserId) in saveOrUpdate.
     */
    @Autowired
    private ISubLinkerApi subLinkerApi;

    /**
     * Resolves the party B project manager to its collaboration user id in saveOrUpdate.
     */
    @Autowired
    private ISubManagerApi subManagerApi;

    /**
     * Used only by noAuthDetail, to look up the materials worker's user code.
     */
    @Autowired
    private IUserApi userApi;

    /**
     * Supplies the base host for the context URL built in initContext.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * 新增或修改
     * 表单新增或编辑通用
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubSettleVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)
                                                        @RequestBody SubSettleVO saveOrUpdateVO) {
        //新增时为引用默认模板附件的明细复制一份模板附件
        if(null == saveOrUpdateVO.getId() && CollectionUtils.isNotEmpty(saveOrUpdateVO.getSubSettleTemplateList())){
            for (SubSettleTemplateVO item:saveOrUpdateVO.getSubSettleTemplateList()){
                if(DEFAULT_TMPLE_FILE.equals(item.getAttachmentId())){
                    // The template copy is keyed by the row id, so a row without an id gets a
                    // generated one before the copy, and the attachment can link to it.
                    if(null == item.getId()){
                        item.setId(IdWorker.getId());
                    }
                    // Copies the template file under the row id with the fixed source type. A
                    // failed copy ends the request with an error before any bill code is generated
                    // or the bill is saved.
                    CommonResponse<AttachmentVO> attachResp = attachmentApi.copyFile(DEFAULT_TMPLE_FILE.toString(),item.getId().toString(),
                            "EJCBT202403000003",templateSourceType,false);
                    if(!attachResp.isSuccess()){
                        return CommonResponse.error("文件保存失败!");
                    }
                    // The row's attachIds become a one-element list holding the copy's id; for
                    // example, a copy returned with id 42 gives attachIds [42].
                    List<Long> attachIds = new ArrayList<>();
                    attachIds.add(attachResp.getData().getId());
                    item.setAttachIds(attachIds);
                }
            }
        }
        // The entity is mapped after the template loop, so the row ids and attachIds set above are
        // carried into it.
        SubSettleEntity entity = BeanMapper.map(saveOrUpdateVO, SubSettleEntity.class);
        // An id of null or 0 marks a new bill, and only then is a code generated, using the tenant
        // and the submitted VO as rule input. A failed generation throws BusinessException instead
        // of returning an error response.
        if (entity.getId() == null || entity.getId().longValue() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // 保存单据创建人ID
        if (entity.getId() == null || entity.getId().longValue() == 0) {
            entity.setCreateUserId(sessionManager.getUserContext().getUserId());
        }
        //根据乙方联系人id获取协同账号
        if(null == entity.getSubLinkId()){
            return CommonResponse.error("操作失败，乙方联系人信息为空!");
        }
        // The contact must exist and have a collaboration account, and its supUserId is stored as
        // supSubLinkId. Each failure path logs the response as JSON and returns an error without
        // saving.
        if(null != entity.getSubLinkId()){
            CommonResponse<LinkerVO> linkerResp = subLinkerApi.getOneById(entity.getSubLinkId());
            if(!linkerResp.isSuccess()){
                logger.error("结算单保存失败，查询乙方联系人id-{}信息失败-{}",entity.getSubLinkId(), JSONObject.toJSONString(linkerResp));
                return CommonResponse.error("操作失败，查询乙方联系人信息失败！");
            }
            if(null == linkerResp.getData()){
                logger.error("结算单保存失败，查询乙方联系人id-{}信息为空-{}",entity.getSubLinkId(), JSONObject.toJSONString(linkerResp));
                return CommonResponse.error("操作失败，未查询匹配的乙方联系人信息！");
            }
            if(null == linkerResp.getData().getSupUserId()){
                return CommonResponse.error("操作失败，乙方联系人未开通协同账号，请开通联系人协同账号！");
            }
            entity.setSupSubLinkId(linkerResp.getData().getSupUserId());
        }

        //乙方项目经理
        if(null != entity.getSubManagerId()){
            CommonResponse<SupplierManagerVO> mResp = subManagerApi.getById(entity.getSubManagerId().toString());
            if(!mResp.isSuccess()){
                logger.error("结算单保存失败，查询乙方联系人id-{}信息失败-{}",entity.getSubManagerId(), JSONObject.toJSONString(mResp));
                return CommonResponse.error("操作失败，查询乙方项目经理信息失败！");
            }
            if(null == mResp.getData()){
                logger.error("结算单保存失败，查询乙方联系人id-{}信息为空-{}",entity.getSubManagerId(), JSONObject.toJSONString(mResp));
                return CommonResponse.error("操作失败，未查询匹配的乙方项目经理信息！");
            }
            if(null == mResp.getData().getSupUserId()){
                logger.error("结算单：乙方项目经理id-{}未开通协同账号",entity.getSubManagerId());
            } else {
                entity.setSupSubManagerId(mResp.getData().getSupUserId());
            }
        }
        // The response VO is mapped from the entity after the save, so it reflects values set
        // during this request, such as the generated bill code and the resolved collaboration ids.
        service.saveOrUpdate(entity,false);
        SubSettleVO vo = BeanMapper.map(entity, SubSettleVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubSettleVO> queryDetail(@RequestParam Long id) {
        // Returns an error response rather than throwing when no bill has this id.
        SubSettleEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("未查询到结算单信息！");
        }
        SubSettleVO vo = BeanMapper.map(entity, SubSettleVO.class);

        // The attachment ids of the file rows are checked against the attachment service in one
        // batch call; rows with a null attachment id are left out of the lookup.
        if(CollectionUtils.isNotEmpty(vo.getSubSettleFileList())){
            List<Long> fileIds = vo.getSubSettleFileList().stream().filter(item->null != item.getAttachmentId()).map(item->item.getAttachmentId()).collect(Collectors.toList());
            Map<Long, AttachmentVO> attachmentVOMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(fileIds)){
                CommonResponse<List<AttachmentVO>> attchResp = attachmentApi.queryAllByIds(fileIds);
                if(!attchResp.isSuccess()){
                    return CommonResponse.error("获取附件信息失败");
                }
                // Indexes the returned attachments by id so each file row can be matched directly.
                for (AttachmentVO item:attchResp.getData()) {
                    attachmentVOMap.put(item.getId(), item);
                }
            }
            // Any file row whose attachment was not returned has its attachmentId cleared, so the
            // client sees null instead of an id with no attachment; rows that were already null
            // stay null.
            for (SubSettleFileVO file:vo.getSubSettleFileList()) {
                if(!attachmentVOMap.containsKey(file.getAttachmentId())){
                    file.setAttachmentId(null);
                }
            }
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Builds the invocation context for the given user by fetching that user's context over HTTP
     * and copying its fields into InvocationInfoProxy, so later remote calls in the same request
     * carry that user's tenant, id, code, org and authority.
     */
    private void initContext(Long userId){
        // The URL is the environment base host plus a fixed path and tenant query, with the user
        // id appended; userId must not be null or toString throws.
        String initContextUrl = environmentTools.getBaseHost()+"ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl = initContextUrl + "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        // The body is parsed as a generic CommonResponse, so its data arrives as a fastjson
        // JSONObject, from which the nested userContext object is read.
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if(userContextResponse.isSuccess()){
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                StringBuilder authtoken = new StringBuilder();
                if(null != userContext){
                    // Serializes the context fields into one semicolon-separated key=value string,
                    // such as userType=...;userCode=...;orgId=..., ending with userId. A missing
                    // key appends the text null.
                    authtoken.append("userType=").append(userContext.get("userType"))
                            .append(";userCode=").append(userContext.get("userCode"))
                            .append(";orgId=").append(userContext.get("orgId"))
                            .append(";tenantid=").append(userContext.get("tenantid"))
                            .append(";token=").append(userContext.get("token"))
                            .append(";u_logints=").append(userContext.get("u_logints"))
                            .append(";u_usercode=").append(userContext.get("u_usercode"))
                            .append(";userId=").append(userContext.get("userId"));
                }
                // The authority string is stored both as an extend attribute and as a parameter;
                // it is non-empty only when userContext was present.
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
                // Tenant, user id, user code and org id are set one by one, so code that reads
                // these proxy fields sees the fetched user.
                if(null != userContext){
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        }catch (Exception e){
            logger.error("初始化异步任务上下文异常：",e);
        }
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/noAuthDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubSettleVO> noAuthDetail(@RequestParam Long id) {
        // Loads the bill, sets up the context for its materials worker through initContext, then
        // adds that worker's user code to the VO.
        SubSettleEntity entity = service.selectById(id);
        SubSettleVO vo = BeanMapper.map(entity, SubSettleVO.class);
        //获取采购工程师用户编码
        initContext(vo.getMatWorkerId());
        // A failed user lookup is logged at info level and turned into a BusinessException instead
        // of an error response.
        CommonResponse<UserVO> userByUserId = userApi.findUserByUserId(vo.getMatWorkerId());
        if(!userByUserId.isSuccess()){
            logger.info("查询采购工程师网络信息异常：{}",userByUserId.getMsg());
            throw new BusinessException("查询采购工程师信息失败!");
        }
        vo.setMatWorkerCode(userByUserId.getData().getUserCode());

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 审核通过/驳回用于页面上点击按钮修改填报状态
     * @param id 结算单ID
     * @param fillStatus 审核状态
     * @return 审核通过或驳回的处理结果
     */
    @ApiOperation(value = "审核通过/驳回接口")
    @RequestMapping(value = "/updateApproveStatus", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubSettleVO> updateApproveStatus(
            @RequestParam Long id,
            @RequestParam Integer fillStatus,
            @RequestParam(required = false) String rejectCause) {
        // The service applies the status change and returns a message string, which is sent back
        // as the success message.
        String s = service.updateApproveStatus(id, fillStatus, rejectCause);
        return CommonResponse.success(s);
    }

    @PostMapping("subSettleCommitSyncBill")
    @ResponseBody
    public CommonResponse<String> subSettleCommitSyncBill(HttpServletRequest request) {
        // Passes the raw servlet request to the service, which builds the response itself.
        return service.subSettleCommitSyncBill(request);
    }

    /**
     * 批量删除
     *
     * @param vos
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubSettleVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SubSettleVO vo : vos) {
            }
        }
        // Collects the id of every given VO and removes them all in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubSettleVO>> queryList(@RequestBody QueryParam param) {

        // 设置模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends the bill, project, contract, supplier, contact, price type and specialty columns
        // to the fuzzy field list returned by the param.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("projectManagementName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subContractCode");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("subLinkName");
        fuzzyFields.add("priceType");
        fuzzyFields.add("specialtyType");
        // Restricts results to the caller's tenant with an eq filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 获取当前用户信息
        UserContext userContextCache = sessionManager.getUserContext();
        // 获取当前本下组织信息
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 本下组织信息集合
        List<OrgVO> orgVOList = null;
        // The authorized org ids arrive as a comma-separated string; for example, "10,20" becomes
        // [10, 20] before the child lookup, and a non-numeric entry throws NumberFormatException.
        // Without them, the current org from the invocation context is the single parent. Either
        // call throws BusinessException on failure.
        if(StringUtils.isNotBlank(authOrgIds)){
            // 若存在本下组织id，调用查询子级信息接口获取下属组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // 若不存在本下组织id，调用查询子级信息接口获取下属组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 遍历本下组织中的每一个组织，根据type判断是母公司还是部门
        orgVOList.stream().forEach(org -> {
            // An orgType of 5 counts as a department; every other type goes to the common org
            // list.
            if(5 == org.getOrgType()) {
                // 部门
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // 2.母公司，可查询到所有数据
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            // 1.部门，只能查询到本部门的数据
        } else if(CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        // The entity page is copied into a VO page with the same current index, size and total,
        // and its records are mapped to VOs.
        IPage<SubSettleEntity> page = service.queryPage(param, false);
        IPage<SubSettleVO> pageData = new Page<SubSettleVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubSettleVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. When success is required and the call failed, it throws
     * BusinessException with errMsg, or a generic message if errMsg is blank. Otherwise it returns
     * the data as Object, and callers cast it.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     *excel 导出
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 设置模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // Uses the same fuzzy fields and org scoping as queryList, but the tenant filter goes
        // under the key tenant_id, and the paging values are overwritten before service.queryList
        // is called.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("projectManagementName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subContractCode");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("subLinkName");
        fuzzyFields.add("priceType");
        fuzzyFields.add("specialtyType");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 获取当前用户信息
        UserContext userContextCache = sessionManager.getUserContext();
        // 获取当前本下组织信息
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 本下组织信息集合
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            // 若存在本下组织id，调用查询子级信息接口获取下属组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // 若不存在本下组织id，调用查询子级信息接口获取下属组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 遍历本下组织中的每一个组织，根据type判断是母公司还是部门
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()) {
                // 部门
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // 2.母公司，可查询到所有数据
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            // 1.部门，只能查询到本部门的数据
        } else if(CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        List<SubSettleEntity> list = service.queryList(param);

        Map<String,Object> beans = new HashMap<>();
        List<SubSettleVO> subSettleVOList = BeanMapper.mapList(list, SubSettleVO.class);
        // Adds a readable status label: 1 is waiting for the subcontractor upload, 2 is materials
        // uploaded, 3 is approved; any other value leaves the label unset.
        for (SubSettleVO subSettleVO : subSettleVOList){
            if (subSettleVO.getFillStatus() == 1){
                subSettleVO.setFillStatusName("待分包上传资料");
            }
            if (subSettleVO.getFillStatus() == 2){
                subSettleVO.setFillStatusName("已上传资料");
            }
            if (subSettleVO.getFillStatus() == 3){
                subSettleVO.setFillStatusName("审核通过");
            }
        }

        // The rows go under the records key of the bean map, which ExcelExport uses with the file
        // name SubSettle-export.xlsx and writes to the response.
        beans.put("records", subSettleVOList);
        ExcelExport.getInstance().export("SubSettle-export.xlsx",beans,response);
    }
    /**
     *参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSubSettleData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubSettleVO>> refSubSettleData(@RequestParam Integer pageNumber,
                                                             @RequestParam Integer pageSize,
                                                             String condition,
                                                             String searchObject,
                                                             String searchText) {
        // Builds the query from request parameters for the reference picker and filters only by
        // the caller's tenant; no org scoping is applied here, unlike in queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //查询条件
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Pages and maps to VOs the same way as queryList.
        IPage<SubSettleEntity> page = service.queryPage(param, false);
        IPage<SubSettleVO> pageData = new Page<SubSettleVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubSettleVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}

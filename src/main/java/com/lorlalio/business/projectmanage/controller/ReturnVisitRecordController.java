/*
 * Serves HTTP endpoints for return-visit records: save or update, detail lookup, batch delete,
 * paged listing, Excel export and a paged reference lookup. Each handler maps request VOs to
 * entities with BeanMapper, hands persistence to the record service, and maps the results back
 * into CommonResponse wrappers. Listing, export and reference queries all narrow results to the
 * caller's tenant and to a set of organisation ids fetched from the org API. Listing and export
 * first check, through isAuthOrg, that a requested orgId lies within the user's authorised
 * organisations. Remote calls go through getRespData, which turns a failed response into a
 * BusinessException.
 */
package com.lorlalio.business.projectmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitHandleDetailService;
import com.lorlalio.business.projectmanage.service.IReturnVisitRecordService;
import com.lorlalio.business.projectmanage.vo.ReturnVisitHandleDetailVO;
import com.lorlalio.business.projectmanage.vo.ReturnVisitRecordVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
@RequestMapping("returnVisitRecord")
public class ReturnVisitRecordController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code service when a new record needs a code; only saveOrUpdate
     * uses it.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IReturnVisitRecordService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IReturnVisitHandleDetailService handleDetailService;

    /**
     * @Description 保存列表
     * @Param [saveOrUpdateVO]
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.projectmanage.vo.ReturnVisitRecordVO>
     **/
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReturnVisitRecordVO> saveOrUpdate(@RequestBody ReturnVisitRecordVO saveOrUpdateVO){
        // The response is built from this same entity after saving, so values placed on it before
        // or during the save, such as the generated bill code, are what the caller gets back.
        ReturnVisitRecordEntity entity = BeanMapper.map(saveOrUpdateVO, ReturnVisitRecordEntity.class);
        UserContext userContextCache = this.sessionManager.getUserContext();

        // A null id and an id of 0 both mean a new record, for example a VO posted with id 0. Only
        // new records get a creator name and a generated bill code; existing ones get just the
        // updater name.
        if (entity.getId() == null || entity.getId() == 0) {
            entity.setCreateUserName(userContextCache.getUserName());
            //新增
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);

            // The code is generated before saving, and a failed response throws here, so no new
            // record is stored without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else{
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        service.saveOrUpdate(entity,false);

        ReturnVisitRecordVO vo = BeanMapper.map(entity, ReturnVisitRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @Description 查询详情
     * @Param [id]
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.projectmanage.vo.ReturnVisitRecordVO>
     **/
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReturnVisitRecordVO> queryDetail(Long id){
        // A missing record is not an error: the call still succeeds, with null data.
        ReturnVisitRecordEntity entity = service.selectById(id);
        if (entity == null) {
            return CommonResponse.success("查询详情数据成功！", null);
        }
        ReturnVisitRecordVO vo = BeanMapper.map(entity, ReturnVisitRecordVO.class);
        // Handling entries are loaded only for bill states 1 and 3. followNum is the count of
        // handle-detail rows whose recordId matches, so three rows give 3. Any other state,
        // including null, gets followNum 0 and no handle list.
        if(vo.getBillState() != null && (vo.getBillState() == 1 || vo.getBillState() == 3)){
            List<ReturnVisitHandleDetailEntity> list = handleDetailService.list(Wrappers.lambdaQuery(ReturnVisitHandleDetailEntity.class).eq(ReturnVisitHandleDetailEntity::getRecordId, entity.getId()));
            List<ReturnVisitHandleDetailVO> handleDetailVOS = BeanMapper.mapList(list, ReturnVisitHandleDetailVO.class);
            vo.setHandleList(handleDetailVOS);
            vo.setFollowNum(handleDetailVOS.size());
        }else{
            vo.setFollowNum(0);
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @Description 删除
     **/
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReturnVisitRecordVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {

            for (ReturnVisitRecordVO vo : vos) {
            }
        }
        // Ids are taken from each posted VO, so an empty list produces an empty id list for
        // removeByIds.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @Description 查询列表
     * @Param [param]
     * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.projectmanage.vo.ReturnVisitRecordVO>>
     **/
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitRecordVO>> queryList(@RequestBody QueryParam param){
        // The five field names are appended to whatever fuzzy fields the client sent, so the
        // client's own entries stay in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("dutyPersonName");
        fuzzyFields.add("visitTypeName");

        // put replaces any tenantId condition the client sent, so the tenant always comes from the
        // invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 1.获取当前自然人所拥有的组织范围（非主组织）
        UserContext userContextCache = this.sessionManager.getUserContext();
        // A comma-separated list of organisation ids; isAuthOrg parses it.
        String authOrgIds = userContextCache.getAuthOrgIds();

        // 2.1查询当前组织下所有子组织id
        List<OrgVO> orgVOList = null;
        // A client-supplied orgId must fall inside the authorised scope, and the query then covers
        // that org's children. Without one, the children of the current invocation org are used. A
        // value of "12" becomes Long 12; a non-numeric value throws NumberFormatException.
        if (param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue() != null) {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            if (!this.isAuthOrg(authOrgIds, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            orgVOList = (List<OrgVO>) this.getRespData(
                    this.iOrgApi.findChildrenByParentId(orgId),
                    true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) this.getRespData(
                    this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true, "查询失败，获取当前本下组织信息失败。");
        }

        // 2.2收集返回的子组织id
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Only the ids of the returned organisations are needed for the filter.
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        // 2.3构造最终查询条件
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            // The orgId condition is replaced by an "in" over the collected ids. If no ids came
            // back, the orgId entry stays as the client sent it, or stays absent.
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter ("in", departmentIds));
        }

        IPage<ReturnVisitRecordEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total, replacing only the
        // records with their VO form.
        IPage<ReturnVisitRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReturnVisitRecordVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * @Description 公用方法
     * @Param [resp, isMustSuc, errMsg]
     * @return java.lang.Object
     **/
    private boolean isAuthOrg(String authOrgIds, Long orgId) {
        // A non-blank authOrgIds is split on commas and parsed, so "3,7" becomes [3, 7], and the
        // children of those orgs are fetched. A blank value falls back to the children of the
        // current invocation org.
        List<OrgVO> authOrgVOList = StringUtils.isNotBlank(authOrgIds)
                ? (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")
                : (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        // True only when orgId equals the id of some returned org; whether the parent orgs
        // themselves appear in that list is up to the org API.
        return authOrgVOList.stream().anyMatch(org -> orgId.equals(org.getId()));
    }

    /**
     * When isMustSuc is true, a failed response throws with errMsg, or a generic message if errMsg
     * is blank. Otherwise the raw data is returned, possibly null, and callers cast it to the list
     * type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @Description 导出
     * @Param [param, response]
     * @return void
     **/
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("dutyPersonName");
        fuzzyFields.add("visitTypeName");
        // The tenant condition here is stored under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export asks for page 1 with a page size of -1 before the same organisation narrowing
        // as queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);

        UserContext userContextCache = this.sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();

        // 2.1查询当前组织下所有子组织id
        List<OrgVO> orgVOList = null;
        // Same authorisation check and child-org lookup as queryList, so an out-of-scope orgId
        // aborts the export before any rows are read.
        if (param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue() != null) {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            if (!this.isAuthOrg(authOrgIds, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            orgVOList = (List<OrgVO>) this.getRespData(
                    this.iOrgApi.findChildrenByParentId(orgId),
                    true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) this.getRespData(
                    this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true, "查询失败，获取当前本下组织信息失败。");
        }
        // 2.2收集返回的子组织id
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        // 2.3构造最终查询条件
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter ("in", departmentIds));
        }

        // The full result list is exposed to the workbook under the key "records", alongside the
        // export file name.
        List<ReturnVisitRecordEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);

        // The workbook is written straight to the servlet response, which is why the method
        // returns nothing.
        ExcelExport export = ExcelExport.getInstance();
        export.export("ReturnVisitRecord-export.xlsx", beans, response);
    }

    /**
     * @Description 参照
     * @Param [pageNumber, pageSize, condition, searchObject, searchText]
     * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.projectmanage.vo.ReturnVisitRecordVO>>
     **/
    @RequestMapping(value = "/refReturnVisitRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitRecordVO>> refReturnVisitRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The reference lookup builds its own QueryParam from request parameters instead of taking
        // a posted one, with the newest visitDate first.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getOrderMap().put("visitDate", "DESC");
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Limited to bill states 1 and 3, the same states for which queryDetail loads handling
        // entries.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));

        // Organisations come from the variant of the child lookup that excludes project
        // departments under the current invocation org. Unlike listing, this lookup does not
        // consult authOrgIds.
        param.getParams().put("orgId", new Parameter("in", ((List<? extends BaseVO>) this.getRespData(
                iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()),
                true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));

        if (StringUtils.isNotEmpty(condition)) {
            // Malformed JSON in condition throws from the parser before the query runs.
            JSONObject.parseObject(condition);
        }

        // Same page conversion as queryList: paging metadata is kept and only the records are
        // mapped to VOs.
        IPage<ReturnVisitRecordEntity> page = service.queryPage(param, false);
        IPage<ReturnVisitRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReturnVisitRecordVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
}

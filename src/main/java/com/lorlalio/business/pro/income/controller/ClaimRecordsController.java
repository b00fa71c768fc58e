/*
 * Serves the HTTP endpoints under claimRecords that save, show, delete, list, export, pick, open
 * or close, and import claim record entries, with storage handled by IClaimRecordsService. Detail,
 * list and export responses add report and approval amounts taken from a linked claim fetched
 * through IClaimService: not deleted, bill state 1 or 3, latest reply date first. Each query
 * endpoint first adds a tenant filter from InvocationInfoProxy. The list, export and picker
 * queries can also add an orgId "in" filter, built from the ids IOrgApi returns for an
 * organisation. queryList and excelExport turn a comma-separated dataType into a raw condition on
 * bill_state and quote_status, and excelExport maps each exported row back to a dataType.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.ClaimEntity;
import com.lorlalio.business.pro.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.pro.income.cons.CommonConstants;
import com.lorlalio.business.pro.income.service.IClaimRecordsService;
import com.lorlalio.business.pro.income.service.IClaimService;
import com.lorlalio.business.pro.income.vo.ClaimRecordsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 索赔登记台账 控制类
 */
@Controller
@RequestMapping("claimRecords")
public class ClaimRecordsController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code given to BillCodeParam.build when a bill number is asked of the bill code service.
     */
    private static final String BILL_CODE = "INCOME_CLAIM_RECORDS";

    @Autowired
    private IClaimRecordsService service;

    @Autowired
    private IClaimService claimService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * 新增或修改索赔登记
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ClaimRecordsVO> saveOrUpdate(@RequestBody ClaimRecordsVO saveOrUpdateVO) {
        // Mapping comes first so that the entity's id can decide below whether this is a new
        // record or an update.
        ClaimRecordsEntity entity = BeanMapper.map(saveOrUpdateVO, ClaimRecordsEntity.class);

        // A request without a bill code is rejected here for both new and existing records, before
        // anything is saved.
        if(StringUtils.isEmpty(saveOrUpdateVO.getBillCode())){
            throw new BusinessException("单据编号不能为空");
        }
        // A null or zero id marks a new record, and every new record starts open; an update keeps
        // whatever isClose value the VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            if(StringUtils.isEmpty(saveOrUpdateVO.getBillCode())){
                // The request carries the rule code, the current tenant and the VO; an
                // unsuccessful response aborts the save with a BusinessException.
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if(!billCode.isSuccess())
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                entity.setBillCode(billCode.getData());
            }
            entity.setIsClose(CommonConstants.OPEN);
        }
        service.saveOrUpdate(entity, false);
        // Mapping back from the entity after saving returns the values the save filled in, not
        // just what the client posted.
        ClaimRecordsVO vo = BeanMapper.map(entity, ClaimRecordsVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询索赔登记详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ClaimRecordsVO> queryDetail(Long id) {
        ClaimRecordsEntity entity = service.selectById(id);
        ClaimRecordsVO vo = BeanMapper.map(entity, ClaimRecordsVO.class);
        // Picks one claim for this record, kept to a single row by the appended limit 0,1: dr
        // equal to 0, bill state 1 or 3, and the highest reply date first.
        ClaimEntity claim = claimService.getOne(new QueryWrapper<ClaimEntity>().lambda()
                .eq(ClaimEntity::getClaimRecord, entity.getId())
                .eq(BaseEntity::getDr, 0)
                .in(ClaimEntity::getBillState, Arrays.asList(1, 3))
                .orderByDesc(ClaimEntity::getReplyDate)
                .last(" limit 0,1 ")
        );
        // With no matching claim, the report and approval amounts stay as they were mapped from
        // the record itself.
        if (claim != null) {
            vo.setReportAmount(claim.getClaimTaxMny());
            vo.setApprovalAmount(claim.getReplyTaxMny());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除索赔登记
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ClaimRecordsVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ClaimRecordsVO vo : vos) {
            }
        }
        // All posted ids are removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询索赔登记列表信息
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ClaimRecordsVO>> queryList(@RequestBody QueryParam param) {
        // Adds billCode, contractName and projectName to the fuzzy fields the caller already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        // put replaces any tenantId the client sent, so the tenant always comes from the
        // invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Example: dataType "1,4" builds " (bill_state in (1,2,3,5) and quote_status = 0)  or
        // (bill_state = 0) ", which is wrapped in parentheses and stored as a "sql" parameter.
        // Codes other than 1 to 4 add only the separator.
        if(param.getParams().get("dataType") != null){
            Parameter parameter = param.getParams().get("dataType");
            String value = parameter.getValue().toString();
            // dataType is removed so it does not reach the query as a filter of its own.
            param.getParams().remove("dataType");
            String[] split = value.split(",");
            String sql = "";
            for(int i = 0; i < split.length; i ++){
                String s = split[i];
                if(!"".equals(sql)){
                    sql = sql + " or ";
                }
                if(s.equals("1")){
                    sql = sql + " (bill_state in (1,2,3,5) and quote_status = 0) ";
                }else  if(s.equals("2")){
                    sql = sql + " (bill_state in (1,3) and quote_status = 1) ";
                }else  if(s.equals("3")){
                    sql = sql + " (bill_state in (1,3) and quote_status = 2) ";
                }else  if(s.equals("4")){
                    sql = sql + " (bill_state = 0) ";
                }
            }
            // For example, "9,9" leaves only " or ", and in that case no condition is added.
            if(!sql.equals(" or ") && !"".equals(sql)) {
                param.getParams().put("bill_state", new Parameter("sql", " (" + sql + ") "));
            }
        }
        // Without orgId the filter becomes the ids IOrgApi returns for the session organisation; a
        // given orgId is swapped for the ids returned for that organisation.
        if (!param.getParams().containsKey("orgId")) {
            // 组织数据权限
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<ClaimRecordsEntity> page = service.queryPage(param, false);
        // The VO page keeps the entity page's current index, size and total, so paging metadata
        // survives the mapping.
        IPage<ClaimRecordsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ClaimRecordsVO.class));
        List<Long> list = pageData.getRecords().stream().map(BaseVO::getId).collect(Collectors.toList());
        // An empty page skips the claims query entirely.
        if (ListUtil.isNotEmpty(list)) {
            List<ClaimEntity> list1 = claimService.list(new QueryWrapper<ClaimEntity>().lambda()
                    .in(ClaimEntity::getClaimRecord, list)
                    .eq(BaseEntity::getDr, 0)
                    .in(ClaimEntity::getBillState, Arrays.asList(1, 3))
                    .orderByDesc(ClaimEntity::getReplyDate));
            // Claims arrive newest reply date first and the merge keeps the first, so each record
            // gets its latest claim; of two claims for one record, the later reply wins.
            Map<Long, ClaimEntity> collect = list1.stream().collect(Collectors.toMap(e->e.getClaimRecord(), Function.identity(), (e1, e2) ->e1));
            for (ClaimRecordsVO claimRecordsVO : pageData.getRecords()) {
                ClaimEntity claimEntity = collect.get(claimRecordsVO.getId());
                if (claimEntity != null) {
                    claimRecordsVO.setApprovalAmount(claimEntity.getReplyTaxMny());
                    claimRecordsVO.setReportAmount(claimEntity.getClaimTaxMny());
                }
            }
        }
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is set and the call failed, it throws with errMsg,
     * or with a default message if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks for every row, where paging applies, rather than one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        if(param.getParams().get("dataType") != null){
            Parameter parameter = param.getParams().get("dataType");
            String value = parameter.getValue().toString();
            param.getParams().remove("dataType");
            String[] split = value.split(",");
            String sql = "";
            for(int i = 0; i < split.length; i ++){
                String s = split[i];
                if(!"".equals(sql)){
                    sql = sql + " or ";
                }
                if(s.equals("1")){
                    sql = sql + " (bill_state in (1,2,3,5) and quote_status = 0) ";
                }else  if(s.equals("2")){
                    sql = sql + " (bill_state in (1,3) and quote_status = 1) ";
                }else  if(s.equals("3")){
                    sql = sql + " (bill_state in (1,3) and quote_status = 2) ";
                }else  if(s.equals("4")){
                    sql = sql + " (bill_state = 0) ";
                }
            }
            if(!sql.equals(" or ") && !"".equals(sql)) {
                param.getParams().put("bill_state", new Parameter("sql", " (" + sql + ") "));
            }
        }
        if (!param.getParams().containsKey("orgId")) {
            // 组织数据权限
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        //专业类型(引类型名称)
        CommonResponse<List<DefdocDetailVO>> defDocByDefCode = defdocApi.getDefDocByDefCode("proincome-claim-records-major-type");
        // Major type names come from the defdoc list keyed by id, where a duplicate id keeps the
        // later entry. If the call fails, the map stays empty and names are left blank.
        Map<Long, DefdocDetailVO> detailVOMap = new HashMap<>();;
        if (defDocByDefCode.isSuccess() && defDocByDefCode.getData() != null) {
            detailVOMap = defDocByDefCode.getData().stream()
                    .collect(Collectors.toMap(BaseVO::getId, Function.identity(), (e1, e2) -> e2));
        }

        // Unlike queryList, the rows here come from queryList on the service with the same
        // filters, not a page.
        List<ClaimRecordsEntity> list = service.queryList(param);
        List<ClaimRecordsVO> claimRecordsVOS = BeanMapper.mapList(list, ClaimRecordsVO.class);
        List<Long> list1 = claimRecordsVOS.stream().map(BaseVO::getId).collect(Collectors.toList());
        List<ClaimEntity> list2 = new ArrayList<>();
        if (ListUtil.isNotEmpty(list1)) {
            list2 = claimService.list(new QueryWrapper<ClaimEntity>().lambda()
                    .in(ClaimEntity::getClaimRecord, list1)
                    .eq(BaseEntity::getDr, 0)
                    .in(ClaimEntity::getBillState, Arrays.asList(1, 3))
                    .orderByDesc(ClaimEntity::getReplyDate));
        }
        // Same latest-claim choice as in queryList: the first claim per record, by reply date
        // descending, wins.
        Map<Long, ClaimEntity> collect = list2.stream().collect(Collectors.toMap(e -> e.getClaimRecord(), Function.identity(), (e1, e2) -> e1));
        for (ClaimRecordsVO claimRecordsVO : claimRecordsVOS) {

            //引用名称
            DefdocDetailVO defdocDetailVO = detailVOMap.get(claimRecordsVO.getMajorType());
            // A name is set only when the row's majorType matches a defdoc id.
            if (defdocDetailVO != null) {
            claimRecordsVO.setMajorTypeName(defdocDetailVO.getName());
            }

            ClaimEntity claimEntity = collect.get(claimRecordsVO.getId());
            if (claimEntity != null) {
                claimRecordsVO.setApprovalAmount(claimEntity.getReplyTaxMny());
                claimRecordsVO.setReportAmount(claimEntity.getClaimTaxMny());
            }
            // Reverses the dataType filter. For example, bill state 3 with quote status 1 gives 2,
            // and bill state 0 gives 4 whatever the quote status is. Combinations outside these
            // four leave dataType unset.
            Integer billState = claimRecordsVO.getBillState();
            Integer quoteStatus = claimRecordsVO.getQuoteStatus();
            if((billState == 1 || billState == 2 || billState == 3 || billState == 5)&&quoteStatus == 0){
                claimRecordsVO.setDataType(1);
            }else if((billState == 1 || billState == 3)&&quoteStatus == 1){
                claimRecordsVO.setDataType(2);
            }else if((billState == 1 || billState == 3)&&quoteStatus == 2){
                claimRecordsVO.setDataType(3);
            }else if(billState == 0){
                claimRecordsVO.setDataType(4);
            }
        }
        // The rows are exposed to the workbook template as "records" and written straight to the
        // servlet response.
        Map<String, Object> beans = new HashMap();
        beans.put("records", claimRecordsVOS);
        ExcelExport.getInstance().export("ClaimRecords-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refClaimRecordsData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ClaimRecordsVO>> refClaimRecordsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters for a paged picker lookup.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON object. Without it, only the tenant filter, bill state 1 or 3 and
        // the createTime ordering apply.
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            // A contractId limits rows to that contract and takes the place of the organisation
            // filter.
            if (null != conditionMap.get("contractId")) {
                Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
                param.getParams().put("contractId", new Parameter("eq", contractId));
            } else if (!param.getParams().containsKey("orgId")) {
                // 组织数据权限
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            } else {
                Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }

            //索赔类型
            if (null != conditionMap.get("claimType")) {
                // claimType is compared as a string taken from the JSON value.
                String claimType = conditionMap.get("claimType").toString();
                param.getParams().put("claimType", new Parameter("eq", claimType));
            }

            //未引用或已关联当前索赔的记录
            if(null != conditionMap.get("claimId")){
                // c1, with logic "and", holds two groups tagged "or": one for quoteStatus equal to
                // CommonConstants.WYY and one for claimId equal to the given id. This matches the
                // comment above: records not yet quoted, or those already linked to this claim.
                Long claimId = Long.valueOf(conditionMap.get("claimId").toString());
                // 创建最外层的ComplexParam对象
                ComplexParam c1 = new ComplexParam();
                c1.setLogic("and");
                // 创建第一层的ComplexParam对象
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("quoteStatus", new Parameter("eq", CommonConstants.WYY));
                // 创建第二层的ComplexParam对象
                ComplexParam c3 = new ComplexParam();
                c3.setLogic("or");
                c3.getParams().put("claimId", new Parameter("eq", claimId));
                // 将c2、c3添加到c1的complexParams列表中
                c1.getComplexParams().add(c2);
                c1.getComplexParams().add(c3);
                param.getComplexParams().add(c1);
            } else {
                // Without a claimId, only records whose quoteStatus equals CommonConstants.WYY are
                // offered.
                param.getParams().put("quoteStatus", new Parameter("eq", CommonConstants.WYY));
            }
        }
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        // The picker only offers bill states 1 and 3, newest createTime first.
        param.getParams().put("billState", new Parameter("in", billStatus));
        param.getOrderMap().put("createTime", "desc");
        IPage<ClaimRecordsEntity> page = service.queryPage(param, false);
        IPage<ClaimRecordsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ClaimRecordsVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 更改关闭和开启
     */
    @GetMapping("/updateCloseStatus")
    @ResponseBody
    public CommonResponse<ClaimRecordsVO> updateCloseStatus(@RequestParam Long id, @RequestParam Integer isClose) {
        ClaimRecordsEntity entity = service.selectById(id);
        // Only a record whose quoteStatus equals CommonConstants.WYY may be toggled; any other
        // record gets an error response and nothing is written.
        if (!CommonConstants.WYY.equals(entity.getQuoteStatus())) {
            return CommonResponse.error("该单据已经被引用，不能关闭/开启！");
        }
        // isClose is the state the client currently shows, and it is flipped: OPEN becomes CLOSE,
        // and any other value becomes OPEN.
        entity.setIsClose(isClose.equals(CommonConstants.OPEN) ? CommonConstants.CLOSE : CommonConstants.OPEN);
        service.updateById(entity);
        return CommonResponse.success("修改成功！");
    }

    /**
     * 导入模板下载
     */
    @RequestMapping("/downloadClaimRecordsTemplate")
    @ResponseBody
    public void downloadClaimRecordsTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared before the template file is streamed under its display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "claim-records-import.xlsx", "变更签证索赔记录导入模板");
    }

    /**
     * 在列表界面导入签证索赔记录
     *
     * @param request servlet请求
     * @return 结果
     */
    @RequestMapping(value = "/excelClaimRecordsImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelClaimRecordsImport(HttpServletRequest request) {
        // Parsing and checking the uploaded workbook is left to the service, which returns its
        // JSONObject result unchanged.
        return service.excelClaimRecordsImport(request);
    }

    /**
     * 保存在列表界面导入的数据
     *
     * @param importVos 导入的Vo数据
     */
    @RequestMapping(value = "/saveImportExcelClaimRecords", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Void> saveImportExcelClaimRecords(@RequestBody List<ClaimRecordsVO> importVos) {
        // A null or empty list is answered with an error and nothing is saved.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        }
        List<ClaimRecordsEntity> list = Lists.newArrayList();
        importVos.forEach(importVO -> {
            ClaimRecordsEntity entity = BeanMapper.map(importVO, ClaimRecordsEntity.class);
            // Each row gets a new IdWorker id, so every imported row is inserted as new even if
            // the VO carried an id. No bill code is generated and no open state is set here.
            entity.setId(IdWorker.getId());
            list.add(entity);
        });
        // The batch size equals the list length, so all rows go as a single batch.
        service.saveBatch(list, list.size());
        return CommonResponse.success("保存成功！");
    }


}

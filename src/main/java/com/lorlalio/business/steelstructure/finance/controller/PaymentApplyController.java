/*
 * Exposes the HTTP endpoints for payment application bills: save, detail, delete, a paged list
 * with summed amounts, Excel export, a reference lookup and several aggregate queries. The list,
 * sum, export and reference endpoints build a QueryParam of named filter Parameters and hand it to
 * IPaymentApplyService, which does all storage work. IOrgApi supplies the child organisations used
 * as the data-permission filter, and IContractPoolApi supplies a contract's performance status
 * when a bill is first saved. The tenant always comes from InvocationInfoProxy. The organisation
 * comes from that context in queryList but from the caller's condition JSON in
 * refPaymentApplyData. excelExport calls queryList directly and reshapes its records for a
 * spreadsheet template.
 */
package com.lorlalio.business.steelstructure.finance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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

/**
 * 付款申请
 *
 */
@RestController
@RequestMapping("paymentApply")
public class PaymentApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IPaymentApplyService service;

    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * 保存或修改单据
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<PaymentApplyVO> saveOrUpdate(@RequestBody PaymentApplyVO saveOrUpdateVO) {
        // The check runs only when both amounts are present. For example, deducting 100 against 80
        // pending is rejected, while 80 against 80 passes. If either amount is null, the check is
        // skipped entirely.
        if (null != saveOrUpdateVO.getDeductAdvancePayment() && null != saveOrUpdateVO.getPendDeductAdvancePayment() &&
                saveOrUpdateVO.getDeductAdvancePayment().compareTo(saveOrUpdateVO.getPendDeductAdvancePayment()) > 0){
            return CommonResponse.error("扣减预付款金额不能大于待扣回付款金额!");
        }
        Integer paymentContractFlag = saveOrUpdateVO.getPaymentContractFlag();
        Integer personalPrepaid = saveOrUpdateVO.getPersonalPrepaid();
        // A flag of 0 means the bill has a contract. In that case the payee is always overwritten
        // with the supplier, so any payee the client sent is discarded.
        if (paymentContractFlag == 0){ //有合同 收款单位为供应商
            saveOrUpdateVO.setPayeeId(saveOrUpdateVO.getSupplierId()); //收款单位  有合同的为供应商 无合同的取表头的收款单位
            saveOrUpdateVO.setPayeeName(saveOrUpdateVO.getSupplierName());
        }else { //无合同
            // Without a contract, the supplier becomes the payee only when personalPrepaid is
            // exactly 0. For 1, any other value or null, the payee the client sent is kept
            // unchanged.
            if (Integer.valueOf(0).equals(personalPrepaid)){ //否 代表能够选择供应商 则收款单位为供应商
                saveOrUpdateVO.setPayeeId(saveOrUpdateVO.getSupplierId());
                saveOrUpdateVO.setPayeeName(saveOrUpdateVO.getSupplierName());
            }
        }
        // The duplicate check applies only to new bills without a contract, keyed on payment type,
        // project, supplier and apply date. Updates and contract bills skip it. The service's own
        // message is passed back when it reports a clash.
        if(null == saveOrUpdateVO.getId() && saveOrUpdateVO.getPaymentContractFlag() == 1){
            //无合同 则无论是否个人垫资都去单据校验是否相同的未审核单据
            CommonResponse<PaymentApplyVO> unusedResult = service.queryUnusedPaymentApply(saveOrUpdateVO.getPaymentType(), saveOrUpdateVO.getProjectId(),
                    saveOrUpdateVO.getSupplierId(), saveOrUpdateVO.getApplyDate());
            if(!unusedResult.isSuccess()){
                return CommonResponse.error(unusedResult.getMsg());
            }
        }
        //保存设置合同履约状态
        if(null == saveOrUpdateVO.getId() && null != saveOrUpdateVO.getContractId()){
            // The performance status is copied only when the bill is created, so later changes to
            // the contract do not reach existing bills through this path. A failed contract lookup
            // aborts the save before anything is written.
            CommonResponse<ContractPoolVO> contractResp = contractPoolApi.queryById(saveOrUpdateVO.getContractId());
            if(!contractResp.isSuccess()){
                return CommonResponse.error("操作失败，获取合同信息失败！");
            }
            saveOrUpdateVO.setContractPerformanceStatus(contractResp.getData().getPerformanceStatus());
        }
        // The VO returned to the client is the one the service gives back, not the request object,
        // so values filled in by the service appear in the response.
        PaymentApplyVO vo = service.savePaymentApply(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据id查询详情信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<PaymentApplyVO> queryDetail(Long id) {
        PaymentApplyEntity entity=service.selectById(id);

        PaymentApplyVO vo=BeanMapper.map(entity, PaymentApplyVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 删除对象，传id数组
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PaymentApplyVO> vos) {
        // The whole VOs are passed to batchDel, even though callers typically send only ids. The
        // service decides which fields it reads.
        service.batchDel(vos);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {

        //模糊搜索
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's own fuzzy list, so a field the client already
        // listed ends up listed twice.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("parentOrgName"); //表头组织
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");
        //查询当前租户下数据
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //数据权限
        Long orgId = InvocationInfoProxy.getOrgId();
        // A department user sees only bills whose orgId equals their own. Any other org type sees
        // bills whose parentOrgId is among the children that IOrgApi returns for the current org.
        if(OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))){
            param.getParams().put("orgId", new Parameter("eq", orgId));
        }else {
            //查询当前本下组织
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if(!orgResp.isSuccess()){
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            // The child ids become a single "in" filter on parentOrgId. If the org service fails,
            // the query is abandoned with an error instead of running unfiltered.
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(vo -> vo.getId()).collect(Collectors.toList())));
        }

        IPage<PaymentApplyEntity> pageData=service.queryPage(param, false);

        List<PaymentApplyVO> paymentApplyVOS = BeanMapper.mapList(pageData.getRecords(), PaymentApplyVO.class);

        for (PaymentApplyVO item : paymentApplyVOS) {
            // applyDateTime is filled from applyDate for every record, so both fields reach the
            // client with the same value.
            item.setApplyDateTime(item.getApplyDate());

        }

        // The page is rebuilt as a JSON object because records are converted to VOs and the
        // response also needs sumMnyMap. excelExport reads the "records" key from this object.
        JSONObject page = new JSONObject();
        page.put("records", paymentApplyVOS);
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());
        // The sums use the same param as the page, including the tenant, org and fuzzy filters
        // added above, so they describe the filtered set.
        Map<String, Object> sumMnyMap = service.countSumMny(param);
        page.put("sumMnyMap",sumMnyMap);

        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * 统计审批中和审批通过的付款申请金额
     */
    @PostMapping("/countTotalPayApplyMny")
    public CommonResponse<Map<String, Object>> countTotalPayApplyMny(@RequestBody PaymentApplyVO paymentApplyVO) {
        // Each of project, contract and source category is added only when supplied. Unlike
        // queryList, no tenant or org filter is added here, so the sums cover whatever the
        // supplied filters match.
        QueryParam param = new QueryParam();
        //指定查询参数
        if(null != paymentApplyVO.getProjectId()){
            param.getParams().put("projectId", new Parameter("eq",paymentApplyVO.getProjectId()));
        }
        if(null != paymentApplyVO.getContractId()){
            param.getParams().put("contractId", new Parameter("eq",paymentApplyVO.getContractId()));
        }
        if(null != paymentApplyVO.getSourceCategoryType()){
            param.getParams().put("sourceCategoryType", new Parameter("eq",paymentApplyVO.getSourceCategoryType()));
        }
        //指定单据状态为审批中和审批完成的单据
        List<Integer> billStates = new ArrayList<>();
        // Only committed and passed bills are counted. Drafts and every other state are excluded
        // by this "in" list.
        billStates.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billStates.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("billState", new Parameter("in", billStates));
        return CommonResponse.success(service.countSumMny(param));
    }

    /**
     * 获取Rpc响应中的data信息，如果isMustSuc为true并且响应不成功则抛出业务异常
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        // The method throws only when isMustSuc is true and the call failed. Otherwise it returns
        // the data even from a failed response. A blank errMsg falls back to the generic text.
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    //获取最新的付款申请
    @RequestMapping(value = "/queryLastApply", method = RequestMethod.POST)
    public CommonResponse<PaymentApplyVO> queryLastApply(@RequestBody PaymentApplyVO entity) {

        //合同id与项目不能为空
        if(entity.getContractId()==null||entity.getProjectId()==null)
            {
                String msg="请检查合同id或项目是否为空！";
                throw new BusinessException(msg);

            }
        CommonResponse<PaymentApplyVO> paymentApplyVOCommonResponse=service.checkPayApply(entity);

        return paymentApplyVOCommonResponse;
    }

    /**
     * 查询累计已申请金额
     */
    @RequestMapping(value = "/queryAlreadyApplyMny", method = RequestMethod.POST)
    public CommonResponse<Map<String,BigDecimal>> queryAlreadyApplyMny(@RequestBody List<String> idList) {

        // The service is called once per id, and each result is stored under that id. Duplicate
        // ids overwrite the same key, and an empty list yields an empty map.
        Map<String,BigDecimal> map = new HashMap<>();

        for (String id : idList) {

            BigDecimal bigDecimal = service.queryAlreadyApplyMny(id);
            map.put(id,bigDecimal);
        }

        return CommonResponse.success("查询数据成功",map);
    }

    /**
     * 导出
     */

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // The page size is set before delegating, and queryList then adds the same tenant, org and
        // fuzzy filters it uses for the screen.
        param.setPageSize(-1);
        CommonResponse<JSONObject> commonResponse = queryList(param);
        List<PaymentApplyVO> paymentApplyVOList = new ArrayList<>();
        // When queryList returns an error, getData() is empty, so an empty record list goes to the
        // template.
        if(null != commonResponse.getData()){
            // The cast holds because queryList stored a List<PaymentApplyVO> under "records".
            paymentApplyVOList = (List<PaymentApplyVO>)commonResponse.getData().get("records");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if(null != paymentApplyVOList && paymentApplyVOList.size()>0){
                paymentApplyVOList.forEach(c ->{
                    c.setApplyDateStr(sdf.format(c.getApplyDate()));
                    if(null != c.getPaymentType()){
                        // Codes 0 to 4 map to progress, advance, litigation, sporadic material and
                        // temporary machinery payments. Any other code leaves paymentTypeName
                        // unset. The same table appears in refPaymentApplyData, and the two must
                        // be kept in step.
                        if(c.getPaymentType().equals(0)){
                            c.setPaymentTypeName("进度款");
                        }else if(c.getPaymentType().equals(1)){
                            c.setPaymentTypeName("预付款");
                        }else if(c.getPaymentType().equals(2)){
                            c.setPaymentTypeName("诉讼款");
                        }else if(c.getPaymentType().equals(3)){
                            c.setPaymentTypeName("零星材料");
                        }else if(c.getPaymentType().equals(4)){
                            c.setPaymentTypeName("临时机械");
                        }
                    }
                    // The state name comes from BillStateEnum through the bill's billState code.
                    c.setBillStateName(BillStateEnum.getEnumByStateCode(c.getBillState()).getDescription());
                });
            }
        }

        Map<String, Object> beans = new HashMap<>();
        beans.put("records",paymentApplyVOList);
        // The template is chosen from the caller's paymentContractFlag filter. A value equal to
        // the Integer 1 selects the no-contract layout, and anything else selects the contract
        // layout. Without that filter nothing is written to the response.
        if(null != param.getParams().get("paymentContractFlag")){
            if(param.getParams().get("paymentContractFlag").getValue().equals(1)){
                ExcelExport.getInstance().export("noContractPaymentApply-export.xlsx", beans, response);
            }else {
                ExcelExport.getInstance().export("contractPaymentApply-export.xlsx", beans, response);
            }
        }
    }

    // 付款申请参照
    @RequestMapping(value = "/refPaymentApplyData", method = RequestMethod.GET)
    public CommonResponse<IPage<PaymentApplyVO>> refPaymentApplyData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize,
                                                                     String condition,
                                                                     String searchObject,
                                                                     String searchText) {
        // The paging and search values come straight from request parameters, and every other
        // filter must arrive inside the condition JSON.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //查询当前租户下数据
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // With a blank condition the method falls through to the error at the end, so a reference
        // query cannot run without a condition.
        if(StringUtils.isNotBlank(condition)){
            JSONObject conditionJson = JSONObject.parseObject(condition);
            String projectId = conditionJson.getString("projectId");
            String orgId = conditionJson.getString("orgId");
            String orgType = conditionJson.getString("orgType");
            String paymentContractFlag = conditionJson.getString("paymentContractFlag");

            // At least one of projectId, orgId or orgType must be present. When projectId is
            // missing, the branch below further requires both orgId and orgType.
            if(StringUtils.isBlank(projectId) && StringUtils.isBlank(orgId) && StringUtils.isBlank(orgType)){
                return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
            }
            if(StringUtils.isNotBlank(paymentContractFlag)){
                //按是否有合同过滤
                param.getParams().put("paymentContractFlag", new Parameter("eq",paymentContractFlag));
                // projectId takes precedence, and when it is given the org filters are ignored. A
                // value that is not a number makes Long.valueOf throw NumberFormatException.
                if(StringUtils.isNotBlank(projectId)){
                    logger.info("condition中projectId：{}", projectId);
                    param.getParams().put("projectId", new Parameter("eq", Long.valueOf(projectId)));
                }else {
                    if(StringUtils.isBlank(orgId)){
                        return CommonResponse.error("查询失败，缺少组织过滤参数-orgId！");
                    }
                    if(StringUtils.isBlank(orgType)){
                        return CommonResponse.error("查询失败，缺少组织过滤参数-orgType！");
                    }
                    //数据权限
                    if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(orgType)){
                        param.getParams().put("orgId", new Parameter("eq", Long.valueOf(orgId)));
                    }else {
                        //查询当前本下组织
                        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(orgId));
                        if(!orgResp.isSuccess()){
                            logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                            return CommonResponse.error("查询失败，获取组织信息失败！");
                        }
                        param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(vo -> vo.getId()).collect(Collectors.toList())));
                    }
                }
                // Only bills with close_state 0 are offered in the reference list.
                param.getParams().put("close_state",new Parameter("eq",0));
                IPage<PaymentApplyEntity> page = service.queryPage(param, false);
                // A new Page is built with the source page's current, size and total, and its
                // records are then replaced by the converted VOs.
                IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
                List<PaymentApplyVO> paymentApplyVOS = BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                paymentApplyVOS.forEach(c ->{
                    c.setApplyDateStr(sdf.format(c.getApplyDate()));
                    if(null != c.getPaymentType()){
                        if(c.getPaymentType().equals(0)){
                            c.setPaymentTypeName("进度款");
                        }else if(c.getPaymentType().equals(1)){
                            c.setPaymentTypeName("预付款");
                        }else if(c.getPaymentType().equals(2)){
                            c.setPaymentTypeName("诉讼款");
                        }else if(c.getPaymentType().equals(3)){
                            c.setPaymentTypeName("零星材料");
                        }else if(c.getPaymentType().equals(4)){
                            c.setPaymentTypeName("临时机械");
                        }
                    }
                });
                pageData.setRecords(paymentApplyVOS);
                return CommonResponse.success("查询参照数据成功！", pageData);
            }else {
                return CommonResponse.error("查询失败，缺少查询查询合同类型 是否有合同");
            }
        }
        return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
    }

    /**
     * 查询申报单据是否存在未审批结束的单据
     */
    @RequestMapping(value = "/queryUnusedPaymentApply", method = RequestMethod.GET)
    public CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentType, Long projectId,
                                                                  Long supplierId, Date applyDate){
        // This is the same service check that saveOrUpdate runs for new bills without a contract.
        return service.queryUnusedPaymentApply(paymentType, projectId, supplierId, applyDate);
    }


    /**
     * 查询无合同付款在java模块中获取关联的付款属性
     * @param jsonParam
     * @return
     */
    @PostMapping("/queryDataModelInfo")
    public CommonResponse<List<JSONObject>> queryDataModelInfo(@RequestBody JSONObject jsonParam){
        // Each missing level (the request, "bill", or bill.projectId) returns a successful empty
        // list rather than an error.
        List<JSONObject> resp = new ArrayList<>();
        logger.info("查询无合同付款数据模型参数-{},", jsonParam.toJSONString());
        if(null == jsonParam || jsonParam.isEmpty()){
            return CommonResponse.success(resp);
        }
        JSONObject billJson = jsonParam.getJSONObject("bill");
        if(null == billJson || billJson.isEmpty()){
            return CommonResponse.success(resp);
        }
        // projectId here is an object carrying id and name, not a bare number. Its id drives the
        // lookup, and its name is added to the result.
        JSONObject projectInfo= billJson.getJSONObject("projectId");
        if(null == projectInfo || projectInfo.isEmpty()){
            return CommonResponse.success(resp);
        }
        JSONObject data = service.queryDataModelInfo(projectInfo.getLong("id"));
        data.put("projectName", projectInfo.getString("name"));
        resp.add(data);
        return CommonResponse.success(resp);
    }
}

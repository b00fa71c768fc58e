/*
 * Exposes REST endpoints under /api/contractpool that other services call to sync, delete, look up
 * and total contract-pool records. Most handlers build a QueryParam or MyBatis-Plus wrapper, pass
 * it to the contract pool service (or to the settlement service or org API), then map the returned
 * entities into VOs wrapped in a CommonResponse. The totalling endpoints select IFNULL(SUM(...))
 * expressions aliased to entity property names, so getOne returns one entity whose money fields
 * hold the totals. The handlers share only the injected services and the logger, and keep no
 * per-request state, so they can be called in any order.
 */
package com.lorlalio.business.contractbase.pool.contractpool.controller.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractSubPaymentNodeEntity;
import com.lorlalio.business.contractbase.pool.contractpool.dto.ContractDTO;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractSubPaymentNodeService;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractSubPaymentNodeVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupHisPerformanceVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierInfoVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.bean.SettlePoolEntity;
import com.lorlalio.business.contractbase.pool.settlepool.service.ISettlePoolService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class ContractPoolApiController {

    /**
     * Bound to the runtime class; used to record incoming sync payloads, remote-call results and
     * computed totals.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractPoolService contractPoolService;

    @Autowired
    private IContractSubPaymentNodeService nodeService;
    
    @Autowired
    private ISettlePoolService settleService;
    
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    private static final String BILL_CODE = "CONTRACT_POOL";

    /**
     * 根据合同id更新合同履约状态
     * @param contractPoolVO
     * @return
     */
    @PostMapping("/api/contractpool/updatePerformanceStatusByContractId")
    public CommonResponse<ContractPoolVO> updatePerformanceStatusByContractId(@RequestBody ContractPoolVO contractPoolVO){
        // The whole incoming VO is serialized to JSON for the log before the service runs, and the
        // VO the service returns is passed back unchanged in the success response.
        logger.info("接收合同同步数据: {}", JSONObject.toJSONString(contractPoolVO));
        ContractPoolVO resp = contractPoolService.updatePerformanceStatusByContractId(contractPoolVO);
        return CommonResponse.success("更新合同池中合同的履约状态成功", resp);
    }

    @PostMapping("/api/contractpool/updatePerformanceStatusById")
    public CommonResponse<ContractPoolVO> updatePerformanceStatusById(@RequestBody ContractPoolVO contractPoolVO){

        // Delegates to the contract-id endpoint, so both URLs share the same logging and the same
        // service call; this handler does no lookup of its own.
        return this.updatePerformanceStatusByContractId(contractPoolVO);

    }

    @PostMapping("/api/contractpool/saveOrUpdateContract")
    public CommonResponse<ContractPoolVO> saveOrUpdateContract(@RequestBody ContractPoolVO contract) {
        // Logs the payload, then hands it to the service's saveOrUpdateContract and returns
        // whatever VO that call yields.
        logger.info("接收合同同步数据: {}", JSONObject.toJSONString(contract));
        ContractPoolVO resp = contractPoolService.saveOrUpdateContract(contract);
        return CommonResponse.success(resp);
    }
    /**
     *  删除合同接口
     */
    @PostMapping("/api/contractpool/deleteContract")
    public CommonResponse<String> deleteContract(@RequestBody ContractPoolVO contract) {
        logger.info("接收合同-{}删除请求", JSONObject.toJSONString(contract));
        // The record is looked up by sourceId first, with id only as a fallback; for example, a
        // request whose sourceId matches nothing but whose id matches a row still finds that row
        // through the second lookup.
        ContractPoolEntity contractEntity = null;
        if (null != contract.getSourceId()) {
            contractEntity = contractPoolService.selectById(contract.getSourceId());
        }
        if (null == contractEntity && null != contract.getId()) {
            contractEntity = contractPoolService.selectById(contract.getId());
        }
        // No matching row is reported as success, so a repeated delete, or a delete for a contract
        // that was never synced, does not fail the caller.
        if (null == contractEntity) {
            logger.info("合同-【{}】删除操作结束，在合同池中无匹配的数据！", JSONObject.toJSONString(contract));
            return CommonResponse.success("删除成功！");
        }
        //check合同被引用情况
        CommonResponse<String> res = billTypeApi.checkQuote("EJCBT202204000016", contractEntity.getId());
        // checkQuote was called with the fixed code string and the pool record's own id, not the
        // request's sourceId. A non-success response stops the delete with an error.
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前合同已被下游业务引用，不能删除！");
        }
        // Deletes by the matched record's primary key, so a request identified only by sourceId
        // still removes the row found above.
        contractPoolService.removeById(contractEntity.getId(), false);
        return CommonResponse.success("删除成功！");
    }

    /**根据contractId查询付款计划*/
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryPayment", method = RequestMethod.GET)
    public CommonResponse<List<ContractSubPaymentNodeVO>> queryPayment(@RequestParam("contractId") String contractId){
        // The payment nodes are filtered by equality on their pid column against the given
        // contractId, and every matching node is mapped to a VO.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("pid", new Parameter("eq", contractId));

        List<ContractSubPaymentNodeEntity> contractSubPaymentNodeEntities = nodeService.queryList(queryParam);
        List<ContractSubPaymentNodeVO> contractSubPaymentNodeVOS = BeanMapper.mapList(contractSubPaymentNodeEntities, ContractSubPaymentNodeVO.class);

        return CommonResponse.success("查询数据成功！", contractSubPaymentNodeVOS);
    }

    /**
     * 根据合同编码查询合同信息
     * @return 查到的数据
     */
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractByCode", method = RequestMethod.GET)
    public CommonResponse<ContractPoolVO> queryContractByCode(@RequestParam("contractCode") String contractCode) {

        // Filters by exact contractCode. If nothing matches, a freshly constructed ContractPoolVO
        // is still returned as success rather than an error, so callers must inspect its fields.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractCode", new Parameter("eq", contractCode));

        List<ContractPoolEntity> contractPoolVOList = contractPoolService.queryList(queryParam);
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // Only the first row is used; if several rows share the code, the rest are ignored.
        if (CollectionUtils.isNotEmpty(contractPoolVOList) && contractPoolVOList.get(0) != null) {
            contractPoolVO = BeanMapper.map(contractPoolVOList.get(0), ContractPoolVO.class);
        }
        return CommonResponse.success("查询数据成功！", contractPoolVO);
    }

    /**根据条件，查询列表数据*/
    @PostMapping("/api/contractpool/queryList")
    public CommonResponse<List<ContractPoolVO>> queryList(@RequestBody QueryParam queryParam){
        // Starts as an empty list, so a query with no results returns [] rather than null.
        List<ContractPoolVO> resp = new ArrayList<ContractPoolVO>();
        List<ContractPoolEntity> entityList = contractPoolService.queryList(queryParam);
        if(CollectionUtils.isNotEmpty(entityList)){
            resp = BeanMapper.mapList(entityList, ContractPoolVO.class);
        }
        return CommonResponse.success(resp);
    }

    /**查询合同含税金额合计*/
    @PostMapping("/api/contractpool/queryContractMny")
    public CommonResponse<BigDecimal> queryContractMny(@RequestBody QueryParam queryParam){
        // An "in" filter on projectId whose value is empty is dropped before the wrapper is built,
        // so the total is computed without any project restriction. The value is round-tripped
        // through JSON into an array: a value of [] is removed, while [1,2] stays. The type
        // comparison ignores case, so "IN" also matches.
        Parameter projectId = queryParam.getParams().get("projectId");
        if (null != projectId && "in".equals(projectId.getType().toLowerCase())) {
            if (CollectionUtils.isEmpty(JSONObject.parseArray(JSONObject.toJSONString(projectId.getValue())))) {
                queryParam.getParams().remove("projectId");
            }
        }
        // The same empty-IN cleanup for the snake_case key, because callers may send either
        // spelling of the project filter.
        Parameter project_id = queryParam.getParams().get("project_id");
        if (null != project_id && "in".equals(project_id.getType().toLowerCase())) {
            if (CollectionUtils.isEmpty(JSONObject.parseArray(JSONObject.toJSONString(project_id.getValue())))) {
                queryParam.getParams().remove("project_id");
            }
        }
        // Two wrappers are built from the same QueryParam because each select sets its own
        // projection. The first sums contract_tax_mny into contractTaxMny, the second sums
        // total_reply_tax_mny into totalTeplyTaxMny, which is spelled to match the entity
        // property. IFNULL makes each sum 0 when no row matches.
        QueryWrapper<ContractPoolEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(queryParam);
        wrapper.select("IFNULL(SUM(contract_tax_mny),0) as contractTaxMny");
        ContractPoolEntity entity = contractPoolService.getOne(wrapper);
        QueryWrapper<ContractPoolEntity> objectQueryWrapper = BaseServiceImpl.changeToQueryWrapper(queryParam);
        objectQueryWrapper.select("IFNULL(SUM(total_reply_tax_mny),0) as totalTeplyTaxMny");
        ContractPoolEntity one = contractPoolService.getOne(objectQueryWrapper);
        // The result is the contract amount plus the reply amount; for example, sums of 100 and 20
        // return 120.
        BigDecimal contractTaxMny = ComputeUtil.safeAdd(entity.getContractTaxMny(), one.getTotalTeplyTaxMny());
        return CommonResponse.success("查询数据成功！", contractTaxMny);
    }

    /**
     * 根据金额的求和
     * @param queryParam
     * @return
     */
    @PostMapping("/api/contractpool/querySumContractMny")
    public CommonResponse<BigDecimal> querySumContractMny(@RequestBody QueryParam queryParam){
        // Same projection as the first half of queryContractMny, but it leaves any empty IN filter
        // in place and does not add the reply amount.
        QueryWrapper<ContractPoolEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(queryParam);
        wrapper.select("IFNULL(SUM(contract_tax_mny),0) as contractTaxMny");
        ContractPoolEntity entity = contractPoolService.getOne(wrapper);
        BigDecimal contractTaxMny = entity.getContractTaxMny();
        return CommonResponse.success("查询数据成功！", contractTaxMny);
    }

    /**
     * 查询合同列表
     * @param vo
     * @return
     */
    @PostMapping("/api/contractpool/getContractList")
    public CommonResponse<JSONArray> getContractList(@RequestBody SupplyVO vo) {
        // The DTO list is serialized to a JSON string and parsed back into a JSONArray, so the
        // response carries fastjson's generic JSON form of the DTOs rather than the DTO type.
        logger.info("接收到请求参数:" + JSONObject.toJSONString(vo));
        List<ContractDTO> contractList = contractPoolService.getContractList(vo);
        logger.info("查询结果:" + JSONObject.toJSONString(contractList));
        return CommonResponse.success("查询成功！！！！", JSONObject.parseArray(JSONObject.toJSONString(contractList)));
    }
    /**
     * 根据负责人查询合同列表
     *
     * @param vo
     * @return
     */
    @PostMapping("/api/contractpool/getContractListByHeadUser")
    public CommonResponse<JSONArray> getContractListByHeadUser(@RequestBody HeadUserVO vo) {
        logger.info("接收到请求参数:" + JSONObject.toJSONString(vo));
        // Same serialize-and-reparse pattern as getContractList; only the filter object passed to
        // the service differs.
        List<ContractDTO> contractList = contractPoolService.getContractListByHeadUser(vo);
        logger.info("查询结果:" + JSONObject.toJSONString(contractList));
        return CommonResponse.success("查询成功！！！！", JSONObject.parseArray(JSONObject.toJSONString(contractList)));
    }
    /**
     * 获取供应商历史履约情况
     *
     * @param supplierId 供应商id
     * @return
     */
    @GetMapping("/api/contractpool/supHisPerformanceList")
    public CommonResponse<List<SupHisPerformanceVO>> supHisPerformanceList(@RequestParam Long supplierId) {
        List<SupHisPerformanceVO> resp = new ArrayList<SupHisPerformanceVO>();
        QueryWrapper<ContractPoolEntity> query = new QueryWrapper<>();
        // Each column is aliased to a SupHisPerformanceVO property name, so the rows from listMaps
        // can be bean-mapped directly. headUserName is filled only for laborSub rows and is an
        // empty string for every other source type.
        query.select("if(source_type = 'laborSub', supplier_project_manager_name, '') as headUserName, " +
            "project_name as engineeringName, project_address as engineeringAddress,  partya_name as cooperationOrg, " +
            "source_type_name as cooperationContent, contract_tax_mny as contractMny, contract_name as contractName, " +
            "category_name as contractCategoryName,  supplier_project_manager_name as supplierManagerName, " +
            "supplier_project_manager_link as supplierManagerLink, source_type as contractCategoryProperty, " +
            "sign_date as startDay, finish_settle_date as endDay, employee_name as contacts, employee_phone as contactsPhone, partyb_id as supplierId");
        // The supplier is matched as party B, and no other filter applies, so every pool row where
        // this supplier is party B is returned.
        query.eq("partyb_id",supplierId);
        List<Map<String, Object>> mapList = contractPoolService.listMaps(query);
        if(CollectionUtils.isNotEmpty(mapList)){
            resp = BeanMapper.mapList(mapList, SupHisPerformanceVO.class);
        }
        return CommonResponse.success(resp);
    }

    /**根据contractId查询合同信息*/
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryById", method = RequestMethod.GET)
    public CommonResponse<ContractPoolVO> queryById(@RequestParam("contractId") Long contractId){
        // Unlike queryContractByCode, a missing record here produces an error response.
        ContractPoolEntity contractPoolEntity = contractPoolService.selectById(contractId);
        if(contractPoolEntity == null) {
            return CommonResponse.error("查询失败！根据id未查询到合同");
        }
        ContractPoolVO vo = BeanMapper.map(contractPoolEntity,ContractPoolVO.class);
        return CommonResponse.success("查询数据成功！",vo);
    }

    /**查询合同履约金额*/
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractHonourMny", method = RequestMethod.POST)
    public CommonResponse<BigDecimal> queryContractHonourMny(@RequestBody ContractPoolVO vo){
        // The amount is computed entirely by the service; this handler only wraps it.
        BigDecimal bigDecimal = contractPoolService.queryContractHonourMny(vo);
        return CommonResponse.success("查询数据成功！",bigDecimal);
    }

    /**
     * 查询项目下分包合同金额
     * @return
     */
    @GetMapping("/api/contractpool/queryContractionSubtractProTaxMny")
    public CommonResponse<BigDecimal> queryContractionSubtractProTaxMny(@RequestParam Long projectId) {
        // The service computes the project total from projectId; this handler only wraps the
        // result.
        return CommonResponse.success("查询数据成功！",contractPoolService.queryContractionSubtractProTaxMny(projectId));
    }


    /**
     * 按供应商查询合同价款金额跟实际已审结算金额
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractSettleTaxMny", method = RequestMethod.POST)
    public CommonResponse<List<SupplierInfoVO>> queryContractSettleTaxMny(@RequestBody SupplierInfoVO vo) {
        // Runs two grouped sums over the same supplier and org ids, contract amounts from the pool
        // and settlement amounts from the settle pool, then joins them by partyb_id. For example,
        // a supplier with contracts totalling 500 and settlements totalling 300 yields one entry
        // holding 500 and 300.
        List<SupplierInfoVO> vos = new ArrayList<>();
        //合同价款
        QueryWrapper<ContractPoolEntity> wrapper = new QueryWrapper<>();
        wrapper.select("IFNULL(SUM(contract_tax_mny),0) as contractTaxMny,partyb_id");
        wrapper.in("partyb_id",vo.getSupplierIds());
        wrapper.in("org_id",vo.getOrgIds());
        wrapper.groupBy("partyb_id");
        List<ContractPoolEntity> list = contractPoolService.list(wrapper);
        //实际已审结算金额
        QueryWrapper<SettlePoolEntity> settleWrapper = new QueryWrapper<>();
        settleWrapper.select("IFNULL(SUM(cur_tax_mny),0) as curTaxMny,partyb_id");
        settleWrapper.in("partyb_id",vo.getSupplierIds());
        settleWrapper.in("org_id",vo.getOrgIds());
        settleWrapper.groupBy("partyb_id");
        List<SettlePoolEntity> settleList = settleService.list(settleWrapper);
        // Keys are unique because the settlement query is grouped by partyb_id, so toMap sees no
        // duplicate keys.
        Map<Long, SettlePoolEntity> settlePoolMap = settleList.stream().collect(Collectors.toMap(k -> k.getPartybId(), k -> k));
        // The output follows the contract totals: a supplier with settlements but no contract row
        // is left out.
        if(CollectionUtils.isNotEmpty(list)){
            for (ContractPoolEntity entity : list) {
                SupplierInfoVO supplierInfoVO = new SupplierInfoVO();
                supplierInfoVO.setContractTaxMny(entity.getContractTaxMny());
                // When a supplier has contracts but no settlement row, settleTaxMny is left unset
                // instead of being set to zero.
                if(settlePoolMap.containsKey(entity.getPartybId())){
                    supplierInfoVO.setSettleTaxMny(settlePoolMap.get(entity.getPartybId()).getCurTaxMny());
                }
                supplierInfoVO.setSupplierId(entity.getPartybId());
                vos.add(supplierInfoVO);
            }
        }
        return CommonResponse.success("查询成功",vos);
    }


    /**
     * 查询组织（以及所有子组织）下合同含税金额与回复含税金额的合计，可按签订年份和合同类型过滤
     */
    @GetMapping("/api/contractpool/queryThisYearContractMny")
    public CommonResponse<BigDecimal> queryThisYearContractMny(
            @RequestParam(value = "sourceType", required = false) String sourceType,
            @RequestParam(value = "dateIn", required = false) String dateIn,
            @RequestParam(value = "orgId", required = false) Long orgId) {
        // Both wrappers carry the same optional filters: the sign date's year compared as a
        // string, and source type. Each filter is added only when its parameter is non-empty. This
        // wrapper sums reply amounts, and wrapper3 below sums contract amounts.
        QueryWrapper<ContractPoolEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("IFNULL(SUM(total_reply_tax_mny),0) as totalTeplyTaxMny");
        queryWrapper.eq(StringUtils.isNotEmpty(dateIn), "DATE_FORMAT(sign_date,\"%Y\")", dateIn);
        queryWrapper.eq(StringUtils.isNotEmpty(sourceType), "source_type", sourceType);

        QueryWrapper<ContractPoolEntity> wrapper3 = new QueryWrapper<>();
        wrapper3.select("IFNULL(SUM(contract_tax_mny),0) as contractTaxMny");
        wrapper3.eq(StringUtils.isNotEmpty(dateIn), "DATE_FORMAT(sign_date,\"%Y\")", dateIn);
        wrapper3.eq(StringUtils.isNotEmpty(sourceType), "source_type", sourceType);

        // Without an orgId, the org from the current invocation context is used as the parent.
        Long _orgId = orgId == null ? InvocationInfoProxy.getOrgId() : orgId;
        // Because isMustSuc is true, a failed org lookup throws a BusinessException with the given
        // message, so the totals are never computed with no org list at all.
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(_orgId), true, "查询失败，获取当前本下组织信息失败。");
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 组织类型为5的归为部门，其余归为普通组织
        orgVOList.stream().forEach(org -> {
            if ((5 == org.getOrgType())) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Ordinary orgs take precedence. If any child is not a department, rows are filtered by
        // parent_org_id over those ids and the departments are ignored; only when every child is a
        // department is org_id used. For example, children of types 1 and 5 give parent_org_id IN
        // (the type-1 id). With no children, no org filter is applied.
        if (commonOrgIds.size() != 0) {
            wrapper3.in("parent_org_id", commonOrgIds);
            queryWrapper.in("parent_org_id", commonOrgIds);
        } else if (departmentIds.size() != 0) {
            wrapper3.in("org_id", departmentIds);
            queryWrapper.in("org_id", departmentIds);
        }

        // Each getOne returns a single row holding its sum, because the select is an ungrouped
        // aggregate.
        ContractPoolEntity entity = contractPoolService.getOne(wrapper3);
        ContractPoolEntity one = contractPoolService.getOne(queryWrapper);
        // Adds the contract amount to the reply amount, in the same way as queryContractMny.
        BigDecimal contractTaxMny = ComputeUtil.safeAdd(entity.getContractTaxMny(), one.getTotalTeplyTaxMny());
        return CommonResponse.success("查询数据成功！", contractTaxMny);
    }

    /**
     * 回写合同已实际收付含税金额、已实际收付金额
     * @param contractId 合同id
     * @param taxMny 已实际收付含税金额
     * @param mny 已实际收付金额
     * @param flag true为累加，false为扣减
     * @return
     */
    @GetMapping("/api/contractpool/updateActualPayRecMny")
    public CommonResponse<String> updateActualPayRecMny(@RequestParam("contractId") Long contractId, @RequestParam("taxMny") BigDecimal taxMny,
                                                     @RequestParam("mny") BigDecimal mny, @RequestParam("flag") boolean flag){
        // Matches on the contractId column, not the primary key, so every pool row carrying that
        // contract id is updated.
        LambdaUpdateWrapper<ContractPoolEntity> query = new LambdaUpdateWrapper<>();
        query.eq(ContractPoolEntity::getContractId, contractId);

        // The change is written as a SQL expression, so the database adjusts the stored value in
        // one statement instead of reading and rewriting it in Java. IFNULL treats a null stored
        // amount as zero. For example, a stored 100 with taxMny 30 becomes 130 when flag is true,
        // and 70 when it is false.
        if(flag){
            query.setSql("total_actual_pay_rec_tax_mny = IFNULL(total_actual_pay_rec_tax_mny,0) + IFNULL(" + taxMny + ",0)," +
                    "total_actual_pay_rec_mny = IFNULL(total_actual_pay_rec_mny,0) + IFNULL(" + mny + ",0)");
        }else {
            query.setSql("total_actual_pay_rec_tax_mny = IFNULL(total_actual_pay_rec_tax_mny,0) - IFNULL(" + taxMny + ",0)," +
                    "total_actual_pay_rec_mny = IFNULL(total_actual_pay_rec_mny,0) - IFNULL(" + mny + ",0)");
        }

        // The number of rows changed is not checked, so success is returned even when no row has
        // that contract id.
        contractPoolService.update(query);
        return CommonResponse.success("回写成功");
    }

    /**
     * Unwraps a remote-call response. When isMustSuc is set and the call failed, it throws a
     * BusinessException carrying errMsg, or a default message if errMsg is blank. Otherwise it
     * returns the response data, even from a failed call when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }

        return resp.getData();
    }

    /**
     * @Description: 计算项目下施工合同总金额
     */
    @GetMapping("/api/contractpool/queryContractionTaxMny")
    public CommonResponse<BigDecimal> queryContractionTaxMny(@RequestParam Long projectId) {
        // Restricts the query to the project, the current tenant, the construction-contract type
        // code and rows whose dr is 0.
        LambdaQueryWrapper<ContractPoolEntity> incomeQueryWrapper = new LambdaQueryWrapper<>();
        incomeQueryWrapper.eq(ContractPoolEntity::getProjectId, projectId);
        incomeQueryWrapper.eq(ContractPoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        incomeQueryWrapper.eq(ContractPoolEntity::getSourceType, ContractTypeEnum.施工合同.getTypeCode());
        incomeQueryWrapper.eq(ContractPoolEntity::getDr, 0);
        List<ContractPoolEntity> listContractPool = contractPoolService.list(incomeQueryWrapper);
        if (CollectionUtils.isEmpty(listContractPool)) {
            return CommonResponse.success("查询数据成功！", BigDecimal.ZERO);
        }
        // A null or 0 isEstimation counts as non-estimated, and 1 counts as estimated; any other
        // value lands in neither list.
        List<ContractPoolEntity> zsht = listContractPool.stream().filter(x -> x.getIsEstimation() == null || x.getIsEstimation() == 0).collect(Collectors.toList());
        List<ContractPoolEntity> zght = listContractPool.stream().filter(x -> null != x.getIsEstimation() && 1 == x.getIsEstimation()).collect(Collectors.toList());
        // 有非估算合同时只统计非估算合同，否则统计估算合同
        BigDecimal sumIncomeContractTaxMny = CollectionUtil.isNotEmpty(zsht) ? zsht.stream().map(a -> ComputeUtil.safeAdd(a.getNotIncludeProvisionalMny(), a.getTotalCostAdjustTaxMny())).filter(Objects::nonNull).reduce(BigDecimal::add).orElse(BigDecimal.ZERO) : zght.stream().map(a -> ComputeUtil.safeAdd(a.getNotIncludeProvisionalMny(), a.getTotalCostAdjustTaxMny())).filter(Objects::nonNull).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
        logger.info("施工合同总金额：{}", sumIncomeContractTaxMny.toString());
        return CommonResponse.success("查询数据成功！", sumIncomeContractTaxMny);
    }

}

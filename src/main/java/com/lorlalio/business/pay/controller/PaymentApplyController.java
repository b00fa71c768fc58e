/*
 * Spring MVC endpoints under paymentApply that create, read, list, export and delete payment
 * applications on a contract. Saving a new application first generates its bill code, checks the
 * contract's guarantee document and refuses a contract that still has an application outside
 * states 1 and 3. The header is then saved before its two-level detail rows, so the rows can point
 * to it. Reading one application rebuilds its flat detail rows into a tree sorted by a fixed
 * cost-item order. List queries are limited to the tenant and to the organisations the user may
 * see, which are fetched from the org service.
 */
package com.lorlalio.business.pay.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pay.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.service.IPaymentApplyDetailService;
import com.lorlalio.business.pay.service.IPaymentApplyService;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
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
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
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

/**
 * @ClassName: PaymentApplyController
 * @Description: 付款申请书表控制器
 */
@Controller
@RequestMapping("paymentApply")
public class PaymentApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill-code service when a new application gets its number.
     */
    private static final String BILL_CODE = "PAY_APPLY";

    @Autowired
    private IPaymentApplyService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;

    @Autowired
    private ISettleService settleService;

    @Autowired
    private IExternalApi externalApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IPaymentApplyDetailService paymentApplyDetailService;

    @Autowired
    private IBpmApi bpmApi;


    /**
     * 保存或修改付款申请书
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<PaymentApplyVO> saveOrUpdate(@RequestBody PaymentApplyVO saveOrUpdateVO) {
        // The VO is mapped to an entity once; later steps change the entity, and the response maps
        // it back to a VO.
        PaymentApplyEntity entity = BeanMapper.map(saveOrUpdateVO, PaymentApplyEntity.class);
        // An id of null or 0 marks a new bill; only then is a code generated and are the guarantee
        // and open-application checks run, so edits of a saved bill skip them all.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, a BusinessException is thrown and nothing is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            //判断担保是否过期
            if (entity.getContractId() != null) {
                ContractEntity contract = contractService.selectById(entity.getContractId());
                if (contract == null){
                    return CommonResponse.error("合同不存在");
                }
                Long guaranteeId = contract.getGuaranteeId();
                CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(guaranteeId);
                // First check: when the lookup succeeds and the guarantee type's name is neither
                // 无保函 nor 无担保, the contract needs at least one attachment of source type
                // guaranteeFileId; a failed attachment call throws with the service's message, and
                // an empty result throws as well.
                if (defDocById.isSuccess()&&null != defDocById.getData()&&!"无保函".equals(defDocById.getData().getName())&& !"无担保".equals(defDocById.getData().getName())){
                    //查询合同上传的保函
                    CommonResponse<List<Map<String,Object>>> attachment = externalApi.getAttachmentBySourceIdAndSourceType(contract.getId(), "guaranteeFileId");
                    if (!attachment.isSuccess()) {
                        throw new BusinessException(attachment.getMsg());
                    }
                    if (attachment.getData() == null || attachment.getData().size() == 0) {
                        throw new BusinessException("合同未上传保函文件");
                    }
                }
                // Second check, only for names containing 保函: the contract's guarantee validity
                // date must lie after now, otherwise an error response is returned instead of an
                // exception. before() is strict, so a missing date or one equal to the current
                // instant fails.
                if (defDocById.isSuccess()&&null != defDocById.getData()&&defDocById.getData().getName().contains("保函")&&!"无保函".equals(defDocById.getData().getName())&& !"无担保".equals(defDocById.getData().getName())){
                    Date validityOfGuarantee = contract.getValidityOfGuarantee();
                    if (validityOfGuarantee == null || !new Date().before(validityOfGuarantee)) {
                        return CommonResponse.error("保函已过期");
                    }
                }
            }

            // Finds applications on the same contract whose billState is neither 1 nor 3; any hit
            // rejects the new bill, so a new one is created only when every application this query
            // returns is in state 1 or 3.
            QueryParam param = new QueryParam();
            param.getParams().put("billState", new Parameter("not_in", Arrays.asList(1, 3)));
            param.getParams().put("contractId", new Parameter("eq", saveOrUpdateVO.getContractId()));
            List<PaymentApplyEntity> list = service.queryList(param);
            if(list == null || list.size() ==0){

            }else{
                return CommonResponse.error("该合同有未生效申请");
            }
        }
        // settleNum holds the settlement bill's id, and its billCode is copied to settleCode,
        // which queryList searches as a fuzzy field.
        if(entity.getSettleNum() != null){
            SettleEntity settleEntity = settleService.selectById(entity.getSettleNum());
            entity.setSettleCode(settleEntity.getBillCode());
        }
        // The details are taken off and an empty list is set before the header save, so the
        // service gets only the header; the header's id is then read for each detail's payId.
        List<PaymentApplyDetailEntity> paymentApplyDetailList = entity.getPaymentApplyDetailList();
        entity.setPaymentApplyDetailList(new ArrayList<>());
        this.service.saveOrUpdate(entity, false);
        // Only two levels are walked: each top row is saved, then each of its children gets pid
        // set to that row's id and the same payId before its own save.
        for(PaymentApplyDetailEntity paymentApplyDetailEntity:paymentApplyDetailList){
            paymentApplyDetailEntity.setPayId(entity.getId());
            paymentApplyDetailService.saveOrUpdate(paymentApplyDetailEntity);
            if(ToolUtil.isNotEmpty(paymentApplyDetailEntity.getChildren())){
                for(PaymentApplyDetailEntity child:paymentApplyDetailEntity.getChildren()){
                    child.setPid(paymentApplyDetailEntity.getId());
                    child.setPayId(entity.getId());
                    paymentApplyDetailService.saveOrUpdate(child);
                }
            }
        }
        // The original detail list is put back so that the response carries the details again.
        entity.setPaymentApplyDetailList(paymentApplyDetailList);
        PaymentApplyVO vo = BeanMapper.map(entity, PaymentApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询付款申请书详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaymentApplyVO> queryDetail(Long id) {
        PaymentApplyEntity entity = service.selectById(id);
        // Each detail row becomes a map, and its pid is copied to parentId before the rows are
        // handed to the tree builder.
        List<Map> mapList = BeanMapper.mapList(entity.getPaymentApplyDetailList(), Map.class);
        for(Map map:mapList){
            if(ToolUtil.isNotEmpty(map.get("pid"))){
                map.put("parentId",map.get("pid"));
            }
        }
        List<Map<String,Object>> treeData = ResultAsTree.createTreeData(mapList);
        // The tree is mapped back to entities, giving top rows that hold their children lists.
        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = BeanMapper.mapList(treeData, PaymentApplyDetailEntity.class);

        // 定义一个排序的 Map，以费用名称作为键，以排序值作为值
        Map<String, Integer> sortMap = new HashMap<>();
        sortMap.put("完成产值",0);
        sortMap.put("付款明细",1);
        sortMap.put("工程预付款",2);
        sortMap.put("结算进度款",3);
        sortMap.put("安全生产经费",4);
        sortMap.put("扣款明细",5);
        sortMap.put("安全保证金",6);
        sortMap.put("质量保证金",7);
        sortMap.put("工资保证金",8);
        sortMap.put("其他保证金",9);
        sortMap.put("罚款",10);
        sortMap.put("其他",11);
        sortMap.put("应付款",12);
        sortMap.put("农民工工资代付金额",13);
        sortMap.put("其他应付金额",14);
        sortMap.put("应付工程款",15);
        sortMap.put("一、本期产值",16);
        sortMap.put("1.产值完成",17);
        sortMap.put("2.产值扣减",18);
        sortMap.put("二、付款明细",19);
        sortMap.put("1.工程预付款",20);
        sortMap.put("2.结算进度款",21);
        sortMap.put("3.安全生产经费",22);
        sortMap.put("4.建筑工人工资代付金额",23);
        sortMap.put("三、扣款明细",24);
        sortMap.put("（一）一类扣款",25);
        sortMap.put("（二）二类扣款",26);
        sortMap.put("（三）三类扣款",27);
        sortMap.put("四、实付金额(不含代付工资)",28);
        paymentApplyDetailEntities.sort(new Comparator<PaymentApplyDetailEntity>() {
            @Override
            public int compare(PaymentApplyDetailEntity o1, PaymentApplyDetailEntity o2) {
                String costItem1 = o1.getCostItem();
                String costItem2 = o2.getCostItem();
                return Integer.compare(sortMap.getOrDefault(costItem1, Integer.MAX_VALUE), sortMap.getOrDefault(costItem2, Integer.MAX_VALUE));
            }
        });

        // The same ranking is applied to each top row's direct children; rows below them keep the
        // order the tree gave them.
        for(PaymentApplyDetailEntity paymentApplyDetailEntity:paymentApplyDetailEntities){
            if (paymentApplyDetailEntity.getChildren() != null && paymentApplyDetailEntity.getChildren().size() > 0){
                paymentApplyDetailEntity.getChildren().sort(new Comparator<PaymentApplyDetailEntity>() {
                    @Override
                    public int compare(PaymentApplyDetailEntity o1, PaymentApplyDetailEntity o2) {
                        String costItem1 = o1.getCostItem();
                        String costItem2 = o2.getCostItem();
                        return Integer.compare(sortMap.getOrDefault(costItem1, Integer.MAX_VALUE), sortMap.getOrDefault(costItem2, Integer.MAX_VALUE));
                    }
                });
            }
        }
        // The flat detail list on the entity is replaced by the sorted tree before it is mapped to
        // the response.
        entity.setPaymentApplyDetailList(paymentApplyDetailEntities);
        PaymentApplyVO vo = BeanMapper.map(entity, PaymentApplyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询该完成产值上期申请数据
     * @param contractId
     * @param settleNum
     * @return
     */
    @RequestMapping(value = "/queryLastPaymentByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaymentApplyEntity> queryLastPaymentByContractId(Long contractId,Long settleNum) {
        // Finds the newest application by createTime on the contract with dr = 0 and billState of
        // at least 3; LIMIT 1 is appended to the SQL.
        LambdaQueryWrapper<PaymentApplyEntity> last = new QueryWrapper<PaymentApplyEntity>().lambda()
                .eq(PaymentApplyEntity::getContractId, contractId)
                .eq(PaymentApplyEntity::getDr, 0)
                .ge(PaymentApplyEntity::getBillState,3)
                .orderByDesc(BaseEntity::getCreateTime)
                .last(" LIMIT 1 ");
        // A non-zero settleNum narrows the query to applications of that settlement; null or 0
        // keeps the contract-wide query.
        if (settleNum != null&&settleNum != 0) {
            last = new QueryWrapper<PaymentApplyEntity>().lambda()
                    .eq(PaymentApplyEntity::getContractId, contractId)
                    .eq(PaymentApplyEntity::getSettleNum, settleNum)
                    .eq(PaymentApplyEntity::getDr, 0)
                    .ge(PaymentApplyEntity::getBillState,3)
                    .orderByDesc(BaseEntity::getCreateTime)
                    .last(" LIMIT 1 ");
        }
        // The row that is found is reloaded through selectById, the same loader queryDetail uses;
        // when no row matches, success is returned with null data.
        PaymentApplyEntity paymentApplyEntity = service.getOne(last);
        if(paymentApplyEntity!=null){
            paymentApplyEntity = service.selectById(paymentApplyEntity.getId());
        }
        return CommonResponse.success("查询上期申请数据成功！", paymentApplyEntity);
    }

    /**
     * 删除按钮
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<PaymentApplyVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PaymentApplyVO vo : vos) {

            }
        }
        // Ids are collected from every posted VO and removed in one service call.
        service.removeByIds(vos.stream().map(PaymentApplyVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 分页查询付款申请书列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<IPage<PaymentApplyVO>> queryList(@RequestBody QueryParam param) {
        // 给关键字模糊查询过滤的集合做赋值
        List<String> fuzzyFields = param.getFuzzyFields();
        // Four fields are added to the keyword search by changing the list from getFuzzyFields in
        // place, so that list must be modifiable.
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("settleCode");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 获取当前用户有权限的组织
        UserContext userContextCache = sessionManager.getUserContext();
        // The organisations in scope are the children of each authorised org id (comma-separated
        // and parsed as Long, e.g. "12,34" becomes [12, 34]) when the user has any, otherwise the
        // children of the current org; a failed call throws through getRespData.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            //type为5时为部门（orgId传值）
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            }
            //其余为组织（parentOrgId传值）
            else {
                commonOrgIds.add(org.getId());
            }
        });
        // When both lists are non-empty, only the parentOrgId filter is applied; departments are
        // used only when no other kind of org was returned, and with neither, no org filter is
        // added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        // queryPage returns entities; a new Page with the same current, size and total carries the
        // mapped VOs.
        IPage<PaymentApplyEntity> page = service.queryPage(param, false);
        IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response's data. When isMustSuc is set and the call failed, it throws
     * BusinessException with errMsg, or a generic message if errMsg is blank; with isMustSuc
     * false, the data is returned even on failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出Excel
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();

        // Unlike queryList, the export filters on tenant_id and passes page index 1 with page size
        // -1 to the service.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);

        // The org filter here is orgId in the children of the current org, without the
        // authorised-org lookup and the department split that queryList uses.
        List<OrgVO> orgVOList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList())));

        List<PaymentApplyEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The rows are handed to ExcelExport under the key "records" with the file name
        // PaymentApply-export.xlsx, and the workbook is written to the servlet response.
        ExcelExport.getInstance().export("PaymentApply-export.xlsx", beans, response);
    }

    /**
     * 参照带出数据
     */
    @RequestMapping(value = "/refPaymentApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PaymentApplyVO>> refPaymentApplyData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                     String condition, String searchObject, String searchText) {
        // Reference picker query: the paging and free-text search come from the request
        // parameters, and the only fixed filter is the tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObject = JSONObject.parseObject(condition);
        }

        IPage<PaymentApplyEntity> page = service.queryPage(param, false);
        IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * bpm撤回的时候调用的接口
     * @param billId   当前单据id，
     * @param billTypeCode 单据类型编码
     * @return
     */
    @RequestMapping(value = "stopProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> stopProcess(@RequestParam("billId") String billId,
                                              @RequestParam("billTypeCode") String billTypeCode) {
        // Passes the withdrawal straight to the BPM service and returns its response unchanged.
        return bpmApi.stopProcess(billId, billTypeCode);
    }
}

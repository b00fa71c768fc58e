/*
 * Spring MVC endpoints under "paymentApply" for payment application bills: save with a detail
 * tree, read with a sorted detail tree, fetch the latest earlier bill for a contract, delete, list
 * by page, export to Excel and serve reference lookups. Bill headers go through
 * IPaymentApplyService and detail rows through IPaymentApplyDetailService. The tenant id from
 * InvocationInfoProxy filters the queries, and the list query is also narrowed to organisations
 * taken from the session. Results are mapped from entities to PaymentApplyVO with BeanMapper and
 * wrapped in CommonResponse.
 */
package com.lorlalio.business.payment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.payment.bean.PaymentApplyEntity;
import com.lorlalio.business.payment.service.IPaymentApplyDetailService;
import com.lorlalio.business.payment.service.IPaymentApplyService;
import com.lorlalio.business.payment.util.ToolUtil;
import com.lorlalio.business.payment.vo.PaymentApplyVO;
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
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
@RequestMapping("paymentApply")
public class PaymentApplyController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IPaymentApplyDetailService paymentApplyDetailService;


    /**
     * Rule key sent to the bill code service to number newly created bills.
     */
    private static final String BILL_CODE = "EQUMENT_PAYMENT_APPLY";

    @Autowired
    private IPaymentApplyService service;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改付款申请单
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PaymentApplyVO> saveOrUpdate(@RequestBody PaymentApplyVO saveOrUpdateVO) {
        PaymentApplyEntity entity = BeanMapper.map(saveOrUpdateVO, PaymentApplyEntity.class);
        // An id that is null or 0 marks a new bill; only new bills get a generated code and the
        // open-application check on their contract.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, a BusinessException is thrown so no bill is saved without
            // a code.
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            // 同一合同下已有状态为 0、2、4、5 的申请单时不允许新增
            QueryParam param = new QueryParam();
            List<Integer> billStateList = new ArrayList<>();
            billStateList.add(0);
            billStateList.add(2);
            billStateList.add(4);
            billStateList.add(5);
            param.getParams().put("billState", new Parameter("in", billStateList));
            param.getParams().put("contractId", new Parameter("eq", saveOrUpdateVO.getContractId()));
            List<PaymentApplyEntity> list = service.queryList(param);
            // Returns an error response before anything is written when the contract already has a
            // bill in one of the listed states.
            if (list != null && list.size() != 0) {
                return CommonResponse.error("该合同有未审批通过的付款申请");
            }

        }
        // The detail list is detached and the header is saved first, so the header has an id that
        // every detail row can reference through payId.
        List<PaymentApplyDetailEntity> paymentApplyDetailList = entity.getPaymentApplyDetailList();
        entity.setPaymentApplyDetailList(new ArrayList<>());
        service.saveOrUpdate(entity, false);
        // Each top-level row is saved before its children so that its id exists for child.setPid.
        // Only one level of children is walked.
        for (PaymentApplyDetailEntity paymentApplyDetailEntity : paymentApplyDetailList) {
            paymentApplyDetailEntity.setPayId(entity.getId());
            paymentApplyDetailService.saveOrUpdate(paymentApplyDetailEntity);
            if (ToolUtil.isNotEmpty(paymentApplyDetailEntity.getChildren())) {
                for (PaymentApplyDetailEntity child : paymentApplyDetailEntity.getChildren()) {
                    child.setPid(paymentApplyDetailEntity.getId());
                    child.setPayId(entity.getId());
                    paymentApplyDetailService.saveOrUpdate(child);
                }
            }
        }
        // The list is reattached and the header saved again, so the returned VO carries the detail
        // rows together with their ids.
        entity.setPaymentApplyDetailList(paymentApplyDetailList);
        service.saveOrUpdate(entity, false);
        PaymentApplyVO vo = BeanMapper.map(entity, PaymentApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaymentApplyVO> queryDetail(Long id) {

        // selectById is the loader whose result is expected to carry the detail list read below.
        PaymentApplyEntity entity = service.selectById(id);
        // The details are turned into maps and pid is copied under the key parentId before the
        // tree is built; rows with an empty pid get no parentId.
        List<Map> mapList = BeanMapper.mapList(entity.getPaymentApplyDetailList(), Map.class);
        for (Map map : mapList) {
            if (ToolUtil.isNotEmpty(map.get("pid"))) {
                map.put("parentId", map.get("pid"));
            }
        }
        List<Map<String, Object>> treeData = ResultAsTree.createTreeData(mapList);
        // The nested maps are turned back into entities so that top-level rows and their children
        // can be sorted by cost item.
        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = BeanMapper.mapList(treeData, PaymentApplyDetailEntity.class);

        // Ranks cost items for display. The comparator subtracts the ranks, so 完成产值 (0) against
        // 扣款明细 (6) gives -6 and 完成产值 comes first. Every cost item at both levels must be a key
        // here, because a missing key returns null and unboxing it throws.
        Map<String, Integer> sortMap = new HashMap<>();
        sortMap.put("完成产值", 0);
        sortMap.put("付款明细", 1);
        sortMap.put("工程预付款", 2);
        sortMap.put("结算进度款", 3);
        sortMap.put("安全生产经费", 4);
        sortMap.put("考核款", 5);
        sortMap.put("扣款明细", 6);
        sortMap.put("安全保证金", 7);
        sortMap.put("质量保证金", 8);
        sortMap.put("工资保证金", 9);
        sortMap.put("履约保证金", 10);
        sortMap.put("农民工工资代支付费用", 11);
        sortMap.put("材料费", 12);
        sortMap.put("机械费", 13);
        sortMap.put("水电费", 14);
        sortMap.put("房租费", 15);
        sortMap.put("办公费用", 16);
        sortMap.put("罚款", 17);
        sortMap.put("其他", 18);
        sortMap.put("应付款", 19);
        paymentApplyDetailEntities.sort(new Comparator<PaymentApplyDetailEntity>() {
            @Override
            public int compare(PaymentApplyDetailEntity o1, PaymentApplyDetailEntity o2) {
                String s = o1.getCostItem();
                String s1 = o2.getCostItem();
                return sortMap.get(s) - sortMap.get(s1);
            }
        });
        // Children are ordered with the same ranks, one level deep.
        for (PaymentApplyDetailEntity paymentApplyDetailEntity : paymentApplyDetailEntities) {
            if(paymentApplyDetailEntity.getChildren()!=null&&paymentApplyDetailEntity.getChildren().size()>0) {
                paymentApplyDetailEntity.getChildren().sort(new Comparator<PaymentApplyDetailEntity>() {
                    @Override
                    public int compare(PaymentApplyDetailEntity o1, PaymentApplyDetailEntity o2) {
                        String s = o1.getCostItem();
                        String s1 = o2.getCostItem();
                        return sortMap.get(s) - sortMap.get(s1);
                    }
                });
            }
        }
        // The sorted tree replaces the flat list, so the VO returns nested detail rows.
        entity.setPaymentApplyDetailList(paymentApplyDetailEntities);

        PaymentApplyVO vo = BeanMapper.map(entity, PaymentApplyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryLastPaymentByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaymentApplyEntity> queryLastPaymentByContractId(Long contractId, Long settleNum) {
        // Finds the newest bill (by createTime) for the contract that is not deleted (dr 0) and
        // has state 3 or 1. LIMIT 1 is appended as raw SQL.
        LambdaQueryWrapper<PaymentApplyEntity> eq = new QueryWrapper<PaymentApplyEntity>().lambda().eq(PaymentApplyEntity::getContractId, contractId).
                eq(BaseEntity::getDr, 0).
                in(PaymentApplyEntity::getBillState, Arrays.asList(3,1)).orderByDesc(BaseEntity::getCreateTime).last(" LIMIT 1 ");
        // When settleNum is given and non-zero, the query is rebuilt with an extra settleNum
        // filter; null or 0 matches any settle number.
        if(settleNum!=null&&settleNum!=0) {
             eq = new QueryWrapper<PaymentApplyEntity>().lambda().
                    eq(PaymentApplyEntity::getContractId, contractId).
                    eq(PaymentApplyEntity::getSettleNum, settleNum).
                    eq(BaseEntity::getDr, 0).
                    in(PaymentApplyEntity::getBillState, Arrays.asList(3,1)).orderByDesc(BaseEntity::getCreateTime).last(" LIMIT 1 ");
        }
        PaymentApplyEntity paymentApplyEntity = service.getOne(eq);
        // The hit is reloaded through selectById to get the same full entity that queryDetail
        // uses; when nothing matches, success is returned with null data.
        if (paymentApplyEntity != null) paymentApplyEntity = service.selectById(paymentApplyEntity.getId());
        return CommonResponse.success("查询上期申请数据成功！", paymentApplyEntity);
    }

    /**
     * 删除付款申请单
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PaymentApplyVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PaymentApplyVO vo : vos) {
            }
        }
        // Removes the ids of all posted VOs in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询付款申请单列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PaymentApplyVO>> queryList(@RequestBody QueryParam param) {
        // contractCode and contractName are added to the caller's own fuzzy field list.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id list, so "12,34" becomes [12, 34] and the children of
        // both are fetched. Without it, the children of the current org are used. A failed call
        // throws through getRespData.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 are collected as departments; every other type counts as a common org.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            }else {
                commonOrgIds.add(org.getId());
            }
        });

        // Common orgs take precedence and filter on parentOrgId. Departments filter on orgId only
        // when no common org was found, and if both lists are empty no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<PaymentApplyEntity> page = service.queryPage(param, false);

        // Rebuilds the page with the same current, size and total, holding VO records in place of
        // entities.
        IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * 获取接口返回数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, using errMsg or a default
        // message when errMsg is blank. Otherwise the data is returned even from a failed
        // response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 批量导出付款申请单
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Scopes the export to the children of the current org through orgId, unlike queryList,
        // which uses the session's authorised orgs and parentOrgId.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<PaymentApplyEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are exposed to the PaymentApply-export.xlsx template under the key "records",
        // and the workbook is written straight to the HTTP response.
        beans.put("records", list);
        ExcelExport.getInstance().export("PaymentApply-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refPaymentApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PaymentApplyVO>> refPaymentApplyData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters, with the paging and search values taken as
        // given, then adds the same tenant filter that queryList uses.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // Maps the result to VOs in the same way as queryList.
        IPage<PaymentApplyEntity> page = service.queryPage(param, false);

        IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}

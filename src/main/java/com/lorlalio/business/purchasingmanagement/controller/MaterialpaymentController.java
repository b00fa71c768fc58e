/*
 * Serves HTTP endpoints for material payment bills: save, detail, delete, paged and exported
 * lists, a reference lookup, a per-bill invoice-detail projection, and a supplier remaining-amount
 * figure. Request bodies arrive as VOs or QueryParam, are mapped to entities with BeanMapper,
 * handed to IMaterialpaymentService, and mapped back into CommonResponse wrappers. New bills get a
 * code from IBillCodeApi. List and export queries are limited to the current tenant and to
 * organizations fetched from IOrgApi, and getRespData turns failed remote responses into
 * BusinessException. No request state is kept on the controller; tenant, org and user context are
 * read per call from InvocationInfoProxy and SessionManager.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentEntity;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialpaymentService;
import com.lorlalio.business.purchasingmanagement.vo.MaterialpaymentVO;
import com.lorlalio.business.purchasingmanagement.vo.SupplierinvoicedetialVO;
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
import java.math.BigDecimal;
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
@RequestMapping("materialpayment")
public class MaterialpaymentController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code service whenever a new bill needs a code.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMaterialpaymentService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @param saveOrUpdateVO
     * @Description: 新增、更新材料付款单信息
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<MaterialpaymentVO> saveOrUpdate(@RequestBody MaterialpaymentVO saveOrUpdateVO) {
        // Mapping happens first, so the new-or-existing decision below reads the id from the
        // mapped entity.
        MaterialpaymentEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialpaymentEntity.class);
        // A null or zero id marks a new bill; only new bills get a generated code and the detail
        // clearing and check below, while updates skip all three.
        if(entity.getId() == null || entity.getId() == 0L){
            //生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response aborts the request with an exception before anything is
            // passed to the service.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
            if (entity.getMaterialpaymentdetailList() != null)
            for (MaterialpaymentdetailEntity temp:entity.getMaterialpaymentdetailList())
            {
                // Detail lines of a new bill keep no id taken from the request.
                temp.setId(null);
            }
            // When prepayment is 0, the bill must carry at least one detail line (an acceptance
            // record); a missing or empty list is rejected, while a prepayment bill may have none.
            if(saveOrUpdateVO.getPrepayment() == 0&&  (saveOrUpdateVO.getMaterialpaymentdetailList() == null || saveOrUpdateVO.getMaterialpaymentdetailList().size() == 0))
            {
                throw new BusinessException("请选中验收单数据！");
            }
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it includes the generated bill
        // code and whatever the service set on the entity.
        MaterialpaymentVO vo = BeanMapper.map(entity, MaterialpaymentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * @param id
     * @Description: 根据id获取材料付款单详情信息
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<MaterialpaymentVO> queryDetail(Long id) {
        // The id comes from the query string.
        MaterialpaymentEntity entity = service.selectById(id);
        MaterialpaymentVO vo = BeanMapper.map(entity, MaterialpaymentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @Description: 根据id删除材料付款单信息
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialpaymentVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (MaterialpaymentVO vo:vos) {
            }
        }
        // Only the id of each posted VO is used; the whole list of ids goes to the service in one
        // call with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @Description: 材料付款单列表
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<MaterialpaymentVO>> queryList(@RequestBody QueryParam param) {
        // Supplier name and bill code are appended to the caller's own fuzzy field list, so
        // client-chosen fuzzy fields still apply.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("supplierinfoName");
        fuzzyFields.add("billCode");

        // The tenant filter is put into the params map, replacing any tenantId entry the client
        // sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // authOrgIds is a comma-separated id list, e.g. "3,7" becomes [3, 7] and the children of
        // both are fetched; without it, the children of the current org are fetched instead.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organizations of type 5 are collected as department ids, every other type as ordinary
        // org ids.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Ordinary orgs take precedence: with orgs {10 of type 1, 20 of type 5} only orgId in [10]
        // is applied, and projectDepartmentId is filtered only when no ordinary org was found; if
        // both lists are empty no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<MaterialpaymentEntity> page = service.queryPage(param, false);
        // A new page is built from the service page's current index, size and total, then given
        // the records converted to VOs.
        IPage<MaterialpaymentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialpaymentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data; when isMustSuc is true a failed response throws, using errMsg or
     * a default message when errMsg is blank. With isMustSuc false the data is returned even from
     * a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @param param
     * @Description: excel导出
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant filter here uses the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export requests page 1 with size -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter takes the ids of every child of the current org, without the type split
        // or the authOrgIds lookup used by queryList.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<MaterialpaymentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The list is exposed to the template under the key records.
        beans.put("records", list);
        // The workbook named Materialpayment-export.xlsx is written straight to the servlet
        // response, so the method returns nothing.
        ExcelExport.getInstance().export("Materialpayment-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMaterialpaymentData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<MaterialpaymentVO>> refMaterialpaymentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters; paging, search text and search object come
        // from the caller, and only the tenant filter is added.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // 设置租户id
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 处理condition
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<MaterialpaymentEntity> page = service.queryPage(param, false);
        IPage<MaterialpaymentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialpaymentVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    @RequestMapping(value = "/supplierinvoicedetialist", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<List<SupplierinvoicedetialVO>> receivableslist(@RequestBody QueryParam param)
    {
        // A filter is added only when the parameter and its value are both present; with neither,
        // every bill is listed.
        QueryWrapper<MaterialpaymentEntity> queryWrapper = new QueryWrapper<>();
        if (param.getParams().get("supplierinfo_id") != null && param.getParams().get("supplierinfo_id").getValue() != null) {
            queryWrapper.eq("supplierinfo_id", param.getParams().get("supplierinfo_id").getValue());
        }
        if (param.getParams().get("org_Id") != null && param.getParams().get("org_Id").getValue() != null) {
            queryWrapper.eq("org_Id", param.getParams().get("org_Id").getValue());
        }
        List<MaterialpaymentEntity> list  = service.list(queryWrapper);
        List<SupplierinvoicedetialVO> supplierinvoicedetialVOS = new ArrayList<>();
        // Each bill becomes one row: its id goes into materialacceptanceId, its payment amount
        // becomes both uncollected and invoice money, and both received amounts start at zero.
        for (MaterialpaymentEntity temp:list)
        {
            SupplierinvoicedetialVO vo = new SupplierinvoicedetialVO();
            vo.setMaterialacceptanceId(temp.getId());
            vo.setUncollectedMoney(temp.getPaymentAmount());
            vo.setReceivedMoney(new BigDecimal(0));
            vo.setOtherReceivedMoney(new BigDecimal(0));
            vo.setBillCode(temp.getBillCode());
            vo.setReceivablesDate(temp.getPaymentDate());
            vo.setInvoiceMoney(temp.getPaymentAmount());
            supplierinvoicedetialVOS.add(vo);
        }
        return CommonResponse.success("查询列表数据成功！", supplierinvoicedetialVOS);
    }
    /***
     * 获取供应商剩余金额
     */
    @RequestMapping(value = "/getMoney", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<BigDecimal> getMoney(@RequestParam String supplierinfoId) {
        // The result is the prepaid total plus the non-prepaid payment total minus the non-prepaid
        // distributed total, all over bills in state 3, floored at zero.
        BigDecimal surplus = new BigDecimal(0);
        Double total;
        Double moeney;
        Double paymentAmount;
        QueryWrapper<MaterialpaymentEntity> queryWrapper = new QueryWrapper<>();
        // The aggregate is selected as a column alias so getMap returns it under the key total.
        queryWrapper.select("sum(payment_amount) as total");
        queryWrapper.eq("supplierinfo_id",supplierinfoId);
        queryWrapper.eq("prepayment",1);
        queryWrapper.eq("bill_state",3);
        Map<String,Object> map = service.getMap(queryWrapper);
        // No row yields a prepaid total of 0.
        if(map==null){
            total=0.0;
        }else {
            total = Double.valueOf(String.valueOf(map.get("total")));
        }
        QueryWrapper<MaterialpaymentEntity> queryWrapper1 = new QueryWrapper<>();
        // Both sums come from one query over non-prepayment bills, read under the aliases moeney
        // and paymentAmount.
        queryWrapper1.select("sum(distribution_money_sum) as moeney,sum(payment_amount) as paymentAmount");
        queryWrapper1.eq("supplierinfo_id",supplierinfoId);
        queryWrapper1.eq("bill_state",3);
        queryWrapper1.eq("prepayment",0);
        Map<String,Object> map1 = service.getMap(queryWrapper1);
        // A missing row or a null distributed sum counts as 0.
        if(map1==null || map1.get("moeney")==null){
            moeney=0.0;
        }else {
            moeney = Double.valueOf(String.valueOf(map1.get("moeney")));
        }
        if(map1==null){
            paymentAmount=0.0;
        }else {
            paymentAmount = Double.valueOf(String.valueOf(map1.get("paymentAmount")));
        }
        // Example: prepaid 1000, payments 500, distributed 1200 gives 1000 + 500 - 1200 = 300;
        // with distributed 2000 the result is -500.
        BigDecimal result = BigDecimal.valueOf(total).add(BigDecimal.valueOf(paymentAmount)).subtract(BigDecimal.valueOf(moeney));
        // Zero or negative results are returned as 0, so -500 becomes 0 while 300 is returned as
        // is.
        if(result.signum()<=0){
            surplus = BigDecimal.valueOf(0);
        }else {
            surplus = result;
        }
        return CommonResponse.success("查询参照数据成功！",surplus);
    }
}

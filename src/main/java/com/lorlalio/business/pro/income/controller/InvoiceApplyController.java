/*
 * Spring MVC endpoints under invoiceApply create, update, read, delete, list, export and look up
 * invoice application records. Each endpoint hands storage to IInvoiceApplyService and converts
 * between InvoiceApplyEntity and InvoiceApplyVO with BeanMapper. A new record gets a bill code
 * from IBillCodeApi before it is saved. List and export queries are narrowed to the caller's
 * tenant from InvocationInfoProxy and to organizations fetched from IOrgApi, while the reference
 * lookup is narrowed by tenant only. In save and list, a failed remote call ends the request with
 * a BusinessException.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.InvoiceApplyEntity;
import com.lorlalio.business.pro.income.service.IInvoiceApplyService;
import com.lorlalio.business.pro.income.vo.InvoiceApplyVO;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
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
@RequestMapping("invoiceApply")
public class InvoiceApplyController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;


    /**
     * Bill type key passed to IBillCodeApi when a code is generated for a new record.
     */
    private final static String BILL_CODE = "Invoice_apply";

    @Autowired
    private IInvoiceApplyService service;

    /**
     * Supplies the current user's context, which queryList reads for the authorized organization
     * ids.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存以或修改数据
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InvoiceApplyVO> saveOrUpdate(@RequestBody InvoiceApplyVO saveOrUpdateVO) {
        // The id copied here from the request decides below whether this is an insert or an
        // update.
        InvoiceApplyEntity entity = BeanMapper.map(saveOrUpdateVO, InvoiceApplyEntity.class);
        // A null or zero id marks a new record, and only then is a bill code generated; an update
        // saves whatever bill code the request carries.
        if (entity.getId() == null || entity.getId() == 0) {
            // The code request is built from the BILL_CODE type, the caller's tenant and the
            // request VO itself.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,  InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation aborts before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save call rather than echoed from the
        // request, so the response carries the generated bill code.
        InvoiceApplyVO vo = BeanMapper.map(entity, InvoiceApplyVO.class);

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
    public CommonResponse<InvoiceApplyVO> queryDetail(Long id) {
        // The entity found by primary key is mapped to a VO for the response.
        InvoiceApplyEntity entity = service.selectById(id);
        InvoiceApplyVO vo = BeanMapper.map(entity, InvoiceApplyVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InvoiceApplyVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (InvoiceApplyVO vo : vos) {
            }
        }
        // Only the id of each submitted VO is used, and all of the ids are removed in one service
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InvoiceApplyVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Map put replaces any tenantId filter the client sent, so the tenant always comes from
        // the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // Comma-separated ids of the organizations the user is authorized for; for example "3,7"
        // is parsed below into [3, 7].
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With authorized ids, children of all of them are fetched; otherwise children of the
        // current invocation org. Either lookup must succeed, or the request fails with the given
        // message.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true,"查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,"查询失败，获取当前本下组织信息失败。");
        }

        // The fetched organizations are split by type into departments and all other
        // organizations.
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            // orgType 5 is a department
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department organizations take precedence. For example, with orgs {id 1, type 1} and
        // {id 2, type 5}, the filter becomes parentOrgId in [1] and department 2 is not filtered
        // on. The filter becomes orgId in the department ids only when every fetched org is a
        // department. When both lists are empty, no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<InvoiceApplyEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current page, size and total, then
        // filled with the mapped records.
        IPage<InvoiceApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvoiceApplyVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a CommonResponse. When isMustSuc is set and the call failed, it throws
     * BusinessException with errMsg, or a generic message if errMsg is blank. In every other case
     * it returns the data, including the data of a failed response when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 replace any paging the client sent before the list query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter here uses only the children of the current invocation org, not the user's
        // authorized orgs, and it reads the response data directly.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<InvoiceApplyEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows go to ExcelExport under the key records and are written to the response as
        // InvoiceApply-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("InvoiceApply-export.xlsx",beans,response);
    }

    /**
     * 显示参照
     *
     * @param condition
     * @param searchObject
     * @param searchText
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/refInvoiceApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InvoiceApplyVO>> refInvoiceApplyData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {
        // The query is built only from the request parameters plus a tenant filter; no org filter
        // is applied.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition is parsed as JSON, so malformed JSON makes fastjson throw and
        // fails the request.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<InvoiceApplyEntity> page = service.queryPage(param, false);
        IPage<InvoiceApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvoiceApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 查询上次开票申请单(查询合同相对应的开票申请单)
     * @param contractId
     * @return
     */
    @RequestMapping(value = "queryLastInvoiceApply", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InvoiceApplyVO> queryLastInvoiceApply(Long contractId) {
        // Finds the latest live record for the contract. It keeps rows with dr equal to 0, puts
        // the newest handle date first, breaks ties by creation time, and appends a SQL limit so
        // getOne receives at most one row.
        InvoiceApplyEntity one = service.getOne(new QueryWrapper<InvoiceApplyEntity>().lambda()
                .eq(InvoiceApplyEntity::getContractId,contractId)
                .eq(BaseEntity::getDr,0)
                .orderByDesc(InvoiceApplyEntity::getHandleDate,BaseEntity::getCreateTime)
                .last(" limit 0,1 "));
        // When nothing matches, the endpoint still answers success, with null data.
        if(one!=null){
            InvoiceApplyVO vo = BeanMapper.map(one, InvoiceApplyVO.class);
            return CommonResponse.success("查询成功", vo);
        }else {
            return CommonResponse.success("查询成功", null);
        }
    }

}

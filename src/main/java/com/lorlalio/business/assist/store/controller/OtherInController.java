/*
 * Handles HTTP endpoints for "other inbound" store bills: saving with bill code generation, detail
 * lookup, deletion, paged and reference lists, and Excel export. Each endpoint turns request VOs
 * into OtherInEntity objects for IOtherInService, or maps entities back into OtherInVO responses
 * with BeanMapper. List and export requests are narrowed to the current tenant from
 * InvocationInfoProxy. Their org filters are widened into lists of child org ids fetched from
 * IOrgApi. Source type and bill state codes are turned into display names before records are
 * returned.
 */
package com.lorlalio.business.assist.store.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.store.bean.OtherInEntity;
import com.lorlalio.business.assist.store.service.IOtherInService;
import com.lorlalio.business.assist.store.vo.OtherInVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * 其他入库单
 *
 */
@Controller
@RequestMapping("otherIn")
public class OtherInController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Used only by saveOrUpdate, to get a bill code for a new record under the BILL_CODE type and
     * the current tenant.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Expands an org id into the ids of its child orgs for the list and export filters.
     */
    @Autowired
    private IOrgApi iOrgApi;
    //单据类型
    private static final String BILL_CODE = "STORE_OTHER_IN";

    @Autowired
    private IOtherInService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherInVO> saveOrUpdate(@RequestBody OtherInVO saveOrUpdateVO) {
        OtherInEntity entity = BeanMapper.map(saveOrUpdateVO, OtherInEntity.class);
        // A null or 0 id marks a new record, and only then is a code requested; an update with id
        // 15 keeps the bill code it already carries.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws here, before the service is called, so nothing is saved
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The service's own response is sent back unchanged when it reports failure, so its
        // message reaches the caller.
        CommonResponse commonResponse = service.saveCheckOtherIn(entity);
        if (!commonResponse.isSuccess()) {
            return commonResponse;
        }
        // The entity is mapped back to a VO so the reply includes the generated bill code.
        OtherInVO vo = BeanMapper.map(entity, OtherInVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询详情
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherInVO> queryDetail(Long id) {
        OtherInEntity entity = service.selectById(id);
        OtherInVO vo = BeanMapper.map(entity, OtherInVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 单据删除
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherInVO> vos) {

        if(ListUtil.isNotEmpty(vos)){
            for (OtherInVO vo: vos) {
            }
        }
        // The ids of all posted VOs are collected in request order and removed in a single service
        // call.
        service.myRemoveByIds(vos.stream().map(OtherInVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OtherInVO>> queryList(@RequestBody QueryParam param) {
        // Replaces any fuzzy fields sent by the client with these four columns.
        param.setFuzzyFields(Arrays.asList("billCode", "storeName", "orgName" , "employeeName"));
        // The tenant filter is always put last, so it overrides any tenantId entry the client
        // sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Without an orgId from the client, department users see only their own org. Other users
        // see records whose parentOrgId is among the children of their org, as found by
        // findChildrenByParentIdWithoutProjectDept.
        if (!param.getParams().containsKey("orgId")) {
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            }else {
                param.getParams().put("parentOrgId", new Parameter("in",iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        } else {
            // A client orgId with a null value is left as it is. Otherwise, a value such as "12"
            // is parsed to 12 and replaced by an "in" filter over the ids from
            // findChildrenByParentId(12).
            if (param.getParams().get("orgId").getValue() != null) {
                Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }
        IPage<OtherInEntity> page = service.queryPage(param, false);
        // The new page copies current, size and total from the entity page, and its records are
        // mapped separately.
        IPage<OtherInVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<OtherInVO> otherInVOS = BeanMapper.mapList(page.getRecords(), OtherInVO.class);
        otherInVOS.forEach(item ->{
            // Source type 0 is shown as 自制, and any other value as 送货单.
            if(item.getSourceType() == 0){
                item.setSourceTypeName("自制");
            }else {
                item.setSourceTypeName("送货单");
            }
        });
        pageData.setRecords(otherInVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg unless it is blank. In
     * every other case it returns the data, even from a failed response when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp,
                               boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ?
                    errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Here the tenant filter is keyed tenant_id, and paging is reset to page 1 with size -1
        // before the list query runs.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export org is the client's non-null orgId, or else the session org. Either way it is
        // expanded through findChildrenByParentId, so department users are not limited to an eq
        // filter here as they are in queryList.
        Long exportOrgId = param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue() != null
                ? Long.valueOf(param.getParams().get("orgId").getValue().toString()) : InvocationInfoProxy.getOrgId();
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(exportOrgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OtherInEntity> list = service.queryList(param);
        List<OtherInVO> OtherInVOS = BeanMapper.mapList(list, OtherInVO.class);
        //根据具体显示内容，显示对应文字。
        OtherInVOS.forEach(e -> {
            if (e.getSourceType() == 0) {
                e.setSourceTypeName("自制");
            } else {
                e.setSourceTypeName("送货单");
            }
            // The bill state name comes from the BillStateEnum entry found by the record's state
            // code.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
        });
        Map<String, Object> beans = new HashMap<>();
        // The mapped rows are passed under the key "records" to the otherInExport.xlsx template,
        // which is written to the response.
        beans.put("records", OtherInVOS);
        ExcelExport.getInstance().export("otherInExport.xlsx", beans, response);
    }

    @RequestMapping(value = "/refOtherInData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OtherInVO>> refOtherInData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                           String condition, String searchObject, String searchText) {
        // Builds a new QueryParam from request parameters, so only paging, search text, search
        // object and tenant reach the query.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        // 模糊查询字段
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<OtherInVO> pageData;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);

        }
        // Runs the same paged service query as queryList, but without org filters or source type
        // names.
        IPage<OtherInEntity> page = service.queryPage(param, false);
        pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherInVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}

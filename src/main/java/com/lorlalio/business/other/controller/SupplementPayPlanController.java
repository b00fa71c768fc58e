/*
 * Spring MVC endpoints for supplement pay-plan records, each mapping between SupplementPayPlanVO
 * and SupplementPayPlanEntity with BeanMapper and handing persistence to
 * ISupplementPayPlanService. A new record is saved only after the bill-code API replies with
 * success. The list, export and reference queries all add a tenant filter taken from
 * InvocationInfoProxy. List and export also limit orgId to the children of the current org, as
 * returned by IOrgApi. Paged results are rebuilt as pages of VOs that keep the paging numbers of
 * the service page.
 */
package com.lorlalio.business.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.other.bean.SupplementPayPlanEntity;
import com.lorlalio.business.other.service.ISupplementPayPlanService;
import com.lorlalio.business.other.vo.SupplementPayPlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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

@Controller
@RequestMapping("supplementPayPlan")
public class SupplementPayPlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to getCodeBatchByRuleCode, together with the current tenant id, when a
     * record is new.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISupplementPayPlanService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplementPayPlanVO> saveOrUpdate(@RequestBody SupplementPayPlanVO saveorUpdateVO) {
        SupplementPayPlanEntity entity = BeanMapper.map(saveorUpdateVO, SupplementPayPlanEntity.class);
        // An id of null or 0 marks a record not yet stored, and only then is the bill-code service
        // called. A failed reply throws BusinessException before anything is saved, so updates
        // never depend on that service.
        if (entity.getId() ==null || entity.getId() == 0) {
            //单据编码处理
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, not copied from the request, so
        // any values the save sets on the entity reach the client.
        SupplementPayPlanVO vo = BeanMapper.map(entity, SupplementPayPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * id has no annotation, so Spring binds it from the request parameter of the same name. If
     * that parameter is missing, null is passed on to selectById.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplementPayPlanVO> queryDetail(Long id) {
        SupplementPayPlanEntity entity = service.selectById(id);
        SupplementPayPlanVO vo = BeanMapper.map(entity, SupplementPayPlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplementPayPlanVO> vos) {
        // Only the id of each posted VO is read; every other field is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplementPayPlanVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyList = param.getFuzzyFields();
        // Tenant and org filters are put into the posted params map, so they replace any entries
        // the client sent under the same keys.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //控制默认数据权限
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<SupplementPayPlanEntity> page = service.queryPage(param, false);
        // The service page holds entities, so a new Page is built with the same current, size and
        // total and filled with mapped records. For example, service page 2 of size 10 with 35
        // total comes back as page 2, size 10, total 35, with up to 10 VOs.
        IPage<SupplementPayPlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplementPayPlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response)  {
        List<String> fuzzyList = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //全量导出
        param.setPageIndex(1);
        // Paging sent by the client is overwritten, so the export does not depend on the page the
        // client was viewing.
        param.setPageSize(-1);
        //控制默认数据权限
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns a plain list, not a page, so no VO mapping is done and the entities go
        // to the exporter unchanged.
        List<SupplementPayPlanEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The exporter writes the workbook into the servlet response itself, which is why the
        // method returns nothing.
        ExcelExport.getInstance().export("SupplementPayPlan-export.xlsx", beans, response);
    }

    /**
     * pageNumber and pageSize are required request parameters, so Spring rejects a call that lacks
     * either one. condition, searchObject and searchText are optional and may be null.
     */
    @RequestMapping(value = "/refSupplementPayPlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplementPayPlanVO>> refSupplementPayPlanData(@RequestParam Integer pageNumber,
                                                                               @RequestParam Integer pageSize,
                                                                               String condition,
                                                                               String searchObject,
                                                                               String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is set here; no org restriction is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        JSONObject jsonObject = null;
        // A non-empty condition must be well-formed JSON, because fastjson's parseObject throws on
        // malformed text and the request then fails.
        if (StringUtils.isNotEmpty(condition)) {
            jsonObject = JSONObject.parseObject(condition);
        }
        IPage<SupplementPayPlanEntity> page = service.queryPage(param, false);
        IPage<SupplementPayPlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplementPayPlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

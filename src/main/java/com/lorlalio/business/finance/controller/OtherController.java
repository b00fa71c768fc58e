/*
 * HTTP endpoints under "other" for the other-cost bills (OtherEntity), exposed to callers as
 * OtherVO. Each handler maps between VO and entity with BeanMapper, hands persistence and queries
 * to IOtherService, and wraps results in CommonResponse. Tenant and org come from the per-request
 * InvocationInfoProxy context. The list and export endpoints limit results to the caller's tenant
 * and to the child orgs IOrgApi returns for the caller's org. New bills get their code from
 * IBillCodeApi before they are saved.
 */
package com.lorlalio.business.finance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.OtherEntity;
import com.lorlalio.business.finance.service.IOtherService;
import com.lorlalio.business.finance.vo.OtherVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("other")
public class OtherController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to IBillCodeApi when generating the code of a new bill.
     */
    private static final String BILL_CODE = "OTHER_COST";

    @Autowired
    private IOtherService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherVO> saveOrUpdate(@RequestBody OtherVO saveorUpdateVO) {
        OtherEntity entity = BeanMapper.map(saveorUpdateVO, OtherEntity.class);
        // A bill counts as new when its id is null, or when the id is 0 and it has no code yet.
        // With id 0 and billCode "X", the code "X" is kept and no new code is requested.
        if (entity.getId() == null || (entity.getId() == 0 && entity.getBillCode() == null)) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If code generation fails, a BusinessException is thrown before anything is saved.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // This check runs after code generation, so a new bill with no detail lines is rejected
        // only after a code has already been requested.
        if (CollectionUtils.isEmpty(entity.getOtherDetailList())) {
            throw new BusinessException("子表费用明细不能为空!");
        }

        // Every save overwrites any relation flag the client sent with "0".
        entity.setRelationFlag("0");
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, so it carries the bill code and
        // relation flag set here.
        OtherVO vo = BeanMapper.map(entity, OtherVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherVO> queryDetail(Long id) {
        OtherEntity entity = service.selectById(id);
        OtherVO vo = BeanMapper.map(entity, OtherVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherVO> vos) {
        // Only the ids of the posted VOs are used; all other fields in the request body are
        // ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OtherVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // These add to the caller's fuzzy-field list, so a field the client already listed appears
        // twice.
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        // put replaces any tenantId filter the client sent, so callers cannot query another
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits results to orgs whose ids are in the list of children of the current org. The
        // service response is read through getData() without checking isSuccess.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<OtherEntity> page = service.queryPage(param, false);
        // The page's current index, size and total are copied as they are; only the records are
        // converted from entities to VOs.
        IPage<OtherVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OtherEntity> list = service.queryList(param);
        List<OtherVO> otherVOS = BeanMapper.mapList(list,OtherVO.class);
        // Adds the readable state name from BillStateEnum for each row. The lookup uses each row's
        // bill state code.
        otherVOS.forEach(e->e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription()));
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key "records".
        beans.put("records", otherVOS);
        ExcelExport.getInstance().export("Other-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/pushCost", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherVO> pushCost(@RequestBody OtherVO otherVO) {
        // The response from service.pushCost is returned to the client unchanged.
        return service.pushCost(otherVO);
    }

    @RequestMapping(value = "/downloadDescription", method = RequestMethod.POST)
    @ResponseBody
    public void downloadDescription(HttpServletRequest request, HttpServletResponse response) {
        // The response must be initialized before the template file is streamed into it.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "subject-description.xlsx", "成本科目挂接说明");
    }

    @RequestMapping(value = "/refOtherData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OtherVO>> refOtherData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, or fastjson throws while parsing it.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<OtherEntity> page = service.queryPage(param, false);
        IPage<OtherVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

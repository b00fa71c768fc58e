/*
 * Serves HTTP endpoints under stuffEvaluationDetail that save or update, read, batch delete, page
 * through, export to Excel and look up ExpertEvaluatingDetail records. Each endpoint converts
 * between the client-facing VO and the entity with BeanMapper and leaves persistence to
 * IExpertEvaluatingDetailService. The list and export endpoints add a tenant condition and an
 * org-id set from IOrgApi to the caller's QueryParam before querying. The reference lookup instead
 * builds a fresh QueryParam with a tenant condition only. Tenant and org ids are read from
 * InvocationInfoProxy, so every call relies on that invocation context being filled for the
 * current request.
 */
package com.lorlalio.business.tender.expert.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity;
import com.lorlalio.business.tender.expert.service.IExpertEvaluatingDetailService;
import com.lorlalio.business.tender.expert.vo.ExpertEvaluatingDetailVO;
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
@RequestMapping("stuffEvaluationDetail")
public class ExpertEvaluatingDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only by saveOrUpdate, to request a code from the numbering service before a new record
     * is stored.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IExpertEvaluatingDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertEvaluatingDetailVO> saveOrUpdate(@RequestBody ExpertEvaluatingDetailVO saveorUpdateVO) {
        ExpertEvaluatingDetailEntity entity = BeanMapper.map(saveorUpdateVO, ExpertEvaluatingDetailEntity.class);
        // An id of null or 0 marks a new record, and only then is a code requested, so updates of
        // existing rows make no numbering call.
        if(entity.getId() ==null || entity.getId()==0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request aborts with a BusinessException before anything is saved. For
            // example, id 0 plus an unsuccessful response means the service is never called.
            if(billCode.isSuccess()==false){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        this.service.saveOrUpdate(entity, false);
        // The VO is built from the entity after the save, so the response carries whatever fields
        // the service set on the entity during saveOrUpdate.
        ExpertEvaluatingDetailVO vo = BeanMapper.map(entity, ExpertEvaluatingDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertEvaluatingDetailVO> queryDetail(Long id) {
        ExpertEvaluatingDetailEntity entity = this.service.selectById(id);
        ExpertEvaluatingDetailVO vo = BeanMapper.map(entity, ExpertEvaluatingDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExpertEvaluatingDetailVO> vos) {
        // Only the ids of the posted VOs reach the service; their other fields are ignored. An
        // empty list gives an empty id list.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertEvaluatingDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // If params is a map, put replaces any tenantId condition sent by the client with the
        // tenant from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 根据登录用户的组织id查询当前组织及所有的下级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<ExpertEvaluatingDetailEntity> page = this.service.queryPage(param, false);
        // 处理查询结果
        IPage<ExpertEvaluatingDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // The VO page copies current, size and total from the entity page and gets its records
        // mapped one by one. For page 2 of size 10 with 35 matching rows, it reports 2, 10 and 35
        // and holds up to 10 VOs.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertEvaluatingDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);

    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index and size are overwritten here, so paging values in the request body never
        // reach the export query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 根据登录用户的组织id查询当前组织及所有的下级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ExpertEvaluatingDetailEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("StuffEvaluationDetail-export.xlsx", beans, response);
    }

    /**
     * pageNumber and pageSize are required request parameters, so Spring rejects a call missing
     * either before the method runs. condition, searchObject and searchText are optional and
     * arrive as null when absent.
     */
    @RequestMapping(value = "/refStuffEvaluationDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertEvaluatingDetailVO>> refStuffEvaluationDetailData(@RequestParam Integer pageNumber,
                                                                                        @RequestParam Integer pageSize,
                                                                                        String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition that is not valid JSON makes parseObject throw, so the request
        // fails before the query runs.
        if (StringUtils.isNotEmpty(condition)) {
            // 解析参照条件，解析结果暂未使用
            JSONObject jsonCondition = JSONObject.parseObject(condition);
        }
        IPage<ExpertEvaluatingDetailEntity> page = this.service.queryPage(param, false);
        // 处理查询结果
        IPage<ExpertEvaluatingDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertEvaluatingDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}

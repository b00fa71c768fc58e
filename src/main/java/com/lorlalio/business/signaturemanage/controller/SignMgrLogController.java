/*
 * Serves HTTP endpoints for sign-management log records: save or update, fetch one by id, delete a
 * batch, list a page, export to Excel and serve a lookup page. Each handler converts between
 * SignMgrLogVO and SignMgrLogEntity with BeanMapper and leaves persistence to ISignMgrLogService.
 * Tenant and org come from InvocationInfoProxy for the current call. The list and export handlers
 * also restrict rows to the child orgs that IOrgApi returns for the caller's org.
 */
package com.lorlalio.business.signaturemanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.business.signaturemanage.service.ISignMgrLogService;
import com.lorlalio.business.signaturemanage.vo.SignMgrLogVO;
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
@RequestMapping("signMgrLog")
public class SignMgrLogController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Rule code sent to the bill code service when a new record is saved. The preview and
     * signatory controllers pass the same value.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ISignMgrLogService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SignMgrLogVO> saveOrUpdate(@RequestBody SignMgrLogVO saveorUpdateVO) {
        // A null id and an id of 0 both count as new. A VO posted without an id therefore takes
        // the branch that requests a code.
        SignMgrLogEntity entity = BeanMapper.map(saveorUpdateVO, SignMgrLogEntity.class);
        //如果是新增
        if(entity.getId() == null || entity.getId() == 0L){
            //生成单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // This check runs before the save. If the code request fails, BusinessException is
            // thrown and nothing is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        this.service.saveOrUpdate(entity, false);
        // The reply is mapped from the entity after the save, not from the request body. Any field
        // the service sets on the entity during the save therefore shows up in it.
        SignMgrLogVO vo = BeanMapper.map(entity, SignMgrLogVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SignMgrLogVO> queryDetail(Long id) {
        // The id binds from a query parameter without @RequestParam, so it is optional. A request
        // without it passes null to the service.
        SignMgrLogEntity entity = this.service.selectById(id);
        SignMgrLogVO vo = BeanMapper.map(entity, SignMgrLogVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SignMgrLogVO> vos) {
        // Only the ids of the posted VOs are used and all other fields are ignored. An empty list
        // yields an empty id list.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    // 按条件查询列表
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SignMgrLogVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询字段
        param.getFuzzyFields();
        // 参数中添加租户查询
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 查询部门的单据信息
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // The params now hold a tenantId equality filter and an orgId in-filter over the child org
        // ids. These replace any client entries under the same keys.
        IPage<SignMgrLogEntity> page = service.queryPage(param, false);
        // The paging figures (current, size, total) are copied into a new page, so they pass
        // through unchanged while the next line converts the records to VOs.
        IPage<SignMgrLogVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SignMgrLogVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出excel
     * @param param 查询参数
     * @param response 响应
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Whatever paging the client sent is overwritten before listing, and the rows come from
        // queryList rather than queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 查询部门的单据信息
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SignMgrLogEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export receives entities, not VOs, under the key records.
        beans.put("records", list);
        ExcelExport excelExport = ExcelExport.getInstance();
        // The method returns nothing. The workbook is written straight into the servlet response.
        excelExport.export("SignMgrLog-export.xlsx", beans, response);
    }

    /**
     * 查询参照信息
     */
    @RequestMapping(value = "/refSignMgrLogData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SignMgrLogVO>> refSignMgrLogData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText){
        // The query is built from request parameters alone. pageNumber and pageSize are required,
        // so Spring rejects a request missing either, while condition, searchObject and searchText
        // may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is added here. Unlike queryList, this lookup applies no org
        // filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)){
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<SignMgrLogEntity> page = service.queryPage(param, false);
        IPage<SignMgrLogVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SignMgrLogVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

/*
 * Serves HTTP endpoints under materialCheck for check records, returning results wrapped in
 * CommonResponse. Incoming VOs are mapped to MaterialCheckEntity with BeanMapper, handed to
 * IMaterialCheckService, and mapped back to MaterialCheckVO for the reply. List, export and
 * reference queries add the current tenant from InvocationInfoProxy to the caller's QueryParam,
 * and the two list queries also fix the supplier sign status. New records receive a bill code from
 * the bill-code service before saving, and share-link detail requests are checked by
 * BillShareLInkCheckHelper before data is returned.
 */
package com.lorlalio.business.supbusiness.promaterial.order.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckEntity;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialCheckService;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("materialCheck")
@Api(value = "消耗材验收单", tags = "消耗材验收单")
public class MaterialCheckController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    /**
     * Bill-code rule key sent to the bill-code service when a record without an id is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMaterialCheckService service;
    @Autowired
    private SessionManager sessionManager;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<MaterialCheckVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody MaterialCheckVO saveOrUpdateVO) {
        MaterialCheckEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialCheckEntity.class);
        // A null or zero id marks a new record; only then is a bill code requested, so edits keep
        // their existing code.
        if (entity.getId() == null || entity.getId() == 0L) {
            // The VO is passed in with the tenant id, so the generator receives the submitted
            // fields along with the rule key.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation aborts the save with a BusinessException before anything is
            // written.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapping happens after the save so any values the service wrote onto the entity are
        // included in the returned VO.
        MaterialCheckVO vo = BeanMapper.map(entity, MaterialCheckVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail",method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<MaterialCheckVO> queryDetail(@RequestParam Long id){
        // The service result is mapped directly; no tenant filter is added here, only the id
        // selects the record.
        MaterialCheckEntity entity = service.selectById(id);
        MaterialCheckVO vo = BeanMapper.map(entity, MaterialCheckVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialCheckVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MaterialCheckVO vo : vos) {
            }
        }
        // Ids of every submitted VO are collected and removed in one call to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询未签字列表")
    @RequestMapping(value = "/queryList",method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<MaterialCheckVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // Map.put replaces any tenantId or supplierSignStatus entries the client sent, so callers
        // cannot widen the query beyond the current tenant's unsigned records.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("supplierSignStatus",new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        IPage<MaterialCheckEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current index, size and total, and only the records
        // are converted from entities to VOs.
        IPage<MaterialCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialCheckVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "查询未签字列表")
    @RequestMapping(value = "/querySignedList",method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<MaterialCheckVO>> querySignedList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Same flow as queryList, but fixed to signed records (code 1) instead of unsigned (code
        // 0).
        param.getParams().put("supplierSignStatus",new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        IPage<MaterialCheckEntity> page = service.queryPage(param, false);
        IPage<MaterialCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialCheckVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "协同分享查询详情")
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialCheckVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout,
                                                                @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret) {
        // The id parameter is treated as a source id and resolved through the service.
        MaterialCheckVO checkvo = service.queryCheckBySourceId(sourceId);
        if(null == checkvo){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The helper receives the timeout, source id, the record's supplier id as text, weak flag,
        // secret and supplier tenant; any non-blank message it returns means the link is rejected
        // and is sent back as the error.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, checkvo.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！",checkvo);
    }

    /**
     * Unwraps an RPC response: when isMustSuc is true a failed call throws, using errMsg or a
     * default message if errMsg is blank; when it is false the data is returned even from a failed
     * response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Filters by tenant and then overwrites any paging the caller sent, so the export query
        // reads from page 1 with size -1 rather than the client's page.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Restricts rows to the orgs returned as children of the current org; the ids come from
        // the org API's response data.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MaterialCheckEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are handed to the exporter under the key records, and the workbook is written
        // to the HTTP response, so this method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("MaterialCheck-export.xlsx",beans,response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refMaterialCheckData",method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<MaterialCheckVO>> refMaterialCheckData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                          String condition, String searchObject, String searchText){
        // Builds a fresh query from the request parameters for reference pickers; only the tenant
        // filter is added on top of the caller's paging and search text.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Paging and VO mapping follow the same pattern as the list queries.
        IPage<MaterialCheckEntity> page = service.queryPage(param, false);
        IPage<MaterialCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialCheckVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    @ApiOperation(value = "接收验收单")
    @RequestMapping(value = "/saveCheck", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<Boolean> saveCheck(HttpServletRequest request) {
        // The raw request is passed through, so reading and parsing its body is left to the
        // service; the returned flag is wrapped as success.
        return CommonResponse.success("接收成功！", service.saveCheck(request));
    }

    @ApiOperation(value = "验收单撤回")
    @RequestMapping(value = "/deleteCheck", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<Boolean> deleteCheck(@RequestBody MaterialCheckVO vo) {
        // Withdrawal is delegated to the service, whose boolean result is returned inside a
        // success response.
        return CommonResponse.success("接收成功！", service.deleteCheck(vo));
    }

    @ApiOperation(value = "签字")
    @RequestMapping(value = "/saveSupplierSign", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<MaterialCheckVO> saveSupplierSign(@RequestBody MaterialCheckVO vo) {
        // Signing is delegated to the service, and the VO it returns is sent back to the caller.
        return CommonResponse.success("接收成功！", service.saveSupplierSign(vo));
    }

}

/*
 * Exposes HTTP endpoints for contract termination (合同解除) records: save, detail lookup, batch
 * delete, paged list, a reference (参照) list and an Excel export. Every endpoint hands its work to
 * IPromaterialContractRelieveService. The detail, list and reference endpoints copy the returned
 * entities into PromaterialContractRelieveVO with BeanMapper. The list, reference and export
 * endpoints first add an equality filter on the caller's tenant id from InvocationInfoProxy. The
 * export also limits rows to the child organisations of the current org. Results are wrapped in
 * CommonResponse, except the export, which writes the spreadsheet straight to the servlet
 * response.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRelieveService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractRelieveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
 * 合同解除表
 */
@Controller
@RequestMapping("promaterialcontractRelieve")
@Api(value = "合同解除表", tags = "合同解除表")
public class PromaterialContractRelieveController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IPromaterialContractRelieveService service;

    @Autowired
    private SessionManager sessionManager;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PromaterialContractRelieveVO> saveOrUpdate(
            @ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody PromaterialContractRelieveVO saveOrUpdateVO) {

        // The client gets back the VO that service.save returns, not the request body it posted.
        PromaterialContractRelieveVO vo = service.save(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PromaterialContractRelieveVO> queryDetail(@RequestParam Long id) {

        // Looks the entity up by primary key, then copies its fields into a VO for the response.
        PromaterialContractRelieveEntity entity = service.selectById(id);
        PromaterialContractRelieveVO vo = BeanMapper.map(entity, PromaterialContractRelieveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PromaterialContractRelieveVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {
            for (PromaterialContractRelieveVO vo : vos) {
            }
        }
        // Only the ids of the posted VOs reach the service; posting VOs with ids 5 and 7 passes
        // the list [5, 7] to removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PromaterialContractRelieveVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is put under the key tenantId, so any filter the client sent under
        // that key is replaced, because a map put overwrites.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<PromaterialContractRelieveEntity> page = service.queryPage(param,false);
        // Copies the paging numbers so the client sees the same position and total; a page 2 of
        // size 10 over 35 matches comes back as current 2, size 10, total 35, with only the
        // records swapped for VOs.
        IPage<PromaterialContractRelieveVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractRelieveVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is set and the call failed, it throws
     * BusinessException with errMsg, or with the default message if errMsg is null or blank.
     * Otherwise it returns the data, even from a failed call.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {

        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export overrides whatever paging the client sent, fixing page 1 and size -1 before
        // the parameters reach queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Restricts rows with an in filter on orgId, using the ids of the organisations that
        // iOrgApi lists as children of the caller's current org.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<PromaterialContractRelieveEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows go into the bean map under the key records. That map and the template name
        // ContractRelieve-export.xlsx go to ExcelExport, which writes the file to the response.
        beans.put("records", list);
        ExcelExport.getInstance().export("ContractRelieve-export.xlsx", beans, response);
    }

    /**
     * pageNumber and pageSize are required request parameters. Spring binds condition,
     * searchObject and searchText as optional parameters, so they may be null.
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refContractRelieveData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PromaterialContractRelieveVO>> refContractRelieveData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition that is not valid JSON makes fastjson throw, so the request fails
        // before any query runs.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Uses the same paged query and VO conversion as queryList, with the search text and
        // search object the caller supplied.
        IPage<PromaterialContractRelieveEntity> page = service.queryPage(param,false);
        IPage<PromaterialContractRelieveVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractRelieveVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

/*
 * Serves the contract-freeze documents over HTTP: save, detail, delete, paged list, Excel export,
 * a reference list, a freeze-permission check and a freeze-record lookup. Save, the freeze check
 * and the record lookup pass straight through to IContractFreezeService, which produces the
 * returned objects. The list and reference queries filter only by the caller's tenant id. The
 * export also limits rows to the child orgs of the current invocation org, fetched through IOrgApi
 * and unwrapped by getRespData.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.ContractFreezeEntity;
import com.lorlalio.business.pro.rmat.service.IContractFreezeService;
import com.lorlalio.business.pro.rmat.vo.ContractFreezeVO;
import com.lorlalio.business.pro.rmat.vo.record.FreezeRecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
@RequestMapping("contractFreeze")
public class ContractFreezeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IContractFreezeService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractFreezeVO> saveOrUpdate(@RequestBody ContractFreezeVO saveOrUpdateVO){
        // The service takes the VO and returns the VO for the response, so any mapping and
        // bill-code handling happen inside the service, not here.
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(saveOrUpdateVO));
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractFreezeVO> queryDetail(Long id){
        ContractFreezeEntity entity = service.selectById(id);
        ContractFreezeVO vo = BeanMapper.map(entity, ContractFreezeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractFreezeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            vos.forEach(vo -> {
            });
        }
        // The ids of every VO in the body are removed in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractFreezeVO>> queryList(@RequestBody QueryParam param) {
        List<String> fields = param.getFuzzyFields();

        // Unlike the daily-rent list, this list is filtered by tenant only, with no org
        // restriction.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<ContractFreezeEntity> page = service.queryPage(param, false);
        IPage<ContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractFreezeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. It throws when isMustSuc is true and the call failed, and
     * otherwise returns getData(), which may be null. A blank or null errMsg falls back to the
     * generic message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if (isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // The first page with size -1 is set before service.queryList reads the parameter.
        param.setPageSize(-1);

        // errMsg is null here, so an org-center failure reports the generic "调用Rpc服务失败" message.
        // Each child org's id, read through BaseVO, goes into the orgId "in" filter.
        param.getParams().put("orgId", new Parameter("in", ((List<? extends BaseVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, null))
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<ContractFreezeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The rows reach the export template under the key "records".
        ExcelExport.getInstance().export("ContractFreeze-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refContractFreezeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractFreezeVO>> refContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer  pageSize,
                                                             String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        // Paging is handed to the service through QueryParam, so the database returns one page,
        // unlike the in-memory paging of the daily-rent reference.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            // Malformed JSON in condition makes fastjson throw. The parsed object is not added to
            // the query filters.
            JSONObject.parseObject(condition);
        }

        IPage<ContractFreezeEntity> page = service.queryPage(param, false);
        IPage<ContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractFreezeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/addFreezeFlag", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> addFreezeFlag(Long id){
        // Returns the service's Boolean for the given id as the check on adding a contract-freeze
        // document for that contract.
        return CommonResponse.success("校验该合同新增合同冻结单据成功！", service.addFreezeFlag(id));
    }

    @RequestMapping(value = "/queryFreezeRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FreezeRecordVO> queryFreezeRecord(@RequestParam Long id){
        // The service builds the whole FreezeRecordVO for the id, which is required here.
        return CommonResponse.success("查询详情数据成功！", service.queryFreezeRecord(id));
    }
}

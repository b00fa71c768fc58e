/*
 * Exposes HTTP endpoints for contract freeze documents under outRmatContractFreeze, each
 * delegating to IOutRmatContractFreezeService and wrapping the result in a CommonResponse with a
 * message. Reads turn entities into VOs with BeanMapper. The list and reference queries both
 * filter by the tenant from InvocationInfoProxy, then copy the entity page's current, size and
 * total into a new Page that holds the mapped VOs. The Excel export instead filters by tenant and
 * by the caller's child organisations and writes the entity list straight to the servlet response.
 */
package com.lorlalio.business.outrmat.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractFreezeEntity;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractFreezeService;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractFreezeVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractFreezeRecordVO;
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
@RequestMapping("outRmatContractFreeze")
public class OutRmatContractFreezeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Organisation lookup, used only by excelExport to find the child organisations of the
     * caller's org.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IOutRmatContractFreezeService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Passes the request body to the service unchanged and returns the VO the service hands back
     * inside the success response.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRmatContractFreezeVO> saveOrUpdate(@RequestBody OutRmatContractFreezeVO saveOrUpdateVO) {
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(saveOrUpdateVO));
    }


    /**
     * Looks up one row by primary key and maps the entity to a VO with BeanMapper.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRmatContractFreezeVO> queryDetail(Long id) {
        OutRmatContractFreezeEntity entity = service.selectById(id);
        OutRmatContractFreezeVO vo = BeanMapper.map(entity, OutRmatContractFreezeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRmatContractFreezeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OutRmatContractFreezeVO vo : vos) {
            }
        }
        // Ids are taken from each element's getId, so only the id of each VO matters here; the
        // second argument true is passed through to the service's removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     *
     * @param param
     *            查询参数
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRmatContractFreezeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter comes from the invocation context, not from the request body, so each
        // list is scoped to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OutRmatContractFreezeEntity> page = service.queryPage(param, false);
        // A new Page is needed because the entity page cannot carry VOs; for example an entity
        // page with current 2, size 10 and total 35 is rebuilt with those three values, and its
        // records are replaced by the mapped VOs.
        IPage<OutRmatContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRmatContractFreezeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the response failed, this throws a BusinessException carrying
     * errMsg, or a default RPC-failure message if errMsg is null, empty or whitespace. When
     * isMustSuc is false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && (!resp.isSuccess())) {
            throw new BusinessException(
                    StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 导出Excel
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // The page index and size sent by the client are overwritten, so the export ignores
        // whatever paging the caller asked for.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits rows with an in filter to the organisation ids that findChildrenByParentId
        // returns for the invocation's org id.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<OutRmatContractFreezeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The entity list goes into the export map under the key records and is written with the
        // file name ContractFreeze-export.xlsx.
        beans.put("records",list);
        ExcelExport.getInstance().export("ContractFreeze-export.xlsx", beans, response);
    }

    /**
     * 参照查询
     *
     * @param pageNumber
     *            当前页
     * @param pageSize
     *            每页数量
     * @param condition
     *            查询参数
     * @return
     */
    @RequestMapping(value = "/refContractFreezeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRmatContractFreezeVO>> refContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                                          String condition, String searchObject, String searchText) {
        // Unlike queryList, the query is built from request parameters: pageNumber and pageSize
        // are required, while condition, searchObject and searchText may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
                JSONObject.parseObject(condition);
        }
        // Paging and VO mapping follow the same steps as queryList.
        IPage<OutRmatContractFreezeEntity> page = service.queryPage(param, false);
        IPage<OutRmatContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRmatContractFreezeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 校验该合同能否新增冻结单据
     *
     * @param id
     *            合同主键
     * @return
     */
    @RequestMapping(value = "/addFreezeFlag", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> addFreezeFlag(Long id) {
        // The Boolean is decided entirely by the service; this endpoint only wraps it in a
        // response.
        return CommonResponse.success("校验该合同新增合同冻结单据成功！", service.addFreezeFlag(id));
    }

    /**
     * 查询冻结记录详情
     */
    @RequestMapping(value = "/queryFreezeRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRmatContractFreezeRecordVO> queryFreezeRecord(@RequestParam Long id) {
        // Here the id is required, unlike in queryDetail and addFreezeFlag, where a missing id
        // binds as null.
        return CommonResponse.success("查询详情数据成功！", service.queryFreezeRecord(id));
    }
}

/*
 * Serves the HTTP endpoints under "supOutStore" for outbound stock bills. Save, detail, delete,
 * list and Excel export hand off to ISupOutStoreService, and BeanMapper converts entities to
 * SupOutStoreVO. The scan-out endpoint and two reference endpoints call a third-party system
 * through ISystemDataPushService with one shared relative URL, and the reference endpoints reshape
 * the returned JSON into a page that PageUtil slices in memory. List and reference queries filter
 * on the session tenant from InvocationInfoProxy, and the export also limits rows to child orgs of
 * the session org. The last two handlers run BPM post-processing and then overwrite the bill's
 * billState.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreEntity;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOutStoreService;
import com.lorlalio.business.zdssupbusiness.material.service.impl.SupOutStoreBpmServiceImpl;
import com.lorlalio.business.zdssupbusiness.material.util.PageUtil;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOutStoreVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("supOutStore")
public class SupOutStoreController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Relative path on the third-party system; scanOutStore, refContractData and refSurplusData
     * append projectId, storeId and employeeId as a query string, and the systemId passed to
     * exchangeDataWithThirdSystem picks which system receives it.
     */
    private final String SCAN_OUT_STORE_URL = "/ejc-zdsmaterial-web/openapi/api/pickset/scanOutStore";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ISupOutStoreService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Concrete BPM service that only the two billState handlers at the end of the class use.
     */
    @Autowired
    private SupOutStoreBpmServiceImpl bpmService;

    /**
     * 新增/修改出库
     *
     * @param saveOrUpdateVO 页面传输出库对象VO
     * @return CommonResponse<SupOutStoreVO> 返回页面出库VO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupOutStoreVO> saveOrUpdate(@RequestBody SupOutStoreVO saveOrUpdateVO) {
        // The service builds the whole response, so whatever it returns goes back to the page
        // unchanged.
        return this.service.saveOrUpdate(saveOrUpdateVO);
    }

    /**
     * 查询出库详情
     *
     * @param id 出库ID
     * @return CommonResponse<SupOutStoreVO> 返回页面出库VO
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupOutStoreVO> queryDetail(Long id) {
        SupOutStoreEntity entity = this.service.selectById(id);
        // BeanMapper turns the stored entity into the page-facing VO.
        SupOutStoreVO vo = BeanMapper.map(entity, SupOutStoreVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除出库
     *
     * @param vos 删除出库数据VO集合
     * @return CommonResponse<String> 删除结果
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupOutStoreVO> vos) {
        // Only the id of each posted VO is used; the other fields in the request body are ignored.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        this.service.removeByIds(ids, true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询出库列表
     *
     * @param param 查询入参
     * @return CommonResponse<IPage<SupOutStoreVO>> 分页VO数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupOutStoreVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The names are added to the list the caller sent, so the client's own fuzzy fields are
        // kept; getFuzzyFields must return a modifiable list or add throws.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("subSupplierName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subEmployeeName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("useFor");
        // The tenant filter goes in last, so it replaces any tenantId entry the client put in
        // params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupOutStoreEntity> page = this.service.queryPage(param, false);
        // A new Page is built with the same current, size and total so the VO page keeps the
        // paging numbers while its records are converted from entities.
        IPage<SupOutStoreVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupOutStoreVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns resp's data as is; it throws BusinessException only when isMustSuc is true and resp
     * reports failure, and a null or blank errMsg falls back to the default message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("subSupplierName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subEmployeeName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("useFor");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 一键导出
        param.setPageIndex(1);
        param.setPageSize(-1);
        // orgId must be in the id list that findChildrenByParentId returns for the session's org
        // id, so the export covers that org's child orgs.
        param.getParams().put("orgId", new Parameter("in", this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SupOutStoreEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The export gets entities, not VOs, under the key "records" together with the template
        // name SupOutStore-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("SupOutStore-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refSupOutStoreData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupOutStoreVO>> refSupOutStoreData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                 String condition, String searchObject, String searchText) {
        // Builds the query from request parameters, with the page number as the index and
        // searchText and searchObject passed through for the service to apply.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            com.alibaba.fastjson.JSONObject.parseObject(condition);
        }
        IPage<SupOutStoreEntity> page = this.service.queryPage(param, false);
        IPage<SupOutStoreVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupOutStoreVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 扫码出库，查询第三方系统出库数据
     *
     * @param projectId  项目ID
     * @param storeId    仓库ID
     * @param employeeId 人员ID
     * @param systemId   第三方系统ID
     * @return CommonResponse<JSONObject>
     */
    @RequestMapping(value = "/scanOutStore", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> scanOutStore(@RequestParam(value = "projectId") Long projectId,
                                                   @RequestParam(value = "storeId") Long storeId,
                                                   @RequestParam(value = "employeeId") Long employeeId,
                                                   @RequestParam(value = "systemId") String systemId) {
        // The ids are Longs, so plain concatenation produces a valid query string; the request is
        // a GET with no body.
        String url = SCAN_OUT_STORE_URL + "?projectId=" + projectId + "&storeId=" + storeId + "&employeeId=" + employeeId;
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.GET, null, systemId);
        if (syncReqResp.isSuccess()) {
            // The third-party body is parsed as a CommonResponse, so the remote system's own
            // success flag, message and data reach the caller directly.
            return JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
        }
        // Reached when the exchange itself fails; the push service's message is returned as the
        // error.
        return CommonResponse.error(syncReqResp.getMsg());
    }

    /**
     * 出库参照合同数据
     *
     * @param pageNumber   当前页数
     * @param pageSize     一页多少条数据
     * @param condition    查询条件
     * @param searchObject 查询类型
     * @param searchText   查询内容
     * @return 分页合同数据
     */

    @RequestMapping(value = "/refContractData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                    String condition, String searchObject, String searchText) {

        // These stay null unless condition supplies the matching key, and the guard below needs
        // all four.
        Long projectId = null;
        Long storeId = null;
        Long employeeId = null;
        String systemId = null;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = com.alibaba.fastjson.JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                projectId = _con.getLong("projectId");
            }
            if (_con.containsKey("storeId")) {
                storeId = _con.getLong("storeId");
            }
            if (_con.containsKey("employeeId")) {
                employeeId = _con.getLong("employeeId");
            }
            if (_con.containsKey("systemId")) {
                systemId = _con.getString("systemId");
            }
        }

        // The default page uses strings for its numbers, the same shape as the filled page; with
        // pageNumber 2 and pageSize 10 it holds current "2", size "10", empty records, total "0"
        // and pages "0".
        JSONObject page = new JSONObject();
        page.put("current", "" + pageNumber);
        page.put("size", "" + pageSize);
        page.put("records", new ArrayList<>());
        page.put("total", "0");
        page.put("pages", "0");
        // If any of the four values is missing, no remote call is made and the empty page is
        // returned as a success.
        if(projectId != null && storeId != null && employeeId != null && systemId != null){
            String url = SCAN_OUT_STORE_URL + "?projectId=" + projectId + "&storeId=" + storeId + "&employeeId=" + employeeId;
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.GET, null, systemId);
            if(!syncReqResp.isSuccess()){
                return CommonResponse.error(syncReqResp.getMsg());
            }
            // The remote body is expected to carry a data object with project and org fields plus
            // a contractList array.
            JSONObject resp = JSONObject.parseObject(syncReqResp.getData());
            JSONObject data = resp.getJSONObject("data");
            JSONArray array = data.getJSONArray("contractList");

            // Each contract item is rewritten in place so the page can show it like a local bill.
            for(Object item : array){
                JSONObject obj = (JSONObject)item;
                obj.put("billCode", obj.getString("contractCode"));
                // The item's own id must be saved as sourceId before the next line replaces id
                // with contractId; swapping the two lines would store contractId in both fields.
                obj.put("sourceId", obj.getString("id"));
                obj.put("id", obj.getString("contractId"));
                // Project and org fields are copied from the enclosing data object onto every row.
                obj.put("projectId", data.getString("projectId"));
                obj.put("projectCode", data.getString("projectCode"));
                obj.put("projectName", data.getString("projectName"));
                obj.put("orgId", data.getString("orgId"));
                obj.put("orgCode", data.getString("orgCode"));
                obj.put("orgName", data.getString("orgName"));
                obj.put("parentOrgId", data.getString("parentOrgId"));
                obj.put("parentOrgCode", data.getString("parentOrgCode"));
                obj.put("parentOrgName", data.getString("parentOrgName"));
            }

            // total counts all contracts before slicing; listToPage returns only the requested
            // page and getPages turns total and pageSize into the page count.
            int total = array.size();
            JSONArray records = PageUtil.listToPage(array, pageNumber, pageSize);
            int pages = PageUtil.getPages(total, pageSize);
            page.put("records", records);
            page.put("total", "" + total);
            page.put("pages", "" + pages);
            return CommonResponse.success("查询参照数据成功！", page);
        }
        return CommonResponse.success("查询参照数据成功！", page);
    }

    /**
     * 查询剩余材料
     */
    @RequestMapping(value = "/refSurplusData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refSurplusData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                     String condition, String searchObject, String searchText) {

        Long projectId = null;
        Long storeId = null;
        Long employeeId = null;
        String systemId = null;
        // contractId is read but is not in the guard below; when it is absent the equals test in
        // the filter matches no contract, so the empty page comes back.
        Long contractId = null;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = com.alibaba.fastjson.JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                projectId = _con.getLong("projectId");
            }
            if (_con.containsKey("storeId")) {
                storeId = _con.getLong("storeId");
            }
            if (_con.containsKey("employeeId")) {
                employeeId = _con.getLong("employeeId");
            }
            if (_con.containsKey("systemId")) {
                systemId = _con.getString("systemId");
            }
            if (_con.containsKey("contractId")) {
                contractId = _con.getLong("contractId");
            }
        }

        JSONObject page = new JSONObject();
        page.put("current", "" + pageNumber);
        page.put("size", "" + pageSize);
        page.put("records", new ArrayList<>());
        page.put("total", "0");
        page.put("pages", "0");
        if(projectId != null && storeId != null && employeeId != null && systemId != null){
            String url = SCAN_OUT_STORE_URL + "?projectId=" + projectId + "&storeId=" + storeId + "&employeeId=" + employeeId;
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.GET, null, systemId);
            if(!syncReqResp.isSuccess()){
                return CommonResponse.error(syncReqResp.getMsg());
            }
            JSONObject resp = JSONObject.parseObject(syncReqResp.getData());
            JSONArray contractList = resp.getJSONObject("data").getJSONArray("contractList");

            // The lambda needs an effectively final variable, and contractId is reassigned above,
            // so it is copied here.
            Long finalContractId = contractId;
            // Takes the first contract whose contractId equals the requested one; when none
            // matches, an empty JSONObject stands in, so getJSONArray below yields null.
            JSONObject contract =  contractList.stream().map(x -> (JSONObject)x)
                    .filter(x -> x.getLong("contractId").equals(finalContractId))
                    .findFirst()
                    .orElse(new JSONObject());

            JSONArray array = contract.getJSONArray("surplusList");
            // CollectionUtils.isEmpty covers both a null and an empty surplusList, and either
            // returns the default empty page.
            if (CollectionUtils.isEmpty(array)) {
                return CommonResponse.success("查询参照数据成功！", page);
            }

            // Keeps the surplus items where any of the five fields contains searchText,
            // case-sensitively; StringUtils.contains is false for a null field. For example,
            // "steel" keeps an item whose materialName is "steel bar".
            if (StringUtils.isNotEmpty(searchText)) {
                array = array.stream().map(x -> (JSONObject) x)
                        .filter(x -> StringUtils.contains(x.getString("materialCategoryName"), searchText)
                                || StringUtils.contains(x.getString("materialName"), searchText)
                                || StringUtils.contains(x.getString("materialSpec"), searchText)
                                || StringUtils.contains(x.getString("materialUnitName"), searchText)
                                || StringUtils.contains(x.getString("brandName"), searchText))
                        .collect(Collectors.toCollection(JSONArray::new));
            }

            // total is taken after the search filter, so the count and the page count describe the
            // filtered list.
            int total = array.size();
            JSONArray records = PageUtil.listToPage(array, pageNumber, pageSize);
            int pages = PageUtil.getPages(total, pageSize);
            page.put("records", records);
            page.put("total", "" + total);
            page.put("pages", "" + pages);
            return CommonResponse.success("查询参照数据成功！", page);
        }
        return CommonResponse.success("查询参照数据成功！", page);
    }



    /**
     * Runs the approval post-processor for the bill first, then loads the bill, sets billState to
     * 1 and saves it; the processor's response is returned whether or not it reports success.
     */
    @ResponseBody
    public CommonResponse<String> test(@RequestParam Long id) {
        CommonResponse<String> response = this.bpmService.afterApprovalProcessor(id, null, null);
        SupOutStoreEntity entity = this.service.selectById(id);
        entity.setBillState(1);
        this.service.updateById(entity);
        return response;
    }

    /**
     * Runs the abstaining post-processor, then sets the bill's billState to 0 and saves it,
     * returning the processor's response.
     */
    @ResponseBody
    public CommonResponse<String> test2(@RequestParam Long id) {
        CommonResponse<String> response = this.bpmService.afterAbstainingProcessor(id, null, null);
        SupOutStoreEntity entity = this.service.selectById(id);
        entity.setBillState(0);
        this.service.updateById(entity);
        return response;
    }
}

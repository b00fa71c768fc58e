/*
 * Spring MVC controller under "outRecord" for material out-records (out-store bills) and their
 * detail lines. Most endpoints hand work to IOutRecordService, map entities to VOs with BeanMapper
 * and wrap the result in CommonResponse. List queries first add tenant or user filters taken from
 * InvocationInfoProxy. New records get a bill code from billCodeApi before they are saved.
 * refContractData asks a remote project host over HTTP, with an access token, which contracts
 * apply; refInOutData joins out-records, detail lines and return details in memory to work out
 * each line's remaining returnable quantity, then pages that result itself.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordService;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordSubService;
import com.lorlalio.business.zdssupbusiness.material.util.BillShareLInkCheckHelper;
import com.lorlalio.business.zdssupbusiness.material.util.PageUtil;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordSubVO;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordVO;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnDetailService;
import com.lorlalio.business.zdssupbusiness.picout.vo.RecordReturnVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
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
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("outRecord")
public class OutRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used only by refContractData, to log the remote request and its outcome.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Checks the share-link parameters in detailBySourceId; a non-blank returned message means the
     * link is rejected.
     */
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    /**
     * 出库开票编码
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOutRecordService service;

    @Autowired
    private IOutRecordSubService subService;

    @Autowired
    private IRecordReturnDetailService returnDetailService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * appId, secret and projectHost come from configuration and are used by refContractData to get
     * an access token and build the remote URL. detailBySourceId has a parameter also named
     * secret, which hides this field inside that method.
     */
    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Value("${projectHost}")
    private String projectHost;

    /**
     * Saves a new record or updates an existing one, giving new records a generated bill code
     * first.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRecordVO> saveOrUpdate(@RequestBody OutRecordVO saveOrUpdateVO) {
        OutRecordEntity entity = BeanMapper.map(saveOrUpdateVO, OutRecordEntity.class);
        // An id of null or 0 marks a new record. Only then is a code requested, so an update keeps
        // whatever billCode the VO carried.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call throws BusinessException before the save, so no record without a
            // code is stored.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save call, so it reflects whatever the save
        // set on the entity.
        OutRecordVO vo = BeanMapper.map(entity, OutRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRecordVO> queryDetail(Long id) {
        OutRecordEntity entity = service.selectById(id);
        OutRecordVO vo = BeanMapper.map(entity, OutRecordVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRecordVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OutRecordVO vo : vos) {
            }
        }
        // The ids of all posted VOs are collected and removed in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Paged list limited to the caller's tenant and to records where the current user is the sub
     * employee.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRecordVO>> queryList(@RequestBody QueryParam param) {
        // The seven field names are appended to whatever fuzzy fields the client already sent, so
        // the search text is matched against them as well.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("subSupplierName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subEmployeeName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("useFor");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // This filter keeps the list to the logged-in user's own records; unlike the other filters
        // here, its key is written in column (snake_case) form.
        param.getParams().put("sub_employee_id", new Parameter("eq", InvocationInfoProxy.getUserid()));

        IPage<OutRecordEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current, size and total, and only
        // the records are converted.
        IPage<OutRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRecordVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. It throws only when isMustSuc is true and the call failed, using
     * errMsg or a default text when errMsg is blank. With isMustSuc false, it returns the data
     * even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Writes matching records into the "OutRecord-export.xlsx" template, whose rows are read from
     * the "records" key.
     */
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
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits the export to the ids of the organisations that iOrgApi returns as children of
        // the current user's organisation.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OutRecordEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("OutRecord-export.xlsx", beans, response);
    }

    /**
     * Paged reference lookup of out-records in the caller's tenant, searched by searchText and
     * searchObject.
     */
    @RequestMapping(value = "/refOutRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRecordVO>> refOutRecordData(@RequestParam Integer pageNumber,
                                                               @RequestParam Integer pageSize,
                                                               String condition,
                                                               String searchObject,
                                                               String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
        }
        IPage<OutRecordEntity> page = service.queryPage(param, false);
        IPage<OutRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 签字状态回写
     */
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service reads the sign data from the raw request itself. A blank message means
        // success; any other text is returned as the error.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }


    /**
     * Opens a record through a share link. The record is loaded first, so a missing record gives
     * the not-found message even when the link parameters are also invalid.
     */
    @ApiOperation(value = "协同分享查询详情")
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRecordVO> detailBySourceId(@RequestParam("id") String sourceId,
                                                        @RequestParam("tl") String timeout,
                                                        @RequestParam String weakFlag,
                                                        @RequestParam String supplierTenant,
                                                        @RequestParam String secret) {
        OutRecordEntity entity = service.selectById(sourceId);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        // The link is checked against the record's sub supplier id together with the timeout, weak
        // flag, secret and supplier tenant from the request.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSubSupplierId().toString(), weakFlag, secret, supplierTenant);
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, OutRecordVO.class));
    }

    /**
     * Receives out-store data; the service parses the request body itself and its boolean result
     * is returned as the data.
     */
    @ApiOperation(value = "接收领料出库")
    @RequestMapping(value = "/saveOutStore", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveOutStore(HttpServletRequest request) {
        return CommonResponse.success("接收成功！", service.saveOutStore(request));
    }

    /**
     * Receives direct-in/direct-out acceptance data; as with saveOutStore, the raw request is
     * passed to the service.
     */
    @ApiOperation(value = "接收直入直出验收")
    @RequestMapping(value = "/saveAcceptOutStore", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveAcceptOutStore(HttpServletRequest request) {
        return CommonResponse.success("接收成功！", service.saveAcceptOutStore(request));
    }

    /**
     * Withdraws an out-store bill described by the posted VO.
     */
    @ApiOperation(value = "领料出库撤回")
    @RequestMapping(value = "/deleteOutStore", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deleteOutStore(@RequestBody OutRecordVO vo) {
        return CommonResponse.success("撤回成功！", service.delOutStore(vo));
    }

    /**
     * Withdraws an acceptance; the service reads the raw request.
     */
    @ApiOperation(value = "验收撤回")
    @RequestMapping(value = "/delAcceptOutStore", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> delAcceptOutStore(HttpServletRequest request) {
        return CommonResponse.success("撤回成功！", service.delAcceptOutStore(request));
    }

    /**
     * 同步验收类单据的签字状态
     */
    @PostMapping("syncSignStatus")
    @ResponseBody
    public CommonResponse<OutRecordVO> saveSignStatus(@RequestBody List<Long> ids) {
        // Java binds && tighter than ||, so a record is skipped when it is null, or when its
        // source bill type code matches neither of the two fixed codes. For example, a record with
        // the first code gives false for the left side of &&, so it is not skipped and its status
        // is synced.
        for (Long id : ids) {
            OutRecordEntity vo = service.selectById(id);
            if (vo == null || !"EJCBT202312000001".equals(vo.getSourceBillTypeCode()) && !"EJCBT202312000020".equals(vo.getSourceBillTypeCode())) {
                continue;
            }
            service.syncSignAcceptStatus(vo);
        }
        // No record is returned, even though the declared type is OutRecordVO.
        return CommonResponse.success("签字同步成功！");
    }

    @ApiOperation(value = "签字")
    @RequestMapping(value = "/saveSignStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRecordVO> saveSignStatus(@RequestBody OutRecordVO vo) {
        OutRecordVO outRecordVO;
        if (!vo.getSourceBillTypeCode().equals("EJCBT202312000001") && !vo.getSourceBillTypeCode().equals("EJCBT202312000020")) {
            outRecordVO = service.saveSignStatus(vo);
        } else {
            outRecordVO = service.saveSignAcceptStatus(vo);
        }
        return CommonResponse.success("签字成功！", outRecordVO);
    }

    @ApiOperation(value = "查询已签字列表")
    @RequestMapping(value = "/queryFinishList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRecordVO>> queryFinishList(@RequestBody QueryParam param) {
        // Only records with the signed status; unlike queryWaitList, no employee filter is added
        // here.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        IPage<OutRecordVO> pageData = service.queryOutStoreList(param);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "查询未签字列表")
    @RequestMapping(value = "/queryWaitList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRecordVO>> queryWaitList(@RequestBody QueryParam param) {
        // Unsigned records, limited to those whose sub employee is the current user.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        param.getParams().put("subEmployeeId", new Parameter("eq", InvocationInfoProxy.getUserid()));
        IPage<OutRecordVO> pageData = service.queryOutStoreList(param);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Contract reference for material returns. A remote call decides whether the current supplier
     * user has any contracts at all; if so, the service does the paged query.
     */
    @RequestMapping(value = "/refContractData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordReturnVO>> refContractData(@RequestParam Integer pageNumber,
                                                                 @RequestParam Integer pageSize,
                                                                 String condition,
                                                                 String searchObject,
                                                                 String searchText) throws Exception {
        JSONObject params = new JSONObject();
        // The remote lookup is keyed by the caller's tenant and user id, sent as supTenant and
        // supUserId.
        params.put("supTenant", InvocationInfoProxy.getTenantid());
        params.put("supUserId", InvocationInfoProxy.getUserid());
        String requestStr = null;
        //调用远程项目地址
        String url = projectHost + "/ejc-zdsmaterial-web/openapi/proPickSetting/queryContractIds";
        //获取访问令牌
        String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
        logger.info("查询合同 url:{}", url);
        // POST with a 60-second timeout (60 * 1000 ms), sending the token in the access_token
        // header and the payload as JSON.
        requestStr = HttpUtil.createRequest(Method.POST, url)
                .timeout(60 * 1000)
                .header("access_token", accessToken)
                .header("Content-Type", "application/json;charset=UTF-8")
                .body(JSONObject.toJSONString(params))
                .execute()
                .body();
        logger.info("查询合同 requestStr:{}", requestStr);
        // The body is parsed as a raw CommonResponse, so the data list holds whatever fastjson
        // produced for the JSON ids.
        CommonResponse<List<Long>> subContractIdsResp = JSONObject.parseObject(requestStr, CommonResponse.class);
        if (!subContractIdsResp.isSuccess()) {
            logger.error("根据当前登录用户id-{},tenant-{}查询可材料退库合同列表失败:{}",
                    InvocationInfoProxy.getUserid(),
                    InvocationInfoProxy.getTenantid(),
                    JSONObject.toJSONString(subContractIdsResp, SerializerFeature.PrettyFormat)
            );
            return CommonResponse.error("查询分包信息失败！");
        }
        List<Long> contractIds = subContractIdsResp.getData();
        logger.info("可退库合同列表-{}", JSONObject.toJSONString(contractIds));
        // An empty id list gives an empty page that echoes the requested page number and size with
        // total 0. The ids themselves are not passed on; they only decide between this empty page
        // and the service query.
        if (CollectionUtils.isEmpty(contractIds)) {
            IPage<RecordReturnVO> resp = new Page<>();
            resp.setRecords(new ArrayList<>());
            resp.setCurrent(pageNumber);
            resp.setSize(pageSize);
            resp.setTotal(0L);
            return CommonResponse.success(resp);
        }
        IPage<RecordReturnVO> pageData = service.queryContractList(pageNumber, pageSize, condition, searchObject, searchText);
        return CommonResponse.success("查询成功！", pageData);
    }


    /**
     * 参照项目
     */
    @RequestMapping(value = "/refProjectData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordReturnVO>> refProjectData(@RequestParam Integer pageNumber,
                                                                @RequestParam Integer pageSize,
                                                                String condition,
                                                                String searchObject,
                                                                String searchText) {
        IPage<RecordReturnVO> pageData = service.queryProjectList(pageNumber, pageSize, condition, searchObject, searchText);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * Out-store material lines that can still be returned, each enriched with its header's data
     * and reduced by quantities already returned. Paging is done in memory.
     */
    @ApiOperation(value = "出库材料参照")
    @RequestMapping(value = "/refInOutData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refInOutData(@RequestParam Integer pageNumber,
                                                   @RequestParam Integer pageSize,
                                                   String condition,
                                                   String searchObject,
                                                   String searchText) {

        // Default result, with string values, returned unchanged when no header or no detail line
        // matches.
        JSONObject page = new JSONObject();
        page.put("current", "" + pageNumber);
        page.put("size", "" + pageSize);
        page.put("records", new ArrayList<>());
        page.put("total", "0");
        page.put("pages", "0");

        // Two queries share one searchText: param filters out-record headers by the header fuzzy
        // fields, and queryParam filters detail lines by the material fuzzy fields.
        QueryParam param = new QueryParam();
        param.setSearchText(searchText);
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("subSupplierName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subEmployeeName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("useFor");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        QueryParam queryParam = new QueryParam();
        queryParam.setSearchText(searchText);
        List<String> fuzzyField = queryParam.getFuzzyFields();
        fuzzyField.add("materialTypeName");
        fuzzyField.add("materialCode");
        fuzzyField.add("materialName");
        fuzzyField.add("propertyValue");
        fuzzyField.add("unitName");
        fuzzyField.add("brandName");

        // Condition keys route to the two queries. projectId, contractId (as subContractId) and
        // outDate (le, on or before) go to headers; storeId, materialIds and brandIds go to detail
        // lines. For example {"projectId":5,"storeId":2} gives header projectId eq 5 and detail
        // storeId eq 2.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.get("projectId")));
            }
            if (_con.containsKey("contractId")) {
                param.getParams().put("subContractId", new Parameter("eq", _con.get("contractId")));
            }
            if (_con.containsKey("outDate")) {
                param.getParams().put("outDate", new Parameter("le", _con.get("outDate")));
            }
            if (_con.containsKey("storeId")) {
                queryParam.getParams().put("storeId", new Parameter("eq", _con.get("storeId")));
            }
            if (_con.containsKey("materialIds")) {
                queryParam.getParams().put("materialId", new Parameter("in", _con.get("materialIds")));
            }
            if (_con.containsKey("brandIds")) {
                queryParam.getParams().put("brandId", new Parameter("in", _con.get("brandIds")));
            }
        }
        // Headers are restricted to billState 1 or 3. confirmState is given a raw SQL expression
        // that evaluates to 1 when source_type is 1 and to confirm_state otherwise; how it is
        // applied is up to the query layer.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getParams().put("confirmState", new Parameter("sql", "if(source_type = 1, 1, confirm_state)"));
        List<OutRecordEntity> list = service.queryList(param);
        if (CollectionUtils.isEmpty(list)) {
            return CommonResponse.success("查询参照数据成功！", page);
        }

        List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Header lookup by id for the enrichment loop below; Collectors.toMap throws
        // IllegalStateException if an id appears twice.
        Map<Long, OutRecordEntity> map = list.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        // Only detail lines belonging to the headers found above are loaded.
        queryParam.getParams().put("outStoreId", new Parameter("in", ids));
        List<OutRecordSubEntity> detailList = subService.queryList(queryParam);
        if (CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.success("查询参照数据成功！", page);
        }

        // One OR branch per detail line, matching bill id, brand and material. Wrapping them in
        // and(...) keeps the branches grouped, so every return row for any listed triple is loaded
        // in a single query.
        QueryWrapper<RecordReturnDetailEntity> ew = new QueryWrapper<>();
        ew.and(q -> {
            for (OutRecordSubEntity f : detailList) {
                q.or(iq -> iq.eq("outstore_bill_id", f.getOutStoreId())
                            .eq("brand_id", f.getBrandId())
                            .eq("material_id", f.getMaterialId()));
            }
        });
        List<RecordReturnDetailEntity> returnList = returnDetailService.list(ew);
        // Return quantities are summed per "billId@materialId@brandId" key, starting from
        // BigDecimal.ZERO. For example, returns of 3 and 2 for bill 10, material 7, brand 4 give
        // "10@7@4" = 5.
        Map<String, BigDecimal> returnMap = returnList.stream().collect(Collectors.groupingBy(k -> k.getOutstoreBillId() + "@" + k.getMaterialId() + "@" + k.getBrandId(), Collectors.collectingAndThen(Collectors.toList(), m -> {
            return m.stream().map(a -> a.getReturnNum()).reduce(BigDecimal.ZERO, BigDecimal::add);
        })));


        // Details pass through VO mapping and a JSON round trip, so that arbitrary extra keys can
        // be added to each row.
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(BeanMapper.mapList(detailList, OutRecordSubVO.class)));
        for (Object o : array) {
            JSONObject obj = (JSONObject) o;
            // Header fields (bill, project, organisation, parent organisation) are copied only
            // when the line's outStoreId is among the headers loaded.
            if (map.containsKey(obj.getLong("outStoreId"))) {
                OutRecordEntity out = map.get(obj.getLong("outStoreId"));

                obj.put("outBillId", out.getId());
                obj.put("outBillCode", out.getBillCode());
                obj.put("outDate", DateUtil.formatDate(out.getOutDate()));

                obj.put("projectId", out.getProjectId());
                obj.put("projectCode", out.getProjectCode());
                obj.put("projectName", out.getProjectName());

                obj.put("orgId", out.getOrgId());
                obj.put("orgCode", out.getOrgCode());
                obj.put("orgName", out.getOrgName());

                obj.put("parentOrgId", out.getParentOrgId());
                obj.put("parentOrgCode", out.getParentOrgCode());
                obj.put("parentOrgName", out.getParentOrgName());
            }
            // Material, unit, spec and store fields are copied under the names the reference
            // consumer reads. outNum and the initial remaining quantity both start from num.
            obj.put("materialCategoryId", obj.getString("materialTypeId"));
            obj.put("materialCategoryCode", obj.getString("materialTypeCode"));
            obj.put("materialCategoryName", obj.getString("materialTypeName"));

            obj.put("materialUnitId", obj.getString("unitId"));
            obj.put("materialUnitName", obj.getString("unitName"));

            obj.put("materialSpec", obj.getString("propertyValue"));
            obj.put("storeType", obj.getString("attrFlag"));
            obj.put("outNum", obj.getBigDecimal("num"));
            obj.put("surplusReturnStoreNum", obj.getBigDecimal("num"));

            // The key is built in the same format as returnMap. Remaining = num - returned, so num
            // 10 with 5 returned leaves 5.
            String key = obj.getLong("outStoreId") + "@" + obj.getLong("materialId") + "@" + obj.getLong("brandId");
            if (returnMap.containsKey(key)) {
                obj.put("surplusReturnStoreNum", ComputeUtil.safeSub(obj.getBigDecimal("surplusReturnStoreNum"), returnMap.get(key)));
            }
        }

        // Keeps only rows whose remaining quantity ComputeUtil.isNotEmpty accepts.
        array = array.stream().map(x -> (JSONObject) x).filter(x -> ComputeUtil.isNotEmpty(x.getBigDecimal("surplusReturnStoreNum"))).collect(Collectors.toCollection(JSONArray::new));

        // Total is counted after filtering and before slicing, and pages is derived from it and
        // pageSize. All three values are stored as strings, matching the default page.
        int total = array.size();
        JSONArray records = PageUtil.listToPage(array, pageNumber, pageSize);
        int pages = PageUtil.getPages(total, pageSize);

        page.put("records", records);
        page.put("total", "" + total);
        page.put("pages", "" + pages);
        return CommonResponse.success("查询参照数据成功！", page);
    }
}

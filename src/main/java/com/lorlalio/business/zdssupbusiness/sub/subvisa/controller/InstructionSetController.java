/*
 * Serves the instruction-set endpoints. Some endpoints query instruction sets locally, and others
 * look up subcontract and material contract data held in another system. Local queries build a
 * QueryParam scoped to the caller's tenant and map stored entities to view objects. Remote lookups
 * pack paging, tenant and filter values into either a JSON transData form field or a query string.
 * They send that through the data-push service with the configured systemId and unwrap the JSON
 * that comes back. Two handlers share one contract-detail list endpoint and the same source-type
 * labelling: one returns the rows, the other writes them to an Excel workbook.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.vo.ContractVO;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.InstructionSetVO;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.SubContractDetailVO;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.SubContractVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller under the instructionSet path. Every handler returns a CommonResponse body
 * except the Excel export, which writes straight to the servlet response.
 */
@Controller
@RequestMapping("instructionSet")
public class InstructionSetController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Handles the local instruction-set reads and the bill sync.
     */
    @Autowired
    private IInstructionSetService service;

    /**
     * Carries every remote call made by this controller.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Read from the systemId property and passed to each remote exchange to identify the target
     * system.
     */
    @Value("${systemId}")
    private String systemId;

    /**
     * Relative paths on the remote material service: the subcontract reference lookup and the
     * material contract reference lookup.
     */
    private final String QUERY_SUPP_USER_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subContract/refSubContractBill";
    private final String QUERY_SUPP_MAT_CONTRACT_SERVER_URL = "/ejc-zdsmaterial-web/openapi/contract/refContractBill";

    /**
     * Paged contract-detail lookup, and the full detail list shared by queryAllSubConDetail and
     * excelExportDetail.
     */
    private final String QUERY_SUPP_CONTRACT_DETAIL_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subContract/refSubContractDetailBill";
    private final String QUERY_SUPP_CONTRACT_DETAIL_LIST_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subContract/querySubContractDetailBill";

    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InstructionSetVO> queryDetail(Long id){
        // Loads the row by id and copies matching properties into the VO with BeanMapper.
        InstructionSetEntity entity = service.selectById(id);
        InstructionSetVO vo = BeanMapper.map(entity,InstructionSetVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询指令集参照数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     */
    @RequestMapping(value = "/refInstructionSetData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InstructionSetVO>> refInstructionSetData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                         String condition,String searchObject, String searchText){
        //处理查询条件
        QueryParam param = new QueryParam();
        //pageSize
        param.setPageSize(pageSize);
        //pageIndex
        param.setPageIndex(pageNumber);
        //searchText
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Results are limited to the caller's tenant and to the two statuses
        // InstructionStatusEnum.未引用 and 引用中.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("instructionSetStatus",new Parameter("in", Arrays.asList(InstructionStatusEnum.未引用.getStatus(),
                InstructionStatusEnum.引用中.getStatus())));
        //塞入查询条件
        if(StringUtils.isNotEmpty(condition)){
            // The condition must be JSON object text, and a malformed value makes parsing throw.
            // Only supplierId is read and any other key is ignored, so {"supplierId":"42"} adds
            // the filter supplierId eq "42".
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("supplierId")){
                param.getParams().put("supplierId",new Parameter("eq",_con.getString("supplierId")));
            }
        }
        // Newest rows come first.
        param.getOrderMap().put("createTime","desc");
        IPage<InstructionSetEntity> page =  service.queryPage(param,false);
        // 对返回结果信息重新处理
        IPage<InstructionSetVO> pageData = new Page<InstructionSetVO>(page.getCurrent(), page.getSize(), page.getTotal());
        List<InstructionSetVO> instructionSetVOS = BeanMapper.mapList(page.getRecords(), InstructionSetVO.class);
        pageData.setRecords(instructionSetVOS);
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * 同步单据
     * @param request
     * @return
     */
    @PostMapping("syncBill")
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // Passes the whole request to the service, which reads the body and builds the response
        // itself.
        return service.syncBill(request);
    }


    /**
     * 查询分包合同数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     */
    @RequestMapping(value = "/refSupContractData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubContractVO>> refSupContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                            String condition,String searchObject, String searchText){
        //准备传输的数据
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNumber",pageNumber);
        jsonObject.put("pageSize",pageSize);
        // Tenant id is sent as a string.
        jsonObject.put("tenantId",InvocationInfoProxy.getTenantid().toString());
        // A non-blank condition is nested as a JSON object, while a blank or null value is passed
        // unchanged. The paged detail lookup instead sends condition as raw text.
        jsonObject.put("condition",StringUtils.isNotBlank(condition) ? JSONObject.parseObject(condition):condition);
        jsonObject.put("searchObject",searchObject);
        jsonObject.put("searchText",searchText);
        Map<String, String> paramMap = new HashMap<>();
        // The remote endpoint receives the whole payload as one form field named transData.
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        JSONObject.parseObject(condition);

        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_USER_BILL_SERVER_URL,
                paramMap, systemId, null);
        if (writeBackResp.isSuccess()) {
            // The remote body is itself a serialized CommonResponse. Parsing it with the raw class
            // leaves the nested page as fastjson JSON objects rather than typed SubContractVO
            // records.
            return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
        } else {
            // When the exchange fails, the push service's own message is returned as the error.
            return CommonResponse.error(writeBackResp.getMsg());
        }
    }

    /**
     * 查询材料合同
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     * @throws Exception
     */
    @GetMapping("/refMatContractData")
    @ResponseBody
    public CommonResponse<IPage<ContractVO>> refMatContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                           String condition,String searchObject, String searchText) throws Exception {
        Map<String, String> paramMap = new HashMap<>();
        String reqUrl = QUERY_SUPP_MAT_CONTRACT_SERVER_URL;
        // This endpoint takes a GET query string. Paging and tenant values are appended as they
        // are, and free-text values are URL-encoded as UTF-8, so a searchText of "a&b" is sent as
        // "a%26b" and cannot split into extra parameters.
        reqUrl += "?pageNumber="+pageNumber+"&pageSize="+pageSize+"&tenantId="+InvocationInfoProxy.getTenantid();
        if (StringUtils.isNotBlank(condition)) {
            reqUrl += "&condition=" + URLEncoder.encode(condition, "utf-8");
        }
        if (StringUtils.isNotBlank(searchObject)) {
            reqUrl += "&searchObject=" + URLEncoder.encode(searchObject, "utf-8");
        }
        if (StringUtils.isNotBlank(searchText)) {
            reqUrl += "&searchText=" + URLEncoder.encode(searchText, "utf-8");
        }
        // paramMap is empty, so the body sent is "{}".
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithThirdSystem(reqUrl,
                RequestMethod.GET, JSONObject.toJSONString(paramMap), systemId);
        if (writeBackResp.isSuccess()) {
            return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
        } else {
            return CommonResponse.error(writeBackResp.getMsg());
        }
    }





    /**
     * 参照拉取分包合同明细信息数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     */
    @RequestMapping(value = "/refSupContractDetailData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubContractDetailVO>> refSupContractDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                               String condition,String searchObject, String searchText){
        //准备传输的数据
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNumber",pageNumber);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("tenantId",InvocationInfoProxy.getTenantid().toString());
        // Unlike refSupContractData, the condition is sent as raw text, not parsed.
        jsonObject.put("condition",condition);
        jsonObject.put("searchObject",searchObject);
        jsonObject.put("searchText",searchText);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_CONTRACT_DETAIL_BILL_SERVER_URL,
                paramMap, systemId, null);
        if (writeBackResp.isSuccess()) {
            // The response wrapper's data field holds the page. Re-parsing it with a TypeReference
            // makes its records SubContractDetailVO objects, which are then wrapped in a new
            // success response.
            JSONObject json = JSONObject.parseObject(writeBackResp.getData());
            Page<SubContractDetailVO> page = JSON.parseObject(json.getString("data"), new TypeReference<Page<SubContractDetailVO>>(){}, new Feature[0]);
            return CommonResponse.success(page);
        } else {
            return CommonResponse.error(writeBackResp.getMsg());
        }

    }

    /**
     * 根据合同id拉取合同明细信息
     * @param contractId
     * @return
     */
    @PostMapping("/queryAllSubConDetail")
    @ResponseBody
    public CommonResponse<List<SubContractDetailVO>> queryAllSubConDetail(@RequestBody Long contractId) {
        JSONObject jsonObject = new JSONObject();
        JSONObject js = new JSONObject();
        // The condition fixes subFeeSourceType at 2 beside the given contractId and is sent as a
        // JSON string.
        js.put("contractId",contractId);
        js.put("subFeeSourceType",2);
        // The same fixed paging pair as excelExportDetail is sent, because both handlers call the
        // same detail-list endpoint.
        jsonObject.put("pageNumber",-1);
        jsonObject.put("pageSize",1 );
        jsonObject.put("tenantId", InvocationInfoProxy.getTenantid().toString());
        jsonObject.put("condition",js.toString());
        jsonObject.put("searchObject",null);
        jsonObject.put("searchText",null);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_CONTRACT_DETAIL_LIST_BILL_SERVER_URL,
                paramMap, systemId, null);
        if (writeBackResp.isSuccess()) {
            JSONObject iPageCommonResponse = JSONObject.parseObject(writeBackResp.getData());
            // The data field is read as a JSON array of detail rows.
            List<SubContractDetailVO> msgList = JSONObject.parseArray(iPageCommonResponse.get("data").toString(), SubContractDetailVO.class);
            if (CollectionUtils.isNotEmpty(msgList)){
                // Only sourceType 1 is labelled 主合同; every other value is labelled 附加合同.
                msgList.stream().forEach(subContractDetailVO -> subContractDetailVO.setSourceTypeName(subContractDetailVO.getSourceType() == 1?"主合同":"附加合同"));
            }
            return CommonResponse.success(msgList);
        } else {
            // This handler returns a fixed message instead of the push service's message.
            return CommonResponse.error("查询合同明细失败！");
        }
    }

    /**
     * 导出合同明细信息
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExportDetail", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportDetail(@RequestBody QueryParam param, HttpServletResponse response) {
        JSONObject jsonObject = new JSONObject();
        String condition = null;
        JSONObject js = null;
        // The condition holds only the keys present in the request, with values converted by
        // toString, so they are sent as strings. For example, only subFeeSourceType=2 yields
        // {"subFeeSourceType":"2"}, and with neither key the condition stays null.
        if (param.getParams().containsKey("contractId")){
            js = new JSONObject();
            String contractId = param.getParams().get("contractId").getValue().toString();
            js.put("contractId",contractId );
            condition = js.toString();
        }
        if (param.getParams().containsKey("subFeeSourceType")){
            String subFeeSourceType = param.getParams().get("subFeeSourceType").getValue().toString();
            // js is created only if still null, so an earlier contractId entry is kept when both
            // keys are present.
            if ( null == js ){
                js = new JSONObject();
            }
            js.put("subFeeSourceType",subFeeSourceType );
            condition = js.toString();
        }
        jsonObject.put("pageNumber",-1);
        jsonObject.put("pageSize",1 );
        jsonObject.put("tenantId", InvocationInfoProxy.getTenantid().toString());
        jsonObject.put("condition",condition);
        jsonObject.put("searchObject",null);
        jsonObject.put("searchText",null);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_CONTRACT_DETAIL_LIST_BILL_SERVER_URL,
                paramMap, systemId, null);
        // If the remote call fails, an exception carrying the remote message is thrown.
        if (writeBackResp.isSuccess()) {
            JSONObject iPageCommonResponse = JSONObject.parseObject(writeBackResp.getData());
            Map<String, Object> beans = new HashMap<>();
            // Applies the same array parsing and labelling as queryAllSubConDetail.
            List<SubContractDetailVO> msgList = JSONObject.parseArray(iPageCommonResponse.get("data").toString(), SubContractDetailVO.class);
            if (CollectionUtils.isNotEmpty(msgList)){
                msgList.stream().forEach(subContractDetailVO -> subContractDetailVO.setSourceTypeName(subContractDetailVO.getSourceType() == 1?"主合同":"附加合同"));
                // records is added only when rows exist, so an empty result reaches the export
                // without a records key.
                beans.put("records",msgList);
            }
            // Fills the contract-detail.xlsx export with beans and writes it directly to the HTTP
            // response.
            ExcelExport.getInstance().export("contract-detail.xlsx", beans, response);
        } else {
            throw new BusinessException(writeBackResp.getMsg());
        }
    }
}

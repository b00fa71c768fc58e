/*
 * Exposes REST endpoints under /api/subContract that read ejc_sub_contract rows through
 * SubContractMapper and push documents to the ERP web API at erpUrl. The two POST endpoints parse
 * a raw JSON body with fastjson and build a Model object using the ERP's field names. They then
 * hand it to save, which logs in, posts the save request with the session header, and copies the
 * reply into a KingdeeStandardResultVO. The order-change endpoint needs the contract's stored
 * kingdeeId. The payable endpoint never reads the contract and reshapes the returned entry ids for
 * its callers.
 */
package com.lorlalio.business.sub.controller.api;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.kingdee.vo.KingdeeCustomizeResultVO;
import com.lorlalio.business.kingdee.vo.KingdeeStandardResultVO;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.dto.LaborSettleChangePurchaseOrderDTO;
import com.lorlalio.business.sub.dto.NeedPayOrderDTO;
import com.lorlalio.business.sub.dto.NeedPayOrderEntryDTO;
import com.lorlalio.business.sub.mapper.SubContractMapper;
import com.lorlalio.business.sub.vo.ContractVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包合同对外接口（ISubContractApi）：合同、项目实际支出，及劳务结算在金蝶的采购订单变更与应付单
 */
@RestController
@RequestMapping("/api/subContract")
public class SubContractApi {

    private static final String ERP_API = "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.";

    /**
     * The same name is used for the cookie read from the login reply and for the header sent on
     * the save request, which is how the save carries the session.
     */
    private static final String SESSION = "kdservice-sessionid";

    @Autowired
    private SubContractMapper contractMapper;

    /** 金蝶 ERP 的地址（host:port） */
    @Value("${jindie.erp.erpUrl}")
    private String erpUrl;

    @GetMapping("/fetchSjzcje")
    public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success(contractMapper.fetchSjzcje(projectId, null, null));
    }

    /**
     * A missing row yields an error response carrying the id; otherwise BeanMapper copies the
     * entity into a ContractVO.
     */
    @GetMapping("/getById")
    public CommonResponse<ContractVO> getById(@RequestParam("contractId") Long contractId) {
        SubContractEntity contract = contractMapper.selectById(contractId);
        return contract == null ? CommonResponse.error("分包合同不存在：" + contractId) : CommonResponse.success(BeanMapper.map(contract, ContractVO.class));
    }

    /**
     * 合同劳务确认的累计进度（%）
     */
    @GetMapping("/getLaborConfirmSumProgress")
    public CommonResponse<BigDecimal> getLaborConfirmSumProgress(@RequestParam("contractId") Long contractId) {
        SubContractEntity contract = contractMapper.selectById(contractId);
        return contract == null ? CommonResponse.error("分包合同不存在：" + contractId) : CommonResponse.success(contract.getLaborConfirmSumProgress());
    }

    /**
     * 劳务结算变更合同在金蝶的采购订单：订单金额改为结算金额
     */
    @PostMapping("/laborSettle2changePurchaseOrder")
    public CommonResponse<KingdeeCustomizeResultVO> laborSettle2changePurchaseOrder(@RequestBody String param) {
        // The body arrives as a raw String and fastjson resolves its field names against
        // LaborSettleChangePurchaseOrderDTO.
        LaborSettleChangePurchaseOrderDTO dto = JSONObject.parseObject(param, LaborSettleChangePurchaseOrderDTO.class);
        SubContractEntity contract = contractMapper.selectById(dto.getContractId());
        // Both a missing contract and a contract with a null kingdeeId stop here with the same
        // error, before any ERP call.
        if (contract == null || contract.getKingdeeId() == null) {
            return CommonResponse.error("分包合同未关联金蝶采购订单：" + dto.getContractId());
        }
        JSONObject model = new JSONObject();
        model.put("FID", contract.getKingdeeId());
        model.put("FBillNo", contract.getKingdeeCode());
        JSONObject entry = new JSONObject();
        // Only the single stored entry is sent, and FQty is fixed at 1, so FTaxPrice carries the
        // whole settlement amount: a settlement of 5000 goes out as 1 × 5000.
        entry.put("FEntryID", contract.getKingdeeDetailId());
        entry.put("FTaxPrice", dto.getSettleTaxMny());
        entry.put("FQty", BigDecimal.ONE);
        model.put("FPOOrderEntry", new JSONArray().fluentAdd(entry));
        // No return fields are requested here, so NeedReturnFields goes out as an empty array.
        KingdeeStandardResultVO saved = save("PUR_PurchaseOrder", model);
        KingdeeCustomizeResultVO result = new KingdeeCustomizeResultVO();
        // success mirrors the ERP's IsSuccess flag. The HTTP-level response is
        // CommonResponse.success whenever save returns, so callers must read result.success to
        // learn whether the order changed.
        result.setSuccess(saved.getResponseStatus().getSuccessFlag());
        result.setKingdeeStandardResultVO(saved);
        return CommonResponse.success(result);
    }

    /**
     * 劳务结算在金蝶保存应付单
     */
    @PostMapping("/saveNeedPayOrder")
    public CommonResponse<KingdeeStandardResultVO> saveNeedPayOrder(@RequestBody String param) {
        NeedPayOrderDTO dto = JSONObject.parseObject(param, NeedPayOrderDTO.class);
        JSONObject model = new JSONObject();
        model.put("FDATE", dto.getDate());
        model.put("FSourceBillId", dto.getBillId());
        JSONArray entries = new JSONArray();
        // Builds one payable entry per DTO entry, copying the source entry id, tax price, tax
        // rate, xgmxId and quantity under the ERP field names; an empty list sends an empty
        // FEntityDetail array.
        for (NeedPayOrderEntryDTO entryDTO : dto.getEntryList()) {
            JSONObject entry = new JSONObject();
            entry.put("FSourceEntryID", entryDTO.getEntryID());
            entry.put("FTaxPrice", entryDTO.getTaxPrice());
            entry.put("FEntryTaxRate", entryDTO.getTaxRate());
            entry.put("FXGMXID", entryDTO.getXgmxId());
            entry.put("FPriceQty", entryDTO.getQty());
            entries.add(entry);
        }
        model.put("FEntityDetail", entries);
        // Asks the ERP to return FEntityDetail.FEntryID so the new payable's entry ids can be
        // handed back.
        KingdeeStandardResultVO saved = save("AP_Payable", model, "FEntityDetail.FEntryID");
        // the payable's rows as KingdeeService reads them: entityDetailList[].entryId
        JSONArray returned = new JSONArray();
        // A null NeedReturnData becomes an empty list. For example,
        // [{"FEntityDetail":[{"FEntryID":101},{"FEntryID":102}]}] becomes
        // [{"entityDetailList":[{"entryId":"101"},{"entryId":"102"}]}], with each entryId read as
        // a String.
        for (Object row : saved.getNeedReturnData() == null ? new JSONArray() : (JSONArray) saved.getNeedReturnData()) {
            JSONArray details = new JSONArray();
            for (Object detail : ((JSONObject) row).getJSONArray("FEntityDetail")) {
                details.add(new JSONObject().fluentPut("entryId", ((JSONObject) detail).getString("FEntryID")));
            }
            returned.add(new JSONObject().fluentPut("entityDetailList", details));
        }
        saved.setNeedReturnData(returned);
        return CommonResponse.success(saved);
    }

    /** 登录金蝶后保存单据，返回其 id、编号与结果 */
    private KingdeeStandardResultVO save(String formId, JSONObject model, String... needReturnFields) {
        // Each save logs in anew with an empty JSON body and uses only the session cookie from
        // that reply; no login state is kept between calls.
        HttpResponse login = HttpRequest.post("http://" + erpUrl + ERP_API + "AuthService.ValidateUser.common.kdsvc").body("{}").execute();
        JSONObject data = new JSONObject();
        data.put("Model", model);
        data.put("NeedReturnFields", needReturnFields);
        JSONObject body = new JSONObject();
        body.put("FormId", formId);
        body.put("Data", data);
        // Only the Result object of the reply is read.
        JSONObject result = JSONObject.parseObject(HttpRequest.post("http://" + erpUrl + ERP_API + "DynamicFormService.Save.common.kdsvc")
                .header(SESSION, login.getCookieValue(SESSION)).body(body.toJSONString()).execute().body()).getJSONObject("Result");
        KingdeeStandardResultVO saved = new KingdeeStandardResultVO();
        KingdeeStandardResultVO.ResponseStatus status = new KingdeeStandardResultVO.ResponseStatus();
        // IsSuccess under ResponseStatus becomes successFlag. Id, Number and NeedReturnData are
        // copied as returned, and NeedReturnData stays the raw JSONArray for callers to reshape.
        status.setSuccessFlag(result.getJSONObject("ResponseStatus").getBoolean("IsSuccess"));
        saved.setResponseStatus(status);
        saved.setId(result.getLong("Id"));
        saved.setNumber(result.getString("Number"));
        saved.setNeedReturnData(result.getJSONArray("NeedReturnData"));
        return saved;
    }
}

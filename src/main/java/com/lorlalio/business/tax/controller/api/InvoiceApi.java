/*
 * Answers other services about a project's invoices: received and opened invoices are read through
 * their two services, and opened-invoice queries share effectiveOpen, which limits rows to the
 * project and to bill_state 1 or 3. The sum endpoints add invoiceTaxMny over matching opened
 * invoices, getTaxReceive merges both kinds into one InvoiceReceiveVO list tagged by type, and
 * updateUseInvoiceTaxMny adds a change to the used amount of each listed invoice in one
 * transaction. The two list endpoints wrap a service query in a list-and-total object.
 */
package com.lorlalio.business.tax.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.tax.bean.InvoiceOpenEntity;
import com.lorlalio.business.tax.bean.InvoiceReceiveEntity;
import com.lorlalio.business.tax.service.IInvoiceOpenService;
import com.lorlalio.business.tax.service.IInvoiceReceiveService;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发票对外接口（IInvoiceApi）：收票（进项）与开票（销项）登记
 */
@RestController
@RequestMapping("/api/invoice")
public class InvoiceApi {

    /** 发票类型：1 收票（进项），2 开票（销项） */
    private static final int RECEIVE = 1;
    private static final int OPEN = 2;

    @Autowired
    private IInvoiceReceiveService receiveService;

    @Autowired
    private IInvoiceOpenService openService;

    /**
     * 项目合同开票金额
     */
    @GetMapping("/sumContractMny")
    public CommonResponse<BigDecimal> sumContractMny(@RequestParam("projectId") Long projectId) {
        // Only opened invoices linked to a contract are summed; getNoContractOpenMny takes those
        // without a contract, for one customer.
        return CommonResponse.success(sumOpen(effectiveOpen(projectId).isNotNull("contract_id")));
    }

    /**
     * 项目无合同的某客户开票金额
     */
    @GetMapping("/getNoContractOpenMny")
    public CommonResponse<BigDecimal> getNoContractOpenMny(@RequestParam("projectId") Long projectId, @RequestParam("customerId") Long customerId) {
        return CommonResponse.success(sumOpen(effectiveOpen(projectId).isNull("contract_id").eq("customer_id", customerId)));
    }

    /**
     * 项目的收票（type 1，带合同类型）与开票（type 2）
     */
    @GetMapping("/getTaxReceive")
    public CommonResponse<List<InvoiceReceiveVO>> getTaxReceive(@RequestParam("projectId") Long projectId) {
        List<InvoiceReceiveVO> list = new ArrayList<>();
        // Received invoices use the same bill_state filter as effectiveOpen.
        for (InvoiceReceiveEntity receive : receiveService.list(new QueryWrapper<InvoiceReceiveEntity>().eq("project_id", projectId).in("bill_state", 1, 3))) {
            InvoiceReceiveVO vo = BeanMapper.map(receive, InvoiceReceiveVO.class);
            vo.setType(RECEIVE);
            list.add(vo);
        }
        for (InvoiceOpenEntity open : openService.list(effectiveOpen(projectId))) {
            // Opened invoices fill only id, tax amount and type; the other fields of the VO stay
            // empty.
            InvoiceReceiveVO vo = new InvoiceReceiveVO();
            vo.setId(open.getId());
            vo.setInvoiceTaxMny(open.getInvoiceTaxMny());
            vo.setType(OPEN);
            list.add(vo);
        }
        return CommonResponse.success(list);
    }

    /**
     * 回写发票已使用金额：发票id → 本次变化的金额（释放时为负）
     */
    @PostMapping("/updateUseInvoiceTaxMny")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<Object> updateUseInvoiceTaxMny(@RequestBody Map<Long, BigDecimal> map) {
        // Each id is tried as a received invoice first and as an opened invoice only if none is
        // found, so an id present in both tables updates only the received one. The change is
        // added to the stored used amount, e.g. 100 with -30 gives 70.
        for (Map.Entry<Long, BigDecimal> entry : map.entrySet()) {
            InvoiceReceiveEntity receive = receiveService.getById(entry.getKey());
            if (receive != null) {
                receive.setUseInvoiceTaxMny(ComputeUtil.safeAdd(receive.getUseInvoiceTaxMny(), entry.getValue()));
                receiveService.updateById(receive);
                continue;
            }
            InvoiceOpenEntity open = openService.getById(entry.getKey());
            // An id found in neither table marks the transaction rollback-only and returns an
            // error without throwing, so updates made earlier in the loop are undone too.
            if (open == null) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return CommonResponse.error("发票不存在：" + entry.getKey());
            }
            open.setUseInvoiceTaxMny(ComputeUtil.safeAdd(open.getUseInvoiceTaxMny(), entry.getValue()));
            openService.updateById(open);
        }
        return CommonResponse.success("回写发票已使用金额成功！");
    }

    @PostMapping("/getReceiveListByQueryParam")
    public CommonResponse<JSONObject> getReceiveListByQueryParam(@RequestBody QueryParam queryParam) {
        return CommonResponse.success(listOf(receiveService.queryList(queryParam, false)));
    }

    @PostMapping("/getOpenListByQueryParam")
    public CommonResponse<JSONObject> getOpenListByQueryParam(@RequestBody QueryParam queryParam) {
        return CommonResponse.success(listOf(openService.queryList(queryParam, false)));
    }

    private static JSONObject listOf(List<?> rows) {
        JSONObject data = new JSONObject();
        data.put("list", JSON.toJSON(rows));
        // The total is the size of the returned list, not a separate count.
        data.put("total", rows.size());
        return data;
    }

    private static QueryWrapper<InvoiceOpenEntity> effectiveOpen(Long projectId) {
        return new QueryWrapper<InvoiceOpenEntity>().eq("project_id", projectId).in("bill_state", 1, 3);
    }

    private BigDecimal sumOpen(QueryWrapper<InvoiceOpenEntity> wrapper) {
        // Starts at zero, so no matching rows give 0.
        BigDecimal sum = BigDecimal.ZERO;
        for (InvoiceOpenEntity open : openService.list(wrapper)) {
            sum = ComputeUtil.safeAdd(sum, open.getInvoiceTaxMny());
        }
        return sum;
    }
}

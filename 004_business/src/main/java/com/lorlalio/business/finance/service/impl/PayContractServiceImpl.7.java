package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.enums.ContractTypeConst;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.RmatAndOtherInfo;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.rmat.vo.RmatProjectReportVo;
import com.lorlalio.business.sub.api.ISubReportApi;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for pay contracts. It builds the project expenditure overview and the payment-ratio
 * warning maps keyed by tenant and contract.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IEquipmentContractApi equipmentApi;
    @Autowired
    private IRmatContractApi rmatContractApi;

    @Autowired
    private IOtherContractApi otherContractApi;
    @Autowired
    private ISubReportApi subReportApi;

    @Autowired
    private IMaterialContractApi materialContractApi;

    @Autowired
    private IInvoiceApi invoiceApi;
    /**
     * Collects contract, settlement, payment and invoice figures for one project from several
     * contract services. If any remote call fails, the whole report is aborted with a
     * BusinessException, so no partial result is ever returned.
     */
    @Override
    public JSONObject projectOut(Long projectId) {


        //获取分包合同
        SubProjectReportVo subProjectReportVo = new SubProjectReportVo();
        CommonResponse<SubProjectReportVo> subResponse = subReportApi.getSubContract(projectId);
        if(subResponse.isSuccess()){
            subProjectReportVo = subResponse.getData();
        }else{
            logger.error("分包合同查询失败");
            throw new BusinessException("分包合同查询失败");
        }
        //获取物资采购合同
        MaterialReportVo materialReportVo = new MaterialReportVo();
        CommonResponse<MaterialReportVo> materialResponse = materialContractApi.getMaterialContract(projectId);
        if(materialResponse.isSuccess()){
            materialReportVo = materialResponse.getData();
        } else{
            logger.error("物资采购合同查询失败");
            throw new BusinessException("物资采购合同查询失败");
        }

        //获取设备租赁/采购合同
        List<EquipmentReportVo> equipmentContractList = new ArrayList<>();
        CommonResponse<List<EquipmentReportVo>> equipmentResponse = equipmentApi.getEquipment(projectId);
        if(equipmentResponse.isSuccess()){
            equipmentContractList = equipmentResponse.getData();
        } else{
            logger.error("设备租赁/采购合同查询失败");
            throw new BusinessException("设备租赁/采购合同查询失败");
        }
        // The equipment service must return at least two entries, with purchase first and lease
        // second. A shorter list throws IndexOutOfBoundsException, and swapping the order would
        // swap the two equipment sections.
        EquipmentReportVo purchase = equipmentContractList.get(0);
        EquipmentReportVo lease  =  equipmentContractList.get(1);


        //获取周转材合同
        RmatAndOtherInfo rmatProjectReportVo = new RmatAndOtherInfo();
        //获取其他合同
        RmatAndOtherInfo otherProjectReportVo = new RmatAndOtherInfo();


        //获取其他合同
        CommonResponse<OtherProjectReportVo> otherCommonResponse = otherContractApi.getOtherContract(projectId);
        if(otherCommonResponse.isSuccess()){
            OtherProjectReportVo otherProjectReportVo1 = otherCommonResponse.getData();

            // Type 6 lines up with the "6" invoice key that the other-contract section reads
            // below.
            otherProjectReportVo.setContractType(6);
            otherProjectReportVo.setContractTaxMny(otherProjectReportVo1.getMny());
            otherProjectReportVo.setSumSettleTaxMny(otherProjectReportVo1.getSettleMny());
            otherProjectReportVo.setNum(otherProjectReportVo1.getNum());

        }else{
            logger.error("其他合同查询失败");
            throw new BusinessException("其他合同查询失败");
        }

        //获取周转材合同
        CommonResponse<RmatProjectReportVo> rmatCommonResponse = rmatContractApi.getRmatContract(projectId);
        if(rmatCommonResponse.isSuccess()){
            RmatProjectReportVo rmatProjectReportVo1 = rmatCommonResponse.getData();
            // Type 5 lines up with the "5" invoice key that the rmat section reads below.
            rmatProjectReportVo.setContractType(5);
            rmatProjectReportVo.setContractTaxMny(rmatProjectReportVo1.getMny());
            rmatProjectReportVo.setSumSettleTaxMny(rmatProjectReportVo1.getSettleMny());
            rmatProjectReportVo.setNum(rmatProjectReportVo1.getNum());


        }else{
            logger.error("周转材合同查询失败");
            throw new BusinessException("周转材合同查询失败");
        }
        //获取合同收票
        List<InvoiceReceiveVO> receiveVOS = new ArrayList<>();
        CommonResponse<List<InvoiceReceiveVO>> res = invoiceApi.getTaxReceive(projectId);
        if(res.isSuccess()){
            receiveVOS = res.getData();

        } else{
            logger.error("合同收票查询失败");
            throw new BusinessException("合同收票查询失败");
        }
        Map<String, BigDecimal> receiveMap = new HashMap<>();
        BigDecimal invoicePayMny = BigDecimal.ZERO;
        // Type 1 invoices are summed per contract type as input invoices. Type 2 invoices are
        // summed into one sales total. Any other type, or a null type, is ignored.
        for (InvoiceReceiveVO pc : receiveVOS) {
            //收票进项
            if (pc.getType() != null && pc.getType() == 1) {
                // Keys are contract types as strings, and the sections below read "1" to "6". The
                // first entry for a type keeps its raw amount, which may be null. Later entries
                // treat null as zero when adding.
                if (receiveMap.containsKey(pc.getContractType())) {
                    BigDecimal a = receiveMap.get(pc.getContractType()) == null ? BigDecimal.ZERO : receiveMap.get(pc.getContractType());
                    BigDecimal b = pc.getInvoiceTaxMny() == null ? BigDecimal.ZERO : pc.getInvoiceTaxMny();
                    BigDecimal payMny = a.add(b);
                    receiveMap.put(pc.getContractType(), payMny);
                } else {
                    receiveMap.put(pc.getContractType(), pc.getInvoiceTaxMny());
                }

            }
            //销项
            if (pc.getType() != null && pc.getType() == 2) {
                BigDecimal b = pc.getInvoiceTaxMny() == null ? BigDecimal.ZERO : pc.getInvoiceTaxMny();
                invoicePayMny = invoicePayMny.add(b);
            }

        }
        //查询付款合同已付款项页面数值
        List<Integer> billStatuees = new ArrayList<>();
        billStatuees.add(1);
        billStatuees.add(3);

        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getProjectId, projectId);
        // Only rows with dr = 0 and pay status 2 are summed.
        lambda.eq(BaseEntity::getDr, 0);
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, billStatuees);
        List<PayContractEntity> payContractEntities = super.list(lambda);

        // Keys are Long contract types. Lookups must pass Long values, because a key of another
        // boxed type is never equal to a Long and the lookup would return null.
        Map<Long, BigDecimal> contractTypePayMny = new HashMap<>();
        BigDecimal payTotalMny = BigDecimal.ZERO;
        for (PayContractEntity pc : payContractEntities) {
            if (contractTypePayMny.containsKey(pc.getContractType())) {
                BigDecimal a = contractTypePayMny.get(pc.getContractType()) == null ? BigDecimal.ZERO : contractTypePayMny.get(pc.getContractType());
                BigDecimal b = pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny();
                BigDecimal payMny = a.add(b);
                contractTypePayMny.put(pc.getContractType(), payMny);
            } else {
                // Unlike the invoice map, a null first payment is stored as zero.
                contractTypePayMny.put(pc.getContractType(), pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny());
            }
            // The grand total adds every returned payment, including contract types that have no
            // section below.
            BigDecimal b = pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny();
            payTotalMny = payTotalMny.add(b);
        }
        // Project collection amount from the mapper. It may be null, so it is defaulted to zero in
        // k3 before it is added.
        BigDecimal others = this.baseMapper.projectCollection(projectId);

        //根据页面需求做数据返回逻辑
        Map target = new HashMap<>();
        BigDecimal d = subProjectReportVo.getMny() == null ? BigDecimal.ZERO: subProjectReportVo.getMny();
        BigDecimal d1 = materialReportVo.getMny() == null ? BigDecimal.ZERO: materialReportVo.getMny();
        BigDecimal d2 = purchase.getMny() == null ? BigDecimal.ZERO : purchase.getMny();
        BigDecimal d3 = lease.getMny() == null ? BigDecimal.ZERO : lease.getMny();

        BigDecimal s4 = subProjectReportVo.getSettleMny() == null ? BigDecimal.ZERO: subProjectReportVo.getSettleMny();
        BigDecimal s5 = materialReportVo.getSettleMny() == null? BigDecimal.ZERO: materialReportVo.getSettleMny();
        BigDecimal s6 = purchase.getSettleMny() == null? BigDecimal.ZERO : purchase.getSettleMny();
        BigDecimal s7 = lease.getSettleMny() == null? BigDecimal.ZERO : lease.getSettleMny();

        BigDecimal k3 = others == null? BigDecimal.ZERO : others;
        BigDecimal k4 =rmatProjectReportVo ==null ? BigDecimal.ZERO : rmatProjectReportVo.getContractTaxMny();
        BigDecimal k5 = otherProjectReportVo == null ? BigDecimal.ZERO : otherProjectReportVo.getContractTaxMny();
        BigDecimal s8 = rmatProjectReportVo == null ? BigDecimal.ZERO : rmatProjectReportVo.getSumSettleTaxMny();
        BigDecimal s9 = otherProjectReportVo == null ? BigDecimal.ZERO : otherProjectReportVo.getSumSettleTaxMny();
        // Total contract amount is the sum of the six contract kinds. For example, sub 100 +
        // material 50 + purchase 20 + lease 10 + rmat 5 + other 15 = 200.
        target.put("expenditureContractAmount", (d.add(d1).add(d2).add(d3).add(k4).add(k5)));
        // Settlement total uses the same six kinds. For example, 80 + 40 + 20 + 5 + 5 + 10 = 160.
        target.put("contractSettlementAmount", (s4.add(s5).add(s6).add(s7) .add(s8).add(s9)));
        target.put("otherPayments", roundTwoPre(others));
        // Cumulative payment is the contract payments plus the project collection. For example,
        // 300 paid + 25 collected = 325.
        target.put("cumulativePayment", payTotalMny.add(k3));

        Map subcontract = new HashMap();
        subcontract.put("number", roundTwoPre(subProjectReportVo.getNum()));
        subcontract.put("contractAmount", roundTwoPre(subProjectReportVo.getMny()));
        subcontract.put("settlementAmount", roundTwoPre(subProjectReportVo.getSettleMny()));
        subcontract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.SUB)));
        // A contract type with no type 1 invoices has no key, so null is passed to roundTwoPre.
        subcontract.put("inputInvoice", roundTwoPre(receiveMap.get("1")));

        Map materialPurchaseContract = new HashMap();
        materialPurchaseContract.put("number", roundTwoPre(materialReportVo.getNum()));
        materialPurchaseContract.put("contractAmount", roundTwoPre(materialReportVo.getMny()));
        materialPurchaseContract.put("settlementAmount", roundTwoPre(materialReportVo.getSettleMny()));
        materialPurchaseContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.MATERIAL)));
        materialPurchaseContract.put("inputInvoice", roundTwoPre(receiveMap.get("4")));

        Map<String, Object> equipmentProcurementContract = new HashMap<>();
        equipmentProcurementContract.put("number", roundTwoPre(purchase.getNum()));
        equipmentProcurementContract.put("contractAmount", roundTwoPre(purchase.getMny()));
        equipmentProcurementContract.put("settlementAmount", roundTwoPre(purchase.getSettleMny()));
        equipmentProcurementContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.EQUIPMENT_PURCHASE)));
        equipmentProcurementContract.put("inputInvoice", roundTwoPre(receiveMap.get("2")));

        Map equipmentLeasingContract = new HashMap();
        equipmentLeasingContract.put("number", roundTwoPre(lease.getNum()));
        equipmentLeasingContract.put("contractAmount", roundTwoPre(lease.getMny()));
        equipmentLeasingContract.put("settlementAmount", roundTwoPre(lease.getSettleMny()));
        equipmentLeasingContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.EQUIPMENT_RENT)));
        equipmentLeasingContract.put("inputInvoice", roundTwoPre(receiveMap.get("3")));

        Map rmatContract = new HashMap();
        rmatContract.put("number", roundTwoPre(rmatProjectReportVo.getNum()));
        rmatContract.put("contractAmount", roundTwoPre(rmatProjectReportVo.getContractTaxMny()));
        rmatContract.put("settlementAmount", roundTwoPre(rmatProjectReportVo.getSumSettleTaxMny()));
        rmatContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.RMAT)));
        rmatContract.put("inputInvoice", roundTwoPre(receiveMap.get("5")));

        Map otherContract = new HashMap();
        otherContract.put("number", roundTwoPre(otherProjectReportVo.getNum()));
        otherContract.put("contractAmount", roundTwoPre(otherProjectReportVo.getContractTaxMny()));
        otherContract.put("settlementAmount", roundTwoPre(otherProjectReportVo.getSumSettleTaxMny()));
        otherContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.OTHER)));
        otherContract.put("inputInvoice", roundTwoPre(receiveMap.get("6")));

        // Project-level figures that do not belong to any single contract kind.
        Map otherExpenses = new HashMap();
        otherExpenses.put("projectCollection", roundTwoPre(others));
        otherExpenses.put("salesInvoice", roundTwoPre(invoicePayMny));



        JSONObject jsonObject = new JSONObject();
        jsonObject.put("target", target);
        jsonObject.put("subcontract", subcontract);
        jsonObject.put("materialPurchaseContract", materialPurchaseContract);
        jsonObject.put("equipmentLeasingContract", equipmentLeasingContract);
        jsonObject.put("equipmentProcurementContract", equipmentProcurementContract);
        jsonObject.put("rmatContract", rmatContract);
        jsonObject.put("otherContract", otherContract);
        jsonObject.put("otherExpenses", otherExpenses);

        return jsonObject;
    }


    /**
     * 付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnPayMny(PubWarnQueryVO pubWarnQueryVO) {
        // Contract type is required, so fail fast before querying.
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        // Key is tenantId@orgId@contractId. If rows share a key, the later row overwrites the
        // earlier one.
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnPayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    /**
     * 物资付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPayMny(PubWarnQueryVO pubWarnQueryVO) {
        // Contract type is required here as well, even though the key below does not use it.
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnMaterialPayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            // Key is tenantId@contractId with no org, unlike warnPayMny. Rows for the same
            // contract under different orgs collapse into one entry, and the last one wins.
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    /**
     * 物资预付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPrePayMny(PubWarnQueryVO pubWarnQueryVO) {
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnMaterialPrePayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            // Uses the same tenantId@contractId key and last-row-wins rule as warnMaterialPayMny.
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }
}

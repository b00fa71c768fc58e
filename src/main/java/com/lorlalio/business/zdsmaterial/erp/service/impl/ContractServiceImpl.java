package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractDetailVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceContractApplyVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceContractFeeVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceInvoiceVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceOrderVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformancePurchaseFeeVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractPerformanceVO;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractVO;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceVO;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.service.IPurchasePlanDetailService;
import com.lorlalio.business.zdsmaterial.plan.purchase.service.IPurchasePlanService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Value("${erp.appId}")
    private String appId;
    @Value("${erp.secret}")
    private String secret;
    @Value("${erp.reqHost}")
    private String reqHost;
    private final String ERP_ME_PAYMENT_HISTORY_URL = "/cefoc/yql/getMEPaymentHistory";

    @Autowired
    private IContractDetailService detailService;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private ContractMapper contractMapper;

    @Autowired
    private IPurchasePlanService purchasePlanService;

    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    /**
     * Injected as lazy proxies, so these beans are resolved on first call rather than when this
     * service is built.
     */
    @Autowired
    @Lazy
    private IMatInvoiceService invoiceService;
    @Autowired
    @Lazy
    private IMatFeeApplyService matFeeApplyService;
    @Autowired
    @Lazy
    private IMatFeeApplyDetailService matFeeApplyDetailService;

    @Override
    public ContractVO getOneBySourceContractId(String sourceContractId) {
        ContractVO resp = null;
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.eq("source_contract_id", sourceContractId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        ContractEntity e = super.getOne(query);
        if(null != e){
            e.setDetailList(detailService.getByAllContractId(e.getId()));
            resp = BeanMapper.map(e, ContractVO.class);
        }
        return resp;
    }

    @Override
    public ContractVO getOneByCode(String contractCode) {
        ContractVO resp = null;
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.eq("bill_code", contractCode);
        query.eq("dr", BaseVO.DR_UNDELETE);
        ContractEntity e = super.getOne(query);
        if(null != e){
            e.setDetailList(detailService.getByAllContractId(e.getId()));
            resp = BeanMapper.map(e, ContractVO.class);
        }
        return resp;
    }

    @Override
    public ContractVO saveContract(ContractVO saveContractInfo) {
        ContractEntity saveEntity = BeanMapper.map(saveContractInfo, ContractEntity.class);
        // Read before the save, because saving a new entity can give it an id. orderService needs
        // to know whether the contract was newly added.
        boolean addFlag = null == saveEntity.getId();
        super.saveOrUpdate(saveEntity, false);
        // 总价合同
        if(ZDSMaterialCommonEnums.总价合同.getCode().equals(saveEntity.getPriceType())){
            // 生成对应的确权单
            orderService.saveByContract(saveEntity, addFlag);
        }
        return BeanMapper.map(saveEntity, ContractVO.class);
    }

    @Override
    public List<ContractEntity> getBySourceIds(List<String> sourceIds) {
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.in("source_contract_id", sourceIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Unlike the single lookups, this query is limited to the current tenant.
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Counts contracts with enable_status 1, using the same linker and supplier filters as
     * finishedNum, which counts enable_status 2.
     */
    @Override
    public Integer performanceNum(Long linkerId, String linkerSid, Long supplierId) {
        QueryWrapper<ContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("enable_status", 1);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        if(null != linkerId || StringUtils.isNotEmpty(linkerSid)){
            // If only one of linkerId or linkerSid is given, the other side compares the column
            // with null. That matches no row, so the given value alone decides the match.
            queryWrapper.and(q -> q.eq("supplier_manager_id", linkerId).or().eq("supplier_manager_sid", linkerSid));
        }
        if(null != supplierId){
            queryWrapper.eq("supplier_id", supplierId);
        }
        int count = super.count(queryWrapper);
        return count;
    }

    @Override
    public Integer finishedNum(Long linkerId, String linkerSid, Long supplierId) {
        QueryWrapper<ContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("enable_status", 2);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        if(null != linkerId || StringUtils.isNotEmpty(linkerSid)){
            queryWrapper.and(q -> q.eq("supplier_manager_id", linkerId).or().eq("supplier_manager_sid", linkerSid));
        }
        if(null != supplierId){
            queryWrapper.eq("supplier_id", supplierId);
        }
        int count = super.count(queryWrapper);
        return count;
    }

    /**
     * Returns the ids as a comma-separated string, or an empty string when the mapper finds none.
     */
    @Override
    public String thisYearContract(Long linkerId, String linkerSid, Long supplierId) {
        List<ContractEntity> list = new ArrayList<>();
        list = this.contractMapper.queryNowYearList(linkerId, linkerSid, supplierId);
        StringJoiner joiner = new StringJoiner(",");
        if(CollectionUtils.isNotEmpty(list)){
            for(ContractEntity e : list){
                joiner.add(String.valueOf(e.getId()));
            }
        }
        String idsStr = joiner.toString();
        return idsStr;
    }

    @Override
    public int countContractAndOrder(Map<String, Object> queryParam) {
        return this.contractMapper.countContractAndOrder(queryParam);
    }

    @Override
    public List<Map> pageContractAndOrder(Map<String, Object> queryParam) {
        return this.contractMapper.pageContractAndOrder(queryParam);
    }

    @Override
    public BigDecimal thisYearContractMny(Long linkerId, String linkerSid, Long supplierId) {
        return contractMapper.thisYearContractMny(linkerId, linkerSid, supplierId);
    }

    @Override
    @Async("maContextCommonTask")
    public void cancelBill(List<Long> delContractIds) {
        // 将总价合同 合同下的确权单作废
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.in("id", delContractIds);
        query.eq("price_type", 2);
        List<ContractEntity> mainCons = super.list(query);
        if(CollectionUtils.isNotEmpty(mainCons)){
            List<Long> mainContractIds = mainCons.stream().map(e -> e.getId()).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(mainContractIds)){
                orderService.cancelOrderByContractId(mainContractIds);
            }
        }
        // 更新主表
        UpdateWrapper<ContractEntity> update = new UpdateWrapper<>();
        update.in("id", delContractIds);
        // Only rows still undeleted are touched, so contracts already deleted keep their earlier
        // update_time and remark.
        update.eq("dr", BaseVO.DR_UNDELETE);
        update.set("dr", 1);
        update.set("update_time", new Date());
        update.set("remark", "ERP-作废删除");
        super.update(update);
        // 删除详情数据
        detailService.cancelByContractIds(delContractIds);
    }

    @Override
    public List<String> getSyncList() {
        return contractMapper.getSyncList();
    }

    @Override
    public void updateSyncResult(String sourceContractId, String syncFlag) {
        contractMapper.updateSyncResult(sourceContractId, syncFlag);
    }

    @Override
    public List<Long> getAllTransferContractIds(Long userId) {
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("change_porter_id", userId);
        List<ContractEntity> contracts = super.list(query);
        if(CollectionUtils.isNotEmpty(contracts)){
            return contracts.stream().map(BaseEntity::getId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * 获取erp同步的合同付款记录
     */
    @Override
    public CommonResponse<JSONObject> getMEPaymentHistory(String contractId){
        logger.info("进入获取erp历史合同信息！");
        JSONObject resp = new JSONObject();
        ContractEntity contractEntity = this.selectById(contractId);
        String contractSid = contractEntity.getMainContractSid();
        // Contracts with no main contract sid have nothing to ask the ERP for, so they return
        // success with an empty object.
        if(StringUtils.isEmpty(contractSid)){
            return CommonResponse.success(resp);
        }
        StringBuilder reqUrl = new StringBuilder();
        Map<String, Object> params = new HashMap<>();
        params.put("PageSize", -1);
        params.put("PageNum", 1);
        reqUrl.append(reqHost).append(ERP_ME_PAYMENT_HISTORY_URL);
        // 时间格式：yyyy-MM-dd HH:mm:ss
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        reqUrl.append("?MEContractInfo_Sid=").append(contractSid);
        try {
            Map<String,String> headers = new HashMap<>();
            // The ERP request is signed from one timestamp: ticket carries nowStr and sign is
            // md5(secret + md5(appId) + md5(nowStr)). Both headers must use the same nowStr string
            // in the same yyyy-MM-dd HH:mm:ss format.
            headers.put("appid", toMD5(appId));
            headers.put("ticket", nowStr);
            headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
            logger.info("获取ERP购合同历史请款记录接口：{}", reqUrl);
            String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
            logger.info("获取ERP购合同历史请款记录数据：{}", backResp);
            logger.info("获取ERP购合同历史请款记录数据url：{},params:{}", reqUrl, JSONObject.toJSONString(params));
            JSONObject result = JSONObject.parseObject(backResp);
            if(!"ok".equals(result.getString("status"))){
                return CommonResponse.error("获取ERP购合同历史请款记录失败");
            }
            return CommonResponse.success((JSONObject) result.get("data"));
        } catch (Exception e){
            e.printStackTrace();
            logger.error("获取ERP购合同历史请款记录数据失败:" + e.getMessage());
        }
        return CommonResponse.success(resp);
    }

    @Override
    public void checkPlanNum(ContractVO saveOrUpdateVO) {
        //校验物资采购数量是否已经超过引用采购计划数量
        List<ContractDetailVO> detailList = saveOrUpdateVO.getDetailList().stream().filter(e -> !"del".equals(e.getRowState())).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(detailList) && detailList.size()>0 ){
            //合同详情对应的采购计划详情Id
            List<Long> planDetailIdList = detailList.stream().map(ContractDetailVO::getSourceId).collect(Collectors.toList());
            //根据采购计划详情Id获取采购计划详情
            List<PurchasePlanDetailEntity> planDetailList = this.purchasePlanDetailService.list(new QueryWrapper<PurchasePlanDetailEntity>().in("id", planDetailIdList ));
            if(CollectionUtils.isNotEmpty(planDetailList) && planDetailList.size()>0 ){
                //key :采购计划详情Id，value:引用采购计划Id对应的需求数量
                Map<Long, BigDecimal> planNumDetailMap = planDetailList.stream().collect(Collectors.groupingBy(BaseEntity::getId, Collectors.reducing(BigDecimal.ZERO, PurchasePlanDetailEntity::getRequirementNum, BigDecimal::add)));
                //查询本次引用的计划数量已经在采购合同页面引用的详情
                QueryWrapper<ContractDetailEntity> queryWrapper = new QueryWrapper<ContractDetailEntity>().in("source_id",planDetailIdList);
                // When a contract is updated, its own saved details are left out, so its earlier
                // quantities are not counted twice against the plan.
                if(null!=saveOrUpdateVO.getId()){ //不含本次合同详情
                    queryWrapper.ne("contract_id",saveOrUpdateVO.getId());
                }
                List<ContractDetailEntity> contractDetailList = this.detailService.list(queryWrapper);
                if(CollectionUtils.isNotEmpty(contractDetailList) && contractDetailList.size()>0 ){
                    //key:采购计划详情Id，value:数量
                    Map<Long,BigDecimal> contractNumMap = contractDetailList.stream().collect(Collectors.toMap(ContractDetailEntity::getSourceId,
                            entity -> entity.getPurNum()==null? BigDecimal.ZERO : entity.getPurNum(), (existingValue, newValue) -> existingValue.add(newValue)));

                    Map<Long,BigDecimal> numMap = detailList.stream().collect(Collectors.toMap(ContractDetailVO::getSourceId,
                            entity -> entity.getPurNum()==null? BigDecimal.ZERO : entity.getPurNum()));

                    String msg = "保存失败，";
                    //遍历合同详情数量与引用采购计划数量比较
                    for (ContractDetailVO detailVO : detailList) {
                        // All three figures are rounded to 2 places HALF_UP before comparing.
                        // Example: plan 10.00, other contracts 6.50, this one 4.00 gives 10.50 >
                        // 10.00, so the row is reported.
                        BigDecimal planNum = planNumDetailMap.getOrDefault(detailVO.getSourceId(),BigDecimal.ZERO).setScale(2,  BigDecimal.ROUND_HALF_UP);
                        BigDecimal beforeNum = contractNumMap.getOrDefault(detailVO.getSourceId(),BigDecimal.ZERO).setScale(2,  BigDecimal.ROUND_HALF_UP);
                        BigDecimal num = numMap.getOrDefault(detailVO.getSourceId(),BigDecimal.ZERO).setScale(2,  BigDecimal.ROUND_HALF_UP);
                        if(planNum.compareTo(ComputeUtil.safeAdd(beforeNum,num))<0){
                            msg +="物资编码-"+detailVO.getMaterialCode()+"，物资名称-"+detailVO.getMaterialName()+"，累积量："+ beforeNum + " + 本次采购数量："+num+"，已经超过引用计划量："+planNum+"； ";
                        }
                    }
                    // Every row over its plan is collected into one message before anything is
                    // thrown, so the user sees all offending materials at once.
                    if(!msg.equals("保存失败，")){
                        throw new BusinessException(msg);
                    }
                }
            }
        }
    }

    /**
     * Hex MD5 in lowercase, two digits per byte. Adding 0x100 forces a three-digit hex string
     * whose first digit is dropped, so leading zeros survive: byte 0x0A gives 266 = "10a" and then
     * "0a", and byte -1 gives 511 = "1ff" and then "ff".
     */
    public static String toMD5(String plainText) throws Exception{
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The text is turned into bytes with the platform default charset before hashing.
        byte[] hashBytes = digest.digest(plainText.getBytes());

        StringBuilder sb = new StringBuilder();
        for (byte b : hashBytes) {
            sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }

        return sb.toString().toLowerCase();
    }

    /**
     * 根据合同id，查询该合同下的履约管理数据
     */
    @Override
    public ContractPerformanceVO getContractPerformance(Long id) {
        ContractPerformanceVO contractPerformanceVO = new ContractPerformanceVO();
        //查询合同数据
        ContractEntity contractEntity = this.selectById(id);
        //查询对应的签认单数据
        List<OrderEntity> orderList = this.orderService.list(new QueryWrapper<OrderEntity>().eq("contract_id", contractEntity.getId()).in("bill_state", Arrays.asList(1, 3, 2, 5)));
        //查询对应的补充协议数据
        List<ContractEntity> additionContractList = this.list(new QueryWrapper<ContractEntity>().eq("main_contract_id", contractEntity.getId()).in("bill_state",  Arrays.asList(1, 3, 2, 5)));
        //查询对应的物资费用申请信息（物资费用申请单）
        List<MatFeeApplyEntity> matFeeApplyList = this.matFeeApplyService.list(new QueryWrapper<MatFeeApplyEntity>().eq("contract_id", contractEntity.getId()).in("bill_state", Arrays.asList(1, 3, 2, 5)));
        List<MatFeeApplyDetailEntity> matFeeApplyDetailList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(matFeeApplyList) && matFeeApplyList.size()>0){
            //获取该合同下生效的费用申请单
            List<Long> matFeeApplyIdList = matFeeApplyList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(matFeeApplyIdList)){
                //查询费用申请详情数据
                matFeeApplyDetailList = this.matFeeApplyDetailService.list(new QueryWrapper<MatFeeApplyDetailEntity>().in("apply_id", matFeeApplyIdList));
            }
        }
        //查询开票信息（发票）
        List<MatInvoiceEntity> invoiceList = this.invoiceService.list(new QueryWrapper<MatInvoiceEntity>().eq("contract_id", contractEntity.getId()).in("bill_state", Arrays.asList(1, 3, 2, 5)));

        //构造初始合同信息
        ContractPerformanceContractFeeVO contractFeeVO = new ContractPerformanceContractFeeVO();
        //id
        contractFeeVO.setId(IdWorker.getId());
        //物资品类
        contractFeeVO.setMaterialCategoryName(contractEntity.getMaterialCategoryName());
        //暂估合同金额
        contractFeeVO.setTentativeMny(contractEntity.getPriceType()==1? contractEntity.getTaxMny(): BigDecimal.ZERO);
        //合同金额
        if (contractEntity.getPriceType()==1) {
            //是单价合同--->合同金额取数：确认单金额汇总
            if(CollectionUtils.isNotEmpty(orderList) && orderList.size()>0){
                contractFeeVO.setContractMny(orderList.stream().filter(e-> null != e.getOrderTaxMny()).map(OrderEntity::getOrderTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add));
            }
        }else {
            //总价合同合同金额=合同金额 + 补充协议金额
            contractFeeVO.setContractMny(contractEntity.getTaxMny());
            if (CollectionUtils.isNotEmpty(additionContractList) && additionContractList.size() > 0) {
                BigDecimal additionTaxMny = additionContractList.stream().filter(e -> null != e.getTaxMny()).map(ContractEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                contractFeeVO.setContractMny(ComputeUtil.safeAdd(contractFeeVO.getContractMny(), additionTaxMny));
            }
        }
        //开票金额
        if (CollectionUtils.isNotEmpty(invoiceList) && invoiceList.size()>0) {
            contractFeeVO.setInvoiceMny(invoiceList.stream().map(MatInvoiceEntity::getTotalTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add));
        }
        //成本清单控制价
        contractFeeVO.setCostLimitPrice(contractEntity.getCostLimitPrice());
        //申报金额、审批金额
        if(CollectionUtils.isNotEmpty(matFeeApplyList) && matFeeApplyList.size()>0){
            contractFeeVO.setApplyMny(matFeeApplyList.stream().map(MatFeeApplyEntity::getTotalApplyMny).reduce(BigDecimal.ZERO,BigDecimal::add));
            //申报金额占比
            contractFeeVO.setApplyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(contractFeeVO.getApplyMny(),contractFeeVO.getContractMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
            //审批金额
            contractFeeVO.setApprovalMny(matFeeApplyList.stream().map(MatFeeApplyEntity::getApproveMny).reduce(BigDecimal.ZERO,BigDecimal::add));
            //审批金额占比
            contractFeeVO.setApprovalRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(contractFeeVO.getApprovalMny(),contractFeeVO.getContractMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
            //合同结余
            contractFeeVO.setContractBalance(ComputeUtil.safeSub(contractFeeVO.getContractMny(),contractFeeVO.getApplyMny()));
            //构造采购费用申请单（物资采购费用申请）
            List<ContractPerformancePurchaseFeeVO> purchaseFeeVOList = new ArrayList<>();
            for(MatFeeApplyEntity entity : matFeeApplyList){
                ContractPerformancePurchaseFeeVO  contractPerformancePurchaseFeeVO = new ContractPerformancePurchaseFeeVO();
                contractPerformancePurchaseFeeVO.transfer(contractPerformancePurchaseFeeVO,BeanMapper.map(entity, MatFeeApplyVO.class));
                purchaseFeeVOList.add(contractPerformancePurchaseFeeVO);
            }
            contractPerformanceVO.setPurchaseFeeList(purchaseFeeVOList);
        }
        contractPerformanceVO.setContractFeeList(Arrays.asList(contractFeeVO));
        //构造合同业务信息（主合同）
        ContractPerformanceContractApplyVO contractApplyVO = new ContractPerformanceContractApplyVO();
        contractApplyVO.transfer(contractApplyVO, BeanMapper.map(contractEntity,ContractVO.class));
        List<ContractPerformanceContractApplyVO> contractApplyList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(matFeeApplyDetailList) && matFeeApplyDetailList.size()>0){
            //申报金额
            BigDecimal applyMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(id.toString())).map(MatFeeApplyDetailEntity::getApplyMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            contractApplyVO.setApplyMny(applyMny);
            //申报金额占比
            contractApplyVO.setApplyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(applyMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
            //批复金额（审批金额）
            BigDecimal approvalMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(id.toString())).map(MatFeeApplyDetailEntity::getDetailApproveMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            contractApplyVO.setApprovalMny(approvalMny);
            //审批金额占比
            contractApplyVO.setApprovalRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(approvalMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        contractApplyList.add(contractApplyVO);
        //构造合同业务信息（补充协议合同）
        if (CollectionUtils.isNotEmpty(additionContractList) && additionContractList.size() > 0) {
            for (ContractEntity entity : additionContractList) {
                ContractPerformanceContractApplyVO additionContractApplyVO = new ContractPerformanceContractApplyVO();
                additionContractApplyVO.transfer(additionContractApplyVO,BeanMapper.map(entity,ContractVO.class));
                if(CollectionUtils.isNotEmpty(matFeeApplyDetailList) && matFeeApplyDetailList.size()>0){
                    //申报金额
                    BigDecimal applyMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(entity.getId().toString())).map(MatFeeApplyDetailEntity::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    additionContractApplyVO.setApplyMny(applyMny);
                    //申报金额占比
                    additionContractApplyVO.setApplyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(applyMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
                    //审批金额
                    BigDecimal approvalMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(entity.getId().toString())).map(MatFeeApplyDetailEntity::getDetailApproveMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    additionContractApplyVO.setApprovalMny(approvalMny);
                    //审批金额占比
                    additionContractApplyVO.setApprovalRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(approvalMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                contractApplyList.add(additionContractApplyVO);
            }
        }
        contractPerformanceVO.setContractApplyList(contractApplyList);

        //构造合同确权数据（自动转化）
        if(CollectionUtils.isNotEmpty(orderList) && orderList.size()>0){
            List<ContractPerformanceOrderVO> performanceOrderList = new ArrayList<>();
            for(OrderEntity orderEntity : orderList){
                ContractPerformanceOrderVO performanceOrderVO = new ContractPerformanceOrderVO();
                performanceOrderVO.transfer(performanceOrderVO,BeanMapper.map(orderEntity,OrderVO.class));
                if(CollectionUtils.isNotEmpty(matFeeApplyDetailList) && matFeeApplyDetailList.size()>0){
                    //申报金额
                    BigDecimal applyMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(orderEntity.getId().toString())).map(MatFeeApplyDetailEntity::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    performanceOrderVO.setApplyMny(applyMny);
                    //申报金额占比
                    performanceOrderVO.setApplyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(applyMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
                    //审批金额
                    BigDecimal approvalMny = matFeeApplyDetailList.stream().filter(e->null!=e.getSourceBillId() && e.getSourceBillId().toString().equals(orderEntity.getId().toString())).map(MatFeeApplyDetailEntity::getDetailApproveMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    performanceOrderVO.setApprovalMny(approvalMny);
                    //审批金额占比
                    performanceOrderVO.setApprovalRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(approvalMny,contractEntity.getTaxMny()),new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                performanceOrderList.add(performanceOrderVO);
            }
            contractPerformanceVO.setOrderList(performanceOrderList);
        }
        //构造物资开票信息
        if(CollectionUtils.isNotEmpty(invoiceList) && invoiceList.size()>0){
            List<ContractPerformanceInvoiceVO> matInvoiceList = new ArrayList<>();
            for(MatInvoiceEntity matInvoiceEntity : invoiceList){
                ContractPerformanceInvoiceVO performanceInvoiceVO = new ContractPerformanceInvoiceVO();
                performanceInvoiceVO.transfer(performanceInvoiceVO,BeanMapper.map(matInvoiceEntity,MatInvoiceVO.class));
                matInvoiceList.add(performanceInvoiceVO);
            }
            contractPerformanceVO.setInvoiceList(matInvoiceList);
        }
        return contractPerformanceVO;
    }

}

/*
 * Creates purchase orders from ERP contracts, pushes them to the supplier-side system, applies
 * status updates the supplier sends back, and keeps order acceptance totals current. Contract data
 * flows through generateOrder or saveByContract into an OrderEntity with OrderDetailEntity lines.
 * The order then gets a bill code from billCodeApi, goes out through pushToSupBusiness, and is
 * stored with a billPushFlag that records how the push went. pushToSupBusiness,
 * syncUpdateFreezeStatus and supOrderSync all use the same Redis lock key per order, "orderBill::"
 * plus the order id, and every one of them frees it through releaseLock. Acceptance changes are
 * first written to the detail lines by detailService, and then totalAcceptMny rebuilds the header
 * amounts from those lines.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdsmaterial.erp.mapper.OrderMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderDetailVO;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Spring bean registered as "orderService"; generic CRUD such as selectById, getOne, list and
 * saveOrUpdate is inherited from BaseServiceImpl over OrderMapper and OrderEntity.
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code passed to billCodeApi each time an order number is generated, both in
     * generateOrder and in the addFlag branch of saveByContract.
     */
    private static final String BILL_CODE="ZDS-ORD";

    /**
     * Pool supplying the connection for each per-order lock; every connection taken from it is
     * closed again in releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IOrderDetailService detailService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Used twice: as the prefix of lock keys ("orderBill::" + id) and as the value stored under
     * the lock, which releaseLock hands back to RedisTool when releasing.
     */
    private final String OPERATE="orderBill";

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Injected separately from the base class to reach the custom queries
     * getCanSyncOrderIdsBySupplierId and getOrderDetailPercent.
     */
    @Autowired
    private OrderMapper mapper;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Supplier-side endpoint that receives the full order JSON from pushToSupBusiness; the next
     * constant is the endpoint that only receives freeze-status changes.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supOrder/syncOrder";
    private final String UPDATE_STATUS_BILL_SERVER_URL="/ejc-zdssupbusiness-web/openapi/supOrder/syncUpdateFreezeStatus";
    private final String ORDER_CHECK_CODE="P-lk3to00003";  //总量预警百分比code

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IMatSupplierApi matSupplierApi;

    @Override
    public OrderVO getOneBySourceContractId(String sourceOrderId) {
        OrderVO resp = new OrderVO();
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("source_order_id", sourceOrderId);
        OrderEntity e = super.getOne(query);
        if(null != e){
            e.setDetailList(detailService.getAllByOrderId(e.getId()));
            resp = BeanMapper.map(e, OrderVO.class);
        }
        return resp;
    }

    @Override
    public void saveByContracts(List<ContractEntity> saveList) {
        List<OrderEntity> orderList = new ArrayList<>();
        List<OrderDetailEntity> detailList = new ArrayList<>();
        // Reused across iterations; it only holds the order built for the current contract.
        OrderEntity tmp = null;
        for(ContractEntity c : saveList){
            if(ZDSMaterialCommonEnums.总价合同.getCode().equals(c.getPriceType())) {
                tmp = generateOrder(c);
                if(null != tmp){
                    orderList.add(tmp);
                    detailList.addAll(tmp.getDetailList());
                }

            }
        }

        if (CollectionUtils.isNotEmpty(orderList)) {
            super.saveOrUpdateBatch(orderList, orderList.size(), false);
        }

        if (CollectionUtils.isNotEmpty(detailList)) {
            detailService.saveOrUpdateBatch(detailList, detailList.size(), false);
        }

    }

    @Override
    public OrderEntity updateFreezeStatus(OrderVO saveOrUpdateVO) {
        OrderEntity orderEntity = super.selectById(saveOrUpdateVO.getId());
        orderEntity.setFreezeStatus(saveOrUpdateVO.getFreezeStatus());
        super.updateById(orderEntity);
        OrderVO orderVO = BeanMapper.map(orderEntity, OrderVO.class);

        //暂停或启动状态同步至供应商方
        syncUpdateFreezeStatus(orderVO);
        return orderEntity;
    }

    @Override
    public List<Long> getCanSyncOrderIdsBySupplierId(Long supplierId) {
        return mapper.getCanSyncOrderIdsBySupplierId(supplierId);
    }

    @Override
    public void cancelOrderByContractId(List<Long> mainContractIds) {
        QueryWrapper<OrderEntity> update = new QueryWrapper<>();
        update.in("contract_id",mainContractIds);
        update.eq("dr", BaseVO.DR_UNDELETE);

        List<OrderEntity> dbList = super.list(update);
        if(CollectionUtils.isNotEmpty(dbList)){
            cancelOrderList(dbList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
    }

    @Override
    public void cancelOrderList(List<Long> orderIds) {
        UpdateWrapper<OrderEntity> update = new UpdateWrapper<>();
        update.in("id",orderIds);
        update.eq("dr", BaseVO.DR_UNDELETE);
        update.set("dr",1);
        update.set("update_time",new Date());
        update.set("memo","ERP-合同作废删除");
        super.update(update);

        detailService.cancelByOrderIds(orderIds);
    }

    //暂停或启动状态同步至供应商方
    private String syncUpdateFreezeStatus(OrderVO orderVO) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For order id 123 the key is "orderBill::123", the same key pushToSupBusiness and
        // supOrderSync use for that order.
        String key = OPERATE + "::" + orderVO.getId().toString();

        // Done before any Redis connection is taken, so this early return leaves nothing to
        // release.
        CommonResponse<String> ejcCloudSystemCode = this.proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送订单暂停状态-{}失败，获取当前系统编码失败,{}", orderVO.getId(), ejcCloudSystemCode.getMsg());
            return "推送订单暂停状态失败，获取当前系统编码失败";
        }
        orderVO.setSourceSystemId(ejcCloudSystemCode.getData());
        orderVO.setSourceId(orderVO.getId().toString());

        Map<String, String> paramMap = new HashMap<>();
        // The whole VO travels as one JSON string under the "transData" parameter.
        paramMap.put("transData", JSONObject.toJSONString(orderVO));
        // No attachments are sent; the empty map only satisfies the exchange call's signature.
        Map<String, Map<String, InputStream>> files = new HashMap();
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);

            CommonResponse<String> syncReqResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(UPDATE_STATUS_BILL_SERVER_URL, paramMap,
                    orderVO.getSupplierId().toString(), files);
            // Success is checked at two levels: first that the transport call worked, then that
            // its data, parsed as the supplier's own CommonResponse JSON, reports success.
            if (syncReqResp.isSuccess()) {
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}推送订单暂停状态id-{}失败, {}", new Object[]{orderVO.getSupplierId(), orderVO.getId(), billPushResp.getMsg()});
                    msg = "订单暂停状态失败，供方处理订单暂停状态失败";
                }
            } else {
                logger.error("发送请求订单暂停状态id-{}给供方id-{}失败, {}", new Object[]{orderVO.getId(), orderVO.getSupplierId(), syncReqResp.getMsg()});
                msg = "发送请求订单暂停状态失败";
            }
        } catch (Exception e) {
            logger.error("订单暂停状态id-{}推送供方订单暂停状态，", orderVO.getId(), e);
            msg = "操作失败，订单暂停状态失败！";
        } finally {
            // Runs on every path after the try, including exceptions, so the connection is always
            // returned.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Builds an unsaved order and its lines from one contract, keeping only the eligible contract
     * lines. Returns null when no line qualifies. Otherwise it assigns a bill code and pushes the
     * order to the supplier, so the push happens before the caller persists the order.
     */
    private OrderEntity generateOrder(ContractEntity contract) {
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(IdWorker.getId());
        // Initial freeze status; supOrderSync writes the same value back on every sync.
        orderEntity.setFreezeStatus(1);
        orderEntity.setApprovedTaxMny(BigDecimal.ZERO);
        orderEntity.setBalanceTaxMny(contract.getBalanceTaxMny());
        orderEntity.setContractPriceType(ZDSMaterialCommonEnums.总价合同.getCode());
        // The contract code is used both as sourceOrderCode and as contractCode.
        orderEntity.setSourceOrderCode(contract.getContractCode());
        orderEntity.setSourceContractId(contract.getSourceContractId());
        orderEntity.setContractId(contract.getId());
        orderEntity.setContractCode(contract.getContractCode());
        orderEntity.setContractName(contract.getContractName());
        // Overwrites the price type set a few lines above with the contract's own value; for
        // orders reaching here from saveByContracts both are the 总价合同 code.
        orderEntity.setContractPriceType(contract.getPriceType());
        orderEntity.setSupplierId(contract.getSupplierId());
        orderEntity.setSupplierCode(contract.getSupplierCode());
        orderEntity.setSupplierName(contract.getSupplierName());
        orderEntity.setSupplierManagerSupId(contract.getSupplierManagerSupId());
        // The contract's supplier manager fields become the order's supplier linker fields.
        orderEntity.setSupplierLinkerId(contract.getSupplierManagerId());
        orderEntity.setSupplierLinkerSid(contract.getSupplierManagerSid());
        orderEntity.setSupplierLinkName(contract.getSupplierManagerName());
        orderEntity.setSupplierLinkPhone(contract.getSupplierManagerPhone());

        orderEntity.setProjectId(contract.getProjectId());
        orderEntity.setProjectCode(contract.getProjectCode());
        orderEntity.setProjectName(contract.getProjectName());
        orderEntity.setOrgId(contract.getOrgId());
        orderEntity.setOrgCode(contract.getOrgCode());
        orderEntity.setOrgName(contract.getOrgName());
        orderEntity.setParentOrgId(contract.getParentOrgId());
        orderEntity.setParentOrgCode(contract.getParentOrgCode());
        orderEntity.setParentOrgName(contract.getParentOrgName());
        orderEntity.setEnableStatus(contract.getEnableStatus());

        orderEntity.setDeliveryDate(contract.getDeliveryDate());
        //验收人取合同牵头人
        orderEntity.setAcceptorId(contract.getMasterPorterId());
        orderEntity.setAcceptorCode(contract.getMasterPorterCode());
        orderEntity.setAcceptorName(contract.getMasterPorterName());
        orderEntity.setAcceptorLinkPhone(contract.getLinkPhone());

        orderEntity.setDeliveryAddress(contract.getDeliveryAddress());
        orderEntity.setDeliveryRemark(contract.getDeliveryRemark());
        orderEntity.setRemark(contract.getRemark());
        //根据合同上的采购员给订单赋值
        orderEntity.setPurchaseUserId(contract.getEmployeeId());
        orderEntity.setPurchaseUserCode(contract.getEmployeeCode());
        orderEntity.setPurchaseUserName(contract.getEmployeeName());
        orderEntity.setPurchaseUserLinkPhone(contract.getEmployeePhone());

        //合同金额赋值
        orderEntity.setOrderMny(contract.getMny());  //总计不含税金额
        orderEntity.setOrderTaxMny(contract.getTaxMny());  //总计含税金额

        //初始化 已发货金额 手动验收金额 总累计验收金额
        orderEntity.setDeliveredMny(BigDecimal.ZERO);
        orderEntity.setDeliveredTaxMny(BigDecimal.ZERO);
        orderEntity.setHandAcceptMny(BigDecimal.ZERO);
        orderEntity.setHandAcceptTaxMny(BigDecimal.ZERO);
        orderEntity.setTotalAcceptMny(BigDecimal.ZERO);
        orderEntity.setTotalAcceptTaxMny(BigDecimal.ZERO);
        //初始化 待发货
        orderEntity.setDeliveryStatus(OrderDeliveryStatusEnums.待发货.getCode());
        orderEntity.setSignatureStatus(ZDSMaterialCommonEnums.签章确认状态_未签字.getCode());

        OrderDetailEntity orderDetail = null;
        // A line must pass three checks in turn: a serial number containing "pd-", a quantity
        // above zero, and a brand id. Each skipped line is logged with the contract id and code.
        for (ContractDetailEntity contractDetail : contract.getDetailList()) {
            // 含pd-的物资流水号，来源于采购计划
            if(StringUtils.isBlank(contractDetail.getMaterialSerialNo()) || !contractDetail.getMaterialSerialNo().contains("pd-")){
                logger.info("合同-【id-{}，code-{}】对应明细[{}]物资流水号为空或非来源于采购计划，跳过生成订单明细！",
                        contract.getId(),contract.getContractCode(),contractDetail);
                continue;
            }

            // compareTo >= 0 rejects zero and negatives: a purNum of 0 gives 0 and -2 gives 1, so
            // both are skipped, while 5 gives -1 and the line is kept.
            if (null == contractDetail.getPurNum() || BigDecimal.ZERO.compareTo(contractDetail.getPurNum()) >= 0) {
                logger.info("合同-【id-{}，code-{}】对应明细[{}]数量为空或为0，跳过生成订单明细！",
                        contract.getId(),contract.getContractCode(),contractDetail);
                continue;
            }

            if(null == contractDetail.getBrandId()){
                logger.info("合同-【id-{}，code-{}】对应明细[{}]品牌为空，跳过生成订单明细！",
                        contract.getId(),contract.getContractCode(),contractDetail);
                continue;
            }

            orderDetail = new OrderDetailEntity();
            orderDetail.setContractDetailId(contractDetail.getId());
            orderDetail.setSourceContractDetailId(contractDetail.getSourceDetailId());
            orderDetail.setSourceContractId(contract.getSourceContractId());

            // Both the contract quantity and the ordered quantity start as the full purchase
            // quantity; delivered and accepted quantities start at zero.
            orderDetail.setContractNum(contractDetail.getPurNum());
            orderDetail.setDetailNum(contractDetail.getPurNum());
            //初始化 手动验收数量 已发货数量 总累计验收数量
            orderDetail.setHandAcceptNum(BigDecimal.ZERO);
            orderDetail.setDeliveredNum(BigDecimal.ZERO);
            orderDetail.setAcceptedNum(BigDecimal.ZERO);

            orderDetail.setMaterialSerialNo(contractDetail.getMaterialSerialNo());
            orderDetail.setMaterialTypeId(contractDetail.getMaterialTypeId());
            orderDetail.setMaterialTypeName(contractDetail.getMaterialTypeName());
            orderDetail.setMaterialTypeCode(contractDetail.getMaterialTypeCode());
            orderDetail.setMaterialId(contractDetail.getMaterialId());
            orderDetail.setMaterialCode(contractDetail.getMaterialCode());
            orderDetail.setMaterialName(contractDetail.getMaterialName());
            orderDetail.setDetailPrice(contractDetail.getDetailPrice());
            orderDetail.setDetailTaxPrice(contractDetail.getDetailTaxPrice());
            orderDetail.setDetailMny(contractDetail.getDetailMny());
            orderDetail.setDetailTaxMny(contractDetail.getDetailTaxMny());
            orderDetail.setDetailTaxRate(contractDetail.getDetailTaxRate());
            orderDetail.setDetailTax(contractDetail.getDetailTax());
            orderDetail.setDetailUnitId(contractDetail.getDetailUnitId());
            orderDetail.setDetailUnitName(contractDetail.getDetailUnitName());
            orderDetail.setMemo(contractDetail.getDetailRemark());
            orderDetail.setProductCode(contractDetail.getProductCode());
            orderDetail.setPropertyValue(contractDetail.getPropertyValue());
            orderDetail.setBrandId(contractDetail.getBrandId());
            orderDetail.setBrandName(contractDetail.getBrandName());

            // Each line gets its own generated id and is linked to the header id created at the
            // top of the method.
            orderDetail.setId(IdWorker.getId());
            orderDetail.setOrderId(orderEntity.getId());

            // Marks the line as new for whatever later consumes rowState.
            orderDetail.setRowState("add");
            orderEntity.getDetailList().add(orderDetail);

        }

        // Returning before the bill-code call means contracts that yield no lines do not consume
        // an order number.
        if(CollectionUtils.isEmpty(orderEntity.getDetailList())){
            logger.info("合同-[id-{},code-{}]可生成订单明细为空，不生成采购订单！！！！！",contract.getId(),contract.getContractCode());
            return null;
        }

        // The bill-code request carries the mapped order, lines included, together with the
        // current tenant id.
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),  BeanMapper.map(orderEntity, OrderVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);   //新增总价订单生成编码
        if (billCode.isSuccess()) {
            orderEntity.setBillCode(billCode.getData());

            // A blank message (null or empty) means the push succeeded or was skipped, and the
            // flag becomes "sucPushed"; any returned message gives "unSucPush".
            String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
            orderEntity.setBillPushFlag(StringUtils.isBlank(msg)?"sucPushed":"unSucPush");

        } else {
            // Throwing here aborts the caller, so in saveByContracts nothing is saved.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }

        return orderEntity;
    }

    @Override
    public void saveByContract(ContractEntity contract, boolean addFlag) {
        OrderEntity orderEntity = null;

        if (addFlag) {  // 添加新采购订单
            orderEntity = new OrderEntity();
            orderEntity.setId(IdWorker.getId());
            orderEntity.setSourceContractId(contract.getSourceContractId());
            orderEntity.setContractId(contract.getId());
            orderEntity.setContractCode(contract.getBillCode());
            orderEntity.setContractName(contract.getContractName());
            orderEntity.setContractPriceType(contract.getPriceType());
            orderEntity.setSupplierId(contract.getSupplierId());
            orderEntity.setSupplierCode(contract.getSupplierCode());
            orderEntity.setSupplierName(contract.getSupplierName());
            orderEntity.setSupplierLinkName(contract.getSupplierManagerName());
            orderEntity.setSupplierLinkPhone(contract.getSupplierManagerPhone());

            orderEntity.setProjectId(contract.getProjectId());
            orderEntity.setProjectCode(contract.getProjectCode());
            orderEntity.setProjectName(contract.getProjectName());
            orderEntity.setOrgId(contract.getOrgId());
            orderEntity.setOrgCode(contract.getOrgCode());
            orderEntity.setOrgName(contract.getOrgName());
            orderEntity.setParentOrgId(contract.getParentOrgId());
            orderEntity.setParentOrgCode(contract.getParentOrgCode());
            orderEntity.setParentOrgName(contract.getParentOrgName());
            orderEntity.setEnableStatus(contract.getEnableStatus());

            orderEntity.setDeliveryDate(contract.getDeliveryDate());
            //验收人取合同牵头人
            orderEntity.setAcceptorId(contract.getMasterPorterId());
            orderEntity.setAcceptorCode(contract.getMasterPorterCode());
            orderEntity.setAcceptorName(contract.getMasterPorterName());
            orderEntity.setAcceptorLinkPhone(contract.getLinkPhone());

            orderEntity.setDeliveryAddress(contract.getDeliveryAddress());
            orderEntity.setDeliveryRemark(contract.getDeliveryRemark());
            orderEntity.setRemark(contract.getRemark());
            //根据合同上的采购员给订单赋值
            orderEntity.setPurchaseUserId(contract.getEmployeeId());
            orderEntity.setPurchaseUserCode(contract.getEmployeeCode());
            orderEntity.setPurchaseUserName(contract.getEmployeeName());
            orderEntity.setPurchaseUserLinkPhone(contract.getEmployeePhone());

            //合同金额赋值
            orderEntity.setOrderMny(contract.getMny());  //总计不含税金额
            orderEntity.setOrderTaxMny(contract.getTaxMny());  //总计含税金额

            //初始化 已发货金额 手动验收金额 总累计验收金额
            orderEntity.setDeliveredMny(BigDecimal.ZERO);
            orderEntity.setDeliveredTaxMny(BigDecimal.ZERO);
            orderEntity.setHandAcceptMny(BigDecimal.ZERO);
            orderEntity.setHandAcceptTaxMny(BigDecimal.ZERO);
            orderEntity.setTotalAcceptMny(BigDecimal.ZERO);
            orderEntity.setTotalAcceptTaxMny(BigDecimal.ZERO);
            //初始化 待发货
            orderEntity.setDeliveryStatus(OrderDeliveryStatusEnums.待发货.getCode());

            orderEntity.setSignatureStatus(ZDSMaterialCommonEnums.签章确认状态_未签字.getCode());
            OrderDetailEntity orderDetail = null;
            for (ContractDetailEntity contractDetail : contract.getDetailList()) {
                orderDetail = new OrderDetailEntity();
                orderDetail.setContractDetailId(contractDetail.getId());
                orderDetail.setSourceContractDetailId(contractDetail.getSourceDetailId());
                orderDetail.setSourceContractId(contract.getSourceContractId());

                orderDetail.setContractNum(contractDetail.getPurNum());
                orderDetail.setDetailNum(contractDetail.getPurNum());
                //初始化 手动验收数量 已发货数量 总累计验收数量
                orderDetail.setHandAcceptNum(BigDecimal.ZERO);
                orderDetail.setDeliveredNum(BigDecimal.ZERO);
                orderDetail.setAcceptedNum(BigDecimal.ZERO);

                orderDetail.setMaterialSerialNo(contractDetail.getMaterialSerialNo());
                orderDetail.setMaterialTypeId(contractDetail.getMaterialTypeId());
                orderDetail.setMaterialTypeName(contractDetail.getMaterialTypeName());
                orderDetail.setMaterialTypeCode(contractDetail.getMaterialTypeCode());
                orderDetail.setMaterialId(contractDetail.getMaterialId());
                orderDetail.setMaterialCode(contractDetail.getMaterialCode());
                orderDetail.setMaterialName(contractDetail.getMaterialName());
                orderDetail.setDetailPrice(contractDetail.getDetailPrice());
                orderDetail.setDetailTaxPrice(contractDetail.getDetailTaxPrice());
                orderDetail.setDetailMny(contractDetail.getDetailMny());
                orderDetail.setDetailTaxMny(contractDetail.getDetailTaxMny());
                orderDetail.setDetailTaxRate(contractDetail.getDetailTaxRate());
                orderDetail.setDetailTax(contractDetail.getDetailTax());
                orderDetail.setDetailUnitId(contractDetail.getDetailUnitId());
                orderDetail.setDetailUnitName(contractDetail.getDetailUnitName());
                orderDetail.setMemo(contractDetail.getDetailRemark());
                orderDetail.setProductCode(contractDetail.getProductCode());
                orderDetail.setPropertyValue(contractDetail.getPropertyValue());
                orderDetail.setBrandId(contractDetail.getBrandId());
                orderDetail.setBrandName(contractDetail.getBrandName());

                orderDetail.setId(IdWorker.getId());
                orderDetail.setOrderId(orderEntity.getId());

                orderDetail.setRowState("add");
                orderEntity.getDetailList().add(orderDetail);

            }

            // A failed code generation throws before any push or save, so no order is stored.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),  BeanMapper.map(orderEntity, OrderVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                orderEntity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        } else { //已有采购订单
            // The lookup has no dr filter, so an order already cancelled by cancelOrderList can
            // still be found and pushed again.
            orderEntity = selectByContractId(contract.getId());
            if(null == orderEntity){
                logger.error("根据合同Id-[{}]找不到匹配的订单信息！",contract.getId());
                throw new BusinessException("不存在合同对应的订单信息");
            }
        }

        // The push outcome is stored on the order, and the order is saved whether or not the push
        // worked.
        String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
        orderEntity.setBillPushFlag(StringUtils.isBlank(msg)?"sucPushed":"unSucPush");

        super.saveOrUpdate(orderEntity, false);
    }

    /**
     * Compares order quantities with the project's control quantities and messages the people
     * concerned when a threshold is reached. The threshold is read as a number from the parameter
     * config. Receivers are the project manager plus employees holding the 采购工程师 post in the
     * order's organisation. When there are no receivers the method logs and returns without
     * sending.
     */
    public void orderCheck(OrderEntity orderEntity) {
        //监听采购订单，如果订单数量达到总控订单数量xxx%（动态获取）时先预警提醒
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(ORDER_CHECK_CODE);
        if(response.isSuccess() && response.getData() != null){
            // The configured valueData must be a numeric string; new BigDecimal throws
            // NumberFormatException otherwise.
            BigDecimal percent = new BigDecimal(response.getData().getValueData());
            logger.info("当前订单量达总控量{}%时发送消息",response.getData().getValueData());

            // Each returned row is a map with controlNum, orderNum, percent and material columns
            // for one material of the order's project.
            List<Map<String,Object>> detailPercent = mapper.getOrderDetailPercent(orderEntity.getProjectId());
            if(CollectionUtils.isNotEmpty(detailPercent)){
                // Keeps rows whose controlNum is zero or more and whose percent is at least the
                // threshold. With a threshold of 80, a row with percent 85 is kept and one with
                // 79.5 is dropped.
                detailPercent = detailPercent.stream().filter(item -> BigDecimal.ZERO.compareTo(new BigDecimal(item.get("controlNum").toString()))<1
                        && percent.compareTo(new BigDecimal(item.get("percent").toString())) <= 0).collect(Collectors.toList());

                StringBuffer sp = new StringBuffer();
                if(CollectionUtils.isNotEmpty(detailPercent)){
                    // Each kept row adds one segment ending in "；", with the percent rounded to
                    // two places half-up, so 85.456 shows as 85.46.
                    detailPercent.stream().forEach(item->{
                        sp.append("材料分类【").append(item.get("material_type_name")).append("】，材料编码【").append(item.get("material_code")).append("】，材料名称【").append(item.get("material_name"))
                                .append("】，总控计划量【").append(item.get("controlNum")).append("】，订单量【").append(item.get("orderNum")).append("】，已达")
                                .append(new BigDecimal(item.get("percent").toString()).setScale(2,RoundingMode.HALF_UP)).append("%；");
                    });

                    // A failed project lookup is only logged; the null checks below then keep the
                    // project manager out of the receivers.
                    CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(orderEntity.getProjectId());
                    if (!prjResp.isSuccess() || null == prjResp.getData()) {
                        this.logger.error("订单超量预警信息发送，获取项目id-{}信息失败, {}", orderEntity.getProjectId(), JSONObject.toJSONString(prjResp, SerializerFeature.PrettyFormat));
                    }
                    List<String> recUserIds = new ArrayList<>();

                    ProjectPoolSetVO project = prjResp.getData();
                    if (null != project && null != project.getProjectManagementId()) {
                        recUserIds.add(project.getProjectManagementId().toString());
                    }

                    List<String> postNames = new ArrayList<>();
                    postNames.add("采购工程师");
                    CommonResponse<List<EmployeeVO>> empResp = this.employeeApi.queryByPostNamesAndOrgIds(postNames, Arrays.asList(orderEntity.getOrgId()));
                    if (!empResp.isSuccess()) {
                        this.logger.error("订单超量预警信息发送，根据岗位names-[{}]获取组织id-{}获取人员信息失败, {}",
                                new Object[]{StringUtils.join(postNames, ","), orderEntity.getOrgId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat)});
                    }

                    // On a failed call the data may be null; isEmpty covers that case, so the
                    // method logs and carries on with whatever receivers it already has.
                    List<EmployeeVO> empList = (List<EmployeeVO>) empResp.getData();
                    if(CollectionUtils.isEmpty(empList)){
                        this.logger.error("订单超量预警信息发送，根据岗位names-[{}]获取组织id-{}获取人员信息为空", StringUtils.join(postNames, ","), orderEntity.getOrgId());
                    }else{
                        empList.stream().forEach(emp->{
                            recUserIds.add(emp.getUserId().toString());
                        });
                    }

                    if(CollectionUtils.isEmpty(recUserIds)){
                        this.logger.error("订单超量预警信息发送失败，项目下采购工程师、项目经理对应人员列表为空");
                        return;
                    }

                    PushMsgParameter parameter = new PushMsgParameter();
                    // The substring removes the trailing "；" of the last segment before the
                    // closing " 请知悉！" is appended.
                    parameter.setContent(sp.substring(0, sp.length()-1) + " 请知悉！");
                    parameter.setSubject("订单超量预警");
                    parameter.setReceivers(recUserIds.toArray(new String[recUserIds.size()]));

                    sendMsg(parameter,orderEntity.getId(),"订单量达总控量X%预警，发送、工程师、采购、项目经理发送消息");

                }
            }

        }else {
            this.logger.error("获取订单量达总控量百分比预警参数请求失败，{}，跳过预警任务执行。。。",JSONObject.toJSONString(response, SerializerFeature.PrettyFormat));
        }
    }

    /**
     * Fills in the fixed delivery settings before sending: saved copy, current tenant, "notice"
     * type, and the "sys" and "email" channels. A failed send is only logged and never thrown, so
     * orderCheck finishes either way.
     */
    public void sendMsg(PushMsgParameter parameter, Long allotOrderId, String oprMsg){
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[] { "sys", "email" });
        CommonResponse<String> sendResp = this.pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            this.logger.error("订单id-{}超量预警发送消息失败，{}", new Object[] { allotOrderId, oprMsg, JSONObject.toJSONString(sendResp, new SerializerFeature[] { SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue }) });
        } else {
            this.logger.info("订单id-{}超量预警发送消息成功！", allotOrderId, oprMsg);
        }
    }

    @Override
    public String pushToSupBusiness(OrderVO orderVO) {   //订单的推送同步只有协同采购的才会有
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + orderVO.getId().toString();

        if(CollectionUtils.isEmpty(orderVO.getDetailList())){
            msg = "推送订单失败，订单字表为空！";
        }

        //非协同采购订单不推送供方
        List<Long> categoryIds = orderVO.getDetailList().stream().map(OrderDetailVO::getMaterialTypeId).collect(Collectors.toList());
        List<MaterialCategoryVO> categoryEntities = categoryService.queryCategoryListByIds(categoryIds);

        if(categoryEntities.stream().filter(item -> ZDSMaterialCommonEnums.协同验收_是.getCode().equals(item.getCoordinationFlag())).count() == 0){
            logger.info("订单【id-{}】不存在需要协同验收单的明细，不推送供方！",orderVO.getId().toString());
            return msg;
        }

        CommonResponse<String> ejcCloudSystemCode = this.proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送订单-{}失败，获取当前系统编码失败,{}", orderVO.getId(), ejcCloudSystemCode.getMsg());
            return "推送订单失败，获取当前系统编码失败";
        }

        //推送前校验。当前供应商是否开通协同账号。未开通就不推送
        CommonResponse<MatSupplierVO> supplierResp = this.matSupplierApi.getOneById(orderVO.getSupplierId());
        if (!supplierResp.isSuccess()) {
            this.logger.error("推送订单-{}失败，根据id-{}获取供应商信息失败,{}", new Object[]{orderVO.getId(), orderVO.getSupplierId(), JSONObject.toJSONString(supplierResp)});
            return "推送订单失败，获取供方信息失败";
        }

        MatSupplierVO supplier = supplierResp.getData();
        // A supplier whose coordination value is "0" is not sent the order, and the caller records
        // this as an unsuccessful push.
        if("0".equals(supplier.getCoordination())){
            logger.error("推送订单-{}失败，供应商id-{}未开通协同账号", orderVO.getId() ,orderVO.getSupplierId());
            return "推送订单失败，订单对应供应商联系人未开通协同账号！";
        }

        // Only sourceSystemId is stamped here; unlike syncUpdateFreezeStatus, this method does not
        // set sourceId.
        orderVO.setSourceSystemId(ejcCloudSystemCode.getData());

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(orderVO));
        Map<String, Map<String, InputStream>> files = new HashMap();
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);

            CommonResponse<String> syncReqResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap,
                    orderVO.getSupplierId().toString(), files);
            if (syncReqResp.isSuccess()) {
                // The transport response's data is the supplier's own CommonResponse JSON, and its
                // success flag decides whether the supplier accepted the order.
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}处理推送订单id-{}失败, {}", new Object[]{orderVO.getSupplierId(), orderVO.getId(), billPushResp.getMsg()});
                    msg = "推送订单失败，供方处理推送订单失败";
                }

            } else {
                logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}", new Object[]{orderVO.getId(), orderVO.getSupplierId(), syncReqResp.getMsg()});
                msg = "发送请求推送订单失败";
            }
        } catch (Exception e) {
            logger.error("订单id-{}推送供方失败，", orderVO.getId(), e);
            msg = "操作失败，订单推送供方失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public void supOrderSync(OrderVO orderVO) {
        Long orderId = Long.valueOf(orderVO.getSourceId());
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + orderId.toString();
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                throw new BusinessException("订单正在处理中，请稍后再试");
            }

            OrderEntity order = this.selectById(orderId);

            // A sync changes either the signature or the delivery data, never both. When the
            // signature status differs, only the signature fields are copied. Otherwise the
            // delivery status, delivered amounts and per-line delivered quantities are taken.
            if(!order.getSignatureStatus().equals(orderVO.getSignatureStatus())){
                order.setSignatureStatus(orderVO.getSignatureStatus());
                order.setSignTime(orderVO.getSignTime());
                order.setSignUserId(orderVO.getSignUserId());
                order.setSignUserName(orderVO.getSignUserName());
                order.setSignUserPhone(orderVO.getSignUserPhone());

            }else{
                order.setDeliveryStatus(orderVO.getDeliveryStatus());
                order.setDeliveredMny(orderVO.getDeliveredMny());
                order.setDeliveredTaxMny(orderVO.getDeliveredTaxMny());
                //同步已发货数量
                Map<String,OrderDetailVO> orderDetailVOMap = orderVO.getDetailList().stream().collect(Collectors.toMap(item -> item.getSourceId(),item->item));
                order.getDetailList().stream().filter(item->orderDetailVOMap.containsKey(item.getId().toString())).forEach(detail->{
                    detail.setDeliveredNum(orderDetailVOMap.get(detail.getId().toString()).getDeliveredNum());
                });

            }

            // Every sync resets the freeze status to the same value generateOrder starts with.
            order.setFreezeStatus(1);
            this.saveOrUpdate(order, false);

        } catch (Exception e) {
            logger.error("订单id-{}确认状态同步异常，", orderId, e);
            throw new BusinessException("订单状态同步失败：" + e.getMessage());
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public void returnHandAcceptNum(AcceptEntity entity, Boolean status) {
        detailService.returnHandAcceptNum(entity, status);
        //累计验收数量返回后重新计算
        totalAcceptMny(entity.getOrderBillId());
    }

    /**
     * Rebuilds the header acceptance amounts from the lines instead of adjusting them. The
     * hand-accepted amount is handAcceptNum times price, and the total is (acceptedNum +
     * handAcceptNum) times price, each with and without tax. For acceptedNum 3, handAcceptNum 2,
     * price 10 and tax price 11.3, the hand amounts are 20 and 22.6 and the totals are 50 and
     * 56.5.
     */
    public void totalAcceptMny(Long orderBillId){
        OrderEntity order = super.selectById(orderBillId);
        List<OrderDetailEntity> detailList = order.getDetailList();
        BigDecimal totalMny = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal totalHandMny = BigDecimal.ZERO;
        BigDecimal totalHandTaxMny = BigDecimal.ZERO;
        BigDecimal handAcceptNum, acceptedNum, detailTaxPrice, detailPrice, mny, taxMny, mny1, taxMny1;

        for (OrderDetailEntity detail : detailList) {
            handAcceptNum = detail.getHandAcceptNum();
            acceptedNum = detail.getAcceptedNum();
            detailTaxPrice = detail.getDetailTaxPrice();
            detailPrice = detail.getDetailPrice();
            mny = ComputeUtil.safeMultiply(acceptedNum, detailPrice);
            taxMny = ComputeUtil.safeMultiply(acceptedNum, detailTaxPrice);
            mny1 = ComputeUtil.safeMultiply(handAcceptNum, detailPrice);
            taxMny1 = ComputeUtil.safeMultiply(handAcceptNum, detailTaxPrice);

            totalHandMny = ComputeUtil.safeAdd(totalHandMny, mny1);//手动验收金额
            totalHandTaxMny = ComputeUtil.safeAdd(totalHandTaxMny, taxMny1);//手动验收含税金额

            // The total includes the hand-accepted share, so the hand amounts are always a part of
            // the total, not added to it again.
            totalMny = ComputeUtil.safeAdd(totalMny, ComputeUtil.safeAdd(mny, mny1));
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, ComputeUtil.safeAdd(taxMny, taxMny1));
        }
        order.setTotalAcceptMny(totalMny);
        order.setTotalAcceptTaxMny(totalTaxMny);
        order.setHandAcceptMny(totalHandMny);
        order.setHandAcceptTaxMny(totalHandTaxMny);
        super.saveOrUpdate(order);
    }


    @Override
    public void returnAcceptedNum(DeliveryEntity deliveryEntity, boolean addFlag) {
        detailService.returnAcceptedNum(deliveryEntity.getDetailList(), addFlag);
        totalAcceptMny(deliveryEntity.getOrderId());
    }

    @Override
    public List<OrderEntity> getBySourceIds(List<String> sourceIds) {
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("source_id", sourceIds);
        return super.list(query);
    }

    /**
     * Releases the Redis lock only when this caller acquired it, then closes the connection in a
     * finally block so it goes back to the pool even if the release throws. jedis is null when
     * getResource failed, and the close is skipped. The OPERATE parameter hides the field of the
     * same name; every caller passes that field.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }



    /**
     * Matches on contract_id alone, without a dr filter, so cancelled orders are also returned.
     */
    private OrderEntity selectByContractId(Long contractId) {
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        return super.getOne(query);
    }



}

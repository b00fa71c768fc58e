/*
 * Builds purchase orders from purchase contracts, pushes them to the supplier-side system and
 * applies the supplier's sync-backs. generateOrderByPurchaseContract filters contract details,
 * creates the order and detail rows, gets a bill code and pushes through pushToSupBusiness, and
 * saveByPurchaseContract then saves the result. supOrderSync and pushToSupBusiness share the Redis
 * key orderBill::<orderId>; supOrderSync refuses to run unless it acquires that key. Each path
 * that borrows a Redis connection hands it back through releaseLock.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdsmaterial.erp.mapper.OrderMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderDetailVO;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as the Spring bean orderService; the inherited BaseServiceImpl supplies selectById
 * and saveOrUpdate over OrderEntity.
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code passed to BillCodeParam.build for each order created here.
     */
    private static final String BILL_CODE = "ZDS-ORD";

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Serves both as the prefix of the per-order lock key and as the value stored under it.
     */
    private final String OPERATE = "orderBill";

    /**
     * Supplier-side path that receives a whole order, routed by supplier id in the exchange call.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supOrder/syncOrder";

    @Autowired
    private IMatSupplierApi matSupplierApi;

    @Autowired
    private EnvironmentTools environmentTools;

    @Override
    public void saveByPurchaseContract(ContractEntity entity) {
        // Saves only when an order was built. The builder already pushed the order, so the
        // supplier may receive it before this save completes.
        OrderEntity orderEntity = generateOrderByPurchaseContract(entity);
        if(null != orderEntity){
            super.saveOrUpdate(orderEntity,false);
        }
    }

    /**
     * 生成订单数据
     */
    private OrderEntity generateOrderByPurchaseContract(ContractEntity contract){
        // Copies header fields from the contract onto a new order with a fresh IdWorker id.
        // Delivered and accepted amounts start at zero, delivery status is pending, signature
        // status is unsigned, freezeStatus is 1, and balanceTaxMny starts at the contract's
        // taxMny.
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(IdWorker.getId());
        orderEntity.setFreezeStatus(1);
        orderEntity.setApprovedTaxMny(BigDecimal.ZERO);
        orderEntity.setBalanceTaxMny(contract.getTaxMny());
        // contractPriceType is set again from contract.getPriceType() below, and that later value
        // is kept.
        orderEntity.setContractPriceType(ZDSMaterialCommonEnums.总价合同.getCode());
        orderEntity.setSourceOrderCode(contract.getContractCode());
        orderEntity.setContractId(contract.getId());
        orderEntity.setContractCode(contract.getContractCode());
        orderEntity.setContractName(contract.getContractName());
        orderEntity.setContractPriceType(contract.getPriceType());
        orderEntity.setSupplierId(contract.getSupplierId());
        orderEntity.setSupplierCode(contract.getSupplierCode());
        orderEntity.setSupplierName(contract.getSupplierName());
        orderEntity.setSupplierLinkerId(contract.getSupplierManagerId());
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
        orderEntity.setAcceptorId(contract.getMasterPorterId());
        orderEntity.setAcceptorCode(contract.getMasterPorterCode());
        orderEntity.setAcceptorName(contract.getMasterPorterName());
        orderEntity.setDeliveryAddress(contract.getDeliveryAddress());
        orderEntity.setRemark(contract.getRemark());
        orderEntity.setPurchaseUserId(contract.getEmployeeId());
        orderEntity.setPurchaseUserCode(contract.getEmployeeCode());
        orderEntity.setPurchaseUserName(contract.getEmployeeName());
        orderEntity.setOrderMny(contract.getMny());
        orderEntity.setOrderTaxMny(contract.getTaxMny());
        orderEntity.setDeliveredMny(BigDecimal.ZERO);
        orderEntity.setDeliveredTaxMny(BigDecimal.ZERO);
        orderEntity.setHandAcceptMny(BigDecimal.ZERO);
        orderEntity.setHandAcceptTaxMny(BigDecimal.ZERO);
        orderEntity.setTotalAcceptMny(BigDecimal.ZERO);
        orderEntity.setTotalAcceptTaxMny(BigDecimal.ZERO);
        orderEntity.setDeliveryStatus(OrderDeliveryStatusEnums.待发货.getCode());
        orderEntity.setSignatureStatus(ZDSMaterialCommonEnums.签章确认状态_未签字.getCode());
        orderEntity.setIsOfficialSeal("0");
        // Replaced a few lines below by the contract's own electronicSignatureFlag.
        orderEntity.setElectronicSignatureFlag(true);
        orderEntity.setBillState(1);
        orderEntity.setBelongOrgName(contract.getBelongOrgName());
        orderEntity.setBelongOrgId(contract.getBelongOrgId());
        orderEntity.setBelongOrgCode(contract.getBelongOrgCode());
        orderEntity.setPurchaseTypeId(contract.getPurchaseTypeId());
        orderEntity.setPurchaseTypeName(contract.getPurchaseTypeName());
        orderEntity.setContractPartyAName(contract.getContractPartyAName());
        orderEntity.setContractPartyACode(contract.getContractPartyACode());
        orderEntity.setContractPartyAId(contract.getContractPartyAId());
        orderEntity.setContractTextType(contract.getContractTextType());
        orderEntity.setElectronicSignatureFlag(contract.getElectronicSignatureFlag());
        orderEntity.setBusinessEngineer(contract.getBusinessEngineer());
        orderEntity.setBusinessEngineerId(contract.getBusinessEngineerId());
        orderEntity.setMaterialCategoryName(contract.getMaterialCategoryName());
        orderEntity.setMaterialCategoryId(contract.getMaterialCategoryId());
        orderEntity.setMaterialCategoryCode(contract.getMaterialCategoryCode());
        orderEntity.setTaxCategoryName(contract.getTaxCategoryName());
        orderEntity.setTaxCategoryId(contract.getTaxCategoryId());
        orderEntity.setTaxCategoryCode(contract.getTaxCategoryCode());
        orderEntity.setRate(contract.getRate());
        orderEntity.setInvoiceTypeName(contract.getInvoiceTypeName());
        orderEntity.setInvoiceTypeId(contract.getInvoiceTypeId());
        orderEntity.setOrderTax(contract.getTax());
        // Falls back to 24 when the contract gives no quality guarantee period; otherwise its
        // intValue() is stored.
        orderEntity.setQualityGuaranteePeriod(contract.getQualityGuaranteePeriod() != null ? contract.getQualityGuaranteePeriod().intValue() : 24);
        orderEntity.setPackageCode(contract.getPackageCode());
        orderEntity.setPackageName(contract.getPackageName());
        orderEntity.setMainBrandName(contract.getMainBrandName());
        orderEntity.setMainBrandId(contract.getMainBrandId());
        orderEntity.setMainBrandCode(contract.getMainBrandCode());
        orderEntity.setSealDate(contract.getSealDate());
        orderEntity.setDeliveryDateType(contract.getDeliveryDateType());
        orderEntity.setOriginPlace(contract.getOriginPlace());
        orderEntity.setTransportMethod(contract.getTransportMethod());
        orderEntity.setDeliveryDateDesc(contract.getDeliveryDateDesc());
        orderEntity.setCostLimitPrice(contract.getCostLimitPrice());
        orderEntity.setEmployeeId(contract.getEmployeeId());
        orderEntity.setEmployeeName(contract.getEmployeeName());
        orderEntity.setContractType(contract.getContractType());
        OrderDetailEntity orderDetail = null;
        // One order detail per contract detail, except rows skipped by the checks below; there is
        // no serial-number filter.
        for (ContractDetailEntity contractDetail : contract.getDetailList()) {
                // compareTo(...) >= 0 is true when purNum is zero or below. A null purNum also
                // skips the row.
                if (null == contractDetail.getPurNum() || BigDecimal.ZERO.compareTo(contractDetail.getPurNum()) >= 0) {
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]数量为空或为0，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                // Rows without a brand are skipped, so purNum 5 with a null brandId yields
                // nothing.
                if(null == contractDetail.getBrandId()){
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]品牌为空，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                orderDetail = new OrderDetailEntity();
                // sourceId keeps the contract detail id as a string; contractNum and detailNum
                // both start at purNum.
                orderDetail.setSourceId(contractDetail.getId().toString());
                orderDetail.setContractDetailId(contractDetail.getId());
                orderDetail.setContractNum(contractDetail.getPurNum());
                orderDetail.setDetailNum(contractDetail.getPurNum());
                orderDetail.setHandAcceptNum(BigDecimal.ZERO);
                orderDetail.setDeliveredNum(BigDecimal.ZERO);
                orderDetail.setAcceptedNum(BigDecimal.ZERO);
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
                orderDetail.setPlanNum(contractDetail.getPlanNum());
                orderDetail.setMemo(contractDetail.getDetailRemark());
                orderDetail.setProductCode(contractDetail.getProductCode());
                orderDetail.setPropertyValue(contractDetail.getPropertyValue());
                orderDetail.setBrandId(contractDetail.getBrandId());
                orderDetail.setBrandName(contractDetail.getBrandName());
                orderDetail.setId(IdWorker.getId());
                orderDetail.setOrderId(orderEntity.getId());
                orderDetail.setContractId(contract.getId());
                // The detail's contractCode comes from the contract's billCode, while the header
                // uses contractCode.
                orderDetail.setContractCode(contract.getBillCode());
                orderDetail.setRowState("add");
                orderEntity.getDetailList().add(orderDetail);
        }
        // Returning null means no bill code is requested and nothing is pushed or saved.
        if(CollectionUtils.isEmpty(orderEntity.getDetailList())){
            logger.info("合同-[id-{},code-{}]可生成订单明细为空，不生成采购订单！！！！！",contract.getId(),contract.getContractCode());
            return null;
        }

        // The bill code is set before the push so that the supplier receives it.
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(orderEntity,OrderVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        if(billCode.isSuccess()){
            orderEntity.setBillCode(billCode.getData());
            // A null or blank message becomes sucPushed, and any message becomes unSucPush. This
            // call stays inside the class, so the @Async proxy is not involved and the message is
            // available right away.
            String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
            orderEntity.setBillPushFlag(StringUtils.isBlank(msg) ? "sucPushed" : "unSucPush");
        }else{
            // A failed bill code throws before any push or save.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return orderEntity;
    }

    @Override
    public void supOrderSync(OrderVO orderVO) {
        // sourceId holds this side's order id. It is parsed before the try, so a non-numeric value
        // throws NumberFormatException without taking a connection.
        Long orderId = Long.valueOf(orderVO.getSourceId());
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + orderId.toString();
        try {
            jedis = jedisPool.getResource();
            // This lock key is the same one used by pushToSupBusiness and syncUpdateFreezeStatus
            // for this order. While another holder has the key, the sync is refused.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // This BusinessException is caught by the catch below and replaced by the general
                // sync failure. finally then only closes the connection, because locked is false.
                throw new BusinessException("订单正在处理中，请稍后再试");
            }
            OrderEntity order = super.selectById(orderId);
            //判断是否为确认状态的同步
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
                // Supplier detail rows are keyed by sourceId, which holds this side's detail id as
                // a string. Two rows with the same sourceId make toMap throw
                // IllegalStateException, so the whole sync is logged and rejected.
                Map<String,OrderDetailVO> orderDetailVOMap = orderVO.getDetailList().stream().collect(Collectors.toMap(item -> {
                    return item.getSourceId();
                }, item -> item));
                // Local details with no matching supplier row keep their deliveredNum, and
                // supplier rows with no local match are ignored.
                order.getDetailList().stream().filter(item->orderDetailVOMap.containsKey(item.getId().toString())).forEach(detail->{
                    detail.setDeliveredNum(orderDetailVOMap.get(detail.getId().toString()).getDeliveredNum());
                });
            }
            //重置订单冻结状态
            order.setFreezeStatus(1);
            super.saveOrUpdate(order, false);

        } catch (Exception e) {
            logger.error("订单id-{}确认状态同步异常，",orderId, e);
            throw new BusinessException("订单确认状态同步失败");
        } finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
        return;
    }

    @Override
    public String pushToSupBusiness(OrderVO orderVO){
        // Pushes without switching the user context, by calling the two-argument overload
        // directly.
        return pushToSupBusiness(orderVO, null);
    }

    /**
     * 推送订单给供方
     * @param orderVO
     * @return
     */
    @Override
    @Async("maNoContextTask")
    public String pushToSupBusiness(OrderVO orderVO, Long curUserId) {
        if (null != curUserId) {
            this.initContext(curUserId);
        }
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + orderVO.getId().toString();
        // Not an early return; this message reaches the caller only if a later step returns msg.
        if (CollectionUtils.isEmpty(orderVO.getDetailList())) {
            msg = "推送订单失败，订单字表为空！";
        }

        //校验该订单明细是否需要协同
        List<Long> categoryIds = orderVO.getDetailList().stream().map(OrderDetailVO::getMaterialTypeId).collect(Collectors.toList());
        List<MaterialCategoryVO> categoryEntities = categoryService.queryCategoryListByIds(categoryIds);

        // With no coordinated category the order is not sent and msg is returned as it is.
        if (categoryEntities.stream().filter(item -> ZDSMaterialCommonEnums.协同验收_是.getCode().equals(item.getCoordinationFlag())).count() == 0) {
            //不存在需要协同验收的明细时为简单生产，不推送供方
            logger.info("订单【id-{}】不存在需要协同验收单的明细，不推送供方！",orderVO.getId().toString());
            return msg;
        }

        //获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送订单-{}失败，获取当前系统编码失败,{}",orderVO.getId(),ejcCloudSystemCode.getMsg());
            return "推送订单失败，获取当前系统编码失败";
        }
        CommonResponse<MatSupplierVO> supplierResp = matSupplierApi.getOneById(orderVO.getSupplierId());
        if(!supplierResp.isSuccess()){
            logger.error("推送订单-{}失败，根据id-{}获取供应商信息失败,{}",
                    orderVO.getId(),orderVO.getSupplierId(),JSONObject.toJSONString(supplierResp));
            return "推送订单失败，获取供方信息失败";
        }
        MatSupplierVO supplier = supplierResp.getData();
        // Only the literal 0 stops the push; any other value, including null, proceeds.
        if("0".equals(supplier.getCoordination())){
            logger.error("推送订单-{}失败，供应商id-{}未开通协同账号",orderVO.getId(),orderVO.getSupplierId());
            return "推送订单失败，订单对应供应商联系人未开通协同账号！";
        }

        orderVO.setSourceSystemId(ejcCloudSystemCode.getData());
        //封装请求参数
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(orderVO));
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        try {
            jedis = jedisPool.getResource();
            // Unlike supOrderSync, the push goes ahead whatever tryLock returns; locked only
            // governs the later delete.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, orderVO.getSupplierId().toString(), files);
            if (syncReqResp.isSuccess()) {
                // The supplier's CommonResponse arrives serialized inside the transport reply, so
                // both layers must report success.
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}处理推送订单id-{}失败, {}", orderVO.getSupplierId(),orderVO.getId(),billPushResp.getMsg());
                    msg = "推送订单失败，供方处理推送订单失败";
                    return msg;
                }
            } else {
                logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}", orderVO.getId(), orderVO.getSupplierId(), syncReqResp.getMsg());
                msg = "发送请求推送订单失败";
                return msg;
            }
        } catch (Exception e) {
            logger.error("订单id-{}推送供方失败，",orderVO.getId(), e);
            // Any exception, including a parse failure of the reply, becomes this message; finally
            // still releases the key and the connection.
            msg = "操作失败，订单推送供方失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Fetches the user's context over HTTP and stores an authority string and the tenant, user,
     * code and org values in InvocationInfoProxy. An unsuccessful response sets nothing, and
     * errors while reading it are only logged.
     */
    private void initContext(Long userId) {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    // Joins key=value pairs with semicolons; a missing key is appended as the text
                    // null.
                    authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token")).append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
                }
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
                if (null != userContext) {
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        } catch (Exception e) {
            logger.error("初始化异步任务上下文异常：", e);
        }
    }

    /**
     * Deletes the key only when this call acquired it. The connection is closed in finally even if
     * releasing throws, and a null jedis is skipped.
     */
    public void releaseLock(Jedis jedis,  boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

}

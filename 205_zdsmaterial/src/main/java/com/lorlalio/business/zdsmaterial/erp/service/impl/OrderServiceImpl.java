/*
 * Keeps purchase orders in step with contracts and with the supplier-side system. Orders and their
 * detail rows are built from contracts (total-price contracts in batch, purchase contracts, or one
 * contract to add or refresh), given a bill code from billCodeApi, pushed to the supplier through
 * systemDataPushService, and saved through the inherited base service. Supplier callbacks update
 * signature, delivery and freeze state, and acceptance changes recompute the order's accepted
 * amounts from its detail rows. Pushes and syncs for one order share the Redis key
 * orderBill::<orderId>, and every path that borrows a connection returns it through releaseLock.
 * Contract cancellation soft-deletes orders and their details, and orderCheck warns project staff
 * when ordered quantities reach a configured share of planned control quantities.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSON;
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
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.math.BigDecimal;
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
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as the Spring bean orderService. The inherited BaseServiceImpl supplies selectById,
 * getOne, list, update and saveOrUpdate over OrderEntity, and the methods here combine those with
 * the detail service and the remote APIs.
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code passed to BillCodeParam.build. Each order created here gets its bill code under
     * this rule before it is pushed or saved.
     */
    private static final String BILL_CODE = "ZDS-ORD";

    /**
     * Source of Redis connections for the per-order locks; each borrowed Jedis is closed again in
     * releaseLock.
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
     * Used twice: as the prefix of each lock key (orderBill::<orderId>) and as the value stored
     * under that key, which releaseLock passes back when it deletes the key.
     */
    private final String OPERATE = "orderBill";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private OrderMapper mapper;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Supplier-side path that receives a whole order; the exchange call routes it by supplier id.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supOrder/syncOrder";

    /**
     * Supplier-side path that receives only the order's freeze-status change.
     */
    private final String UPDATE_STATUS_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supOrder/syncUpdateFreezeStatus";

    /**
     * Parameter code whose configured value is the warning percentage read by orderCheck.
     */
    private final String ORDER_CHECK_CODE = "P-lk3to00003";

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IMatSupplierApi matSupplierApi;

    @Autowired
    private EnvironmentTools environmentTools;
    /**
     * Looks up the order whose source_order_id equals the argument, attaches its detail rows and
     * maps it to a VO. When nothing matches it returns an empty OrderVO rather than null, so
     * callers must test a field such as the id.
     */
    @Override
    public OrderVO getOneBySourceContractId(String sourceOrderId) {
        OrderVO resp = new OrderVO();
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("source_order_id",sourceOrderId);
        OrderEntity e = super.getOne(query);
        if(null != e){
            // Details are attached before mapping so that the returned VO carries them.
            e.setDetailList(detailService.getAllByOrderId(e.getId()));
            resp = BeanMapper.map(e,OrderVO.class);
        }
        return resp;
    }

    /**
     * Creates orders only for contracts whose priceType equals the total-price contract code;
     * other contracts are passed over without a log. Each qualifying contract goes through
     * generateOrder, which returns null when no detail row qualifies. Orders and details are
     * collected so that each table is written in one batch call.
     */
    @Override
    public void saveByContracts(List<ContractEntity> saveList) {
        List<OrderEntity> orderList = new ArrayList<>();
        List<OrderDetailEntity> detailList = new ArrayList<>();
        // Reused across iterations; only a non-null result is collected.
        OrderEntity tmp = null;
        for(ContractEntity c : saveList){
            //总价合同生成订单
            if(ZDSMaterialCommonEnums.总价合同.getCode().equals(c.getPriceType())){
                tmp = generateOrder(c);
                if(null != tmp){
                    orderList.add(tmp);
                    detailList.addAll(tmp.getDetailList());
                }
            }
        }
        //保存订单
        if(CollectionUtils.isNotEmpty(orderList)){
            // Orders are written before their details. With an empty input list, or when no
            // contract yields an order, neither batch call runs.
            super.saveOrUpdateBatch(orderList,orderList.size(),false);
        }
        //保存明细
        if(CollectionUtils.isNotEmpty(detailList)){
            detailService.saveOrUpdateBatch(detailList,detailList.size(),false);
        }
    }

    @Override
    public OrderEntity updateFreezeStatus(OrderVO saveOrUpdateVO) {
        // Loads the order by id, copies only freezeStatus from the VO, saves it, then tells the
        // supplier.
        OrderEntity orderEntity = super.selectById(saveOrUpdateVO.getId());
        orderEntity.setFreezeStatus(saveOrUpdateVO.getFreezeStatus());
        super.updateById(orderEntity);
        OrderVO orderVO = BeanMapper.map(orderEntity, OrderVO.class);
        // The message returned here is dropped. A failed push shows only in the log, and the local
        // freeze change stays saved.
        syncUpdateFreezeStatus(orderVO);
        return orderEntity;
    }

    @Override
    public List<Long> getCanSyncOrderIdsBySupplierId(Long supplierId) {
        // Delegates to a mapper query, which decides which orders count as syncable for the
        // supplier.
        return mapper.getCanSyncOrderIdsBySupplierId(supplierId);
    }

    @Override
    public void cancelOrderByContractId(List<Long> mainContractIds) {

        // Finds undeleted orders (dr equal to BaseVO.DR_UNDELETE) on any of the given contract ids
        // and cancels them by id. When none match, no update is issued.
        QueryWrapper<OrderEntity> update = new QueryWrapper<OrderEntity>();
        update.in("contract_id", mainContractIds);
        update.eq("dr", BaseVO.DR_UNDELETE);
        List<OrderEntity> dbList = super.list(update);
        if (CollectionUtils.isNotEmpty(dbList)) {
            cancelOrderList(dbList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
    }

    @Override
    public void cancelOrderList(List<Long> orderIds) {
        // Soft-deletes the orders in one UPDATE. Rows that are already deleted are left alone, dr
        // becomes 1, update_time is stamped and memo records the contract-void reason.
        UpdateWrapper<OrderEntity> update = new UpdateWrapper<>();
        update.in("id",orderIds);
        update.eq("dr", BaseVO.DR_UNDELETE);
        update.set("dr",1);
        update.set("update_time",new Date());
        update.set("memo","ERP-合同作废删除");
        super.update(update);
        // Detail rows are cancelled by the same order ids after the headers.
        detailService.cancelByOrderIds(orderIds);
    }

    @Override
    public void saveByPurchaseContract(ContractEntity entity) {
        // Saves only when an order was built, because the builder returns null when no detail row
        // qualifies. The push to the supplier happens inside the builder, so it runs before this
        // save.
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
        // status is unsigned, and balanceTaxMny starts at the contract's taxMny.
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(IdWorker.getId());
        // freezeStatus starts at 1, the same value supOrderSync writes back on every supplier
        // sync.
        orderEntity.setFreezeStatus(1);
        orderEntity.setApprovedTaxMny(BigDecimal.ZERO);
        orderEntity.setBalanceTaxMny(contract.getTaxMny());
        // contractPriceType is set again from contract.getPriceType() a few lines below, and that
        // later value is the one kept.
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
        // This default is replaced by the contract's own electronicSignatureFlag further down.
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
        // Falls back to 24 when the contract has no quality guarantee period; otherwise its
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
        // Each contract detail becomes one order detail unless one of the checks below skips it.
        // No material serial-number filter applies here, unlike generateOrder.
        for (ContractDetailEntity contractDetail : contract.getDetailList()) {
                // compareTo(...) >= 0 is true when purNum is zero or below. A null purNum also
                // skips the row.
                if (null == contractDetail.getPurNum() || BigDecimal.ZERO.compareTo(contractDetail.getPurNum()) >= 0) {
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]数量为空或为0，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                // A detail without a brand is skipped too. For example, purNum 5 with a null
                // brandId yields no row.
                if(null == contractDetail.getBrandId()){
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]品牌为空，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                orderDetail = new OrderDetailEntity();
                // sourceId keeps the contract detail id as a string. contractNum and detailNum
                // both start at purNum, while handAccept, delivered and accepted quantities start
                // at zero.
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
                // Each detail gets its own IdWorker id, points at the order id assigned above, and
                // has rowState set to add.
                orderDetail.setId(IdWorker.getId());
                orderDetail.setOrderId(orderEntity.getId());
                orderDetail.setContractId(contract.getId());
                // The detail's contractCode comes from the contract's billCode, while the order
                // header uses contract.getContractCode().
                orderDetail.setContractCode(contract.getBillCode());
                orderDetail.setRowState("add");
                orderEntity.getDetailList().add(orderDetail);
        }
        // Returning null here means no bill code is requested and nothing is pushed, so the caller
        // saves nothing.
        if(CollectionUtils.isEmpty(orderEntity.getDetailList())){
            logger.info("合同-[id-{},code-{}]可生成订单明细为空，不生成采购订单！！！！！",contract.getId(),contract.getContractCode());
            return null;
        }

        // The bill code is requested with the tenant id from the call context and a VO view of the
        // order. It is set before the push so that the supplier receives it.
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(orderEntity,OrderVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        if(billCode.isSuccess()){
            orderEntity.setBillCode(billCode.getData());
            // A null or blank message becomes sucPushed, and any message becomes unSucPush. This
            // is a call inside the class, so Spring's @Async proxy is not involved and the message
            // is available right away.
            String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
            orderEntity.setBillPushFlag(StringUtils.isBlank(msg) ? "sucPushed" : "unSucPush");
        }else{
            // A failed bill-code request aborts the build with a BusinessException before anything
            // is pushed or saved.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return orderEntity;
    }

    /**
     * 同步更新订单详情冻结状态，告知供方订单停用状态
     * @param orderVO
     * @return
     */
    private String syncUpdateFreezeStatus(OrderVO orderVO){
        // Sends the order, with sourceSystemId and sourceId filled in, to the supplier's
        // freeze-status endpoint while holding the order's Redis key. Returns null on success or a
        // short message naming the step that failed. A failure to read the system code returns
        // before any Redis connection is taken.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + orderVO.getId().toString();
        //获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送订单暂停状态-{}失败，获取当前系统编码失败,{}",orderVO.getId(),ejcCloudSystemCode.getMsg());
            return "推送订单暂停状态失败，获取当前系统编码失败";
        }
        orderVO.setSourceSystemId(ejcCloudSystemCode.getData());
        // sourceId carries this side's order id as a string, the same form supOrderSync parses
        // back with Long.valueOf.
        orderVO.setSourceId(orderVO.getId().toString());
        //封装请求参数
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(orderVO));
        // No files are attached; the empty map only fills the exchange call's file parameter.
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        try {
            jedis = jedisPool.getResource();
            // The request goes ahead whatever tryLock returns. locked only tells releaseLock
            // whether this call set the key and may delete it.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(UPDATE_STATUS_BILL_SERVER_URL, paramMap, orderVO.getSupplierId().toString(), files);
            if(syncReqResp.isSuccess()){
                // The transport reply wraps the supplier's own CommonResponse as a JSON string, so
                // success is checked at both levels.
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if(!billPushResp.isSuccess()){
                    logger.error("供方id-{}推送订单暂停状态id-{}失败, {}",orderVO.getSupplierId(),orderVO.getId(),billPushResp.getMsg());
                    msg = "订单暂停状态失败，供方处理订单暂停状态失败";
                }
            }else{
                logger.error("发送请求订单暂停状态id-{}给供方id-{}失败, {}",orderVO.getId(),orderVO.getSupplierId(),syncReqResp.getMsg());
                msg = "发送请求订单暂停状态失败";
            }
        } catch (Exception e){
            logger.error("订单暂停状态id-{}推送供方订单暂停状态，",orderVO.getId(),e);
            msg = "操作失败，订单暂停状态失败！";
            // Returning inside catch still runs the finally block, so the key and the connection
            // are released.
            return msg;
        } finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
        return msg;
    }

    /**
     * 生成订单数据
     */
    private OrderEntity generateOrder(ContractEntity contract){
        // Builds an order much like generateOrderByPurchaseContract, but it also keeps the source
        // contract id, delivery date, linker sid and the acceptor and purchaser phones. It takes
        // balanceTaxMny from the contract's balanceTaxMny, and it does not copy the seal, brand,
        // tax-category or invoice fields.
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(IdWorker.getId());
        orderEntity.setFreezeStatus(1);
        orderEntity.setApprovedTaxMny(BigDecimal.ZERO);
        orderEntity.setBalanceTaxMny(contract.getBalanceTaxMny());
        // As in the other builder, contractPriceType is overwritten by contract.getPriceType()
        // below.
        orderEntity.setContractPriceType(ZDSMaterialCommonEnums.总价合同.getCode());
        orderEntity.setSourceOrderCode(contract.getContractCode());
        orderEntity.setSourceContractId(contract.getSourceContractId());
        orderEntity.setContractId(contract.getId());
        orderEntity.setContractCode(contract.getContractCode());
        orderEntity.setContractName(contract.getContractName());
        orderEntity.setContractPriceType(contract.getPriceType());
        orderEntity.setSupplierId(contract.getSupplierId());
        orderEntity.setSupplierCode(contract.getSupplierCode());
        orderEntity.setSupplierName(contract.getSupplierName());
        orderEntity.setSupplierManagerSupId(contract.getSupplierManagerSupId());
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
        orderEntity.setAcceptorId(contract.getMasterPorterId());
        orderEntity.setAcceptorCode(contract.getMasterPorterCode());
        orderEntity.setAcceptorName(contract.getMasterPorterName());
        orderEntity.setAcceptorLinkPhone(contract.getLinkPhone());
        orderEntity.setDeliveryAddress(contract.getDeliveryAddress());
        orderEntity.setDeliveryRemark(contract.getDeliveryRemark());
        orderEntity.setRemark(contract.getRemark());
        orderEntity.setPurchaseUserId(contract.getEmployeeId());
        orderEntity.setPurchaseUserCode(contract.getEmployeeCode());
        orderEntity.setPurchaseUserName(contract.getEmployeeName());
        orderEntity.setPurchaseUserLinkPhone(contract.getEmployeePhone());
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
        OrderDetailEntity orderDetail = null;
        for (ContractDetailEntity contractDetail : contract.getDetailList()) {
            // Only details whose materialSerialNo contains pd- are used; blank or other serials
            // are logged and skipped. For example, a serial pd-0012 with purNum 3 and a brand
            // passes, while an empty serial is skipped before the quantity check.
            if (!StringUtils.isBlank(contractDetail.getMaterialSerialNo()) && contractDetail.getMaterialSerialNo().contains("pd-")) {
                if (null == contractDetail.getPurNum() || BigDecimal.ZERO.compareTo(contractDetail.getPurNum()) >= 0) {
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]数量为空或为0，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                if(null == contractDetail.getBrandId()){
                    logger.info("合同-【id-{}，code-{}】对应明细[{}]品牌为空，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
                    continue;
                }
                orderDetail = new OrderDetailEntity();
                orderDetail.setContractDetailId(contractDetail.getId());
                // Unlike the purchase-contract path, sourceId is not set here. The source contract
                // id and source detail id are copied instead.
                orderDetail.setSourceContractDetailId(contractDetail.getSourceDetailId());
                orderDetail.setSourceContractId(contract.getSourceContractId());
                orderDetail.setContractNum(contractDetail.getPurNum());
                orderDetail.setDetailNum(contractDetail.getPurNum());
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
            }else{
                logger.info("合同-【id-{}，code-{}】对应明细[{}]物资流水号为空或非来源于采购计划，跳过生成订单明细！",contract.getId(),contract.getContractCode(),contractDetail);
            }
        }
        // With no qualifying detail the contract yields null, and saveByContracts leaves it out of
        // the batch.
        if(CollectionUtils.isEmpty(orderEntity.getDetailList())){
            logger.info("合同-[id-{},code-{}]可生成订单明细为空，不生成采购订单！！！！！",contract.getId(),contract.getContractCode());
            return null;
        }

        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(orderEntity,OrderVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        if(billCode.isSuccess()){
            orderEntity.setBillCode(billCode.getData());
            // The push happens before saveByContracts writes the batch. Its outcome is recorded
            // only through billPushFlag, and a failed push does not stop the order from being
            // saved.
            String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
            orderEntity.setBillPushFlag(StringUtils.isBlank(msg) ? "sucPushed" : "unSucPush");
        }else{
            // One failed bill code throws and stops the whole saveByContracts batch, including
            // orders already built for earlier contracts.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return orderEntity;
    }

    @Override
    public void saveByContract(ContractEntity contract,boolean addFlag) {

        // With addFlag true, builds a new order with one detail per contract detail and gives it a
        // bill code. With addFlag false, it reloads the existing order for the contract together
        // with its details. Both paths then push to the supplier, record the outcome in
        // billPushFlag and save.
        OrderEntity orderEntity = null;
        if(addFlag){
            orderEntity = new OrderEntity();
            orderEntity.setId(IdWorker.getId());
            orderEntity.setSourceContractId(contract.getSourceContractId());
            orderEntity.setContractId(contract.getId());
            // Here contractCode is taken from the contract's billCode, not from contractCode as in
            // the other builders.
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
            orderEntity.setAcceptorId(contract.getMasterPorterId());
            orderEntity.setAcceptorCode(contract.getMasterPorterCode());
            orderEntity.setAcceptorName(contract.getMasterPorterName());
            orderEntity.setAcceptorLinkPhone(contract.getLinkPhone());
            orderEntity.setDeliveryAddress(contract.getDeliveryAddress());
            orderEntity.setDeliveryRemark(contract.getDeliveryRemark());
            orderEntity.setRemark(contract.getRemark());
            orderEntity.setPurchaseUserId(contract.getEmployeeId());
            orderEntity.setPurchaseUserCode(contract.getEmployeeCode());
            orderEntity.setPurchaseUserName(contract.getEmployeeName());
            orderEntity.setPurchaseUserLinkPhone(contract.getEmployeePhone());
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

            OrderDetailEntity orderDetail = null;
            // Every contract detail is copied, with no quantity, brand or serial-number check, so
            // rows with a null or zero purNum are kept.
            for (ContractDetailEntity contractDetail : contract.getDetailList()) {
                orderDetail = new OrderDetailEntity();
                orderDetail.setContractDetailId(contractDetail.getId());
                orderDetail.setSourceContractDetailId(contractDetail.getSourceDetailId());
                orderDetail.setSourceContractId(contract.getSourceContractId());
                orderDetail.setContractNum(contractDetail.getPurNum());
                orderDetail.setDetailNum(contractDetail.getPurNum());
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

            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(orderEntity,OrderVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(billCode.isSuccess()){
                orderEntity.setBillCode(billCode.getData());
            }else{
                // A failed bill code throws before any push or save.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }else{
            // Looks up by contract_id alone. A missing order is logged and raised as a
            // BusinessException, so nothing is pushed or saved.
            orderEntity = selectByContractId(contract.getId());
            if(null == orderEntity){
                logger.error("根据合同Id-[{}]找不到匹配的订单信息！",contract.getId());
                throw new BusinessException("不存在合同对应的订单信息");
            }
            // Details are reloaded so that the pushed VO carries the stored rows.
            orderEntity.setDetailList(detailService.getAllByOrderId(orderEntity.getId()));
        }
        // The push runs before the save, so the billPushFlag stored with the order reflects this
        // attempt.
        String msg = pushToSupBusiness(BeanMapper.map(orderEntity,OrderVO.class));
        orderEntity.setBillPushFlag(StringUtils.isBlank(msg) ? "sucPushed" : "unSucPush");
        super.saveOrUpdate(orderEntity,false);
    }

    /**
     * 订单超量检测
     * 当前订单量达总控量{x}%时发出消息
     */
    public void orderCheck(OrderEntity orderEntity) {
        // Reads the warning percentage configured under ORDER_CHECK_CODE and compares it with
        // per-detail ratios that mapper.getOrderDetailPercent returns for the order's project.
        // Qualifying rows are listed in one message sent to the project manager and to the
        // purchase engineers of the order's org. A failed parameter read is only logged, and no
        // message is sent when no receiver remains.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(ORDER_CHECK_CODE);
        if(response.isSuccess() && response.getData() != null){
            // valueData must be a numeric string, because new BigDecimal throws
            // NumberFormatException on anything else.
            BigDecimal percent = new BigDecimal(response.getData().getValueData());
            logger.info("当前订单量达总控量{}%时发送消息",response.getData().getValueData());
            //检测控制比例
            List<Map<String, Object>> detailPercent = mapper.getOrderDetailPercent(orderEntity.getProjectId());
            if(CollectionUtils.isNotEmpty(detailPercent)){
                //筛选总控量不小于0且占比达到预警比例的明细
                detailPercent = detailPercent.stream().filter(item->{
                    // ZERO.compareTo(controlNum) < 1 keeps rows with controlNum >= 0, and
                    // percent.compareTo(rowPercent) <= 0 keeps rows at or above the threshold.
                    // Example: with a threshold of 80, a row with controlNum 100 and percent 85 is
                    // kept, while percent 79.5 is dropped.
                    return BigDecimal.ZERO.compareTo(new BigDecimal(item.get("controlNum").toString())) < 1 && percent.compareTo(new BigDecimal(item.get("percent").toString())) <= 0;
                }).collect(Collectors.toList());

                StringBuffer sp = new StringBuffer();
                if(CollectionUtils.isNotEmpty(detailPercent)){

                    detailPercent.stream().forEach(item->{
                        // Each row appends one clause ending in a full-width semicolon. The
                        // percentage is rounded half up to two places, so 85.456 becomes 85.46.
                        sp.append("材料分类【").append(item.get("material_type_name")).append("】，材料编码【").append(item.get("material_code")).append("】，材料名称【").append(item.get("material_name"))
                                .append("】，总控计划量【").append(item.get("controlNum")).append("】，订单量【").append(item.get("orderNum")).append("】，已达")
                                .append(new BigDecimal(item.get("percent").toString()).setScale(2, BigDecimal.ROUND_HALF_UP)).append("%；");
                    });

                    //发送消息
                    CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(orderEntity.getProjectId());
                    // A failed project lookup is only logged. getData() is still read below, and a
                    // manager id is added only when a project with a non-null manager id comes
                    // back.
                    if(!prjResp.isSuccess() || null == prjResp.getData()){
                        logger.error("订单超量预警信息发送，获取项目id-{}信息失败, {}",orderEntity.getProjectId(), JSONObject.toJSONString(prjResp, SerializerFeature.PrettyFormat));
                    }
                    //项目经理id、项目采购工程师
                    //【订单量达总控量X%预警】发送、工程师、采购、项目经理发送消息
                    List<String> recUserIds = new ArrayList<>();
                    ProjectPoolSetVO project = prjResp.getData();
                    if(null != project && null != project.getProjectManagementId()){
                        recUserIds.add(project.getProjectManagementId().toString());
                    }
                    //查询岗位为采购工程师的人员
                    List<String> postNames = new ArrayList<>();
                    postNames.add("采购工程师");
                    //查询组织下人员
                    CommonResponse<List<EmployeeVO>> empResp = employeeApi.queryByPostNamesAndOrgIds(postNames, Arrays.asList(orderEntity.getOrgId()));
                    if(!empResp.isSuccess()){
                        logger.error("订单超量预警信息发送，根据岗位names-[{}]获取组织id-{}获取人员信息失败, {}",
                                StringUtils.join(postNames,","),orderEntity.getOrgId(),JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
                    }
                    // getData() is read even after a failed call; a null or empty list is logged
                    // and adds no receiver.
                    List<EmployeeVO> empList = empResp.getData();
                    if(CollectionUtils.isEmpty(empList)){
                        logger.error("订单超量预警信息发送，根据岗位names-[{}]获取组织id-{}获取人员信息为空",
                                StringUtils.join(postNames,","),orderEntity.getOrgId());
                    }else{
                        empList.stream().forEach(emp->recUserIds.add(emp.getUserId().toString()));
                    }

                    // Without any receiver the method returns before building the message.
                    if(CollectionUtils.isEmpty(recUserIds)){
                        logger.error("订单超量预警信息发送失败，项目下采购工程师、项目经理对应人员列表为空");
                        return;
                    }
                    PushMsgParameter parameter = new PushMsgParameter();
                    // substring drops the last character, the semicolon after the final clause,
                    // before the closing phrase is added.
                    parameter.setContent(sp.substring(0,sp.length()-1) + " 请知悉！");
                    parameter.setSubject("订单超量预警");
                    parameter.setReceivers(recUserIds.toArray(new String[recUserIds.size()]));
                    sendMsg(parameter, orderEntity.getId(),"订单量达总控量X%预警，发送、工程师、采购、项目经理发送消息");
                }
            }
        }else{
            logger.error("获取订单量达总控量百分比预警参数请求失败，{}，跳过预警任务执行。。。",JSONObject.toJSONString(response, SerializerFeature.PrettyFormat));
        }
    }

    /**
     * Adds fixed settings to the caller's parameter (save flag, tenant from the call context,
     * notice type, sys and email channels) and pushes the message. The outcome is only logged;
     * nothing is returned or thrown.
     */
    public void sendMsg(PushMsgParameter parameter,Long allotOrderId,String oprMsg){
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys","email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if(!sendResp.isSuccess()){
            logger.error("订单id-{}超量预警发送消息失败，{}",allotOrderId,oprMsg, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        }else{
            logger.info("订单id-{}超量预警发送消息成功！",allotOrderId,oprMsg);
        }
    }

    /**
     * Pushes without switching the user context, by calling the two-argument overload directly
     * inside the class.
     */
    @Override
    public String pushToSupBusiness(OrderVO orderVO){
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
        // This is not an early return. The message reaches the caller only if a later step returns
        // msg, for example the exit below taken when no category needs coordination.
        if (CollectionUtils.isEmpty(orderVO.getDetailList())) {
            msg = "推送订单失败，订单字表为空！";
        }

        //校验该订单明细是否需要协同
        List<Long> categoryIds = orderVO.getDetailList().stream().map(OrderDetailVO::getMaterialTypeId).collect(Collectors.toList());
        List<MaterialCategoryVO> categoryEntities = categoryService.queryCategoryListByIds(categoryIds);

        // With no coordinated category the order is not sent and msg is returned as it is, so an
        // order with details gets null and its builder records sucPushed.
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
        // Only the literal 0 stops the push. Any other coordination value, including null, lets it
        // proceed.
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
            // The push goes ahead whatever tryLock returns; locked only governs whether
            // releaseLock deletes the key.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, orderVO.getSupplierId().toString(), files);
            if (syncReqResp.isSuccess()) {
                // The supplier's answer is itself a CommonResponse serialized into the transport
                // reply, so both layers must report success.
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}处理推送订单id-{}失败, {}", orderVO.getSupplierId(),orderVO.getId(),billPushResp.getMsg());
                    msg = "推送订单失败，供方处理推送订单失败";
                    // Early returns inside try still pass through finally, so the key and the
                    // connection are released.
                    return msg;
                }
            } else {
                logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}", orderVO.getId(), orderVO.getSupplierId(), syncReqResp.getMsg());
                msg = "发送请求推送订单失败";
                return msg;
            }
        } catch (Exception e) {
            logger.error("订单id-{}推送供方失败，",orderVO.getId(), e);
            // Any exception, including one from parsing the reply, becomes this message instead of
            // propagating.
            msg = "操作失败，订单推送供方失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Fetches the user's context JSON over HTTP from the base host, then stores an authority
     * string and the tenant, user, user-code and org values in InvocationInfoProxy. On an
     * unsuccessful response nothing is set. Exceptions while reading the response are logged and
     * swallowed, but the HTTP call and the first parse happen before the try, so their failures
     * propagate.
     */
    private void initContext(Long userId) {
        // The tenantId query parameter is fixed; only userId changes from call to call.
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    // Builds key=value pairs joined by semicolons, for example
                    // userType=...;userCode=...;orgId=...;userId=...; a missing key is appended as
                    // the text null.
                    authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token")).append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
                }
                if (authtoken.length() > 0) {
                    // The same string is stored both as an extend attribute and as a parameter,
                    // each under the name authority.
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
            // The update proceeds whatever tryLock returns; locked only governs whether
            // releaseLock deletes the key.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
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
                // Local details whose id is not in the map keep their deliveredNum, and supplier
                // rows with no local match are ignored.
                order.getDetailList().stream().filter(item->orderDetailVOMap.containsKey(item.getId().toString())).forEach(detail->{
                    detail.setDeliveredNum(orderDetailVOMap.get(detail.getId().toString()).getDeliveredNum());
                });
            }
            //重置订单冻结状态
            order.setFreezeStatus(1);
            // freezeStatus is reset in both branches before the order is saved.
            super.saveOrUpdate(order, false);

        } catch (Exception e) {
            logger.error("订单id-{}确认状态同步异常，",orderId, e);
            // Every failure, including a missing order, reaches the caller as this one
            // BusinessException, with the cause kept only in the log.
            throw new BusinessException("订单确认状态同步失败");
        } finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
        return;
    }

    @Override
    public void returnHandAcceptNum(AcceptEntity entity,Boolean status) {
        // Detail quantities are adjusted first so that the totals recomputed next read the new
        // values.
        detailService.returnHandAcceptNum(entity,status);
        totalAcceptMny(entity.getOrderBillId());
    }

    /**
     * Recomputes the order's acceptance amounts from its detail rows. Hand amounts are
     * handAcceptNum times the price, and totals are (acceptedNum + handAcceptNum) times the price,
     * each for the untaxed and the taxed price. Example: acceptedNum 3, handAcceptNum 2, price 10
     * and taxPrice 11.3 give handAcceptMny 20, handAcceptTaxMny 22.6, totalAcceptMny 50 and
     * totalAcceptTaxMny 56.5.
     */
    public void totalAcceptMny(Long orderBillId){
        OrderEntity order = super.selectById(orderBillId);
        List<OrderDetailEntity> detailList = order.getDetailList();
        BigDecimal totalMny= BigDecimal.ZERO;
        BigDecimal totalTaxMny= BigDecimal.ZERO;
        BigDecimal totalHandMny= BigDecimal.ZERO;
        BigDecimal totalHandTaxMny= BigDecimal.ZERO;
        for(OrderDetailEntity detail : detailList){
            BigDecimal handAcceptNum = detail.getHandAcceptNum();
            BigDecimal acceptedNum = detail.getAcceptedNum();
            BigDecimal detailTaxPrice = detail.getDetailTaxPrice();
            BigDecimal detailPrice = detail.getDetailPrice();
            BigDecimal mny = ComputeUtil.safeMultiply(acceptedNum,detailPrice);
            BigDecimal taxMny = ComputeUtil.safeMultiply(acceptedNum,detailTaxPrice);
            BigDecimal mny1 = ComputeUtil.safeMultiply(handAcceptNum,detailPrice);
            BigDecimal taxMny1 = ComputeUtil.safeMultiply(handAcceptNum,detailTaxPrice);
            totalHandMny = ComputeUtil.safeAdd(totalHandMny,mny1);
            totalHandTaxMny = ComputeUtil.safeAdd(totalHandTaxMny,taxMny1);
            totalMny = ComputeUtil.safeAdd(totalMny, ComputeUtil.safeAdd(mny,mny1));
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, ComputeUtil.safeAdd(taxMny,taxMny1));
        }
        order.setTotalAcceptMny(totalMny);
        order.setTotalAcceptTaxMny(totalTaxMny);
        order.setHandAcceptMny(totalHandMny);
        order.setHandAcceptTaxMny(totalHandTaxMny);
        super.saveOrUpdate(order);
    }

    @Override
    public void returnAcceptedNum(DeliveryEntity deliveryEntity,boolean addFlag) {
        // The delivery's detail rows are updated first, then the order identified by the
        // delivery's orderId is re-totalled.
        detailService.returnAcceptedNum(deliveryEntity.getDetailList(),addFlag);
        totalAcceptMny(deliveryEntity.getOrderId());
    }

    @Override
    public List<OrderEntity> getBySourceIds(List<String> sourceIds){
        // Returns undeleted orders whose source_id is in the given list.
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("dr",BaseVO.DR_UNDELETE);
        query.in("source_id",sourceIds);
        return super.list(query);
    }

    /**
     * Deletes the key only when this call acquired it, passing the lock value so RedisTool can
     * match it. The connection is closed in finally even if releasing throws, and a null jedis,
     * left when getResource failed, is skipped.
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

    /**
     * Matches on contract_id with no dr filter, unlike the list queries in this class.
     */
    private OrderEntity selectByContractId(Long contractId){
        QueryWrapper<OrderEntity> query = new QueryWrapper<>();
        query.eq("contract_id",contractId);
        return super.getOne(query);
    }

}

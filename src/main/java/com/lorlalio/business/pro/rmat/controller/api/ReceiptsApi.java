/*
 * Exposes REST endpoints under /api/prormat/ that store, delete, status-update and sign off rental
 * documents posted as JSON. Each endpoint picks a branch from the type parameter through
 * ReceiptsEnum and passes the payload to the matching service. Syncing mostly replaces a stored
 * record by deleting it and saving the incoming copy. Settlements also push to a settlement pool
 * and a contract pool, may terminate the contract, and update target and actual cost; deletion
 * undoes these steps in the reverse direction. Sign write-back reports the signer remotely, then
 * stamps the local record, then copies attachments.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.enums.UpdateLevelEnum;
import com.lorlalio.business.outrmat.api.IOutRmatApi;
import com.lorlalio.business.outrmat.contract.enums.StatusTypeEnum;
import com.lorlalio.business.outrmat.delivery.vo.OutRmatDeliveryVO;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderDetailVO;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.bean.OrderDetailEntity;
import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.business.pro.rmat.bean.StartEntity;
import com.lorlalio.business.pro.rmat.bean.StopEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.mapper.OrderMapper;
import com.lorlalio.business.pro.rmat.service.ICheckService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.ILoseService;
import com.lorlalio.business.pro.rmat.service.IOrderService;
import com.lorlalio.business.pro.rmat.service.IRentCalculateService;
import com.lorlalio.business.pro.rmat.service.IRestituteService;
import com.lorlalio.business.pro.rmat.service.ISettleService;
import com.lorlalio.business.pro.rmat.service.IStartService;
import com.lorlalio.business.pro.rmat.service.IStopService;
import com.lorlalio.business.pro.rmat.service.impl.CheckServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.LoseServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.OrderServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.RentCalculateServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.RestituteServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.SettleBpmServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.SettleServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.StartServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.StopServiceImpl;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.pro.rmat.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no state of its own beyond the injected services, so each request stands alone.
 */
@RestController
@RequestMapping("/api/prormat/")
public class ReceiptsApi {

    private final static long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Contract service, used here only to change a contract's performance status by id through a
     * LambdaUpdateWrapper in the settlement branches.
     */
    @Autowired
    private IContractService service;

    @Autowired
    private ICheckService checkService;

    @Autowired
    private IStartService startService;

    @Autowired
    private IStopService stopService;

    @Autowired
    private IRestituteService restituteService;

    @Autowired
    private ILoseService loseService;

    @Autowired
    private ISettleService settleService;

    /**
     * Sync calls writeSettleFlag with 1 and delete calls it with 0 for the same settlement, so the
     * two calls stay paired.
     */
    @Autowired
    private SettleBpmServiceImpl settleBpmService;

    /**
     * Supplies the caller's user context, whose code and name become the settlement's commit user.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Order mapper, used only by orderChangeStatus for its two batch updates.
     */
    @Autowired
    private OrderMapper mapper;

    @Autowired
    private IOutRmatApi outRmatApi;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IRentCalculateService rentCalculateService;

    /**
     * Parses the JSON body into the entity for the given type and stores it. For most types an
     * existing record with the same id is deleted first, so a repeat push replaces the stored copy
     * rather than failing. Every branch that completes returns success, except a repeated rent
     * calculation, which returns an error carrying msg.
     */
    @PostMapping("/receiptsSync")
    public CommonResponse<String> receiptsSync(@RequestBody JSONObject json, @RequestParam("type") String type) {
        // Only the 租金计算单 branch returns this message; the other branches treat repeats as
        // replacements.
        String msg = "单据已经进行过同步操作，请勿重复操作！";
        // Any constant not matched by an earlier case reaches default and is processed as a
        // settlement.
        switch (ReceiptsEnum.getEnumByName(type)) {
            case 租赁订单:
                // Orders are only updated when already stored; see orderSync.
                orderSync(json);
                break;
            case 验收单:
                // 验收单
                OutRmatDeliveryVO orderVO = JSON.parseObject(json.toJSONString(), OutRmatDeliveryVO.class);
                // Header fields are copied by matching names; the detail list is mapped separately
                // and then patched below with fields whose names differ between the two types.
                CheckEntity checkEntity = BeanMapper.map(orderVO, CheckEntity.class);
                checkEntity.setCheckDetailList(BeanMapper.mapList(orderVO.getOutRmatDeliveryDetailList(), CheckDetailEntity.class));
                CheckEntity data = EntityUtil.selectOneService("id", checkEntity.getId(), CheckServiceImpl.class);
                if (null != data) {
                    logger.info("已有数据！");
                    // Deleting before saving makes the save store only the incoming copy, so
                    // fields missing from the payload do not carry over from the old record.
                    checkService.delById(checkEntity.getId());
                }
                // The delivery VO names these fields differently, so they are set by hand: rent
                // date, proxy employee, and the outstore date, which becomes the check date.
                checkEntity.setRmatDate(orderVO.getRentDate());
                checkEntity.setEmployeeId(orderVO.getProxyEmployeeId());
                checkEntity.setEmployeeName(orderVO.getProxyEmployeeName());
                checkEntity.setCheckDate(orderVO.getOutstoreDate());
                checkEntity.setSupplementRecord("0");
                checkEntity.setCheckSource("2");
                checkEntity.setCheckSourceName("辅料中心");
                // A nested scan pairs each mapped detail with its source row by id, giving n×n
                // comparisons for n rows. Both totals take the rent number: a row with rentNum 10
                // gets deliverNumsSum 10 and checkNumsSum 10, and checkId takes the row's
                // deliveryId.
                checkEntity.getCheckDetailList().forEach(e -> {
                    orderVO.getOutRmatDeliveryDetailList().forEach(t -> {
                        if (e.getId().equals(t.getId())) {
                            e.setUnitId(t.getRentUnitId());
                            e.setUnitName(t.getRentUnitName());
                            e.setCheckId(t.getDeliveryId());
                            e.setDeliverNumsSum(t.getRentNum());
                            e.setCheckNumsSum(t.getRentNum());
                            e.setRmatDate(t.getRentDetailDate());
                        }
                    });
                });
                checkService.saveOrUpdate(checkEntity, false);
                break;
            case 启用单:
                // 启用单
                StartEntity startEntity = JSON.parseObject(json.toJSONString(), StartEntity.class);
                StartEntity startData = EntityUtil.selectOneService("id", startEntity.getId(), StartServiceImpl.class);
                if (null != startData) {
                    logger.info("已有数据！");
                    startService.delById(startEntity.getId());
                }
                startService.saveOrUpdate(startEntity, false);
                break;
            case 停用单:
                // 停用单
                StopEntity stopEntity = JSON.parseObject(json.toJSONString(), StopEntity.class);
                StopEntity stopData = EntityUtil.selectOneService("id", stopEntity.getId(), StopServiceImpl.class);
                if (null != stopData) {
                    logger.info("已有数据！");
                    stopService.delById(stopEntity.getId());
                }
                stopService.saveOrUpdate(stopEntity, false);
                break;
            case 退赔单:
                // 退赔单
                RestituteEntity restituteEntity = JSON.parseObject(json.toJSONString(), RestituteEntity.class);
                RestituteEntity resdata = EntityUtil.selectOneService("id", restituteEntity.getId(), RestituteServiceImpl.class);
                if (null != resdata) {
                    logger.info("已有数据！");
                    restituteService.delById(restituteEntity.getId());
                }
                restituteService.saveOrUpdate(restituteEntity, false);
                break;
            case 遗失单:
                // 遗失单
                LoseEntity loseEntity = JSON.parseObject(json.toJSONString(), LoseEntity.class);
                LoseEntity loseData = EntityUtil.selectOneService("id", loseEntity.getId(), LoseServiceImpl.class);
                if (null != loseData) {
                    logger.info("已有数据！");
                    loseService.delById(loseEntity.getId());
                }
                loseService.saveOrUpdate(loseEntity, false);
                break;
            case 租金计算单:
                // 租金计算单
                RentCalculateEntity rentCalculateEntity = JSON.parseObject(json.toJSONString(), RentCalculateEntity.class);
                logger.info("接收到租金计算单：{}", JSONObject.toJSONString(rentCalculateEntity));
                RentCalculateEntity rentCalculateData = EntityUtil.selectOneService("id", rentCalculateEntity.getId(), RentCalculateServiceImpl.class);
                // A repeat push of the same rent calculation keeps the stored copy and returns
                // an error without saving again or pushing cost.
                if (null != rentCalculateData) {
                    logger.info("已有数据！");
                    return CommonResponse.error(msg);
                }
                // Cost is pushed only after a first-time save; because of the duplicate check
                // above, costPush runs once per id unless the record is removed through
                // delReceipts.
                rentCalculateService.saveOrUpdate(rentCalculateEntity, false);
                // 推送实际成本
                logger.info("租金计算推送实际成本---");
                rentCalculateService.costPush(rentCalculateEntity);
                break;
            default:
                // 结算单
                SettleEntity settleEntity = JSON.parseObject(json.toJSONString(), SettleEntity.class);
                SettleEntity settleData = EntityUtil.selectOneService("id", settleEntity.getId(), SettleServiceImpl.class);
                if (null != settleData) {
                    logger.info("已有数据！");
                    settleService.delById(settleEntity.getId());
                }
                // The commit user comes from the session of whoever called this endpoint, not from
                // the payload, and the commit date is server time.
                UserContext userContext = sessionManager.getUserContext();
                settleEntity.setCommitDate(new Date());
                settleEntity.setCommitUserCode(userContext.getUserCode());
                settleEntity.setCommitUserName(userContext.getUserName());
                // Each cost amount is the settlement minus its rent portion, and cost tax is
                // derived from those two results, so these three lines must stay in this order.
                // For example, settleTaxMny 113 and rentTaxMny 56.5 give costTaxMny 56.5;
                // settleMny 100 and rentMny 50 give costMny 50; costTax is then 6.5.
                settleEntity.setCostTaxMny(ComputeUtil.safeSub(settleEntity.getSettleTaxMny(), settleEntity.getRentTaxMny()));
                settleEntity.setCostMny(ComputeUtil.safeSub(settleEntity.getSettleMny(), settleEntity.getRentMny()));
                settleEntity.setCostTax(ComputeUtil.safeSub(settleEntity.getCostTaxMny(), settleEntity.getCostMny()));
                settleEntity.setProportionFlag("0");
                // 推送结算池
                Boolean poolRes = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
                if (Boolean.TRUE.equals(poolRes)) {
                    settleEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                } else {
                    settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
                // 更新合同池
                Boolean poolPushResult = settleService.pushContract(BeanMapper.map(settleEntity, SettleVO.class), UpdateLevelEnum.更新非空字段.getLevelCode(), true);
                if (Boolean.TRUE.equals(poolPushResult)) {
                    settleEntity.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
                } else {
                    settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
                // Both push flags are set before this save so they are persisted with the record.
                settleService.saveOrUpdate(settleEntity, false);
                // settleType "1" terminates the contract by setting its status to 已终止 and re-sends
                // target cost. delReceipts sets the status back to 履约中 for the same type.
                if (Objects.equals(settleEntity.getSettleType(), "1")) {
                    LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.已终止.getCode());
                    updateWrapper.eq(BaseEntity::getId, settleEntity.getContractId());
                    service.update(updateWrapper);
                    //终止合同，更新目标成本
                    ExecutionVO executionVO = settleService.targetCost(settleEntity);
                    CommonResponse<String> response = executionApi.aggPush(executionVO);
                    // A failed target cost push throws here, so the actual cost push and
                    // writeSettleFlag below are skipped.
                    if (!response.isSuccess()) {
                        logger.error("推送目标成本失败: , {}", response.getMsg());
                        throw new BusinessException(response.getMsg());
                    }
                }
                // 推送实际成本
                logger.info("推送实际成本---");
                // Actual cost is pushed for every settlement regardless of type, then the
                // settlement flag is written with 1.
                settleService.costPush(settleEntity);
                settleBpmService.writeSettleFlag(settleEntity, 1);
                break;
        }
        return CommonResponse.success("同步成功！");
    }

    /**
     * Deletes the stored document of the given type and id, undoing outward pushes for rent
     * calculations and settlements. A missing record just breaks out of the switch, so the
     * response is still success; the only explicit throws are in the settlement branch.
     */
    @PostMapping("/delReceipts")
    public CommonResponse<String> delReceipts(@RequestParam("id") Long id, @RequestParam("type") String type) {
        String msg = "操作失败,未查到单据!";
        switch (ReceiptsEnum.getEnumByName(type)) {
            case 验收单:
                // 验收单
                CheckEntity data = EntityUtil.selectOneService("id", id, CheckServiceImpl.class);
                if (null == data) {
                    break;
                }
                checkService.delById(id);
                break;
            case 启用单:
                // 启用单
                StartEntity startData = EntityUtil.selectOneService("id", id, StartServiceImpl.class);
                if (null == startData) {
                    break;
                }
                startService.delById(id);
                break;
            case 停用单:
                // 停用单
                StopEntity stopData = EntityUtil.selectOneService("id", id, StopServiceImpl.class);
                if (null == stopData) {
                    break;
                }
                stopService.delById(id);
                break;
            case 退赔单:
                // 退赔单
                RestituteEntity resData = EntityUtil.selectOneService("id", id, RestituteServiceImpl.class);
                if (null == resData) {
                    break;
                }
                restituteService.delById(id);
                break;
            case 遗失单:
                // 遗失单
                LoseEntity loseData = EntityUtil.selectOneService("id", id, LoseServiceImpl.class);
                if (null == loseData) {
                    break;
                }
                loseService.delById(id);
                break;
            case 租金计算单:
                // 租金计算单
                RentCalculateEntity rentCalculateData = EntityUtil.selectOneService("id", id, RentCalculateServiceImpl.class);
                if (null == rentCalculateData) {
                    break;
                }
                // Actual cost is pulled back by id while the record still exists; the record is
                // deleted only afterwards.
                rentCalculateService.pullCost(id);
                logger.info("删除租金计算单---");
                rentCalculateService.delById(id);
                break;
            default:
                // 结算单
                SettleEntity settleData = EntityUtil.selectOneService("id", id, SettleServiceImpl.class);
                if (null == settleData) {
                    break;
                }
                // 结算池移除结算单信息
                Boolean unPushRes = settleService.delSettleFromPool(settleData.getId());
                if (Boolean.TRUE.equals(unPushRes)) {
                    // Set before the mapping to SettleVO below, so the contract pool push carries
                    // the unpushed flag.
                    settleData.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                    // 合同池更新
                    LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    // The contract goes back to in-performance only when the deleted settlement
                    // was of settleType "1".
                    if (Objects.equals(settleData.getSettleType(), "1")) {
                        updateWrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.履约中.getCode());
                        updateWrapper.eq(BaseEntity::getId, settleData.getContractId());
                        service.update(updateWrapper);
                    }
                    // The final false mirrors the true passed by receiptsSync. Only an explicit
                    // FALSE throws; a null result passes on.
                    Boolean poolPushResult = settleService.pushContract(BeanMapper.map(settleData, SettleVO.class), UpdateLevelEnum.更新非空字段.getLevelCode(), false);
                    if (Boolean.FALSE.equals(poolPushResult)) {
                        throw new BusinessException("结算单更新合同池失败!");
                    }
                    settleBpmService.writeSettleFlag(settleData, 0);
                    // To remove target cost, targetCost is run again on the settlement, and only
                    // its total VO is sent, in a one-element list.
                    List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                    ExecutionVO executionVO = settleService.targetCost(settleData);
                    totalExecutionVOList.add(executionVO.getTotalVO());
                    CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                    if (!response.isSuccess()) {
                        throw new BusinessException("目标成本删除失败！");
                    }
                    logger.info("删除实际成本---");
                    // Actual cost is pulled and the row deleted last, once every outward undo has
                    // succeeded.
                    settleService.pullCost(settleData.getId());
                    settleService.delById(id);
                }else{
                    throw new BusinessException("结算单从结算池删除失败!");
                }
                break;
        }
        return CommonResponse.success("删除成功!");
    }

    /**
     * Applies receive-state feedback to an order that is already stored; an unknown id is ignored
     * and nothing is saved. States "1" and "2" carry received totals for each detail, and any
     * other state carries a denial reason instead.
     */
    private void orderSync(JSONObject json) {
        OrderEntity orderEntity = JSON.parseObject(json.toJSONString(), OrderEntity.class);
        OrderEntity orderData = EntityUtil.selectOneService("id", orderEntity.getId(), OrderServiceImpl.class);
        if (null != orderData) {
            List<OrderDetailEntity> list = orderEntity.getOrderDetailList();
            if ("1".equals(orderEntity.getReceiveState()) || "2".equals(orderEntity.getReceiveState())) {
                orderData.setReceiveState(orderEntity.getReceiveState());
                if (CollectionUtils.isNotEmpty(orderData.getOrderDetailList())) {
                    // Incoming details are indexed by id, and when an id repeats the later row
                    // wins: rows (7, 3) then (7, 4) leave detail 7 with receiveNumsSum 4. Stored
                    // details with no incoming match keep their current totals.
                    Map<Long, OrderDetailEntity> collect = list.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (k1, k2) -> k2));
                    for (OrderDetailEntity detailEntity : orderData.getOrderDetailList()) {
                        if (collect.get(detailEntity.getId()) != null) {
                            OrderDetailEntity detail = collect.get(detailEntity.getId());
                            detailEntity.setReceiveNumsSum(detail.getReceiveNumsSum());
                        }
                    }
                }
            } else {
                // In this branch the stored details are left untouched.
                orderData.setDenialReason(orderEntity.getDenialReason());
                orderData.setReceiveState(orderEntity.getReceiveState());
            }
            // The stored entity is saved, not the parsed one, so only the receive state, the
            // denial reason and the received totals change.
            orderService.saveOrUpdate(orderData, false);
        }
    }


    /**
     * Writes status changes for a batch of orders and their details: the orders go in one batch
     * update, then all their detail lists, flattened, go in a second.
     */
    @PostMapping("/orderChangeStatus")
    public CommonResponse<String> orderChangeStatus(@RequestBody JSONArray jsonArray) {
        List<OutRmatOrderVO> list = jsonArray.toJavaList(OutRmatOrderVO.class);
        mapper.updateBatch(list);
        List<OutRmatOrderDetailVO> outList = new ArrayList<>();
        for (OutRmatOrderVO orderVO : list) {
            outList.addAll(orderVO.getOrderDetailList());
        }
        mapper.updateBatchByDetail(outList);
        return CommonResponse.success("回写成功");
    }

    /**
     * Records the current user as the supplier-side signer on a document: remote write-back first,
     * then the local record, then an attachment copy.
     */
    @GetMapping("/writeBackSign")
    public CommonResponse<String> writeBackSign(@RequestParam("id") String id, @RequestParam("type") String type) {
        // The signer is the user of the current invocation, looked up remotely; if the lookup
        // fails, the method throws before anything is written.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            throw new BusinessException("查询当前用户信息失败!");
        }
        UserVO user = userResp.getData();
        Map<String, String> map = new HashMap<>();
        map.put("billId", id);
        map.put("supOperatorName", user.getUserName());
        map.put("supOperatorPhone", user.getUserMobile());
        map.put("supOperatorUserCode", user.getUserCode());
        // Sign time is sent as epoch milliseconds in text, while the local record below gets its
        // own new Date, so the two can differ slightly.
        map.put("supOperateTime", Long.toString(System.currentTimeMillis()));
        // If the remote update fails, the local record stays unsigned and an error response is
        // returned instead of an exception.
        Boolean flag = outRmatApi.updateBillSupSignSyncInfo(map, type).isSuccess();
        if (Boolean.FALSE.equals(flag)) {
            return CommonResponse.error("回写失败!");
        }

        // Here type is resolved by source name, unlike receiptsSync and delReceipts, so the same
        // value must resolve through getEnumBySourceName and, below, through
        // StatusTypeEnum.getEnumByName.
        switch (ReceiptsEnum.getEnumBySourceName(type)) {
            case 验收单:
                // 验收单
                CheckEntity entity = checkService.selectById(id);
                entity.setSupOperateTime(new Date());
                entity.setSupOperatorPhone(user.getUserMobile());
                entity.setSupOperatorName(user.getUserName());
                entity.setSupOperatorUserCode(user.getUserCode());
                entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                checkService.saveOrUpdate(entity, false);
                break;
            case 启用单:
                // 启用单
                StartEntity startEntity = startService.selectById(id);
                startEntity.setSupOperateTime(new Date());
                startEntity.setSupOperatorPhone(user.getUserMobile());
                startEntity.setSupOperatorName(user.getUserName());
                startEntity.setSupOperatorUserCode(user.getUserCode());
                startEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                startService.saveOrUpdate(startEntity, false);
                break;
            case 停用单:
                // 停用单
                StopEntity stopEntity = stopService.selectById(id);
                stopEntity.setSupOperateTime(new Date());
                stopEntity.setSupOperatorPhone(user.getUserMobile());
                stopEntity.setSupOperatorName(user.getUserName());
                stopEntity.setSupOperatorUserCode(user.getUserCode());
                stopEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                stopService.saveOrUpdate(stopEntity, false);
                break;
            case 退赔单:
                // 退赔单
                RestituteEntity restituteEntity = restituteService.selectById(id);
                restituteEntity.setSupOperateTime(new Date());
                restituteEntity.setSupOperatorPhone(user.getUserMobile());
                restituteEntity.setSupOperatorName(user.getUserName());
                restituteEntity.setSupOperatorUserCode(user.getUserCode());
                restituteEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                restituteService.saveOrUpdate(restituteEntity, false);
                break;
            case 遗失单:
                // 遗失单
                LoseEntity loseEntity = loseService.selectById(id);
                loseEntity.setSupOperateTime(new Date());
                loseEntity.setSupOperatorPhone(user.getUserMobile());
                loseEntity.setSupOperatorName(user.getUserName());
                loseEntity.setSupOperatorUserCode(user.getUserCode());
                loseEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                loseService.saveOrUpdate(loseEntity, false);
                break;
            default:
                // 结算单
                SettleEntity settleEntity = settleService.selectById(id);
                settleEntity.setSupOperateTime(new Date());
                settleEntity.setSupOperatorPhone(user.getUserMobile());
                settleEntity.setSupOperatorName(user.getUserName());
                settleEntity.setSupOperatorUserCode(user.getUserCode());
                settleEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
                settleService.saveOrUpdate(settleEntity, false);
                break;
        }
        //同步单据内相关附件
        signSync(id, ReceiptsEnum.getEnumBySourceName(type).getCode(), ReceiptsEnum.getEnumBySourceName(type).getFileType(), StatusTypeEnum.getEnumByName(type).getCode(), StatusTypeEnum.getEnumByName(type).getFileType());
        return CommonResponse.success("回写成功!");
    }

    /**
     * Copies the attachments of one bill id from one bill type to another, keeping the id. Any
     * unsuccessful response becomes a BusinessException.
     */
    private void signSync(String id, String sourceBillType, String sourceBillSourceType, String targetBillType, String targetBillSourceType) {
        CommonResponse<String> response = attachmentApi.copyFilesFromSourceBillToTargetBill(
                id, sourceBillType, sourceBillSourceType, id, targetBillType, targetBillSourceType);
        if (!response.isSuccess()) {
            throw new BusinessException("同步单据附件失败！");
        }
    }
}

/*
 * Handles rental-out orders sent by the construction party and the other side's answer to them, on
 * top of the base service's selectById and saveOrUpdate. saveOrder stores an order as open,
 * uncommitted and unreceived. It copies the order's attachments, takes organisation and project
 * fields from the referenced contract and takes units from the material archive. deleteOrder and
 * updateOrderCloseFlag withdraw or close an order, guarded by the stored receive or disable state.
 * saveOrUpdate records the receive decision, recomputes line quantities, pushes them through
 * receiptsApi and persists only after that call succeeds.
 */
package com.lorlalio.business.outrmat.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.common.CommonConstant;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDeliveryEntity;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDetailEntity;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderEntity;
import com.lorlalio.business.outrmat.order.mapper.OutRmatOrderMapper;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDeliveryService;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDetailService;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderService;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderDetailVO;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 租出订单
 *
 */
@Service("outRmatOrderService")
public class OutRmatOrderServiceImpl extends BaseServiceImpl<OutRmatOrderMapper, OutRmatOrderEntity> implements IOutRmatOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOutRmatOrderDetailService detailService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IShareMaterialApi shareMaterialApi;

    @Autowired
    private IOutRmatContractService outRmatContractService;

    @Autowired
    private IOutRmatDeliveryService outRmatDeliveryService;

    /**
     * Reads the link rows between orders and deliveries; updateOrderCloseFlag uses them to find
     * which deliveries belong to an order.
     */
    @Autowired
    private IOutRmatOrderDeliveryService outRmatOrderDeliveryService;

    /**
     * Target of the sync in saveOrUpdate; a failed call there aborts the method before the order
     * is written.
     */
    @Autowired
    private IReceiptsApi receiptsApi;

    /**
     * Together with BILL_TYPE this identifies the attachments owned by an order, both when
     * saveOrder copies them in and when deleteOrder looks them up.
     */
    private final String FILE_TYPE = "outRmatOrder";
    private static final String OPERATE = "ORDER_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.租出订单.getCode();
    private static final String BILL_NAME = BillTypeEnum.租出订单.getName();

    @Override
    public void saveOrder(OutRmatOrderVO saveOrUpdateVO) {
        logger.info("进入订单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", saveOrUpdateVO);
        OutRmatOrderEntity entity = BeanMapper.map(saveOrUpdateVO, OutRmatOrderEntity.class);
        if(CollectionUtils.isEmpty(entity.getOrderDetailList())){
            throw new BusinessException("明细列表不能为空！");
        }
        //根据id判断是否已存在
        OutRmatOrderEntity orderEntity = super.selectById(saveOrUpdateVO.getId());
        if(null != orderEntity){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(orderEntity));
        }

        //订单未关闭
        entity.setDisableState("0");
        //单据状态为未提交
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        //接收状态为未接收
        entity.setReceiveState("0");
        //同步附件
        CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(saveOrUpdateVO.getId().toString(), saveOrUpdateVO.getSourceBillCode(), saveOrUpdateVO.getSourceFileType(),
                saveOrUpdateVO.getId().toString(), BILL_TYPE, FILE_TYPE);
        if (!copyContractFileResp.isSuccess()) {
            logger.info("同步附件失败--------------->" + "srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    saveOrUpdateVO.getId(), saveOrUpdateVO.getSourceBillCode(), saveOrUpdateVO.getSourceFileType(), saveOrUpdateVO.getId(), BILL_TYPE, FILE_TYPE, copyContractFileResp.getMsg());
            logger.info("同步附件失败，错误信息：" + copyContractFileResp.getMsg());
        }
        //设置项目组织信息
        OutRmatContractEntity outRmatContractEntity = outRmatContractService.selectById(entity.getContractId());
        if(null == outRmatContractEntity){
            throw new BusinessException("查询合同失败！");
        }
        entity.setOrgId(outRmatContractEntity.getOrgId());
        entity.setOrgCode(outRmatContractEntity.getOrgCode());
        entity.setOrgName(outRmatContractEntity.getOrgName());
        entity.setParentOrgCode(outRmatContractEntity.getParentOrgCode());
        entity.setParentOrgId(outRmatContractEntity.getParentOrgId());
        entity.setParentOrgName(outRmatContractEntity.getParentOrgName());
        entity.setProjectDeptCode(outRmatContractEntity.getProjectDeptCode());
        entity.setProjectDeptId(outRmatContractEntity.getProjectDeptId());
        entity.setProjectDeptName(outRmatContractEntity.getProjectDeptName());
        entity.setProjectOrgCode(outRmatContractEntity.getProjectOrgCode());
        entity.setProjectOrgId(outRmatContractEntity.getProjectOrgId());
        entity.setProjectOrgName(outRmatContractEntity.getProjectOrgName());

        //设置单位
        List<Long> collect = entity.getOrderDetailList().stream().map(item->item.getMaterialId()).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(collect)){
            CommonResponse<List<MaterialVO>> listCommonResponse = shareMaterialApi.queryMaterialByIds(collect);
            if(!listCommonResponse.isSuccess()){
                throw new BusinessException("查询物资档案失败！");
            }
            // If the archive returns the same id twice, the later entry wins. Lines whose material
            // is not returned keep the unit fields they were mapped with.
            Map<Long, MaterialVO> data = listCommonResponse.getData().stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity(),(v1,v2)->v2));
            for(OutRmatOrderDetailEntity outRmatOrderDetailEntity: entity.getOrderDetailList()){
                if(data.containsKey(outRmatOrderDetailEntity.getMaterialId())){
                    outRmatOrderDetailEntity.setUnitMId(data.get(outRmatOrderDetailEntity.getMaterialId()).getUnitId());
                    outRmatOrderDetailEntity.setUnitMName(data.get(outRmatOrderDetailEntity.getMaterialId()).getUnitName());
                }
            }
        }
        boolean flag = super.saveOrUpdate(entity, false);
        if(!flag){
            throw new BusinessException("保存失败！");
        }
        logger.info("保存成功，订单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }

    @Override
    public void deleteOrder(OutRmatOrderVO vo) {
        logger.info("进入施工方撤回订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if(null == vo.getId()){
            throw new BusinessException("订单信息不存在");
        }
        OutRmatOrderEntity orderEntity = super.selectById(vo.getId());
        if(null == orderEntity){
            throw new BusinessException("订单信息不存在");
        }
        // Only receive state "0", the value saveOrder sets, allows deletion, so an order the other
        // side has answered cannot be withdrawn.
        if(!"0".equals(orderEntity.getReceiveState())){
            throw new BusinessException("订单已被处理，无法删除！");
        }
        //删除附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(orderEntity.getId(), BILL_TYPE, FILE_TYPE, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        //删除订单及明细
        boolean flag = baseMapper.deleteOrder(vo.getId()) && detailService.deleteOrderDetailByOrderId(vo.getId());
        if(!flag){
            throw new BusinessException("删除失败！");
        }
        logger.info("施工方撤回订单成功<<<<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * Closes an order; linked deliveries that are not finished yet are listed in the refusal.
     */
    @Override
    public String updateOrderCloseFlag(OutRmatOrderVO vo) {
        logger.info("进入施工方关闭订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        OutRmatOrderEntity orderEntity = super.selectById(vo.getId());
        if(null == orderEntity){
            throw new BusinessException("订单信息不存在");
        }
        // "1" is the value this method writes below, so a second close of the same order is
        // refused.
        if ("1".equals(orderEntity.getDisableState())) {
            throw new BusinessException("订单已被关闭！");
        }
        StringBuilder errorBillCode = new StringBuilder();
        //根据订单id查询订单与发货单关联列表
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderEntity.getId()));
        List<OutRmatOrderDeliveryEntity> orderDeliveryEntities = outRmatOrderDeliveryService.queryList(queryParam);
        //按发货单id分组
        Map<Long, List<OutRmatOrderDeliveryEntity>> collect = orderDeliveryEntities.stream().collect(Collectors.groupingBy(OutRmatOrderDeliveryEntity::getDeliveryId));
        //查询关联发货单中是否存在未生效的发货单
        if (MapUtils.isNotEmpty(collect)) {
            //获取发货单id
            Set<Long> longs = collect.keySet();
            List<Integer> integers = new ArrayList<>();
            integers.add(1);
            integers.add(3);
            QueryParam param = new QueryParam();
            param.getParams().put("id", new Parameter("in", longs));
            // Deliveries whose billState is anything other than 1 or 3 block the close. Example:
            // linked deliveries in state 1 and state 2 with code FH02 produce the message
            // "发货单[FH02]还未完成验收或关闭，不能关闭订单".
            param.getParams().put("billState", new Parameter("ne", integers));
            //查询未生效的发货单
            List<OutRmatDeliveryEntity> outRmatDeliveryEntities = outRmatDeliveryService.queryList(param);
            if (CollectionUtils.isNotEmpty(outRmatDeliveryEntities)) {
                errorBillCode.append("发货单[");
                logger.error("存在未生效的送货单，送货单信息：{}", JSONObject.toJSONString(outRmatDeliveryEntities));
                for (OutRmatDeliveryEntity outRmatDeliveryEntity : outRmatDeliveryEntities) {
                    errorBillCode.append(outRmatDeliveryEntity.getBillCode()).append(",");
                }
                // Drops the trailing comma; the list is non-empty here, so at least one comma was
                // appended.
                errorBillCode.delete(errorBillCode.length() - 1, errorBillCode.length());
                errorBillCode.append("]还未完成验收或关闭，不能关闭订单");
                throw new BusinessException(errorBillCode.toString());
            }
        }
        orderEntity.setDisableState("1");
        boolean b = super.saveOrUpdate(orderEntity, false);
        if(!b){
            throw new BusinessException("订单关闭异常！");
        }
        logger.info("施工方关闭订单成功>>>>>>>>>>>>>>>>>>>");
        // Reaching this line means no blocking delivery was found, so the returned string is
        // empty.
        return errorBillCode.toString();
    }

    @Override
    public OutRmatOrderVO saveOrUpdate(OutRmatOrderVO saveOrUpdateVO){
        if(saveOrUpdateVO.getId() == null) {
            throw new BusinessException("订单信息不存在");
        }
        // The receive state must be a key of CommonConstant.ORDER_RECEIVE_STATE that maps to a
        // non-null value.
        if (saveOrUpdateVO.getReceiveState() == null || CommonConstant.ORDER_RECEIVE_STATE.get(saveOrUpdateVO.getReceiveState()) == null) {
            throw new BusinessException("接收类型不正确");
        }

        OutRmatOrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if(null == entity){
            throw new BusinessException("订单信息不存在");
        }
        entity.setSupOperatorName(saveOrUpdateVO.getSupOperatorName());
        entity.setSupOperateTime(saveOrUpdateVO.getSupOperateTime());
        entity.setSupOperatorPhone(saveOrUpdateVO.getSupOperatorPhone());
        entity.setSupOperatorUserCode(saveOrUpdateVO.getSupOperatorUserCode());
        entity.setDenialReason(saveOrUpdateVO.getDenialReason());
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());
        // Only state "3" may arrive without lines. State "1" still needs a non-empty list even
        // though its quantities come from the stored plan.
        if (!"3".equals(saveOrUpdateVO.getReceiveState()) && CollectionUtils.isEmpty(saveOrUpdateVO.getOrderDetailList())){
            throw new BusinessException("清单列表不能为空！");
        }

        // Keyed by detail id; if the same id is sent twice, the later quantity wins.
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getOrderDetailList())) {
            for (OutRmatOrderDetailVO detailVO : saveOrUpdateVO.getOrderDetailList()) {
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }
        if(CollectionUtils.isNotEmpty(entity.getOrderDetailList())){
            for (OutRmatOrderDetailEntity detail : entity.getOrderDetailList()) {
                // Example: a stored line with plan 8 gets receive 8 under "1". Under "2", if the
                // request sent 5 for its id, it gets 5; under "3" it gets 0. In every case
                // not-delivered is then set to the receive figure and delivered to 0.
                if ("1".equals(saveOrUpdateVO.getReceiveState())) {
                    detail.setReceiveNumsSum(detail.getPlanNumsSum());
                } else if ("2".equals(saveOrUpdateVO.getReceiveState())) {
                    detail.setReceiveNumsSum(ComputeUtil.safeAdd(voReceiveMap.get(detail.getId()), BigDecimal.ZERO));
                } else if ("3".equals(saveOrUpdateVO.getReceiveState())) {
                    detail.setReceiveNumsSum(BigDecimal.ZERO);
                }
                detail.setNotDeliveredNumsSum(detail.getReceiveNumsSum());
                detail.setDeliveredNumsSum(BigDecimal.ZERO);
            }
            // Set whenever stored lines exist, regardless of which receive state was chosen.
            entity.setDeliverState("1");
        }

        logger.info("开始通知施工方订单信息>>>>>>>>>>>>>>>>>>>");
        // The sync payload carries only the order id, the receive state, and each line's id,
        // orderId and recomputed receive quantity.
        OutRmatOrderVO vo = new OutRmatOrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<OutRmatOrderDetailVO> detailList = new ArrayList<>();
        for (OutRmatOrderDetailEntity detail : entity.getOrderDetailList()) {
            OutRmatOrderDetailVO detailVO = new OutRmatOrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        vo.setOrderDetailList(detailList);
        // The sync runs before the local save. If it fails, its message is thrown and nothing is
        // persisted. If the save below then fails, the other side has already received the data.
        CommonResponse<String> response = receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(vo), ReceiptsEnum.租赁订单.getName());
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        logger.info("通知施工方订单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        boolean flag = super.saveOrUpdate(entity, false);
        if(!flag){
            throw new BusinessException("保存失败！");
        }

        // The returned VO is mapped from the updated entity, so it shows the recomputed quantities
        // rather than the request values.
        return BeanMapper.map(entity, OutRmatOrderVO.class);
    }

}

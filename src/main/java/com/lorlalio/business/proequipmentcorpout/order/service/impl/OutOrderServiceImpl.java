/*
 * Manages rental-out orders through their lifecycle. An incoming order is stored as waiting for
 * reception, with parties, organisations and project copied from its contract and units taken from
 * the equipment archive. While it is still waiting it can be withdrawn along with its attachments
 * and detail rows. The supplier's reception decision then sets each detail's received and
 * undelivered quantities, pushes them to the receipts sync and only afterwards saves them locally.
 * An order can be closed only when none of its delivery bills is in a blocking state. BILL_TYPE
 * and FILE_TYPE key the attachments both when they are copied and when they are deleted.
 */
package com.lorlalio.business.proequipmentcorpout.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.order.api.IRentReceiptsApi;
import com.lorlalio.business.order.enums.RentReceiptsEnum;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderDetailEntity;
import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderEntity;
import com.lorlalio.business.proequipmentcorpout.order.mapper.OutOrderMapper;
import com.lorlalio.business.proequipmentcorpout.order.service.IOutOrderDetailService;
import com.lorlalio.business.proequipmentcorpout.order.service.IOutOrderService;
import com.lorlalio.business.proequipmentcorpout.order.vo.CommonConstant;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderDetailVO;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreEntity;
import com.lorlalio.business.proequipmentcorpout.outStore.service.IOutStoreDetailService;
import com.lorlalio.business.proequipmentcorpout.outStore.service.IOutStoreService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IShareEquipmentApi;
import com.lorlalio.foundation.share.vo.EquipmentVO;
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

@Service("outOrderService")
public class OutOrderServiceImpl extends BaseServiceImpl<OutOrderMapper, OutOrderEntity> implements IOutOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOutOrderDetailService detailService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IShareEquipmentApi shareEquipmentApi;

    @Autowired
    private IOutRentContractService outContractService;

    @Autowired
    private IOutStoreDetailService outStoreDetailService;

    @Autowired
    private IOutStoreService outStoreService;

    @Autowired
    private IRentReceiptsApi receiptsApi;

    /**
     * Used with BILL_TYPE as the attachment key in saveOrder and in deleteOrder, so both must stay
     * equal to what was used when the files were copied, or deletion will not find them.
     */
    private final String FILE_TYPE = "outOrder";
    private static final String OPERATE = "ORDER_BILL_SYNC";
    private static final String BILL_TYPE = "EJCBT202210000055";
    private static final String BILL_NAME = "租出订单";

    @Override
    public void saveOrder(OutOrderVO saveOrUpdateVO) {
        logger.info("进入订单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", saveOrUpdateVO);

        // An order without detail lines is rejected before any attachment copy or lookup is made.
        if(CollectionUtils.isEmpty(saveOrUpdateVO.getOutOrderDetailList())){
            throw new BusinessException("明细列表不能为空！");
        }
        // Unit is copied into unitName before the VO is mapped, so the mapped detail entities
        // carry the name too.
        for (OutOrderDetailVO outOrderDetailVO : saveOrUpdateVO.getOutOrderDetailList()) {
            // 单位名称
            outOrderDetailVO.setUnitName(outOrderDetailVO.getUnit());
        }
        OutOrderEntity entity = BeanMapper.map(saveOrUpdateVO, OutOrderEntity.class);

        // The existing record is looked up only for the log; finding one does not stop the save
        // below.
        OutOrderEntity orderEntity = super.selectById(saveOrUpdateVO.getId());
        if(null != orderEntity){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(orderEntity));
        }

        // These three states are forced on every save, overriding whatever the mapped VO carried,
        // so a re-sent order is stored as not closed, uncommitted and waiting for reception again.
        entity.setOrderFlag(CommonConstant.ORDER_FlAG_NO);
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveState(CommonConstant.ORDER_RECEIVE_WAIT);

        // 同步合同附件
        CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(
                saveOrUpdateVO.getId().toString(),saveOrUpdateVO.getSourceBillCode(),
                saveOrUpdateVO.getSourceFileType(), saveOrUpdateVO.getId().toString(),
                BILL_TYPE,FILE_TYPE);
        // A failed attachment copy is only logged; the order is still saved.
        if (!copyContractFileResp.isSuccess()) {
            logger.info("同步附件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    saveOrUpdateVO.getId(), saveOrUpdateVO.getSourceBillCode(),
                    saveOrUpdateVO.getSourceFileType(), saveOrUpdateVO.getId(),
                    BILL_TYPE,FILE_TYPE,copyContractFileResp.getMsg());
            logger.info("同步附件失败，错误信息："+copyContractFileResp.getMsg());
        }
        // 查询合同
        OutRentContractEntity contractEntity = outContractService.selectById(entity.getContractId());
        // A missing contract aborts the save, but the attachment copy above has already run by
        // this point.
        if(null == contractEntity){
            throw new BusinessException("查询合同失败！");
        }
        List<Long> collect = entity.getOutOrderDetailList().stream().map(item -> item.getEquipmentId()).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(collect)){
            // 查询设备信息
            CommonResponse<List<EquipmentVO>> listCommonResponse = shareEquipmentApi.queryEquipmentItemByIds(collect);
            if(!listCommonResponse.isSuccess()){
                throw new BusinessException("查询设备档案失败！");
            }
            // The merge function keeps the later entry, so duplicate equipment ids in the response
            // do not make toMap throw.
            Map<Long, EquipmentVO> data = listCommonResponse.getData().stream()
                    .collect(Collectors.toMap(EquipmentVO::getId, Function.identity(), (v1, v2) -> v2));
            for (OutOrderDetailEntity outRmatOrderDetailEntity : entity.getOutOrderDetailList()) {
                // Details whose equipment id is not in the response keep the unit fields they had
                // after mapping.
                if(data.containsKey(outRmatOrderDetailEntity.getEquipmentId())){
                    outRmatOrderDetailEntity.setUnitMId(data.get(outRmatOrderDetailEntity.getEquipmentId()).getUnitId());
                    outRmatOrderDetailEntity.setUnitMName(data.get(outRmatOrderDetailEntity.getEquipmentId()).getUnitName());
                }
            }
        }
        // 设置其他信息
        entity.setRentHarborType(contractEntity.getRentHarborType());
        // Organisation, project and party fields always come from the contract, not from the
        // incoming VO.
        entity.setRentOrgId(contractEntity.getRentOrgId());
        entity.setRentOrgCode(contractEntity.getRentOrgCode());
        entity.setRentOrgName(contractEntity.getRentOrgName());
        entity.setRentProjectAddr(contractEntity.getRentProjectAddr());
        entity.setRentProjectCode(contractEntity.getRentProjectCode());
        entity.setRentProjectId(contractEntity.getRentProjectId());
        entity.setRentProjectName(contractEntity.getRentProjectName());
        entity.setRentProjectType(contractEntity.getRentProjectType());

        entity.setOutOrgId(contractEntity.getOutOrgId());
        entity.setOutOrgCode(contractEntity.getOutOrgCode());
        entity.setOutOrgName(contractEntity.getOutOrgName());
        entity.setOrgId(contractEntity.getOrgId());
        entity.setOrgName(contractEntity.getOrgName());
        entity.setOrgCode(contractEntity.getOrgCode());

        // 甲方
        entity.setFirstPartyId(contractEntity.getPartyId());
        entity.setFirstPartyName(contractEntity.getPartyName());

        boolean flag = super.saveOrUpdate(entity, false);
        if (!flag) {
            throw new BusinessException("保存失败！");
        }
        logger.info("保存成功，订单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * Withdraws an order only while it is still waiting for reception, removing its attachments,
     * the order row and its detail rows in that order.
     */
    @Override
    public void deleteOrder(OutOrderVO vo) {
        logger.info("进入施工方撤回订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));

        // 1、校验
        if(null == vo.getId()){
            throw new BusinessException("订单信息不存在");
        }
        OutOrderEntity orderEntity = super.selectById(vo.getId());
        if(null == orderEntity){
            throw new BusinessException("订单信息不存在");
        }
        // Once the supplier has received, partly received or refused the order, it can no longer
        // be deleted.
        if(!CommonConstant.ORDER_RECEIVE_WAIT.equals(orderEntity.getReceiveState())){
            throw new BusinessException("订单已被处理，无法删除！");
        }
        // 2、删除附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(orderEntity.getId(), BILL_TYPE, FILE_TYPE, null);
        // If the attachment query fails or finds nothing, deletion of the order goes ahead without
        // touching files; found ids are joined with commas, e.g. 11 and 12 become "11,12".
        if (fileResp.isSuccess() &&
                CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId)
                    .map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // 3、删除订单、删除明细
        boolean flag = baseMapper.deleteOrder(vo.getId()) && detailService.deleteOrderDetailByOrderId(vo.getId());
        if (!flag) {
            throw new BusinessException("删除失败！");
        }
        logger.info("施工方撤回订单成功<<<<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * Marks the order closed, refusing if it is already closed or if any linked delivery bill is
     * in a blocking state. The returned string is always empty, because any text appended to
     * errorBillCode ends in a throw.
     */
    @Override
    public String updateOrderCloseFlag(OutOrderVO vo) {

        logger.info("进入施工方关闭订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));

        if(null == vo.getId()){
            throw new BusinessException("订单信息不存在");
        }
        OutOrderEntity orderEntity = super.selectById(vo.getId());
        if(null == orderEntity){
            throw new BusinessException("订单信息不存在");
        }
        if(CommonConstant.ORDER_FlAG_YES.equals(orderEntity.getOrderFlag())){
            throw new BusinessException("订单已被关闭！");
        }
        //校验是否存在送货单， 有则提示需送货验收或者关闭送货单后再关闭订单
        StringBuilder errorBillCode = new StringBuilder();
        QueryParam queryParam = new QueryParam();
        // Delivery detail rows point back at this order through sourceId; grouping them by
        // deliveryId yields the distinct delivery bill ids.
        queryParam.getParams().put("sourceId", new Parameter("eq", orderEntity.getId()));
        List<OutStoreDetailEntity> orderDeliveryEntities = outStoreDetailService.queryList(queryParam);
        Map<Long, List<OutStoreDetailEntity>> collect = orderDeliveryEntities.stream().collect(Collectors.groupingBy(OutStoreDetailEntity::getDeliveryId));
        if(MapUtils.isNotEmpty(collect)){
            Set<Long> longs = collect.keySet();
            // Delivery bills whose billState is neither 1 nor 3 block the close.
            List<Integer> integers = new ArrayList<>();
            integers.add(1);
            integers.add(3);
            // 校验是否存在未生效的送货单
            QueryParam param = new QueryParam();
            param.getParams().put("id", new Parameter("in",longs));
            param.getParams().put("billState", new Parameter("ne",integers));
            List<OutStoreEntity> outDeliveryEntities = outStoreService.queryList(param);
            if(CollectionUtils.isNotEmpty(outDeliveryEntities)){
                errorBillCode.append("发货单[");
                logger.error("存在未生效的送货单，送货单信息：{}", JSONObject.toJSONString(outDeliveryEntities));
                for (OutStoreEntity outDeliveryEntity : outDeliveryEntities) {
                    errorBillCode.append(outDeliveryEntity.getBillCode()).append(",");
                }
                // Drops the trailing comma; bills A and B give "发货单[A,B" before the closing text
                // is appended.
                errorBillCode.delete(errorBillCode.length()-1, errorBillCode.length());
                errorBillCode.append("]还未完成验收或关闭，不能关闭订单");
                throw new BusinessException(errorBillCode.toString());
            }
        }
        // The flag is set on the loaded entity, so the other stored fields are saved back
        // unchanged.
        orderEntity.setOrderFlag(CommonConstant.ORDER_FlAG_YES);
        boolean b = super.saveOrUpdate(orderEntity, false);
        if(!b){
            throw new BusinessException("订单关闭异常！");
        }
        logger.info("施工方关闭订单成功>>>>>>>>>>>>>>>>>>>");
        return errorBillCode.toString();
    }

    /**
     * Records the supplier's reception decision and recomputes each detail's quantities. It pushes
     * them to the receipts sync before saving locally, so a sync failure leaves the stored order
     * untouched.
     */
    @Override
    public OutOrderVO saveOrUpdate(OutOrderVO saveOrUpdateVO) {

        if(saveOrUpdateVO.getId()==null){
            throw new BusinessException("订单信息不存在");
        }
        // The state must be a key of ORDER_RECEIVE_STATE; a null state is checked first so the map
        // lookup is never made with null.
        if(saveOrUpdateVO.getReceiveState() == null || CommonConstant.ORDER_RECEIVE_STATE.get(saveOrUpdateVO.getReceiveState())==null){
            throw new BusinessException("接收类型不正确");
        }
        OutOrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if(null == entity){
            throw new BusinessException("订单信息不存在");
        }

        entity.setSupOperatorName(saveOrUpdateVO.getSupOperatorName());
        entity.setSupOperateTime(saveOrUpdateVO.getSupOperateTime());
        entity.setSupOperatorPhone(saveOrUpdateVO.getSupOperatorPhone());
        entity.setSupOperatorUserCode(saveOrUpdateVO.getSupOperatorUserCode());
        entity.setReceiveReason(saveOrUpdateVO.getReceiveReason());
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());

        // Every state except refusal needs the detail list, because receive quantities are read
        // from it.
        if(!CommonConstant.ORDER_RECEIVE_NOT.equals(saveOrUpdateVO.getReceiveState())){
            if(CollectionUtils.isEmpty(saveOrUpdateVO.getOutOrderDetailList())){
                throw new BusinessException("清单列表不能为空！");
            }
        }
        // id,receiveNums
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        // Maps detail id to the quantity the supplier sent; if a detail id repeats, the last entry
        // wins.
        if(CollectionUtils.isNotEmpty(saveOrUpdateVO.getOutOrderDetailList())){
            for(OutOrderDetailVO detailVO : saveOrUpdateVO.getOutOrderDetailList()){
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }

        //操作明细数据
        if(CollectionUtils.isNotEmpty(entity.getOutOrderDetailList())){
            for (OutOrderDetailEntity detail : entity.getOutOrderDetailList()) {
                // With full reception each received quantity equals the ordered one, e.g. 10
                // ordered gives 10 received. With refusal it is zero.
                if(CommonConstant.ORDER_RECEIVE_ALL.equals(saveOrUpdateVO.getReceiveState())){
                    // 全部接收 接收数等于订单数
                    detail.setReceiveNumsSum(detail.getOrderNumsSum());
                }else if(CommonConstant.ORDER_RECEIVE_PART.equals(saveOrUpdateVO.getReceiveState())){
                    // With partial reception the VO quantity for this detail id is passed with
                    // zero to ComputeUtil.safeAdd; a stored detail the VO does not list gives null
                    // to that call.
                    detail.setReceiveNumsSum(ComputeUtil.safeAdd(voReceiveMap.get(detail.getId()), BigDecimal.ZERO));
                }else if(CommonConstant.ORDER_RECEIVE_NOT.equals(saveOrUpdateVO.getReceiveState())) {
                    // 不接收 0
                    detail.setReceiveNumsSum(BigDecimal.ZERO);
                }
                // 未送货数为接收数
                detail.setNotDeliveredNumsSum(detail.getReceiveNumsSum());
                // Reception restarts delivery tracking: delivered is zero and undelivered equals
                // received. For example, 10 ordered and 4 received gives 4 undelivered.
                detail.setDeliverNumsSum(BigDecimal.ZERO);
            }
            //将订单发货状态设置为，未发货
            entity.setDeliverState(CommonConstant.ORDER_DELIVER_WAIT);
        }
        //推送订单接收数
        logger.info("开始通知施工方订单信息>>>>>>>>>>>>>>>>>>>");
        // The pushed payload carries only the order id, the reception state and each detail's id,
        // order id and received quantity.
        OutOrderVO vo = new OutOrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<OutOrderDetailVO> detailList = new ArrayList<>();
        for (OutOrderDetailEntity detail : entity.getOutOrderDetailList()) {
            OutOrderDetailVO detailVO = new OutOrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        // 明细数据
        vo.setOutOrderDetailList(BeanMapper.mapList(detailList,OutOrderDetailVO.class));
        // The same detail list is copied into both outOrderDetailList and rentOrderDetailList.
        vo.setRentOrderDetailList(BeanMapper.mapList(detailList,OutOrderDetailVO.class));
        logger.info("推送数据："+JSONObject.toJSONString(vo));
        // The VO goes through a JSON string round trip to become the JSONObject that receiptsSync
        // takes.
        CommonResponse<String> response = receiptsApi.receiptsSync(
                JSONObject.parseObject(JSONObject.toJSONString(vo)),
                RentReceiptsEnum.租赁订单.getName());
        // A failed sync throws with the remote message before the local save, so none of the
        // changes above are stored.
        if(!response.isSuccess()){
            throw new BusinessException(response.getMsg());
        }
        logger.info("通知施工方订单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        // This is reached only after a successful sync; a local save that fails is reported as an
        // error.
        if(!super.saveOrUpdate(entity, false)){
            throw new BusinessException("保存失败！");
        }
        // The caller gets the saved entity with its recomputed detail quantities, mapped back to a
        // VO.
        return BeanMapper.map(entity, OutOrderVO.class);
    }
}

/*
 * Serves supplier-side equipment rental delivery notes: listing them per tenant, building a draft
 * from an order, saving a note with recomputed per-line quantities, accepting external status
 * changes, and post-commit bookkeeping. Saving and committing both rely on
 * sumDeliveredGroupByDetailId, which totals delivered quantities per order line across committed
 * or passed notes of one order. queryInitDelivery prepares the draft, saveDeliver stores it with a
 * bill code, and saveCommitAfter marks it committed, rewrites the order's delivered and remaining
 * quantities and delivery state, then pushes the note and the order state to another system chosen
 * by the note's systemId.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.mapper.EquipmentDeliveryMapper;
import com.lorlalio.business.supbusiness.proequipment.delivery.service.IEquipmentDeliveryDetailService;
import com.lorlalio.business.supbusiness.proequipment.delivery.service.IEquipmentDeliveryService;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryDetailTbVO;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryDetailVO;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryTbVO;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryVO;
import com.lorlalio.business.supbusiness.proequipment.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.proequipment.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.proequipment.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderEntity;
import com.lorlalio.business.supbusiness.proequipment.order.service.IEquipmentOrderService;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderVO;
import com.lorlalio.business.supbusiness.proequipment.utils.CommonUtils;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 * 设备租赁—送货单表(EquipmentDelivery)表服务实现类
 * </p>
 *
 */
@Service("equipmentDeliveryService")
public class EquipmentDeliveryServiceImpl extends BaseServiceImpl<EquipmentDeliveryMapper, EquipmentDeliveryEntity> implements IEquipmentDeliveryService {

    /**
     * Used for entry/exit markers and JSON dumps of the data handled by the status-update and
     * commit methods.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key passed to the bill code service in saveDeliver; only new notes (id null or 0) get a
     * code from it.
     */
    private final static String BILL_CODE = "EQUIPMENT_DELIVERY";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IEquipmentOrderService orderService;

    @Autowired
    private IEquipmentDeliveryDetailService deliveryDetailService;

    /**
     * Sends the committed note and the order delivery state to the system named by the note's
     * systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * 查询送货单列表
     *
     * @param param
     * @return
     */
    @Override
    public IPage<EquipmentDeliveryVO> queryDeliverList(QueryParam param) {
        // The fuzzy list is changed in place, so these three names are added to whatever fuzzy
        // fields the caller already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // Any tenantId filter from the caller is replaced, so results are always limited to the
        // current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only normal (not closed) notes are listed unless the caller filters closeFlag itself.
        if (!param.getParams().containsKey("closeFlag")) {
            param.getParams().put("closeFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }
        // Rebuilds the page with the same current, size and total so only the records are mapped
        // from entity to VO.
        IPage<EquipmentDeliveryEntity> page = super.queryPage(param, false);
        IPage<EquipmentDeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDeliveryVO.class));
        return pageData;
    }

    /**
     * 新增或编辑送货单
     *
     * @param saveOrUpdateVO
     * @return
     */
    @Override
    public EquipmentDeliveryVO saveDeliver(EquipmentDeliveryVO saveOrUpdateVO) {
        Long orderId = saveOrUpdateVO.getOrderId();
        // The order must exist; its close flag, link fields, expiry date and line quantities are
        // all read below.
        EquipmentOrderEntity orderEntity = orderService.selectById(orderId);
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("当前订单已关闭！");
        }
        //判断当前订单是否有未生效的送货单
        QueryParam checkParam = new QueryParam();
        checkParam.getParams().put("orderId", new Parameter("eq", orderId));
        // These four states count as not yet in effect; an order may have at most one note in them
        // at a time.
        checkParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        if (saveOrUpdateVO.getId() != null) {
            // When editing, the note being saved is excluded so it does not block itself.
            checkParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        }
        List<EquipmentDeliveryEntity> checkList = super.queryList(checkParam);
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前订单存在未生效的送货单！");
        }
        EquipmentDeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentDeliveryEntity.class);
        entity.setLinkId(orderEntity.getLinkId());
        entity.setLinkName(orderEntity.getLinkName());
        entity.setOrderExpiryDate(orderEntity.getOrderExpiryDate());
        // Only new notes get a bill code; an edit keeps the one it has, and a failed code call
        // aborts the save before anything is written.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }
        // Maps each order line id to its ordered quantity; a repeated line id would make
        // Collectors.toMap throw.
        Map<Long, BigDecimal> receiveNumsSumMap = orderEntity.getEquipmentOrderDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, EquipmentOrderDetailEntity::getReceiveNumsSum));//订单物料数量
        // Historic totals come only from committed or passed notes, so drafts and notes in
        // approval are not counted as shipped.
        Map<Long, BigDecimal> map = this.sumDeliveredGroupByDetailId(orderId);
        //重新设定已发、未发料数量
        for (EquipmentDeliveryDetailEntity deliveryDetailEntity : entity.getEquipmentDeliveryDetailList()) {
            Long orderDetailId = deliveryDetailEntity.getOrderDetailId();
            // Each delivery line must point at a line of this order, since its ordered quantity is
            // looked up here by orderDetailId.
            BigDecimal receiveNumsSum = receiveNumsSumMap.get(orderDetailId);
            BigDecimal shippedNumSum = CommonUtils.setBigDecimalDefaultValue(map.get(orderDetailId)).add(deliveryDetailEntity.getDeliveryNum());//已发料=历史已发料+当前送货数
            BigDecimal notShippedNumSum = receiveNumsSum.subtract(shippedNumSum);//未发料订单物料数量=订单物料数量-已发料
            if (notShippedNumSum.compareTo(BigDecimal.ZERO) < 0) {
                notShippedNumSum = BigDecimal.ZERO;
            }
            deliveryDetailEntity.setReceiveNumsSum(receiveNumsSum);
            deliveryDetailEntity.setShippedNumSum(shippedNumSum);
            deliveryDetailEntity.setNotShippedNumSum(notShippedNumSum);
        }
        // Lines are saved together with the header, carrying the recomputed ordered, shipped and
        // remaining figures.
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, EquipmentDeliveryVO.class);
    }

    /**
     * 送货单变更状态接口
     *
     * @return
     */
    @Override
    public Boolean updateDeliverState(EquipmentDeliveryVO saveOrUpdateVO){
        logger.info("进入送货单变更状态接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据:{}", JSONObject.toJSONString(saveOrUpdateVO));
        // sourceId carries the id of the delivery note to change, not the VO's own id.
        if(null == saveOrUpdateVO.getSourceId()){
            throw new BusinessException("送货单信息为空！");
        }
        EquipmentDeliveryEntity entity =  super.selectById(saveOrUpdateVO.getSourceId());
        if(null == entity){
            throw new BusinessException("送货单信息为空！");
        }
        // At least one of checkStatus and closeFlag must be sent; each one sent overwrites the
        // stored value and a null one is left as stored.
        if(saveOrUpdateVO.getCheckStatus() == null && saveOrUpdateVO.getCloseFlag() == null){
            throw new BusinessException("状态不能为空！");
        }
        if(saveOrUpdateVO.getCheckStatus() != null){
            entity.setCheckStatus(saveOrUpdateVO.getCheckStatus());
        }
        if(saveOrUpdateVO.getCloseFlag() != null){
            entity.setCloseFlag(saveOrUpdateVO.getCloseFlag());
        }
        boolean flag = super.saveOrUpdate(entity, false);
        logger.info("送货单变更状态接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 根据订单初始化送货单，只带出仍有未发数量的订单明细
     *
     * @param orderId
     * @return
     */
    @Override
    public EquipmentDeliveryVO queryInitDelivery(Long orderId) {
        EquipmentOrderEntity orderEntity = orderService.selectById(orderId);
        // Copying the order into the delivery VO brings over shared fields; the ones below that
        // belong only to a note are cleared or reset so the draft starts blank.
        EquipmentDeliveryVO vo = BeanMapper.map(orderEntity, EquipmentDeliveryVO.class);
        vo.setOrderId(orderEntity.getId());
        vo.setOrderBillCode(orderEntity.getBillCode());
        vo.setEmployeeId(null);
        vo.setEmployeeName(null);
        vo.setDeliverName(null);
        vo.setDeliverPhone(null);
        vo.setArriveDate(null);
        vo.setLicensePlate(null);
        vo.setDepartmentId(null);
        vo.setDepartmentName(null);
        vo.setCloseFlag(null);
        vo.setId(null);
        // A new draft always starts in the waiting-for-check state.
        vo.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        vo.setMemo(null);
        vo.setCloseFlag(CloseFlagEnum.NORMAL.getCode());
        vo.setArriveDate(new Date());
        List<EquipmentDeliveryDetailVO> list = new ArrayList<>();
        for (EquipmentOrderDetailEntity orderDetailEntity : orderEntity.getEquipmentOrderDetailList()) {
            // Only lines whose remaining quantity, after CommonUtils.setBigDecimalDefaultValue, is
            // above zero are offered; fully shipped lines are left out.
            if (BigDecimal.ZERO.compareTo(CommonUtils.setBigDecimalDefaultValue(orderDetailEntity.getNotShippedNumSum())) < 0) {
                EquipmentDeliveryDetailVO detailVO = BeanMapper.map(orderDetailEntity, EquipmentDeliveryDetailVO.class);
                detailVO.setOrderId(orderDetailEntity.getOrderId());
                detailVO.setOrderDetailId(orderDetailEntity.getId());
                detailVO.setMaterialId(orderDetailEntity.getEquipmentId());
                detailVO.setMaterialCode(orderDetailEntity.getEquipmentCode());
                detailVO.setMaterialName(orderDetailEntity.getEquipmentName());
                detailVO.setMaterialTypeId(orderDetailEntity.getEquipmentTypeId());
                detailVO.setMaterialTypeName(orderDetailEntity.getEquipmentTypeName());
                // meterRentType is stored as text and parsed to an integer; an empty value gives
                // null, and a non-numeric one makes Integer.valueOf throw.
                detailVO.setRentType(StringUtils.isNotEmpty(orderDetailEntity.getMeterRentType()) ? Integer.valueOf(orderDetailEntity.getMeterRentType()) : null);
                detailVO.setRentTypeName(orderDetailEntity.getMeterRentTypeName());
                // The suggested delivery quantity is the whole remaining amount of the line, which
                // the user can lower before saving.
                detailVO.setDeliveryNum(orderDetailEntity.getNotShippedNumSum());
                detailVO.setCheckNum(null);
                detailVO.setReceiveNumsSum(orderDetailEntity.getReceiveNumsSum());
                detailVO.setShippedNumSum(orderDetailEntity.getDeliverNumsSum());
                // The id is cleared so the line is inserted as new instead of updating the order
                // line whose id the mapping copied.
                detailVO.setId(null);
                list.add(detailVO);
            }
        }
        vo.setEquipmentDeliveryDetailList(list);
        return vo;
    }

    @Override
    public Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long orderId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderId));
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<EquipmentDeliveryEntity> deliveryList = super.queryList(queryParam);
        logger.info("已送货的送货单信息：{}", JSONObject.toJSONString(deliveryList));
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(deliveryList)) {
            List<Long> deliveryIdList = new ArrayList<>();
            for (EquipmentDeliveryEntity entity : deliveryList) {
                deliveryIdList.add(entity.getId());
            }
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("deliveryId", new Parameter("in", deliveryIdList));
            List<EquipmentDeliveryDetailEntity> deliveryDetailList = deliveryDetailService.queryList(detailParam);
            for (EquipmentDeliveryDetailEntity detail : deliveryDetailList) {
                Long orderDetailId = detail.getOrderDetailId();//订单详情id
                // Example: lines of 3 and 4 on the same order line id give 7 in the map.
                if (map.containsKey(orderDetailId)) {
                    BigDecimal sum = detail.getDeliveryNum().add(map.get(orderDetailId));
                    map.put(orderDetailId, sum);
                } else {
                    map.put(orderDetailId, detail.getDeliveryNum());
                }
            }
        }
        return map;
    }

    /**
     * <p>提交送货单后，需要更新订单数据：</p>
     * 1.修改订单发料状态；
     * 2.修改订单物料已发数量、未发数量；
     * <p>调用第三方接口进行推送</p>
     * 3.推送给施工方送货信息；
     * 4.推送给施工方最新订单状态；
     *
     * @param id
     * @return
     */
    @Override
    public EquipmentDeliveryVO saveCommitAfter(Long id) {
        logger.info("进入推送送货单方法>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        EquipmentDeliveryEntity equipmentDeliveryEntity = super.selectById(id);
        Long orderId = equipmentDeliveryEntity.getOrderId();
        EquipmentOrderEntity orderEntity = orderService.selectById(orderId);
        // A closed order stops the commit before the note or the order is touched.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已关闭，提交失败！");
        }
        equipmentDeliveryEntity.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        equipmentDeliveryEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode()); // 表单状态-已提交
        super.saveOrUpdate(equipmentDeliveryEntity, false);
        Map<Long, BigDecimal> map = this.sumDeliveredGroupByDetailId(orderId);
        logger.info("已送货材料信息：{}", JSONObject.toJSONString(map));
        Integer orderDeliverState = OrderDeliverStateEnum.PART_DELIVERED.getCode();//部分送货（默认值）
        // Counts lines that need no more delivery: ordered quantity zero, or delivered at least
        // the ordered quantity.
        int fullFlag = 0;
        for (EquipmentOrderDetailEntity entity : orderEntity.getEquipmentOrderDetailList()) {
            if (BigDecimal.ZERO.compareTo(entity.getReceiveNumsSum()) == 0) {
                fullFlag += 1;
                continue;
            }
            BigDecimal delivery = map.get(entity.getId());
            // Lines with nothing delivered yet keep their stored delivered and remaining values
            // and do not count as full.
            if (delivery == null) {
                continue;
            }
            entity.setDeliverNumsSum(delivery);//已发数量
            // compareTo greater than -1 means delivered is at or above the ordered quantity;
            // remaining is then set to zero, never negative.
            if (delivery.compareTo(entity.getReceiveNumsSum()) > -1) {
                fullFlag += 1;
                entity.setNotShippedNumSum(BigDecimal.ZERO);//未发数
            } else {
                entity.setNotShippedNumSum(entity.getReceiveNumsSum().subtract(delivery));
            }
        }
        // Full only when every line counted; example: ordered 10, 5 and 0 with deliveries 10 and 3
        // gives a count of 2 of 3, so the order stays partly delivered. An order with no lines
        // stays partly delivered because the count must be above zero.
        if (fullFlag > 0 && fullFlag == orderEntity.getEquipmentOrderDetailList().size()) {
            orderDeliverState = OrderDeliverStateEnum.FULL_DELIVERED.getCode();
        }
        // 已全部送货的订单不再回退状态
        if (!orderDeliverState.equals(orderEntity.getDeliverState()) && !OrderDeliverStateEnum.FULL_DELIVERED.getCode().equals(orderEntity.getDeliverState())) {
            orderEntity.setDeliverState(orderDeliverState);
        }
        orderService.saveOrUpdate(orderEntity, false);
        logger.info("剩余订单信息：{}", JSONObject.toJSONString(orderEntity));
        /*
        调用第三方接口，通知施工方
        1.发货信息
        2.订单更新
         */
        logger.info("开始通知施工方发货单信息>>>>>>>>>>>>>>>>>>>");
        // Path on the receiving system for delivery notes; the note's systemId picks which system
        // gets it.
        String url = "/ejc-proequipment-web/openapi/delivery/supplierPushDelivery";// 己方租赁供应方推送送货通知给施工方
        EquipmentDeliveryTbVO tbVO = BeanMapper.map(equipmentDeliveryEntity, EquipmentDeliveryTbVO.class);
        // sourceId and sourceDetailId carry this system's ids so the receiver can link its copy
        // back to this note and its lines.
        tbVO.setSourceId(equipmentDeliveryEntity.getId());
        // The mapped detail list is dropped and rebuilt below from the entity lines; if the note
        // has no lines the list stays null in the payload.
        tbVO.setEquipmentDeliveryDetailList(null);//置空
        if (CollectionUtils.isNotEmpty(equipmentDeliveryEntity.getEquipmentDeliveryDetailList())) {
            List<EquipmentDeliveryDetailTbVO> tbVOList = new ArrayList<>();
            for (EquipmentDeliveryDetailEntity deliveryDetailEntity : equipmentDeliveryEntity.getEquipmentDeliveryDetailList()) {
                EquipmentDeliveryDetailTbVO detailTbVO = BeanMapper.map(deliveryDetailEntity, EquipmentDeliveryDetailTbVO.class);
                detailTbVO.setSourceId(equipmentDeliveryEntity.getId());
                detailTbVO.setSourceDetailId(deliveryDetailEntity.getId());
                tbVOList.add(detailTbVO);
            }
            tbVO.setEquipmentDeliveryDetailList(tbVOList);
        }
        String postData = JSONObject.toJSONString(tbVO);
        String systemId = equipmentDeliveryEntity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, systemId);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        // The delivery push runs first and its response is checked before the order state push is
        // attempted.
        CommonUtils.checkCommonResponse(commonResponse,logger);
        logger.info("通知施工方发货单信息结束<<<<<<<<<<<<<<<<<<<<");

        logger.info("开始通知施工方订单送货状态>>>>>>>>>>>>>>>>>>>");
        String orderUrl = "/ejc-proequipment-web/openapi/rentOrder/updateDeliverState";
        // Only the order id and its delivery state are sent, to the same system as the delivery
        // push.
        EquipmentOrderVO orderVO = new EquipmentOrderVO();
        orderVO.setId(orderEntity.getId());
        orderVO.setDeliverState(orderEntity.getDeliverState());
        String orderPostData = JSONObject.toJSONString(orderVO);
        CommonResponse<String> orderCommonResponse = systemDataPushService.exchangeDataWithThirdSystem(orderUrl, RequestMethod.POST, orderPostData, systemId);
        CommonUtils.checkCommonResponse(orderCommonResponse,logger);
        logger.info("通知施工方订单送货状态结束<<<<<<<<<<<<<<<<<<<");
        logger.info("推送送货单方法结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(equipmentDeliveryEntity, EquipmentDeliveryVO.class);
    }
}

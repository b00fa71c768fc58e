/*
 * Manages delivery notes for rented equipment orders. It lists notes for the current tenant, saves
 * draft notes with per-line quantity snapshots, changes check or close state, and builds a
 * prefilled note from an order. It also sums delivered quantities per order line and, after
 * commit, writes order line totals back and pushes the note and order state to another system.
 * sumDeliveredGroupByDetailId is shared by saveDeliver and saveCommitAfter and counts only
 * committed or passed notes. So a note's quantities enter the order totals only once
 * saveCommitAfter has stored it as committed, and the note and order are both saved before the two
 * pushes are sent.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.mapper.CorpRentDeliveryMapper;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.ICorpRentDeliveryDetailService;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.ICorpRentDeliveryService;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryDetailTbVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryDetailVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryTbVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.service.ICorpRentOrderService;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.utils.CommonUtils;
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

@Service("corpRentDeliveryService")
public class CorpRentDeliveryServiceImpl extends BaseServiceImpl<CorpRentDeliveryMapper, CorpRentDeliveryEntity> implements ICorpRentDeliveryService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Rule key passed to billCodeApi to number a note that has no id yet.
     */
    private static final String BILL_CODE = "SUP_EQ_CORP_RD";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private ICorpRentOrderService orderService;
    @Autowired
    private ICorpRentDeliveryDetailService deliveryDetailService;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public IPage<CorpRentDeliveryVO> queryDeliverList(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // Always overwritten with the caller's tenant, so any tenantId filter in the request is
        // replaced.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Closed notes are listed only when the caller passes a closeFlag filter of its own;
        // otherwise only normal ones appear.
        if (!param.getParams().containsKey("closeFlag")) {
            param.getParams().put("closeFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        // A caller-supplied order replaces this default entirely.
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }
        IPage<CorpRentDeliveryEntity> page = super.queryPage(param, false);
        IPage<CorpRentDeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CorpRentDeliveryVO.class));
        return pageData;
    }

    @Override
    public CorpRentDeliveryVO saveDeliver(CorpRentDeliveryVO saveOrUpdateVO) {
        // 校验
        Long orderId = saveOrUpdateVO.getOrderId();
        CorpRentOrderEntity orderEntity = orderService.selectById(orderId);
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("当前订单已关闭！");
        }
        // An order may have only one note that is unsubmitted, under approval or not approved;
        // committed or passed notes do not block a new one.
        QueryParam checkParam = new QueryParam();
        checkParam.getParams().put("orderId", new Parameter("eq", orderId));
        checkParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(),
                BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        // On update the note's own id is excluded, so editing an existing draft does not count as
        // a conflict with itself.
        if (saveOrUpdateVO.getId() != null) {
            checkParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        }
        List<CorpRentDeliveryEntity> checkList = super.queryList(checkParam);
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前订单存在未生效的送货单！");
        }

        //赋值
        CorpRentDeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, CorpRentDeliveryEntity.class);
        // Link and expiry values always come from the order, overriding whatever the VO carried.
        entity.setLinkId(orderEntity.getLinkId());
        entity.setLinkName(orderEntity.getLinkName());
        entity.setOrderExpiryDate(orderEntity.getOrderExpiryDate());
        // Id null or 0 is treated as a new note; an existing note keeps its bill code. A failed
        // code response stops the save before anything is written.
        if (entity.getId() == null || entity.getId().longValue() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //按订单明细汇总收货总数和已送货数
        Map<Long, BigDecimal> receiveNumsSumMap = orderEntity.getEquipmentOrderDetailList().stream().collect(Collectors.toMap(
                BaseEntity::getId, CorpRentOrderDetailEntity::getReceiveNumsSum
        ));
        // Holds quantities already on committed or passed notes per order line, so this draft
        // itself is not included yet.
        Map<Long, BigDecimal> map = sumDeliveredGroupByDetailId(orderId);
        // Example: line ordered 10, committed notes carry 4, this note 3, so shipped becomes 7 and
        // remaining 3. With this note at 8, shipped becomes 12 and remaining is clamped from -2 to
        // 0. These are snapshots stored on the note's lines, not on the order.
        for (CorpRentDeliveryDetailEntity deliveryDetailEntity : entity.getEquipmentDeliveryDetailList()) {
            Long orderDetailId = deliveryDetailEntity.getOrderDetailId();
            BigDecimal receiveNumsSum = receiveNumsSumMap.get(orderDetailId);
            BigDecimal shippedNumSum = CommonUtils.setBigDecimalDefaultValue(map.get(orderDetailId)).add(deliveryDetailEntity.getDeliveryNum());
            BigDecimal notShippedNumSum = receiveNumsSum.subtract(shippedNumSum);
            if (notShippedNumSum.compareTo(BigDecimal.ZERO) < 0) {
                notShippedNumSum = BigDecimal.ZERO;
            }
            deliveryDetailEntity.setReceiveNumsSum(receiveNumsSum);
            deliveryDetailEntity.setShippedNumSum(shippedNumSum);
            deliveryDetailEntity.setNotShippedNumSum(notShippedNumSum);
        }
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, CorpRentDeliveryVO.class);
    }

    @Override
    public Boolean updateDeliverState(CorpRentDeliveryVO saveOrUpdateVO) {
        logger.info("进入送货单变更状态接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据:{}", JSONObject.toJSONString(saveOrUpdateVO));
        if (null == saveOrUpdateVO.getSourceId()) {
            throw new BusinessException("送货单信息为空！");
        }
        CorpRentDeliveryEntity entity = super.selectById(saveOrUpdateVO.getSourceId());
        if (null == entity) {
            throw new BusinessException("送货单信息为空！");
        }
        if (saveOrUpdateVO.getCheckStatus() == null && saveOrUpdateVO.getCloseFlag() == null) {
            throw new BusinessException("状态不能为空！");
        }
        if (saveOrUpdateVO.getCheckStatus() != null) {
            entity.setCheckStatus(saveOrUpdateVO.getCheckStatus());
        }
        if (saveOrUpdateVO.getCloseFlag() != null) {
            entity.setCloseFlag(saveOrUpdateVO.getCloseFlag());
        }
        boolean flag = super.saveOrUpdate(entity, false);
        logger.info("送货单变更状态接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public CorpRentDeliveryVO queryInitDelivery(Long orderId) {
        CorpRentOrderEntity orderEntity = orderService.selectById(orderId);
        CorpRentDeliveryVO vo = BeanMapper.map(orderEntity, CorpRentDeliveryVO.class);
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
        vo.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        vo.setMemo(null);
        vo.setCloseFlag(CloseFlagEnum.NORMAL.getCode());
        vo.setArriveDate(new Date());

        List<CorpRentDeliveryDetailVO> list = new ArrayList<>();
        for (CorpRentOrderDetailEntity orderDetailEntity : orderEntity.getEquipmentOrderDetailList()) {
            // Only order lines with a remaining quantity above zero become note lines, so fully
            // shipped lines are left out.
            if (BigDecimal.ZERO.compareTo(CommonUtils.setBigDecimalDefaultValue(orderDetailEntity.getNotShippedNumSum())) < 0) {
                CorpRentDeliveryDetailVO detailVO = BeanMapper.map(orderDetailEntity, CorpRentDeliveryDetailVO.class);
                detailVO.setOrderId(orderDetailEntity.getOrderId());
                detailVO.setOrderDetailId(orderDetailEntity.getId());
                detailVO.setMaterialId(orderDetailEntity.getEquipmentId());
                detailVO.setMaterialCode(orderDetailEntity.getEquipmentCode());
                detailVO.setMaterialName(orderDetailEntity.getEquipmentName());
                detailVO.setMaterialTypeId(orderDetailEntity.getEquipmentTypeId());
                detailVO.setMaterialTypeName(orderDetailEntity.getEquipmentTypeName());
                // The order keeps the rent type as text; it is parsed to Integer here, and a
                // non-numeric value throws NumberFormatException.
                detailVO.setRentType(StringUtils.isNotEmpty(orderDetailEntity.getMeterRentType()) ? Integer.valueOf(orderDetailEntity.getMeterRentType()) : null);
                detailVO.setRentTypeName(orderDetailEntity.getMeterRentTypeName());
                // Delivery quantity is prefilled with the whole remaining amount, which the user
                // may lower before saving.
                detailVO.setDeliveryNum(orderDetailEntity.getNotShippedNumSum());
                detailVO.setCheckNum(null);
                detailVO.setReceiveNumsSum(orderDetailEntity.getReceiveNumsSum());
                detailVO.setShippedNumSum(orderDetailEntity.getDeliverNumsSum());
                // Id cleared so that saving the note creates new detail rows instead of touching
                // order detail rows.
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
        // Drafts and notes under approval are ignored, which is why saveDeliver adds the current
        // note's quantity on top.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<CorpRentDeliveryEntity> deliveryList = super.queryList(queryParam);
        logger.info("已送货的送货单信息：{}", JSONObject.toJSONString(deliveryList));
        Map<Long, BigDecimal> map = new HashMap<>();
        // With no matching notes the map stays empty, so callers get null for every line and must
        // default it.
        if (CollectionUtils.isNotEmpty(deliveryList)) {
            List<Long> deliveryIdList = new ArrayList<>();
            for (CorpRentDeliveryEntity entity : deliveryList) {
                deliveryIdList.add(entity.getId());
            }
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("deliveryId", new Parameter("in", deliveryIdList));
            List<CorpRentDeliveryDetailEntity> deliveryDetailList = deliveryDetailService.queryList(detailParam);
            for (CorpRentDeliveryDetailEntity detail : deliveryDetailList) {
                Long orderDetailId = detail.getOrderDetailId();
                // Example: two committed notes with 3 and 5 for the same order line give 8 for
                // that line.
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

    @Override
    public CorpRentDeliveryVO saveCommitAfter(Long id) {
        logger.info("进入推送送货单方法>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        CorpRentDeliveryEntity equipmentDeliveryEntity = super.selectById(id);
        Long orderId = equipmentDeliveryEntity.getOrderId();
        CorpRentOrderEntity orderEntity = orderService.selectById(orderId);
        // A note cannot be committed against a closed order, even if it was saved while the order
        // was open.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已关闭，提交失败！");
        }
        // 送货单重新审批单据状态赋值
        equipmentDeliveryEntity.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        // Must be stored before the sum below, because the sum queries stored bill states and
        // would otherwise miss this note.
        equipmentDeliveryEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        super.saveOrUpdate(equipmentDeliveryEntity, false);

        // 汇总同一订单累计送货数
        Map<Long, BigDecimal> map = sumDeliveredGroupByDetailId(orderId);
        logger.info("已送货材料信息：{}", JSONObject.toJSONString(map));
        // Defaults to partly delivered and is raised to fully delivered only when every order line
        // counts as full.
        Integer orderDeliverState = OrderDeliverStateEnum.PART_DELIVERED.getCode();
        // Counts lines that are full: lines with zero ordered quantity, and lines whose committed
        // delivery reaches the ordered quantity.
        int fullFlag = 0;
        // 回写订单的累计送货数+剩余未送货数
        for (CorpRentOrderDetailEntity entity : orderEntity.getEquipmentOrderDetailList()) {
            // A line ordered as zero counts as full and keeps its totals unchanged.
            if (BigDecimal.ZERO.compareTo(entity.getReceiveNumsSum()) == 0) {
                fullFlag++;
                continue;
            }
            BigDecimal delivery = map.get(entity.getId());
            // Lines with no committed delivery keep their stored totals and do not count as full.
            if (delivery == null) {
                continue;
            }
            entity.setDeliverNumsSum(delivery);
            // Greater than -1 means delivered is at least ordered. Example: ordered 10, delivered
            // 10 gives remaining 0 and a full line; delivered 6 gives remaining 4.
            if (delivery.compareTo(entity.getReceiveNumsSum()) > -1) {
                fullFlag++;
                entity.setNotShippedNumSum(BigDecimal.ZERO);
            } else {
                entity.setNotShippedNumSum(entity.getReceiveNumsSum().subtract(delivery));
            }
        }
        // Example: three lines and fullFlag 3 means fully delivered. The fullFlag > 0 check keeps
        // an order with no lines at partly delivered.
        if (fullFlag > 0 && fullFlag == orderEntity.getEquipmentOrderDetailList().size()) {
            //全部送货
            orderDeliverState = OrderDeliverStateEnum.FULL_DELIVERED.getCode();
        }
        // State is written only when it differs and the order is not already fully delivered, so a
        // fully delivered order is never set back to partly delivered.
        if (!orderDeliverState.equals(orderEntity.getDeliverState()) && !OrderDeliverStateEnum.FULL_DELIVERED.getCode().equals(orderEntity.getDeliverState())) {
            orderEntity.setDeliverState(orderDeliverState);
        }
        //订单明细中剩余未送货数量变更后更新订单
        orderService.saveOrUpdate(orderEntity, false);
        logger.info("剩余订单信息：{}", JSONObject.toJSONString(orderEntity));
        logger.info("开始通知施工方发货单信息>>>>>>>>>>>>>>>>>>>");
        //参数依次为：接口路径、请求方式、数据、接收方系统ID
        String url = "/ejc-proequipmentcorp-web/openapi/delivery/supplierPushDelivery";
        // Built from the stored note; detail lines are cleared first and rebuilt below, and stay
        // null when the note has none.
        CorpRentDeliveryTbVO tbVO = BeanMapper.map(equipmentDeliveryEntity, CorpRentDeliveryTbVO.class);
        tbVO.setSourceId(equipmentDeliveryEntity.getId());
        tbVO.setEquipmentDeliveryDetailList(null);
        if (CollectionUtils.isNotEmpty(equipmentDeliveryEntity.getEquipmentDeliveryDetailList())) {
            List<CorpRentDeliveryDetailTbVO> tbVOList = new ArrayList<>();
            for (CorpRentDeliveryDetailEntity deliveryDetailEntity : equipmentDeliveryEntity.getEquipmentDeliveryDetailList()) {
                CorpRentDeliveryDetailTbVO detailTbVO = BeanMapper.map(deliveryDetailEntity, CorpRentDeliveryDetailTbVO.class);
                // Each line carries the local note id and line id as source ids, so the receiver
                // can refer back to rows here.
                detailTbVO.setSourceId(equipmentDeliveryEntity.getId());
                detailTbVO.setSourceDetailId(deliveryDetailEntity.getId());
                tbVOList.add(detailTbVO);
            }
            tbVO.setEquipmentDeliveryDetailList(tbVOList);
        }
        String postData = JSONObject.toJSONString(tbVO);
        // The note's systemId picks the receiving system for both pushes.
        String systemId = equipmentDeliveryEntity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, systemId);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        logger.info("通知施工方发货单信息结束<<<<<<<<<<<<<<<<<<<<");

        logger.info("开始通知施工方订单送货状态>>>>>>>>>>>>>>>>>>>");
        //参数依次为：接口路径、请求方式、数据、接收方系统ID
        String orderUrl = "/ejc-proequipmentcorp-web/openapi/rentOrder/updateDeliverState";
        // The second push carries only the order id and its delivery state as computed above.
        CorpRentOrderVO orderVO = new CorpRentOrderVO();
        orderVO.setId(orderEntity.getId());
        orderVO.setDeliverState(orderEntity.getDeliverState());
        String orderPostData = JSONObject.toJSONString(orderVO);
        CommonResponse<String> orderCommonResponse = systemDataPushService.exchangeDataWithThirdSystem(orderUrl, RequestMethod.POST, orderPostData, systemId);
        CommonUtils.checkCommonResponse(orderCommonResponse, logger);
        logger.info("通知施工方订单送货状态结束<<<<<<<<<<<<<<<<<<<");

        logger.info("推送送货单方法结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the note as committed, in the same form saveDeliver returns.
        return BeanMapper.map(equipmentDeliveryEntity, CorpRentDeliveryVO.class);
    }
}

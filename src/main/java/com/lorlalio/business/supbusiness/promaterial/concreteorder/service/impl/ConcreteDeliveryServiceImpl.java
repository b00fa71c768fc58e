/*
 * Manages concrete delivery notes raised against concrete orders: it lists them, prefills a new
 * note from an order, saves drafts with per-line quantity totals, applies status updates sent back
 * by the other side, and commits a note. Committing marks the note committed and re-totals
 * delivered quantities across the order's committed and passed notes. It then writes those totals
 * and a partial or full delivery state onto the order and pushes both the note and the order state
 * to the construction side. sumDeliveredGroupByDetailId is the shared totalling step used by both
 * saving and committing.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteDeliveryMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryDetailService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryDetailTbVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryDetailVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryTbVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderVO;
import com.lorlalio.business.supbusiness.promaterial.enums.AutomaticWeighEnums;
import com.lorlalio.business.supbusiness.promaterial.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 送货单 服务实现类
 */
@Service("concreteDeliveryService")
public class ConcreteDeliveryServiceImpl extends BaseServiceImpl<ConcreteDeliveryMapper, ConcreteDeliveryEntity> implements IConcreteDeliveryService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Business key passed to the bill code API when numbering a new delivery note.
     */
    private static final String BILL_CODE = "CONCRETE_DELIVERY";


    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IConcreteOrderService orderService;
    @Autowired
    private IConcreteDeliveryDetailService deliveryDetailService;
    /**
     * Used by saveCommitAfter to post the note and the order state to another system, picked by
     * the note's systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Builds a tenant-scoped page query and converts the entity page to a VO page while keeping
     * current, size and total.
     */
    @Override
    public IPage<ConcreteDeliveryVO> queryDeliverList(QueryParam queryParam) {
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // The tenant filter is always set from the invocation context, so a caller-supplied
        // tenantId is overwritten.
        queryParam.getParams().put("tenantId", new Parameter("eq" , InvocationInfoProxy.getTenantid()));
        // Callers get only normal (not closed) notes unless they pass their own closeFlag filter,
        // which is then left untouched.
        if (!queryParam.getParams().containsKey("closeFlag")){
            queryParam.getParams().put("closeFlag", new Parameter("eq" , CloseFlagEnum.NORMAL.getCode()));
        }

        // The default newest-first sort applies only when the caller gave no ordering at all.
        if(queryParam.getOrderMap().isEmpty()){
           queryParam.getOrderMap().put("createTime" , "desc");
        }
        IPage<ConcreteDeliveryEntity> page = super.queryPage(queryParam, false);
        // Copies the paging numbers and maps only the records, so the VO page reports the same
        // totals as the entity query.
        IPage<ConcreteDeliveryVO> pageData = new Page<>(page.getCurrent() , page.getSize() , page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords() , ConcreteDeliveryVO.class));
        return pageData;
    }

    /**
     * Validates the order and the note, numbers new notes, fills each line's received, shipped and
     * not-shipped totals, and saves header and lines together.
     */
    @Override
    public ConcreteDeliveryVO saveDeliver(ConcreteDeliveryVO saveOrUpdateVO) {
        Long orderId = saveOrUpdateVO.getOrderId();
        ConcreteOrderEntity orderEntity = orderService.selectById(orderId);
        // The order must exist and not be closed before any note can be saved against it.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())){
            throw  new BusinessException("当前订单已关闭！");
        }
        //校验当前订单是否存在未生效的送货单
        QueryParam checkParam = new QueryParam();
        // Rejects the save if the order already has another note that is uncommitted, approving,
        // unapproved or awaiting approval, which allows at most one such note per order through
        // this path.
        checkParam.getParams().put("orderId", new Parameter("eq", orderId));
        checkParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                                                                            BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                                                                            BillStateEnum.UNAPPROVED.getBillStateCode(),
                                                                            BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        // When editing, the note's own id is excluded, so re-saving the same draft does not trip
        // the check.
        if (saveOrUpdateVO.getId() != null){
            checkParam.getParams().put("id", new Parameter("ne", saveOrUpdateVO.getId()));
        }
        List<ConcreteDeliveryEntity> checkList = super.queryList(checkParam);
        if (CollectionUtils.isNotEmpty(checkList)){
            throw new BusinessException("当前订单存在未生效的送货单！");
        }

        // An empty or missing line list is rejected before any weighing or quantity logic runs.
        if (CollectionUtils.isEmpty(saveOrUpdateVO.getConcreteDeliveryDetailList())){
            throw new BusinessException("送货单列表不能为空！");
        }

        //校验明细的自动称重是否符合要求
        List<Integer> automaticWeighList = saveOrUpdateVO.getConcreteDeliveryDetailList().stream().filter(e -> !"del".equals(e.getRowState())).map(ConcreteDeliveryDetailVO::getDetailAutomaticWeigh).collect(Collectors.toList());
        // Lines marked with rowState "del" are ignored, and the remaining lines must all share the
        // same automatic-weigh setting; a mix of on and off is rejected.
        if (CollectionUtils.isNotEmpty(automaticWeighList)
                && automaticWeighList.contains(AutomaticWeighEnums.关闭自动称重.getCode())
                && automaticWeighList.contains(AutomaticWeighEnums.开启自动称重.getCode())){
            throw new BusinessException("送货单明细必须全部是自动称重或全部不是自动称重的材料，不能两者混合发货！");
        }
        // The header takes the shared setting from the first remaining line; if every line is
        // deleted, it defaults to automatic weighing off.
        Integer automaticWeigh = CollectionUtils.isNotEmpty(automaticWeighList) ? automaticWeighList.get(0) : AutomaticWeighEnums.关闭自动称重.getCode();
        saveOrUpdateVO.setAutomaticWeigh(automaticWeigh);
        ConcreteDeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, ConcreteDeliveryEntity.class);
        // Link and expiry values come from the order, overriding whatever the caller sent.
        entity.setLinkId(orderEntity.getLinkId());
        entity.setLinkName(orderEntity.getLinkName());
        entity.setOrderExpiryDate(orderEntity.getOrderExpiryDate());

        //生成单据编码
        if (entity.getId() == null || entity.getId() == 0){
            // Only new notes (id null or 0) get a generated bill code, and a failed response
            // aborts the save before anything is written.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Maps each order line id to its received total; order lines must have distinct ids for
        // toMap to succeed.
        Map<Long, BigDecimal> receiveNumsSumMap = orderEntity.getConcreteOrderDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, ConcreteOrderDetailEntity::getReceiveNumsSum));
        // Already-delivered totals include only committed and passed notes, so this draft is not
        // counted twice when it is re-saved.
        Map<Long, BigDecimal> map = sumDeliveredGroupByDetailId(orderId);
        for (ConcreteDeliveryDetailEntity deliveryDetailEntity : entity.getConcreteDeliveryDetailList()){
            Long orderDetailId = deliveryDetailEntity.getOrderDetailId();
            BigDecimal receiveNumsSum = receiveNumsSumMap.get(orderDetailId);
            BigDecimal shippedNumSum = CommonUtils.setBigDecimalDefaultValue(map.get(orderDetailId)).add(deliveryDetailEntity.getDeliveryNum());
            BigDecimal notShippedNumSum = receiveNumsSum.subtract(shippedNumSum);
            if (notShippedNumSum.compareTo(BigDecimal.ZERO) < 0){
                notShippedNumSum = BigDecimal.ZERO;
            }
            deliveryDetailEntity.setReceiveNumsSum(receiveNumsSum);
            deliveryDetailEntity.setShippedNumSum(shippedNumSum);
            deliveryDetailEntity.setNotShippedNumSum(notShippedNumSum);

        }
        // Saves the header together with its line list as mapped from the VO.
        super.saveOrUpdate(entity , false);
        return BeanMapper.map(entity,ConcreteDeliveryVO.class);
    }

    /**
     * Applies check-status and close-flag changes to an existing note and leaves other fields
     * unchanged.
     */
    @Override
    public Boolean updateDeliverState(ConcreteDeliveryVO saveOrUpdateVO) {
        logger.info("进入送货单变更状态接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据:{}", JSONObject.toJSONString(saveOrUpdateVO));
        // sourceId is looked up as this service's own note id, the same value saveCommitAfter
        // sends out as sourceId.
        if (null == saveOrUpdateVO.getSourceId()){
            throw new BusinessException("送货单信息为空！");
        }
        ConcreteDeliveryEntity entity = super.selectById(saveOrUpdateVO.getSourceId());
        if (null == entity){
            throw new BusinessException("送货单信息为空！");
        }
        // At least one of the two statuses must be given; each non-null one is applied
        // independently.
        if (saveOrUpdateVO.getCheckStatus() == null && saveOrUpdateVO.getCloseFlag() == null){
            throw new BusinessException("状态不能为空！");
        }
        if(saveOrUpdateVO.getCheckStatus() != null){
            entity.setCheckStatus(saveOrUpdateVO.getCheckStatus());
        }
        if(saveOrUpdateVO.getCloseFlag() != null){
            entity.setCloseFlag(saveOrUpdateVO.getCloseFlag());
        }
        boolean flag = super.saveOrUpdate(entity , false);
        logger.info("送货单变更状态接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Returns an unsaved note prefilled from the order, with lines only for order lines that still
     * have quantity left to ship.
     */
    @Override
    public ConcreteDeliveryVO queryInitDelivery(Long orderId) {
        ConcreteOrderEntity orderEntity = orderService.selectById(orderId);
        ConcreteDeliveryVO vo = BeanMapper.map(orderEntity , ConcreteDeliveryVO.class);
        vo.setOrderId(orderEntity.getId());
        vo.setOrderBillCode(orderEntity.getBillCode());
        // Clears person, vehicle, department, memo and id fields copied from the order so the new
        // note starts blank, then sets its own defaults.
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
        // Close flag and arrive date are first cleared and then set here to normal and the current
        // time, so these later values are the ones returned.
        vo.setCloseFlag(CloseFlagEnum.NORMAL.getCode());
        vo.setArriveDate(new Date());

        List<ConcreteDeliveryDetailVO> list = new ArrayList<>();
        for (ConcreteOrderDetailEntity orderDetailEntity : orderEntity.getConcreteOrderDetailList()){
            // Only order lines whose not-shipped total is above zero, after
            // CommonUtils.setBigDecimalDefaultValue, become note lines.
            if (BigDecimal.ZERO.compareTo(CommonUtils.setBigDecimalDefaultValue(orderDetailEntity.getNotShippedNumSum())) < 0) {
                ConcreteDeliveryDetailVO detailVO = BeanMapper.map(orderDetailEntity, ConcreteDeliveryDetailVO.class);
                detailVO.setOrderId(orderDetailEntity.getOrderId());
                detailVO.setOrderDetailId(orderDetailEntity.getId());
                // The delivery quantity is prefilled with the full remaining quantity, and the
                // check quantity and id are cleared so the line saves as new.
                detailVO.setDeliveryNum(orderDetailEntity.getNotShippedNumSum());
                detailVO.setCheckNum(null);
                detailVO.setReceiveNumsSum(orderDetailEntity.getReceiveNumsSum());
                detailVO.setShippedNumSum(orderDetailEntity.getDeliverNumsSum());
                detailVO.setId(null);
                list.add(detailVO);
            }
        }
        vo.setConcreteDeliveryDetailList(list);
        return vo;
    }

    /**
     * Totals delivery quantities per order line id across the order's committed and passed notes;
     * returns an empty map when there are none.
     */
    @Override
    public Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long orderId){
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq" , orderId));
        // Drafts and notes under approval are excluded, so only submitted or approved deliveries
        // count as shipped.
        queryParam.getParams().put("billState", new Parameter("in" , Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<ConcreteDeliveryEntity> deliveryList = super.queryList(queryParam);
        logger.info("已送货的送货单信息：{}", JSONObject.toJSONString(deliveryList));
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(deliveryList)){
            List<Long> deliveryIdList = new ArrayList<>();
            for (ConcreteDeliveryEntity entity : deliveryList){
                deliveryIdList.add(entity.getId());
            }
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("deliveryId", new Parameter("in", deliveryIdList));
            List<ConcreteDeliveryDetailEntity> deliveryDetailList = deliveryDetailService.queryList(detailParam);
            for (ConcreteDeliveryDetailEntity detail : deliveryDetailList){
                Long orderDetailId = detail.getOrderDetailId();
                // Adds up quantities from several notes for the same order line. For example, 4
                // and 3 on two notes give 7 for that line.
                if (map.containsKey(orderDetailId)){
                    BigDecimal sum = detail.getDeliveryNum().add(map.get(orderDetailId));
                    map.put(orderDetailId,sum);
                }else {
                    map.put(orderDetailId,detail.getDeliveryNum());
                }
            }
        }
        return map;
    }

    /**
     * Commits a note, recalculates the order's delivered quantities and delivery state, then
     * pushes the note and the order state to the construction side.
     */
    @Override
    public ConcreteDeliveryVO saveCommitAfter(Long id) {
        logger.info("进入推送送货单方法>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ConcreteDeliveryEntity concreteDeliveryEntity = super.selectById(id);
        Long orderId = concreteDeliveryEntity.getOrderId();
        ConcreteOrderEntity orderEntity = orderService.selectById(orderId);
        // Committing is refused once the order is closed, even if the note was saved while the
        // order was open.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())){
            throw  new BusinessException("订单已关闭，提交失败！");
        }
        concreteDeliveryEntity.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        concreteDeliveryEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The note is saved as committed before the totals are computed, so its own quantities are
        // included in sumDeliveredGroupByDetailId.
        super.saveOrUpdate(concreteDeliveryEntity , false);
        //计算已送货数量
        Map<Long, BigDecimal> map = sumDeliveredGroupByDetailId(orderId);
        logger.info("已送货材料信息：{}", JSONObject.toJSONString(map));
        //修改订单子表相关数量信息,判断父表送货状态
        Integer orderDeliverState = OrderDeliverStateEnum.PART_DELIVERED.getCode();
        // Counts order lines that are fully delivered; the order becomes fully delivered only when
        // this count equals the number of order lines.
        int fullFlag = 0;
        for (ConcreteOrderDetailEntity entity : orderEntity.getConcreteOrderDetailList()){
            // Lines with a received total of zero count as fully delivered without being updated.
            if (BigDecimal.ZERO.compareTo(entity.getReceiveNumsSum()) == 0){
                fullFlag++;
                continue;
            }
            BigDecimal delivery = map.get(entity.getId());
            // Lines with no committed delivery keep their current totals and are not counted as
            // full.
            if (delivery == null){
                continue;
            }
            entity.setDeliverNumsSum(delivery);

            // A line whose delivered total is at least its received total is full and gets
            // not-shipped set to 0; otherwise not-shipped is the difference. For example, received
            // 10 and delivered 7 leaves 3.
            if (delivery.compareTo(entity.getReceiveNumsSum()) > -1){
                fullFlag++;
                entity.setNotShippedNumSum(BigDecimal.ZERO);
            } else {
                entity.setNotShippedNumSum(entity.getReceiveNumsSum().subtract(delivery));
            }

        }
        // For example, lines received 10, 0 and 5 and delivered 10, none and 3 give a count of 2
        // of 3, so the state stays partial; an order with no lines also stays partial.
        if (fullFlag > 0 && fullFlag == orderEntity.getConcreteOrderDetailList().size()){
            orderDeliverState = OrderDeliverStateEnum.FULL_DELIVERED.getCode();
        }
        // The state only changes when it differs, and an order already fully delivered is never
        // moved back to partial.
        if (!orderDeliverState.equals(orderEntity.getDeliverState()) && !OrderDeliverStateEnum.FULL_DELIVERED.getCode().equals(orderEntity.getDeliverState())){
            orderEntity.setDeliverState(orderDeliverState);
        }
        orderService.saveOrUpdate(orderEntity , false);
        logger.info("剩余订单信息：{}", JSONObject.toJSONString(orderEntity));

        logger.info("开始通知施工方发货单信息>>>>>>>>>>>>>>>>>>>");
        // Relative endpoint on the other system that receives the delivery note;
        // systemDataPushService resolves it using systemId.
        String url = "/ejc-promaterial-web/openapi/concreteDelivery/supplierPushDelivery";
        ConcreteDeliveryTbVO tbVO = BeanMapper.map(concreteDeliveryEntity, ConcreteDeliveryTbVO.class);
        tbVO.setSourceId(concreteDeliveryEntity.getId());
        // The detail list is cleared first so that only the mapped detail VOs are sent, and it
        // stays null when the note has no loaded lines.
        tbVO.setConcreteDeliveryDetailList(null);
        if(CollectionUtils.isNotEmpty(concreteDeliveryEntity.getConcreteDeliveryDetailList())){
            List<ConcreteDeliveryDetailTbVO> tbVOList = new ArrayList<>();
            for (ConcreteDeliveryDetailEntity deliveryDetailEntity : concreteDeliveryEntity.getConcreteDeliveryDetailList()){
                ConcreteDeliveryDetailTbVO detailTbVO = BeanMapper.map(deliveryDetailEntity, ConcreteDeliveryDetailTbVO.class);
                // Each pushed line carries both the note id and its own line id, so the receiver
                // can refer back to this side's records.
                detailTbVO.setSourceId(concreteDeliveryEntity.getId());
                detailTbVO.setSourceDetailId(deliveryDetailEntity.getId());
                tbVOList.add(detailTbVO);
            }
            tbVO.setConcreteDeliveryDetailList(tbVOList);
        }
        String postData = JSONObject.toJSONString(tbVO);
        String systemId = concreteDeliveryEntity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}",url, postData, systemId);
        // The response is passed to CommonUtils.checkCommonResponse. The order has already been
        // saved at this point, so a failed push does not undo the saved totals.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        logger.info("通知施工方发货单信息结束<<<<<<<<<<<<<<<<<<<<");

        logger.info("开始通知施工方订单送货状态>>>>>>>>>>>>>>>>>>>");
        // A second push sends only the order id and the delivery state computed above, to the same
        // systemId as the note.
        String orderUrl = "/ejc-promaterial-web/openapi/concreteOrder/updateDeliverState";
        ConcreteOrderVO orderVO = new ConcreteOrderVO();
        orderVO.setId(orderEntity.getId());
        orderVO.setDeliverState(orderEntity.getDeliverState());
        String orderPostData = JSONObject.toJSONString(orderVO);
        CommonResponse<String> orderCommonResponse = systemDataPushService.exchangeDataWithThirdSystem(orderUrl, RequestMethod.POST, orderPostData, systemId);
        CommonUtils.checkCommonResponse(orderCommonResponse, logger);
        logger.info("通知施工方订单送货状态结束<<<<<<<<<<<<<<<<<<<");
        logger.info("推送送货单方法结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the committed note as it was loaded and updated here, not the pushed payload.
        return BeanMapper.map(concreteDeliveryEntity, ConcreteDeliveryVO.class);
    }

}

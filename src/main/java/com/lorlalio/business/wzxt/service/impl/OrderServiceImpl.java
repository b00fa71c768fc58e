/*
 * Keeps purchase orders in step with the plan details they draw from, records how a supplier
 * accepts an order, and tells the order's committer about it. saveOrUpdate changes the occupied
 * and surplus quantities of each linked plan detail in memory, writes them in one batch, then maps
 * the VO to an entity and persists it. The accept methods run OrderDetailBack first, which spreads
 * the accepted quantity over the stored leaf rows. They then reset the sums on the incoming rows,
 * call sendMsg, and save the order. Reads go through queryDetail, which rebuilds a two-level
 * detail tree from the flat list of rows.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.weigh.weighbill.api.IPushThirdDataApi;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryDetailThirdVO;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.business.wzxt.bean.OrderDetailEntity;
import com.lorlalio.business.wzxt.bean.OrderEntity;
import com.lorlalio.business.wzxt.bean.PlanDetailEntity;
import com.lorlalio.business.wzxt.mapper.OrderMapper;
import com.lorlalio.business.wzxt.service.IOrderDetailService;
import com.lorlalio.business.wzxt.service.IOrderService;
import com.lorlalio.business.wzxt.service.IPlanDetailService;
import com.lorlalio.business.wzxt.vo.OrderDetailVO;
import com.lorlalio.business.wzxt.vo.OrderProjectVO;
import com.lorlalio.business.wzxt.vo.OrderVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.DateFormater;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "orderService"; selectById, saveOrUpdate, updateById and
 * baseMapper all come from BaseServiceImpl.
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    /**
     * Prefix for both links built here: the PC order card link in message content and the mobile
     * order link in the WeChat card.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Sent with the secret below as the agentid of the WeChat textcard parameters in sendMsg.
     */
    @Value("${weChat.cgdd-agentid}")
    private String cgddAgentid;

    @Value("${weChat.cgdd-secret}")
    private String cgddSecret;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    //单据编码规则
    private static final String WZXT_PURCHASE_BILL_CODE = "WZXT_PURCHASE";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPlanDetailService planDetailService;
    @Autowired
    private IOrderDetailService orderDetailService;
    @Autowired
    private IPushThirdDataApi pushThirdDataApi;
    @Autowired
    private IPushMessageApi pushMessageApi;

    @Override
    public OrderVO saveOrUpdate(OrderVO orderVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // A bill code is only generated when none is supplied. If generation fails, the method
        // throws before any plan detail is read or changed.
        if (StringUtils.isEmpty(orderVO.getBillCode())) {//为空，则取单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(WZXT_PURCHASE_BILL_CODE, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            orderVO.setBillCode(billCode.getData());
        }

        StringBuffer materialName = new StringBuffer();
        List<PlanDetailEntity> listedit = new ArrayList<>();
        // Rows with leafFlag explicitly false only add their material name to the order summary.
        // Rows with a null or true flag are leaves and change plan quantities; a null flag is
        // stored as true.
        if(CollectionUtils.isNotEmpty(orderVO.getPurchaseOrderDetail())){
            //更新订单明细时，同时更新计划明细的占用量和剩余量
            orderVO.getPurchaseOrderDetail().forEach(vo -> {
                if(null != vo.getLeafFlag() && !vo.getLeafFlag()) {
                    materialName.append(vo.getMaterialName() + ",");
                }
                if(null == vo.getLeafFlag() || vo.getLeafFlag()) {//为空或者为true
                    vo.setLeafFlag(true);
                    if (null != vo.getId()) {//更新
                        // Deleting an existing leaf gives its whole orderNumsSum back to the plan,
                        // and surplus is recomputed as nums minus the new occupy. Example: nums
                        // 100, occupy 60, order 20 gives occupy 40 and surplus 60. No limit check
                        // is made here.
                        if("del".equals(vo.getRowState())){//删除行
                            PlanDetailEntity entity1 = planDetailService.getById(vo.getPlanDetailId());
                            BigDecimal nums = entity1.getNums() == null ? BigDecimal.ZERO : entity1.getNums();
                            BigDecimal occupyNums = entity1.getOccupyNums() == null ? BigDecimal.ZERO : entity1.getOccupyNums();
                            BigDecimal surplusNums = entity1.getSurplusNums() == null ? BigDecimal.ZERO : entity1.getSurplusNums();
                            BigDecimal orderNums = vo.getOrderNumsSum() == null ? BigDecimal.ZERO : vo.getOrderNumsSum();

                            entity1.setOccupyNums(occupyNums.subtract(orderNums));
                            entity1.setSurplusNums(nums.subtract(entity1.getOccupyNums()));
                            listedit.add(entity1);
                        }else{
                            // For an edited leaf, the change is measured against the stored detail
                            // row, and the plan is only touched when the quantity differs.
                            OrderDetailEntity detailEntity = orderDetailService.getById(vo.getId());
                            BigDecimal orderNumsDb = detailEntity.getOrderNumsSum() == null ? BigDecimal.ZERO : detailEntity.getOrderNumsSum();
                            BigDecimal orderNums = vo.getOrderNumsSum() == null ? BigDecimal.ZERO : vo.getOrderNumsSum();

                            if(orderNums.compareTo(orderNumsDb) != 0){
                                // subtractNum is old minus new, so growing an order makes it
                                // negative. Example: stored 30, new 50 gives subtractNum -20. If
                                // the stored surplus is 15, then 15 + (-20) = -5 and the check
                                // throws. If the surplus is 25, occupy rises by 20.
                                BigDecimal subtractNum = orderNumsDb.subtract(orderNums);//差额

                                PlanDetailEntity entity1 = planDetailService.getById(vo.getPlanDetailId());
                                BigDecimal nums = entity1.getNums() == null ? BigDecimal.ZERO : entity1.getNums();
                                BigDecimal occupyNums = entity1.getOccupyNums() == null ? BigDecimal.ZERO : entity1.getOccupyNums();
                                BigDecimal surplusNums = entity1.getSurplusNums() == null ? BigDecimal.ZERO : entity1.getSurplusNums();

                                if(surplusNums.add(subtractNum).compareTo(BigDecimal.ZERO) < 0){
                                    throw new BusinessException("订单数量不能超过计划剩余量，该计划明细实际剩余量为【" + surplusNums + "】!");
                                }
                                entity1.setOccupyNums(occupyNums.subtract(subtractNum));
                                entity1.setSurplusNums(nums.subtract(entity1.getOccupyNums()));
                                listedit.add(entity1);
                            }
                        }
                    }else{//新增
                        // A new leaf must fit within the plan's stored surplusNums. Example:
                        // surplus 10 with an order of 12 throws; an order of 8 adds 8 to occupy.
                        PlanDetailEntity entity1 = planDetailService.getById(vo.getPlanDetailId());
                        BigDecimal nums = entity1.getNums() == null ? BigDecimal.ZERO : entity1.getNums();
                        BigDecimal occupyNums = entity1.getOccupyNums() == null ? BigDecimal.ZERO : entity1.getOccupyNums();
                        BigDecimal surplusNums = entity1.getSurplusNums() == null ? BigDecimal.ZERO : entity1.getSurplusNums();
                        BigDecimal orderNums = vo.getOrderNumsSum() == null ? BigDecimal.ZERO : vo.getOrderNumsSum();
                        if(surplusNums.subtract(orderNums).compareTo(BigDecimal.ZERO) < 0){
                            throw new BusinessException("订单数量不能超过计划剩余量，该计划明细实际剩余量为【" + surplusNums + "】!");
                        }
                        entity1.setOccupyNums(occupyNums.add(orderNums));
                        entity1.setSurplusNums(nums.subtract(entity1.getOccupyNums()));
                        listedit.add(entity1);
                    }
                }
            });
            // Plan details are written only after every row passes its check, so a throw on any
            // row leaves all plan quantities unwritten.
            if(CollectionUtils.isNotEmpty(listedit)) {
                planDetailService.updateBatchById(listedit);
            }
            if(materialName.length() > 0) {
                // Drops the trailing comma left by the append, so "A,B," becomes "A,B".
                String materialNames = materialName.substring(0, materialName.length()-1);
                orderVO.setMaterialName(materialNames);
            }
        }
        OrderEntity entity = BeanMapper.map(orderVO, OrderEntity.class);
        // Each save through this method resets ignoreFlag to 0.
        entity.setIgnoreFlag(0);

        super.saveOrUpdate(entity, false);
        // The order is reloaded so the caller gets back the stored order with its details grouped
        // into a tree.
        return queryDetail(entity.getId());
    }

    @Override
    public OrderVO updateReceived(OrderVO orderVO) {
        // The stored order supplies the message recipient, the names used in the text and the
        // billState that is kept. The incoming VO supplies the new states and sums.
        OrderEntity orderEntity = super.selectById(orderVO.getId());
        List<PlanDetailEntity> list = new ArrayList<>();
        List<String> messageType = new ArrayList<>();//发送消息类型
        messageType.add("sys");
        messageType.add("weChat");
        List<String> sender = new ArrayList<>();
        // The only recipient is the user who committed the order.
        sender.add(String.valueOf(orderEntity.getCommitId()));
        logger.info("发送信息给发布人:>----------" + sender + baseHost);
        String formurl = (baseHost + "ejc-wzxt-frontend/#/purchaseOrder/card?id=" + orderEntity.getId());
        String subject = "";
        String content = "";
        // Only 1 (accept all) and 3 (reject) are handled. For any other value the details stay as
        // they are, yet a message with an empty subject and content is still sent and the order is
        // still saved.
        if(1 == orderVO.getReceiveState()) {//整单确认
            orderVO.setReceiveState(1);
            orderVO.setDeliverState(0);
            subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】全部接收。";
            content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】全部接收。<a href=" + '"' + formurl + '"' +">前往点击</a>";
            if(CollectionUtils.isNotEmpty(orderVO.getPurchaseOrderDetail())) {
                // Must run before the loop below. OrderDetailBack reads each top-level row's
                // orderNumsSum as the accepted quantity, so every child is fully received and plan
                // occupancy is left alone. Afterwards each top-level row records all of it as
                // received and undelivered.
                OrderDetailBack(orderVO.getPurchaseOrderDetail(),1);
                orderVO.getPurchaseOrderDetail().forEach(vo -> {
                    vo.setReceiveNumsSum(vo.getOrderNumsSum());
                    vo.setDeliverNumsSum(BigDecimal.ZERO);
                    vo.setUnDeliverNumsSum(vo.getOrderNumsSum());
                });
            }
        }else if(3 == orderVO.getReceiveState()) {//拒绝接收
            orderVO.setReceiveState(3);
            subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】拒绝接收。";
            content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】拒绝接收。<a href=" + '"' + formurl + '"' +">前往点击</a>";
            if(CollectionUtils.isNotEmpty(orderVO.getPurchaseOrderDetail())) {
                // With type 3 the accepted quantity stays zero, so every leaf child gives its full
                // order quantity back to the plan.
                OrderDetailBack(orderVO.getPurchaseOrderDetail(),3);
                orderVO.getPurchaseOrderDetail().forEach(vo -> {
                    vo.setReceiveNumsSum(BigDecimal.ZERO);
                    vo.setDeliverNumsSum(BigDecimal.ZERO);
                    vo.setUnDeliverNumsSum(BigDecimal.ZERO);
                });
            }
        }
        sendMsg(messageType, sender, "notice", subject, content, orderEntity);
        // billState is copied from the stored order so that mapping the incoming VO keeps its
        // stored value.
        orderVO.setBillState(orderEntity.getBillState());
        OrderEntity entity = BeanMapper.map(orderVO, OrderEntity.class);
        super.saveOrUpdate(entity, false);
       // Returns the VO as changed here, not a reload from storage.
       return orderVO;
    }

    @Override
    public OrderVO updateReceivedPart(OrderVO orderVO) {
        OrderEntity orderEntity = super.selectById(orderVO.getId());
        // The state is forced to partial receipt with nothing delivered, whatever the caller sent.
        orderVO.setReceiveState(2);
        orderVO.setDeliverState(0);
        if(CollectionUtils.isNotEmpty(orderVO.getPurchaseOrderDetail())){
            // For type 2 the accepted quantity is the receiveNumsSum the caller set on each
            // top-level row. That same figure becomes its undelivered quantity.
            OrderDetailBack(orderVO.getPurchaseOrderDetail(),2);
            orderVO.getPurchaseOrderDetail().forEach(vo -> {
                vo.setDeliverNumsSum(BigDecimal.ZERO);
                vo.setUnDeliverNumsSum(vo.getReceiveNumsSum());
            });
        }
        //消息推送至订单发布人
        List<String> messageType = new ArrayList<>();//发送消息类型
        messageType.add("sys");
        messageType.add("weChat");
        List<String> sender = new ArrayList<>();
        sender.add(String.valueOf(orderEntity.getCommitId()));
        logger.info("发送信息给发布人:>----------" + sender + baseHost);
        String formurl = (baseHost + "ejc-wzxt-frontend/#/purchaseOrder/card?id=" + orderEntity.getId());
        String subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】部分接收。";
        String content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】部分接收。<a href=" + '"' + formurl + '"' +">前往点击</a>";
        sendMsg(messageType, sender, "notice", subject, content, orderEntity);
        orderVO.setBillState(orderEntity.getBillState());
        OrderEntity entity = BeanMapper.map(orderVO, OrderEntity.class);
        super.saveOrUpdate(entity, false);
        // Mapped back from the saved entity, not reloaded.
        return BeanMapper.map(entity, OrderVO.class);
    }

    /**
     * @param  type  1：整单接收，2：部分接收，3：拒收
     */
    public void OrderDetailBack(List<OrderDetailVO> detailList,int type) {
        // Both lists are declared outside the loop over parents. Each parent's batch update
        // therefore sends again the rows gathered for earlier parents.
        List<OrderDetailEntity> entityList = new ArrayList<>();
        List<PlanDetailEntity> planDetailList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(detailList)) {
            detailList.forEach(vo -> {
                // Selects the stored leaf rows under this parent (parentId equals the parent's
                // tid) in the same order, ordered by id so the accepted quantity fills the
                // earliest rows first.
                LambdaQueryWrapper<OrderDetailEntity> lambda = Wrappers.lambdaQuery();
                lambda.eq(OrderDetailEntity::getParentId, vo.getTid());
                lambda.eq(OrderDetailEntity::getOrderId, vo.getOrderId());
                lambda.eq(OrderDetailEntity::getLeafFlag, true);
                lambda.orderByAsc(OrderDetailEntity::getId);
                List<OrderDetailEntity> details = orderDetailService.list(lambda);
                if (CollectionUtils.isNotEmpty(details)) {
                    BigDecimal receiveNumsSum = BigDecimal.ZERO;
                    if (1 == type) {
                        //整单接收：接收量＝订单数量
                        receiveNumsSum = vo.getOrderNumsSum() == null ? BigDecimal.ZERO : vo.getOrderNumsSum();
                    } else if (2 == type) {//部分接收
                        receiveNumsSum = vo.getReceiveNumsSum() == null ? BigDecimal.ZERO : vo.getReceiveNumsSum();
                    }
                    // Example: 15 accepted over children ordering 10, 8 and 5. The first child
                    // receives 10, leaving 5. The second receives 5, and its plan gives back the 3
                    // not accepted (occupy minus 8 plus 5), leaving 0. The third falls to the zero
                    // branch and gives back all 5.
                    for (int i = 0; i < details.size(); i++) {
                        BigDecimal orderNumsSum = details.get(i).getOrderNumsSum() == null ? BigDecimal.ZERO : details.get(i).getOrderNumsSum();
                        if (receiveNumsSum.compareTo(BigDecimal.ZERO) > 0) {//接收量大于0，更新其接收数量
                            if (receiveNumsSum.compareTo(orderNumsSum) >= 0) {//接收量大于等于订单数量，接收量减少，订单接收量改成订单全部数量；
                                // A fully received child leaves its plan detail untouched, since
                                // its whole quantity stays occupied.
                                details.get(i).setReceiveNumsSum(orderNumsSum);
                                receiveNumsSum = receiveNumsSum.subtract(orderNumsSum);
                            } else {//接收量小于订单数量，接收量为0，订单接收量改成当前接收量；
                                details.get(i).setReceiveNumsSum(receiveNumsSum);

                                PlanDetailEntity planDetailEntity = planDetailService.selectById(details.get(i).getPlanDetailId());
                                BigDecimal occupyNums = planDetailEntity.getOccupyNums() == null ? BigDecimal.ZERO : planDetailEntity.getOccupyNums();
                                BigDecimal nums = planDetailEntity.getNums() == null ? BigDecimal.ZERO : planDetailEntity.getNums();

                                planDetailEntity.setOccupyNums(occupyNums.subtract(orderNumsSum).add(receiveNumsSum));
                                planDetailEntity.setSurplusNums(nums.subtract(planDetailEntity.getOccupyNums()));

                                // This always gives zero, so each child after a partly filled one
                                // takes the release branch.
                                receiveNumsSum = receiveNumsSum.subtract(receiveNumsSum);
                                planDetailList.add(planDetailEntity);
                            }
                            entityList.add(details.get(i));
                        } else {//接收量为0，释放计划明细的占用数量并更新剩余数量
                            PlanDetailEntity planDetailEntity = planDetailService.selectById(details.get(i).getPlanDetailId());
                            BigDecimal occupyNums = planDetailEntity.getOccupyNums() == null ? BigDecimal.ZERO : planDetailEntity.getOccupyNums();
                            BigDecimal nums = planDetailEntity.getNums() == null ? BigDecimal.ZERO : planDetailEntity.getNums();

                            planDetailEntity.setOccupyNums(occupyNums.subtract(orderNumsSum));
                            planDetailEntity.setSurplusNums(nums.subtract(planDetailEntity.getOccupyNums()));
                            planDetailList.add(planDetailEntity);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(entityList)) {
                        orderDetailService.updateBatchById(entityList);
                    }
                    if (CollectionUtils.isNotEmpty(planDetailList)) {
                        planDetailService.updateBatchById(planDetailList);
                    }
                }
            });
        }
    }

    @Override
    public OrderVO queryDetail(Long id) {
        OrderEntity entity = super.selectById(id);
        OrderVO orderVO = BeanMapper.map(entity, OrderVO.class);
        List<OrderDetailVO> listres = new ArrayList<>();
        // Keeps the full flat list, because purchaseOrderDetail is replaced by the top-level rows
        // at the end.
        List<OrderDetailVO> list = orderVO.getPurchaseOrderDetail();
        // Rows whose parentId equals 999 become the top level. Each of them takes as children
        // every row whose parentId equals its tid. Rows that match no top-level row are left out
        // of the returned list.
        if(CollectionUtils.isNotEmpty(orderVO.getPurchaseOrderDetail())){
            orderVO.getPurchaseOrderDetail().forEach(vo -> {
                if(vo.getParentId().equals(999L)) {
                    listres.add(vo);
                }
            });
            listres.forEach(vo -> {
                List<OrderDetailVO> listd = new ArrayList<>();
                list.forEach(e -> {
                    if(vo.getTid().equals(e.getParentId())) {
                        listd.add(e);
                    }
                });
                vo.setChildren(listd);
            });
            orderVO.setPurchaseOrderDetail(listres);
        }
        return orderVO;
    }

    /**
     * 消耗材订单推送第三方数据
     */
    @Override
    public OrderVO savePushThirdData(Long id) {
        OrderEntity entity = super.selectById(id);
        //自动过磅才调用第三方接口推送数据
        if(null != entity.getAutomaticWeigh() && 0 == entity.getAutomaticWeigh()) {
            DeliveryThirdVO thirdVO = BeanMapper.map(entity, DeliveryThirdVO.class);
            // Fills gaps the receiver would otherwise get empty: employeeName falls back to
            // createUserCode, a missing address becomes "/", and the project name is sent as the
            // customer name.
            thirdVO.setEmployeeName(entity.getEmployeeName() == null ? entity.getCreateUserCode() : entity.getEmployeeName());
            thirdVO.setOrderAddress(entity.getOrderAddress() == null ? "/" : entity.getOrderAddress());
            thirdVO.setCustomerName(entity.getProjectName());
            List<OrderDetailEntity> detailList = entity.getPurchaseOrderDetail();
            List<OrderDetailEntity> detailThirdList = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(detailList)) {
                detailList.forEach(e -> {
                    // Only top-level rows (parentId 999) whose own detailAutomaticWeigh is 0 are
                    // sent as detail lines.
                    if(999L == e.getParentId() && null != e.getDetailAutomaticWeigh() && 0 == e.getDetailAutomaticWeigh()) {
                        detailThirdList.add(e);
                    }
                });
                thirdVO.setDetailList(BeanMapper.mapList(detailThirdList, DeliveryDetailThirdVO.class));
            }
            logger.info("消耗材推送第三方数据参数----：{}", JSONObject.toJSONString(thirdVO));
            CommonResponse<String> thirdRes = pushThirdDataApi.pushThirdData(thirdVO);
            // On failure the remote message is put on the entity and thrown as a
            // BusinessException, so updateById below is not reached.
            if(!thirdRes.isSuccess()) {
                entity.setUnSucReason(thirdRes.getMsg());
                throw new BusinessException("推送第三方数据失败----返回异常信息：" + thirdRes.getMsg());
            }
            logger.info("消耗材推送第三方数据----返回信息：{}", JSONObject.toJSONString(thirdRes.getMsg()));
            // Only a successful push sets isPushThird to "sucPushed" and persists the order.
            entity.setIsPushThird("sucPushed");
            super.updateById(entity);
        }
        return BeanMapper.map(entity, OrderVO.class);
    }

    /**
     * 获取待发货列表
     */
    @Override
    public List<OrderVO> queryUnDeliverList(Page<OrderVO> page, QueryWrapper queryWrapper){
        // Paging and filtering are left entirely to the mapper query.
        return baseMapper.queryUnDelivers(page,queryWrapper);
    }

    /**
     * 获取订单的项目
     */
    @Override
    public List<OrderProjectVO> queryOrderProjects(Page<OrderProjectVO> page, QueryWrapper queryWrapper,Long supplierId){
        // Passes supplierId to the mapper next to the caller's wrapper, which supplies the other
        // filters.
        return baseMapper.queryOrderProjects(page,queryWrapper,supplierId);
    }

    //发送消息
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, OrderEntity orderEntity){
        logger.info("发送消息开始！===========");
        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // Turns the caller's message types into channel codes. Only "sys" and "weChat" add a
        // channel, and "weChat" is sent as "weixinee".
        if(messageType.contains("sys")){
            channel.add("sys");
        }
        if(messageType.contains("smsg")){
        }
        if(messageType.contains("weChat")){
            channel.add("weixinee");
        }
        String[] receivers = user.toArray(new String[user.size()]);
        parameter.setReceivers(receivers);
        parameter.setChannel(channel.toArray(new String[channel.size()]));
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        // The tenant comes from the order and the sender from the current invocation context, so
        // the two can differ.
        parameter.setTenantId(String.valueOf(orderEntity.getTenantId()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());

        if(messageType.contains("weChat")){
            JSONObject weixineeParams = new JSONObject();
            weixineeParams.put("agentid",cgddAgentid);
            weixineeParams.put("secret",cgddSecret);
            weixineeParams.put("msgtype","textcard");
            weixineeParams.put("title","消息提醒");
            weixineeParams.put("description",subject);
            // The mobile link keeps the literal "{userid}" text in its query string.
            weixineeParams.put("url",baseHost + "ejc-wzxt-mobile/#/orderIndex/orderDetails?id=" + orderEntity.getId() + "&userid={userid}");
            weixineeParams.put("btntxt","点击查看");
            parameter.setWeixineeParams(weixineeParams);
        }
        // Push failures and exceptions are only logged, never rethrown, so the caller goes on to
        // save the order even when no message was sent.
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            }else{
                logger.error("消息发送失败---------------->" + result.getMsg());
            }
        }catch (Exception e){
            logger.error("调用消息中心RPC服务异常--------------" + e);
        }
    }
}

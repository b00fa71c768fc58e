/*
 * Builds and saves one operation record for an allot order, so that each state change can be
 * traced to a user and to the side that acted. handleOperationLog takes the raw request parameters
 * as a JSON array and reads its first element. For approval events that element is the order id.
 * For other events it is an AllotOrderVO. The order is then loaded by id, the record is filled
 * with the current session user, the stored bill code and status, and a readable description, and
 * it is saved through the base service.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.service.IOperationLogService;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.AllotOrderBusinessStatusEnums;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderOperationRecordEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.mapper.AllotOrderOperationRecordMapper;
import com.lorlalio.business.zdsmaterial.cloudstore.order.service.IAllotOrderOperationRecordService;
import com.lorlalio.business.zdsmaterial.cloudstore.order.service.IAllotOrderService;
import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderOperationRecordVO;
import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("allotOrderOperationRecordService")
public class AllotOrderOperationRecordServiceImpl extends BaseServiceImpl<AllotOrderOperationRecordMapper, AllotOrderOperationRecordEntity> implements IAllotOrderOperationRecordService , IOperationLogService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Used only to load the order named in the request, so the record reflects the stored row.
     */
    @Autowired
    private IAllotOrderService allotOrderService;
    @Autowired
    private SessionManager sessionManager;


    @Override
    public void handleOperationLog(String reqParam, AllotOrderOperationRecordVO recordVO) {
        logger.info("订单操作记录，参数：{}, recordVo：{}", reqParam, JSONObject.toJSONString(recordVO, SerializerFeature.PrettyFormat));
        // The request parameters must form a JSON array whose first element matches the event
        // branch below, or the read at index 0 fails.
        JSONArray params = JSONObject.parseArray(reqParam);
        AllotOrderEntity allotOrder = null;
        // Collects the operator description that ends up in oprDesc.
        StringBuilder sp = new StringBuilder();
        UserContext user = sessionManager.getUserContext();
        // These three approval events are always recorded as out-side actions, and their text ends
        // with the event name itself.
        if ("订单提交审批".equals(recordVO.getEvent()) || "订单审批通过".equals(recordVO.getEvent()) || "调出方订单审批驳回".equals(recordVO.getEvent())
        ) {
            allotOrder = allotOrderService.selectById(params.getLong(0));
            sp.append("调出方【人员：").append(user.getEmployeeName()).append("，编号：").append(user.getUserCode())
                    .append("】").append(recordVO.getEvent());
            recordVO.setOprUseType(AllotOrderOperationRecordVO.OPR_USER_TYPE_OUT);
        } else {
            // For the remaining events, the first parameter is mapped to an AllotOrderVO and only
            // its id is used for the lookup. Its status and oprType still steer the wording below.
            AllotOrderVO orderVo = params.getObject(0,AllotOrderVO.class);
            allotOrder = allotOrderService.selectById(orderVo.getId());
            switch (recordVO.getEvent()){
                case "调入/出方调拨订单取消":
                    // The cancelling side comes from the status sent in the request: either of the
                    // two in-side waiting statuses means the in side cancelled, and any other
                    // status means the out side did.
                    recordVO.setOprUseType(AllotOrderBusinessStatusEnums.调入方洽商待确认.getCode().equals(orderVo.getBusinessStatus()) ||
                            AllotOrderBusinessStatusEnums.调入方待收货.getCode().equals(orderVo.getBusinessStatus())?AllotOrderOperationRecordVO.OPR_USER_TYPE_IN:AllotOrderOperationRecordVO.OPR_USER_TYPE_OUT);
                    // Picks the in-side or out-side wording by comparing the type just set with
                    // the literal 2.
                    sp.append(recordVO.getOprUseType() == 2?"订单调入方【人员：":"订单调出方【人员：").append(user.getEmployeeName()).append("，编号：")
                            .append(user.getUserCode()).append("】取消订单");
                    break;
                case "调拨订单编辑/入库编辑":
                    // Only the oprType saveEdit counts as the out side's edit; any other value is
                    // recorded as the in side's stock-in edit.
                    if (orderVo.getOprType().equals("saveEdit")){
                        recordVO.setOprUseType(AllotOrderOperationRecordVO.OPR_USER_TYPE_OUT);
                        sp.append("订单调出方【人员：").append(user.getEmployeeName()).append("，编号：")
                                .append(user.getUserCode()).append("】").append("编辑订单并推送调入方确认");
                    }else{
                        recordVO.setOprUseType(AllotOrderOperationRecordVO.OPR_USER_TYPE_IN);
                        sp.append("订单调入方【人员：").append(user.getEmployeeName()).append("，编号：")
                                .append(user.getUserCode()).append("】").append("入库编辑保存");
                    }
                    break;
                case "调入方调拨订单确认":
                    sp.append("订单调入方【人员：").append(user.getEmployeeName()).append("，编号：")
                            .append(user.getUserCode()).append("】").append("确认订单");
                    recordVO.setOprUseType(AllotOrderOperationRecordVO.OPR_USER_TYPE_IN);
                    break;
                // Any event not matched above is recorded as an in-side receipt into stock.
                default:
                    recordVO.setOprUseType(AllotOrderOperationRecordVO.OPR_USER_TYPE_IN);
                    sp.append("订单调入方【人员：").append(user.getEmployeeName()).append("，编号：")
                            .append(user.getUserCode()).append("】").append("收货入库");
                    break;
            }
        }
        recordVO.setOprUserCode(user.getUserCode());
        // The record stores the login user name, while the description text above uses the
        // employee name.
        recordVO.setOprUserName(user.getUserName());
        recordVO.setOrderId(allotOrder.getId());
        recordVO.setOrderCode(allotOrder.getBillCode());
        // The order is read before this save, so the status recorded here is the one in place
        // before the operation is logged.
        recordVO.setBeforeBusinessStatus(allotOrder.getBusinessStatus());
        recordVO.setOprDesc(sp.toString());
        //默认保存操作记录
        super.saveOrUpdate(BeanMapper.map(recordVO, AllotOrderOperationRecordEntity.class), false);

        logger.info("订单[id-{},billCode-{}]操作记录更新成功！",recordVO.getOrderId(),recordVO.getOrderCode());
    }
}

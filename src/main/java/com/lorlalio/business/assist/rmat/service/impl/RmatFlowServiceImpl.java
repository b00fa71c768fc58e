/*
 * Maintains flow rows (RmatFlowEntity) that mirror the detail lines of many kinds of bill, from
 * both the rmat and the outrmat packages. Every typed insert overload funnels into writeFlows.
 * That method first calls delFlow to drop the rows stored for the bill's id and bill type code,
 * then builds one row per detail line and saves all of them in one batch. The type argument
 * becomes each row's effective state. insertFlow instead saves ready-made VOs as given.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.mapper.RmatFlowMapper;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.vo.RmatFlowVO;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.stereotype.Service;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Service("rmatFlowService")
public class RmatFlowServiceImpl extends BaseServiceImpl<RmatFlowMapper, RmatFlowEntity> implements IRmatFlowService {

    /** 单据的业务日期，依次取第一个有值的 */
    private static final String[] BILL_DATES = {"checkDate", "startDate", "stopDate", "restituteDate", "loseDate", "billDate"};

    @Override
    public Boolean insertFlow(List<RmatFlowVO> flowVOList) {
        // An empty list returns true without a database call, and the list must not be null.
        // Otherwise the result is that of saveBatch.
        return flowVOList.isEmpty() || super.saveBatch(BeanMapper.mapList(flowVOList, RmatFlowEntity.class));
    }

    /**
     * Like every overload below, it passes roleCode on as the bill type code, which both tags the
     * new rows and limits the delete that comes before them.
     */
    @Override
    public Boolean insertCheckFlow(CheckEntity checkEntity, String roleCode, Integer type) {
        return writeFlows(checkEntity, roleCode, type);
    }

    @Override
    public Boolean insertCheckFlow(OutRmatDeliveryEntity outRmatCheckEntity, String roleCode, Integer type) {
        return writeFlows(outRmatCheckEntity, roleCode, type);
    }

    @Override
    public Boolean insertStopFlow(StopEntity stopEntity, String roleCode, Integer type) {
        return writeFlows(stopEntity, roleCode, type);
    }

    @Override
    public Boolean insertOutRmatStopFlow(OutRmatStopEntity outRmatStopEntity, String roleCode, Integer type) {
        return writeFlows(outRmatStopEntity, roleCode, type);
    }

    @Override
    public Boolean insertStartFlow(StartEntity startEntity, String roleCode, Integer type) {
        return writeFlows(startEntity, roleCode, type);
    }

    @Override
    public Boolean insertOutRmatStartFlow(OutRmatStartEntity outRmatStartEntity, String roleCode, Integer type) {
        return writeFlows(outRmatStartEntity, roleCode, type);
    }

    @Override
    public Boolean insertRestFlow(RestituteEntity restituteEntity, String roleCode, Integer type) {
        return writeFlows(restituteEntity, roleCode, type);
    }

    @Override
    public Boolean insertRestFlow(OutRmatRestituteEntity outRmatRestituteEntity, String roleCode, Integer type) {
        return writeFlows(outRmatRestituteEntity, roleCode, type);
    }

    @Override
    public Boolean insertLoseFlow(LoseEntity loseEntity, String roleCode, Integer type) {
        return writeFlows(loseEntity, roleCode, type);
    }

    @Override
    public Boolean insertLoseFlow(OutRmatLoseEntity outRmatLoseEntity, String roleCode, Integer type) {
        return writeFlows(outRmatLoseEntity, roleCode, type);
    }

    @Override
    public Boolean delFlow(List<Long> del_ids, String formType) {
        // Returning early also keeps an IN condition from being built over an empty list.
        if (del_ids == null || del_ids.isEmpty()) {
            return true;
        }
        LambdaQueryWrapper<RmatFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RmatFlowEntity::getSourceId, del_ids);
        // Both conditions must match, so rows of another bill type that share a source id are
        // kept.
        wrapper.eq(RmatFlowEntity::getBillTypeCode, formType);
        super.remove(wrapper);
        return true;
    }

    /**
     * 单据的流水先清掉再按其明细（实体里的子表行）重写：type 为 1 时生效（审批通过），0 时不生效（弃审）。
     * 每行流水带单据与明细的同名字段；数量取明细的 num（验收单取 checkNumsSum），辅助数量取明细的
     * assistNum，没有时按换算比例算；日期取单据的业务日期。
     */
    private Boolean writeFlows(BaseEntity bill, String billTypeCode, Integer type) {
        // Deleting first makes a repeated call replace rows rather than duplicate them, so a call
        // with type 0 leaves the lines present with effective state 0.
        delFlow(Collections.singletonList(bill.getId()), billTypeCode);
        BeanWrapper billWrapper = PropertyAccessorFactory.forBeanPropertyAccess(bill);
        Date billDate = null;
        for (String name : BILL_DATES) {
            if (billWrapper.isReadableProperty(name) && billWrapper.getPropertyValue(name) != null) {
                billDate = (Date) billWrapper.getPropertyValue(name);
                break;
            }
        }
        List<RmatFlowEntity> flows = new ArrayList<>();
        // Only fields declared on the bill's own class are scanned, not inherited ones, and only
        // those whose declared type is exactly java.util.List.
        for (Field field : bill.getClass().getDeclaredFields()) {
            if (!List.class.equals(field.getType())) {
                continue;
            }
            // Read through the bean wrapper, so each such field needs a readable property of the
            // same name. A null list fails the instanceof check.
            Object lines = billWrapper.getPropertyValue(field.getName());
            if (!(lines instanceof List)) {
                continue;
            }
            for (Object line : (List<?>) lines) {
                // Elements that are not BaseEntity are skipped, because the line's id is needed
                // for sourceDetailId.
                if (!(line instanceof BaseEntity)) {
                    continue;
                }
                BeanWrapper lineWrapper = PropertyAccessorFactory.forBeanPropertyAccess(line);
                // The row starts from the bill mapped onto RmatFlowEntity, and the line's values
                // are then laid over it.
                RmatFlowEntity flow = BeanMapper.map(bill, RmatFlowEntity.class);
                // The line's id, tenant and audit fields never overwrite the row. Every line
                // property that is null is added here too, so a shared property that is null on
                // the line but 5 on the bill stays 5.
                List<String> skipped = new ArrayList<>(Arrays.asList("id", "tenantId", "dr", "createUserCode", "createTime",
                        "updateUserCode", "updateTime", "version", "rowState"));
                for (PropertyDescriptor property : lineWrapper.getPropertyDescriptors()) {
                    if (lineWrapper.isReadableProperty(property.getName()) && lineWrapper.getPropertyValue(property.getName()) == null) {
                        skipped.add(property.getName());
                    }
                }
                BeanUtils.copyProperties(line, flow, skipped.toArray(new String[0]));
                // Clears any id carried over from the bill mapping, so the row is not saved under
                // the bill's id.
                flow.setId(null);
                flow.setSourceId(bill.getId());
                flow.setSourceDetailId(((BaseEntity) line).getId());
                flow.setBillTypeCode(billTypeCode);
                flow.setDetailDate(billDate);
                flow.setEffectiveState(type);
                // This fallback applies only when the line exposes checkNumsSum, and that value
                // must be a BigDecimal for the cast.
                if (flow.getNum() == null && lineWrapper.isReadableProperty("checkNumsSum")) {
                    flow.setNum((BigDecimal) lineWrapper.getPropertyValue("checkNumsSum"));
                }
                if (flow.getAssistNum() == null) {
                    // For example, num 10 with transScale 2.5 gives assistNum 25. A non-null
                    // assistNum copied from the line is kept.
                    flow.setAssistNum(ComputeUtil.safeMultiply(flow.getNum(), flow.getTransScale()));
                }
                flows.add(flow);
            }
        }
        // With no lines nothing is saved and true is returned, although the old rows were already
        // deleted above.
        return flows.isEmpty() || super.saveBatch(flows);
    }
}

/*
 * Writes and clears the flow rows of the rental material bills. The insert methods for stop,
 * start, exit and compensation bills all go through writeFlows. writeFlows first deletes the
 * bill's rows for the given bill type code through delFlow, then builds new rows by copying bill
 * and detail fields by reflection. Calling it again for the same bill therefore replaces its rows
 * instead of adding to them. insertFlow saves ready-made rows as they are given, without any
 * delete first.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.consts.FlowTypeEnum;
import com.lorlalio.business.rmat.mapper.RmatFlowMapper;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.vo.RmatFlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.stereotype.Service;

/**
 * The quantity flow of the rental materials (ejc_rmat_rmat_flow): one row a detail row of a bill,
 * written again each time the bill's state changes, effective (YES) once the bill is approved.
 */
@Service("rmatFlowService")
public class RmatFlowServiceImpl extends BaseServiceImpl<RmatFlowMapper, RmatFlowEntity> implements IRmatFlowService {

    /** 单据的业务日期，依次取第一个有值的 */
    private static final String[] BILL_DATES = {"restituteDate", "startTime", "stopTime", "exitDate"};

    /** 明细的数量，依次取第一个有值的 */
    private static final String[] LINE_NUMS = {"num", "damageNum", "rentOutNum"};

    @Override
    public Boolean insertFlow(List<RmatFlowVO> details) {
        // An empty list returns true without touching the database. details must not be null,
        // because isEmpty is called on it.
        return details.isEmpty() || super.saveBatch(BeanMapper.mapList(details, RmatFlowEntity.class));
    }

    @Override
    public Boolean insertStopFlow(StopEntity main, String type, Integer status) {
        return writeFlows(main, main.getStopDetailList(), FlowTypeEnum.停用, type, status);
    }

    @Override
    public Boolean insertStartFlow(StartEntity main, String type, Integer status) {
        return writeFlows(main, main.getStartDetailList(), FlowTypeEnum.启用, type, status);
    }

    @Override
    public Boolean insertExitFlow(ExitEntity main, String type, Integer status) {
        // The exit bill's detail rows come from getExitDetail. As with the other bills, writeFlows
        // treats a null list as no rows.
        return writeFlows(main, main.getExitDetail(), FlowTypeEnum.退场, type, status);
    }

    @Override
    public Boolean insertRestFlow(RestituteEntity main, String type, Integer status) {
        return writeFlows(main, main.getRestituteDetailList(), FlowTypeEnum.赔偿, type, status);
    }

    @Override
    public Boolean delFlow(List<Long> mainIds, String type) {
        // Null or empty ids return true and no query is run.
        if (mainIds == null || mainIds.isEmpty()) {
            return true;
        }
        LambdaQueryWrapper<RmatFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RmatFlowEntity::getSourceId, mainIds);
        // Both the source id and the bill type code must match, so rows of another bill type that
        // share the same source id are kept.
        wrapper.eq(RmatFlowEntity::getBillTypeCode, type);
        super.remove(wrapper);
        // true is returned whatever remove reports, including when no row matched.
        return true;
    }

    /**
     * The bill's flow rows are removed and written again from its material rows, a row marked
     * "del" left out: each row takes the same-named fields of the bill and of the material row,
     * the bill's business date and the given state.
     */
    private Boolean writeFlows(BaseEntity bill, List<? extends BaseEntity> lines, FlowTypeEnum flowType, String billTypeCode, Integer status) {
        // The delete runs even when lines is empty or null, so a bill whose rows are all gone or
        // marked del ends with no flow rows.
        delFlow(Collections.singletonList(bill.getId()), billTypeCode);
        // BILL_DATES are tried in order on the bill. For example, a bill with restituteDate null
        // and startTime set yields startTime. If none is set the result is null, and every row
        // then gets a null detail date.
        Date billDate = (Date) firstValue(PropertyAccessorFactory.forBeanPropertyAccess(bill), BILL_DATES);
        List<RmatFlowEntity> flows = new ArrayList<>();
        for (BaseEntity line : lines == null ? Collections.<BaseEntity>emptyList() : lines) {
            if ("del".equals(line.getRowState())) {
                continue;
            }
            BeanWrapper lineWrapper = PropertyAccessorFactory.forBeanPropertyAccess(line);
            // Bill fields are mapped first and the line's fields are copied over them. When a
            // field name exists on both, the detail row's value wins unless that value is null.
            RmatFlowEntity flow = BeanMapper.map(bill, RmatFlowEntity.class);
            // Base-entity bookkeeping fields are never copied from the line, so the flow keeps the
            // values mapped from the bill for them. id is cleared further down. The list is
            // rebuilt for each line because the null properties differ from line to line.
            List<String> skipped = new ArrayList<>(Arrays.asList("id", "tenantId", "dr", "createUserCode", "createTime",
                    "updateUserCode", "updateTime", "version", "rowState"));
            // Null line properties are skipped as well, so a null in the detail never overwrites a
            // value that came from the bill.
            for (PropertyDescriptor property : lineWrapper.getPropertyDescriptors()) {
                if (lineWrapper.isReadableProperty(property.getName()) && lineWrapper.getPropertyValue(property.getName()) == null) {
                    skipped.add(property.getName());
                }
            }
            BeanUtils.copyProperties(line, flow, skipped.toArray(new String[0]));
            // The id is cleared so the row is inserted under a fresh id instead of the bill's id.
            flow.setId(null);
            flow.setSourceId(bill.getId());
            // sourceId ties the row to the bill, and delFlow deletes by it. sourceDetailId ties
            // the row to the detail row it came from.
            flow.setSourceDetailId(line.getId());
            flow.setBillTypeCode(billTypeCode);
            flow.setFlowType(String.valueOf(flowType.getFlowType()));
            flow.setDetailDate(billDate);
            flow.setEffectiveState(status);
            // The quantity follows LINE_NUMS in order: a line with num null and damageNum set
            // takes damageNum. Rent and real quantities fall back to this quantity when the copy
            // left them null.
            flow.setNum((BigDecimal) firstValue(lineWrapper, LINE_NUMS));
            if (flow.getRentNum() == null) {
                flow.setRentNum(flow.getNum());
            }
            if (flow.getRealNum() == null) {
                flow.setRealNum(flow.getNum());
            }
            flows.add(flow);
        }
        // When no rows remain, true is returned without an insert.
        return flows.isEmpty() || super.saveBatch(flows);
    }

    /**
     * Returns the first property among names that is readable and non-null, in array order, or
     * null if there is none. Names the bean lacks are passed over instead of throwing.
     */
    private static Object firstValue(BeanWrapper wrapper, String[] names) {
        for (String name : names) {
            if (wrapper.isReadableProperty(name) && wrapper.getPropertyValue(name) != null) {
                return wrapper.getPropertyValue(name);
            }
        }
        return null;
    }
}

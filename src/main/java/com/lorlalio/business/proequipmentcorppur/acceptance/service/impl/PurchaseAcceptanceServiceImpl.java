/*
 * Serves purchase acceptance rows as the Spring bean purchaseAcceptanceService, on the framework
 * base service over PurchaseAcceptanceMapper. Only countBillNum does work. It turns a date into a
 * one-day window and counts the project's acceptance rows inside it through the inherited count.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.mapper.PurchaseAcceptanceMapper;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceService;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.PurchaseAcceptanceVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Calendar;
import java.util.Date;
import org.springframework.stereotype.Service;

/**
 * The service of PurchaseAcceptanceEntity. Members that nothing in this program calls are not
 * rebuilt and refuse with UnsupportedOperationException.
 */
@Service("purchaseAcceptanceService")
public class PurchaseAcceptanceServiceImpl extends BaseServiceImpl<PurchaseAcceptanceMapper, PurchaseAcceptanceEntity> implements IPurchaseAcceptanceService {

    /**
     * Fails on any call, and the message names the interface method, so a stack trace shows which
     * one was reached.
     */
    @Override
    public IPage<PurchaseAcceptanceVO> refPurchaseAcceptanceData(QueryParam param, Long contractId, Integer pageIndex, Integer pageSize) {
        throw new UnsupportedOperationException("IPurchaseAcceptanceService.refPurchaseAcceptanceData");
    }

    @Override
    public Integer countBillNum(Long projectId, Date fillDate) {
        // The live acceptance bills of the project accepted on the given day.
        Calendar calendar = Calendar.getInstance();
        // setTime throws NullPointerException on a null fillDate.
        calendar.setTime(fillDate);
        // Zeroing every field below the day starts the window at local midnight whatever the time
        // of fillDate, so 14:30 on the 5th gives 00:00 on the 5th.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // getTime returns a new Date, so dayStart keeps this value after the add below moves the
        // Calendar.
        Date dayStart = calendar.getTime();
        // Moving one day on carries past month and year ends, so the 31st of a 31-day month gives
        // the 1st of the next. The result is the exclusive upper bound.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        LambdaQueryWrapper<PurchaseAcceptanceEntity> wrapper = new LambdaQueryWrapper<>();
        // The conditions are joined with AND over the half-open range [dayStart, next midnight). A
        // row at 23:59:59.999 on the day counts, and one at the next midnight does not.
        wrapper.eq(PurchaseAcceptanceEntity::getProjectId, projectId)
                .ge(PurchaseAcceptanceEntity::getAcceptanceDate, dayStart)
                .lt(PurchaseAcceptanceEntity::getAcceptanceDate, calendar.getTime());
        // The inherited MyBatis-Plus count returns a long, which is narrowed to int here.
        return (int) count(wrapper);
    }

    @Override
    public PurchaseAcceptanceVO saveOrUpdateAccepts(PurchaseAcceptanceEntity entity) {
        throw new UnsupportedOperationException("IPurchaseAcceptanceService.saveOrUpdateAccepts");
    }
}

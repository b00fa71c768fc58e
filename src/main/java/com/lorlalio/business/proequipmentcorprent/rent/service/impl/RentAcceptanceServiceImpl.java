/*
 * Reads and pushes rent equipment acceptance bills on top of the generic base service. Lookups
 * build MyBatis-Plus lambda wrappers and pass them to the inherited getOne and count. Outbound
 * pushes go through the injected data push service, whose reply is logged and then reduced to a
 * boolean. The only state the class holds is that injected service and the logger.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import java.util.Calendar;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentAcceptanceMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Service;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.utils.CommonUtils;
import com.lorlalio.business.utils.SupSignSyncUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The service of RentAcceptanceEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentAcceptanceService")
public class RentAcceptanceServiceImpl extends BaseServiceImpl<RentAcceptanceMapper, RentAcceptanceEntity> implements IRentAcceptanceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Only pushBillToSupCenter uses this service.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public void saveOrUpdates(RentAcceptanceEntity param) {
        throw new UnsupportedOperationException("IRentAcceptanceService.saveOrUpdates");
    }

    @Override
    public RentAcceptanceEntity selectByContractId(Long id) {
        // The contract's newest acceptance bill not yet in effect (approval sets check state 1).
        LambdaQueryWrapper<RentAcceptanceEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentAcceptanceEntity::getContractId, id).orderByDesc(RentAcceptanceEntity::getCreateTime);
        // The and(...) puts both conditions in one parenthesised group, so the or stays inside the
        // contract filter. A null check state counts as not yet in effect, because ne on its own
        // does not match SQL NULL.
        wrapper.and(w -> w.isNull(RentAcceptanceEntity::getCheckState).or().ne(RentAcceptanceEntity::getCheckState, 1));
        // The false flag stops getOne from throwing when several rows match. With the descending
        // create-time order it yields the first row, which is the newest; it yields null when
        // nothing matches.
        return getOne(wrapper, false);
    }

    @Override
    public void deletes(List<RentAcceptanceVO> ids) {
        throw new UnsupportedOperationException("IRentAcceptanceService.deletes");
    }

    /**
     * Hands this service and the request to the shared utility. The code passed is the same bill
     * type code that the approval handler declares.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // 验收单的附件单据类型
        return SupSignSyncUtil.updateBillSupSignSyncInfo(this, request, "BT220317000000015");
    }

    @Override
    public boolean pushBillToSupCenter(String dataInfo, Long supplierId, Long billId, String billTypeCode, CooperateVO cooperate, String url) {
        // The callers hand over the bill as JSON, its supplier and id, its bill type, the bill
        // type's cooperation settings and the supplier centre's address, in that order.
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url, RequestMethod.POST,
                dataInfo, String.valueOf(supplierId));
        // The whole reply is logged as JSON before it is checked, so even a failed push leaves its
        // reply in the log.
        logger.info("推送单据-{}（{}）给供方-{}结果：{}", billId, billTypeCode, supplierId, JSONObject.toJSONString(syncReqResp));
        return CommonUtils.checkCommonResponse(syncReqResp, false, null, logger);
    }

    @Override
    public Boolean updateSupplierStatus(Long id, String syncStatus, String errorMsg, RequestMethod requestType, String reason, String userName, String userCode) {
        throw new UnsupportedOperationException("IRentAcceptanceService.updateSupplierStatus");
    }

    @Override
    public Integer countBillNum(Long orgId, Date date) {
        // The live acceptance bills of the project accepted on the given day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Clearing the hour, minute, second and millisecond moves the time to local midnight of
        // the same day; for example, 14:30 becomes 00:00 that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date dayStart = calendar.getTime();
        // Adding one day gives the next midnight, so the window is [midnight, next midnight). A
        // bill at 23:59:59.999 counts, and one at the following 00:00 does not. DAY_OF_MONTH rolls
        // over month ends, so Jan 31 plus one day is Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        LambdaQueryWrapper<RentAcceptanceEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentAcceptanceEntity::getProjectId, orgId)
                .ge(RentAcceptanceEntity::getAcceptanceDate, dayStart)
                .lt(RentAcceptanceEntity::getAcceptanceDate, calendar.getTime());
        return (int) count(wrapper);
    }

    @Override
    public List<RentAcceptanceSubVO> refRentAcceptanceDataDetail(Page<RentAcceptanceSubVO> page, QueryWrapper queryWrapper) {
        throw new UnsupportedOperationException("IRentAcceptanceService.refRentAcceptanceDataDetail");
    }
}

package com.lorlalio.business.rent.service.impl;

import java.util.Calendar;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.rent.mapper.RentAcceptanceMapper;
import com.lorlalio.business.rent.service.IRentAcceptanceService;
import com.lorlalio.business.rent.vo.RentAcceptanceVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

@Service("rentAcceptanceService")
public class RentAcceptanceServiceImpl extends BaseServiceImpl<RentAcceptanceMapper, RentAcceptanceEntity> implements IRentAcceptanceService {

    @Override
    public void saveOrUpdates(RentAcceptanceEntity rentAcceptanceEntity) {
        throw new UnsupportedOperationException("IRentAcceptanceService.saveOrUpdates");
    }

    @Override
    public RentAcceptanceEntity selectByContractId(Long id) {
        throw new UnsupportedOperationException("IRentAcceptanceService.selectByContractId");
    }

    @Override
    public void deletes(List<RentAcceptanceVO> rentAcceptanceVOS) {
        throw new UnsupportedOperationException("IRentAcceptanceService.deletes");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        throw new UnsupportedOperationException("IRentAcceptanceService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean pushBillToSupCenter(String billType, Long billId, Long companyId, String url, CooperateVO cooperate, String monthStr) {
        throw new UnsupportedOperationException("IRentAcceptanceService.pushBillToSupCenter");
    }

    @Override
    public Boolean updateSupplierStatus(Long conId, String billType, String billStatus, RequestMethod requestMethod, String url,String appId, String appSecret) {
        throw new UnsupportedOperationException("IRentAcceptanceService.updateSupplierStatus");
    }

    @Override
    public Integer countBillNum(Long contractId, Date currBillDate) {
        // The live acceptance bills of the project accepted on the given day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currBillDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date dayStart = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        LambdaQueryWrapper<RentAcceptanceEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentAcceptanceEntity::getProjectId, contractId)
                .ge(RentAcceptanceEntity::getAcceptanceDate, dayStart)
                .lt(RentAcceptanceEntity::getAcceptanceDate, calendar.getTime());
        return (int) count(wrapper);
    }

    @Override
    public void delById(Long id) {
        throw new UnsupportedOperationException("IRentAcceptanceService.delById");
    }
}

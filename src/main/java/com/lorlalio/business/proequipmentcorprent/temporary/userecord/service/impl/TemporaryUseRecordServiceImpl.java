/*
 * Registers a Spring bean named temporaryUseRecordService, built on BaseServiceImpl over
 * TemporaryUseRecordMapper and TemporaryUseRecordEntity. Each of the eight methods declared here
 * throws UnsupportedOperationException before it reads any argument. A caller of queryData, of the
 * two push methods, of the sign-sync method or of any of the four check methods therefore gets
 * that unchecked exception instead of a result.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.mapper.TemporaryUseRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.ITemporaryUseRecordService;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.vo.TemporaryUseRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

/**
 * The service of TemporaryUseRecordEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("temporaryUseRecordService")
public class TemporaryUseRecordServiceImpl extends BaseServiceImpl<TemporaryUseRecordMapper, TemporaryUseRecordEntity> implements ITemporaryUseRecordService {

    /**
     * Throws before it reads param, so no page is built, and a null param gets the same exception
     * rather than a NullPointerException.
     */
    @Override
    public IPage<TemporaryUseRecordVO> queryData(QueryParam param) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.queryData");
    }

    /**
     * Never returns true or false, so a caller that handles a failed push by checking for false
     * will see the exception instead.
     */
    @Override
    public boolean pushBillToSupCenter(TemporaryUseRecordEntity entity, String billType) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.pushBillToSupCenter");
    }

    /**
     * Each message names the interface and the method, which lets a log tell the eight throws
     * apart.
     */
    @Override
    public CommonResponse<String> updatePushBill(TemporaryUseRecordEntity entity, String billType) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.updatePushBill");
    }

    /**
     * The request is never touched, so its parameters and body stay unread by this method.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.updateBillSupSignSyncInfo");
    }

    /**
     * None of the four check methods inspects vo, so each one throws whatever the vo holds,
     * including null.
     */
    @Override
    public ParamsCheckVO checkParams(TemporaryUseRecordVO vo) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(TemporaryUseRecordVO vo) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsSupplierMny(TemporaryUseRecordVO vo) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.checkParamsSupplierMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(TemporaryUseRecordVO vo) {
        throw new UnsupportedOperationException("ITemporaryUseRecordService.checkParamsConstruction");
    }
}

/*
 * Service bean named dcDrwgrpInfoService, binding DcDrwgrpInfoMapper to DcDrwgrpInfoEntity; stored
 * data goes through the generic methods BaseServiceImpl supplies. Every method overridden here
 * throws UnsupportedOperationException before reading its arguments. The exception message is the
 * method's own name, so a stack trace tells which operation was requested.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.mapper.DcDrwgrpInfoMapper;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.vo.bpm.BatchSubmitVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 图纸册 (drawing packages). The program calls only the CRUD of BaseServiceImpl; the package
 * operations of the interface have no caller in the program and throw.
 */
@Service("dcDrwgrpInfoService")
public class DcDrwgrpInfoServiceImpl extends BaseServiceImpl<DcDrwgrpInfoMapper, DcDrwgrpInfoEntity> implements IDcDrwgrpInfoService {

    /**
     * No entity is read or written, and the boolean result is never returned.
     */
    @Override
    public boolean upgrade(DcDrwgrpInfoEntity dcDrwgrpInfoEntity) {
        throw new UnsupportedOperationException("upgrade");
    }

    /**
     * Throws for any list, empty or not, so nothing is annulled.
     */
    @Override
    public boolean annul(List<DcDrwgrpInfoEntity> dcDrwgrpInfoEntities) {
        throw new UnsupportedOperationException("annul");
    }

    @Override
    public List<DcDrwgrpInfoEntity> checkExist(List<DcDrwgrpInfoEntity> drwgrpList) {
        throw new UnsupportedOperationException("checkExist");
    }

    /**
     * Throws whatever orgCodes and param hold, so no page is ever built.
     */
    @Override
    public IPage<DcDrwgrpInfoEntity> queryPage(List<String> orgCodes, QueryParam param) {
        throw new UnsupportedOperationException("queryPage");
    }

    @Override
    public List<DcDrwgrpInfoEntity> queryIdsDr(String projectId, String drwgrpNum) {
        throw new UnsupportedOperationException("queryIdsDr");
    }

    /**
     * The ids and selectDate arguments are ignored; the call ends in the exception.
     */
    @Override
    public List<BatchSubmitVO.BatchSubmitDetailVO> drawingIssuanceSave(List<Long> ids, String selectDate) {
        throw new UnsupportedOperationException("drawingIssuanceSave");
    }

    /**
     * Being void, this method has no result with which to signal failure; the exception is its
     * only outcome.
     */
    @Override
    public void saveDrawInfo(Long id, List<DcDrawInfoVO> dcDrawInfoVOS) {
        throw new UnsupportedOperationException("saveDrawInfo");
    }

    @Override
    public List<DcDrwgrpInfoEntity> queryListByProjectAndCodes(Long id, List<String> drawCodeList) {
        throw new UnsupportedOperationException("queryListByProjectAndCodes");
    }

    /**
     * Never returns a string, whatever pair of ids is passed.
     */
    @Override
    public String getDrwgrpInfos(String ztProjectId, String drawGroupId) {
        throw new UnsupportedOperationException("getDrwgrpInfos");
    }
}

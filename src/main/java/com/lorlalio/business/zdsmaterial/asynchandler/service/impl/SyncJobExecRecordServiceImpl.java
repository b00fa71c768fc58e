/*
 * Besides the record CRUD inherited from BaseServiceImpl, opens a coordination account for one
 * linker through one of two supplier-service Feign clients chosen by linker type. A failed
 * response is logged in full and turned into a BusinessException; a successful one returns its
 * message.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.SyncJobExecRecordsEntity;
import com.lorlalio.business.zdsmaterial.asynchandler.mapper.SyncJobExecRecordMapper;
import com.lorlalio.business.zdsmaterial.asynchandler.service.ISyncJobExecRecordService;
import com.lorlalio.business.zdssupplier.material.api.IMatLinkerApi;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sync job execution records; opens a linker's coordination account through the supplier service
 * (ejc-zdssupplier-web), which creates the supplier's coordination tenant first when it has none.
 */
@Service("syncJobExecRecordService")
public class SyncJobExecRecordServiceImpl extends BaseServiceImpl<SyncJobExecRecordMapper, SyncJobExecRecordsEntity> implements ISyncJobExecRecordService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISubLinkerApi subLinkerApi;

    @Autowired
    private IMatLinkerApi matLinkerApi;

    /**
     * linkerType "sub" goes to the subcontractor linker API; any other value, null included, goes
     * to the material linker API. Only the id is set on the VO, e.g. ("sub", 42) sends a LinkerVO
     * with id 42.
     */
    @Override
    public String linkerAccCoo(String linkerType, Long linkerId) {
        CommonResponse<?> resp;
        if ("sub".equals(linkerType)) {
            LinkerVO linker = new LinkerVO();
            linker.setId(linkerId);
            resp = subLinkerApi.accCoordination(linker);
        } else {
            MatLinkerVO linker = new MatLinkerVO();
            linker.setId(linkerId);
            resp = matLinkerApi.accCoordination(linker);
        }
        // A failure logs the whole response as JSON and throws, so callers never get a failure
        // message as a normal return.
        if (!resp.isSuccess()) {
            logger.error("联系人类型-{}，id-{}开通协同账号失败：{}", linkerType, linkerId, JSONObject.toJSONString(resp));
            throw new BusinessException("联系人[" + linkerId + "]开通协同账号失败：" + resp.getMsg());
        }
        return resp.getMsg();
    }
}

/*
 * Exchanges linker change bills with the suppliers' side. pushBill serialises the whole entity as
 * transData and posts it to the fixed syncBill path through PushSupUtil. The transport response
 * carries the other side's own CommonResponse as a JSON string in its data, so success is checked
 * at two levels. syncBill checks the pushed bill against the local linker, which must exist and
 * must not be mid-change. It then gives the bill a new local id and copies its files under that
 * id. It stores the bill uncommitted, awaiting first review, under the linker's supplier and the
 * current tenant.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerChangeMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资联系人变更单。pushBill hands the bill's receive status back to the suppliers' side, whose change bill it
 * came from (sourceId), at that side's matLinkerChange/syncBill; syncBill takes the bills that side pushes.
 */
@Service("matLinkerChangeService")
public class MatLinkerChangeServiceImpl extends BaseServiceImpl<MatLinkerChangeMapper, MatLinkerChangeEntity> implements IMatLinkerChangeService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Path on the suppliers' side that receives the pushed bill; PushSupUtil adds the server part.
     */
    private static final String BILL_PUSH_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matLinkerChange/syncBill";

    @Autowired
    private PushSupUtil pushSupUtil;

    @Autowired
    private IMatLinkerService linkerService;

    /**
     * Null when the suppliers' side took the bill, else why not.
     */
    @Override
    public String pushBill(MatLinkerChangeEntity entity) {
        CommonResponse<String> response = pushSupUtil.exchangeDataAndFilesWithUniversal(BILL_PUSH_SERVER_URL,
                Collections.singletonMap("transData", JSONObject.toJSONString(entity)));
        // answer is null when the transport itself failed, so the log below falls back to the
        // transport message in that case.
        CommonResponse<?> answer = response.isSuccess() ? JSONObject.parseObject(response.getData(), CommonResponse.class) : null;
        if (answer == null || !answer.isSuccess()) {
            // Logs the remote message when the other side answered with a failure, else the
            // transport message; the caller only gets the fixed text below.
            logger.error("物资联系人变更id-{}推送供方失败：{}", entity.getId(), answer == null ? response.getMsg() : answer.getMsg());
            return "物资联系人变更推送供方失败！";
        }
        return null;
    }

    /**
     * Stores a change bill that the suppliers' side pushes (transData), under a new id, to be reviewed first; its
     * files are fetched into this platform.
     */
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String transData = request.getParameter("transData");
        logger.info("接收到物资联系人变更transData：{}", transData);
        // A blank body gets an error response rather than reaching the JSON parser.
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        MatLinkerChangeEntity entity = JSONObject.parseObject(transData, MatLinkerChangeEntity.class);
        // The supplier id is taken from this local linker later, so a pushed bill for an unknown
        // linker is refused here.
        MatLinkerEntity linker = linkerService.selectById(entity.getLinkerId());
        if (linker == null) {
            return CommonResponse.error("单据同步失败，物资联系人不存在！");
        }
        // Only one change can run on a linker: while its changeStatus is 变更中, a new pushed bill is
        // turned away with a retry message.
        if (SupLinkerEnum.变更中.getCode().equals(linker.getChangeStatus())) {
            return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
        }
        // The suppliers' side id is kept as sourceId before the id is replaced, so the bill can
        // still be matched to its origin.
        entity.setSourceId(entity.getId());
        // The new id must be set before the uploads below, because each upload attaches the copied
        // file to entity.getId().
        entity.setId(IdWorker.getId());
        String billType = SupLinkerEnum.物资联系人变更单据类型.getValue();
        // User type 1 copies only the legal person file. Any other value, null included, copies
        // the agency and certify files instead.
        if (Integer.valueOf(1).equals(entity.getUserType())) {
            if (StringUtils.isNotBlank(entity.getLegalPersonFileId())) {
                // The pushed file id must be numeric, or Long.valueOf throws. The new local file
                // id replaces it as a string.
                entity.setLegalPersonFileId(pushSupUtil.uploadFileFormNet(billType, entity.getId(),
                        SupLinkerEnum.法人sourceType.getValue(), Long.valueOf(entity.getLegalPersonFileId())).toString());
            }
        } else {
            if (StringUtils.isNotBlank(entity.getAgencyFileId())) {
                entity.setAgencyFileId(pushSupUtil.uploadFileFormNet(billType, entity.getId(),
                        SupLinkerEnum.代理人人sourceType.getValue(), Long.valueOf(entity.getAgencyFileId())).toString());
            }
            if (StringUtils.isNotBlank(entity.getCertifyFileId())) {
                entity.setCertifyFileId(pushSupUtil.uploadFileFormNet(billType, entity.getId(),
                        SupLinkerEnum.资质sourceType.getValue(), Long.valueOf(entity.getCertifyFileId())).toString());
            }
        }
        // The supplier comes from the local linker, not from the pushed data.
        entity.setSupplierId(linker.getSupplierId());
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // Receive status starts at 初审待确认, so the bill waits for a first review here.
        entity.setReceiveStatus(SupLinkerEnum.初审待确认.getCode());
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        // The pushed version and user codes are dropped rather than stored with the bill.
        entity.setVersion(null);
        entity.setCreateUserCode(null);
        entity.setUpdateUserCode(null);
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("单据同步成功！");
    }
}

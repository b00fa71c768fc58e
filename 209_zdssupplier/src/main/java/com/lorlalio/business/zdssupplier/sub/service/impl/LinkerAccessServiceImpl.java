/*
 * Keeps subcontractor linker access records and makes sure a mobile phone is not admitted twice.
 * Local saves map the VO to an entity and check uniqueness; new records also get a generated bill
 * code, a source type and the current user as inviter. Synced records arrive as JSON in the
 * request, pass a one-access-per-invite check and the same uniqueness check, and are stored
 * through PushSupUtil. They are then reloaded and given a code, an uncommitted state and remapped
 * file ids, and their invite is updated. syncDetailBill reads the record locally by invite and
 * otherwise fetches it remotely, then reloads it by source id.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerAccessMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerAccessVO;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("linkerAccessService")
public class LinkerAccessServiceImpl extends BaseServiceImpl<LinkerAccessMapper, LinkerAccessEntity> implements ILinkerAccessService {
    /**
     * Used only by the uniqueness check, to log the id of the record that caused a conflict.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type and name are passed to PushSupUtil when storing synced data and to getFileId when
     * remapping attachments.
     */
    private final static String BILL_TYPE = BillTypeEnum.分包联系人准入.getCode();
    private final static String BILL_NAME = BillTypeEnum.分包联系人准入.getName();
    /**
     * Rule key for both bill code paths: the bill code API for local saves and EntityUtil for
     * synced records.
     */
    private final static String BILL_CODE = "ZDS_SUB_LINKER_ACCESS";
    // 分包联系人准入详情同步地址
    private static final String SYNC_SUPP_DETAIL_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/linkerAccess/syncDetailBill";

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private ILinkerInviteService inviteService;
    @Autowired
    private ILinkerService linkerService;

    @Override
    public LinkerAccessVO saveOrUpdate(LinkerAccessVO saveOrUpdateVO) {
        // The entity's own id is passed as the exclusion, so editing a record does not clash with
        // itself.
        LinkerAccessEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerAccessEntity.class);
        // 验证合法性
        validateUnique(entity,entity.getId());
        // 生成单据编号
        if (entity.getId() == null || entity.getId() == 0) {
            // Only records without an id (null or 0) get a code; tenant and VO are passed as
            // context for the rule.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
            //单据来源
            entity.setSourceType(PlanConstant.SOURCE_TYPE_EL.toString());
            // 录入人
            entity.setInviterId(InvocationInfoProxy.getUserid());
            // The inviter name comes from the session's user context, so a logged-in session is
            // needed here.
            entity.setInviterName(sessionManager.getUserContext().getUserName());
        }
        super.saveOrUpdate(entity, false);
        // Mapped back after saving, so the caller gets the stored id and code.
        return BeanMapper.map(entity, LinkerAccessVO.class);
    }

    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // The whole record arrives as a JSON string in the transData request parameter.
        String transData = request.getParameter("transData");
        LinkerAccessEntity saveEntity = JSONObject.parseObject(transData, LinkerAccessEntity.class);
        // 同一邀请链接只允许生成一个准入
        QueryParam param = new QueryParam();
        // Any existing access with this inviteId rejects the sync, so each invite yields at most
        // one access.
        param.getParams().put("inviteId", new Parameter("eq", saveEntity.getInviteId()));
        List<LinkerAccessEntity> list = super.queryList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("该邀请链接已生成准入，不允许重复生成！");
        }
        // 验证合法性
        validateUnique(saveEntity,null);
        // 同步数据&&新增同步附件
        Long id = pushSupUtil.saveSyncBill(request, LinkerAccessEntity.class, BILL_TYPE, BILL_NAME);
        // A null id from PushSupUtil means the sync stored nothing.
        if (null == id) {
            throw new BusinessException("同步数据异常！");
        }
        // Reloaded by id so the fields below are set on the stored row rather than on the incoming
        // JSON.
        LinkerAccessEntity entity = super.selectById(id);
        entity.setCode(EntityUtil.createBillCode(entity, BILL_CODE));
        // The state is set to uncommitted whatever state the incoming data carried.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());

        // A user type of 2 remaps the agentFile and certify attachments; any other type remaps
        // legalPersonFile. The incoming file ids must be numeric strings, or Long.valueOf throws.
        if (entity.getUserType() == 2) {
            Long fileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "agentFile", Long.valueOf(entity.getAgencyFileId()));
            entity.setAgencyFileId(fileId.toString());
            // 资格证书
            Long certifyFileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "certify", Long.valueOf(entity.getCertifyFileId()));
            entity.setCertifyFileId(certifyFileId.toString());
        } else {
            Long fileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "legalPersonFile", Long.valueOf(entity.getLegalPersonFileId()));
            entity.setLegalPersonFileId(fileId.toString());
        }
        // Second save, which stores the code, the state and the new file ids.
        super.saveOrUpdate(entity, false);
        // 同步成功后，修改邀请函的状态
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // The invite is set to status 2 only after the access is saved, so earlier failures leave
        // it unchanged.
        inviteVO.setStatus("2");
        inviteVO.setInviterId(entity.getInviterId());
        inviteVO.setInviterName(entity.getInviterName());
        inviteService.updateBillStatus(inviteVO,true);
        return id;
    }

    @Override
    public Boolean validateUnique(LinkerAccessEntity linker, Long id) {
        // 未关联分包商时不校验
        if (linker.getSupplierId() == null) {
            return true;
        }
        QueryParam param = new QueryParam();
        // 校验分包商下手机号唯一性
        param.getParams().put("mobileLinkPhone", new Parameter("eq", linker.getMobileLinkPhone()));
        param.getParams().put("supplierId", new Parameter("eq", linker.getSupplierId()));
        if (id != null) {
            param.getParams().put("id", new Parameter("ne", id));
        }
        List<LinkerAccessEntity> accessList = super.queryList(param);
        if (CollectionUtils.isNotEmpty(accessList)) {
            logger.error("该联系人的手机号{}已生成准入【{}】，不允许重复准入！", linker.getMobileLinkPhone(), accessList.get(0).getId());
            throw new BusinessException("该联系人的手机号已生成准入，不允许重复准入！");
        }
        // 同时校验已启用档案中的手机号，不限分包商
        param.getParams().remove("supplierId");
        // The same param object is reused, so the phone condition stays. Removing supplier and id
        // and adding enableStatus 1 searches enabled linker records with that phone under any
        // supplier.
        param.getParams().remove("id");
        param.getParams().put("enableStatus", new Parameter("eq", 1));
        List<LinkerEntity> linkerList = linkerService.queryList(param);
        if (CollectionUtils.isNotEmpty(linkerList)) {
            logger.error("该联系人的手机号{}已生成档案【{}】，不允许重复准入！", linker.getMobileLinkPhone(), linkerList.get(0).getId());
            throw new BusinessException("该联系人的手机号已生成档案，不允许重复准入！");
        }
        return true;
    }

    @Override
    public Boolean validateUnique(List<LinkerAccessEntity> linkerList) {
        // Rows marked "del" are ignored by both checks below.
        linkerList = linkerList.stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        // Counts rows whose user type equals INTEGER_YES. For example, two such rows plus a third
        // that is marked "del" count as 2, which is rejected.
        Integer legalNum = Math.toIntExact(linkerList.stream().filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType())).count());
        if (legalNum > 1) {
            throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
        }
        for (LinkerAccessEntity linker : linkerList) {
            // Each row is checked only against stored records and never against the other rows in
            // the list.
            validateUnique(linker,linker.getId());
        }
        return true;
    }

    @Override
    public LinkerAccessVO syncDetailBill(Long inviteId) {

        // 本地无对应准入时，远程同步详情
        LinkerAccessEntity entity = getEntityByInviteId(inviteId,null);
        // The lookup returns a blank entity when nothing matches, so a null id means there is no
        // local record.
        if (null == entity.getId()) {
            Map<String, String> params = new HashMap<>();
            params.put("inviteId", String.valueOf(inviteId));
            CommonResponse<String> response = pushSupUtil.exchangeDataAndFilesWithUniversal(SYNC_SUPP_DETAIL_BILL_SERVER_URL, params);
            // Transport failure; the nested response is checked separately below.
            if(!response.isSuccess()){
                throw new BusinessException(response.getMsg());
            }
            // The response data is itself a JSON CommonResponse whose data holds an id, which is
            // then matched against local sourceId.
            CommonResponse<String> resp = JSONObject.parseObject(response.getData(), CommonResponse.class);
            if(!resp.isSuccess()){
                throw new BusinessException(resp.getMsg());
            }
            entity = getEntityByInviteId(null, Long.valueOf(resp.getData()));
        }
        return BeanMapper.map(entity, LinkerAccessVO.class);
    }

    /**
     * sourceId takes precedence over inviteId. Only the first match is reloaded via selectById,
     * and with no match a new empty entity is returned, never null.
     */
    private LinkerAccessEntity getEntityByInviteId(Long inviteId, Long sourceId) {
        QueryParam queryParam = new QueryParam();
        if (sourceId != null) {
            queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        } else {
            queryParam.getParams().put("inviteId", new Parameter("eq", inviteId));
        }
        List<LinkerAccessEntity> list = super.queryList(queryParam);
        LinkerAccessEntity entity = new LinkerAccessEntity();
        if (CollectionUtils.isNotEmpty(list)) {
            entity = super.selectById(list.get(0).getId());
        }
        return entity;
    }
}

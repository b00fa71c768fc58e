/*
 * Handles admission bills for subcontractor contacts: saving them locally, taking bills pushed
 * from an external system, and fetching a bill's details by invite id. Local saves and pushed
 * bills both pass through the single-entity validateUnique, which checks the supplier's phone
 * numbers, active contact records by ID card, and the blacklist. A pushed bill is saved by
 * PushSupUtil and then reloaded. It is then completed with a code, state, creator code and file
 * ids, saved again, and its invite is marked. syncDetailBill asks the remote system to push a bill
 * when none is stored yet, then reloads it by source id.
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
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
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
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包联系人准入 实现类
 *
 */
@Service("linkerAccessService")
public class LinkerAccessServiceImpl extends BaseServiceImpl<LinkerAccessMapper, LinkerAccessEntity> implements ILinkerAccessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type code and name from the enum; PushSupUtil uses them to save a pushed bill and to
     * look up its files.
     */
    private static final String BILL_TYPE = BillTypeEnum.分包联系人准入.getCode();
    private static final String BILL_NAME = BillTypeEnum.分包联系人准入.getName();
    /**
     * Code rule key, used by billCodeApi on local inserts and by EntityUtil.createBillCode on
     * pushed bills.
     */
    private static final String BILL_CODE = "ZDS_SUB_LINKER_ACCESS";
    /**
     * Relative path for the remote call in syncDetailBill; its response data is itself a JSON
     * CommonResponse carrying a source id.
     */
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
    @Autowired
    private IEmployeeApi employeeApi;

    @Override
    public LinkerAccessVO saveOrUpdate(LinkerAccessVO saveOrUpdateVO) {
        LinkerAccessEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerAccessEntity.class);
        // Validation runs before a code is requested, so a duplicate fails without using up a bill
        // code; on update the entity's own id is excluded from the phone check.
        validateUnique(entity, entity.getId());
        // Both a null id and an id of 0 are treated as a new bill; only new bills get a code,
        // source type and inviter.
        if (null == entity.getId() || entity.getId() == 0) {
            //新增时生成单据编号并记录邀请人
            BillCodeParam codeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(codeParam);
            // A failed code request aborts before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
            entity.setSourceType(PlanConstant.SOURCE_TYPE_EL.toString());
            entity.setInviterId(InvocationInfoProxy.getUserid());
            entity.setInviterName(sessionManager.getUserContext().getUserName());
        }
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, LinkerAccessVO.class);
    }

    /**
     * 外部系统推送单据入库
     *
     * @param request 请求
     * @return {@link Long}
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // transData holds the bill as JSON; it is parsed here only for the invite and uniqueness
        // checks, while PushSupUtil saves the bill from the same request.
        String transData = request.getParameter("transData");

        LinkerAccessEntity saveEntity = JSONObject.parseObject(transData, LinkerAccessEntity.class);

        QueryParam param = new QueryParam();
        // Only one admission is allowed per invite: any stored row with this inviteId, whatever
        // its state, rejects the push.
        param.getParams().put("inviteId", new Parameter("eq", saveEntity.getInviteId()));
        List<LinkerAccessEntity> list = super.queryList(param);
        if (CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("该邀请链接已生成准入，不允许重复生成！");
        }
        // A null id adds no self-exclusion, because this bill is not stored yet.
        validateUnique(saveEntity, null);
        Long id = pushSupUtil.saveSyncBill(request, LinkerAccessEntity.class, BILL_TYPE, BILL_NAME);
        // A null id from PushSupUtil is treated as a failed sync.
        if (null == id) {
            throw new BusinessException("同步数据异常！");
        }
        // The stored row is reloaded, so the fields set below are applied to what was persisted.
        LinkerAccessEntity entity = super.selectById(id);
        //生成单据编号
        entity.setCode(EntityUtil.createBillCode(entity, BILL_CODE));

        //设置推单单据状态为申请状态
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        //根据代注册人员主键查询代注册人员信息
        EmployeeVO creator = null;
        // If the inviter lookup fails, this is only logged; createUserCode is then left as it was
        // stored.
        if (null != entity.getInviterId()) {
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if (empResp.isSuccess() && null != empResp.getData()) {
                creator = empResp.getData();
            } else {
                logger.error("获取代注册人员信息失败：{}", JSONObject.toJSONString(empResp));
            }
        }
        if (null != creator) {
            entity.setCreateUserCode(creator.getCode());
        }

        // User type 2 takes the agent path, which maps both the agent file and the certify file;
        // any other type maps only the legal person file. Long.valueOf needs each stored file id
        // to be a numeric string.
        if (entity.getUserType() == 2) {
            // getFileId takes the incoming file id, this bill's id and a file category, and
            // returns a file id that replaces the stored string.
            Long fileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "agentFile", Long.valueOf(entity.getAgencyFileId()));
            entity.setAgencyFileId(fileId.toString());
            Long certifyFileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "certify", Long.valueOf(entity.getCertifyFileId()));
            entity.setCertifyFileId(certifyFileId.toString());
        } else {
            Long fileId = pushSupUtil.getFileId(entity.getId(), BILL_TYPE, "legalPersonFile", Long.valueOf(entity.getLegalPersonFileId()));
            entity.setLegalPersonFileId(fileId.toString());
        }
        // A second save stores the code, state, creator code and file ids set above.
        super.saveOrUpdate(entity, false);
        //修改邀请单据状态
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // The linked invite is set to status "2", and the inviter from the pushed bill is copied
        // onto it.
        inviteVO.setStatus("2");
        inviteVO.setInviterId(entity.getInviterId());
        inviteVO.setInviterName(entity.getInviterName());
        inviteService.updateBillStatus(inviteVO,true);
        return id;
    }

    /**
     * 校验唯一性 分包商准入手机号不能重复
     * 1、当前分包商下手机号是否重
     * 2、正式联系人表中身份证号不能重复
     * 3、新增联系人是否在其他公司为黑名单
     *
     * @param linker 联系人
     * @param id     单据id
     * @return {@link Boolean}
     */
    @Override
    public Boolean validateUnique(LinkerAccessEntity linker, Long id) {
        //未关联分包商时不校验
        if(null == linker.getSupplierId()){
            // A bill with no supplier passes without any query.
            return true;
        }
        //准入表中手机号不能重复 同一家分包商不能重复
        QueryParam param = new QueryParam();
        // Phone and supplier together form the duplicate key, so the same phone under another
        // supplier is allowed.
        param.getParams().put("mobileLinkPhone", new Parameter("eq", linker.getMobileLinkPhone()));
        param.getParams().put("supplierId", new Parameter("eq", linker.getSupplierId()));
        if (null != id) {
            param.getParams().put("id", new Parameter("ne", id));
        }
        List<LinkerAccessEntity> accessList = super.queryList(param);
        if (CollectionUtils.isNotEmpty(accessList)) {
            logger.error("当前分包商下该联系人的手机号{}已生成准入【{}】，不允许重复准入！",
                    linker.getMobileLinkPhone(), accessList.get(0).getId());
            throw new BusinessException("当前分包商下该联系人的手机号已被使用，不允许重复准入！");
        }

        //正式联系人表中身份证号不能重复
        param.getParams().put("dateType", new Parameter("eq", PlanConstant.INTEGER_NO));
        param.getParams().remove("supplierId");
        param.getParams().remove("id");
        param.getParams().remove("mobileLinkPhone");
        param.getParams().put("id_card_id", new Parameter("eq", linker.getIdCardId()));
        param.getParams().put("linker_status", new Parameter("eq", PlanConstant.INTEGER_NO));
        List<LinkerEntity> linkerList = linkerService.queryList(param);
        if (CollectionUtils.isNotEmpty(linkerList)) {
            logger.error("该联系人【证件号{}】已生成档案【{}】，不允许重复准入！", linker.getName(), linkerList.get(0).getId());
            throw new BusinessException(linkerList.get(0).getName() + "已在" + linkerList.get(0).getSupplierName() + "公司，不允许录入，请与供应链联系。");
        }
        //黑名单不能再次录入
        param.getParams().put("linker_status", new Parameter("eq", 2));
        linkerList = linkerService.queryList(param);
        if (CollectionUtils.isNotEmpty(linkerList)) {
            logger.error("{}所在{}公司为黑名单，禁止办理入库", linkerList.get(0).getName(), linkerList.get(0).getSupplierName());
            throw new BusinessException(linkerList.get(0).getName() + "所在" + linkerList.get(0).getSupplierName() + "公司为黑名单，禁止办理入库");
        }
        return true;
    }

    /**
     * 校验联系人列表唯一性
     *
     * @param linkerList 当前分包商下联系人列表
     * @return {@link Boolean}
     */
    @Override
    public Boolean validateUnique(List<LinkerAccessEntity> linkerList) {
        //过滤已删除行
        linkerList = linkerList.stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        //分包商法定只能有一条
        Integer legalNum = (int) linkerList.stream().filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType())).count();
        if (legalNum > 1) {
            throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
        }
        //手机号不能重复
        Map<String, List<LinkerAccessEntity>> phoneMap = linkerList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getMobileLinkPhone()))
                .collect(Collectors.groupingBy(LinkerAccessEntity::getMobileLinkPhone));
        // Example: rows with phones P1, P2, P1 group into {P1:[r1,r3], P2:[r2]}, so this list is
        // [P1] and the error names P1.
        List<String> phoneNum = phoneMap.keySet().stream().filter(phone -> phoneMap.get(phone).size() > 1)
                .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(phoneNum)) {
            throw new BusinessException("联系人手机号【" + phoneNum.stream().collect(Collectors.joining(",")) + "】重复");
        }
        //身份证号联系人不能重复
        for (LinkerAccessEntity linker : linkerList) {
            // Each row is then checked against stored data, with its own id excluded; the first
            // failing row throws.
            this.validateUnique(linker, linker.getId());
        }
        return true;
    }

    /**
     * 同步联系人准入详情
     *
     * @param inviteId 邀请id
     * @return {@link LinkerAccessVO}
     */
    @Override
    public LinkerAccessVO syncDetailBill(Long inviteId) {
        // getEntityByInviteId returns an empty entity rather than null, so a null id means no
        // local bill exists.
        LinkerAccessEntity entity = this.getEntityByInviteId(inviteId, null);
        if (null == entity.getId()) {
            //查询分包商数据
            Map<String, String> params = new HashMap<>();
            params.put("inviteId", String.valueOf(inviteId));
            // The remote system is asked to push this invite's bill, which arrives through
            // saveSyncBill.
            CommonResponse<String> response = pushSupUtil.exchangeDataAndFilesWithUniversal(SYNC_SUPP_DETAIL_BILL_SERVER_URL, params);
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
            // The reply is unwrapped twice: a transport failure and a business failure each throw
            // with their own message.
            CommonResponse<String> resp = JSONObject.parseObject(response.getData(), CommonResponse.class);
            if (!resp.isSuccess()) {
                throw new BusinessException(resp.getMsg());
            }
            // The returned data is parsed as a source id, and the bill is looked up by that id; if
            // nothing is found, an empty VO is returned.
            entity = this.getEntityByInviteId(null, Long.valueOf(resp.getData()));
        }
        return BeanMapper.map(entity, LinkerAccessVO.class);
    }
    /**
     * sourceId takes precedence, and only one filter is applied. The first match is reloaded by
     * id; with no match a new empty entity is returned, never null.
     */
    private LinkerAccessEntity getEntityByInviteId(Long inviteId, Long sourceId) {
        QueryParam queryParam = new QueryParam();
        if (sourceId != null) {
            queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        }else{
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

/*
 * Saves, checks, confirms, prints and pushes out return ("exit") bills for rented materials, each
 * with a header, detail rows and per-detail crew allocation rows. A save checks dates and rented
 * quantities against the material service, fills in a bill code, persists the header and then the
 * allocation rows, and checks allocation totals against each detail. It then writes ledger flows
 * through two flow services. Confirmation updates the header and sends a notice to the committer.
 * Separate methods post the bill, or a delete of it, as JSON to the supplier-side system, and push
 * a gate-out apply to the apply API.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.op.api.IApplyApi;
import com.lorlalio.business.op.vo.ApplyDetailVO;
import com.lorlalio.business.op.vo.ApplyVO;
import com.lorlalio.business.rmat.bean.ExitApplyEntity;
import com.lorlalio.business.rmat.bean.ExitDetailEntity;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.ExitSupplierEntity;
import com.lorlalio.business.rmat.consts.BillTypeEnum;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.consts.TransFlowTypeEnum;
import com.lorlalio.business.rmat.mapper.ExitMapper;
import com.lorlalio.business.rmat.service.IExitApplyService;
import com.lorlalio.business.rmat.service.IExitService;
import com.lorlalio.business.rmat.service.IExitSupplierService;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.service.ITransferFlowService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.util.HttpTookit;
import com.lorlalio.business.rmat.vo.ExitDetailGFVO;
import com.lorlalio.business.rmat.vo.ExitDetailVO;
import com.lorlalio.business.rmat.vo.ExitGFVO;
import com.lorlalio.business.rmat.vo.ExitReportVO;
import com.lorlalio.business.rmat.vo.ExitSupplierVO;
import com.lorlalio.business.rmat.vo.ExitVO;
import com.lorlalio.business.rmat.vo.MaterialVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.DateFormater;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("exitService")
public class ExitServiceImpl extends BaseServiceImpl<ExitMapper, ExitEntity> implements IExitService {

    /**
     * Base address prefixed to the PC card link placed in the confirmation notice content.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * Base address prefixed to the mobile detail link sent in the "wjy" message parameters.
     */
    @Value("${wjy.path}")
    private String wjyPath;

    /**
     * Sent as the "appid" value in the "wjy" message parameters.
     */
    @Value("${wjy.appid}")
    private String appid;

    /** 供方系统-周转材退场单推送url */
    @Value("${openApi.wjExitUrl}")
    private String wjExitUrl;

    /**
     * Endpoint that pushDelete posts to; the matching create endpoint is wjExitUrl.
     */
    @Value("${openApi.wjExitDeleteUrl}")
    private String wjExitDeleteUrl;

    /**
     * Rule code passed to the bill-code service when a saved bill has no code yet.
     */
    private static final String WJ_WZXT_EXIT = "WJHN_WZXT_EXIT";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IExitApplyService exitApplyService;

    @Autowired
    private IExitSupplierService exitSupplierService;

    @Autowired
    private ITransferFlowService transferFlowService;

    @Autowired
    private IRmatFlowService flowService;

    @Autowired
    private IMaterialService materialService;

    @Autowired
    private IProjectApi iProjectApi;

    @Autowired
    private IApplyApi applyApi;

    /**
     * Validates, persists the header, details and allocation rows, checks allocation totals and
     * writes ledger flows, then returns a fresh read of the bill. The input's row states ("add",
     * "del", etc.) drive what is inserted, updated or removed, so the caller must set them.
     */
    @Override
    public ExitVO saveOrUpdate(ExitVO saveorUpdateVO) {
        //校验退场时间不能小于最大计费日期
        if (StringUtils.isNotBlank(saveorUpdateVO.getContractId())) {
            // Both rental checks need a contract, so a bill without one skips them; validateTime
            // throws on an early stop date, and validateNum throws when return quantities exceed
            // what is on rent.
            validateTime(saveorUpdateVO, "保存");
            // 校验在租明细和退场单
            validateNum(saveorUpdateVO);
        }

        // Checked after the contract checks, so an empty detail list with a contract reaches
        // validateNum first; either way the save cannot continue without details.
        if (CollectionUtils.isEmpty(saveorUpdateVO.getExitDetail())) {
            throw new BusinessException("子表不能为空");
        }

        //组装材料名称
        StringBuffer materialName = new StringBuffer();
        // Joins every detail's material name with commas and drops the trailing comma; for details
        // "pipe" and "clamp" the header gets "pipe,clamp".
        if (CollectionUtils.isNotEmpty(saveorUpdateVO.getExitDetail())) {
            saveorUpdateVO.getExitDetail().forEach(vo -> materialName.append(vo.getMaterialName() + ","));
            String materialNames = materialName.substring(0, materialName.length() - 1);
            saveorUpdateVO.setMaterialName(materialNames);
        }

        // Each save resets the bill to awaiting confirmation (0), even when it was confirmed or
        // refused before.
        ExitEntity entity = BeanMapper.map(saveorUpdateVO, ExitEntity.class);
        //设置单据状态为待确认
        entity.setConfirmFlag(0);
        // 第一次保存时调用后台编码服务获取单据编码
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Only a bill without a code gets one, so updates keep their existing code; a failed code
        // call stops the save before anything is written.
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(WJ_WZXT_EXIT, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Before saving, records the allocation rows that already have an id, as mapped copies,
        // and the details marked "del". The id list built from them later tells new rows apart
        // from old ones.
        List<ExitSupplierEntity> list = new ArrayList<>();
        List<ExitDetailEntity> detailDelList = new ArrayList<>();
        for (ExitDetailEntity exitDetailEntity : entity.getExitDetail()) {
            List<ExitSupplierEntity> entityList = BeanMapper.mapList(exitDetailEntity.getExitSupplierList(), ExitSupplierEntity.class);
            for (ExitSupplierEntity de : entityList) {
                if (de.getId() != null) {
                    list.add(de);
                }
            }
            // Details marked "del" are set aside here so they can be added back to the list handed
            // to the ledger flow further down.
            if ("del".equals(exitDetailEntity.getRowState())) {
                detailDelList.add(exitDetailEntity);
            }
        }

        List<Long> ids = list.stream().map(e -> e.getId()).collect(Collectors.toList());
        // The header must be saved first so its id and the detail ids exist when saveDealSupplier
        // stamps them onto the allocation rows.
        super.saveOrUpdate(entity, false);

        //劳务队
        saveDealSupplier(entity);
        // Only used to copy the apply's state onto the returned VO; a missing apply leaves that
        // state unset.
        ExitApplyEntity exitApplyEntity = exitApplyService.selectById(entity.getApplyId());

        ExitVO resVo = BeanMapper.map(entity, ExitVO.class);
        if (exitApplyEntity != null) {
            resVo.setApplyState(exitApplyEntity.getApplyState());
        }

        // After saveDealSupplier has saved the allocation rows, any row whose id was not in the
        // pre-save list is new; it is tagged "add" and joins the existing rows. The combined list
        // goes on the header for the transfer flow.
        for (ExitDetailEntity exitDetailEntity : entity.getExitDetail()) {
            for (ExitSupplierEntity n : exitDetailEntity.getExitSupplierList()) {
                if (!ids.contains(n.getId())) {
                    n.setRowState("add");
                    list.add(n);
                }
            }
        }
        entity.setExitSupplierList(list);

        // Per detail, sums the allocation quantities of rows not marked "del". Example: detail
        // real quantity 10 with rows 4, 5 and a deleted 3 gives 9 and passes, but rows 6 and 5
        // give 11 and throw. Rent quantities are checked the same way.
        for (ExitDetailEntity exitDetailEntity : entity.getExitDetail()) {
            BigDecimal realOutNum = new BigDecimal(0);
            BigDecimal rentOutNum = new BigDecimal(0);
            for (ExitSupplierEntity exitSupplierEntity : exitDetailEntity.getExitSupplierList()) {
                if (!"del".equals(exitSupplierEntity.getRowState())) {
                    realOutNum = ComputeUtil.safeAdd(realOutNum, exitSupplierEntity.getRealOutNum());
                    rentOutNum = ComputeUtil.safeAdd(rentOutNum, exitSupplierEntity.getRentOutNum());
                }
            }
            if (realOutNum.compareTo(exitDetailEntity.getRealOutNum()) > 0) {
                throw new BusinessException("请检查，劳务队分配【实物退场数量】总和，超过明细【退场数量(实物)】");
            }

            if (rentOutNum.compareTo(exitDetailEntity.getRentOutNum()) > 0) {
                throw new BusinessException("请检查，劳务队分配【计租退场数量】总和，超过明细【退场数量(计租)】");
            }
        }

        // Appends the rows that were marked "del" before the save to the detail list, so the
        // ledger flow service receives them as well.
        entity.getExitDetail().addAll(detailDelList);
        // A false result from either flow service aborts with an exception; the transfer flow is
        // only written when there are allocation rows.
        if (!flowService.insertExitFlow(entity, BillTypeEnum.退场单.getCode(), RmatCommonConsts.NO)) {
            throw new BusinessException("单据推送台账流水失败！");
        }

        if (CollectionUtils.isNotEmpty(entity.getExitSupplierList())
                && !transferFlowService.insertExitFlow(entity, TransFlowTypeEnum.退场.getFlowType(), RmatCommonConsts.NO)) {
            throw new BusinessException("单据推送台账流水失败！");
        }
        // Re-reads the bill so the caller gets stored ids and freshly loaded allocation rows, not
        // the working entity.
        return queryDetail(entity.getId());
    }

    /**
     * 退场单保存前校验【退场数量(计租)】不超过在租数量
     *
     * @param exitVO
     * @return
     */
    private String validateNum(ExitVO exitVO) {
        // Loads the contract's on-rent materials as of the exit date, filtered by the current
        // tenant.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("contractId", new Parameter("eq", exitVO.getContractId()));
        List<MaterialVO> list = materialService.queryRmatList(param, exitVO.getExitDate());
        Set<Long> materialTypeSet = new HashSet<>();
        Set<Long> materialSet = new HashSet<>();
        Map<String, BigDecimal> numMap = new HashMap<>();
        // A rented entry with children is counted at category level and keyed "typeId@useStatus";
        // an entry without children is keyed "materialId@useStatus". The value is its reference
        // quantity.
        for (MaterialVO materialVO : list) {
            if (CollectionUtils.isNotEmpty(materialVO.getChildren())) {
                materialTypeSet.add(materialVO.getMaterialTypeId());
                numMap.put(materialVO.getMaterialTypeId() + "@" + materialVO.getUseStatus(), materialVO.getRefNum());
            } else {
                materialSet.add(materialVO.getMaterialId());
                numMap.put(materialVO.getMaterialId() + "@" + materialVO.getUseStatus(), materialVO.getRefNum());
            }
        }

        // Sums the rent-return quantity per key over detail rows that have a row state and are not
        // "del"; rows with a null row state are left out of the check.
        Map<String, BigDecimal> comMap = new HashMap<>();
        for (ExitDetailVO vo : exitVO.getExitDetail()) {
            if (null != vo.getRowState() && !"del".equals(vo.getRowState())) {
                // A detail uses the category key only when its category was rented at category
                // level and its own material was not rented alone. Example: type 10, state 1 gives
                // "10@1"; otherwise material 55 gives "55@1".
                String key = materialTypeSet.contains(vo.getMaterialTypeId()) && !materialSet.contains(vo.getMaterialId()) ? vo.getMaterialTypeId() + "@" + vo.getState() : vo.getMaterialId() + "@" + vo.getState();
                if (!comMap.containsKey(key)) {
                    comMap.put(key, vo.getRentOutNum());
                } else {
                    comMap.put(key, ComputeUtil.safeAdd(comMap.get(key), vo.getRentOutNum()));
                }
            }
        }

        // A second pass compares each key's total with the rented quantity. Two rows for "55@1"
        // returning 3 and 4 total 7, so a rented quantity of 6 throws; the message names the
        // category or the material code and shows both figures to three decimals.
        for (ExitDetailVO vo : exitVO.getExitDetail()) {
            if (null != vo.getRowState() && !"del".equals(vo.getRowState())) {
                String key = materialTypeSet.contains(vo.getMaterialTypeId()) && !materialSet.contains(vo.getMaterialId()) ? vo.getMaterialTypeId() + "@" + vo.getState() : vo.getMaterialId() + "@" + vo.getState();
                if (ComputeUtil.isGreaterThan(comMap.get(key), numMap.get(key))) {
                    if (materialTypeSet.contains(vo.getMaterialTypeId())) {
                        throw new BusinessException("表体分类名称[" + vo.getMaterialTypeName()
                                + "]对应的分类退场数量[" + ComputeUtil.scale(comMap.get(key), 3) + "]大于在租数量" + ComputeUtil.scale(numMap.get(key), 3) + "!"
                        );
                    } else {
                        throw new BusinessException("表体材料编码[" + vo.getMaterialCode()
                                + "]对应的明细退场数量[" + ComputeUtil.scale(comMap.get(key), 3) + "]大于在租数量" + ComputeUtil.scale(numMap.get(key), 3) + "!"
                        );
                    }
                }
            }
        }

        // Callers only rely on the exception; the returned text is not used by saveOrUpdate.
        return "校验通过！";
    }

    /**
     * Filters by exit id, and by detail id only when one is given, so a null detail id returns
     * every allocation row of the bill.
     */
    @Override
    public List<ExitSupplierVO> querySupplier(Long exitId, Long exitDetailId) {
        LambdaQueryWrapper<ExitSupplierEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ExitSupplierEntity::getExitId, exitId);
        queryWrapper.eq(null != exitDetailId, ExitSupplierEntity::getExitDetailId, exitDetailId);

        List<ExitSupplierEntity> list = exitSupplierService.list(queryWrapper);

        // Returns null, not an empty list, when nothing matches, so callers must check for null.
        List<ExitSupplierVO> user = CollectionUtils.isNotEmpty(list) ? BeanMapper.mapList(list, ExitSupplierVO.class) : null;

        return user;
    }

    /**
     * Loads the header, then runs one allocation query per detail row and attaches the result; a
     * bill with n details costs n extra queries.
     */
    @Override
    public ExitVO queryDetail(Long id) {
        ExitEntity entity = selectById(id);

        List<ExitDetailEntity> detailList = entity.getExitDetail();
        for (ExitDetailEntity detailEntity : detailList) {
            LambdaQueryWrapper<ExitSupplierEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(ExitSupplierEntity::getExitDetailId, detailEntity.getId());
            List<ExitSupplierEntity> supplierEntityList = exitSupplierService.list(queryWrapper);
            detailEntity.setExitSupplierList(supplierEntityList);
        }
        return BeanMapper.map(entity, ExitVO.class);
    }

    /**
     * For each detail, deletes its allocation rows marked "del" by id and saves the rest in a
     * batch, inserting or updating by id. Details with no allocation rows are skipped.
     */
    private void saveDealSupplier(ExitEntity entity) {
        for (ExitDetailEntity detailEntity : entity.getExitDetail()) {
            List<ExitSupplierEntity> supplierEntityList = detailEntity.getExitSupplierList();
            if (CollectionUtils.isNotEmpty(supplierEntityList)) {
                List<ExitSupplierEntity> insertList = new ArrayList<>();
                List<Long> delPkList = new ArrayList<>();
                for (ExitSupplierEntity exitSupplierEntity : supplierEntityList) {
                    if ("del".equals(exitSupplierEntity.getRowState())) {
                        delPkList.add(exitSupplierEntity.getId());
                    } else {
                        // Stamps the parent ids taken from the just-saved header and detail, which
                        // is why this runs after the header save.
                        exitSupplierEntity.setExitId(entity.getId());
                        exitSupplierEntity.setExitDetailId(detailEntity.getId());
                        insertList.add(exitSupplierEntity);
                    }
                }
                if (CollectionUtils.isNotEmpty(insertList)) {
                    exitSupplierService.saveOrUpdateBatch(insertList);
                }
                if (CollectionUtils.isNotEmpty(delPkList)) {
                    exitSupplierService.removeByIds(delPkList);
                }
            }
        }

    }


    /**
     * Records the supplier's confirm or refuse decision with the current date, then notifies the
     * user who committed the bill. A refusal (flag 2) also puts the bill back to uncommitted and
     * uses the refuse wording in the notice.
     */
    @Override
    public CommonResponse<ExitVO> updateConfirmFlag(ExitVO exitVO) {
        ExitEntity entity = super.getById(exitVO.getId());
        entity.setConfirmFlag(exitVO.getConfirmFlag());
        entity.setConfirmDate(DateFormater.getCurrentDate());
        entity.setConfirmerId(exitVO.getConfirmerId());
        entity.setConfirmerName(exitVO.getConfirmerName());
        entity.setConfirmNote(exitVO.getConfirmNote());
        String msg = "确认";
        // 2 表示供应商拒绝
        if (2 == exitVO.getConfirmFlag().intValue()) {
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            msg = "拒绝";
        }
        // The decision is saved before the notice is sent, and sendMsg only logs failures, so a
        // failed notice never undoes it.
        super.saveOrUpdate(entity, false);

        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        messageType.add("wjy");

        List<String> sender = new ArrayList<>();
        // The only receiver is the committer's id as a string; a null commit id becomes the text
        // "null".
        sender.add(String.valueOf(entity.getCommitId()));

        logger.info("发送信息给发布人:>----------" + sender + baseHost);
        // The PC link goes into the content as an HTML anchor, while the subject carries the same
        // sentence without it.
        String formurl = baseHost + "cscec5bhn-wzxt-frontend/#/exit/card?id=" + entity.getId();
        String subject = "您的退场单【" + entity.getProjectName() + "--" + entity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + entity.getSupplierName() + "】" + msg + "。";
        String content = "您的退场单【" + entity.getProjectName() + "--" + entity.getMaterialName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + entity.getSupplierName() + "】" + msg + "。<a href=" + '"' + formurl + '"' + ">前往点击</a>";

        // Uses both the "sys" and "wjy" channels with message type "notice".
        sendMsg(messageType, sender, "notice", subject, content, String.valueOf(entity.getTenantId()), entity);

        return CommonResponse.success();
    }

    /**
     * Builds a push request from the requested channels and sends it. Any failure or exception is
     * logged and swallowed, never thrown, so callers cannot tell whether the message arrived.
     */
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String
            content, String tenantId, ExitEntity entity) {
        logger.info("发送消息开始！===========");

        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // Only "sys" and "wjy" become channels; "smsg" is accepted but adds nothing.
        if (messageType.contains("sys")) {
            channel.add("sys");
        }
        if (messageType.contains("smsg")) {
            //TODO:短信先不做
        }
        if (messageType.contains("wjy")) {
            channel.add("wjy");
        }
        // Receivers are sent in the order given; the sender is the current invocation user.
        String[] receivers = user.toArray(new String[user.size()]);
        parameter.setReceivers(receivers);
        parameter.setChannel(channel.toArray(new String[channel.size()]));

        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);

        parameter.setTenantId(tenantId);
        parameter.setSendUserId(InvocationInfoProxy.getUserid());

        // The "wjy" channel needs its own parameter block with the app id, the subject as text and
        // a mobile link to this bill. The "{userid}" part of the link is sent literally.
        if (messageType.contains("wjy")) {
            JSONObject wjyMsgParams = new JSONObject();
            wjyMsgParams.put("appid", appid);
            wjyMsgParams.put("from", "供方平台");
            wjyMsgParams.put("msg", subject);
            wjyMsgParams.put("url", wjyPath + "cscec5bhn-wzxt-mobile/#/walkoffIndex/details?id=" + entity.getId() + "&userid={userid}");
            parameter.setWjyMsgParams(wjyMsgParams);
        }

        // Both outcomes are logged at error level.
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            } else {
                logger.error("消息发送失败---------------->" + result.getMsg());
            }
        } catch (Exception e) {
            logger.error("调用消息中心RPC服务异常--------------" + e);
        }
    }

    /**
     * 向供方系统推退场单
     *
     * @param headers
     * @param exitEntity
     * @return
     */
    @Override
    public CommonResponse<String> pushConfirmEntity(Map<String, String> headers, ExitEntity exitEntity) {
        //供方系统-新增退场单 URL
        String url = wjExitUrl;

        // Maps the header into the supplier-side payload, using source-system ids for org,
        // project, supplier and material rather than local ids.
        ExitGFVO purchase = new ExitGFVO();
        purchase.setId(String.valueOf(exitEntity.getId()));
        purchase.setApplyId(exitEntity.getApplyId());
        purchase.setOrgId(exitEntity.getParentOrgSourceId());
        purchase.setOrgName(exitEntity.getOrgName());
        purchase.setConfirmFlag(0); //固定0待确认
        purchase.setProjectId(exitEntity.getProjectSourceId());
        purchase.setProjectName(exitEntity.getProjectName());
        purchase.setBillCode(exitEntity.getBillCode());
        purchase.setSupplierId(exitEntity.getSupplierSourceId());
        purchase.setSupplierName(exitEntity.getSupplierName());

        purchase.setContractId(exitEntity.getContractId());
        purchase.setContractName(exitEntity.getContractName());
        purchase.setContractCode(exitEntity.getContractCode());
        // Exit date and each detail's stop date are sent as yyyy-MM-dd; the creation time is sent
        // as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        purchase.setExitDate(formatter.format(exitEntity.getExitDate()));
        purchase.setExitNote(exitEntity.getExitNote());
        purchase.setLinkName(exitEntity.getLinkName());
        purchase.setLinkTelephone(exitEntity.getLinkTelephone());
        purchase.setPkCreator("hnxpt");
        purchase.setSysmark("rmat");
        purchase.setCreatorName("示例平台");
        purchase.setCreatorDate(DateFormater.getInstance().format("yyyy-MM-dd HH:mm:ss"));

        // Adds the corporate org fields from the project lookup when the bill has a source project
        // id. An empty response throws a BusinessException here, outside the try below, so it
        // reaches the caller instead of becoming an error response.
        if (purchase.getProjectId() != null) {
            CommonResponse<ProjectRegisterVO> ponse = iProjectApi.queryProjectBySourceId(purchase.getProjectId());
            if (ponse.getData() == null) {
                throw new BusinessException("网络异常， 查询失败，请稍后再试");
            }
            ProjectRegisterVO projectRegisterVO = ponse.getData();
            purchase.setCorpId(projectRegisterVO.getOrgId());
            purchase.setCorpName(projectRegisterVO.getOrgName());
            purchase.setCorpSourceId(projectRegisterVO.getSourceOrgId());
        }

        // Three attachment groups of the same bill type are each joined into a comma-separated
        // path string. A failed lookup or an empty group leaves that field unset rather than
        // failing the push.
        CommonResponse<List<AttachmentVO>> sceneurRes = attachmentApi.queryListBySourceId(exitEntity.getId(),
                "BT210816000000006", "imgUpload2", null);
        if (sceneurRes.isSuccess()) {
            List<String> sceneurlList = new ArrayList<>();
            sceneurlList.addAll(sceneurRes.getData().stream().map(AttachmentVO::getFilePath).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(sceneurlList)) {
                purchase.setSceneurl(String.join(",", sceneurlList));
            }
        }

        CommonResponse<List<AttachmentVO>> czsignurlRes = attachmentApi.queryListBySourceId(exitEntity.getId(),
                "BT210816000000006", "imgUpload3", null);
        List<String> czsignurllList = new ArrayList<>();
        if (czsignurlRes.isSuccess()) {
            czsignurllList.addAll(czsignurlRes.getData().stream().map(AttachmentVO::getFilePath).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(czsignurllList)) {
                purchase.setCzsignurl(String.join(",", czsignurllList));
            }
        }

        CommonResponse<List<AttachmentVO>> jlsingurlRes = attachmentApi.queryListBySourceId(exitEntity.getId(),
                "BT210816000000006", "imgUpload4", null);
        List<String> jlsingurlList = new ArrayList<>();
        if (jlsingurlRes.isSuccess()) {
            jlsingurlList.addAll(jlsingurlRes.getData().stream().map(AttachmentVO::getFilePath).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(jlsingurlList)) {
                purchase.setJlsingurl(String.join(",", jlsingurlList));
            }
        }

        // Every quantity that is null on a detail is sent as zero, so the receiver never gets a
        // null number.
        if (CollectionUtils.isNotEmpty(exitEntity.getExitDetail())) {
            List<ExitDetailGFVO> list = new ArrayList<>();
            exitEntity.getExitDetail().forEach(e -> {
                ExitDetailGFVO vo = new ExitDetailGFVO();
                vo.setId(String.valueOf(e.getId()));
                vo.setExitId(String.valueOf(exitEntity.getId()));
                vo.setMaterialId(e.getMaterialSourceId());
                vo.setMaterialCode(e.getMaterialCode());
                vo.setMaterialTypeName(e.getMaterialTypeName());
                vo.setMaterialName(e.getMaterialName());
                vo.setSpec(e.getSpec());
                vo.setUnit(e.getUnitName());
                vo.setStopDate(formatter.format(e.getStopDate()));
                vo.setDef1(e.getDef1());
                vo.setDef2(e.getDef2());
                vo.setDef3(e.getDef3());
                vo.setDef4(e.getDef4());
                vo.setDef5(e.getDef5());
                vo.setMemo(e.getMemo());
                vo.setApplyNums(e.getApplyNums() == null ? BigDecimal.ZERO : e.getApplyNums());
                vo.setExitNums(e.getExitNums() == null ? BigDecimal.ZERO : e.getExitNums());
                vo.setExitNumsSum(e.getExitNumsSum() == null ? BigDecimal.ZERO : e.getExitNumsSum());
                vo.setRentUnitName(e.getRentUnitName());
                vo.setRentNum(e.getRentNum() == null ? BigDecimal.ZERO : e.getRentNum());
                vo.setRentExitNum(e.getRentExitNum() == null ? BigDecimal.ZERO : e.getRentExitNum());
                vo.setRealExitNum(e.getRealExitNum() == null ? BigDecimal.ZERO : e.getRealExitNum());
                vo.setRentOutNum(e.getRentOutNum() == null ? BigDecimal.ZERO : e.getRentOutNum());
                vo.setRealOutNum(e.getRealOutNum() == null ? BigDecimal.ZERO : e.getRealOutNum());
                list.add(vo);
            });
            purchase.setExitDetailList(list);
        }
        // Any error in posting or parsing becomes an error response rather than an exception. Only
        // header names are logged, not header values.
        String back = null;
        try {
            logger.info("---url:" + url);
            logger.info("---入参:" + JSONObject.toJSON(purchase).toString());
            logger.info("---headers:" + JSONObject.toJSON(headers.keySet()).toString());
            back = HttpTookit.postByJson(url, JSONObject.toJSON(purchase).toString(), headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            logger.info("---回参:" + jsonBack);
            // Success means the reply's "code" field is the string "200"; otherwise the reply's
            // "msg" is returned as the error text.
            if ("200".equals(jsonBack.getString("code"))) {
                return CommonResponse.success();
            } else {
                return CommonResponse.error(jsonBack.getString("msg"));
            }
        } catch (Exception e) {
            return CommonResponse.error("推送供方订单异常!");
        }
    }

    /**
     * 向供方指定删除退场单
     *
     * @param headers
     * @param exitEntity
     * @return
     */
    @Override
    public CommonResponse<String> pushDelete(Map<String, String> headers, ExitEntity exitEntity) {
        //供方系统-删除退场单 URL
        String url = wjExitDeleteUrl;
        // The delete payload carries only the bill id; every other field is left unset. The reply
        // is read the same way as in pushConfirmEntity.
        ExitGFVO purchase = new ExitGFVO();
        purchase.setId(String.valueOf(exitEntity.getId()));
        String back = null;
        try {
            logger.info("---url:" + url);
            logger.info("---入参:" + JSONObject.toJSON(purchase).toString());
            logger.info("---headers:" + JSONObject.toJSON(headers.keySet()).toString());
            back = HttpTookit.postByJson(url, JSONObject.toJSON(purchase).toString(), headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            logger.info("---回参:" + jsonBack);
            if ("200".equals(jsonBack.getString("code"))) {
                return CommonResponse.success();
            } else {
                return CommonResponse.error(jsonBack.getString("msg"));
            }
        } catch (Exception e) {
            return CommonResponse.error("删除供方退场单异常!");
        }
    }

    /**
     * Passes the caller's wrapper straight to the mapper's report query.
     */
    @Override
    public List<ExitReportVO> queryExitReport(QueryWrapper queryWrapper) {
        return baseMapper.queryExitReport(queryWrapper);
    }

    /**
     * Same as queryExitReport, with project and supplier ids passed to the mapper separately from
     * the wrapper.
     */
    @Override
    public List<ExitReportVO> queryZlReports(QueryWrapper queryWrapper, Long projectId, Long supplierId) {
        return baseMapper.queryZlReport(queryWrapper, projectId, supplierId);
    }

    /**
     * Passes the wrapper and project id to the mapper's query.
     */
    @Override
    public List<ExitReportVO> queryCgReports(QueryWrapper queryWrapper, Long projectId) {
        return baseMapper.queryCgReports(queryWrapper, projectId);
    }

    /**
     * Adds one to the print count of each listed bill and saves them in a batch. Any id that no
     * longer matches a row, or a failed save, throws so the user refreshes.
     */
    @Override
    public Boolean updatenums(List<Long> ids) {
        List<ExitEntity> exits = new ArrayList<>();
        if (!ids.isEmpty()) {
            exits = baseMapper.selectBatchIds(ids);
            // Ids are looked up with an IN query, so a deleted id makes the row count differ from
            // the id count and aborts before anything is written.
            if (exits.size() <= 0 || exits.size() != ids.size()) {
                throw new BusinessException("数据可能被更改,请刷新界面后再操作");
            }
            for (ExitEntity entity : exits) {
                // A null or zero count becomes 1; otherwise it goes up by one, so 3 becomes 4.
                entity.setPrintNum((entity.getPrintNum() == null || entity.getPrintNum() == 0) ? 1 : entity.getPrintNum() + 1);
            }
        }

        boolean res = super.saveOrUpdateBatch(exits);

        if (!res) {
            throw new BusinessException("数据可能被更改,请刷新界面后再操作");
        }
        return res;
    }

    /**
     * Builds a gate-out apply from the bill and pushes it through the apply API, returning the
     * created apply. Each detail becomes one line with its rent unit and rent-return quantity.
     */
    @Override
    public ApplyVO pushOpApply(Long id) {
        ExitEntity exitEntity = selectById(id);
        ApplyVO applyVO = new ApplyVO();
        applyVO.setProjectId(exitEntity.getProjectId());
        applyVO.setProjectName(exitEntity.getProjectName());
        applyVO.setOrgId(exitEntity.getOrgId());
        applyVO.setOrgName(exitEntity.getOrgName());
        applyVO.setParentOrgId(exitEntity.getParentOrgId());
        // The out date is the time of the push, not the bill's exit date.
        applyVO.setOutDate(new Date());
        applyVO.setTel(exitEntity.getLinkTelephone());
        applyVO.setCarNumber(exitEntity.getLicensePlate());
        // Both links carry link=true and the bill id so the apply can open this bill's card.
        applyVO.setLinkUrlPc("http://pc.example:9080/cscec5b-rmat-frontend/#/exit/card?link=true&id=" + exitEntity.getId());
        applyVO.setLinkUrlMobile("https://mobile.example/cscec5b-rmat-mobile/#/exit/card?link=true&id=" + exitEntity.getId());

        List<ApplyDetailVO> detailList = new ArrayList<>();
        for (ExitDetailEntity detailEntity : exitEntity.getExitDetail()) {
            ApplyDetailVO detailVO = new ApplyDetailVO();
            detailVO.setCode(detailEntity.getMaterialCode());
            detailVO.setName(detailEntity.getMaterialName());
            detailVO.setSpec(detailEntity.getSpec());
            detailVO.setUnit(detailEntity.getRentUnitName());
            detailVO.setNum(detailEntity.getRentOutNum());
            detailVO.setReason("周转材退场");
            detailList.add(detailVO);
        }

        // Links the apply back to this bill by its id and a fixed source type, name and attachment
        // group.
        applyVO.setSourceId(String.valueOf(exitEntity.getId()));
        applyVO.setSourceType("EJCBT202210000013");
        applyVO.setSourceTypeName("周转材退场单");
        applyVO.setSourceBussType("imgUpload2");
        applyVO.setDetailList(detailList);

        CommonResponse<ApplyVO> response = applyApi.push(applyVO);
        // The push counts as done only when it succeeds and returns data; otherwise the whole
        // response is logged and its message is thrown.
        if (response.isSuccess() && null != response.getData()) {
            return response.getData();
        } else {
            logger.error(JSONObject.toJSONString(response));
            throw new BusinessException(response.getMsg());
        }
    }

    /**
     * 校验退场时间不能小于最大计费日期
     *
     * @param exitVO
     * @return
     */
    @Override
    public String validateTime(ExitVO exitVO, String type) {
        // Asks the material service for the contract's latest rent-charge date; an existing bill
        // also sends its type and id so getLastDate can tell which bill is being checked.
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", exitVO.getContractId());
        if (exitVO.getId() != null) {
            params.put("billType", "退场单");
            params.put("billId", exitVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        // With no such date there is nothing to compare against, so a message is returned instead
        // of an exception and the caller's save goes on.
        if (lastDate == null) {
            return "未获取最大租金计算日期！";
        }

        // Each detail with a stop date is compared with that date; when DateUtil.compareDate
        // reports it as earlier (negative), the save or other action named by type is refused.
        // Details without a stop date are not checked.
        for (ExitDetailVO detailVO : exitVO.getExitDetail()) {
            if (null != detailVO.getStopDate() && DateUtil.compareDate(detailVO.getStopDate(), lastDate) < 0) {
                throw new BusinessException(DateUtil.formatDate(detailVO.getStopDate())
                        + "小于等于最大租金计算日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
            }
        }

        // As with validateNum, saveOrUpdate ignores this text and relies on the exception alone.
        return "校验通过！";
    }
}

/*
 * Keeps a local record of contract signings run on an external e-signature platform and steps
 * through their signing order. createByFile uploads a bundled classpath template as a platform
 * document. createContractByCategory turns the caller's signatory rows into platform signatories
 * and actions, starts the contract, and on success saves the record with every signatory row set
 * to TO_BE_ACTIVATED. Platform callbacks enter internalFlow, which finds the record by the
 * platform contract id stored in source_bill_id, completes and logs the matching rows, then uses
 * nextSignatory to pick the next (signOrder, sealSignOrder) group, sets it to TO_BE_SIGNED and
 * notifies it through sendMessage. Each platform call builds its own SDK client from the injected
 * url, key and secret, so no client state is shared between calls.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.SignMgrSignatoryEnum;
import com.lorlalio.business.signaturemanage.mapper.SignMgrMapper;
import com.lorlalio.business.signaturemanage.service.ISignMgrLogService;
import com.lorlalio.business.signaturemanage.service.ISignMgrPreviewService;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.vo.InitSignatureVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrSignatoryVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.ContractService;
import net.qiyuesuo.sdk.bean.company.TenantType;
import net.qiyuesuo.sdk.bean.contract.Action;
import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.contract.ActionType;
import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.contract.Operator;
import net.qiyuesuo.sdk.bean.document.CreateDocumentRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentResult;
import net.qiyuesuo.sdk.bean.sign.Signatory;
import net.qiyuesuo.sdk.bean.user.UserDetail;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;
import net.qiyuesuo.sdk.common.http.StreamFile;
import net.qiyuesuo.sdk.impl.ContractServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name signMgrService; the base class supplies the getOne, count and
 * saveOrUpdate calls used below on the signing record table.
 */
@Service("signMgrService")
public class SignMgrServiceImpl extends BaseServiceImpl<SignMgrMapper, SignMgrEntity> implements ISignMgrService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Endpoint and credentials for the signing platform; createByFile, createContractByCategory
     * and createCloudSignUrl each build a new SDK client from these three values.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;
    @Value("${qiyuesuo.client.accessKey}")
    private String accessKey;
    @Value("${qiyuesuo.client.accessSecret}")
    private String accessSecret;
    /**
     * Platform category given to each contract that createContractByCategory starts.
     */
    @Value("${qiyuesuo.contract.categoryId}")  // 合同分类id
    private Long categoryId;


    /**
     * Used by sendMessage to read the tenant of the first receiver.
     */
    @Autowired
    IUserApi userApi;

    @Autowired
    IPushMessageApi pushMessageApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Signatory rows belong to a record through their pid column, which holds the record's id.
     */
    @Autowired
    ISignMgrSignatoryService signMgrSignatoryService;
    @Autowired
    ISignMgrLogService signMgrLogService;
    @Autowired
    ISignMgrPreviewService signMgrPreviewService;

    @Autowired
    private SignMgrMapper signMgrMapper;

    @Override
    public SignMgrEntity selectBycontractId(Long contractId) {
        // Delegates straight to the mapper, whereas the callback methods below find the record
        // with a source_bill_id query instead.
        return signMgrMapper.selectBycontractId(contractId);
    }

    @Override
    public Long createByFile(SignMgrVO signMgrVO) {
        // The three checks run before any platform call, so a missing id, type or name fails with
        // a BusinessException and no document is created.
        if (signMgrVO.getBillDocId() == null) {
            throw new BusinessException("业务文件id不能为空！");
        }
        if (signMgrVO.getBillDocumentType() == null) {
            throw new BusinessException("业务文件类型不能为空！");
        }
        if (signMgrVO.getBillDocumentName() == null) {
            throw new BusinessException("业务文件名称不能为空！");
        }
        // The client is set up before it is wrapped in the contract service, so the service's
        // requests use the nonce option.
        SDKClient client = new SDKClient(this.url, this.accessKey, this.accessSecret);
        client.enableNonce();
        ContractService contractService = new ContractServiceImpl(client);
        CreateDocumentRequest request = new CreateDocumentRequest();
        //使用类路径下的合同范本文件
        ClassPathResource resource = new ClassPathResource("doc/劳务分包合同范本（钢筋）.docx");
        // The uploaded content is the bundled template, not a file named by the VO; only the file
        // type and title come from signMgrVO.
        try {
            request.setFile(new StreamFile(resource.getInputStream()));
        } catch(IOException e) {
            e.printStackTrace();
        }
        //设置文件类型
        request.setFileType(signMgrVO.getBillDocumentType());
        //设置文件标题
        request.setTitle(signMgrVO.getBillDocumentName());
        CreateDocumentResult result = null;
        try {
            // A PrivateAppException from the platform becomes a BusinessException carrying the SDK
            // message, so the caller never sees the SDK exception type.
            result = contractService.createByFile(request);
        } catch(PrivateAppException e) {
            throw new BusinessException("创建合同文件失败：" + e.getMessage());
        }
        //返回合同文件ID
        Long documentId = result.getDocumentId();
        logger.info("创建合同文件成功,documentId:{}", documentId);
        // This id is what createContractByCategory takes as documentId and attaches as the
        // contract's only document.
        return documentId;
    }

    /**
     * Builds one platform signatory per signOrder, one action per sealSignOrder inside it, and one
     * operator per row; any exception rolls back the local save because of rollbackFor.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long createContractByCategory(Long documentId, SignMgrVO signMgrVO) {
        SDKClient client = new SDKClient(this.url, this.accessKey, this.accessSecret);
        client.enableNonce();
        ContractService contractService = new ContractServiceImpl(client);
        //创建SDK的CreateContractRequest。
        CreateContractRequest createContractRequest = new CreateContractRequest();
        //设置合同分类ID。
        createContractRequest.setCategoryId(categoryId);
        //设置合同的主题。
        createContractRequest.setSubject(signMgrVO.getBillDocumentName());
        createContractRequest.setSend(true);
        //关联刚刚创建的合同文件。
        List<Long> documents = new ArrayList<>();
        // Exactly one document, the documentId argument, is attached to the contract.
        documents.add(documentId);
        createContractRequest.setDocuments(documents);

        //设置合同描述及创建者
        createContractRequest.setDescription(signMgrVO.getSignRequirements());
        createContractRequest.setCreatorName(signMgrVO.getCreatorName());
        createContractRequest.setCreatorContact(signMgrVO.getCreatorContact());
        createContractRequest.setTenantName(signMgrVO.getTenantName());
        List<Signatory> signatories = new ArrayList<>();
        // The caller's list is sorted in place, so signMgrVO's own signatory order changes; every
        // row needs a non-null signOrder and sealSignOrder, since the comparator and groupingBy
        // both read them.
        List<SignMgrSignatoryVO> signMgrSignatoryVos = signMgrVO.getSignMgrSignatoryEntities();
        //按照签署批次、签署动作序号排序
        signMgrSignatoryVos.sort(Comparator.comparing(SignMgrSignatoryVO::getSignOrder).thenComparing(SignMgrSignatoryVO::getSealSignOrder));
        //按照签署批次分组
        Map<Integer, List<SignMgrSignatoryVO>> signGroupBy = signMgrSignatoryVos.stream().collect(Collectors.groupingBy(SignMgrSignatoryVO::getSignOrder));
        // groupingBy yields a hash map, so signatories are added in its iteration order rather
        // than sorted order; each batch's position reaches the platform through setSerialNo
        // instead. Example: rows with signOrder 1, 1, 2 give two signatories with serial numbers 1
        // and 2.
        signGroupBy.forEach((k, v) -> {
            //设置签署方
            Signatory signatory = new Signatory();
            // Tenant type, name and receiver come from the first row of the batch only, so all
            // rows sharing a signOrder form one party; TenantType.valueOf throws if the stored
            // text is not an exact constant name.
            signatory.setTenantType(TenantType.valueOf(v.get(0).getTenantType()));
            signatory.setTenantName(v.get(0).getTenantName());
            // Internal-unit signatories get no receiver name or contact on the signatory itself;
            // their people still appear as operators on each action below.
            if(!Objects.equals(v.get(0).getSignatureType(), SignMgrSignatoryEnum.INTERNAL_UNIT.getValue())){  // 非内部单位设置接收人
                signatory.setReceiverName(v.get(0).getSignatureName());
                signatory.setContact(v.get(0).getSignatureContact());
            }
            signatory.setSerialNo(v.get(0).getSignOrder());

            //设置签署动作
            List<Action> actions = new ArrayList<>();
            // Rows of one batch are grouped again by sealSignOrder: each group becomes one action
            // whose type, name, serial and action number come from its first row. Example: rows
            // (1,1,A), (1,1,B), (1,2,C) give action 1 with operators A and B, and action 2 with C.
            Map<Integer, List<SignMgrSignatoryVO>> actionsMap = v.stream().collect(Collectors.groupingBy(SignMgrSignatoryVO::getSealSignOrder));
            Set<Map.Entry<Integer, List<SignMgrSignatoryVO>>> entries = actionsMap.entrySet();
            for(Map.Entry<Integer, List<SignMgrSignatoryVO>> entry: entries) {
                Action action = new Action();
                List<SignMgrSignatoryVO> actionList = entry.getValue();

                action.setType(ActionType.valueOf(actionList.get(0).getSignActionType()));
                action.setName(actionList.get(0).getName());
                action.setSerialNo(actionList.get(0).getSealSignOrder());
                // This actionNo is what internalFlow later matches against the callback's actionNO
                // to find the rows to complete.
                action.setActionNo(actionList.get(0).getActionNo());
                List<Operator> operators = new ArrayList<>();
                for(SignMgrSignatoryVO s1: actionList) {
                    Operator operator = new Operator();
                    operator.setOperatorName(s1.getSignatureName());
                    operator.setOperatorContact(s1.getSignatureContact());
                    operators.add(operator);
                }
                action.setActionOperators(operators);

                if(Objects.equals(v.get(0).getSignatureType(), SignMgrSignatoryEnum.INTERNAL_UNIT.getValue())){  // 内部单位设置
                }

                actions.add(action);
            }
            signatory.setActions(actions);
            signatories.add(signatory);
        });
        createContractRequest.setSignatories(signatories);
        //发起流程创建合同。
        Long contractId = null;
        try {
            // A platform failure is logged and printed here, not rethrown, so contractId stays
            // null, nothing is saved and null is returned.
            contractId = contractService.createContractByCategory(createContractRequest);
        } catch(PrivateAppException e) {
            logger.info("创建合同失败，合同文档id：{}业务id:{}，来源业务单据类型：{}", documentId, signMgrVO.getBillId(), signMgrVO.getBillType());
            e.printStackTrace();
        }
        if(contractId != null) {
            //将涉及的相关业务信息存入签署报表中
            logger.info("创建合同成功,contractId:{}，合同文档id：{}业务id:{}，来源业务单据类型：{}", contractId, documentId, signMgrVO.getBillId(), signMgrVO.getBillType());
            SignMgrEntity signMgrEntity = BeanMapper.map(signMgrVO, SignMgrEntity.class);
            // The platform contract id is stored as sourceBillId, the value internalFlow and
            // nextSignatory later query as source_bill_id; the platform document id goes into
            // sourceDocId.
            signMgrEntity.setSourceBillId(contractId);
            signMgrEntity.setSourceDocId(documentId);
            List<SignMgrSignatoryEntity> signMgrSignatoryEntities = signMgrEntity.getSignMgrSignatoryEntities();
            for(SignMgrSignatoryEntity s: signMgrSignatoryEntities) {
                // Each saved signatory row starts as TO_BE_ACTIVATED; later steps move rows on to
                // TO_BE_SIGNED and COMPLETED.
                s.setJobStatus(SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue());
            }
            signMgrEntity.setSignMgrSignatoryEntities(signMgrSignatoryEntities);
            this.saveOrUpdate(signMgrEntity, false);
        }
        return contractId;
    }

    /**
     * Callback handler. It finds the local record by the platform contract id, then completes
     * every signatory row whose actionNo matches the callback's action. It logs each updated row,
     * then sets the group that follows to TO_BE_SIGNED and notifies it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void internalFlow(Map<String, String> map) {
        // 该方法主要记录回调情况

        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        // Long.valueOf throws if contractId is missing or not numeric, and the record must exist,
        // since its id is read on the next lines.
        queryWrapper.eq("source_bill_id", Long.valueOf(map.get("contractId")));
        SignMgrEntity signMgrEntity = this.getOne(queryWrapper);
        QueryWrapper<SignMgrSignatoryEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("pid", signMgrEntity.getId());
        // Signatory rows are loaded by pid from the database rather than taken from the entity, so
        // the statuses compared below are the stored ones.
        List<SignMgrSignatoryEntity> sig = signMgrSignatoryService.list(queryWrapper1);
        String action = map.get("action");
        JSONObject jsonObject = JSONObject.parseObject(action);
        // Rows are matched by string equality with the action number read under the key actionNO;
        // several rows share one actionNo when an action has more than one operator, and all of
        // them are completed together.
        String actionNo = jsonObject.getString("actionNO");
        List<SignMgrSignatoryEntity> signMgrSignatoryEntity = sig.stream().filter(s -> actionNo.equals(s.getActionNo())).collect(Collectors.toList());
        for(SignMgrSignatoryEntity mgrSignatoryEntity: signMgrSignatoryEntity) {
            // Every matched row becomes COMPLETED whatever the outcome; the outcome itself goes
            // into signResult through the switch.
            mgrSignatoryEntity.setJobStatus(SignMgrSignatoryEnum.COMPLETED.getValue());
            // SIGNED maps to SIGNED, REJECTED to RETURNED, DISCARDED to WITHDRAWN and any other
            // text to OTHER; a missing status makes the switch on a null string throw a
            // NullPointerException.
            switch (jsonObject.getString("status")){
                case "SIGNED":
                    mgrSignatoryEntity.setSignResult(SignMgrSignatoryEnum.SIGNED.getValue());
                    break;
                case "REJECTED":
                    mgrSignatoryEntity.setSignResult(SignMgrSignatoryEnum.RETURNED.getValue());
                    break;
                case "DISCARDED":
                    mgrSignatoryEntity.setSignResult(SignMgrSignatoryEnum.WITHDRAWN.getValue());
                    break;
                default:
                    mgrSignatoryEntity.setSignResult(SignMgrSignatoryEnum.OTHER.getValue());
                    break;
            }
            //保存实际签约人的基本信息
            mgrSignatoryEntity.setActualSignatoryName(map.get("operatorName"));
            mgrSignatoryEntity.setActualSignatoryContact(map.get("operatorMobile"));
            // The actual signatory id is copied from the planned signatureId, while the actual
            // name and mobile come from the callback.
            if(mgrSignatoryEntity.getSignatureId() == null){
                mgrSignatoryEntity.setActualSignatoryId(null);
            } else {
                mgrSignatoryEntity.setActualSignatoryId(mgrSignatoryEntity.getSignatureId());
            }
            try {
                // Both times use the pattern yyyy-MM-dd HH:mm:ss; a ParseException is printed and
                // processing goes on, and if createTime fails, completeTime is not parsed at all.
                mgrSignatoryEntity.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jsonObject.getString("createTime")));
                mgrSignatoryEntity.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jsonObject.getString("completeTime")));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only the listed columns are written, matched by id, so the row's other stored fields
            // stay unchanged.
            LambdaUpdateWrapper<SignMgrSignatoryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(SignMgrSignatoryEntity::getId, mgrSignatoryEntity.getId())
                    .set(SignMgrSignatoryEntity::getJobStatus, mgrSignatoryEntity.getJobStatus())
                    .set(SignMgrSignatoryEntity::getSignResult, mgrSignatoryEntity.getSignResult())
                    .set(SignMgrSignatoryEntity::getActualSignatoryId, mgrSignatoryEntity.getActualSignatoryId())
                    .set(SignMgrSignatoryEntity::getActualSignatoryName, mgrSignatoryEntity.getActualSignatoryName())
                    .set(SignMgrSignatoryEntity::getActualSignatoryContact, mgrSignatoryEntity.getActualSignatoryContact())
                    .set(SignMgrSignatoryEntity::getStartTime, mgrSignatoryEntity.getStartTime())
                    .set(SignMgrSignatoryEntity::getEndTime, mgrSignatoryEntity.getEndTime());
            signMgrSignatoryService.update(updateWrapper);

            //新增log记录
            SignMgrSignatoryEntity sms = signMgrSignatoryService.selectById(mgrSignatoryEntity.getId());
            SignMgrLogEntity sml = BeanMapper.map(sms, SignMgrLogEntity.class);
            sml.setBillId(signMgrEntity.getBillId());
            sml.setBillType(signMgrEntity.getBillType());
            sml.setBillDocId(signMgrEntity.getBillDocId());
            sml.setBillDocumentName(signMgrEntity.getBillDocumentName());
            sml.setBillDocumentType(signMgrEntity.getBillDocumentType());
            sml.setSignRequirements(signMgrEntity.getSignRequirements());
            // 业务记录新增更新
            sml.setThirdSysCallbackContractId(Long.valueOf(map.get("contractId")));
            sml.setThirdSysCallbackTenantId(map.get("tenantId"));
            sml.setThirdSysCallbackTenantName(map.get("tenantName"));
            sml.setThirdSysCallbackSn(map.get("sn"));
            sml.setThirdSysCallbackStatus(map.get("status"));
            sml.setThirdSysCallbackType(map.get("type"));
            sml.setThirdSysCallbackContact(map.get("contact"));
            sml.setThirdSysCallbackOperatorName(map.get("operatorName"));
            sml.setThirdSysCallbackOperatorMobile(map.get("operatorMobile"));
            signMgrLogService.saveOrUpdate(sml, false);
        }
        // The completed action's position comes from the first matched row, so at least one row
        // must match the callback's action. Example: completing (1,2) leads nextSignatory to the
        // lowest remaining pair after it, such as (1,3) or (2,1).
        Integer maxSignOrder = signMgrSignatoryEntity.get(0).getSignOrder();
        Integer maxSealSignOrder = signMgrSignatoryEntity.get(0).getSealSignOrder();
        // If both orders of that row are 0 or less, nextSignatory takes its first branch,
        // returning the lowest group and updating its status itself.
        List<SignMgrSignatoryEntity> next = nextSignatory(Long.valueOf(map.get("contractId")), maxSignOrder, maxSealSignOrder);
        // Each row of the next group is set to TO_BE_SIGNED with a one-column update by id.
        for(SignMgrSignatoryEntity n: next) {
            n.setJobStatus(SignMgrSignatoryEnum.TO_BE_SIGNED.getValue());
            LambdaUpdateWrapper<SignMgrSignatoryEntity> nextWrapper = new LambdaUpdateWrapper<>();
            nextWrapper.eq(SignMgrSignatoryEntity::getId, n.getId()).set(SignMgrSignatoryEntity::getJobStatus, n.getJobStatus());
            signMgrSignatoryService.update(nextWrapper);
        }
        // Notices go out only when a next group exists; after the last action completes, nothing
        // is sent.
        if(!next.isEmpty()) {
            sendMessage(next);
        }
    }

    /**
     * Selects the earliest (signOrder, sealSignOrder) group among the entity's in-memory rows
     * still TO_BE_ACTIVATED. When every row is still TO_BE_ACTIVATED it also sets that first group
     * to TO_BE_SIGNED in the database; otherwise it only selects rows.
     */
    public void findSignatory(SignMgrEntity signMgrEntity) {
        List<SignMgrSignatoryEntity> results = new ArrayList<>();
        List<SignMgrSignatoryEntity> sms = signMgrEntity.getSignMgrSignatoryEntities();

        List<Integer> list = new ArrayList<>();
        for(SignMgrSignatoryEntity sm: sms) {
            if(Objects.equals(sm.getJobStatus(), SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue())) {
                list.add(sm.getJobStatus());
            }
        }
        // Equal sizes mean no row has left TO_BE_ACTIVATED yet, so the flow is starting from its
        // first group.
        if(list.size() == sms.size()) {// 新建流水
            // 排序
            sms.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));

            SignMgrSignatoryEntity min = sms.get(0);
            int minSignOrder = min.getSignOrder();
            int minSealSignOrder = min.getSealSignOrder();

            // The Integer getters are unboxed to compare with the int minimums; rows tied on both
            // orders form the group.
            List<SignMgrSignatoryEntity> ss = sms.stream().filter(e -> e.getSignOrder() == minSignOrder && e.getSealSignOrder() == minSealSignOrder).collect(Collectors.toList());
            results.addAll(ss);
            for(SignMgrSignatoryEntity s: ss) {
                s.setJobStatus(SignMgrSignatoryEnum.TO_BE_SIGNED.getValue());
                LambdaUpdateWrapper<SignMgrSignatoryEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(SignMgrSignatoryEntity::getId, s.getId()).set(SignMgrSignatoryEntity::getJobStatus,s.getJobStatus());
                signMgrSignatoryService.update(updateWrapper);
            }
        } else {
            List<SignMgrSignatoryEntity> s = sms.stream().filter(e -> Objects.equals(e.getJobStatus(), SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue())).collect(Collectors.toList());
            if(!s.isEmpty()) {
                // 排序
                s.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));

                SignMgrSignatoryEntity min = s.get(0);
                int minSignOrder = min.getSignOrder();
                int minSealSignOrder = min.getSealSignOrder();

                // The filter runs over all rows, not only the TO_BE_ACTIVATED ones, so a group is
                // taken whole even if some of its rows have already moved on.
                List<SignMgrSignatoryEntity> f = sms.stream().filter(e -> e.getSignOrder() == minSignOrder && e.getSealSignOrder() == minSealSignOrder).collect(Collectors.toList());
                results.addAll(f);
            }
        }
    }

    /**
     * Returns the signatory group that follows a given (signOrder, sealSignOrder) position for a
     * platform contract, or the very first group when both orders are 0 or less.
     */
    @Override
    public List<SignMgrSignatoryEntity> nextSignatory(Long contractId,  Integer maxSignOrder, Integer maxSealSignOrder) {
        List<SignMgrSignatoryEntity> operators = new ArrayList<>();
        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_bill_id", contractId);
        SignMgrEntity signMgrEntity = this.getOne(queryWrapper);

        QueryWrapper<SignMgrSignatoryEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("pid", signMgrEntity.getId());
        List<SignMgrSignatoryEntity> sms = signMgrSignatoryService.list(queryWrapper1);
        // An empty row list is an error here, since both branches pick a group from it.
        if (sms.size() == 0) {
            throw new BusinessException("未查询到签署动作任务数据！");
        }
        if(maxSignOrder <= 0 && maxSealSignOrder <= 0) {// 新建流水
            // 排序
            sms.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));

            // After sorting, the first row holds the lowest pair. Example: rows (2,1), (1,2),
            // (1,2) give the group of both (1,2) rows.
            SignMgrSignatoryEntity min = sms.get(0);
            int minSignOrder = min.getSignOrder();
            int minSealSignOrder = min.getSealSignOrder();

            List<SignMgrSignatoryEntity> opts = sms.stream().filter(e -> e.getSignOrder() == minSignOrder && e.getSealSignOrder() == minSealSignOrder).collect(Collectors.toList());
            operators.addAll(opts);
            for(SignMgrSignatoryEntity s: opts) {
                s.setJobStatus(SignMgrSignatoryEnum.TO_BE_SIGNED.getValue());
                // In this branch the status change is saved here, so callers get rows already
                // marked TO_BE_SIGNED.
                signMgrSignatoryService.updateById(s);
            }

        } else {
            // Rows after (maxSignOrder, maxSealSignOrder) in (signOrder, sealSignOrder) order are
            // kept: after (1,1), the row (1,2) comes before (2,1). This branch only returns rows
            // and changes no job status.
            List<SignMgrSignatoryEntity> s = sms.stream().filter(e -> e.getSignOrder() > maxSignOrder || (Objects.equals(e.getSignOrder(), maxSignOrder) && e.getSealSignOrder() > maxSealSignOrder)).collect(Collectors.toList());
            if(!s.isEmpty()) {
                // 排序
                s.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));

                SignMgrSignatoryEntity min = s.get(0);
                int minSignOrder = min.getSignOrder();
                int minSealSignOrder = min.getSealSignOrder();

                // The group is every remaining row tied on the smallest pair; when no row lies
                // after the position, the empty operators list is returned.
                List<SignMgrSignatoryEntity> f = s.stream().filter(e -> e.getSignOrder() == minSignOrder && e.getSealSignOrder() == minSealSignOrder).collect(Collectors.toList());
                operators.addAll(f);
            }
        }
        return operators;
    }

    /**
     * Sends one notice to the internal-unit signatories of a group; rows of other types are set
     * apart and get no message here.
     */
    @Override
    public CommonResponse<String> sendMessage(List<SignMgrSignatoryEntity> operators) {

        PushMsgParameter parameter = new PushMsgParameter();
        List<SignMgrSignatoryEntity> canSendOperators = new ArrayList<>();
        List<SignMgrSignatoryEntity> canNotSendOperators = new ArrayList<>();
        for(SignMgrSignatoryEntity operator: operators){
            if(Objects.equals(operator.getSignatureType(), SignMgrSignatoryEnum.INTERNAL_UNIT.getValue())){  // 内部单位可发送消息
                canSendOperators.add(operator);
            } else{
                canNotSendOperators.add(operator);
            }
        }
        ArrayList<String> lst = new ArrayList<>();
        // The single channel is sys.
        lst.add("sys");
        String[] channel = lst.toArray(new String[0]);
        ArrayList<String> rec = new ArrayList<>();
        for(SignMgrSignatoryEntity canSendOperator: canSendOperators) {
            // Receivers are the planned signatureIds turned into strings; a null id becomes the
            // text null.
            rec.add(String.valueOf(canSendOperator.getSignatureId()));
        }
        String[] receivers = rec.toArray(new String[0]);
        // Type, subject and content are fixed, the same for every notice.
        String msgType = "notice";
        String subject = "签章提醒";
        String content = "这是消息内容";
        // The tenant comes from the first receiver's user record. If no operator is an internal
        // unit, nothing is sent and null is returned.
        if (receivers.length == 0) {
            return null;
        }
        // Only the first receiver is looked up, and its tenant is used for the whole message, so a
        // group spanning tenants is sent under the first receiver's tenant; the lookup must return
        // at least one user.
        CommonResponse<List<UserVO>> user = this.userApi.queryListByIds(new String[]{receivers[0]});
        String tenantId = String.valueOf(user.getData().get(0).getTenantId());
        parameter.setChannel(channel);
        parameter.setReceivers(receivers);
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(tenantId);
        return this.pushMessageApi.pushMessage(parameter);
    }

    @Override
    public void AllReceiverComplate(Map<String, String> map) {
        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_bill_id", Long.valueOf(map.get("contractId")));
        SignMgrEntity signMgrEntity = this.getOne(queryWrapper);
        List<SignMgrSignatoryEntity> sig = signMgrEntity.getSignMgrSignatoryEntities();
        String action = map.get("action");
        JSONObject jsonObject = JSONObject.parseObject(action);
        String actionNo = jsonObject.getString("actionNO");
        List<SignMgrSignatoryEntity> signMgrSignatoryEntity = sig.stream().filter(s -> actionNo.equals(s.getActionNo())).collect(Collectors.toList());
    }


    /**
     * The link at which the contact signs the platform contract in the platform's cloud (a
     * supplier, who is no user of this system).
     */
    @Override
    public String createCloudSignUrl(Long enterpriseId, String account) {
        // Both values are required, and an empty account counts as missing, before any client is
        // built.
        if (enterpriseId == null || account == null || account.isEmpty()) {
            throw new BusinessException("合同id和签署人联系方式不能为空！");
        }
        SDKClient client = new SDKClient(this.url, this.accessKey, this.accessSecret);
        client.enableNonce();
        try {
            return new ContractServiceImpl(client).cloudSignUrl(enterpriseId, account);
        } catch(PrivateAppException e) {
            throw new BusinessException("获取公有云合同签署链接失败：" + e.getMessage());
        }
    }

    @Override
    public Map<String, Object> internalFlow(Map<String, String> params, SignMgrEntity sign, List<SignMgrSignatoryEntity> signOperatorList) {
        throw new UnsupportedOperationException("internalFlow");
    }

    @Override
    public String sendStatus(String billType, Long billId, String billCode, int status, String message, Long userId) {
        throw new UnsupportedOperationException("sendStatus");
    }

    @Override
    public void sendMessage(Long billId, List<SignMgrSignatoryEntity> signatories, String billName, String billCode) {
        throw new UnsupportedOperationException("sendMessage");
    }

    @Override
    public Long createDocument(String fileId, String convertFileCode, String pushStatus) {
        throw new UnsupportedOperationException("createDocument");
    }

    @Override
    public void validation(InitSignatureVO vo) {
        throw new UnsupportedOperationException("validation");
    }

    @Override
    public Long createContract(Long id, InitSignatureVO vo) {
        throw new UnsupportedOperationException("createContract");
    }

    @Override
    public String createPrivateSignUrl(Long enterpriseId, String account, String sealId, String openSilentSign) {
        throw new UnsupportedOperationException("createPrivateSignUrl");
    }

    /**
     * The caller's context ("tenantId=…;userCode=…;") in which a platform's callback acts for the
     * tenant of the signing. The sign-in service is not part of the program: the user is the one the
     * callback's identity header names, if any.
     */
    @Override
    public String login(HttpServletRequest request, Long id) {
        // Example: id 7 with header userCode u1 gives tenantId=7;userCode=u1;, and with no header
        // gives tenantId=7;userCode=;.
        String userCode = request.getHeader("userCode");
        return "tenantId=" + id + ";userCode=" + (userCode == null ? "" : userCode) + ";";
    }

    @Override
    public void downloadHasSignedFile(Long id, OutputStream outputStream) {
        throw new UnsupportedOperationException("downloadHasSignedFile");
    }

    @Override
    public AttachmentVO pushToFileCenter(File file, String entityName, String tenantId, Long userId, String tenantName, String userName) {
        throw new UnsupportedOperationException("pushToFileCenter");
    }

    @Override
    public List<SignMgrPreviewEntity> previewContract(Long id, List<String> previewSignIds) {
        // 单据当前签章的状态在所给状态内时，返回其签章文件
        long count = count(new QueryWrapper<SignMgrEntity>().eq("bill_id", id).eq("del_flag", 0).in("sign_status", previewSignIds));
        // With no matching record an empty list is returned rather than null.
        if (count == 0) {
            return new ArrayList<>();
        }
        return signMgrPreviewService.list(new QueryWrapper<SignMgrPreviewEntity>().eq("bill_id", id).eq("del_flag", 0));
    }

    @Override
    public void fileTask(Long code, int jobStatus, SignMgrEntity signMgrEntity, String billCode, String billName, Long userId) {
        throw new UnsupportedOperationException("fileTask");
    }

    @Override
    public UserDetail userDetail(String account) {
        throw new UnsupportedOperationException("userDetail");
    }

    @Override
    public ContractDetail detail(Long contractId, Boolean flag) {
        throw new UnsupportedOperationException("detail");
    }

    @Override
    public String viewUrl(Long contractId) {
        throw new UnsupportedOperationException("viewUrl");
    }
}

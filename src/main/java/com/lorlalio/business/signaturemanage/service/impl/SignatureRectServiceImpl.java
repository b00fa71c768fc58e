/*
 * The service runs electronic signing for business bills through two remote backends: an SDK
 * contract service, with a new client built for each call, and a REST util used by the Azt
 * methods. On the SDK path, fetchPreSignUrl checks the signing orders and builds a
 * CreateContractRequest and a SignMgrEntity with its signatory rows in
 * prepareCreateContractRequest. It then clears any earlier draft through deleteSignatureRect,
 * uploads the bill's attachment as a document, creates the remote contract, saves the entity and
 * returns a pre-sign page link. sendSignature then sends that contract, marks the first action
 * group as to be signed through nextAction and informs the business system; recallContract
 * withdraws it. Each bill is tied to one non-deleted SignMgrEntity whose sourceBillId points at
 * the remote contract, so sendSignature and recallContract need fetchPreSignUrl to have run first.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.seal.util.AnZhengTongRestUtil;
import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.DelFlagEnum;
import com.lorlalio.business.signaturemanage.enums.SignMgrSignatoryEnum;
import com.lorlalio.business.signaturemanage.mapper.SignatureRectMapper;
import com.lorlalio.business.signaturemanage.service.IAsyncInformService;
import com.lorlalio.business.signaturemanage.service.IManagementService;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.service.ISignatureRectService;
import com.lorlalio.business.signaturemanage.vo.OperatorVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.business.signaturemanage.vo.SignatoryActionVO;
import com.lorlalio.business.signaturemanage.vo.SignatoryRectVO;
import com.lorlalio.business.signaturemanage.vo.SignatoryVO;
import com.lorlalio.business.signaturemanage.vo.SignatureVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.base.Stopwatch;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.ContractService;
import net.qiyuesuo.sdk.bean.company.TenantType;
import net.qiyuesuo.sdk.bean.contract.Action;
import net.qiyuesuo.sdk.bean.contract.ActionType;
import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.contract.ContractStatus;
import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.contract.Operator;
import net.qiyuesuo.sdk.bean.contract.SendContractRequest;
import net.qiyuesuo.sdk.bean.contract.StamperType;
import net.qiyuesuo.sdk.bean.contract.WaterMarkContent;
import net.qiyuesuo.sdk.bean.document.DocumentCreateByUrl;
import net.qiyuesuo.sdk.bean.sign.PreSignUrlRequest;
import net.qiyuesuo.sdk.bean.sign.Signatory;
import net.qiyuesuo.sdk.bean.sign.SignatoryRect;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;
import net.qiyuesuo.sdk.impl.ContractServiceImpl;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("signatureRectService")
public class SignatureRectServiceImpl implements ISignatureRectService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    private final ISignMgrService signMgrService;
    private final ISignMgrSignatoryService signMgrSignatoryService;
    private final IAsyncInformService asyncInformService;
    private final SignatureRectMapper signatureRectMapper;
    private final IAttachmentApi attachmentApi;
    private final IUserApi userApi;
    private final IOrgApi orgApi;
    private final IProjectSetApi projectSetApi;

    /**
     * The endpoint and key pair are read again each time getSdkClient builds a client, so every
     * SDK call in this class uses these three values.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;
    @Value("${qiyuesuo.client.accessKey}")
    private String accessKey;
    @Value("${qiyuesuo.client.accessSecret}")
    private String accessSecret;
    /**
     * Used as the redirect target when a pre-sign link expires, and as the prefix of both notify
     * URLs sent in the Azt contract request; it is joined directly to a relative path, so it must
     * carry its own trailing separator.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * Prefixed to the attachment's stored filePath in parseAttachment only; parseAttachmentAzt
     * uses the attachment's truePath as it is.
     */
    @Value("${ejc.fileServerUrl}")
    private String fileHost;
    /**
     * Set as the category of every CreateContractRequest; createContract then creates the contract
     * by category.
     */
    @Value("${qiyuesuo.contract.categoryId}")
    private Long categoryId;

    /**
     * The SpEL default makes this null when the property is absent. When it is non-blank, it
     * replaces the session's enterprise name as the request tenant and as the name of the merged
     * inner signatory.
     */
    @Value("${qiyuesuo.contract.defaultTenantName:#{NULL}}")
    private String defaultTenantName;
    /**
     * Used only to look up a seal by its source seal id, so that an internal signatory can be
     * renamed to the seal's company when external signatories also take part.
     */
    private IManagementService managementService;
    /**
     * Supplies the user context that prepareCreateContractRequest reads for the creator lookup and
     * the fallback tenant name.
     */
    private SessionManager sessionManager;

    /**
     * Gives the Azt path its default login user and posts the contract creation request; nothing
     * on the SDK path uses it.
     */
    @Autowired
    private AnZhengTongRestUtil anZhengTongRestUtil;


    public SignatureRectServiceImpl(ISignMgrService signMgrService, IAttachmentApi attachmentApi, IUserApi userApi,
                                    SignatureRectMapper signatureRectMapper, ISignMgrSignatoryService signMgrSignatoryService,
                                    IAsyncInformService asyncInformService, IOrgApi orgApi, IProjectSetApi projectSetApi,
                                    IManagementService managementService, SessionManager sessionManager) {
        this.signMgrService = signMgrService;
        this.attachmentApi = attachmentApi;
        this.userApi = userApi;
        this.signatureRectMapper = signatureRectMapper;
        this.signMgrSignatoryService = signMgrSignatoryService;
        this.asyncInformService = asyncInformService;
        this.orgApi = orgApi;
        this.projectSetApi = projectSetApi;
        this.managementService = managementService;
        this.sessionManager = sessionManager;
    }

    /**
     * 获取第三方电子签章客户端
     */
    private SDKClient getSdkClient() {
        // A fresh client with nonce enabled is created for each call, so no client object is
        // shared between requests or threads.
        SDKClient client = new SDKClient(url, accessKey, accessSecret);
        client.enableNonce();
        return client;
    }

    /**
     * 删除签章数据和重置
     */
    @Override
    public synchronized void deleteSignatureRect(Long contractId) {
        // The method is synchronized on this singleton bean, so concurrent calls in one JVM run
        // one at a time. It acts only when a non-deleted record exists for the bill; a bill with
        // no record returns quietly.
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getBillId, contractId);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        logger.info("单据id-{}对应的签章数据 双删除处理~~~~~~~", contractId);
        if (null != signMgrEntity) {
            Assert.notNull(signMgrEntity.getSourceBillId(), "第三方电子签章合同id不存在！");
            // The stopwatch covers only the remote detail lookup. elapsed(TimeUnit.SECONDS)
            // truncates, so a 900 ms call logs 0.
            Stopwatch start = Stopwatch.createStarted();
            // isDelCheck is true here, so a contract whose remote file is gone comes back as a
            // synthetic DRAFT detail instead of an exception, and cleanup can continue.
            ContractDetail contractDetail = thirdContractDetail(signMgrEntity.getSourceBillId(), false, true);
            Assert.notNull(contractDetail, "第三方电子签章合同详情查询不到！");
            // Once a contract has left DRAFT (for example it is SIGNING), nothing is deleted and
            // the caller gets a BusinessException; this is what stops fetchPreSignUrl from
            // rebuilding a bill that has already been sent.
            if (contractDetail.getStatus() != ContractStatus.DRAFT) {
                throw new BusinessException("第三方电子签章合同详情不是草稿状态，不能删除PM系统签章数据第三方电子签章数据！");
            }
            Stopwatch end = start.stop();
            logger.info("获取第三方电子签章合同详情，结束。共计耗时：「{}」秒", end.elapsed(TimeUnit.SECONDS));

            // Local signature rows, keyed by the business bill id, are removed before the remote
            // delete, which throws a BusinessException if the SDK refuses.
            deleteContractSignatureData(contractId);
            // The marker string is the one thirdContractDetail sets on its synthetic detail; when
            // it is present the remote file no longer exists, so the remote delete is skipped.
            if (!"第三方文件不存在,TFNN".equals(contractDetail.getBusinessData())) {
                deleteThirdContract(signMgrEntity.getSourceBillId());
            }
        }
    }

    /**
     * 创建预签页面链接
     */
    @Override
    public String fetchPreSignUrl(SignatureVO signatureVO) {
        // First pass, before any remote call: signOrder must be unique across signatories, and
        // sealSignOrder only within one signatory. For example, signatories 1 and 2 each with
        // actions 1 and 2 pass, but two signatories with order 1 throw. For signatoryType 0, every
        // operator also needs an id, a name and a contact.
        Set<Integer> signPartsOrders = new HashSet<>();
        Set<Integer> signActionsOrders = new HashSet<>();
        signatureVO.getSignatoryVOS().forEach(signatoryVO -> {
            if (signPartsOrders.contains(signatoryVO.getSignOrder())) {
                throw new BusinessException("不同签署方签署序号不能重复！");
            }
            signPartsOrders.add(signatoryVO.getSignOrder());
            // The action-order set is cleared for each signatory, so the same sealSignOrder may
            // appear under different signatories.
            signActionsOrders.clear();
            signatoryVO.getSignatoryActionVOS().forEach(signatoryActionVO -> {
                if (signActionsOrders.contains(signatoryActionVO.getSealSignOrder())) {
                    throw new BusinessException("同一签署方下签署序号不能重复！");
                }
                signActionsOrders.add(signatoryActionVO.getSealSignOrder());
                signatoryActionVO.getOperatorVOS().forEach(operatorVO -> {
                    //签署类型：内部单位签署
                    if (signatoryVO.getSignatureType() == 0) {
                        Assert.notNull(operatorVO.getOperatorId(), "操作人id（内部单位平台用户id）「operatorId」不能为空！");
                        Assert.hasLength(operatorVO.getOperatorName(), "操作人姓名「operatorName」不能为空！");
                        Assert.hasLength(operatorVO.getOperatorContact(), "操作人联系方式「operatorContact」不能为空！");
                    }
                });
            });
        });

        //组装签章信息
        SignMgrEntity signMgrEntity = new SignMgrEntity();
        // 封装创建合同请求数据
        CreateContractRequest request = prepareCreateContractRequest(signatureVO, false, signMgrEntity);
        // Any earlier draft for this bill is removed locally and remotely first; if the earlier
        // remote contract is no longer DRAFT, this throws and the new request is abandoned.
        deleteSignatureRect(signatureVO.getBillId());

        // 创建合同文档
        Map<String, String> map = parseAttachment(signatureVO.getBillDocId());
        Long documentId = createContractDocument(map.get("url"), map.get("title"), map.get("fileType"), null);
        Assert.notNull(documentId, "获取预签署链接：根据PM系统合同文件id：" + signatureVO.getBillDocId() + "，创建合同文档失败！");
        // The resolved file name and type are written back onto the caller's VO.
        signatureVO.setBillDocumentName(map.get("title"));
        signatureVO.setBillDocumentType(map.get("fileType"));

        // 创建合同
        Long id = createContract(documentId, request);
        Assert.notNull(id, "获取预签署链接：根据第三方电子签章合同文档id：" + documentId + "，创建合同失败！");
        // 记录PM系统-单据id对应第三方电子签章签章信息
        signMgrEntity.setSourceBillId(id);
        signMgrEntity.setSourceDocId(documentId);
        logger.info("================================>请求第三方电子签章发起合同，并写入签章业务数据-START<================================");
        logger.info("即将写入的签章数据signMgrEntity为：{}", JSON.toJSONString(signMgrEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        signMgrService.saveOrUpdate(signMgrEntity, false);
        logger.info("================================>请求第三方电子签章发起合同，写入签章管理数据成功-END<================================");
        // The link shows save/close, allows parameter filling and stamper placement, and disallows
        // sending from the page; an expired link redirects to baseHost. preSignUrl returns null
        // when the SDK call fails.
        return preSignUrl(id, true, true, false, true, documentId, baseHost);
    }


    /**
     * 解析PM系统文件id，获得文件中心附件信息
     *
     * @param fileId PM系统文件id
     * @return 文件路径、名称和类型
     */
    public Map<String, String> parseAttachment(Long fileId) {
        // Resolves a file-center attachment into its download URL, title and extension. A
        // non-success response or null data throws a BusinessException carrying the remote
        // message.
        Assert.notNull(fileId, "fileId不能为空");
        Map<String, String> map = new HashMap<>();
        Stopwatch start = Stopwatch.createStarted();
        CommonResponse<AttachmentVO> res = attachmentApi.queryDetail(String.valueOf(fileId));
        Stopwatch end = start.stop();
        logger.info("根据文件id-{}获取附件详情，结束。共计耗时：「{}」秒", fileId, end.elapsed(TimeUnit.SECONDS));
        if (res.isSuccess() && null != res.getData()) {
            logger.info("合同文件详情：{}", JSON.toJSONString(res.getData(), SerializerFeature.WriteMapNullValue, SerializerFeature.PrettyFormat));
            //合同网络路径
            String fileUrl = fileHost + res.getData().getFilePath();
            Assert.hasText(fileUrl, "合同文件网络路径不能为空！");
            //合同名
            String fullName = res.getData().getFileName();
            // 去掉后缀名的文件名（合同名）
            String title = fullName.substring(0, fullName.lastIndexOf("."));
            Assert.hasText(title, "合同文件名称不能为空！");
            // 后缀名
            String fileType = fullName.substring(fullName.lastIndexOf(".") + 1);
            Assert.hasText(fileType, "合同文件类型不能为空！");
            map.put("url", fileUrl);
            map.put("title", title);
            map.put("fileType", fileType);
        } else {
            logger.error("调用文件中心接口，获取附件失败！原因：{}", res.getMsg());
            throw new BusinessException("调用文件中心接口，获取附件失败！原因：" + res.getMsg());
        }
        return map;
    }


    /**
     * Same lookup and title/extension split as parseAttachment, but the URL is the attachment's
     * truePath taken as is, with no fileHost prefix; the Azt creation request sends it as fileUrl.
     */
    public Map<String, String> parseAttachmentAzt(Long fileId) {
        Assert.notNull(fileId, "fileId不能为空");
        Map<String, String> map = new HashMap<>();
        Stopwatch start = Stopwatch.createStarted();
        CommonResponse<AttachmentVO> res = attachmentApi.queryDetail(String.valueOf(fileId));
        Stopwatch end = start.stop();
        logger.info("根据文件id-{}获取附件详情，结束。共计耗时：「{}」秒", fileId, end.elapsed(TimeUnit.SECONDS));
        if (res.isSuccess() && null != res.getData()) {
            logger.info("合同文件详情：{}", JSON.toJSONString(res.getData(), SerializerFeature.WriteMapNullValue, SerializerFeature.PrettyFormat));
            //合同网络路径
            String fileUrl = res.getData().getTruePath();
            // hasText here checks the remote value itself, so a missing or blank truePath stops
            // the Azt flow with an IllegalArgumentException.
            Assert.hasText(fileUrl, "合同文件网络路径不能为空！");
            //合同名
            String fullName = res.getData().getFileName();

            // 去掉后缀名的文件名（合同名）
            String title = fullName.substring(0, fullName.lastIndexOf("."));
            Assert.hasText(title, "合同文件名称不能为空！");
            // 后缀名
            String fileType = fullName.substring(fullName.lastIndexOf(".") + 1);
            Assert.hasText(fileType, "合同文件类型不能为空！");
            map.put("url", fileUrl);
            map.put("title", title);
            map.put("fileType", fileType);
        } else {
            logger.error("调用文件中心接口，获取附件失败！原因：{}", res.getMsg());
            throw new BusinessException("调用文件中心接口，获取附件失败！原因：" + res.getMsg());
        }
        return map;
    }


    /**
     * 发起签章流程
     *
     * @param contractId PM系统合同id
     */
    @Override
    public void sendSignature(Long contractId) {
        // Sending needs the record and signatory rows that fetchPreSignUrl created. The Assert
        // failures surface as IllegalArgumentException, and remote failures as BusinessException.
        Assert.notNull(contractId, "发起签章，PM系统合同id不能为空！");
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getBillId, contractId);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        // No record means positions were never set through fetchPreSignUrl, which the message asks
        // the user to do first.
        Assert.notNull(signMgrEntity, "请先点击签章定位，设置印章位置后发起签章");
        Assert.notNull(signMgrEntity.getSourceBillId(), "发起签章，根据PM系统合同id：" + contractId + "，未找到第三方电子签章合同id！");
        // 获取签章数据
        LambdaQueryWrapper<SignMgrSignatoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SignMgrSignatoryEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        wrapper.eq(SignMgrSignatoryEntity::getPid, signMgrEntity.getId());
        // Signatory rows hang off the main record through pid = record id, and only non-deleted
        // rows are loaded.
        List<SignMgrSignatoryEntity> signatoryEntities = signMgrSignatoryService.list(wrapper);
        Assert.notEmpty(signatoryEntities, "发起签章，根据PM系统合同id：" + contractId + "，未找到签章数据！");
        // 发起合同
        String msg = sendContract(signMgrEntity.getSourceBillId());
        ContractDetail contractDetail = thirdContractDetail(signMgrEntity.getSourceBillId(), false, false);
        Assert.notNull(contractDetail, "第三方电子签章合同详情查询不到！");
        // Success needs both an empty message and a remote status of SIGNING; either condition
        // alone fails the send.
        if (StringUtils.isNotBlank(msg) || contractDetail.getStatus() != ContractStatus.SIGNING) {
            throw new BusinessException("发起合同失败!" + msg);
        }

        // 改变当前待签人状态
        List<SignMgrSignatoryEntity> actions = nextAction(signatoryEntities, true);
        // Reads the "authority" header of the current HTTP request; this must run on the request
        // thread, or getAuthority throws NullPointerException.
        String authority = getAuthority();
        Integer status;
        // The bill status follows the first pending row: INTERNAL_UNIT gives WAITE_PARTY_A, any
        // other type gives WAITE_PARTY_B, and an empty list also gives WAITE_PARTY_A.
        if (CollectionUtils.isNotEmpty(actions)) {
            if (Objects.equals(SignMgrSignatoryEnum.INTERNAL_UNIT.getValue(), actions.get(0).getSignatureType())) {
                // 待我方签
                status = SignMgrSignatoryEnum.WAITE_PARTY_A.getValue();
            } else {
                // 待对方签
                status = SignMgrSignatoryEnum.WAITE_PARTY_B.getValue();
            }
        } else {
            // 待我方签
            status = SignMgrSignatoryEnum.WAITE_PARTY_A.getValue();
        }
        // 通知主系统
        asyncInformService.informBusinessSystem(signMgrEntity.getBillType(), contractId, signMgrEntity.getBillRefCode(), status, authority);
        signMgrEntity.setSignStatus(status);
        signMgrService.saveOrUpdate(signMgrEntity, false);
        // 消息记录
        asyncInformService.informMessage(Collections.singletonList("sys"), actions, signMgrEntity.getSourceBillId(), signMgrEntity.getBillCode(),
                signMgrEntity.getContractName(), authority);
    }

    /**
     * 撤回合同
     *
     * @param billId       PM系统单据id
     * @param recallReason 撤回原因
     * @return 失败信息，成功时为null
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String recallContract(Long billId, String recallReason) {
        // Soft failures (no record, no remote id, wrong remote status) come back as text, and null
        // means success. Under rollbackFor = Exception.class, any exception thrown later undoes
        // the local recall fields written here.
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getBillId, billId);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        if (signMgrEntity == null) {
            return "撤回失败，该单据的签章信息系统中不存在或已被删除！";
        }
        if (null == signMgrEntity.getSourceBillId()) {
            logger.error("单据-【id:{}】签章信息中无第三方电子签章合同id", billId);
            return "第三方电子签章合同id不存在!";
        }

        // 判断第三方合同状态是不是签署中状态
        ContractDetail contractDetail = thirdContractDetail(signMgrEntity.getSourceBillId(), false, true);
        logger.info("单据-【id:{}】第三方电子签章合同详情: {}", billId, JSONObject.toJSONString(contractDetail));
        if (!"第三方文件不存在,TFNN".equals(contractDetail.getBusinessData())) {
            // Only a contract in SIGNING may be recalled; the statuses are compared through their
            // descriptions.
            if (!contractDetail.getStatus().getDescription().equals(ContractStatus.SIGNING.getDescription())) {
                return "第三方电子签章合同不是签署中状态，不能执行撤回操作！";
            }
        }

        // Only the recall reason, time and user fields are written; delFlag and signStatus are
        // left as they are.
        LambdaUpdateWrapper<SignMgrEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SignMgrEntity::getId, signMgrEntity.getId());
        updateWrapper.set(SignMgrEntity::getRecallReason, recallReason);
        updateWrapper.set(SignMgrEntity::getRecallTime, new Date());
        updateWrapper.set(SignMgrEntity::getRecallUserId, InvocationInfoProxy.getUserid());
        // 获取当前操作人姓名
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (userResp.isSuccess() && null != userResp.getData()) {
            updateWrapper.set(SignMgrEntity::getRecallUserName, userResp.getData().getUserName());
        } else {
            logger.error("根据Id-{}获取用户信息失败，{}", InvocationInfoProxy.getUserid(), JSONObject.toJSONString(userResp));
        }
        boolean updateFlag = signMgrService.update(updateWrapper);
        // A false update result throws IllegalArgumentException, which rolls the transaction back.
        Assert.isTrue(updateFlag, "逻辑删除签章数据，更新签章流程主表签章状态失败！");

        // The remote recall runs after the local update; if it fails, the BusinessException thrown
        // here rolls back the recall reason, time and user just written.
        if (!"第三方文件不存在,TFNN".equals(contractDetail.getBusinessData())) {
            // 根据单据id + 合同id + 撤回操作
            logger.info("用户-{}执行第三方合同-{}的撤回操作！", billId, signMgrEntity.getSourceBillId());
            ContractService contractService = new ContractServiceImpl(getSdkClient());
            try {
                contractService.recallContract(signMgrEntity.getSourceBillId(), recallReason);
            } catch (PrivateAppException e) {
                logger.error("用户-{}执行第三方合同-{}的撤回操作异常：", billId, signMgrEntity.getSourceBillId(), e);
                throw new BusinessException("撤回失败，调用第三方合同撤回服务失败！");
            }
        }
        return null;
    }

    /**
     * Clears the bill's local signature rows through the mapper and reports WAITE_PARTY_A to the
     * business system; no remote call or record change happens here.
     */
    @Override
    public void sendSignatureAzt(SignMgrVO signatureVO) {
        Long contractId = signatureVO.getBillId();
        signatureRectMapper.deleteContractSignatureData(contractId);
        String authority = getAuthority();
        asyncInformService.informBusinessSystem(signatureVO.getBillType(), contractId, signatureVO.getBillRefCode(), SignMgrSignatoryEnum.WAITE_PARTY_A.getValue(), authority);
    }

    /**
     * Builds the record for the Azt backend and creates the contract over REST. A remote failure
     * is returned as an error CommonResponse instead of being thrown, while validation and lookup
     * failures still throw.
     */
    @Override
    public CommonResponse<String> fetchPreSignUrlAzt(SignatureVO signatureVO) {
        Long contractId = signatureVO.getBillId();
        // A single set spans all signatories, so sealSignOrder must be unique over the whole
        // request. For example, action 1 under signatory A and action 1 under signatory B throw
        // here but would pass in fetchPreSignUrl.
        Set<Integer> signActionsOrders = new HashSet<>();
        signatureVO.getSignatoryVOS().forEach(signatoryVO -> {
            signatoryVO.getSignatoryActionVOS().forEach(signatoryActionVO -> {
                if (signActionsOrders.contains(signatoryActionVO.getSealSignOrder())) {
                    throw new BusinessException("签署排序不能重复！");
                }
                signActionsOrders.add(signatoryActionVO.getSealSignOrder());
            });
        });
        //组装签章信息
        SignMgrEntity signMgrEntity = new SignMgrEntity();
        // The list comes from the new entity itself, so rows added to it below become that
        // entity's signatory rows.
        List<SignMgrSignatoryEntity> signatoryEntities = signMgrEntity.getSignMgrSignatoryEntities();
        // The creator is looked up from the static UserContext; getUserVO throws a
        // BusinessException if the lookup fails.
        UserVO userVO = getUserVO(UserContext.getUserContext().getUserId());

        // 封装主表信息
        signMgrEntity.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
        signMgrEntity.setBillId(contractId);
        signMgrEntity.setBillType(signatureVO.getBillType());
        signMgrEntity.setBillCode(signatureVO.getBillCode());
        signMgrEntity.setBillName(signatureVO.getBillName());
        signMgrEntity.setContractName(signatureVO.getContractName());
        signMgrEntity.setContractTaxMny(signatureVO.getContractTaxMny());
        signMgrEntity.setOrgId(signatureVO.getOrgId());
        signMgrEntity.setOrgCode(signatureVO.getOrgCode());
        signMgrEntity.setOrgName(signatureVO.getOrgName());
        signMgrEntity.setProjectId(signatureVO.getProjectId());
        signMgrEntity.setProjectCode(signatureVO.getProjectCode());
        signMgrEntity.setProjectName(signatureVO.getProjectName());
        signMgrEntity.setBillRefCode(signatureVO.getBillRefCode());
        signMgrEntity.setBillDocId(signatureVO.getBillDocId());
        signMgrEntity.setBillDocumentName(signatureVO.getBillDocumentName());
        signMgrEntity.setBillDocumentType(signatureVO.getBillDocumentType());
        //签章备注
        signMgrEntity.setSignRequirements(signatureVO.getSignRequirements());
        //创建人姓名
        signMgrEntity.setCreatorName(userVO.getUserName());
        //创建人联系方式
        signMgrEntity.setCreatorContact(userVO.getUserMobile());
        signMgrEntity.setTenantName(signatureVO.getTenantName());

        List<SignatoryVO> signatoryVOS = signatureVO.getSignatoryVOS();
        Assert.notEmpty(signatoryVOS, "创建合同，签署方不能为空！");
        // Sorts the caller's list in place by signOrder, so rows are built in signatory order.
        signatoryVOS.sort(Comparator.comparing(SignatoryVO::getSignOrder));
        for (SignatoryVO signatoryVO : signatoryVOS) {
            List<SignatoryActionVO> signatoryActionVOS = signatoryVO.getSignatoryActionVOS();
            for (SignatoryActionVO signatoryActionVO : signatoryActionVOS) {
                SignMgrSignatoryEntity sms = new SignMgrSignatoryEntity();
                sms.setSealType(signatoryActionVO.getSealType());
                // 封装签章人数据
                List<OperatorVO> ops = signatoryActionVO.getOperatorVOS();
                if (CollectionUtils.isNotEmpty(ops)) {
                    // Each pass overwrites the same sms, so after the loop it holds the last
                    // operator's fields. Here signOrder takes the action's sealSignOrder, while
                    // the SDK path stores the signatory's signOrder.
                    for (OperatorVO op : ops) {
                        sms.setSignatureId(op.getOperatorId());
                        sms.setSignatureName(op.getOperatorName());
                        sms.setSignatureContact(op.getOperatorContact());
                        sms.setSignActionType(signatoryActionVO.getSignActionType());
                        sms.setName(signatoryActionVO.getName());
                        sms.setSealSignOrder(signatoryActionVO.getSealSignOrder());
                        sms.setSourceSealId(signatoryActionVO.getSourceSealId());
                        sms.setSourceSealName(signatoryActionVO.getSourceSealName());
                        sms.setSealId(signatoryActionVO.getSealId());
                        sms.setSealName(signatoryActionVO.getSealName());
                        sms.setSignatureUserIds(signatoryActionVO.getSignatureUserIds());
                        sms.setTenantName(signatoryVO.getTenantName());
                        sms.setTenantType(signatoryVO.getTenantType());
                        sms.setReceiverName(signatoryVO.getReceiverName());
                        sms.setContact(signatoryVO.getContact());
                        sms.setSignOrder(signatoryActionVO.getSealSignOrder());
                        sms.setSignatureType(signatoryVO.getSignatureType());
                        sms.setJobStatus(SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue());
                        sms.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
                    }
                }
                // 封装签章坐标数据
                List<SignatoryRectVO> signatoryRectVOS = signatoryActionVO.getSignatoryRectVOS();
                if (CollectionUtils.isNotEmpty(signatoryRectVOS)) {
                    // Rectangles also overwrite one another, so the row keeps only the last
                    // rectangle's position, keywords and flags.
                    for (SignatoryRectVO rect : signatoryRectVOS) {
                        sms.setOffsetX(rect.getOffsetX());
                        sms.setOffsetY(rect.getOffsetY());
                        sms.setPage(rect.getPage());
                        String keywords = rect.getKeywords();
                        // The "|0|10|20" suffix is appended to non-empty keywords unless sealType
                        // is "101"; a null sealType counts as not "101", so it gets the suffix.
                        if (StringUtils.isNotEmpty(keywords) && !"101".equals(sms.getSealType())) {
                            sms.setKeywords(keywords + "|0|10|20");
                        } else {
                            sms.setKeywords(keywords);
                        }
                        sms.setKeywordIndex(rect.getKeywordIndex());
                        // 时间戳标识 真假
                        Boolean aBoolean = Optional.ofNullable(rect.getTimeStampFlag()).orElse(Boolean.FALSE);
                        sms.setTimeStampFlag(aBoolean);
                        // 时间戳关键字
                        String timeStampKeyWords = rect.getTimeStampKeyWords();
                        if (aBoolean && StringUtils.isNotEmpty(timeStampKeyWords)) {
                            sms.setTimeStampKeyWords(timeStampKeyWords + "|0|10|20");
                        }
                        sms.setAcrossFlag(rect.getAcrossFlag());
                        sms.setAcrossSetting(rect.getAcrossSetting());
                    }
                }
                // One row is produced per operator through copyForOperator; an action with no
                // operators produces no row, and its rectangle data is dropped.
                if (CollectionUtils.isNotEmpty(ops)) {
                    for (OperatorVO op : ops) {
                        signatoryEntities.add(copyForOperator(sms, op));
                    }
                }
            }
        }
        // Every row with this bill id is soft-deleted before the remote call. If that call fails,
        // the early return below saves no replacement record.
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getBillId, contractId);
        SignMgrEntity signMgr = signMgrService.getOne(queryWrapper);
        logger.info("单据id-{}对应的签章数据 双删除处理~~~~~~~", contractId);
        if (null != signMgr) {
            LambdaUpdateWrapper<SignMgrEntity> upd = new LambdaUpdateWrapper<>();
            upd.set(SignMgrEntity::getDelFlag, DelFlagEnum.DELETE.getDelFlag());
            upd.eq(SignMgrEntity::getBillId, contractId);
            signMgrService.update(upd);
        }
        // 获取文件相关信息
        Map<String, String> map = parseAttachmentAzt(signatureVO.getBillDocId());
        //调用安证通合同创建
        JSONObject obj = new JSONObject();
        obj.put("version", "1.0");
        // A non-blank configured default user becomes the login name; otherwise the current user's
        // mobile is used.
        String defauleUser = anZhengTongRestUtil.getDefauleUser();
        if (StringUtils.isNotBlank(defauleUser)) {
            obj.put("loginName", anZhengTongRestUtil.getDefauleUser());
        } else {
            obj.put("loginName", userVO.getUserMobile());
        }
        obj.put("ctCode", signMgrEntity.getBillCode());
        obj.put("name", signMgrEntity.getContractName());
        JSONObject project = new JSONObject();
        project.put("projectName", signMgrEntity.getProjectName());
        JSONArray projectFormList = new JSONArray();
        projectFormList.add(project);
        obj.put("projectFormList", projectFormList);
        obj.put("money", signMgrEntity.getContractTaxMny());
        obj.put("fileUrl", map.get("url"));
        obj.put("fileType", map.get("fileType"));
        //合同模板id
        obj.put("templateId", "6D48791D1D1F4AC9876FE0C211C71DE7");
        JSONArray subscriberList = new JSONArray();

        // Rows with sealType "101" are held here keyed by tenant name instead of becoming
        // subscribers; a later row with the same tenant name replaces an earlier one.
        HashMap<String, SignMgrSignatoryEntity> faRenMap = new HashMap<>();

        // Every other row becomes one subscriber entry, carrying its stored keyword, timestamp
        // keyword, seal type and signOrder.
        for (SignMgrSignatoryEntity signatoryEntity : signatoryEntities) {
            String sealType = signatoryEntity.getSealType();
            if ("101".equals(sealType)) {
                faRenMap.put(signatoryEntity.getTenantName(), signatoryEntity);
                continue;
            }
            JSONObject js = new JSONObject();
            js.put("orgName", signatoryEntity.getTenantName());
            js.put("keyword", signatoryEntity.getKeywords());
            js.put("dateKeyword", signatoryEntity.getTimeStampKeyWords());
            js.put("sealTypeCode", sealType);
            js.put("signsort", signatoryEntity.getSignOrder());
            subscriberList.add(js);
        }

        // The first subscriber whose orgName matches a held "101" row gets legalSign "1" and that
        // row's keyword, and the entry is then removed. So if tenant X has two subscriber entries,
        // only the first one is marked.
        for (int i = 0; i < subscriberList.size(); i++) {
            JSONObject jsonObject = subscriberList.getJSONObject(i);
            String orgName = jsonObject.getString("orgName");
            SignMgrSignatoryEntity entity = faRenMap.get(orgName);
            if (entity != null) {
                jsonObject.put("legalSign", "1");
                jsonObject.put("legalSignKeyword", entity.getKeywords());
            }
            faRenMap.remove(orgName);
        }
        // Held "101" rows whose tenant had no other subscriber become standalone entries. Their
        // keyword gets the suffix here, since it was stored without it, while legalSignKeyword
        // keeps the bare keyword and no dateKeyword is sent.
        if (!faRenMap.isEmpty()) {
            for (SignMgrSignatoryEntity signatoryEntity : faRenMap.values()) {
                JSONObject js = new JSONObject();
                js.put("orgName", signatoryEntity.getTenantName());
                js.put("keyword", signatoryEntity.getKeywords() + "|0|10|20");
                js.put("sealTypeCode", signatoryEntity.getSealType());
                js.put("signsort", signatoryEntity.getSignOrder());
                js.put("legalSign", "1");
                js.put("legalSignKeyword", signatoryEntity.getKeywords());
                subscriberList.add(js);
            }
        }

        obj.put("subscriberList", subscriberList);
        // Both callback URLs are baseHost joined to fixed relative paths, so the remote service
        // reports status and contract data back to this deployment.
        obj.put("statusNotifyUrl", baseHost + "ejc-signaturemanage-web/api/signatureAzt/statusNotify");
        obj.put("contractDataNotifyUrl", baseHost + "ejc-signaturemanage-web/api/signatureAzt/contractDataNotify");

        // A failed post returns its message to the caller without touching the record.
        CommonResponse<JSONObject> response = anZhengTongRestUtil.postReq(obj, "platform/contract/createContract");
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        JSONObject data = response.getData();
        signatureVO.setBillDocumentName(map.get("title"));
        signatureVO.setBillDocumentType(map.get("fileType"));
        // The remote id, code and state are stored, and getEnumByAzt maps the remote state to the
        // local signStatus before the record is saved.
        signMgrEntity.setThirdBillId(data.getString("id"));
        signMgrEntity.setThirdBillCode(data.getString("code"));
        String thirdStatus = data.getString("state");
        signMgrEntity.setThirdStatus(thirdStatus);
        SignMgrSignatoryEnum state = SignMgrSignatoryEnum.getEnumByAzt(thirdStatus);
        signMgrEntity.setSignStatus(state.getValue());
        signMgrService.saveOrUpdate(signMgrEntity, false);
        return CommonResponse.success("发起签章成功！");
    }


    /**
     * 获取第三方电子签章合同id
     *
     * @param contractId PM系统合同id
     * @return 第三方电子签章合同id
     */
    public Long getThirdContractId(Long contractId) {
        // Returns the remote contract id for a bill; a missing record or a missing sourceBillId
        // throws IllegalArgumentException with the given message.
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getBillId, contractId);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        Assert.notNull(signMgrEntity, "PM系统合同id：" + contractId + "，电子签章记录不存在！");
        Assert.notNull(signMgrEntity.getSourceBillId(), "第三方电子签章，合同id不能为空！");
        return signMgrEntity.getSourceBillId();
    }


    /**
     * 创建合同文档
     *
     * @param url        合同文件网络路径
     * @param title      合同文档名
     * @param fileType   合同文件类型
     * @param waterMarks 合同水印
     * @return 创建成功后的合同文档id
     */
    public Long createContractDocument(String url, String title, String fileType, List<WaterMarkContent> waterMarks) {
        // Creates a remote document from a file URL, with optional watermarks (fetchPreSignUrl
        // passes null). An SDK PrivateAppException is logged and null is returned, so every caller
        // must null-check the result.
        Assert.hasText(url, "根据路径创建合同文档，文件路径不能为空！");
        Assert.hasText(title, "根据路径创建合同文档，合同文档名称不能为空！");
        Assert.hasText(fileType, "根据路径创建合同文档，文件类型不能为空！");
        Long documentId = null;
        try {
            Stopwatch start = Stopwatch.createStarted();
            ContractService contractService = new ContractServiceImpl(getSdkClient());
            documentId = contractService.createDocumentByUrl(new DocumentCreateByUrl(url, title, fileType, waterMarks));
            Stopwatch end = start.stop();
            logger.info("根据路径创建合同文档，结束。共计耗时：「{}」秒", end.elapsed(TimeUnit.SECONDS));
        } catch (PrivateAppException e) {
            logger.error("第三方电子签章，创建合同文档失败！入参：PM系统-文件路径url：{}，文件名称：{}，文件类型：{}，错误信息：{}", url, title, fileType, e.getMessage());
        }
        return documentId;
    }


    /**
     * 创建合同
     * 创建合同文档成功后，传入id，创建合同
     *
     * @param documentId 合同文档id
     * @param request    请求参数
     * @return 合同id
     */
    private Long createContract(Long documentId, CreateContractRequest request) {
        // The request is built before the document exists, so this fills in its only document id
        // and stamps it onto every location of every action. Signatories without actions and
        // actions without locations are skipped.
        ContractService contractService = new ContractServiceImpl(getSdkClient());
        // 设置数据
        request.setDocuments(Collections.singletonList(documentId));
        request.getSignatories().forEach(signatories -> {
            if (CollectionUtils.isNotEmpty(signatories.getActions())) {
                signatories.getActions().forEach(action -> {
                    if (CollectionUtils.isNotEmpty(action.getLocations())) {
                        action.getLocations().forEach(location -> {
                            location.setDocumentId(documentId);
                        });
                    }
                });
            }
        });

        Long contractId;
        try {
            Stopwatch start = Stopwatch.createStarted();
            logger.info("开始调用第三方电子签章创建合同，请求参数：{}", JSON.toJSONString(request, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // The SDK failure is wrapped in a BusinessException that keeps the cause; on success
            // the remote contract id is returned.
            contractId = contractService.createContractByCategory(request);
            Stopwatch end = start.stop();
            logger.info("开始调用第三方电子签章创建合同，结束。共计耗时：「{}」秒", end.elapsed(TimeUnit.SECONDS));
        } catch (PrivateAppException e) {
            throw new BusinessException("第三方电子签章创建合同失败，原因是：", e);
        }
        return contractId;
    }

    /**
     * 封装创建合同请求数据
     *
     * @param signatureVO 合同信息
     * @param send        是否立即发起合同
     * @return 请求数据
     */
    public CreateContractRequest prepareCreateContractRequest(SignatureVO signatureVO, Boolean send, SignMgrEntity signMgrEntity) {
        // Builds the SDK create request and, as a side effect, fills signMgrEntity and its
        // signatory rows. Signatories are either merged into one Signatory when none is
        // EXTERNAL_UNIT, or kept one per signatory otherwise.
        CreateContractRequest request = null;
        UserContext userContext = sessionManager.getUserContext();
        // Only the success flag is checked; curUser is read later, and only when a signatory has
        // no contact of its own.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(userContext.getUserId());
        if (!userResp.isSuccess()) {
            logger.error("发起签章失败，获取当前用户信息失败，{}", JSON.toJSONString(userResp));
            throw new BusinessException("发起签章失败，获取当前用户信息失败");
        }
        UserVO curUser = userResp.getData();

        /* 数据校验 */
        Assert.notNull(signatureVO, "创建合同，发起签章VO不能为空！");
        Assert.notNull(send, "创建合同，是否立即发起合同不能为空！");
        List<SignMgrSignatoryEntity> signatoryEntities = signMgrEntity.getSignMgrSignatoryEntities();
        request = new CreateContractRequest();
        List<Signatory> signatories = new ArrayList<>();
        request.setCategoryId(categoryId);
        // concatSubject may throw on a missing subject or org id, or on a failed org or project
        // lookup.
        request.setSubject(concatSubject(signatureVO.getSubject(), signatureVO.getBillName(),
                signatureVO.getContractName(), signatureVO.getOrgId(), signatureVO.getProjectId()));
        request.setSn(signatureVO.getBillCode());
        request.setSend(send);
        request.setDescription(signatureVO.getSignRequirements());

        // A second lookup of the current user via the static UserContext supplies the creator name
        // and contact; a blank mobile stops the request.
        UserVO userVO = getUserVO(UserContext.getUserContext().getUserId());
        request.setCreatorName(userVO.getUserName());
        Assert.hasText(userVO.getUserMobile(), "当前用户手机号不能为空，请在系统内维护手机号后重试！");
        request.setCreatorContact(userVO.getUserMobile());

        // A configured default tenant wins over the session's enterprise name.
        if (StringUtils.isNotBlank(defaultTenantName)) {
            request.setTenantName(defaultTenantName);
        } else {
            request.setTenantName(userContext.getEnterpriseName());
        }
        // 外部其他企业可签收
        request.setExtraSign(true);
        // 主合同签约主体必填
        request.setMustSign(true);

        // 封装主表信息
        signMgrEntity.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
        signMgrEntity.setBillId(signatureVO.getBillId());
        signMgrEntity.setBillType(signatureVO.getBillType());
        signMgrEntity.setBillCode(signatureVO.getBillCode());
        signMgrEntity.setBillName(signatureVO.getBillName());
        signMgrEntity.setContractName(signatureVO.getContractName());
        signMgrEntity.setContractTaxMny(signatureVO.getContractTaxMny());
        signMgrEntity.setOrgId(signatureVO.getOrgId());
        signMgrEntity.setOrgCode(signatureVO.getOrgCode());
        signMgrEntity.setOrgName(signatureVO.getOrgName());
        signMgrEntity.setProjectId(signatureVO.getProjectId());
        signMgrEntity.setProjectCode(signatureVO.getProjectCode());
        signMgrEntity.setProjectName(signatureVO.getProjectName());
        signMgrEntity.setBillRefCode(signatureVO.getBillRefCode());
        signMgrEntity.setBillDocId(signatureVO.getBillDocId());
        signMgrEntity.setBillDocumentName(signatureVO.getBillDocumentName());
        signMgrEntity.setBillDocumentType(signatureVO.getBillDocumentType());
        //签章备注
        signMgrEntity.setSignRequirements(signatureVO.getSignRequirements());
        //创建人姓名
        signMgrEntity.setCreatorName(userVO.getUserName());
        //创建人联系方式
        signMgrEntity.setCreatorContact(userVO.getUserMobile());
        signMgrEntity.setTenantName(signatureVO.getTenantName());
        // The composed subject is stored on the record so that it matches the remote contract's
        // subject.
        signMgrEntity.setSubject(request.getSubject());

        List<SignatoryVO> signatoryVOS = signatureVO.getSignatoryVOS();
        Assert.notEmpty(signatoryVOS, "创建合同，签署方不能为空！");
        signatoryVOS.sort(Comparator.comparing(SignatoryVO::getSignOrder));
        // 是否仅我方单位签署 默认true
        boolean innerSign = true;
        StringBuilder stringBuilder = new StringBuilder();

        // 获取对方单位
        List<SignatoryVO> outSignUnits = new ArrayList<>();
        // Every action of every signatory is gathered so that the across stamps can be counted
        // over the whole request.
        ArrayList<SignatoryActionVO> acts = new ArrayList<>();
        signatoryVOS.forEach(e -> {
            acts.addAll(e.getSignatoryActionVOS());
            if (SignMgrSignatoryEnum.EXTERNAL_UNIT.getValue().equals(e.getSignatureType())) {
                outSignUnits.add(e);
            }
        });
        // 存在对方单位时，不是仅我方单位签署
        if (CollectionUtils.isNotEmpty(outSignUnits)) {
            innerSign = false;
        }

        // 统计骑缝章数量
        int acrossNum = countAcross(acts);
        if (acrossNum > 7) {
            throw new BusinessException("骑缝章数量不能超过7个！");
        }
        // 计算骑缝章纵向间距
        double offsetY = BigDecimal.valueOf(1 / ((double) acrossNum + 1)).setScale(2, RoundingMode.DOWN).doubleValue();
        // The counter is shared by all signatories, so across stamps keep numbering upward through
        // the whole request.
        AtomicInteger num = new AtomicInteger();

        // Keyword and seal lists are split on either an ASCII comma or a full-width comma.
        String regex = ",|，";
        // 我方单位
        if (innerSign) {
            // 须按照签署单位内部的唯一排序进行合并排序
            signatoryVOS.sort(new Comparator<SignatoryVO>() {
                @Override
                public int compare(SignatoryVO o1, SignatoryVO o2) {
                    return o1.getSignOrder() - o2.getSignOrder();
                }
            });
        }
        // Both values persist across signatories; firstInnerNoPsSealId is cleared after an
        // internal signatory uses it in the mixed case.
        ManagementEntity seal = null;
        Long firstInnerNoPsSealId = null;
        for (SignatoryVO signatoryVO : signatoryVOS) {
            Signatory signatory = null;
            // 我方单位直接使用第一个签署方数据
            if (innerSign && signatories.size() > 0) {
                signatory = signatories.get(0);
            } else {
                signatory = new Signatory();
            }
            //签署方类型
            signatory.setTenantType(TenantType.valueOf(signatoryVO.getTenantType()));
            //签署方名称
            signatory.setTenantName(innerSign ? (StringUtils.isNotBlank(defaultTenantName) ? defaultTenantName : userContext.getEnterpriseName()) : signatoryVO.getTenantName());
            // flag marks an INTERNAL_UNIT signatory and selects the "T_" prefix, with "S_" for all
            // others.
            boolean flag = Objects.equals(SignMgrSignatoryEnum.INTERNAL_UNIT.getValue(), signatoryVO.getSignatureType());
            //签署方编码
            String signatoryHead;
            if (flag) {
                signatoryHead = "T_";
            } else {
                signatoryHead = "S_";
            }
            // The shared builder is cleared before each code. The code is
            // prefix_tenantId_billRefCode_billId_billType_generatedId, and IdWorker.getId() makes
            // each one distinct.
            stringBuilder.delete(0, stringBuilder.length());
            String signatoryNo = String.valueOf(stringBuilder.append(signatoryHead).append(InvocationInfoProxy.getTenantid()).append("_").append(signatureVO.getBillRefCode()).append("_").
                    append(signatureVO.getBillId()).append("_").append(signatureVO.getBillType()).append("_").append(IdWorker.getId()));
            signatory.setSignatoryNo(signatoryNo);
            signatory.setReceiverName(signatoryVO.getReceiverName());
            // 联系人电话赋值 联系人 》 当前用户{联系电话：当前用户联系电话} 》 报错
            if (StringUtils.isNotBlank(signatoryVO.getContact())) {
                signatory.setContact(signatoryVO.getContact());
            } else {
                if (StringUtils.isBlank(curUser.getUserMobile())) {
                    throw new BusinessException("当前用户联系方式为空，请维护联系方式后在进行操作！");
                }
                signatory.setContact(curUser.getUserMobile());
            }
            // 签署顺序
            signatory.setSerialNo(signatoryVO.getSignOrder());

            List<Action> actions = null;
            // 签署动作顺序
            int signActionInitOrder = 0;
            // 内部单位直接取第一条数据
            if (innerSign) {
                actions = signatory.getActions();
                if (null == actions) {
                    actions = new ArrayList<>();
                }
                signActionInitOrder = actions.size();
            } else {
                actions = new ArrayList<>();
            }
            List<SignatoryActionVO> signatoryActionVOS = signatoryVO.getSignatoryActionVOS();
            for (SignatoryActionVO signatoryActionVO : signatoryActionVOS) {
                SignMgrSignatoryEntity sms = new SignMgrSignatoryEntity();
                Action action = new Action();
                // 签章动作类型
                action.setType(ActionType.valueOf(signatoryActionVO.getSignActionType()));
                stringBuilder.delete(0, stringBuilder.length());
                // The action code adds the action type and sealSignOrder to the signatory code's
                // fields, ending in a fresh generated id.
                String actionNo = String.valueOf(stringBuilder.append(signatoryHead).append(InvocationInfoProxy.getTenantid()).append("_").append(signatureVO.getBillRefCode()).append("_").
                        append(signatureVO.getBillId()).append("_").append(signatureVO.getBillType()).append("_").append(signatoryActionVO.getSignActionType()).append("_").append(signatoryActionVO.getSealSignOrder()).append("_").append(IdWorker.getId()));
                // 签章动作编码
                action.setActionNo(actionNo);
                // 签章动作名称：顺序 + 名称 + 操作人
                action.setName(signatoryActionVO.getSealSignOrder() + "-" + signatoryActionVO.getName());
                // 第一操作人名称
                if (CollectionUtils.isNotEmpty(signatoryActionVO.getOperatorVOS())) {
                    OperatorVO firstOp = signatoryActionVO.getOperatorVOS().get(0);
                    if (null != firstOp && StringUtils.isNotBlank(firstOp.getOperatorName())) {
                        action.setName(action.getName() + "-" + firstOp.getOperatorName());
                    }
                }
                // 签章动作为序号
                action.setSerialNo(signatoryActionVO.getSealSignOrder() + signActionInitOrder);

                // 内部电子印章赋值
                if (flag && !"PERSONAL".equals(signatoryActionVO.getSignActionType())) {
                    if (StringUtils.isNotBlank(signatoryActionVO.getSourceSealId()) && StringUtils.isNotBlank(signatoryActionVO.getSourceSealName())) {
                        Set<Long> ids = Stream.of(signatoryActionVO.getSourceSealId().split(regex)).map(e -> Long.parseLong(e.trim())).collect(Collectors.toSet());
                        Set<String> names = Stream.of(signatoryActionVO.getSourceSealName().split(regex)).collect(Collectors.toSet());
                        action.setSealIds(ids);
                        action.setSealNames(names);
                        // 内部单位未签署 获取第一个非个人印章id
                        if (null == firstInnerNoPsSealId) {
                            firstInnerNoPsSealId = Stream.of(signatoryActionVO.getSourceSealId().split(regex)).map(e -> Long.parseLong(e.trim())).collect(Collectors.toList()).get(0);
                        }
                    }
                }
                // 操作人数据
                List<Operator> operators = new ArrayList<>();
                List<OperatorVO> ops = signatoryActionVO.getOperatorVOS();
                if (CollectionUtils.isNotEmpty(ops)) {
                    // Operators of internal signatories must exist as users of the current tenant;
                    // otherwise checkInnerUser throws.
                    if (Objects.equals(SignMgrSignatoryEnum.INTERNAL_UNIT.getValue(), signatoryVO.getSignatureType())) {
                        checkInnerUser(ops);
                    }
                    // Every operator is added to the SDK action, while sms is overwritten on each
                    // pass and ends with the last operator's fields; copyForOperator restores each
                    // operator's identity below.
                    for (OperatorVO op : ops) {
                        Operator operator = new Operator();
                        operator.setOperatorName(op.getOperatorName());
                        operator.setOperatorContact(op.getOperatorContact());
                        operators.add(operator);
                        sms.setSignatureId(op.getOperatorId());
                        sms.setSignatureName(op.getOperatorName());
                        sms.setSignatureContact(op.getOperatorContact());
                        sms.setSignActionType(signatoryActionVO.getSignActionType());
                        sms.setName(signatoryActionVO.getName());
                        sms.setSealSignOrder(signatoryActionVO.getSealSignOrder());
                        sms.setSourceSealId(signatoryActionVO.getSourceSealId());
                        sms.setSourceSealName(signatoryActionVO.getSourceSealName());
                        sms.setSealId(signatoryActionVO.getSealId());
                        sms.setSealName(signatoryActionVO.getSealName());
                        sms.setSignatureUserIds(signatoryActionVO.getSignatureUserIds());
                        sms.setActionNo(actionNo);
                        sms.setTenantName(signatoryVO.getTenantName());
                        sms.setTenantType(signatoryVO.getTenantType());
                        sms.setReceiverName(signatoryVO.getReceiverName());
                        sms.setContact(signatoryVO.getContact());
                        // Unlike the Azt path, the stored signOrder here is the signatory's order,
                        // not the action's.
                        sms.setSignOrder(signatoryVO.getSignOrder());
                        sms.setSignatureType(signatoryVO.getSignatureType());
                        sms.setSignatoryNo(signatoryNo);
                        sms.setJobStatus(SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue());
                        sms.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
                    }
                    action.setActionOperators(operators);
                }
                // 签章位置
                List<SignatoryRectVO> signatoryRectVOS = signatoryActionVO.getSignatoryRectVOS();
                if (CollectionUtils.isNotEmpty(signatoryRectVOS)) {
                    List<SignatoryRect> signatoryRects = new ArrayList<>();
                    for (SignatoryRectVO rect : signatoryRectVOS) {
                        // 设置关键字签章相关数据
                        if ("PERSONAL".equals(signatoryActionVO.getSignActionType()) || "LP".equals(signatoryActionVO.getSignActionType())) {
                            if (StringUtils.isNotBlank(rect.getKeywords())) {
                                List<String> keywords = Arrays.asList(rect.getKeywords().split(regex));
                                if (CollectionUtils.isNotEmpty(keywords)) {
                                    for (String keyword : keywords) {
                                        if (StringUtils.isNotBlank(keyword)) {
                                            SignatoryRect sr = new SignatoryRect();
                                            sr.setRectType(StamperType.SEAL_CORPORATE);
                                            sr.setKeyword(keyword);
                                            signatoryRects.add(sr);
                                        }
                                    }
                                }
                            }
                            // 法人时间戳
                            if (Boolean.TRUE.equals(rect.getTimeStampFlag()) && StringUtils.isNotBlank(rect.getTimeStampKeyWords())) {
                                List<String> timeStampKeyWords = Arrays.asList(rect.getTimeStampKeyWords().split(regex));
                                if (CollectionUtils.isNotEmpty(timeStampKeyWords)) {
                                    for (String timeStampKeyWord : timeStampKeyWords) {
                                        if (StringUtils.isNotBlank(timeStampKeyWord)) {
                                            SignatoryRect sr = new SignatoryRect();
                                            sr.setRectType(StamperType.TIMESTAMP);
                                            sr.setKeyword(timeStampKeyWord);
                                            signatoryRects.add(sr);
                                        }
                                    }
                                }
                            }
                        }
                        // CORPORATE actions add keywordIndex to their keyword and timestamp rects,
                        // and are the only actions that can add across-page stamps.
                        if ("CORPORATE".equals(signatoryActionVO.getSignActionType())) {
                            if (StringUtils.isNotBlank(rect.getKeywords())) {
                                List<String> keywords = Arrays.asList(rect.getKeywords().split(regex));
                                logger.info("keywords: {}", JSON.toJSONString(keywords, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                                if (CollectionUtils.isNotEmpty(keywords)) {
                                    for (String keyword : keywords) {
                                        if (StringUtils.isNotBlank(keyword)) {
                                            SignatoryRect sr = new SignatoryRect();
                                            sr.setRectType(StamperType.SEAL_CORPORATE);
                                            sr.setKeyword(keyword);
                                            sr.setKeywordIndex(rect.getKeywordIndex());
                                            signatoryRects.add(sr);
                                            logger.info("keyword：{}，sr: {}", keyword, JSON.toJSONString(sr, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                                        }
                                    }
                                }
                            }
                            // 公司时间戳
                            if (Boolean.TRUE.equals(rect.getTimeStampFlag()) && StringUtils.isNotBlank(rect.getTimeStampKeyWords())) {
                                List<String> timeStampKeyWords = Arrays.asList(rect.getTimeStampKeyWords().split(regex));
                                if (CollectionUtils.isNotEmpty(timeStampKeyWords)) {
                                    for (String timeStampKeyWord : timeStampKeyWords) {
                                        if (StringUtils.isNotBlank(timeStampKeyWord)) {
                                            SignatoryRect sr = new SignatoryRect();
                                            sr.setRectType(StamperType.TIMESTAMP);
                                            sr.setKeyword(timeStampKeyWord);
                                            sr.setKeywordIndex(rect.getKeywordIndex());
                                            signatoryRects.add(sr);
                                        }
                                    }
                                }
                            }
                            // Only ACROSS_PAGE_ODD and ACROSS_PAGE add a stamp, each taking the
                            // next step of the shared counter. With n = 2 the offset is 0.33, so
                            // the stamps get 0.33 and 0.66.
                            if (Boolean.TRUE.equals(rect.getAcrossFlag()) && StringUtils.isNotBlank(rect.getAcrossSetting())) {
                                if ("ACROSS_PAGE_ODD".equals(rect.getAcrossSetting())) {
                                    SignatoryRect sr = new SignatoryRect();
                                    sr.setRectType(StamperType.ACROSS_PAGE_ODD);
                                    sr.setOffsetY(offsetY * num.incrementAndGet());
                                    signatoryRects.add(sr);
                                }
                                if ("ACROSS_PAGE".equals(rect.getAcrossSetting())) {
                                    SignatoryRect sr = new SignatoryRect();
                                    sr.setRectType(StamperType.ACROSS_PAGE);
                                    sr.setOffsetY(offsetY * num.incrementAndGet());
                                    signatoryRects.add(sr);
                                }
                            }
                        }
                        // The stored row keeps the last rectangle's raw values; keywords are kept
                        // without the suffix that the Azt path adds.
                        sms.setOffsetX(rect.getOffsetX());
                        sms.setOffsetY(rect.getOffsetY());
                        sms.setPage(rect.getPage());
                        sms.setKeywords(rect.getKeywords());
                        sms.setKeywordIndex(rect.getKeywordIndex());
                        sms.setTimeStampFlag(rect.getTimeStampFlag());
                        sms.setTimeStampKeyWords(rect.getTimeStampKeyWords());
                        sms.setAcrossFlag(rect.getAcrossFlag());
                        sms.setAcrossSetting(rect.getAcrossSetting());
                    }
                    // Locations are set only when at least one rect was produced; otherwise the
                    // action has none, and createContract skips it.
                    if (CollectionUtils.isNotEmpty(signatoryRects)) {
                        action.setLocations(signatoryRects);
                    }
                }
                // One stored row per operator, each a copy of sms carrying that operator's id,
                // name and contact.
                if (CollectionUtils.isNotEmpty(ops)) {
                    for (OperatorVO op : ops) {
                        signatoryEntities.add(copyForOperator(sms, op));
                    }
                }
                // 签章动作信息
                actions.add(action);
            }
            // 签署方操作数据
            signatory.setActions(actions);

            /* 存在对方单位时，内部签署方取第一个非个人印章企业名称为签署方名称重新设值 */
            if (flag && null != firstInnerNoPsSealId && !innerSign) {
                logger.info("当前签署方未内部单位，获取第一个非个人印章-【sourceSealId-{}】信息", firstInnerNoPsSealId);
                seal = managementService.getBeSourceSealId(firstInnerNoPsSealId);
                logger.info("当前签署方未内部单位，获取第一个非个人印章-【{}】信息", JSONObject.toJSONString(seal));
                if (null != seal) {
                    signatory.setTenantName(seal.getSourceCompanyName());
                }
                firstInnerNoPsSealId = null;
            }

            // 对方单位的个人
            if (!innerSign && 1 == signatoryVO.getSignatoryActionVOS().size()) {
                if ("PERSONAL".equals(signatoryVO.getSignatoryActionVOS().get(0).getSignActionType()) || "OPERATOR".equals(signatoryVO.getSignatoryActionVOS().get(0).getSignActionType())) {
                    signatory.setTenantType(TenantType.PERSONAL);
                }
            }
            // Merged mode adds only the first Signatory, which the later signatories keep
            // updating; mixed mode adds every signatory.
            if (signatories.size() == 0 || !innerSign) {
                // 签署方信息
                signatories.add(signatory);
            }
        }
        request.setSignatories(signatories);
        return request;
    }

    /**
     * BeanUtils.copyProperties gives the new row every matching property of the shared template,
     * after which the operator's id, name and contact replace the template's values.
     */
    private SignMgrSignatoryEntity copyForOperator(SignMgrSignatoryEntity source, OperatorVO op) {
        SignMgrSignatoryEntity target = new SignMgrSignatoryEntity();
        BeanUtils.copyProperties(source, target);
        target.setSignatureId(op.getOperatorId());
        target.setSignatureName(op.getOperatorName());
        target.setSignatureContact(op.getOperatorContact());
        return target;
    }

    /**
     * Operators with a null id are skipped. A repeated id makes Collectors.toMap throw
     * IllegalStateException, and a null operator name makes it throw NullPointerException.
     */
    private void checkInnerUser(List<OperatorVO> ops) {
        Map<String, String> userMap = ops.stream().filter(op -> null != op.getOperatorId()).collect(Collectors.toMap(item -> item.getOperatorId().toString(), item -> item.getOperatorName()));
        String[] userIds = userMap.keySet().toArray(new String[userMap.keySet().size()]);
        if (userIds.length > 0) {
            // A failed or empty lookup throws "获取内部人员信息失败！".
            CommonResponse<List<UserVO>> users = userApi.queryListByIdsTenantId(userIds, InvocationInfoProxy.getTenantid());
            if (!users.isSuccess() || CollectionUtils.isEmpty(users.getData())) {
                logger.error("查询人员-[ids-【{}】]信息失败: {}", JSONObject.toJSONString(userIds), JSONObject.toJSONString(users));
                throw new BusinessException("获取内部人员信息失败！");
            }
            Set<Long> dbUserIds = users.getData().stream().map(BaseVO::getId).collect(Collectors.toSet());
            // A count mismatch is reported by name: ids 5, 6 and 7 with only 5 and 7 returned
            // leave 6 in the map, and its operator name appears in the exception message.
            if (userIds.length != dbUserIds.size()) {
                List<String> userIdList = users.getData().stream().map(u -> u.getId().toString()).collect(Collectors.toList());
                userIdList.stream().forEach(uid -> userMap.remove(uid));
                logger.error("人员-[ids-【{}】]信息失败", JSONObject.toJSONString(userMap.keySet()));
                throw new BusinessException("内部人员【" + StringUtils.join(userMap.values(), ",") + "】信息验证未通过！");
            }
        }
    }

    /**
     * 发起合同
     *
     * @param contractId 第三方电子签章合同id
     * @return 失败信息，成功时为null
     */
    public String sendContract(Long contractId) {
        // Sends a created remote contract. A PrivateAppException is turned into the returned text
        // with a hint appended, and null means the send succeeded, so callers must test the
        // result.
        Assert.notNull(contractId, "发起合同，第三方电子签章合同id不能为空！");
        ContractServiceImpl contractService = new ContractServiceImpl(getSdkClient());
        SendContractRequest request = new SendContractRequest();
        request.setContractId(contractId);
        try {
            contractService.send(request);
        } catch (PrivateAppException e) {
            logger.error("发起合同失败，第三方电子签章合同id：{}，第三方电子签章错误信息：{}", contractId, e.getMessage());
            return e.getMessage() + "，请检查下项目简称和合同名称是否过长，如问题未解决请联系管理员或者咨询售后人员!";
        }
        return null;
    }

    /**
     * 获取预签署页面链接
     *
     * @param contractId     合同id
     * @param canSaveOrClose 是否展示【保存并关闭】按钮
     * @param canSetParam    是否可以填参
     * @param canSend        是否可以发起合同
     * @param canSetStamper  是否可以指定签署位置
     * @param documentId     页面需展示文档的ID
     * @param invalidToPage  链接失效后页面跳转地址
     * @return 预签署页面链接
     */
    public String preSignUrl(Long contractId, Boolean canSaveOrClose, Boolean canSetParam, Boolean canSend,
                             Boolean canSetStamper, Long documentId, String invalidToPage) {
        // Every flag, the document id and the redirect address must be present. SDK failures are
        // logged and give a null link instead of an exception.
        Assert.notNull(contractId, "预签署页面，第三方电子签章合同id不能为空！");
        Assert.notNull(canSaveOrClose, "预签署页面，第三方电子签章是否展示保存并关闭按钮不能为空！");
        Assert.notNull(canSetParam, "预签署页面，第三方电子签章是否可以填参不能为空！");
        Assert.notNull(canSend, "预签署页面，第三方电子签章是否可以发起合同不能为空！");
        Assert.notNull(canSetStamper, "预签署页面，第三方电子签章是否可以指定签署位置不能为空！");
        Assert.notNull(documentId, "预签署页面，第三方电子签章页面需展示文档的ID不能为空！");
        Assert.hasText(invalidToPage, "预签署页面，第三方电子签章链接失效后跳转地址不能为空！");

        String preSignUrl = null;
        try {
            Stopwatch start = Stopwatch.createStarted();
            ContractService contractService = new ContractServiceImpl(getSdkClient());
            // 构造请求数据
            PreSignUrlRequest request = new PreSignUrlRequest();
            request.setContractId(contractId);
            request.setCanSaveOrClose(canSaveOrClose);
            request.setCanSetParam(canSetParam);
            request.setCanSend(canSend);
            request.setCanSetStamper(canSetStamper);
            request.setDocumentId(documentId);
            request.setInvalidToPage(invalidToPage);

            preSignUrl = contractService.preSignUrl(request);
            Stopwatch end = start.stop();
            logger.info("获取预签署页面链接，结束。共计耗时：「{}」秒", end.elapsed(TimeUnit.SECONDS));
        } catch (PrivateAppException e) {
            logger.error("获取预签署页面链接失败，第三方电子签章合同id：{}，是否可以发起合同：{}，链接失效后跳转地址：{}，第三方电子签章错误信息：{}",
                    contractId, canSend, invalidToPage, e.getMessage());
        }
        logger.info("第三方电子签章合同id：{}，预签署链接:{}", contractId, preSignUrl);
        return preSignUrl;
    }


    /**
     * 根据第三方电子签章合同id查询第三方电子签章合同详情
     *
     * @param contractId 第三方电子签章合同id
     * @param countSeal  是否统计印章
     * @return 第三方电子签章合同详情
     */
    public ContractDetail thirdContractDetail(Long contractId, Boolean countSeal, boolean isDelCheck) {
        // Fetches the remote detail. On a PrivateAppException, the caller gets a synthetic draft
        // only when isDelCheck is true and the message shows that the remote file is missing;
        // every other case throws a BusinessException.
        Assert.notNull(contractId, "根据第三方电子签章合同id查询第三方电子签章合同详情，第三方电子签章合同id不能为空！");
        Assert.notNull(countSeal, "根据第三方电子签章合同id查询第三方电子签章合同详情，第三方电子签章是否统计印章不能为空！");

        ContractService contractService = new ContractServiceImpl(getSdkClient());
        ContractDetail detail;
        try {
            detail = contractService.detail(contractId, true);
        } catch (PrivateAppException e) {
            logger.error("第三方电子签章合同id：{}，查询合同详情异常！失败原因：{}", contractId, e);
            // 查询删除接口 处理PM逻辑 合同id不存在 第三方文件已删除流程
            if (!isDelCheck || null == e.getMessage() || e.getMessage().indexOf("找不到ID为") < 0 || e.getMessage().indexOf("的文件") < 0) {
                throw new BusinessException("第三方电子签章根据合同id查询合同详情失败！失败原因：" + e.getMessage());
            }
            logger.info("第三方电子签章合同id：{}，查询合同详情异常！第三方对应文件未获取到, 继续PM操作逻辑", contractId);
            // DRAFT lets deleteSignatureRect proceed with its cleanup, and the marker text tells
            // deleteSignatureRect and recallContract to skip their remote calls.
            detail = new ContractDetail();
            detail.setStatus(ContractStatus.DRAFT);
            detail.setBusinessData("第三方文件不存在,TFNN");
        }
        return detail;
    }


    /**
     * 根据第三方电子签章合同id删除合同
     *
     * @param contractId 第三方电子签章合同id
     */
    public void deleteThirdContract(Long contractId) {
        // Deletes the remote contract; an SDK failure is logged and rethrown as a
        // BusinessException carrying the remote message.
        Assert.notNull(contractId, "根据第三方电子签章合同id删除合同，第三方电子签章合同id不能为空！");
        try {
            Stopwatch start = Stopwatch.createStarted();
            ContractService contractService = new ContractServiceImpl(getSdkClient());
            contractService.delete(contractId);
            Stopwatch end = start.stop();
            logger.info("根据第三方电子签章合同id删除第三方电子签章合同结束。共计耗时：「{}」秒", end.elapsed(TimeUnit.SECONDS));
        } catch (PrivateAppException e) {
            logger.error("第三方电子签章合同id：{}，删除合同失败！失败原因：{}", contractId, e.getMessage());
            throw new BusinessException("第三方电子签章根据合同id删除合同失败！失败原因：" + e.getMessage());
        }
    }

    /**
     * 删除合同签章数据
     *
     * @param contractId 合同id
     */
    public void deleteContractSignatureData(Long contractId) {
        // Keyed by the business bill id, not the remote contract id; sendSignatureAzt calls the
        // same mapper method directly.
        signatureRectMapper.deleteContractSignatureData(contractId);
    }

    /**
     * 执行下一个（组）签署动作
     *
     * @param entities 签章数据
     * @param flag     是否为初始生成签署动作
     * @return 待执行签署动作的合同和操作人信息
     */
    public List<SignMgrSignatoryEntity> nextAction(List<SignMgrSignatoryEntity> entities, boolean flag) {
        // Returns the next group of rows sharing the lowest signOrder and then sealSignOrder. With
        // flag true, all rows are considered and sorted in place: pairs (1,1), (1,1), (1,2), (2,1)
        // give the first two. With flag false, only TO_BE_ACTIVATED rows are considered, and an
        // empty list comes back when none remain.
        Assert.notEmpty(entities, "查询下一个签署动作，签署动作数据不能为空！");
        List<SignMgrSignatoryEntity> operators = new ArrayList<>();
        // 初始生成下一个签署动作
        if (flag) {
            // 根据signOrder(签署方排序)和sealSignOrder(签署动作顺序)进行排序，获得最先需要执行的签署动作
            entities.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));
            // The group is every row tying with the first sorted row on both keys, so several
            // operators of one action are activated together.
            List<SignMgrSignatoryEntity> entityList = entities.stream().filter(e -> Objects.equals(e.getSignOrder(), entities.get(0).getSignOrder()) && Objects.equals(e.getSealSignOrder(), entities.get(0).getSealSignOrder())).collect(Collectors.toList());
            operators.addAll(entityList);
            // 批量更新待办列表
            updateBatchToBeSigned(entityList);
        } else {
            // 获取所有待签署动作
            List<SignMgrSignatoryEntity> entityList = entities.stream().filter(e -> Objects.equals(e.getJobStatus(), SignMgrSignatoryEnum.TO_BE_ACTIVATED.getValue())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(entityList)) {
                // 根据signOrder(签署方排序)和sealSignOrder(签署动作顺序)进行排序，获得下一个需要执行的签署动作
                entityList.sort(Comparator.comparing(SignMgrSignatoryEntity::getSignOrder).thenComparing(SignMgrSignatoryEntity::getSealSignOrder));
                List<SignMgrSignatoryEntity> entityList1 = entityList.stream().filter(e -> Objects.equals(e.getSignOrder(), entityList.get(0).getSignOrder()) && Objects.equals(e.getSealSignOrder(), entityList.get(0).getSealSignOrder())).collect(Collectors.toList());
                operators.addAll(entityList1);
                // 批量更新待办列表
                updateBatchToBeSigned(entityList1);
            }
        }
        return operators;
    }

    /**
     * Mutates the given rows to TO_BE_SIGNED, so the caller's objects show the new status, then
     * saves them in batches of 5.
     */
    private void updateBatchToBeSigned(List<SignMgrSignatoryEntity> entityList) {
        entityList.forEach(e -> {
            e.setJobStatus(SignMgrSignatoryEnum.TO_BE_SIGNED.getValue());
        });
        signMgrSignatoryService.saveOrUpdateBatch(entityList, 5);
    }

    /**
     * 获取令牌
     */
    private String getAuthority() {
        // Reads the "authority" header from the request bound to this thread. requireNonNull
        // throws NullPointerException when no request is bound, and an absent header gives null.
        HttpServletRequest request = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest();
        String authority = request.getHeader("authority");
        return authority;
    }

    /**
     * 获取请求属性
     */
    public RequestAttributes getAttributes() {
        // Returns null when no request is bound to the current thread.
        return RequestContextHolder.getRequestAttributes();
    }

    /**
     * 根据用户id获取用户信息
     *
     * @param userId 用户id
     * @return 用户信息
     */
    public UserVO getUserVO(Long userId) {
        // A null id throws IllegalArgumentException; a failed lookup or null data throws a
        // BusinessException with the remote message.
        Assert.notNull(userId, "获取用户信息，用户id不能为空！");
        CommonResponse<UserVO> response = userApi.findUserByUserId(userId);
        if (response.isSuccess() && null != response.getData()) {
            return response.getData();
        } else {
            throw new BusinessException("根据用户id，获取用户信息失败，失败原因：" + response.getMsg());
        }
    }

    /**
     * 拼接合同主题 合同主题（原始）+单据名称+组织简称+项目简称+合同名称
     */
    public String concatSubject(String subject, String billName, String contractName, Long orgId, Long projectId) {
        // Subject and billName are joined with no separator, then "_"-prefixed parts follow:
        // subject "S", bill "B", org short name "O", project short name "P" and contract "C" give
        // "SB_O_P_C".
        Assert.hasText(subject, "合同主题(原始)不能为空！");
        Assert.notNull(orgId, "合同主题，组织id不能为空！");
        StringBuilder sb = new StringBuilder();
        sb.append(subject).append(billName);

        CommonResponse<OrgVO> orgVOResponse = orgApi.detailById(orgId);
        if (!orgVOResponse.isSuccess() || null == orgVOResponse.getData()) {
            throw new BusinessException("根据组织id" + orgId + "，获取组织信息失败，失败原因：" + orgVOResponse.getMsg());
        }
        OrgVO org = orgVOResponse.getData();
        // When the org's type equals 5, the parent org's short name is used instead; a failed
        // parent lookup throws.
        if (org.getOrgType().equals(5)) {
            orgVOResponse = orgApi.detailById(org.getParentId());
            if (!orgVOResponse.isSuccess() || null == orgVOResponse.getData()) {
                throw new BusinessException("根据组织id" + orgId + "，获取组织信息失败，失败原因：" + orgVOResponse.getMsg());
            }
            org = orgVOResponse.getData();
        }
        // 获取组织简称
        if (StringUtils.isNotBlank(org.getShortName())) {
            sb.append("_").append(org.getShortName());
        }
        // 获取项目简称
        if (null != projectId) {
            // A project id given without a usable project record throws; a blank project short
            // name adds nothing.
            CommonResponse<ProjectPoolSetVO> projectPoolSetVOResponse = projectSetApi.getProjectId(projectId);
            // 根据项目id获取项目信息
            if (!projectPoolSetVOResponse.isSuccess() || null == projectPoolSetVOResponse.getData()) {
                throw new BusinessException("根据项目id" + projectId + "，获取项目信息失败，失败原因：" + projectPoolSetVOResponse.getMsg());
            }
            if (StringUtils.isNotBlank(projectPoolSetVOResponse.getData().getShortName())) {
                sb.append("_").append(projectPoolSetVOResponse.getData().getShortName());
            }
        }
        // 合同名
        if (StringUtils.isNotBlank(contractName)) {
            sb.append("_").append(contractName);
        }
        // The 80-character limit applies only to contract names containing "中标通知书"; other subjects
        // are not length-checked here.
        if (sb.length() > 80 && contractName != null && contractName.contains("中标通知书")) {
            throw new BusinessException("主标题过长，请修改！");
        }
        return sb.toString();
    }

    /**
     * 统计骑缝章数量
     *
     * @param signatoryActionVOS （操作）签署动作数据
     * @return 骑缝章数量
     */
    private Integer countAcross(List<SignatoryActionVO> signatoryActionVOS) {
        // Counts every rectangle with acrossFlag true over all actions, whatever the action type
        // or across setting. An empty action list throws IllegalArgumentException.
        Assert.notEmpty(signatoryActionVOS, "统计骑缝章数量，签署动作不能为空！");
        AtomicInteger count = new AtomicInteger();
        signatoryActionVOS.forEach(signatoryActionVO -> {
            if (CollectionUtils.isNotEmpty(signatoryActionVO.getSignatoryRectVOS())) {
                signatoryActionVO.getSignatoryRectVOS().forEach(signatoryRectVO -> {
                    if (signatoryRectVO.getAcrossFlag() != null && signatoryRectVO.getAcrossFlag()) {
                        count.incrementAndGet();
                    }
                });
            }
        });
        return count.get();
    }
}

/*
 * Adds watermarks to contract files and copies signed contracts into the attachment file center,
 * saving a preview row for each copied file. addWatermark looks up the request's scheme code in a
 * map of handlers registered at startup. One handler sends the text to the file center's watermark
 * endpoint. The other uploads the file through the Qiyuesuo SDK, adds each configured watermark,
 * then downloads and renames the PDF. fetchSignedContract and fetchSignedContractAzt first check
 * each contract's sign record, then reuse stored preview rows and download, upload and save only
 * the contracts that lack one. notifySignOperator checks the record, the remote status and the
 * active signatory before sending a signing reminder through the SDK.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.seal.util.AnZhengTongRestUtil;
import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.DelFlagEnum;
import com.lorlalio.business.signaturemanage.enums.WatermarkSchemeEnum;
import com.lorlalio.business.signaturemanage.service.ISignMgrPreviewService;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.service.ISignatureCommonService;
import com.lorlalio.business.signaturemanage.utils.FileConvert;
import com.lorlalio.business.signaturemanage.utils.UploadFileCenter;
import com.lorlalio.business.signaturemanage.utils.WatermarkConfigConvert;
import com.lorlalio.business.signaturemanage.vo.ContractVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkConfigVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.enums.WaterWayEnum;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.ContractService;
import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.contract.ContractQueryDTO;
import net.qiyuesuo.sdk.bean.contract.ContractStatus;
import net.qiyuesuo.sdk.bean.contract.WaterMarkContent;
import net.qiyuesuo.sdk.bean.contract.WaterMarkLocation;
import net.qiyuesuo.sdk.bean.contract.WaterMarkType;
import net.qiyuesuo.sdk.bean.document.DocumentCreateByUrl;
import net.qiyuesuo.sdk.bean.document.DownloadDocRequest;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;
import net.qiyuesuo.sdk.impl.ContractServiceImpl;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Holds no per-request state; the only shared mutable structure is watermarkMap, which is filled
 * once in watermarkDispatcher and only read afterwards.
 */
@Service("signatureCommonService")
public class SignatureCommonServiceImpl implements ISignatureCommonService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Passed unchanged as the last argument of every UploadFileCenter.uploadFile call in this
     * class.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Prefixed to an attachment's stored file path to build the address the SDK fetches the
     * contract from; the two are joined with no separator added, so one of them must supply it.
     */
    @Value("${ejc.fileServerUrl}")
    private String FILE_HOST;

    /**
     * Keys are WatermarkSchemeEnum codes and values are the handlers for those schemes; this plain
     * HashMap is written only during post-construction.
     */
    private final Map<String, Function<WatermarkVO, WatermarkVO>> watermarkMap = new HashMap<>();

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private UploadFileCenter upload;
    @Autowired
    private ISignMgrPreviewService signMgrPreviewService;
    @Autowired
    private ISignMgrService signMgrService;
    @Autowired
    private WatermarkConfigConvert watermarkConfigConvert;
    @Autowired
    private ISignMgrSignatoryService signMgrSignatoryService;

    @Autowired
    private AnZhengTongRestUtil anZhengTongRestUtil;

    /**
     * With accessKey and accessSecret, this endpoint is read by getSdkClient, which builds a fresh
     * SDK client from them on every call.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;
    @Value("${qiyuesuo.client.accessKey}")
    private String accessKey;
    @Value("${qiyuesuo.client.accessSecret}")
    private String accessSecret;


    /**
     * Runs once after injection, so both handlers exist before addWatermark is first called.
     */
    @PostConstruct
    public void watermarkDispatcher() {
        // The lambda is needed because both handlers declare IOException, which a Function cannot
        // throw; such an exception is logged and turned into a null result, so addWatermark can
        // return null. Unchecked exceptions such as BusinessException still reach the caller.
        watermarkMap.put(WatermarkSchemeEnum.QI_YUE_SUO.getCode(), (Function<WatermarkVO, WatermarkVO>) watermarkVO -> {
            try {
                return this.addWatermarkIfQiyuesuo(watermarkVO);
            } catch (IOException e) {
                logger.error("增加水印异常：", e);
                return null;
            }
        });

        watermarkMap.put(WatermarkSchemeEnum.PM_FILE_SYSTEM.getCode(), (Function<WatermarkVO, WatermarkVO>) watermarkVO -> {
            try {
                return this.addWatermarkByFileSystem(watermarkVO);
            } catch (IOException e) {
                logger.error("增加水印异常：", e);
                return null;
            }
        });
    }

    @Override
    public WatermarkVO addWatermark(WatermarkVO watermarkVO) {
        // A scheme code with no registered handler, a null scheme included, makes Assert.notNull
        // throw IllegalArgumentException with the message below.
        Function<WatermarkVO, WatermarkVO> res = watermarkMap.get(watermarkVO.getScheme());
        Assert.notNull(res, "合同添加水印的方案不存在，请联系管理员!");
        return res.apply(watermarkVO);
    }

    /**
     * Files.delete throws NoSuchFileException when the file is already gone. Calls made through
     * this from inside the class bypass the Spring proxy, so in those calls the deletion runs on
     * the calling thread and not on the commonTask executor.
     */
    @Override
    @Async("commonTask")
    public void cleanFile(File file) throws IOException {
        Files.delete(Paths.get(file.getPath()));
    }

    /**
     * Returns name + ".pdf" in the same directory as file, and rejects any name that would land
     * elsewhere. For a temp file in /tmp and the name "abc", the target is /tmp/abc.pdf. For
     * "x/abc" the parent is /tmp/x, which is not the base, so IOException is thrown. Because
     * normalize folds ".." segments, "../abc" resolves outside /tmp and is rejected too.
     */
    private Path resolveSiblingPdf(File file, String name) throws IOException {
        Path base = file.getAbsoluteFile().getParentFile().toPath().normalize();
        Path target = base.resolve(name + ".pdf").normalize();
        if (!base.equals(target.getParent())) {
            throw new IOException("合同文件名称不合法：" + name);
        }
        return target;
    }

    /**
     * No client is cached or shared, so each SDK call site in this class gets its own client with
     * nonce enabled.
     */
    private SDKClient getSdkClient() {
        //获取client对象
        SDKClient client = new SDKClient(url, accessKey, accessSecret);
        client.enableNonce();
        return client;
    }

    /**
     * Only the first watermark config is read, and only its text content; an empty config list
     * makes get(0) throw IndexOutOfBoundsException. The bill type sent is billType + "_" + billId
     * when billType has text, otherwise billId alone: "CT" and 42 give "CT_42". A failed response
     * becomes a BusinessException. On success the returned attachment is stored on the input
     * object, which is then returned.
     */
    private WatermarkVO addWatermarkByFileSystem(WatermarkVO watermarkVO) throws IOException {
        logger.info("合同文件添加水印，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.WriteMapNullValue, SerializerFeature.PrettyFormat));

        WatermarkConfigVO c = watermarkVO.getWatermarkConfigs().get(0);
        WaterMarketConfigVO config = new WaterMarketConfigVO();
        config.setTextContent(watermarkVO.getWatermarkConfigs().get(0).getContent());
        config.setWaterWay(WaterWayEnum.重复水印.getWaterWayCode());
        config.setBillId(999999999L);
        config.setBillType((StringUtils.isNotBlank(watermarkVO.getBillType()) ? watermarkVO.getBillType() + "_" : "") + watermarkVO.getBillId());
        config.setSourceType(watermarkVO.getSourceType());
        config.setSourceFileId(watermarkVO.getFileId());

        CommonResponse<AttachmentVO> addResp = this.attachmentApi.addMakeWatermark(config);
        if (!addResp.isSuccess()) {
            throw new BusinessException("文件加水印失败, " + addResp.getMsg());
        }

        logger.info("添加水印完成：{}", JSONObject.toJSONString(addResp.getData()));

        watermarkVO.setResultAttach(addResp.getData());
        return watermarkVO;
    }

    /**
     * Looks up the attachment, has the SDK create a document from its URL, adds each configured
     * watermark to that document, and downloads the result into a temp PDF renamed after the
     * contract title. The final file stays on disk as the result file; nothing here deletes it.
     */
    private WatermarkVO addWatermarkIfQiyuesuo(WatermarkVO watermarkVO) throws IOException {
        logger.info("合同文件添加水印，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.WriteMapNullValue, SerializerFeature.PrettyFormat));

        //合同文件上传到契约锁
        //1.获取合同文件对应文件信息
        CommonResponse<AttachmentVO> res = this.attachmentApi.queryDetail(String.valueOf(watermarkVO.getFileId()));
        if (!res.isSuccess()) {
            logger.error("调用文件中心接口，获取附件失败！原因：{}", res.getMsg());
            throw new BusinessException("调用文件中心接口，获取附件失败！");
        }
        AttachmentVO attachmentVO = res.getData();
        logger.info("合同文件详情：{}", JSON.toJSONString(attachmentVO, SerializerFeature.WriteMapNullValue, SerializerFeature.PrettyFormat));

        //2.合同文件地址 拼接文件服务地址与文件路径
        String contractUrl = FILE_HOST + attachmentVO.getFilePath();
        Assert.hasText(contractUrl, "合同文件网络路径不能为空！");

        //3.合同名称
        String fullName = attachmentVO.getFileName();
        // The stored file name must contain a dot: the title is everything before the last dot and
        // the type everything after it, so "lease.v2.pdf" gives title "lease.v2" and type "pdf".
        // With no dot, lastIndexOf returns -1 and substring throws.
        String contractTitle = fullName.substring(0, fullName.lastIndexOf("."));
        Assert.hasText(contractTitle, "合同文件名称不能为空！");

        //4.合同文件类型
        String contractFileType = fullName.substring(fullName.lastIndexOf(".") + 1);
        Assert.hasText(contractFileType, "合同文件类型不能为空！");

        // File.createTempFile rejects prefixes shorter than three characters, so a short title
        // such as "AB" becomes "AB-" followed by the current date in yyyy-MM-dd form.
        if (contractTitle.length() < 3) {
            contractTitle = contractTitle + "-" + DateFormatUtil.formatDate("yyyy-MM-dd", new Date());
        }

        SDKClient sdkClient = this.getSdkClient();
        ContractService contractService = new ContractServiceImpl(sdkClient);

        //5.吧传输对象封装，调用契约锁接口，上传合同文件 并返回合同文档id
        DocumentCreateByUrl documentCreateByUrl = new DocumentCreateByUrl(contractUrl, contractTitle, contractFileType, null);
        Long documentId = null;
        try {
            logger.info("调用契约锁documentCreateByUrl--{}", JSONObject.toJSONString(documentCreateByUrl));
            // Every later watermark and download call is keyed by this document id; an SDK failure
            // here is wrapped in BusinessException before any watermark is added.
            documentId = contractService.createDocumentByUrl(documentCreateByUrl);
        } catch (PrivateAppException e) {
            throw new BusinessException("添加水印，调用契约锁创建合同异常：", e);
        }
        logger.info("合同文档id--{}", documentId);

        // Each config becomes one SDK watermark call on the same document, in list order. The
        // first failure stops the loop and leaves the earlier watermarks on the remote document.
        // The type and location strings must match enum constant names exactly, or valueOf throws
        // IllegalArgumentException.
        for (WatermarkConfigVO vo : watermarkVO.getWatermarkConfigs()) {
            //契约锁添加水印传输对象
            WaterMarkContent waterMarkContent = new WaterMarkContent();
            waterMarkContent.setDocumentId(documentId);//合同文档id
            waterMarkContent.setType(WaterMarkType.valueOf(vo.getType()));//水印类型
            waterMarkContent.setContent(vo.getContent());//水印内容
            waterMarkContent.setImageBase64(vo.getImageBase64());//图片内容
            waterMarkContent.setFontSize(vo.getFontSize());//水印字体大小
            waterMarkContent.setColor(vo.getColor());//水印文字颜色
            waterMarkContent.setRotateAngle(vo.getRotateAngle());//旋转角度
            waterMarkContent.setTransparency(vo.getTransparency());//透明度
            waterMarkContent.setLocation(WaterMarkLocation.valueOf(vo.getLocation()));//位置

            try {
                contractService.addWatermark(waterMarkContent);
            } catch (PrivateAppException e) {
                throw new BusinessException("调用契约锁加水印接口失败，原因：{} " + e.getMessage());
            }
        }

        // 创建请求对象
        DownloadDocRequest request = new DownloadDocRequest();
        // The temp file gets a random suffix in the JVM temp directory. The stream is closed in
        // finally whether or not the download succeeds, so the move below works on a closed file.
        File file = File.createTempFile(contractTitle, ".pdf");
        final OutputStream out = FileUtil.getOutputStream(file);
        request.setDocumentId(documentId);
        request.setContact(contractTitle);//文件名称
        request.setOutputStream(out);
        try {
            contractService.downloadDoc(request);
        } catch (PrivateAppException e) {
            throw new BusinessException("调用契约锁下载合同文档接口失败，原因：{} " + e.getMessage());
        } finally {
            out.close();
        }

        //转化文件路径，同名会被覆盖...
        Path target = this.resolveSiblingPdf(file, contractTitle);
        Files.move(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);

        watermarkVO.setResultFile(new File(String.valueOf(target)));
        return watermarkVO;
    }

    // 将文件上传至文件系统返回附件id
    @Override
    public AttachmentVO fetchAttachment(File file, String authority, WatermarkVO watermarkVO) {
        //提交至文件系统
        CommonResponse<List<AttachmentVO>> res = this.upload.uploadFile(file, authority, watermarkVO.getSourceType(), watermarkVO.getBillId(), watermarkVO.getBillType(), "false", BASE_HOST);
        // Only the first returned attachment is used. It is serialized and parsed back, so the
        // result is an AttachmentVO whatever element type the response list holds. A failed call
        // or null data is logged together with the request and raised as a BusinessException.
        if (res.isSuccess() && res.getData() != null) {
            return JSON.parseObject(JSON.toJSONString(res.getData().get(0)), AttachmentVO.class);
        }
        logger.error("水印文件上传文件中心失败，失败原因：{}，请求文件中心入参：WatermarkVO--{}", res.getMsg(), JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        throw new BusinessException("水印文件上传文件中心失败，失败原因：" + res.getMsg());
    }

    @Override
    public WatermarkVO watermarkConfigConvert(Long fileId, Long billId, String billCode, String billType, String sourceType) {
        // Returns the converter's WatermarkVO as it is, without further changes.
        return this.watermarkConfigConvert.convert(fileId, billId, billCode, billType, sourceType);
    }

    // 从契约锁获取签章完毕合同文件，并上传到文件系统
    @Override
    public List<SignMgrPreviewVO> fetchSignedContract(List<ContractVO> contracts) {
        // Collected before the checks; this list is later cut down to the ids that still lack a
        // preview row.
        List<Long> contractIds = contracts.stream().map(ContractVO::getContractId).collect(Collectors.toList());

        // 校验PM系统记录的合同状态
        contracts.forEach(contract -> {
            LambdaQueryWrapper<SignMgrEntity> sm = new LambdaQueryWrapper<>();
            sm.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
            sm.eq(SignMgrEntity::getBillId, contract.getContractId());
            SignMgrEntity entity = this.signMgrService.getOne(sm);
            Assert.notNull(entity, "PM系统合同id--" + contract.getContractId() + "，查询不到签章记录！");
            contract.setThirdContractId(entity.getSourceBillId());

            //根据第三方电子合同id 从契约锁里查询合同状态
            ContractDetail detail = this.signMgrService.detail(entity.getSourceBillId(), false);
            Assert.notNull(detail, "PM系统合同id--" + contract.getContractId() + "契约锁合同id--" + entity.getSourceBillId() + "，查询不到合同信息！");
            if (!ContractStatus.COMPLETE.equals(detail.getStatus()) && !ContractStatus.FINISHED.equals(detail.getStatus())) {
                throw new BusinessException("PM系统合同id--" + contract.getContractId() + "契约锁合同id--" + entity.getSourceBillId() + "，合同状态不是已签章！");
            }
        });

        // 先查询在PM系统中是否已保存签分后的文件，如果存在则直接返回，没有则同步文件至文件系统
        LambdaQueryWrapper<SignMgrPreviewEntity> spWrapper = new LambdaQueryWrapper<>();
        // The literal 0 selects live preview rows, while the sync methods store
        // DelFlagEnum.NORMAL; the two must hold the same value for saved rows to be found again.
        spWrapper.eq(SignMgrPreviewEntity::getDelFlag, 0);
        spWrapper.in(SignMgrPreviewEntity::getBillId, contractIds);
        List<SignMgrPreviewVO> sps = BeanMapper.mapList(this.signMgrPreviewService.list(spWrapper), SignMgrPreviewVO.class);

        // With no stored preview rows every contract is synced. Otherwise contractIds is reduced
        // to the ids without a row, and only those contracts are synced.
        if (CollectionUtils.isEmpty(sps)) {
            sps.addAll(this.syncSignedContract(contracts));
        } else {
            // 过滤掉已经同步了的合同
            // contractIds 没同步的
            // sps 同步了的
            contractIds.removeAll(sps.stream().map(SignMgrPreviewVO::getBillId).collect(Collectors.toList()));
            // 存在没同步的合同时重新同步
            if (CollectionUtils.isNotEmpty(contractIds)) {
                // Example: for contracts 1, 2 and 3 with stored rows for 1 and 3, contractIds ends
                // as [2]. Only contract 2 is downloaded, and the result holds the two stored rows
                // followed by the new one.
                sps.addAll(this.syncSignedContract(contracts.stream().filter(c -> contractIds.contains(c.getContractId())).collect(Collectors.toList())));
            }
        }
        return sps;
    }

    @Override
    public String notifySignOperatorByBillId(Long billId) {
        // Selects the live record of the bill by column name, and getOne expects at most one such
        // row. A missing record comes back as a message from notifySignOperator, not as an
        // exception.
        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("bill_id",billId);
        queryWrapper.eq("del_flag",0);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        return this.notifySignOperator(signMgrEntity);
    }

    @Override
    public String notifySignOperatorById(Long id) {
        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        // Unlike the bill-id lookup, no del_flag filter is applied, so the record is found by
        // primary key whether or not it is marked deleted.
        queryWrapper.eq("id",id);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        return this.notifySignOperator(signMgrEntity);
    }

    //安证通逻辑
    @Override
    public List<SignMgrPreviewVO> fetchSignedContractAzt(List<ContractVO> contracts) {
        // Reassigned on each pass; only the billCodes map carries each record's data out of the
        // loop.
        SignMgrEntity entity = null;
        // The bill code of each contract's record, which syncSignedContractAzt downloads it by.
        Map<Long, String> billCodes = new HashMap<>();
        List<Long> contractIds = contracts.stream().map(ContractVO::getContractId).collect(Collectors.toList());

        // 校验PM系统记录的合同状态
        for (ContractVO contract : contracts) {
            LambdaQueryWrapper<SignMgrEntity> sm = new LambdaQueryWrapper<>();
            sm.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
            sm.eq(SignMgrEntity::getBillId, contract.getContractId());
            entity = this.signMgrService.getOne(sm);
            Assert.notNull(entity, "PM系统合同id--" + contract.getContractId() + "，查询不到签章记录！");
            billCodes.put(contract.getContractId(), entity.getBillCode());
        }

        // 先查询在PM系统中是否已保存签分后的文件，如果存在则直接返回，没有则同步文件至文件系统
        LambdaQueryWrapper<SignMgrPreviewEntity> spWrapper = new LambdaQueryWrapper<>();
        spWrapper.eq(SignMgrPreviewEntity::getDelFlag, 0);
        spWrapper.in(SignMgrPreviewEntity::getBillId, contractIds);
        List<SignMgrPreviewVO> sps = BeanMapper.mapList(this.signMgrPreviewService.list(spWrapper), SignMgrPreviewVO.class);

        if (CollectionUtils.isEmpty(sps)) {
            sps.addAll(this.syncSignedContractAzt(contracts, billCodes));
        } else {
            // 过滤掉已经同步了的合同
            // contractIds 没同步的
            // sps 同步了的
            contractIds.removeAll(sps.stream().map(SignMgrPreviewVO::getBillId).collect(Collectors.toList()));
            // 存在没同步的合同时重新同步
            if (CollectionUtils.isNotEmpty(contractIds)) {
                // billCodes still holds a code for every contract, but only the filtered contracts
                // look theirs up.
                sps.addAll(this.syncSignedContractAzt(contracts.stream().filter(c -> contractIds.contains(c.getContractId())).collect(Collectors.toList()), billCodes));
            }
        }
        return sps;
    }


    /**
     * Each contract is downloaded by its own record's bill code. A contract whose Base64 content is
     * empty is skipped without an error. If all contracts are skipped, the assertion below fails
     * and nothing is saved.
     */
    private List<SignMgrPreviewVO> syncSignedContractAzt(List<ContractVO> contracts, Map<Long, String> billCodes) {
        List<SignMgrPreviewEntity> res = new ArrayList<>();
        contracts.forEach(contract -> {
            try {
                // 去掉合同名称中的斜杠
                contract.setContractName(contract.getContractName().replaceAll("/", ""));
                logger.info("获取安证通合同信息1--准备调用安证通下载合同文件接口：{}",JSONObject.toJSONString(contract) );
                // A contract id missing from billCodes passes a null bill code.
                // fetchSignedContractAzt adds an entry for every contract it hands over.
                CommonResponse<String> req = anZhengTongRestUtil.downloadFile(billCodes.get(contract.getContractId()));
                if (!req.isSuccess() || null == req.getData()) {
                    logger.error("水印文件上传文件中心失败，失败原因：{}，请求文件中心入参：contract--{}", req.getMsg(), JSON.toJSONString(contract, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                    throw new BusinessException("水印文件上传文件中心失败，失败原因：" + req.getMsg());
                }
                String fileBase64Str = req.getData();
                logger.info("获取安证通合同信息2--调用安证通接口获取到：{}","获取到fileBase64Str");
                if (StringUtils.isNotEmpty(fileBase64Str)) {
                    // The temp file is named after the contract id. It is deleted as soon as
                    // uploadFile returns, before the response is checked.
                    File file = FileConvert.base64ToFile(fileBase64Str, String.valueOf(contract.getContractId()));
                    // The authority header comes from the current servlet request. On a thread
                    // with no request bound, requireNonNull throws NullPointerException, which the
                    // catch below rewraps.
                    String authority = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest().getHeader("authority");
                    CommonResponse<List<AttachmentVO>> result = upload.uploadFile(file, authority, contract.getSourceType(), contract.getContractId(), contract.getBillType(), "true", BASE_HOST);
                    if(file.exists()){
                        file.delete();
                    }
                    if (!result.isSuccess() || null == result.getData()) {
                        logger.error("水印文件上传文件中心失败，失败原因：{}，请求文件中心入参：contract--{}", result.getMsg(), JSON.toJSONString(contract, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                        throw new BusinessException("水印文件上传文件中心失败，失败原因：" + result.getMsg());
                    }
                    logger.info("获取安证通合同信息3--获取到fileBase64Str上传至文件中心：{}",JSON.toJSONString(result, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue) );

                    AttachmentVO attachment = JSON.parseObject(JSON.toJSONString(result.getData().get(0)), AttachmentVO.class);

                    SignMgrPreviewEntity spv = new SignMgrPreviewEntity();
                    spv.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
                    // fetchSignedContractAzt compares this stored bill id with contract ids to
                    // decide which contracts are already synced.
                    spv.setBillId(attachment.getSourceId());
                    spv.setBillType(attachment.getBillType());
                    spv.setSourceType(attachment.getSourceType());

                    spv.setFileId(attachment.getId());

                    spv.setFileName(attachment.getFileName());
                    spv.setFilePath(attachment.getFilePath());
                    spv.setFileSize(attachment.getFileSize());

                    spv.setOnlinePath(attachment.getOnlinePath());
                    spv.setTruePath(attachment.getTruePath());

                    res.add(spv);
                }
            } catch (Exception e) {
                // Every exception is rewrapped, including the BusinessExceptions thrown above. The
                // first failure stops the remaining contracts before anything is saved, while
                // files already uploaded stay in the file center.
                throw new BusinessException("上传签章文件异常：", e);
            }
        });
        Assert.notEmpty(res, "同步合同附件信息失败！");
        // Runs once, after every contract has been processed, with the service's default batch
        // size.
        this.signMgrPreviewService.saveBatch(res);
        return BeanMapper.mapList(res, SignMgrPreviewVO.class);
    }

    /**
     * Returns null on success and a message text on every refusal or SDK failure, so callers
     * detect success by a null result. The record, its remote contract id, the remote SIGNING
     * status and an active signatory are checked in that order, and each check stops at the first
     * miss.
     */
    private String notifySignOperator(SignMgrEntity signMgrEntity){
        if(null == signMgrEntity){
            return "发送通知失败，该单据的签章信息系统中不存在或已被删除！";
        }
        if(null == signMgrEntity.getSourceBillId()){
            logger.error("单据-【id:{}】签章信息中无第三方电子签章合同id",signMgrEntity.getBillId());
            return "第三方电子签章合同id不存在!";
        }
        // 调用契约锁获取合同详情
        ContractDetail contractDetail = thirdContractDetail(signMgrEntity.getSourceBillId(),false);
        logger.info("单据-【id:{}】第三方电子签章合同详情: {}",signMgrEntity.getBillId(),JSONObject.toJSONString(contractDetail));
        // Statuses are compared by their description text, not by enum identity.
        if(!contractDetail.getStatus().getDescription().equals(ContractStatus.SIGNING.getDescription())){
            return "第三方电子签章合同不是签署中状态，不能执行催签操作！";
        }
        QueryWrapper<SignMgrSignatoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("pid",signMgrEntity.getId());
        queryWrapper.eq("del_flag",0);
        queryWrapper.eq("job_status",1);
        // Looks for the signatory row with job_status 1 under this record; getOne expects at most
        // one such row.
        SignMgrSignatoryEntity signMgrSignatoryEntity =  signMgrSignatoryService.getOne(queryWrapper);
        if(null == signMgrSignatoryEntity){
            return "只能对签署中的单据执行发送签章通知操作！";
        }
        final ContractService contractService = new ContractServiceImpl(getSdkClient());
        try {
            // Signature type 0 sends the reminder by contract id through notify. Any other value
            // sends it through notifyCloud, using a query object that carries the same id.
            if(signMgrSignatoryEntity.getSignatureType() == 0){
                contractService.notify(signMgrEntity.getSourceBillId());
            }else{
                ContractQueryDTO dto = new ContractQueryDTO();
                dto.setContactId(signMgrEntity.getSourceBillId());
                contractService.notifyCloud(dto);
            }
        } catch (PrivateAppException e) {
            logger.error("单据id-【{}】，编码-【{}】,名称-【{}】进行催签操作调用契约锁服务异常：",
                    signMgrEntity.getBillId(),
                    signMgrEntity.getBillName(),
                    signMgrEntity.getBillCode(),e);
            // An SDK failure is not rethrown. Its message is returned as the result, or a fixed
            // text when the message is null.
            return null != e.getMessage() ?  e.getMessage() : "调用契约锁服务发送签章通知失败！";
        }
        logger.info("单据id-【{}】，编码-【{}】,名称-【{}】进行催签操作调用契约锁服务成功！",
                signMgrEntity.getBillId(),
                signMgrEntity.getBillName(),
                signMgrEntity.getBillCode());
        return null;
    }

    // 根据第三方电子签章合同id查询第三方电子签章合同详情
    private ContractDetail thirdContractDetail(Long sourceBillId,boolean countSeal) {
        // Builds its own SDK client and service for each call. An SDK failure is logged and
        // rethrown as BusinessException, so a failed query never returns null to the caller.
        Assert.notNull(sourceBillId, "根据第三方电子签章合同id查询第三方电子签章合同详情，第三方电子签章合同id不能为空！");
        Assert.notNull(countSeal, "根据第三方电子签章合同id查询第三方电子签章合同详情，第三方电子签章是否统计印章不能为空！");
        ContractService contractService = new ContractServiceImpl(this.getSdkClient());
        try {
            final ContractDetail detail = contractService.detail(sourceBillId, countSeal);
            return detail;
        } catch (PrivateAppException e) {
            logger.error("第三方电子签章合同id：{}，查询合同详情异常！失败原因：{}", sourceBillId, e);
            throw new BusinessException("第三方电子签章根据合同id查询合同详情失败！失败原因：" + e.getMessage());
        }
    }

    /**
     * For each contract: strip slashes from the name, download the signed file by thirdContractId
     * into a temp PDF, rename it to the contract name, upload it, record a preview row and delete
     * the file. Only IOException is wrapped here; a BusinessException from a failed upload
     * propagates as it is. Either way the first failure ends the loop before saveBatch, so no rows
     * are stored for that call.
     */
    private List<SignMgrPreviewVO> syncSignedContract(List<ContractVO> contracts) {
        List<SignMgrPreviewEntity> res = new ArrayList<>();
        contracts.forEach(contract -> {
            try {
                // Removing slashes keeps the name a single file name, so resolveSiblingPdf accepts
                // it. The change is made on the caller's object.
                contract.setContractName(contract.getContractName().replaceAll("/", ""));
                logger.info("获取合同信息1：{}", JSONObject.toJSONString(contract));
                File file = File.createTempFile(contract.getContractName(), ".pdf");
                logger.info("获取文件信息2：{}", JSONObject.toJSONString(file));
                // try-with-resources closes the stream before the move, so the renamed file holds
                // the finished download.
                try (OutputStream out = Files.newOutputStream(file.toPath())) {
                    logger.info("获取文件信息3");
                    signMgrService.downloadHasSignedFile(contract.getThirdContractId(), out);
                }

                //转化文件路径，同名会被覆盖...
                Path target = this.resolveSiblingPdf(file, contract.getContractName());
                Files.move(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);

                File file1 = new File(target.toString());
                //提交至文件系统
                String authority = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest().getHeader("authority");
                CommonResponse<List<AttachmentVO>> result = upload.uploadFile(file1, authority, contract.getSourceType(), contract.getContractId(), contract.getBillType(), "true", BASE_HOST);
                if (!result.isSuccess() || null == result.getData()) {
                    logger.error("水印文件上传文件中心失败，失败原因：{}，请求文件中心入参：contract--{}", result.getMsg(), JSON.toJSONString(contract, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                    // On a failed upload the local file is removed before the error is raised.
                    cleanFile(file1);
                    throw new BusinessException("水印文件上传文件中心失败，失败原因：" + result.getMsg());
                }
                logger.info("获取文件信息7");
                AttachmentVO attachment = JSON.parseObject(JSON.toJSONString(result.getData().get(0)), AttachmentVO.class);

                SignMgrPreviewEntity spv = new SignMgrPreviewEntity();
                spv.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
                spv.setBillId(attachment.getSourceId());
                spv.setBillType(attachment.getBillType());
                spv.setSourceType(attachment.getSourceType());

                spv.setFileId(attachment.getId());

                spv.setFileName(attachment.getFileName());
                spv.setFilePath(attachment.getFilePath());
                spv.setFileSize(attachment.getFileSize());

                spv.setOnlinePath(attachment.getOnlinePath());
                spv.setTruePath(attachment.getTruePath());

                res.add(spv);
                logger.info("获取文件信息8");
                //file删除，临时文件用完就删
                cleanFile(file1);
            } catch (IOException e) {
                throw new BusinessException("上传签章文件异常：", e);
            }
        });
        Assert.notEmpty(res, "同步合同附件信息失败！");
        // The rows are inserted in batches of five.
        this.signMgrPreviewService.saveBatch(res, 5);
        return BeanMapper.mapList(res, SignMgrPreviewVO.class);
    }

    /**
     * Runs the same download, rename and upload steps as syncSignedContract, but does not remove
     * slashes from names or save preview rows. It returns the uploaded attachments in contract
     * order, and any IOException becomes a BusinessException that carries only its message.
     */
    private List<AttachmentVO> syncDownloadAndUploadSignedContract(List<ContractVO> contracts) {
        List<AttachmentVO> attachments = new ArrayList<>();
        contracts.forEach(contract -> {
            try {
                File file = File.createTempFile(contract.getContractName(), ".pdf");
                try (OutputStream out = Files.newOutputStream(file.toPath())) {
                    signMgrService.downloadHasSignedFile(contract.getThirdContractId(), out);
                }

                //转化文件路径，同名会被覆盖...
                Path target = this.resolveSiblingPdf(file, contract.getContractName());
                Files.move(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);

                File file1 = new File(target.toString());
                //提交至文件系统
                String authority = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest().getHeader("authority");
                CommonResponse<List<AttachmentVO>> res = upload.uploadFile(file1, authority, contract.getSourceType(), contract.getContractId(), contract.getBillType(), "true", BASE_HOST);
                if (!res.isSuccess() || null == res.getData()) {
                    logger.error("水印文件上传文件中心失败，失败原因：{}，请求文件中心入参：contract--{}", res.getMsg(), JSON.toJSONString(contract, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                    cleanFile(file1);
                    throw new BusinessException("水印文件上传文件中心失败，失败原因：" + res.getMsg());
                }

                attachments.add(JSON.parseObject(JSON.toJSONString(res.getData().get(0)), AttachmentVO.class));

                //file删除，临时文件用完就删
                cleanFile(file1);
            } catch (IOException e) {
                throw new BusinessException(e.getMessage());
            }
        });
        return attachments;
    }
}

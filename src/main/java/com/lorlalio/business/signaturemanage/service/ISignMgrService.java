/*
 * Service contract for the electronic signing workflow. It creates a platform document from a file
 * or a file id, then creates and sends a contract for it. It handles platform callbacks for
 * internal steps and completion, picks the next signatories, reports status back to business
 * systems and notifies people. It also fetches signed files, sign and view URLs, and user or
 * contract details. The document id answered by createByFile is the documentId input of
 * createContractByCategory, so those two calls run in that order.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.vo.InitSignatureVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.user.UserDetail;

/**
 * 电子签章管理 服务类
 *
 *
 */
public interface ISignMgrService extends IBaseService<SignMgrEntity> {

    SignMgrEntity selectBycontractId(Long contractId);

    /** Creates the platform document of the bill's file and answers its id. */
    Long createByFile(SignMgrVO signMgrVO);

    /** Creates and sends the platform contract of the document, keeps its record and signatories. */
    Long createContractByCategory(Long documentId, SignMgrVO signMgrVO);

    /** The platform's callback of an internal signing step. */
    void internalFlow(Map<String, String> map);

    /**
     * This sendMessage answers a CommonResponse for a list of operators. The overload below
     * returns nothing and also takes the bill id, name and code.
     */
    CommonResponse<String> sendMessage(List<SignMgrSignatoryEntity> operators);

    /**
     * Takes the same string-to-string callback map as the one-argument internalFlow.
     */
    void AllReceiverComplate(Map<String, String> map);

    /**
     * Overload of internalFlow that also takes the loaded record and its signatory list, and
     * answers a result map instead of returning nothing.
     */
    Map<String, Object> internalFlow(Map<String, String> params, SignMgrEntity sign, List<SignMgrSignatoryEntity> signOperatorList);

    List<SignMgrSignatoryEntity> nextSignatory(Long signMgrId, Integer jobStatus, Integer signSource);

    /**
     * Has the same first five parameters as IAsyncInformService.informBusinessSystem, but also
     * takes a user id and answers a String.
     */
    String sendStatus(String billType, Long billId, String billCode, int status, String message, Long userId);

    void sendMessage(Long billId, List<SignMgrSignatoryEntity> signatories, String billName, String billCode);


    Long createDocument(String fileId, String convertFileCode, String pushStatus);

    void validation(InitSignatureVO vo);

    /**
     * Takes the same InitSignatureVO that validation checks.
     */
    Long createContract(Long id, InitSignatureVO vo);


    String createCloudSignUrl(Long enterpriseId, String account);

    /**
     * Unlike createCloudSignUrl, this also takes a seal id and an openSilentSign string.
     */
    String createPrivateSignUrl(Long enterpriseId, String account, String sealId, String openSilentSign);

    String login(HttpServletRequest request, Long id);

    /**
     * Writes the signed file of the given record into the caller's stream instead of returning it.
     */
    void downloadHasSignedFile(Long id, OutputStream outputStream);

    AttachmentVO pushToFileCenter(File file, String entityName, String tenantId, Long userId, String tenantName, String userName);

    List<SignMgrPreviewEntity> previewContract(Long id, List<String> previewSignIds);

    /**
     * Takes a job status as a primitive int, so it can never be null here.
     */
    void fileTask(Long code, int jobStatus, SignMgrEntity signMgrEntity, String billCode, String billName, Long userId);

    UserDetail userDetail(String account);

    ContractDetail detail(Long contractId, Boolean flag);

    String viewUrl(Long contractId);
}

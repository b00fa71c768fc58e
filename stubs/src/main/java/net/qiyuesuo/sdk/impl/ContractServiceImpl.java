/*
 * Every call reaches the account through client.account(), so a client with a missing address, key
 * or secret is refused before any record is read or written. Documents, contracts and seals share
 * one id sequence and one record map, while contract status lives in a separate map.
 */
package net.qiyuesuo.sdk.impl;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.ContractService;
import net.qiyuesuo.sdk.bean.contract.Action;
import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.contract.ContractStatus;
import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.contract.Operator;
import net.qiyuesuo.sdk.bean.contract.SendContractRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentResult;
import net.qiyuesuo.sdk.bean.document.DocumentCreateByUrl;
import net.qiyuesuo.sdk.bean.sign.PreSignUrlRequest;
import net.qiyuesuo.sdk.bean.sign.Signatory;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in (e-signature SDK, not on Maven Central): keeps the account's documents (their bytes)
 * and contracts in memory (see {@link SDKClient}) and answers their ids; a contract goes from draft
 * to signing (sent) or is deleted, and from signing to recalled.
 */
public class ContractServiceImpl implements ContractService {

    private final SDKClient client;

    public ContractServiceImpl(SDKClient client) {
        this.client = client;
    }

    @Override
    public CreateDocumentResult createByFile(CreateDocumentRequest request) throws PrivateAppException {
        if (request.getFile() == null || request.getFile().getInputStream() == null) {
            throw new PrivateAppException("合同文件不能为空");
        }
        if (request.getTitle() == null || request.getTitle().isEmpty()) {
            throw new PrivateAppException("合同文件标题不能为空");
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = request.getFile().getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                content.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new PrivateAppException("合同文件读取失败：" + e.getMessage());
        }
        if (content.size() == 0) {
            throw new PrivateAppException("合同文件为空");
        }
        SDKClient.Account account = client.account();
        Long id = account.nextId();
        account.records().put(id, new Document(request.getTitle(), content.toByteArray()));
        return new CreateDocumentResult(id);
    }

    @Override
    public Long createContractByCategory(CreateContractRequest request) throws PrivateAppException {
        SDKClient.Account account = client.account();
        if (request.getDocuments() == null || request.getDocuments().isEmpty()) {
            throw new PrivateAppException("合同文件不能为空");
        }
        for (Long documentId : request.getDocuments()) {
            if (!(account.records().get(documentId) instanceof Document)) {
                throw new PrivateAppException("合同文件不存在：" + documentId);
            }
        }
        if (request.getSignatories() == null || request.getSignatories().isEmpty()) {
            throw new PrivateAppException("签署方不能为空");
        }
        for (Signatory signatory : request.getSignatories()) {
            if (signatory.getTenantType() == null || signatory.getTenantName() == null) {
                throw new PrivateAppException("签署方类型和名称不能为空");
            }
        }
        Long id = account.nextId();
        account.records().put(id, request);
        account.statuses().put(id, request.isSend() ? ContractStatus.SIGNING : ContractStatus.DRAFT);
        return id;
    }

    @Override
    public Long createDocumentByUrl(DocumentCreateByUrl request) throws PrivateAppException {
        if (isBlank(request.getUrl()) || isBlank(request.getTitle()) || isBlank(request.getFileType())) {
            throw new PrivateAppException("合同文件地址、标题和类型不能为空");
        }
        SDKClient.Account account = client.account();
        Long id = account.nextId();
        account.records().put(id, new Document(request.getTitle(), null, request.getUrl()));
        return id;
    }

    /** Sends a draft contract out for signing. */
    public void send(SendContractRequest request) throws PrivateAppException {
        Long id = request.getContractId();
        if (status(id) != ContractStatus.DRAFT) {
            throw new PrivateAppException("合同不是草稿状态，不能发起：" + id);
        }
        client.account().statuses().put(id, ContractStatus.SIGNING);
    }

    @Override
    public String preSignUrl(PreSignUrlRequest request) throws PrivateAppException {
        Long id = request.getContractId();
        if (status(id) != ContractStatus.DRAFT) {
            throw new PrivateAppException("合同不是草稿状态：" + id);
        }
        CreateContractRequest contract = (CreateContractRequest) client.account().records().get(id);
        if (!contract.getDocuments().contains(request.getDocumentId())) {
            throw new PrivateAppException("文档不属于合同：" + request.getDocumentId());
        }
        // The link is built here from the server address and a random ticket, whereas the
        // platform's client obtains it from the server.
        return client.serverUrl() + "/presign/" + id + "?documentId=" + request.getDocumentId()
                + "&canSend=" + request.getCanSend() + "&ticket=" + UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public ContractDetail detail(Long contractId, boolean countSeal) throws PrivateAppException {
        ContractStatus status = status(contractId);
        ContractDetail detail = new ContractDetail();
        detail.setId(contractId);
        detail.setSubject(((CreateContractRequest) client.account().records().get(contractId)).getSubject());
        detail.setStatus(status);
        return detail;
    }

    @Override
    public void delete(Long contractId) throws PrivateAppException {
        if (status(contractId) != ContractStatus.DRAFT) {
            throw new PrivateAppException("只能删除草稿状态的合同：" + contractId);
        }
        client.account().records().remove(contractId);
        client.account().statuses().remove(contractId);
    }

    @Override
    public void recallContract(Long contractId, String reason) throws PrivateAppException {
        if (status(contractId) != ContractStatus.SIGNING) {
            throw new PrivateAppException("只能撤回签署中的合同：" + contractId);
        }
        client.account().statuses().put(contractId, ContractStatus.RECALLED);
    }

    /** Where the account's contract stands; an unknown id is refused as a missing file. */
    private ContractStatus status(Long contractId) throws PrivateAppException {
        ContractStatus status = contractId == null ? null : client.account().statuses().get(contractId);
        if (status == null) {
            throw new PrivateAppException("找不到ID为" + contractId + "的文件");
        }
        return status;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    @Override
    public String cloudSignUrl(Long contractId, String contact) throws PrivateAppException {
        Object record = contractId == null ? null : client.account().records().get(contractId);
        if (!(record instanceof CreateContractRequest)) {
            throw new PrivateAppException("合同不存在：" + contractId);
        }
        CreateContractRequest contract = (CreateContractRequest) record;
        if (client.account().statuses().get(contractId) != ContractStatus.SIGNING) {
            throw new PrivateAppException("合同未发起签署");
        }
        if (!isSignatory(contract, contact)) {
            throw new PrivateAppException(contact + "不是合同的签署人");
        }
        try {
            return client.serverUrl() + "/sign/" + contractId + "?contact=" + URLEncoder.encode(contact, StandardCharsets.UTF_8.name())
                    + "&ticket=" + UUID.randomUUID().toString().replace("-", "");
        } catch (IOException e) {
            throw new PrivateAppException(e.getMessage());
        }
    }

    private static boolean isSignatory(CreateContractRequest contract, String contact) {
        for (Signatory signatory : contract.getSignatories()) {
            if (contact != null && contact.equals(signatory.getContact())) {
                return true;
            }
            for (Action action : signatory.getActions() == null ? java.util.Collections.<Action>emptyList() : signatory.getActions()) {
                for (Operator operator : action.getActionOperators()) {
                    if (Objects.equals(contact, operator.getOperatorContact()) && contact != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A document: its bytes, or the URL the platform takes it from. */
    private static final class Document {
        private final String title;
        private final byte[] content;
        private final String url;

        private Document(String title, byte[] content) {
            this(title, content, null);
        }

        private Document(String title, byte[] content, String url) {
            this.title = title;
            this.content = content;
            this.url = url;
        }
    }
}

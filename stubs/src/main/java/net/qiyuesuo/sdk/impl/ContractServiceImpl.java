package net.qiyuesuo.sdk.impl;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.ContractService;
import net.qiyuesuo.sdk.bean.contract.Action;
import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.contract.Operator;
import net.qiyuesuo.sdk.bean.document.CreateDocumentRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentResult;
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
 * and contracts in memory (see {@link SDKClient}) and answers their ids.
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
        return id;
    }

    @Override
    public String cloudSignUrl(Long contractId, String contact) throws PrivateAppException {
        Object record = contractId == null ? null : client.account().records().get(contractId);
        if (!(record instanceof CreateContractRequest)) {
            throw new PrivateAppException("合同不存在：" + contractId);
        }
        CreateContractRequest contract = (CreateContractRequest) record;
        if (!contract.isSend()) {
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

    private static final class Document {
        private final String title;
        private final byte[] content;

        private Document(String title, byte[] content) {
            this.title = title;
            this.content = content;
        }
    }
}

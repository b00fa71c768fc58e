package net.qiyuesuo.sdk.api;

import net.qiyuesuo.sdk.bean.contract.ContractDetail;
import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentResult;
import net.qiyuesuo.sdk.bean.document.DocumentCreateByUrl;
import net.qiyuesuo.sdk.bean.sign.PreSignUrlRequest;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

/**
 * Stand-in (e-signature SDK, not on Maven Central): documents and contracts of the platform's
 * account.
 */
public interface ContractService {

    CreateDocumentResult createByFile(CreateDocumentRequest request) throws PrivateAppException;

    /** A document that the platform takes from the URL; its id. */
    Long createDocumentByUrl(DocumentCreateByUrl request) throws PrivateAppException;

    Long createContractByCategory(CreateContractRequest request) throws PrivateAppException;

    /** The link at which the person of the contact signs the contract in the platform's cloud. */
    String cloudSignUrl(Long contractId, String contact) throws PrivateAppException;

    /** The link of the page at which the sender places the stamps of a draft contract. */
    String preSignUrl(PreSignUrlRequest request) throws PrivateAppException;

    ContractDetail detail(Long contractId, boolean countSeal) throws PrivateAppException;

    /** Deletes a draft contract. */
    void delete(Long contractId) throws PrivateAppException;

    /** Recalls a contract out for signing. */
    void recallContract(Long contractId, String reason) throws PrivateAppException;
}
